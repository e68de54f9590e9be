/*
 * Binds a list of user-specific movie items into RecyclerView rows, each showing a title, a rating
 * out of 10, a poster, up to three platform icons and up to three posters of similar titles.
 * onBindViewHolder hands the item at the row's position to the holder's bindItem. bindItem loads
 * the poster with Glide and then calls one pair of icon helpers. While the activity is finishing
 * it uses the application context and the plain helpers, which only turn slots visible; otherwise
 * it uses the activity and the helpers ending in 2, which first hide and clear every slot. A row
 * click logs an analytics event and opens the movie details screen with the item's id, title and
 * poster.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificMovieItem
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import kotlinx.android.synthetic.main.item_user_specific_movies.view.*

class UserSpecificMoviesAdapter(
    var context: Activity,
    var userMovies: ArrayList<UserSpecificMovieItem>) :
    RecyclerView.Adapter<UserSpecificMoviesAdapter.MoviesViewHolder>() {

    // Tag shared by every Log call in this adapter and its holder.
    val TAG = "UserMoviesAdapter"

    // Inner class, so bindItem can reach the adapter's context, TAG and the private icon helpers.
    inner class MoviesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindItem(movies: UserSpecificMovieItem) {
            Log.e(TAG, "bindItem:" + movies.title)
            Log.e(TAG, "bindItem:" + movies.poster)

            itemView.ottTitle.text = movies.title
            // The rating is shown as the raw value over ten, so a ratingValue of 7.5 renders as
            // "7.5/10".
            itemView.ottRating.text = "${movies.ratingValue}/10"

            // One options object is built per bind and passed to every helper.
            // DiskCacheStrategy.ALL makes Glide keep both the fetched data and the decoded image
            // on disk, so a row that is scrolled back into view reloads from cache.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clips the thumbnail's drawing to the outline of its view.
            itemView.thumbnailIv.clipToOutline = true
            // Any exception from the image loads or the helpers is caught here. The click listener
            // below is therefore still attached even when image setup throws.
            try {
                // A finishing activity can no longer host Glide requests, so fall back to the application context
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(movies.poster)
                        .apply(options)
                        .into(itemView.thumbnailIv)
                    // The plain helpers never hide or clear a slot; they only make the slots they
                    // fill visible.
                    setupPlatformIcons(movies, itemView, options)
                    setupRelatedIcons(movies, itemView, options)
                } else {
                    Glide.with(context)
                        .load(movies.poster)
                        .apply(options)
                        .into(itemView.thumbnailIv)
                    // These helpers reset all three slots before filling them. A recycled row that
                    // showed three icons for an earlier item shows only one when the new item has
                    // a single entry.
                    setupPlatformIcons2(movies, itemView, options)
                    setupRelatedIcons2(movies, itemView, options)
                }
            } catch (e: Exception) {
            }
            // A new listener is set on each bind, replacing the old one. It captures this bind's
            // movies, so a recycled row opens the item it now shows.
            itemView.setOnClickListener {
                // The analytics bundle mixes item fields with fixed strings: genreName is always
                // "User Specific Movies" and Platform is always "NA" for a title click.
                val bundle = Bundle()
                bundle.putString("selection_name", movies.title)
                bundle.putString("titleId", movies.mediaId)
                bundle.putString("imgLink", movies.poster)
                bundle.putString("genreName", "User Specific Movies")
                bundle.putString("click_type", "Title")
                bundle.putString("Platform", "NA")
                AnalyticsManager.logEvent("OTT", bundle, false)

                // Passes the movie's id, title and poster under ott_movie_* keys. Because context
                // is an Activity, startActivity needs no new-task flag.
                val intent = Intent(context, OttMovieDetailsActivity::class.java)
                intent.putExtra("ott_movie_id", movies.mediaId)
                intent.putExtra("ott_movie_name", movies.title)
                intent.putExtra("ott_movie_icon_url", movies.poster)
                context.startActivity(intent)
            }
        }
    }

    // Every Glide call here, including the clears, is made through the activity, so the requests
    // follow the activity's lifecycle.
    private fun setupRelatedIcons2(movies: UserSpecificMovieItem, itemView: View, options: RequestOptions) {
        // Only the first three similar titles are shown. A size above 2 falls to the else branch,
        // so entries past index 2 are ignored. The related slots are hidden and cleared first, so a
        // size of 0 only logs and leaves them hidden.
        itemView.relatedIv1.visibility = View.GONE
        itemView.relatedIv2.visibility = View.GONE
        itemView.relatedIv3.visibility = View.GONE
        // Clearing cancels any pending load into each related slot and drops its old image, so a
        // request started for an earlier item cannot finish into this row.
        Glide.with(context).clear(itemView.relatedIv1)
        Glide.with(context).clear(itemView.relatedIv2)
        Glide.with(context).clear(itemView.relatedIv3)
        // Example: with five similar titles the size falls to the else branch, which fills the
        // slots from indexes 0, 1 and 2.
        when (movies.similar.size) {
            0 -> {
                Log.d(TAG, "No Platforms available")
            }
            1 -> {
                itemView.relatedIv1.visibility = View.VISIBLE
                Glide.with(context)
                    .load(movies.similar[0].poster)
                    .apply(options)
                    .into(itemView.relatedIv1)
            }
            2 -> {
                itemView.relatedIv1.visibility = View.VISIBLE
                itemView.relatedIv2.visibility = View.VISIBLE
                Glide.with(context)
                    .load(movies.similar[0].poster)
                    .apply(options)
                    .into(itemView.relatedIv1)
                Glide.with(context)
                    .load(movies.similar[1].poster)
                    .apply(options)
                    .into(itemView.relatedIv2)
            }
            else -> {
                itemView.relatedIv1.visibility = View.VISIBLE
                itemView.relatedIv2.visibility = View.VISIBLE
                itemView.relatedIv3.visibility = View.VISIBLE
                Glide.with(context)
                    .load(movies.similar[0].poster)
                    .apply(options)
                    .into(itemView.relatedIv1)
                Glide.with(context)
                    .load(movies.similar[1].poster)
                    .apply(options)
                    .into(itemView.relatedIv2)
                Glide.with(context)
                    .load(movies.similar[2].poster)
                    .apply(options)
                    .into(itemView.relatedIv3)
            }
        }
    }

    // Counterpart of setupRelatedIcons2 for a finishing activity, with every load going through
    // the application context. It sets no slot to GONE, so with a size of 0 each slot keeps
    // whatever visibility it already had.
    private fun setupRelatedIcons(movies: UserSpecificMovieItem, itemView: View, options: RequestOptions) {
        // The size cases are the same as in setupRelatedIcons2: 1 fills relatedIv1, 2 fills the
        // first two slots, and anything larger fills all three.
        when (movies.similar.size) {
            0 -> {
                Log.d(TAG, "No Platforms available")
            }
            1 -> {
                itemView.relatedIv1.visibility = View.VISIBLE
                Glide.with(context.applicationContext)
                    .load(movies.similar[0].poster)
                    .apply(options)
                    .into(itemView.relatedIv1)
            }
            2 -> {
                itemView.relatedIv1.visibility = View.VISIBLE
                itemView.relatedIv2.visibility = View.VISIBLE
                Glide.with(context.applicationContext)
                    .load(movies.similar[0].poster)
                    .apply(options)
                    .into(itemView.relatedIv1)
                Glide.with(context.applicationContext)
                    .load(movies.similar[1].poster)
                    .apply(options)
                    .into(itemView.relatedIv2)
            }
            else -> {
                itemView.relatedIv1.visibility = View.VISIBLE
                itemView.relatedIv2.visibility = View.VISIBLE
                itemView.relatedIv3.visibility = View.VISIBLE
                Glide.with(context.applicationContext)
                    .load(movies.similar[0].poster)
                    .apply(options)
                    .into(itemView.relatedIv1)
                Glide.with(context.applicationContext)
                    .load(movies.similar[1].poster)
                    .apply(options)
                    .into(itemView.relatedIv2)
                Glide.with(context.applicationContext)
                    .load(movies.similar[2].poster)
                    .apply(options)
                    .into(itemView.relatedIv3)
            }
        }
    }

    // Same reset-then-fill pattern as setupRelatedIcons2, applied to the item's iconUrls and the
    // sourceIv slots.
    private fun setupPlatformIcons2(movies: UserSpecificMovieItem, itemView: View, options: RequestOptions) {
        itemView.sourceIv.visibility = View.GONE
        itemView.sourceIv2.visibility = View.GONE
        itemView.sourceIv3.visibility = View.GONE
        Glide.with(context).clear(itemView.sourceIv)
        Glide.with(context).clear(itemView.sourceIv2)
        Glide.with(context).clear(itemView.sourceIv3)
        // Example: with two icon URLs, sourceIv and sourceIv2 become visible and sourceIv3 stays
        // GONE from the reset above.
        when (movies.iconUrls.size) {
            0 -> {
                Log.d(TAG, "No Platforms available")
            }
            1 -> {
                itemView.sourceIv.visibility = View.VISIBLE
                Glide.with(context)
                    .load(movies.iconUrls[0])
                    .apply(options)
                    .into(itemView.sourceIv)
            }
            2 -> {
                itemView.sourceIv.visibility = View.VISIBLE
                itemView.sourceIv2.visibility = View.VISIBLE
                Glide.with(context)
                    .load(movies.iconUrls[0])
                    .apply(options)
                    .into(itemView.sourceIv)
                Glide.with(context)
                    .load(movies.iconUrls[1])
                    .apply(options)
                    .into(itemView.sourceIv2)
            }
            else -> {
                itemView.sourceIv.visibility = View.VISIBLE
                itemView.sourceIv2.visibility = View.VISIBLE
                itemView.sourceIv3.visibility = View.VISIBLE
                Glide.with(context)
                    .load(movies.iconUrls[0])
                    .apply(options)
                    .into(itemView.sourceIv)
                Glide.with(context)
                    .load(movies.iconUrls[1])
                    .apply(options)
                    .into(itemView.sourceIv2)
                Glide.with(context)
                    .load(movies.iconUrls[2])
                    .apply(options)
                    .into(itemView.sourceIv3)
            }
        }
    }

    // Finishing-activity counterpart of setupPlatformIcons2. It loads through the application
    // context and does not hide or clear any slot first.
    private fun setupPlatformIcons(movies: UserSpecificMovieItem, itemView: View, options: RequestOptions) {
        when (movies.iconUrls.size) {
            0 -> {
                Log.d(TAG, "No Platforms available")
            }
            1 -> {
                itemView.sourceIv.visibility = View.VISIBLE
                Glide.with(context.applicationContext)
                    .load(movies.iconUrls[0])
                    .apply(options)
                    .into(itemView.sourceIv)
            }
            2 -> {
                itemView.sourceIv.visibility = View.VISIBLE
                itemView.sourceIv2.visibility = View.VISIBLE
                Glide.with(context.applicationContext)
                    .load(movies.iconUrls[0])
                    .apply(options)
                    .into(itemView.sourceIv)
                Glide.with(context.applicationContext)
                    .load(movies.iconUrls[1])
                    .apply(options)
                    .into(itemView.sourceIv2)
            }
            else -> {
                itemView.sourceIv.visibility = View.VISIBLE
                itemView.sourceIv2.visibility = View.VISIBLE
                itemView.sourceIv3.visibility = View.VISIBLE
                Glide.with(context.applicationContext)
                    .load(movies.iconUrls[0])
                    .apply(options)
                    .into(itemView.sourceIv)
                Glide.with(context.applicationContext)
                    .load(movies.iconUrls[1])
                    .apply(options)
                    .into(itemView.sourceIv2)
                Glide.with(context.applicationContext)
                    .load(movies.iconUrls[2])
                    .apply(options)
                    .into(itemView.sourceIv3)
            }
        }
    }

    // Inflates against the parent so the layout params resolve, but with attachToRoot set to
    // false, because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_specific_movies, parent, false)
        return MoviesViewHolder(view)
    }

    // The count follows the current userMovies list. Because the list is a var and mutable, a
    // change appears only after the adapter is notified.
    override fun getItemCount(): Int = userMovies.size

    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        // get(position) throws if position is outside userMovies, so the list must match the count
        // last reported to RecyclerView.
        holder.bindItem(userMovies.get(position))
    }
}
