/*
 * Binds a mixed list of OTT search results, movies and series, into rows built from
 * item_search_movies for a RecyclerView. RecyclerView calls onCreateViewHolder to inflate a row,
 * then onBindViewHolder, which passes the item at that position to SearchViewHolder.bindItem.
 * bindItem checks the item's runtime type and fills in the title, genres, year, runtime, type
 * label, rating, poster and up to three platform icons, loading images through Glide. Tapping a
 * row opens the matching details activity with the item's id, title and poster, and logs an
 * analytics event carrying the query the adapter was built with. The activity, list and query are
 * shared by all holders through the inner class.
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
import com.pellenex.freelivetv.movies.models.ott.search.OttMoviesResult
import com.pellenex.freelivetv.movies.models.ott.search.OttSeriesResult
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity

/**
 * getItemCount and onBindViewHolder read favourites itself, so after the list changes the adapter
 * has to be notified before the rows match it. Elements may be of any type, but only the two
 * result types render anything. context must be an Activity because it starts the details screens
 * and scopes Glide loads. queryString may be null, and then the analytics bundle carries a null
 * query.
 */
class SearchOttAdapter(var context: Activity, var favourites: ArrayList<Any>, var queryString: String?) :
RecyclerView.Adapter<SearchOttAdapter.SearchViewHolder>() {

    /**
     * Log tag for the message written when an item has no platform offers.
     */
    val TAG = "SearchOttAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself, while passing
        // parent still applies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_movies, parent, false)
        return SearchViewHolder(view)
    }

    /**
     * One row per element of favourites, including elements whose type bindItem ignores.
     */
    override fun getItemCount(): Int = favourites.size

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // Holders are reused across positions, which is why bindItem hides the platform icons and
        // replaces the click listener on every call.
        val item = favourites[position]
        holder.bindItem(item)
    }

    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The two type checks are independent. An OttMoviesResult fills the row as a movie and an
         * OttSeriesResult as a series. Any other object leaves the row's views and click listener
         * as an earlier bind left them.
         */
        fun bindItem(searchItem: Any) {

            if (searchItem is OttMoviesResult) {
                val movie = searchItem as OttMoviesResult
                // ALL keeps both the downloaded data and the decoded result in Glide's disk cache.
                // The same options serve the poster and the platform icons.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                var genresTxt = ""

                try {
                    // Joins at most the first three genres with slashes: [Drama, Crime, Thriller,
                    // War] gives Drama/Crime/Thriller, and [Comedy] gives Comedy. An empty list
                    // makes genreList[0] throw, and the catch leaves genresTxt empty, so the text
                    // below starts with a comma, as in ", 2019".
                    if (movie.genreList.size > 2) {
                        val itemGenre = movie.genreList[0] + "/" + movie.genreList[1] + "/" + movie.genreList[2]
                        genresTxt = itemGenre
                    } else if (movie.genreList.size > 1) {
                        val itemGenre = movie.genreList[0] + "/" + movie.genreList[1]
                        genresTxt = itemGenre
                    } else {
                        val itemGenre = movie.genreList[0]

                        genresTxt = itemGenre
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                itemView.findViewById<TextView>(R.id.ottTitle).text = movie.title

                // A runtime of 0 drops the minutes part: 120 gives "Drama/Crime, 2019, 120 mins",
                // and 0 gives "Drama/Crime, 2019".
                if (movie.details.runtimeDuration != 0) {
                    itemView.findViewById<TextView>(R.id.ottGenreYearDuration).text =
                        genresTxt + ", " + movie.details.releaseYear + ", " + movie.details.runtimeDuration + " mins"
                } else {
                    itemView.findViewById<TextView>(R.id.ottGenreYearDuration).text =
                        genresTxt + ", " + movie.details.releaseYear
                }

                // Only an objectType of exactly "movie" sets the label. Any other value leaves the
                // text the view already holds.
                if (movie.details.objectType == "movie") {
                    itemView.findViewById<TextView>(R.id.ottType).text = "Movie"
                }

                // ratingValue is concatenated unchanged, so 7.8 shows as 7.8/10.
                itemView.findViewById<TextView>(R.id.ottRating).text = movie.details.imdb.ratingValue + "/10"

                // Counts the offers beyond the three icons: 5 offers give "+2". Three or fewer
                // give an empty string, which also clears a count left over from a reused row.
                val platformCount = if(movie.offers.size -3 > 0) "+${(movie.offers.size-3)}" else ""

                itemView.findViewById<TextView>(R.id.ottPlatformCount).text = platformCount
                // Clips the poster to the view's outline, such as a shape set as its background.
                itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true

                // A finishing activity can't host new Glide requests, so use the application context then
                try {
                    if (context.isFinishing) {
                        Glide.with(context.applicationContext).load(movie.poster).apply(options)
                            .into(itemView.findViewById(R.id.thumbnailIv))
                    } else {
                        // Glide.with on the activity ties the request to that activity's
                        // lifecycle, so the load is cleared when the activity is destroyed.
                        Glide.with(context).load(movie.poster).apply(options)
                            .into(itemView.findViewById(R.id.thumbnailIv))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }


                // All three icons are hidden first, so a reused row that showed more offers does
                // not keep old icons. The when below then reveals only as many icons as it loads.
                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ottPlatformIcon3).visibility = View.GONE
                try{
                    if(context.isFinishing) {
                        // Each offer is cast to String and used as the image source. Sizes 1 and 2
                        // fill that many icons, and the else branch covers three or more offers by
                        // showing only the first three. An exception from a cast or a load ends
                        // the branch there and is only printed.
                        when (movie.offers.size){
                            0 -> {
                                Log.d(TAG, "No Platforms available")
                            }
                            1 -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                Glide.with(context.applicationContext).load(movie.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1))
                            }
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.VISIBLE
                                Glide.with(context.applicationContext).load(movie.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1))
                                Glide.with(context.applicationContext).load(movie.offers[1] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon2))
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon3).visibility = View.VISIBLE
                                Glide.with(context.applicationContext).load(movie.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1))
                                Glide.with(context.applicationContext).load(movie.offers[1] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon2))
                                Glide.with(context.applicationContext).load(movie.offers[2] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon3))
                            }
                        }

                    }else{
                        // Makes the same choices by count as the branch above, but ties the
                        // requests to the activity because it is not finishing.
                        when (movie.offers.size){
                            0 -> {
                                Log.d(TAG, "No Platforms available")
                            }
                            1 -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                Glide.with(context).load(movie.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1))
                            }
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.VISIBLE
                                Glide.with(context).load(movie.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1))
                                Glide.with(context).load(movie.offers[1] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon2))
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon3).visibility = View.VISIBLE
                                Glide.with(context).load(movie.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1))
                                Glide.with(context).load(movie.offers[1] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon2))
                                Glide.with(context).load(movie.offers[2] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon3))
                            }
                        }
                    }
                }catch (ex:Exception){
                    ex.printStackTrace()
                }

                // The listener is set on every bind and replaces the previous one, so it captures
                // the movie shown now. The id, title and poster travel as extras under
                // movie-specific keys.
                itemView.setOnClickListener {
                    val intent = Intent(context, OttMovieDetailsActivity::class.java)
                    intent.putExtra("ott_movie_id", movie.movieId)
                    intent.putExtra("ott_movie_name", movie.title)
                    intent.putExtra("ott_movie_icon_url", movie.poster)
                    context.startActivity(intent)

                    // The event records the tapped title together with the query the adapter was
                    // created with. The series branch sends a bundle of the same shape.
                    val bundle = Bundle()
                    bundle.putString("type", "titleSelection")
                    bundle.putString("click_searchSug", movie.title)
                    bundle.putString("query", queryString)
                    AnalyticsManager.logEvent("searchResults", bundle, false)
                }


            }

            // Mirrors the movie branch step by step, with three differences: the runtime may be
            // null, the type label is set for "show", and the click opens OttSeriesDetailsActivity
            // with series keys.
            if (searchItem is OttSeriesResult) {
                val series = searchItem as OttSeriesResult
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                var genresTxt = ""

                try {
                    // Same genre rule as for movies: up to three names joined by slashes, and
                    // empty text when the list is empty.
                    if (series.genreList.size > 2) {
                        val itemGenre = series.genreList[0] + "/" + series.genreList[1] + "/" + series.genreList[2]
                        genresTxt = itemGenre
                    } else if (series.genreList.size > 1) {
                        val itemGenre = series.genreList[0] + "/" + series.genreList[1]
                        genresTxt = itemGenre
                    } else {
                        val itemGenre = series.genreList[0]
                        genresTxt = itemGenre
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // Set before the subtitle so the title shows even if building the subtitle throws
                // into its catch.
                itemView.findViewById<TextView>(R.id.ottTitle).text = series.title

                // A null runtime or a runtime of 0 drops the minutes part, as for movies.
                try {
                    if (series.details.runtimeDuration != null) {
                        if (series.details.runtimeDuration != 0) {
                            itemView.findViewById<TextView>(R.id.ottGenreYearDuration).text =
                                genresTxt + ", " + series.details.releaseYear + ", " + series.details.runtimeDuration + " mins"
                        } else {
                            itemView.findViewById<TextView>(R.id.ottGenreYearDuration).text =
                                genresTxt + ", " + series.details.releaseYear
                        }
                    } else {
                        itemView.findViewById<TextView>(R.id.ottGenreYearDuration).text =
                            genresTxt + ", " + series.details.releaseYear
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()

                }

                // Labels only the exact value "show" as Web Series. Other values leave the
                // existing text.
                if (series.details.objectType == "show") {
                    itemView.findViewById<TextView>(R.id.ottType).text = "Web Series"
                }

                // The rating is concatenated as is, for example 8.1/10.
                itemView.findViewById<TextView>(R.id.ottRating).text = series.details.imdb.ratingValue + "/10"

                // Uses the same overflow count as movies: 4 offers show "+1", and 3 or fewer show
                // nothing.
                val platformCount = if(series.offers.size -3 > 0) "+${(series.offers.size-3)}" else ""

                itemView.findViewById<TextView>(R.id.ottPlatformCount).text = platformCount
                itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true

                try {
                    // Makes the same lifecycle choice as for the movie poster, falling back to the
                    // application context while the activity is finishing.
                    if (context.isFinishing) {
                        Glide.with(context.applicationContext).load(series.poster).apply(options)
                            .into(itemView.findViewById(R.id.thumbnailIv) as ImageView)
                    } else {
                        Glide.with(context).load(series.poster).apply(options)
                            .into(itemView.findViewById(R.id.thumbnailIv) as ImageView)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }


                // Resets the icons before the when, so a reused row shows no icons from an earlier
                // item.
                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ottPlatformIcon3).visibility = View.GONE
                try {
                    if (context.isFinishing) {
                        // With 0 offers, only a debug message is logged and all icons stay hidden.
                        // With 1 or 2, that many icons are filled. With three or more, the first
                        // three offers fill all three icons, and the overflow shows in the count
                        // text.
                        when (series.offers.size) {
                            0 -> {
                                Log.d(TAG, "No Platforms available")
                            }
                            1 -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                Glide.with(context.applicationContext).load(series.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1) as ImageView)
                            }
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.VISIBLE

                                Glide.with(context.applicationContext).load(series.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1) as ImageView)
                                Glide.with(context.applicationContext).load(series.offers[1] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon2) as ImageView)
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon3).visibility = View.VISIBLE

                                Glide.with(context.applicationContext).load(series.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1) as ImageView)
                                Glide.with(context.applicationContext).load(series.offers[1] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon2) as ImageView)
                                Glide.with(context.applicationContext).load(series.offers[2] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon3) as ImageView)
                            }
                        }


                    } else {
                        // Loads the same icons by count as the finishing branch, but scopes the
                        // requests to the activity.
                        when (series.offers.size) {
                            0 -> {
                                Log.d(TAG, "No Platforms available")
                            }
                            1 -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                Glide.with(context).load(series.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1) as ImageView)
                            }
                            2 -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.VISIBLE

                                Glide.with(context).load(series.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1) as ImageView)
                                Glide.with(context).load(series.offers[1] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon2) as ImageView)
                            }
                            else -> {
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon1).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon2).visibility = View.VISIBLE
                                itemView.findViewById<ImageView>(R.id.ottPlatformIcon3).visibility = View.VISIBLE

                                Glide.with(context).load(series.offers[0] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon1) as ImageView)
                                Glide.with(context).load(series.offers[1] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon2) as ImageView)
                                Glide.with(context).load(series.offers[2] as String).apply(options)
                                    .into(itemView.findViewById(R.id.ottPlatformIcon3) as ImageView)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // The listener is rebound on each call with this series captured. The analytics
                // bundle matches the movie branch, so both kinds log as searchResults with type
                // titleSelection.
                itemView.setOnClickListener {
                    // Opening the details screen comes before logging, so the screen starts even
                    // if the analytics call fails afterwards.
                    val intent = Intent(context, OttSeriesDetailsActivity::class.java)
                    intent.putExtra("ott_series_id", series.seriesId)
                    intent.putExtra("ott_series_name", series.title)
                    intent.putExtra("ott_series_icon_url", series.poster)
                    context.startActivity(intent)

                    val bundle = Bundle()
                    bundle.putString("type", "titleSelection")
                    bundle.putString("click_searchSug", series.title)
                    bundle.putString("query", queryString)
                    AnalyticsManager.logEvent("searchResults", bundle, false)
                }
            }

        }


    }
}
