/*
 * Supplies ViewPager pages for a movie banner carousel from an ArrayList of MoviesModel. Each page
 * is the inflated banner layout showing the movie title and an image that Glide loads from
 * posterLink, or from the first thumbnail when posterLink is empty. The page view is both what
 * instantiateItem returns and the key that isViewFromObject and destroyItem compare and remove. A
 * tap logs an analytics event under screenName and then opens the YouTube movie screen or the
 * general movie details screen, chosen by platform.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.newmoviserresponse.MoviesModel
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew

/**
 * The Activity inflates pages, owns the Glide requests and starts the details screens; screenName
 * is read at tap time.
 */
class SlidingMoviesAdapter(
    private val context: Activity,
    private val movieBannerList: ArrayList<MoviesModel>,
    var screenName: String
) : PagerAdapter() {

    private val inflater: LayoutInflater
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return movieBannerList.size
    }

    /**
     * Builds one page: title, image, tap handler, then attaches the view and returns it as the
     * page key.
     */
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.item_home_banners, view, false)
        val thumbnailIv =
            imageLayout.findViewById<View>(livetv.movies.freemovies.watchtv.tvshows.R.id.thumbnailIv) as ImageView
        val bannerTitle = imageLayout.findViewById<View>(R.id.bannerTitle) as TextView
        bannerTitle.setText(movieBannerList[position].title)
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        try {
            // A finishing activity can't host a Glide request, so the application context is used
            if (context.isFinishing) {
                // An empty posterLink falls back to thumbnail[0]; if thumbnail is also empty the
                // index throws, the catch below swallows it and the image stays blank.
                if (movieBannerList[position].posterLink.isEmpty()) {
                    Glide.with(context.applicationContext)
                        .load(movieBannerList[position].thumbnail[0])
                        .centerCrop()
                        .apply(requestOptions)
                        .into(thumbnailIv)
                } else {
                    Glide.with(context.applicationContext)
                        .load(movieBannerList[position].posterLink)
                        .centerCrop()
                        .apply(requestOptions)
                        .into(thumbnailIv)
                }
            } else {
                // Same choice as above, but the request is tied to the Activity's lifecycle.
                if (movieBannerList[position].posterLink.isEmpty())
                    Glide.with(context)
                        .load(movieBannerList[position].thumbnail[0])
                        .centerCrop()
                        .apply(requestOptions)
                        .into(thumbnailIv)
                else {
                    Glide.with(context)
                        .load(movieBannerList[position].posterLink)
                        .centerCrop()
                        .apply(requestOptions)
                        .into(thumbnailIv)
                }
            }
        } catch (e: Exception) {
        }
        // Analytics is logged before the activity starts, so each tap is recorded first.
        imageLayout.setOnClickListener {

            val bundleSlide = Bundle()
            bundleSlide.putString(
                "selection_name",
                movieBannerList[position].title
            )
            bundleSlide.putString("titleId", movieBannerList[position].movieId)
            // The analytics image is largeThumbnail, which need not match the image shown on the
            // page.
            bundleSlide.putString("imgLink", movieBannerList[position].largeThumbnail)
            // The first tag, if any, is reported as the genre.
            bundleSlide.putString("genreName", movieBannerList[position].tags.firstOrNull())
            bundleSlide.putString("click_type", "Banner")
            bundleSlide.putString("section_clicked", "Carousel")
            bundleSlide.putString("Platform", "NA")
            AnalyticsManager.logEvent(screenName, bundleSlide, false)

            // Platform "youtube" opens YtMovieActivityNew, and any other value, empty included,
            // opens MovieDetailsActivityNew; both get identical extras.
            if(movieBannerList[position].platform == "youtube"){
                Log.d("XYZ_yt", "MovieId: "+movieBannerList[position].movieId)
                val intent = Intent(context, YtMovieActivityNew::class.java)
                intent.putExtra("movie_id", movieBannerList[position].movieId)
                intent.putExtra("movie_poster_url", movieBannerList[position].posterLink)
                // posterLink is sent as both the poster and the thumbnail URL, even when the page
                // image came from the thumbnail list.
                intent.putExtra("movie_thumbnail_url", movieBannerList[position].posterLink)
                intent.putExtra("movie_platform", movieBannerList[position].platform)
                intent.putExtra("movie_title", movieBannerList[position].title)

                context.startActivity(intent)
            } else {
                Log.d("XYZ_movDet", "MovieId: "+movieBannerList[position].movieId)
                val intent = Intent(context, MovieDetailsActivityNew::class.java)
                intent.putExtra("movie_id", movieBannerList[position].movieId)
                intent.putExtra("movie_poster_url", movieBannerList[position].posterLink)
                intent.putExtra("movie_thumbnail_url", movieBannerList[position].posterLink)
                intent.putExtra("movie_platform", movieBannerList[position].platform)
                intent.putExtra("movie_title", movieBannerList[position].title)
                context.startActivity(intent)
            }


        }
        // The same view is returned, so isViewFromObject can match it by identity and destroyItem
        // can remove it.
        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    /**
     * Nothing is persisted; after recreation every page is rebuilt from the list.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Runs at construction, so inflater is set before the pager requests any page.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
