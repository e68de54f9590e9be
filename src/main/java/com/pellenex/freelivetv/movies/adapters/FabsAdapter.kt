/*
 * Shows the user's saved favourites as rows, each with a Glide-loaded thumbnail and a platform
 * badge, and a tap opens the matching detail screen. The adapter owns the favourites list.
 * onCreateViewHolder inflates one shared row layout, and onBindViewHolder passes
 * favourites[position] to bindItem, which does all the per-row work. On a tap, the numeric type
 * picks the target: 1 movie, 2 series, 3 publisher, 4 post. The stored Favourite columns are
 * copied into that model, a few of its fields go into the intent, and a "favouritesPage" analytics
 * event is logged after the launch.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.publisherdetails.PublisherDetailsActivity
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew
import kotlinx.android.synthetic.main.item_movies_by_genre.view.*

class FabsAdapter(
    var context: Activity,
    var favourites: ArrayList<Favourite>
) : RecyclerView.Adapter<FabsAdapter.MoviesViewHolder>() {

    val TAG = "FabsAdapter"

    // Every row uses the same layout, so viewType is ignored. Inflating with attachToRoot false
    // leaves attaching the view to RecyclerView.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_movies_by_genre, parent, false)
        return MoviesViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count reads the list live, so whoever changes favourites must also notify the
        // adapter, or rows and positions fall out of step.
        return favourites.size
    }

    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        holder.bindItem(favourites[position])
    }

    // The holder is inner so it can use the adapter's context for Glide and for starting
    // activities.
    inner class MoviesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bindItem(favourite: Favourite) {

            var requestOptions: RequestOptions = RequestOptions()
            // ALL keeps both the original download and the resized result in Glide's disk cache,
            // so scrolling back to a row avoids another network fetch.
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)

            // The thumbnail is cut to its view's outline, which is how a shaped background such as
            // rounded corners also crops the image.
            itemView.thumbnailIv.clipToOutline = true

            // Any exception while starting the image load is caught and dropped, so binding still
            // goes on to set the badge and click listener.
            try {
                // A finishing activity can no longer host Glide requests, so fall back to the application context
                if (context!!.isFinishing) {
                    Glide.with(context!!.applicationContext).load(favourite.thumbnail)
                        .apply(requestOptions).into(itemView.thumbnailIv)
                } else {
                    Glide.with(context!!).load(favourite.thumbnail)
                        .apply(requestOptions).into(itemView.thumbnailIv)
                }
            } catch (e: Exception) {

            }
            // Platform keys are matched exactly and are case-sensitive. Any value not listed, for
            // example "Youtube", falls to the generic badge.
            when (favourite.platform) {
                "discoveryplus" -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_discovery_plus)
                }
                "TubiTv" -> itemView.sourceIv.setImageResource(R.drawable.plat_tubi)

                "youtube" -> itemView.sourceIv.setImageResource(R.drawable.plat_youtube)

                "mxplayer" -> itemView.sourceIv.setImageResource(R.drawable.ic_mx_palyer)

                "popcornflix" -> itemView.sourceIv.setImageResource(R.drawable.plat_popcorn)

                "xumo" -> itemView.sourceIv.setImageResource(R.drawable.plat_xumo)

                else -> {
                    itemView.sourceIv.setImageResource(R.drawable.plat_new)
                }
            }

            // Each bind replaces the listener, so a recycled row always opens its current
            // favourite. The type checks are separate ifs, but the values differ, so at most one
            // branch runs, and any other type makes the tap do nothing.
            itemView.setOnClickListener {
                if (favourite.type == 1) {

                    // Description, URL, duration and the lists are set on this object, but only
                    // the five extras below are sent to the next screen.
                    val movie = Movie()
                    movie.movie_id = favourite.itemId
                    movie.title = favourite.title
                    movie.description = favourite.desc
                    movie.movie_url = favourite.videoUrl
                    movie.duration = favourite.duration
                    movie.platform = favourite.platform
                    movie.posterUrl = favourite.posterLink
                    movie.largeThumbnail = favourite.thumbnail
                    // Lists are stored as one comma-joined string, so "Drama, Action" becomes
                    // ["Drama", "Action"] after splitting and trimming.
                    movie.tags = favourite.tagsList.split(",").map { it.trim() }
                    movie.actors = favourite.actorsList.split(",").map { it.trim() }
                    movie.directors = favourite.directorsList.split(",").map { it.trim() }

                    // Extra keys are plain strings, so each must match exactly what the receiving
                    // activity reads.
                    val intent = Intent(context, MovieDetailsActivityNew::class.java)
                    intent.putExtra("movie_id", movie.movie_id)
                    intent.putExtra("movie_poster_url", movie.posterUrl)
                    intent.putExtra("movie_thumbnail_url", movie.largeThumbnail)
                    intent.putExtra("movie_platform", movie.platform)
                    intent.putExtra("movie_title", movie.title)
                    // The context is an Activity, so the new screen starts in the current task
                    // without a NEW_TASK flag.
                    context!!.startActivity(intent)

                    val bundle = Bundle()
                    bundle.putString("download", movie.title)
                    bundle.putString("click_type", "view Detail Page")
                    // All four branches log the same event name and click type, so only the
                    // "download" value (title, username or caption) tells the entries apart.
                    AnalyticsManager.logEvent("favouritesPage", bundle, false)
                }

                if (favourite.type == 2) {
                    // A series gets the same columns as a movie, minus duration, actors and
                    // directors.
                    val series = Series()
                    series.series_id = favourite.itemId
                    series.title = favourite.title
                    series.description = favourite.desc
                    series.series_url = favourite.videoUrl
                    series.platform = favourite.platform
                    series.posterUrl = favourite.posterLink
                    series.largeThumbnail = favourite.thumbnail
                    series.tags = favourite.tagsList.split(",").map { it.trim() }

                    val intent = Intent(context, TvDetailsActivityNew::class.java)
                    intent.putExtra("series_id", series.series_id)
                    intent.putExtra("series_poster_url", series.posterUrl)
                    intent.putExtra("series_thumbnail_url", series.largeThumbnail)
                    intent.putExtra("series_platform", series.platform)
                    intent.putExtra("series_title", series.title)

                    context.startActivity(intent)

                    val bundle = Bundle()
                    bundle.putString("download", series.title)
                    bundle.putString("click_type", "view Detail Page")
                    AnalyticsManager.logEvent("favouritesPage", bundle, false)
                }

                if (favourite.type == 3) {
                    // Unlike the other branches, the whole Publisher object goes into one extra,
                    // so putExtra only accepts it if Publisher is Parcelable or Serializable.
                    val publisher = Publisher()
                    publisher.keyId = favourite.itemId
                    publisher.username = favourite.title
                    // The description is written straight through publisherDetails, so a new
                    // Publisher must already hold a details object.
                    publisher.publisherDetails.description = favourite.desc
                    publisher.platform = favourite.platform
                    publisher.profilePicUrl = favourite.thumbnail

                    val intent = Intent(context, PublisherDetailsActivity::class.java)
                    intent.putExtra("PUBLISHER", publisher)
                    context.startActivity(intent)


                    val bundle = Bundle()
                    bundle.putString("download", publisher.username)
                    bundle.putString("click_type", "view Detail Page")
                    AnalyticsManager.logEvent("favouritesPage", bundle, false)
                }

                if (favourite.type == 4) {
                    // For posts the Favourite columns are reused: title holds the caption,
                    // videoUrl holds the shortcode, and tagsList holds the categories.
                    val instaPost = Posts()
                    instaPost.keyId = favourite.itemId
                    instaPost.postContent.caption = favourite.title
                    instaPost.postContent.description = favourite.desc
                    instaPost.platform = favourite.platform
                    instaPost.postContent.shortcode = favourite.videoUrl
                    instaPost.postContent.thumbnail = favourite.thumbnail
                    instaPost.categoryJSON = favourite.tagsList.split(",").map { it.trim() }

                    val intent = Intent(context, PostDetailsActivityNew::class.java)
                    intent.putExtra("post_id", instaPost.keyId)
                    intent.putExtra("post_caption", instaPost.postContent.caption)
                    intent.putExtra("post_platform", instaPost.platform)
                    intent.putExtra("post_thumbnail_url", instaPost.postContent.thumbnail)
                    // Only the first category is passed, or none when the list is empty.
                    intent.putExtra("post_category", instaPost.categoryJSON.firstOrNull())

                    context.startActivity(intent)

                    val bundle = Bundle()
                    bundle.putString("download", instaPost.postContent.caption)
                    bundle.putString("click_type", "view Detail Page")
                    AnalyticsManager.logEvent("favouritesPage", bundle, false)
                }
            }
        }
    }


}
