/*
 * Shows a vertical list of publisher rows mixed with native ad rows, both built from the one posts
 * list. An entry whose nativeAd is set becomes an ad row, and any other entry becomes a publisher
 * row that holds its own horizontal list of posts. getItemViewType picks the row kind and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then either fills the ad view
 * through populateNativeAdView and updateNativeAdColor, or hands the entry to
 * PostsViewHolder.bindItem. Tapping a publisher row logs an analytics event.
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
import com.pellenex.freelivetv.movies.models.NewsResponse
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor

class NewsPostAdapter(
    var context: Activity,
    var posts: ArrayList<NewsResponse>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder for ad rows. RecyclerView
     * creates a holder before it binds one, so the field is set before its first use.
     */
    lateinit var sharedPrefUtil: SpUtil
    val TAG = "PostsAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if getInstance returns null, which fails view creation for both row kinds.
        sharedPrefUtil = SpUtil.getInstance()!!
        // View type 1 is a native ad row, everything else is a news row
        return if (viewType == 1){
            val unifiedNativeLayoutView = LayoutInflater.from(parent.context)
                .inflate(R.layout.ad_unified_rectangle, parent, false)
            UnifiedNativeAdViewHolder(
                unifiedNativeLayoutView
            )
        }else{
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_posts, parent, false)
            PostsViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        Log.e(TAG, "getItemCountsss: "+posts.size )
        return posts.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {



        // Any bind failure is printed. A news row is then cleared, while an ad row may keep
        // content from the view's earlier binding.
        try {
                val viewType = getItemViewType(position)
                if (viewType == 1) {
                    // A nativeAd that is not a NativeAd throws ClassCastException here, and the
                    // catch below prints it.
                    val nativeAd = posts[position].nativeAd as NativeAd
                    populateNativeAdView(nativeAd, (viewHolder as UnifiedNativeAdViewHolder).adView)
                    // The stored native_ad_colors value is read again on every bind and passed on
                    // as text.
                    updateNativeAdColor(
                        viewHolder.adView,
                        "${sharedPrefUtil.getString("native_ad_colors")}"
                    )

                } else {
                    (viewHolder as PostsViewHolder).bindItem(posts[position], position)
                }


        } catch (e: Exception) {
            e.printStackTrace()
            // Only publisher rows are reset, so a recycled holder does not keep an earlier
            // publisher's name, nested list or click listener.
            if (viewHolder is PostsViewHolder) {
                viewHolder.itemView.findViewById<TextView>(R.id.publisherName).text = ""
                viewHolder.itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).adapter = null
                viewHolder.itemView.setOnClickListener(null)
            }
        }

    }

    /**
     * For example, entries [news, ad, news] give types 15, 1, 15. Only the value 1 is checked
     * elsewhere, so any entry without a nativeAd is treated as a publisher row.
     */
    override fun getItemViewType(position: Int): Int {
        val postItem = posts[position]
        return if (postItem.nativeAd!=null) {
            1
        } else {
            15
        }





    }

    inner class PostsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bindItem(newsResponse: NewsResponse, pos: Int) {


            try {
                // Uses fullName when it is non-empty, otherwise the capitalized username. If
                // publisher is null, the fallback in the catch throws as well, which ends bindItem
                // and sends the exception to the handler in onBindViewHolder.
                if (newsResponse.publisher!!.fullName.length > 0) {
                    itemView.findViewById<TextView>(R.id.publisherName).setText("${newsResponse.publisher!!.fullName}")
                } else {
                    itemView.findViewById<TextView>(R.id.publisherName).setText("${newsResponse.publisher!!.username.capitalize()}")
                }
            } catch (e: Exception) {
                itemView.findViewById<TextView>(R.id.publisherName).setText("${newsResponse.publisher!!.username.capitalize()}")
            }

            // Nested scrolling is turned off for the inner horizontal list. A new layout manager
            // and adapter are set on every bind, replacing whatever the holder showed for an
            // earlier entry.
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).isNestedScrollingEnabled = false
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The posts are cast unchecked to ArrayList. If they are not one, the cast throws and
            // onBindViewHolder's handler clears the row.
            val adapter = HorizontalPostsAdapter(
                context,
                newsResponse.posts as ArrayList<Posts>, "News"
            )
            itemView.findViewById<RecyclerView>(R.id.newsPostsRcv).adapter = adapter
            // Publisher fields are read when the row is tapped, not when it is bound. The tap logs
            // a "News" analytics event that describes the publisher.
            itemView.setOnClickListener {

                var bundle = Bundle()
                bundle.putString("selection_name", newsResponse.publisher!!.fullName)
                bundle.putString("titleId", newsResponse.publisher!!.keyId)
                bundle.putString("imgLink", newsResponse.publisher!!.profilePicUrl)
                bundle.putString("click_type", "Title")
                bundle.putString("section_clicked", "News Channels")
                bundle.putString("Platform", newsResponse.publisher!!.platform)
                AnalyticsManager.logEvent(
                    "News",
                    bundle,
                    false
                )
            }

        }


    }

    /**
     * Fills the headline, body and call-to-action text, then the optional icon and advertiser.
     * When those two are absent they are made INVISIBLE rather than GONE, so the layout keeps
     * their space. setNativeAd comes last, after the assets are filled. Any exception is printed
     * and leaves the view partly filled.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        try {
            adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction
            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }
            adView.setNativeAd(nativeAd)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Asset views are looked up once per holder, so each bind of a recycled ad row only has to set
     * content.
     */
    class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adView: NativeAdView
        init {
            adView = view.findViewById<View>(com.calvetec.newsfeedsdk.R.id.ad_view) as NativeAdView

            // Register the view used for each individual asset.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_icon)
            adView.advertiserView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser)
        }
    }

}
