/*
 * Builds the music home list from MusicCategory items. An item with a non-null nativeAd is shown
 * as a native ad row, and any other item as a category row holding a nested horizontal
 * RecyclerView. The first row, when the list has more than one item, uses key "f": a black,
 * untitled two-row grid of every named category through TopCategoryAdapter. Other category rows
 * use key "s": a titled strip of that category's playlists through CategoryPlaylistsAdapter.
 * sharedPrefUtil is set when holders are created and read when ad rows are bound, and RecyclerView
 * always creates a holder before binding it.
 */
package com.pellenex.freelivetv.movies.adapters.Music

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor

class MusicRecyclerAdapter(var context: Activity, var categories: List<MusicCategory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var i = 0
    /**
     * This is reassigned from SpUtil.getInstance() each time a holder is created.
     */
    lateinit var sharedPrefUtil: SpUtil

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if the singleton is null, and no try block guards this line.
        sharedPrefUtil = SpUtil.getInstance()!!
        // Type 1 is the ad value from getItemViewType. Any other type, such as 15, inflates the
        // category layout.
        if (1 == viewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ad_unified_music_rectangle, parent, false)

            return UnifiedNativeAdViewHolder(view)

        } else {
            return MyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.custom_music_recycle, parent, false)
            )

        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            // The type is worked out again from the item, so the cast below matches the holder
            // onCreateViewHolder built for this position.
            if (getItemViewType(position) == 1) {
                // If the nativeAd is not a NativeAd, this throws and the catch below stops the
                // bind, leaving the ad row unfilled.
                val nativeAd = categories[position].nativeAd as? NativeAd ?: throw NullPointerException("null cannot be cast to non-null type com.google.android.gms.ads.nativead.NativeAd")
                populateNativeAdView(nativeAd, (viewHolder as UnifiedNativeAdViewHolder).adView)
                // The ad colors come from the "native_ad_colors" preference and are applied after
                // the ad content is set.
                val string = sharedPrefUtil.getString("native_ad_colors")
                updateNativeAdColor( (viewHolder as UnifiedNativeAdViewHolder).adView, string.toString())



            } else {

                // With 5 items, position 0 gets "f" and positions 1 to 4 get "s". With a single
                // item, position 0 gets "s".
                if (position == 0) {
                    if (categories.size == 1) {
                        (viewHolder as MyViewHolder).bindItem(categories[position], "s")
                    } else {
                        (viewHolder as MyViewHolder).bindItem(categories[position], "f")
                    }
                } else {
                    (viewHolder as MyViewHolder).bindItem(categories[position], "s")
                }

            }
        } catch (e: Exception) {
            // Any failure while binding is printed rather than thrown, so a bad item leaves its
            // row partly bound instead of crashing the list.
            e.printStackTrace()
        }
    }

    // Items carrying a native ad are shown with the ad layout
    override fun getItemViewType(position: Int): Int {
        if (categories[position].nativeAd != null) {
            return 1
        }
        // The value 15 marks plain category rows; onCreateViewHolder only tells it apart from 1.
        return 15
    }

    /**
     * This fills the asset views that UnifiedNativeAdViewHolder registered on the ad view. A
     * missing icon or advertiser is hidden with INVISIBLE, which keeps its space in the layout. If
     * a registered view has the wrong type, the exception skips the rest, including setNativeAd.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        try {
            adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline

            (adView.bodyView as? TextView ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")).text =
                nativeAd.body

            (adView.callToActionView as? Button ?: throw NullPointerException("null cannot be cast to non-null type android.widget.Button")).text =
                nativeAd.callToAction

            val icon = nativeAd.icon
            if (icon == null) {
                adView.iconView.visibility = View.INVISIBLE
            } else {
                (adView.iconView as? ImageView
                    ?: throw NullPointerException("null cannot be cast to non-null type android.widget.ImageView")).setImageDrawable(
                    icon.drawable
                )
                adView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as? TextView
                    ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")).text =
                    nativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }
            // The ad is attached to its view only after all assets are filled in.
            adView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


     class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * If the layout lacks a NativeAdView with this id, construction throws. This happens
         * outside any try, so the error reaches onCreateViewHolder.
         */
        val adView = view.findViewById<View>(com.calvetec.newsfeedsdk.R.id.ad_view) as? NativeAdView
            ?: throw NullPointerException("null cannot be cast to non-null type com.google.android.gms.ads.nativead.NativeAdView")

        /**
         * Registering these views lets populateNativeAdView reach bodyView, callToActionView,
         * iconView and advertiserView through adView.
         */
        init {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
            adView.setBodyView(adView.findViewById(R.id.ad_body))
            adView.setCallToActionView(adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.ad_icon))
            adView.setAdvertiserView(adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser))
        }

    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(musicCategory: MusicCategory, key: String) {

            // Any key other than "s" takes the grid branch, so only "s" and "f" are expected.
            if (key == "s") {
                val color = ContextCompat.getColor(context, R.color.itemsBack)
                itemView.findViewById<LinearLayout>(R.id.linear).setBackgroundColor(color)
                itemView.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.title).text = musicCategory.category_name
                itemView.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // Every bind builds a new nested adapter, so a recycled row never shows the
                // playlists of the category it held before.
                val adapter = CategoryPlaylistsAdapter(context, musicCategory.playlists, "Music")
                itemView.findViewById<RecyclerView>(R.id.list).adapter = adapter
            } else {
                val color = ContextCompat.getColor(context, android.R.color.black)

                itemView.findViewById<LinearLayout>(R.id.linear).setBackgroundColor(color)
                itemView.findViewById<TextView>(R.id.title).visibility = View.GONE

                // A horizontal grid with span 2 lays the categories out in two rows that scroll
                // sideways.
                itemView.findViewById<RecyclerView>(R.id.list).layoutManager =
                    GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)

                // This keeps only categories whose name is not null or empty, so names of "Pop",
                // null and "" leave only "Pop". It reads the whole outer list, not just the bound
                // item.
                val newCategories = ArrayList<MusicCategory>()
                for (category in categories) {
                    if (!category.category_name.isNullOrEmpty()) {
                        newCategories.add(category)
                    }
                }
                // subList(0, size) covers the whole filtered list.
                val adapter = TopCategoryAdapter(context, newCategories.subList(0, newCategories.size), "Music")
                itemView.findViewById<RecyclerView>(R.id.list).adapter = adapter
            }

        }
    }
}
