/*
 * Supplies the pages of a ViewPager banner carousel from a list of HomeBanner items; each page is
 * an inflated banner layout showing a title and a Glide-loaded image. The pager calls
 * instantiateItem to build and attach a page, then uses the returned view itself as the page key
 * in isViewFromObject and destroyItem. Tapping a page first logs an analytics event under
 * screenName and then hands the banner to launchMoviesOrSeries, which picks a target activity from
 * the banner's mode, movieId and platform. No page state is saved or restored.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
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
import com.pellenex.freelivetv.movies.models.homie.HomeBanner
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity
import com.pellenex.freelivetv.movies.ui.gameStream.TwitchGameActivity
import com.pellenex.freelivetv.movies.ui.gameStream.YtGameActivity2
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew

/**
 * The Activity inflates pages, owns the Glide requests and starts the target activities;
 * screenName is read when a page is tapped, so a new value applies to later taps.
 */
class SlidingMovSerGameAdapter(
    private val context: Activity,
    private val movieBannerList: List<HomeBanner>,
    var screenName: String
) : PagerAdapter() {

    /**
     * Assigned in the init block at the end of the class, which runs during construction, before
     * the pager can ask for a page.
     */
    private val inflater: LayoutInflater
    /**
     * The object is the view returned by instantiateItem, so the cast to View holds and removing
     * it detaches that page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * One page per banner; an empty list gives the pager no pages.
     */
    override fun getCount(): Int {
        return movieBannerList.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
    }

    /**
     * Builds the page for one position: fills the title and image, attaches the tap handler, adds
     * the view to the container and returns it as the page key.
     */
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // Not attached on inflate because the view is added explicitly with addView once it is
        // filled in.
        val imageLayout = inflater.inflate(R.layout.item_home_banners, view, false)
        val thumbnailIv = imageLayout.findViewById<View>(livetv.movies.freemovies.watchtv.tvshows.R.id.thumbnailIv) as ImageView
        val bannerTitle = imageLayout.findViewById<View>(R.id.bannerTitle) as TextView

        val movieBannerModel = movieBannerList[position]

        // Game banners show gameName; every other mode shows title.
        if(movieBannerModel.mode == "games"){
            bannerTitle.text = movieBannerList[position].gameName
        }else{
            bannerTitle.text = movieBannerList[position].title
        }

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a page
        // rebuilt later can load from disk.
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        try {
            // ott modes load the backdrop center-cropped, livetv modes load posterLink
            // center-cropped, and any other mode, games included, loads posterLink uncropped; for
            // example mode "ott_series" shows backdrop.
            if(movieBannerList[position].mode == "ott_movies" || movieBannerList[position].mode == "ott_series"){
                Glide.with(context).load(movieBannerList[position].backdrop).centerCrop().apply(requestOptions).into(thumbnailIv)
            }else if(movieBannerList[position].mode == "livetv_movies" || movieBannerList[position].mode == "livetv_series"){
                Glide.with(context).load(movieBannerList[position].posterLink).centerCrop().apply(requestOptions).into(thumbnailIv)
            }
            else{
                Glide.with(context).load(movieBannerList[position].posterLink).apply(requestOptions).into(thumbnailIv)
            }

        } catch (e: Exception) {
            // Image load failures are ignored
        }

        // Analytics is logged before navigation, so a tap is recorded even if the activity launch
        // fails.
        imageLayout.setOnClickListener {
            val bundleSlide = Bundle()
            bundleSlide.putString("selection_name", movieBannerList[position].title)
            bundleSlide.putString("titleId", movieBannerList[position].movieId)
            bundleSlide.putString("imgLink", movieBannerList[position].posterLink)
            bundleSlide.putString("click_type", "Banner")
            bundleSlide.putString("section_clicked", "Carousel")
            bundleSlide.putString("Platform", "NA")
            AnalyticsManager.logEvent(screenName, bundleSlide, false)

            launchMoviesOrSeries(movieBannerList[position])
        }

        view.addView(imageLayout, 0)
        return imageLayout
    }

    /**
     * Routing example: mode "livetv_movies" with an empty movieId opens TvDetailsActivityNew with
     * the seriesId, while mode "ott_movies" with a non-empty movieId opens
     * OttMovieDetailsActivity.
     */
    private fun launchMoviesOrSeries(homeBanner: HomeBanner){

        if(homeBanner.mode == "ott_movies" || homeBanner.mode == "ott_series"){
            // In the ott modes the movie screen is chosen by a non-empty movieId alone, whatever
            // the mode says; an empty movieId falls through to the series screen.
            if(homeBanner.movieId.isNotEmpty()){
                val intent = Intent(context, OttMovieDetailsActivity::class.java)
                intent.putExtra("ott_movie_id", homeBanner.movieId)
                intent.putExtra("ott_movie_name", homeBanner.title)
                intent.putExtra("ott_movie_icon_url", homeBanner.backdrop)
                context.startActivity(intent)
            }
            else {
                val intent = Intent(context, OttSeriesDetailsActivity::class.java)
                intent.putExtra("ott_series_id", homeBanner.seriesId)
                intent.putExtra("ott_series_name", homeBanner.title)
                intent.putExtra("ott_series_icon_url", homeBanner.backdrop)
                context.startActivity(intent)
            }
        }
        else if(homeBanner.mode == "livetv_movies" || homeBanner.mode == "livetv_series"){

            if (homeBanner.movieId.isNotEmpty()) {

                // Both movie screens get the same extras, with posterLink sent as both the poster
                // and the thumbnail URL.
                if (homeBanner.platform == "youtube") {
                    val intent = Intent(context, YtMovieActivityNew::class.java)
                    intent.putExtra("movie_id", homeBanner.movieId)
                    intent.putExtra("movie_poster_url", homeBanner.posterLink)
                    intent.putExtra("movie_thumbnail_url", homeBanner.posterLink)
                    intent.putExtra("movie_platform", homeBanner.platform)
                    intent.putExtra("movie_title", homeBanner.title)
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, MovieDetailsActivityNew::class.java)
                    intent.putExtra("movie_id", homeBanner.movieId)
                    intent.putExtra("movie_poster_url", homeBanner.posterLink)
                    intent.putExtra("movie_thumbnail_url", homeBanner.posterLink)
                    intent.putExtra("movie_platform", homeBanner.platform)
                    intent.putExtra("movie_title", homeBanner.title)
                    context.startActivity(intent)
                }

            } else{
                val intent = Intent(context, TvDetailsActivityNew::class.java)
                intent.putExtra("series_id", homeBanner.seriesId)
                intent.putExtra("series_poster_url", homeBanner.posterLink)
                intent.putExtra("series_thumbnail_url", homeBanner.posterLink)
                intent.putExtra("series_platform", homeBanner.platform)
                intent.putExtra("series_title", homeBanner.title)
                context.startActivity(intent)
            }
        }else{
            // Any mode other than the four ott and livetv values, including "games", is routed as
            // a game stream keyed by streamId; platform "youtube" opens YtGameActivity2 and every
            // other platform opens TwitchGameActivity.
            if (homeBanner.platform == "youtube") {
                val intent = Intent(context, YtGameActivity2::class.java)
                intent.putExtra("game_stream_id", homeBanner.streamId)
                intent.putExtra("game_poster", homeBanner.posterLink)
                intent.putExtra("game_platform", homeBanner.platform)
                context.startActivity(intent)
            } else {

                val intent = Intent(context, TwitchGameActivity::class.java)
                intent.putExtra("game_stream_id", homeBanner.streamId)
                intent.putExtra("game_poster", homeBanner.posterLink)
                intent.putExtra("game_platform", homeBanner.platform)
                context.startActivity(intent)

            }
        }
    }

    /**
     * Identity comparison works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    /**
     * No state is kept, so after recreation the pager rebuilds every page from the list.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Runs at construction despite its place after the members, so inflater is ready before the
     * first instantiateItem.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
