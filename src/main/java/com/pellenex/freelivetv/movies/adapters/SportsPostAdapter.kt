/*
 * Shows a vertical list in which each SportsResponse becomes either a native ad row or a publisher
 * row that holds its own horizontal list of posts. getItemViewType picks the kind of row from
 * whether nativeAd is set, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * then either fills the ad through populateNativeAdView and recolours it from a stored setting, or
 * hands the item to PostsViewHolder. The shared SpUtil instance is set while holders are created,
 * which RecyclerView does before it binds them.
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
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.SportsResponse
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import java.util.ArrayList

class SportsPostAdapter(var context:Activity, var posts: ArrayList<SportsResponse>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = "PostsAdapter"
    /**
     * Assigned in onCreateViewHolder and read only when an ad row is bound, so it is already set
     * by the time binding needs it.
     */
    lateinit var sharedPrefUtil: SpUtil

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        sharedPrefUtil = SpUtil.getInstance()!!
        // viewType 1 means an ad row; any other value, which is 15 from getItemViewType, gets a
        // post row.
        return if (1 == viewType) {
            val unifiedNativeLayoutView =
                LayoutInflater.from(parent.context).inflate(R.layout.ad_unified_rectangle, parent, false)
            UnifiedNativeAdViewHolder(unifiedNativeLayoutView)

        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_posts, parent, false)
            PostsViewHolder(view)

        }
    }

    override fun getItemCount(): Int {
        Log.e(TAG, "getItemCountsss: ${posts.size}")
        return posts.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Any exception while binding, such as a failed cast, is printed and not rethrown, so one
        // bad item does not stop the list from drawing.
        try {
            if (getItemViewType(position) == 1) {

                val nativeAd: NativeAd = posts[position].nativeAd as NativeAd
                populateNativeAdView(nativeAd, (viewHolder as UnifiedNativeAdViewHolder).adView)

                // The colour setting saved under native_ad_colors is applied only after the ad's
                // content has been filled in.
                val sharedPrefStringData = sharedPrefUtil.getString("native_ad_colors")
                updateNativeAdColor(viewHolder.adView, sharedPrefStringData.toString())
            } else {
                (viewHolder as PostsViewHolder).bindItem(posts[position], position)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {

        // Any item that carries a nativeAd counts as an ad row, whatever else it holds; for
        // example, an item with both a publisher and a nativeAd renders as an ad.
        return if (posts[position].nativeAd != null) {
            1
        } else {
            15
        }
    }

    inner class PostsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Shows the publisher's full name, or falls back to the capitalized username when the full
         * name is empty; for example, fullName "" and username "sportsdesk" give "Sportsdesk". If
         * reading fullName throws, the catch also falls back to the username.
         */
        fun bindItem(sportsResponse: SportsResponse, pos: Int) {
            try {
                if (sportsResponse.publisher!!.fullName.length > 0) {
                    itemView.findViewById<TextView>(R.id.publisherName).text =
                        "${sportsResponse.publisher!!.fullName}"
                } else {
                    itemView.findViewById<TextView>(R.id.publisherName).text =
                        "${sportsResponse.publisher!!.username.capitalize()}"
                }
            } catch (e: Exception) {
                itemView.findViewById<TextView>(R.id.publisherName).text =
                    "${sportsResponse.publisher!!.username.capitalize()}"
            }

            // Disabling nested scrolling keeps the inner horizontal list out of the outer list's
            // vertical scrolling.
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).setNestedScrollingEnabled(false);
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv)
                .setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            // A new HorizontalPostsAdapter is built on every bind, so a recycled row shows the
            // posts of the item now bound to it, tagged with the "Sports" section.
            val newsPostsAdapter =
                HorizontalPostsAdapter(context, sportsResponse.posts as ArrayList<Posts>,"Sports")
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).adapter = newsPostsAdapter
            // Tapping the row only logs a Sports analytics event with the publisher's details;
            // this listener opens no screen.
            itemView.setOnClickListener {
                val b = Bundle()
                b.putString("selection_name", sportsResponse.publisher!!.fullName)
                b.putString("titleId", sportsResponse.publisher!!.keyId)
                b.putString("imgLink", sportsResponse.publisher!!.profilePicUrl)
                b.putString(
                    "click_type",
                    "Title"
                )
                b.putString("section_clicked", "instasave")
                b.putString("Platform",sportsResponse.publisher!!.platform)
                AnalyticsManager.logEvent("Sports", b, false)
            }
        }
    }

    /**
     * Looks up the ad container and registers each asset view with it once per holder, so the
     * Mobile Ads SDK knows which child view shows which asset.
     */
    class UnifiedNativeAdViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val adView: NativeAdView = view.findViewById(com.calvetec.newsfeedsdk.R.id.ad_view) as NativeAdView

        init {
            // Register the view used for each individual asset.
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)
            adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)
            adView.advertiserView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser)
        }
    }

    /**
     * Copies the ad's headline, body and call to action into the registered views and hides the
     * icon and advertiser when the ad lacks them. The ad is attached only after its views are
     * filled, which is the order the SDK expects.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        try {
            adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            val icon = nativeAd.icon
            // INVISIBLE rather than GONE keeps the slot's space, so the ad layout stays the same
            // size with or without an icon.
            if (icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    icon.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }

            // The advertiser line follows the same rule as the icon: hidden but still taking up
            // space when the ad has no advertiser.
            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }
            // Assign native ad object to the native view.

            adView.setNativeAd(nativeAd)
        }catch (e:Exception){
            // Errors are printed and swallowed, leaving the views with whatever they held before.
            e.printStackTrace()
        }
    }
}
