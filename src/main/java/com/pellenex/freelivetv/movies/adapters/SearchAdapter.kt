/*
 * Fills a RecyclerView of search results from one mixed list that can hold Movie, Series, Posts
 * and Publisher objects, all shown in the same row layout. For each row, bindItem checks the
 * runtime type, loads the row image with Glide and, for every type except Publisher, sets a
 * platform badge from the item's platform string. It then sets a click listener that opens the
 * matching details activity with that item's fields as Intent extras. Movie and Series clicks also
 * log a "searchResults" analytics event first. The adapter and its holders share the host
 * Activity, which each holder uses for image loading and for starting activities.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.publisherdetails.PublisherDetailsActivity
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew

import java.util.ArrayList

/**
 * The adapter holds the caller's list itself and reads it on every call, so changes made to that
 * list appear only after the caller notifies the adapter. The Activity is used both as the Glide
 * context and as the base for the detail Intents.
 */
class SearchAdapter(
    var context: Activity,
    var favourites: ArrayList<Any>
) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    val TAG = "SearchAdapter"

    /*
    * 1. onCreateViewHolder
    * 2. onBindViewHolder
    * 3. getItemCount
    * */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // Every result type uses this one layout, so no view type is read. attachToRoot is false
        // because the RecyclerView adds the row to its parent itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_movies_by_genre, parent, false)

        return SearchViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is read from the shared list each time, so an empty list shows no rows.
        return favourites.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // Reads the item at this position at bind time, so the row shows whatever the list holds
        // when it is bound.
        val item = favourites[position]
        holder.bindItem(item)
    }

    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each if checks one result type. An item that is none of the four types only gets its
         * source icon made visible and keeps the image and click listener from the view's earlier
         * binding.
         */
        fun bindItem(searchItem: Any) {
            // Rows are recycled, so the source icon is made visible again on every bind.
            itemView.findViewById<ImageView>(R.id.sourceIv).visibility = View.VISIBLE
            if (searchItem is Movie) {
                val movie = searchItem
                // ALL makes Glide cache both the downloaded data and the resized result on disk,
                // so scrolling back to a row does not download its image again.
                val options: RequestOptions = RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
                // Clips the image to the view's outline shape, such as a rounded background.
                itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true
                // Any exception thrown while building or starting the load, including one from
                // reading the first thumbnail entry, is dropped, and the row goes on to its badge
                // and listener.
                try {
                    // A Glide request made with an Activity follows that activity's lifecycle.
                    // Once the activity is finishing, the load is made with the application
                    // context instead.
                    if (!context.isFinishing) {
                        Glide.with(context)
                            .load(movie.thumbnail[0])
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))

                    } else {
                        Glide.with(context.applicationContext)
                            .load(movie.thumbnail[0])
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    }
                } catch (e: Exception) {
                }
                // The platform match is exact and case-sensitive. For example, "TubiTv" gets the
                // Tubi badge, but "tubitv" or a null platform goes to else and gets plat_new.
                when (movie.platform) {
                    "discoveryplus" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_discovery_plus)

                    "TubiTv" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_tubi)

                    "youtube" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_youtube)

                    "mxplayer" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.ic_mx_palyer)

                    "popcornflix" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_popcorn)

                    "xumo" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_xumo)

                    else -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_new)
                }

                // Setting the listener on each bind replaces the one from the row's earlier item,
                // so a click always acts on the item bound last.
                itemView.setOnClickListener {
                    val b = Bundle()
                    b.putString("selection_name", movie.title)
                    b.putString("click_type", "Title")
                    b.putString("Platform", movie.platform)
                    // The event is logged before the activity starts, so it is recorded even if
                    // the details screen later fails.
                    AnalyticsManager.logEvent("searchResults",b, false)
                    // The details screen finds the movie by movie_id. Both the poster and
                    // thumbnail extras carry posterUrl.
                    val intent = Intent(context, MovieDetailsActivityNew::class.java)
                    intent.putExtra("movie_id", movie.movie_id)
                    intent.putExtra("movie_poster_url", movie.posterUrl)
                    intent.putExtra("movie_thumbnail_url", movie.posterUrl)
                    intent.putExtra("movie_platform", movie.platform)
                    intent.putExtra("movie_title", movie.title)
                    context.startActivity(intent)
                }


            }

            // Same steps as the movie branch, with series fields and series_ extra keys.
            if (searchItem is Series) {
                val series = searchItem
                val options: RequestOptions = RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
                itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true
                try {
                    if (!context.isFinishing) {
                        Glide.with(context)
                            .load(series.thumbnail[0])
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))

                    } else {
                        Glide.with(context.applicationContext)
                            .load(series.thumbnail[0])
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    }
                } catch (e: Exception) {
                }
                when (series.platform) {
                    "discoveryplus" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_discovery_plus)

                    "TubiTv" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_tubi)

                    "youtube" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_youtube)

                    "mxplayer" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.ic_mx_palyer)

                    "popcornflix" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_popcorn)

                    "xumo" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_xumo)

                    else -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_new)
                }

                itemView.setOnClickListener({
                    val b = Bundle()
                    b.putString("selection_name", series.title)
                    b.putString("click_type", "Title")
                    b.putString("Platform", series.platform)
                    AnalyticsManager.logEvent("searchResults", b, false)
                    val intent = Intent(context, TvDetailsActivityNew::class.java)
                    intent.putExtra("series_id", series.series_id)
                    intent.putExtra("series_poster_url", series.posterUrl)
                    // Unlike the movie branch, the thumbnail extra here comes from largeThumbnail
                    // and not from the poster URL.
                    intent.putExtra("series_thumbnail_url", series.largeThumbnail)
                    intent.putExtra("series_platform", series.platform)
                    intent.putExtra("series_title", series.title)
                    context.startActivity(intent)
                })

            }

            // Posts set the badge before loading the image and read the thumbnail from
            // postContent. They do not set clipToOutline, so a recycled view keeps the setting
            // from its earlier binding.
            if (searchItem is Posts) {
                val post = searchItem
                val options: RequestOptions = RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
                when (post.platform) {
                    "discoveryplus" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_discovery_plus)

                    "TubiTv" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_tubi)

                    "youtube" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_youtube)

                    "mxplayer" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.ic_mx_palyer)

                    "popcornflix" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_popcorn)

                    "xumo" -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_xumo)

                    else -> itemView.findViewById<ImageView>(R.id.sourceIv)
                        .setImageResource(R.drawable.plat_new)
                }
                // If postContent throws while the load is being built, the exception is dropped
                // here. The click handler reads postContent again with no catch.
                try {
                    if (!context.isFinishing) {
                        Glide.with(context)
                            .load(post.postContent.thumbnail)
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))

                    } else {
                        Glide.with(context.applicationContext)
                            .load(post.postContent.thumbnail)
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    }
                } catch (e: Exception) {
                }
                // Post clicks open the details screen without logging an analytics event.
                itemView.setOnClickListener {
                    val intent = Intent(context, PostDetailsActivityNew::class.java)
                    intent.putExtra("post_id", post.keyId)
                    intent.putExtra("post_caption", post.postContent.caption)
                    intent.putExtra("post_platform", post.platform)
                    intent.putExtra("post_thumbnail_url", post.postContent.thumbnail)
                    // The first category is read only when the row is clicked. An empty category
                    // list sends none.
                    intent.putExtra("post_category", post.categoryJSON.firstOrNull())
                    context.startActivity(intent)
                }

            }

            // Publishers get no platform badge, so the source icon keeps whatever drawable the
            // recycled view last showed. The image comes from the profile picture URL.
            if (searchItem is Publisher) {

                val publisher = searchItem
                val options: RequestOptions = RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )

                try {
                    if (!context.isFinishing) {
                        Glide.with(context)
                            .load(publisher.profilePicUrl)
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    } else {
                        Glide.with(context.applicationContext)
                            .load(publisher.profilePicUrl)
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                    }
                } catch (e: Exception) {
                    // Only this branch prints the caught exception. The other branches drop it
                    // without output.
                    e.printStackTrace()
                }

                itemView.setOnClickListener {
                    val intent = Intent(context, PublisherDetailsActivity::class.java)
                    // The whole Publisher object is passed as one extra. This putExtra overload
                    // needs a Parcelable or Serializable value, so Publisher must be one of these.
                    intent.putExtra("PUBLISHER", publisher)
                    context.startActivity(intent)
                }

            }
        }

    }
}
