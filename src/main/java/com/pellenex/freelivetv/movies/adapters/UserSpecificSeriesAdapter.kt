/*
 * Fills a RecyclerView with one item_user_specific_movies row per UserSpecificSeriesItem in
 * userSeries. onBindViewHolder hands the item at that position to SeriesViewHolder.bindItem.
 * bindItem fills the title and rating, hides all six optional icons, then loads the poster, up to
 * three platform icons and up to three similar-title posters with Glide. On each bind,
 * context.isFinishing picks between the activity and its application context, and that choice
 * carries into the matching pair of helper methods. Tapping a row logs an analytics event and
 * opens OttSeriesDetailsActivity for that series.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity

import java.util.ArrayList

/**
 * context is an Activity because it both scopes Glide requests and starts the details screen.
 * userSeries is held by reference, not copied, and is read on every getItemCount and
 * onBindViewHolder call, so it reflects whatever the list holds at that moment.
 */
class UserSpecificSeriesAdapter(
    var context: Activity,
    var userSeries: ArrayList<UserSpecificSeriesItem>
) :
    RecyclerView.Adapter<UserSpecificSeriesAdapter.SeriesViewHolder>() {

    val TAG = "UserSeriesAdapter"

    /**
     * Declared inner so bindItem and the helpers can use the adapter's context and TAG directly.
     */
    inner class SeriesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Called from onBindViewHolder for each position a row comes to show. Every view is found
         * by id on each call rather than cached in the holder. The steps run as text, icon reset,
         * image loads, then click listener.
         */
        fun bindItem(series: UserSpecificSeriesItem) {
            Log.e(TAG,"bindItem:${series.title}")
            Log.e(TAG,"bindItem:${series.poster}")
            itemView.findViewById<TextView>(R.id.ottTitle).text = series.title
            // The rating is written out of ten as given, with no rounding or range check: a
            // ratingValue of 8.2 shows as 8.2/10.
            itemView.findViewById<TextView>(R.id.ottRating).text = "${series.ratingValue}/10"

            // One options object, caching both the source and the resized image on disk, is shared
            // by the poster and every icon request of this bind.
            val requestOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clips the poster to the view's outline, so a shaped background set in the layout
            // also shapes the image.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true
            // A recycled row starts with every platform icon and related poster hidden.
            listOf(R.id.sourceIv, R.id.sourceIv2, R.id.sourceIv3, R.id.relatedIv1, R.id.relatedIv2, R.id.relatedIv3)
                .forEach { itemView.findViewById<ImageView>(it).visibility = View.GONE }
           // Any exception while starting the loads is caught and dropped, so the remaining
           // helpers in that branch are skipped for this row. The click listener below is still
           // attached.
           try {
               // A finishing activity loads through the application context instead
               if(context.isFinishing){
                   Glide.with(context.applicationContext).load(series.poster)
                       .apply(requestOptions).into(itemView.findViewById(R.id.thumbnailIv))
                   // Within each branch the order is poster, platform icons, then similar posters.
                   // Each helper picks which icons to show from its own list size, on top of the
                   // reset above.
                   setupPlatformIcons(series, itemView, requestOptions)
                   setupRelatedIcons(series, itemView, requestOptions)
               } else {
                   // Glide.with on the Activity ties these requests to that activity's lifecycle,
                   // so they are paused and cleared along with it.
                   Glide.with(context).load(series.poster)
                       .apply(requestOptions).into(itemView.findViewById(R.id.thumbnailIv))
                   setupPlatformIcons2(series, itemView, requestOptions)
                   setupRelatedIcons2(series, itemView, requestOptions)
               }
           }catch (e: Exception) {

           }

            // A new listener replaces the old one on every bind and captures this bind's series,
            // so a recycled row opens the item it shows now.
            itemView.setOnClickListener {
                // genreName and Platform are fixed values for this list; only the title, id and
                // poster vary per row.
                val bundle = Bundle().apply {
                    putString("selection_name", series.title)
                    putString("titleId", series.mediaId)
                    putString("imgLink", series.poster)
                    putString("genreName", "User Specific Series")
                    putString("click_type", "Title")
                    putString("Platform","NA")
                }
                AnalyticsManager.logEvent("OTT", bundle, false)
                // The details screen gets the same id, title and poster that were logged, under
                // ott_series_ keys.
                val intent = Intent(context, OttSeriesDetailsActivity::class.java)
                intent.putExtra("ott_series_id", series.mediaId)
                intent.putExtra("ott_series_name",series.title)
                intent.putExtra("ott_series_icon_url",series.poster)
                context.startActivity(intent)
            }

        }

        /**
         * Shows at most three platform icons. A size of 4 or more takes the else branch and fills
         * only sourceIv, sourceIv2 and sourceIv3, so extra URLs are ignored. Size 0 only logs, and
         * bindItem has already hidden the icons.
         */
        private fun setupPlatformIcons2(series: UserSpecificSeriesItem, itemView: View, requestOptions: RequestOptions) {
            when(series.iconUrls.size) {
                0->{
                    Log.d(TAG, "No Platforms available")
                }
                1->{
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    Glide.with(context)
                        .load(series.iconUrls[0])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv))
                }
                2->{
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.VISIBLE
                    Glide.with(context)
                        .load(series.iconUrls[0])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv))

                    Glide.with(context)
                        .load(series.iconUrls[1])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv2))
                }
                else -> {
                    // Reached for any size of 3 or more, so indexes 0 to 2 all exist; a size of
                    // exactly 3 fills all three slots.
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv3).visibility = View.VISIBLE
                    Glide.with(context)
                        .load(series.iconUrls[0])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv))

                    Glide.with(context)
                        .load(series.iconUrls[1])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv2))

                    Glide.with(context)
                        .load(series.iconUrls[2])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv3))
                }
            }
        }

        /**
         * Same size-to-slot mapping as setupPlatformIcons2, but every request goes through the
         * application context, and bindItem calls it only when the activity is finishing. For
         * example, two URLs show sourceIv and sourceIv2 and leave sourceIv3 hidden from the reset.
         */
        private fun setupPlatformIcons(series: UserSpecificSeriesItem, itemView: View, requestOptions: RequestOptions) {
            when(series.iconUrls.size) {
                0->{
                    Log.d(TAG, "No Platforms available")
                }
                1->{
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    Glide.with(context.applicationContext)
                        .load(series.iconUrls[0])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv))
                }
                2->{
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.VISIBLE
                    Glide.with(context.applicationContext)
                        .load(series.iconUrls[0])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv))

                    Glide.with(context.applicationContext)
                        .load(series.iconUrls[1])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv2))
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv2).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.sourceIv3).visibility = View.VISIBLE
                    Glide.with(context.applicationContext)
                        .load(series.iconUrls[0])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv))

                    Glide.with(context.applicationContext)
                        .load(series.iconUrls[1])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv2))

                    Glide.with(context.applicationContext)
                        .load(series.iconUrls[2])
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.sourceIv3))
                }
            }
        }
        /**
         * Same mapping applied to the similar list: its size picks how many of relatedIv1 to
         * relatedIv3 are shown, and each loads the poster of the matching similar item through the
         * activity context.
         */
        private fun setupRelatedIcons2(series: UserSpecificSeriesItem, itemView: View, requestOptions: RequestOptions) {
            when(series.similar.size) {
                0->{
                    Log.d(TAG, "No Platforms available")
                }
                1->{
                    itemView.findViewById<ImageView>(R.id.relatedIv1).visibility = View.VISIBLE
                    Glide.with(context)
                        .load(series.similar[0].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv1))
                }
                2->{
                    itemView.findViewById<ImageView>(R.id.relatedIv1).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.relatedIv2).visibility = View.VISIBLE
                    Glide.with(context)
                        .load(series.similar[0].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv1))

                    Glide.with(context)
                        .load(series.similar[1].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv2))
                }
                else -> {
                    // Any list of 3 or more lands here; items past the third have no slot.
                    itemView.findViewById<ImageView>(R.id.relatedIv1).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.relatedIv2).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.relatedIv3).visibility = View.VISIBLE
                    Glide.with(context)
                        .load(series.similar[0].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv1))

                    Glide.with(context)
                        .load(series.similar[1].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv2))

                    Glide.with(context)
                        .load(series.similar[2].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv3))
                }
            }
        }

        /**
         * Application-context twin of setupRelatedIcons2, used only from the finishing-activity
         * branch of bindItem; a single similar item shows relatedIv1 alone.
         */
        private fun setupRelatedIcons(series: UserSpecificSeriesItem, itemView: View, requestOptions: RequestOptions) {
            when(series.similar.size) {
                0->{
                    Log.d(TAG, "No Platforms available")
                }
                1->{
                    itemView.findViewById<ImageView>(R.id.relatedIv1).visibility = View.VISIBLE
                    Glide.with(context.applicationContext)
                        .load(series.similar[0].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv1))
                }
                2->{
                    itemView.findViewById<ImageView>(R.id.relatedIv1).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.relatedIv2).visibility = View.VISIBLE
                    Glide.with(context.applicationContext)
                        .load(series.similar[0].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv1))

                    Glide.with(context.applicationContext)
                        .load(series.similar[1].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv2))
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.relatedIv1).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.relatedIv2).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.relatedIv3).visibility = View.VISIBLE
                    Glide.with(context.applicationContext)
                        .load(series.similar[0].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv1))

                    Glide.with(context.applicationContext)
                        .load(series.similar[1].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv2))

                    Glide.with(context.applicationContext)
                        .load(series.similar[2].poster)
                        .apply(requestOptions)
                        .into(itemView.findViewById(R.id.relatedIv3))
                }
            }
        }

    }

    /**
     * Inflates with the parent so its layout params apply, but with attachToRoot false, since
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_user_specific_movies,
            parent, false
        )
        return SeriesViewHolder(view)
    }

    /**
     * Reads the current size of the shared list each time it is asked.
     */
    override fun getItemCount(): Int {
        return userSeries.size
    }

    /**
     * position indexes userSeries directly, so the list must not shrink without notifying the
     * adapter, or this lookup goes out of range.
     */
    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        holder.bindItem(userSeries[position])
    }

}
