/*
 * Binds a mixed list in which each row is either a native ad or a lifestyle publisher with a
 * horizontal strip of that publisher's posts. A row shows an ad exactly when its nativeAd is
 * non-null, and getItemViewType maps that to view type 1. onCreateViewHolder then inflates the ad
 * layout or the post layout, and onBindViewHolder fills the ad views or calls
 * PostsViewHolder.bindItem. Ad asset views are registered on the NativeAdView when the holder is
 * built, which lets populateNativeAdView fill them by role later.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.LifestyleResponse
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import java.util.ArrayList

class LifestylePostAdapter(var context : Activity, var posts : ArrayList<LifestyleResponse>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before it binds one, so this is
     * assigned before onBindViewHolder reads it.
     */
    lateinit var sharedPrefUtil : SpUtil
    val TAG = "PostsAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if SpUtil has no instance, and nothing catches it here.
        sharedPrefUtil = SpUtil.getInstance()!!
        // view type 1 is a native ad row, everything else is a post row
        return if (viewType == 1) {
            val adLayout: Int = R.layout.ad_unified_rectangle
            val view: View = LayoutInflater.from(parent.context).inflate(adLayout, parent, false)
            UnifiedNativeAdViewHolder(view)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_news_posts, parent, false)
            PostsViewHolder(v)
        }

    }

    override fun getItemCount() : Int {
        Log.e(TAG,"getItemCountsss: ${posts.size}")
        return posts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // The same rule as getItemViewType picks the branch, so a type-1 holder is always a
            // UnifiedNativeAdViewHolder and the casts match.
            if (getItemViewType(position) == 1) {
                val nativeAd = posts[position].nativeAd!!
                populateNativeAdView(nativeAd, (holder as UnifiedNativeAdViewHolder).adView)
                // The colour setting is read again on every ad bind, so a changed preference shows
                // up the next time a row is bound.
                val newsColor = sharedPrefUtil.getString("native_ad_colors")
                updateNativeAdColor(holder.adView, newsColor.toString())
            }
            else {
                (holder as PostsViewHolder).bindItem(posts[position],position)
            }

        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For example, if only index 1 has a nativeAd, three rows give the types [15, 1, 15]. Only 1
     * is checked elsewhere, so any other value means a post row.
     */
    override fun getItemViewType(position: Int): Int {
        val currentObject: LifestyleResponse = posts[position]
        return if (currentObject.nativeAd != null) {
            1
        } else 15
    }

    inner class PostsViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        fun bindItem(lifestyleResponse: LifestyleResponse,pos: Int) {

            try {
                // If fullName is empty, or reading it throws, the row shows the username with its
                // first letter capitalized instead.
                if(lifestyleResponse.publisher!!.fullName.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.publisherName).text = lifestyleResponse.publisher!!.fullName.toString()
                }else{
                    itemView.findViewById<TextView>(R.id.publisherName).text = lifestyleResponse.publisher!!.username.capitalize().toString()
                }

            }catch (e: Exception){
                itemView.findViewById<TextView>(R.id.publisherName).text = lifestyleResponse.publisher!!.username.capitalize().toString()
            }
            // The inner horizontal list does not take part in nested scrolling, so vertical
            // scrolling stays with the outer list.
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).isNestedScrollingEnabled = false
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).layoutManager =
                LinearLayoutManager(context,
                    RecyclerView.HORIZONTAL, false)
            // A new layout manager and adapter are built on every bind. If posts is not an
            // ArrayList, the cast throws and the error reaches the catch in onBindViewHolder.
            val horizontalPostsAdapter = HorizontalPostsAdapter(context,
                lifestyleResponse.posts as ArrayList<Posts>,"Lifestyle")
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).adapter = horizontalPostsAdapter

            // A tap only logs a "Lifestyle" analytics event with the publisher's details. It does
            // not navigate anywhere.
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("selection_name", lifestyleResponse.publisher!!.fullName)
                bundle.putString("titleId", lifestyleResponse.publisher!!.keyId)
                bundle.putString("imgLink", lifestyleResponse.publisher!!.profilePicUrl)
                bundle.putString("click_type", "Title")
                bundle.putString("section_clicked", "Lifestyle Channels")
                bundle.putString("Platform", lifestyleResponse.publisher!!.platform)
                AnalyticsManager.logEvent("Lifestyle", bundle, false)
            }
        }

    }

    /**
     * Expects the asset views registered by UnifiedNativeAdViewHolder. If one is missing, the cast
     * fails and the whole fill is abandoned in the catch.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        try {
            adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction


            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // between ads with and without an icon.
            val icon: NativeAd.Image? = nativeAd.icon
            if (icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }

            // Called after the assets are filled, so the ad is attached to views that already show
            // its content.
            adView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Registering each asset view by role lets the ad SDK know which views hold the headline,
         * body, button, icon and advertiser, and lets populateNativeAdView reach them through
         * bodyView, callToActionView and the rest.
         */
        val adView: NativeAdView = view.findViewById<View>(com.calvetec.newsfeedsdk.R.id.ad_view) as NativeAdView

        init {
            adView.headlineView =
                adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView =
                adView.findViewById<TextView>(
                    R.id.ad_body
                )
            adView.callToActionView =
                adView.findViewById<View>(
                    livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action
                )
            adView.iconView =
                adView.findViewById<ImageView>(
                    R.id.ad_icon
                )
            adView.advertiserView =
                adView.findViewById<View>(
                    livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser
                )
        }
    }
}
