/*
 * Renders a movies home feed as a vertical list of different row kinds: native ads, an in-app
 * rating prompt, a banner carousel, a row of genres and horizontal movie rows. getItemViewType
 * derives each row's kind from the fields of its DynamicMovieResponseItem, onCreateViewHolder
 * inflates the matching layout and onBindViewHolder recomputes the kind to call that holder's bind
 * method. While resolving a rating row, the type lookup records its index in pos and in
 * UpdateRateDialogRef.ratemovies, and the two removal methods later delete the row by those
 * indexes. The carousel's current page is saved into the first item when its holder is recycled
 * and restored on the next bind.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicMovieResponseItem
import com.pellenex.freelivetv.movies.models.newmoviserresponse.MoviesModel
import com.pellenex.freelivetv.movies.ui.moviesbygenre.MoviesByGenreActivity
import com.pellenex.freelivetv.movies.ui.popularmovies.PopularMoviesActivity
import com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor

import me.relex.circleindicator.CircleIndicator
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Adapter over a mutable list that it edits itself when the rating row is dismissed; context must
 * be an Activity because it starts screens and launches the Play in-app review flow.
 */
class MoviesHomeParentAdapter(
    var context: Activity,
    var movieHomeResponse: ArrayList<DynamicMovieResponseItem>,
    var screenName: String = "Movies"
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    val TAG = "MovHomeParentAdap"
    /**
     * View type codes returned by getItemViewType; the fallback code 15 has no constant and is
     * handled by the same else branches as a plain movie row.
     */
    companion object {
        private const val UNIFIED_AD=1
        private const val GENRE_VIEW_TYPE = 3
        private const val COMICS_BANNER = 2
        private const val RATING_BAR = 4
    }

    lateinit var sharedPrefUtil: SpUtil
    /**
     * Index of the rating row, overwritten whenever getItemViewType resolves a rating item, and
     * read by removeRatingDialog to know which row to delete.
     */
    var pos=1
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Assigned on every holder creation; binding and the rating click handlers read this
        // field, and a holder is always created before it is bound, so it is set by then.
        sharedPrefUtil = SpUtil.getInstance()!!
        // Genre rows and fallback rows both use the parent row layout with a nested RecyclerView,
        // so they share PlatformViewHolder.
        if (viewType == UNIFIED_AD) {
            val unifiedNativeLayoutView = LayoutInflater.from(viewGroup.context)
                .inflate(com.pellenex.freelivetv.movies.R.layout.ad_unified_rectangle, viewGroup, false)
            return UnifiedNativeAdViewHolder(unifiedNativeLayoutView)
        } else if(viewType == RATING_BAR) {
            val ratingDialog = LayoutInflater.from(viewGroup.context)
                .inflate(com.pellenex.freelivetv.movies.R.layout.inapp_rate_dialog, viewGroup, false)
            return RatingViewHolder(ratingDialog)
        }
        else if(viewType== COMICS_BANNER) {
            val bannerLayout = LayoutInflater.from(viewGroup.context)
                .inflate(com.pellenex.freelivetv.movies.R.layout.carousel_layout, viewGroup, false)
            return CarouselViewHolder(bannerLayout)
        }else{
            val binding = LayoutInflater.from(viewGroup.context)
                .inflate(com.pellenex.freelivetv.movies.R.layout.item_moives_parent_recycler, viewGroup, false)
            return PlatformViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        Log.d(TAG, "getItemCount: size of data "+movieHomeResponse.size)
        return movieHomeResponse.size
    }

    /**
     * Checks run in priority order: ad, rating, banners, genre names, then fallback. An item with
     * both a native ad and banners is therefore an ad row, and an item with empty banners and
     * genre lists becomes type 15.
     */
    override fun getItemViewType(position: Int): Int {
        val recentNewsCardListElement = movieHomeResponse[position]
        return if (recentNewsCardListElement.nativeAd != null) {
            UNIFIED_AD
        }
        else if(recentNewsCardListElement.ratingBar) {
            pos=position
            // Published to a shared object so removeRateDialog can find the rating row by index
            // later.
            com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef.ratemovies = position
            RATING_BAR
        }
        else if (recentNewsCardListElement.movieBanners.isNotEmpty()) {
            COMICS_BANNER
        } else if (recentNewsCardListElement.genreNameList.isNotEmpty()) {
            GENRE_VIEW_TYPE
        } else{
            15
        }

    }

    /**
     * Fills the ad's text and image asset views and hands the ad to the NativeAdView last, after
     * its assets are in place; a missing icon or advertiser is hidden with INVISIBLE, which keeps
     * its layout space.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        try {
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction
            val icon = nativeAd.icon
            if (icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }
            adView.setNativeAd(nativeAd)
        }
        catch (e: Exception){
            // A cast or view failure stops filling partway and only prints the stack trace,
            // leaving the row partly filled.
            e.printStackTrace()
        }
    }

    /**
     * The type is recomputed from the item rather than from the holder, so the holder casts assume
     * the item kept the same kind since the holder was created; any exception inside is printed
     * and the row is left as it was.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            val type = getItemViewType(position)
            if (type == UNIFIED_AD) {
                val ad = movieHomeResponse[position].nativeAd
                        ?: throw NullPointerException("null cannot be cast to non-null type com.google.android.gms.ads.nativead.NativeAd")
                populateNativeAdView(ad, (viewHolder as UnifiedNativeAdViewHolder).adView)
                // The saved color setting is passed to the updateNativeAdColor extension as text,
                // after the ad content is filled.
                val adColors = sharedPrefUtil.getString("native_ad_colors")
                viewHolder.adView.updateNativeAdColor(adColors.toString())
            }
            else if(type == COMICS_BANNER){
                // The banner carousel always takes its data from the first item
                (viewHolder as CarouselViewHolder).bindSliderViewPager(
                    movieHomeResponse[0].movieBanners as ArrayList<MoviesModel>,
                    movieHomeResponse[0].currentBannerPosition
                )
            }else if(type == RATING_BAR){
                // A cast used as a statement smart-casts viewHolder for the next line and throws
                // ClassCastException on a mismatch, which the outer catch absorbs.
                viewHolder as RatingViewHolder
                viewHolder.bindItem()
            }
            else if(type == GENRE_VIEW_TYPE){
                viewHolder as PlatformViewHolder
                if(position<movieHomeResponse.size){
                    val itemComicsHomePageResponse = movieHomeResponse[position]
                    // A new horizontal layout manager is set on each bind, replacing the one left
                    // by the row's previous binding.
                    viewHolder.recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewHolder.recyclerView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    viewHolder.bindGenreItem(position, itemComicsHomePageResponse)
                }
            }else{

                viewHolder as PlatformViewHolder
                if(position<movieHomeResponse.size){
                    val itemComicsHomePageResponse = movieHomeResponse[position]
                    viewHolder.recyclerView.layoutManager =
                        LinearLayoutManager(
                            viewHolder.recyclerView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    viewHolder.bindItem(position, itemComicsHomePageResponse)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the carousel page into the first item so the next bind restores it; for example, if a
     * user swipes to page 3 and scrolls away, currentBannerPosition becomes 3 and
     * bindSliderViewPager reopens page 3.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CarouselViewHolder)
            movieHomeResponse[0].currentBannerPosition = (holder.sliderView.currentItem)
    }

    /**
     * Nested rather than inner because it needs no adapter state; registering the asset views on
     * the NativeAdView lets the ads SDK handle clicks and impressions on them.
     */
    class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adView: NativeAdView = view.findViewById(com.calvetec.newsfeedsdk.R.id.ad_view)

        init {
            adView.headlineView = adView.findViewById(com.pellenex.freelivetv.movies.R.id.ad_headline)
            adView.bodyView = adView.findViewById(com.pellenex.freelivetv.movies.R.id.ad_body)
            adView.callToActionView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(com.pellenex.freelivetv.movies.R.id.ad_icon)
            adView.advertiserView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser)
        }
    }

    /**
     * Inner so its bind methods can use the adapter's context to start activities.
     */
    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(com.pellenex.freelivetv.movies.R.id.ottChildRecycler)

        fun bindItem(
            position: Int,
            movieHomePageResponse: DynamicMovieResponseItem
        ) {
            // A non-empty popular list takes precedence; otherwise the row shows movieGenreList,
            // and its title and View All target both come from the first genre entry.
            if (movieHomePageResponse.popular.isNotEmpty()) {
                recyclerView.adapter =
                    MovSeriesAdapter(
                        context,
                        movieHomePageResponse.popular,
                        null,
                        true
                    )
                itemView.findViewById<TextView>(com.pellenex.freelivetv.movies.R.id.sectionTitleTv).text =
                    context.getString(com.pellenex.freelivetv.movies.R.string.popular_movies)
                itemView.findViewById<TextView>(com.pellenex.freelivetv.movies.R.id.ottPlatformViewAll)
                    .setOnClickListener {
                        // Logs the View All click under the "Movies" analytics event before
                        // opening the popular movies screen.
                        val bundle2 = Bundle()
                        bundle2.putString(
                            "selection_name",
                             "Popular movies"
                        )
                        bundle2.putString("click_type", "View_All")
                        bundle2.putString("section_clicked", "NA")
                        bundle2.putString("Platform", "NA")
                        AnalyticsManager.logEvent("Movies", bundle2, false)
                        val intent =
                            Intent(context, PopularMoviesActivity::class.java)
                        context.startActivity(intent)
                    }

            } else {
                recyclerView.adapter =
                    MovSeriesAdapter(
                        context,
                        movieHomePageResponse.movieGenreList,
                        null,
                        false
                    )
                itemView.findViewById<TextView>(com.pellenex.freelivetv.movies.R.id.sectionTitleTv).text =
                    movieHomePageResponse.movieGenreList[0].genreName
                itemView.findViewById<TextView>(com.pellenex.freelivetv.movies.R.id.ottPlatformViewAll)
                    .setOnClickListener {
                        val genre = Genre()
                        // The genre name is forced non-null and wrapped in a Genre passed as the
                        // "GENRE" extra.
                        genre.genre_name=movieHomePageResponse.movieGenreList[0].genreName!!
                        val intent =
                            Intent(context, MoviesByGenreActivity::class.java)
                        intent.putExtra("GENRE", genre)
                        context.startActivity(intent)
                        val bundle2 = Bundle()
                        bundle2.putString(
                            "selection_name",
                            movieHomePageResponse.movieGenreList[0].genreName
                        )
                        bundle2.putString("click_type", "View_All")
                        bundle2.putString("section_clicked", "NA")
                        bundle2.putString("Platform", "NA")
                        AnalyticsManager.logEvent("Movies", bundle2, false)
                    }
            }
        }


        /**
         * Hides the itemMoviesPageGrp group and fills the nested list with a GenresAdapter built
         * from genreNameList.
         */
        fun bindGenreItem(
            position: Int,
            movieHomePageResponse: DynamicMovieResponseItem
        ) {

            itemView.findViewById<Group>(com.pellenex.freelivetv.movies.R.id.itemMoviesPageGrp).visibility=View.GONE

            recyclerView.adapter =
                GenresAdapter(context, movieHomePageResponse.genreNameList as ArrayList<Genre>, true)
        }
    }

    /**
     * Inner so the sliding adapter can be built with the activity context.
     */
    inner class CarouselViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        val sliderView: ViewPager = mView.findViewById(R.id.sliderViewpager)
        val indicator = mView.findViewById<CircleIndicator>(R.id.indicator)
        fun bindSliderViewPager(carouselResponse: ArrayList<MoviesModel>, currentBannerPosition: Int) {
            sliderView.adapter = SlidingMoviesAdapter(
                context,
                  carouselResponse,
                "Movies"
            )
            // The indicator is attached after the adapter is set so it can read the page count;
            // the saved page is applied last.
            indicator.setViewPager(sliderView)
            sliderView.currentItem = currentBannerPosition
        }
    }
    /**
     * The Rate button branches on the star value, and both it and the Later button set the session
     * flag and remove the row unless the review request fails.
     */
    inner class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ratingBar: MaterialRatingBar = itemView.findViewById(R.id.rating_bar)
        fun bindItem(){
            itemView.findViewById<TextView>(com.pellenex.freelivetv.movies.R.id.rate).setOnClickListener {
                val rated = ratingBar.rating
                // Ratings of 4 or more open the Play review flow, for example 4.5; lower ones such
                // as 3.0 only show a thank-you toast, set the session flag and remove the row at
                // once.
                if (rated >= 4) {
                    sendFirebaseEvent("ratingPopupShown", "true", rated)
                    startInAppReviewFlow(rated)
                } else {
                    sendFirebaseEvent("ratingPopupShown", "false", rated)
                    Toast.makeText(
                        context,
                        "Thanks for the rating!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    sharedPrefUtil.putBoolean("remove_session_rating", true)
                    removeRatingDialog()
                }
            }
            // Dismissing without rating sets the same session flag and removes the row, but logs
            // no event.
            itemView.findViewById<TextView>(com.pellenex.freelivetv.movies.R.id.rate_later).setOnClickListener {
                sharedPrefUtil.putBoolean("remove_session_rating", true)
                removeRatingDialog()
            }

        }
    }

    /**
     * The first argument is used as the bundle key and the second as its value, so callers choose
     * the key; the rating is stored as text, for example 4.5 becomes "4.5".
     */
    private fun sendFirebaseEvent(ratingPopupStatus: String,status: String,rating: Float) {
        val bundle = Bundle()
        bundle.putString(ratingPopupStatus, status)
        bundle.putString("ratingPopupRated", rating.toString())
        AnalyticsManager.logEvent("Rating", bundle, true)
    }

    /**
     * Both fields are reassigned on every review flow, so the latest request always replaces the
     * previous one.
     */
    private lateinit var manager: ReviewManager
    private lateinit var reviewInfo: ReviewInfo
    /**
     * Starts the in-app review flow.
     *
     * @param rated The rating given by the user.
     */
    private fun startInAppReviewFlow(rated: Float) {
        // Create a ReviewManager instance
        manager = ReviewManagerFactory.create(context)

        // Request the review flow
        val request = manager.requestReviewFlow()
        // Only a successful request launches the flow; the launch listener runs when the flow ends
        // whatever its outcome, so both flags, the completion event, row removal and the toast
        // follow every launched flow.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Get the ReviewInfo instance
                reviewInfo = task.result

                // Launch the review flow
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener {
                    sharedPrefUtil.putBoolean(
                        "rating_submitted",
                        true
                    )
                    sharedPrefUtil.putBoolean(
                        "remove_session_rating",
                        true
                    )
                    sendFirebaseEvent(
                        "ratingPopupCompleted",
                        "true",
                        rated
                    )
                    removeRatingDialog()
                    Toast.makeText(
                        context,
                        "Rating submitted successfully.",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } else {
                // On failure the rating row stays in place and no flag is set, so the user can tap
                // Rate again.
                Toast.makeText(
                    context,
                    "Something went wrong. Please try again later.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Does nothing unless pos is inside the list and still points at a rating item, so a stale
     * index cannot delete a different row; afterwards the shared listener, if one is registered,
     * is told through rateDialogClicked with value 1.
     */
    private fun removeRatingDialog(){
        if (pos !in movieHomeResponse.indices || !movieHomeResponse[pos].ratingBar) return
        movieHomeResponse.removeAt(pos)
        notifyItemRemoved(pos)
        UpdateRateDialogRef.updateRateDialogRef?.rateDialogClicked(1)
    }

    /**
     * Public counterpart used from outside the adapter: it removes the row at the index stored in
     * UpdateRateDialogRef.ratemovies without checking that item's kind, and an out-of-range index
     * throws, which is caught and printed.
     */
    fun removeRateDialog() {
        try {
            if (com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef.ratemovies != null) {
                movieHomeResponse.removeAt(com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef.ratemovies!!)
                notifyItemRemoved(com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef.ratemovies!!)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
