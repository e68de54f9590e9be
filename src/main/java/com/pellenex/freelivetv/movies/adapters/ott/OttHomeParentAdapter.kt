/*
 * Builds a vertically scrolling OTT home feed from a mutable list of OttHomeItem rows, giving each
 * row one layout: a banner carousel, a native ad, a rating prompt, a search bar, a login prompt, a
 * horizontal list of platforms, movies or series, or an empty placeholder. getItemViewType checks
 * each row's fields in a fixed priority order and returns a type code. onCreateViewHolder inflates
 * the layout for that code, and onBindViewHolder works out the code again, casts the holder and
 * fills it. The rating prompt either starts the Play in-app review flow or deletes its own row
 * from the shared list and notifies the adapter, so positions after it shift down by one.
 */
package com.pellenex.freelivetv.movies.adapters.ott

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.SlidingOttAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.ott.Banner
import com.pellenex.freelivetv.movies.models.ott.OttHomeItem
import com.pellenex.freelivetv.movies.ui.login.LoginActivity
import com.pellenex.freelivetv.movies.ui.moviesbygenre.MoviesByGenreActivity
import com.pellenex.freelivetv.movies.ui.search.ElasticSearchActivity
import com.pellenex.freelivetv.movies.ui.seriesbygenre.SeriesByGenreActivity
import com.pellenex.freelivetv.movies.ui.userspecific.UserSpecificMoviesActivity
import com.pellenex.freelivetv.movies.ui.userspecific.UserSpecificPlatformActivity
import com.pellenex.freelivetv.movies.ui.userspecific.UserSpecificSeriesActivity
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef

import me.relex.circleindicator.CircleIndicator
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Renders ottHomeResponse one row per item and edits that same list in place when the rating row
 * is removed. context has to be an Activity because it starts activities, shows toasts and is
 * passed to launchReviewFlow.
 */
class OttHomeParentAdapter(
    var context: Activity,
    var ottHomeResponse: ArrayList<OttHomeItem>,
    var screenName: String = "Movies",
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = "OttPlatformAdapter"

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. They must
     * differ from each other and from the literal 1 used for native ads, because a shared code
     * would send a row to the wrong holder and fail the cast in onBindViewHolder.
     */
    private val RATING_BAR = 100
    private val RECOMMEND_LOGIN = 101
    private val USER_PALTFORM = 102
    private val USER_MOVIES = 103
    private val USER_SERIES = 104
    private val OTT_PALTFORM_POPULAR_SHOWS = 105
    private val OTT_PLATFORM_DATA = 106
    private val POPULAR_MOVIES = 107
    private val POPULAR_SERIES = 108
    private val OTT_BANNER_CAROUSEL = 109
    private val SEARCH_TAB = 110
    private val EMPTY_VIEW_TYPE = 120

    /**
     * Overwritten with the rating row's adapter position each time getItemViewType meets that row.
     */
    var pos = 1
    /**
     * Both review fields are assigned only inside startInAppReviewFlow; reading either one before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var manager: ReviewManager
    private lateinit var reviewInfo: ReviewInfo
    /**
     * Assigned in onCreateViewHolder, which runs before any holder can be bound. The native ad
     * binding and the rating click handlers read it afterwards.
     */
    lateinit var sharedPrefUtil:SpUtil

    /**
     * Search row: tapping anywhere on the bar opens ElasticSearchActivity and logs an "OTT" event
     * with click_type "Search".
     */
    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem() {
            val constraintLayout = itemView.findViewById<ConstraintLayout>(R.id.searchTab)
            // Each bind replaces the previous listener on the reused view, so repeated binds never
            // stack handlers.
            constraintLayout.setOnClickListener {
                val intent = Intent(context, ElasticSearchActivity::class.java)
                context.startActivity(intent)
                // Every OTT click event carries the same four keys; "NA" fills whichever key does
                // not apply to this click.
                val analyticsBundle = Bundle()
                analyticsBundle.putString("selection_name", "NA")
                analyticsBundle.putString("click_type", "Search")
                analyticsBundle.putString("section_clicked", "NA")
                analyticsBundle.putString("Platform", "NA")
                AnalyticsManager.logEvent(
                    "OTT" ,
                    analyticsBundle , false
                )
            }
        }
    }

    /**
     * Holder for seven view types that share item_ott_parent_recycler: a section title, a view-all
     * link and a child RecyclerView. Each bind method swaps the child adapter, title and listener
     * for its section. A holder can be reused for a different section, so any view property that
     * one bind sets and another leaves alone keeps its old value.
     */
    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder. onBindViewHolder gives it a new horizontal
         * LinearLayoutManager before calling any bind method here.
         */
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.ottChildRecycler)

        /**
         * getItemViewType returns USER_PALTFORM only when userPlatforms is non-null and non-empty,
         * so the grey background branch below is always taken for rows that reach this method.
         */
        fun bindUserPlatformItem(position: Int, ottHomePageResponse: OttHomeItem) {
            if (ottHomePageResponse.userPlatforms.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                    .setBackgroundResource(R.color.recycler_grey)
            }
            recyclerView.adapter = UserOttPlatformAdapter(context, ottHomePageResponse.userPlatforms)
            itemView.findViewById<TextView>(R.id.sectionTitleTv)
                .text = context.getString(R.string.your_platforms)
            // The platform view-all opens UserSpecificPlatformActivity with no extras and logs
            // section_clicked "users_platform".
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, UserSpecificPlatformActivity::class.java)
                context.startActivity(intent)
                val analyticsBundle = Bundle()
                analyticsBundle.putString("selection_name", "NA")
                analyticsBundle.putString("click_type", "View_All")
                analyticsBundle.putString("section_clicked", "users_platform")
                analyticsBundle.putString("Platform", "NA")
                AnalyticsManager.logEvent(
                    "OTT" ,
                    analyticsBundle , false
                )
            }
        }

        /**
         * Same layout steps as the platform section, filled from userMovies. The view-all passes
         * ott_genre_name "popularmovies" to UserSpecificMoviesActivity.
         */
        fun bindUserMoviesItem(position: Int, ottHomePageResponse: OttHomeItem) {
            if (ottHomePageResponse.userMovies.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                    .setBackgroundResource(R.color.recycler_grey)
            }
            // The third argument is false here and true for the popular-movies section further
            // down; these two values are the only difference in how the two sections build this
            // child adapter.
            recyclerView.adapter =
                UserOttPopularMoviesAdapter(context, ottHomePageResponse.userMovies, false)
            itemView.findViewById<TextView>(R.id.sectionTitleTv)
                .text = context.getString(R.string.movies_for_you)
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, UserSpecificMoviesActivity::class.java)
                intent.putExtra("ott_genre_name", "popularmovies")
                context.startActivity(intent)
                val analyticsBundle = Bundle()
                analyticsBundle.putString("selection_name", "NA")
                analyticsBundle.putString("click_type", "View_All")
                analyticsBundle.putString("section_clicked", "Movies for you")
                analyticsBundle.putString("Platform", "NA")
                AnalyticsManager.logEvent(
                    "OTT" ,
                    analyticsBundle , false
                )
            }
        }

        /**
         * Series counterpart of bindUserMoviesItem: filled from userSeries, titled series_for_you,
         * and its view-all sends "popularseries" to UserSpecificSeriesActivity.
         */
        fun bindUserSeriesItem(position: Int, ottHomePageResponse: OttHomeItem) {
            if (ottHomePageResponse.userSeries.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                    .setBackgroundResource(R.color.recycler_grey)
            }
            recyclerView.adapter =
                UserOttPopularSeriesAdapter(context, ottHomePageResponse.userSeries, false)
            itemView.findViewById<TextView>(R.id.sectionTitleTv)
                .text = context.getString(R.string.series_for_you)
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, UserSpecificSeriesActivity::class.java)
                intent.putExtra("ott_genre_name", "popularseries")
                context.startActivity(intent)
                val analyticsBundle = Bundle()
                analyticsBundle.putString("selection_name", "NA")
                analyticsBundle.putString("click_type", "View_All")
                analyticsBundle.putString("section_clicked", "TV Shows for you")
                analyticsBundle.putString("Platform", "NA")
                AnalyticsManager.logEvent(
                    "OTT" ,
                    analyticsBundle , false
                )
            }
        }

        /**
         * The background depends on userSeries, not platform. A row with non-empty userSeries
         * ranks earlier in getItemViewType and becomes USER_SERIES, so rows that reach this method
         * get the black background.
         */
        fun bindPlatformShowsItem(position: Int, ottHomePageResponse: OttHomeItem) {
            if (ottHomePageResponse.userSeries.isNotEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                    .setBackgroundResource(R.color.recycler_grey)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                    .setBackgroundResource(R.color.black)
            }
            recyclerView.adapter =
                OttPlatMovSeriesAdapter(context, ottHomePageResponse.platform, null)
            // The title is the popular_on string, a space, then the first platform's name.
            // Indexing platform[0] works because this type is chosen only when platform is
            // non-empty.
            itemView.findViewById<TextView>(R.id.sectionTitleTv)
                .text = context.getString(R.string.popular_on) + " " + (ottHomePageResponse.platform[0]).platformName
            // The view-all opens MoviesByGenreActivity in "platformX" mode and passes the first
            // platform's name and id. The same name is logged as the Platform analytics value.
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, MoviesByGenreActivity::class.java)
                intent.putExtra("ott_genre_name", "platformX")
                intent.putExtra("ott_platform_name", (ottHomePageResponse.platform[0]).platformName)
                intent.putExtra("ott_platform_id", (ottHomePageResponse.platform[0]).platformId)
                context.startActivity(intent)
                val analyticsBundle = Bundle()
                analyticsBundle.putString("selection_name", "NA")
                analyticsBundle.putString("click_type", "View_All")
                analyticsBundle.putString("section_clicked", "NA")
                analyticsBundle.putString("Platform", (ottHomePageResponse.platform[0]).platformName)
                AnalyticsManager.logEvent(
                    "OTT" ,
                    analyticsBundle , false
                )
            }
        }

        /**
         * Browse-by-platform section. It hides ottConstraintGroup2 and sets no view-all listener.
         */
        fun bindPlatformDataItem(position: Int, ottHomePageResponse: OttHomeItem) {
            recyclerView.adapter = OttHomePlatformAdapter(context, ottHomePageResponse.platforms)
            itemView.findViewById<TextView>(R.id.sectionTitleTv)
                .text = context.getString(R.string.browse_by_platform)
            itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.ottConstraintGroup2).visibility =
                View.GONE
        }

        /**
         * Popular movies from popularMovies. Its view-all opens MoviesByGenreActivity with
         * ott_genre_name "popularmovies".
         */
        fun bindPopularMoviesItem(position: Int, ottHomePageResponse: OttHomeItem) {
            recyclerView.adapter =
                OttPopularMoviesAdapter(context, ottHomePageResponse.popularMovies, true)
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text =
                context.getString(R.string.popular_movies)
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, MoviesByGenreActivity::class.java)
                intent.putExtra("ott_genre_name", "popularmovies")
                context.startActivity(intent)
                val analyticsBundle = Bundle()
                analyticsBundle.putString("selection_name", "NA")
                analyticsBundle.putString("click_type", "View_All")
                analyticsBundle.putString("section_clicked", "Popular movies")
                analyticsBundle.putString("Platform", "NA")
                AnalyticsManager.logEvent(
                    "OTT" ,
                    analyticsBundle , false
                )
            }
        }

        /**
         * Popular series from popularSeries. Its view-all opens SeriesByGenreActivity with
         * ott_genre_name "popularseries".
         */
        fun bindPopularSeriesItem(position: Int, ottHomePageResponse: OttHomeItem) {
            recyclerView.adapter =
                OttPopularSeriesAdapter(context, ottHomePageResponse.popularSeries, true)
            itemView.findViewById<TextView>(R.id.sectionTitleTv)
                .text = context.getString(R.string.popular_tv_series)
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, SeriesByGenreActivity::class.java)
                intent.putExtra("ott_genre_name", "popularseries")
                context.startActivity(intent)
                val analyticsBundle = Bundle()
                analyticsBundle.putString("selection_name", "NA")
                analyticsBundle.putString("click_type", "View_All")
                analyticsBundle.putString("section_clicked", "Popular TV Shows")
                analyticsBundle.putString("Platform", "NA")
                AnalyticsManager.logEvent(
                    "OTT" ,
                    analyticsBundle , false
                )
            }
        }
    }

    /**
     * Banner carousel: a ViewPager with a CircleIndicator that shows which page is selected.
     */
    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sliderView = itemView.findViewById<ViewPager>(R.id.sliderViewpager)
        val indicator = itemView.findViewById<CircleIndicator>(R.id.indicator)

        fun bindSliderViewPager(carouselResponse: java.util.ArrayList<Banner>,
                                currentBannerPosition:Int) {
            // A new SlidingOttAdapter is built on every bind. The indicator is attached after the
            // adapter is set, and the saved page is applied last, so that page index refers to the
            // new adapter's pages.
            sliderView.adapter= SlidingOttAdapter(context,carouselResponse)
            indicator.setViewPager(sliderView)
            // Restores the page saved on the row. For example, if the carousel was scrolled to
            // page 2 and scrolled off screen, rebinding opens it at page 2 again, not page 0.
            sliderView.currentItem=currentBannerPosition
        }
    }

    /**
     * Runs when RecyclerView sends a holder to its pool. The carousel's current page is written to
     * the first row of the list, so saving here and restoring in bindSliderViewPager match when
     * the carousel row sits at index 0.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if(holder is CarouselViewHolder){
            ottHomeResponse[0].currentBannerPosition = holder.sliderView.currentItem
        }
    }

    /**
     * Fallback holder for rows that match no section. Nothing is bound to it.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Login prompt: tapping the text opens LoginActivity. No analytics event is logged.
     */
    inner class LoginViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loginTab = itemView.findViewById<TextView>(R.id.login_tab_tv)

        fun bindItem() {
            loginTab.setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    /**
     * In-app rating prompt with a star bar and two actions, rate and rate later. Both actions end
     * by removing this row from the feed unless the Play review request fails.
     */
    inner class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ratingBar = itemView.findViewById<MaterialRatingBar>(R.id.rating_bar)

        fun bindItem() {
            // Decides by the value on the bar when tapped. For example, 4.0 or 4.5 goes to the
            // Play review flow, while 3.5 shows a thank-you toast and removes the row at once.
            itemView.findViewById<TextView>(R.id.rate).setOnClickListener {
                val rating = ratingBar.rating // Get the rating value as a Float
                if (rating >= 4) {
                    // Call your function when the user rates 4 stars or more
                    sendFirebaseEvent("ratingPopupShown", "true", rating)
                    startInAppReviewFlow(rating)
                } else {
                    // Do something if the rating is less than 4 stars
                    sendFirebaseEvent("ratingPopupShown", "false",rating)
                    Toast.makeText(context, "Thanks for the rating!", Toast.LENGTH_SHORT).show()
                    // Sets remove_session_rating to true before the row is removed; the rate-later
                    // action below stores the same flag.
                    sharedPrefUtil.putBoolean("remove_session_rating", true)
                    removeRatingDialog()
                }
            }

            // Rate later removes the row the same way a low rating does, but logs no analytics
            // event and shows no toast.
            itemView.findViewById<TextView>(R.id.rate_later).setOnClickListener {
                sharedPrefUtil.putBoolean("remove_session_rating", true)
                removeRatingDialog()
            }
        }
    }

    /**
     * The first argument becomes the bundle key and the second its value. For example,
     * ("ratingPopupShown", "true", 4.5f) logs {ratingPopupShown: "true", ratingPopupRated: "4.5"}
     * under the "Rating" event, with true as the third logEvent argument where OTT clicks pass
     * false.
     */
    private fun sendFirebaseEvent(ratingPopupStatus: String,ratingPopupShownStatus: String,rating: Float) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString(ratingPopupStatus, ratingPopupShownStatus)
        analyticsBundle.putString("ratingPopupRated", rating.toString())
        AnalyticsManager.logEvent("Rating", analyticsBundle , true)
    }

    /**
     * The !! throws NullPointerException if SpUtil.getInstance() returns null. The field is
     * reassigned on every holder creation.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        sharedPrefUtil = SpUtil.getInstance()!!
        val holder: RecyclerView.ViewHolder = when (viewType) {
            // Literal code used by getItemViewType for rows that carry a native ad.
            1 -> {
                val nativeAdView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.ad_unified_rectangle, viewGroup, false)
                UnifiedNativeAdViewHolder(nativeAdView)
            }

            RECOMMEND_LOGIN -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_login_tab, viewGroup, false)
                LoginViewHolder(view)
            }

            RATING_BAR -> {
                val dialogView = LayoutInflater.from(viewGroup.context).inflate(R.layout.inapp_rate_dialog, viewGroup, false)
                RatingViewHolder(dialogView)
            }

            SEARCH_TAB -> {
                val searchView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_bar, viewGroup, false)
                SearchViewHolder(searchView)
            }

            OTT_BANNER_CAROUSEL -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.ott_carousel_layout, viewGroup, false)
                CarouselViewHolder(view)
            }

            // These seven codes share one layout and one holder class; onBindViewHolder decides
            // which bind method fills it.
            USER_PALTFORM, USER_MOVIES, USER_SERIES, POPULAR_MOVIES, POPULAR_SERIES, OTT_PALTFORM_POPULAR_SHOWS, OTT_PLATFORM_DATA -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_ott_parent_recycler, viewGroup, false)
                PlatformViewHolder(view)
            }

            else -> {
                // Reached for EMPTY_VIEW_TYPE and for any code not listed above.
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_empty_view, viewGroup, false)
                EmptyViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Each row gets exactly one type, taken from the first check that matches: banners, nativeAd,
     * ratingBar, searchTab, loginTab, then the user lists and the catalogue lists in the order
     * written. For example, a row with both a nativeAd and popularMovies becomes type 1, and a row
     * with none of these fields becomes EMPTY_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val ottHomePageResponse = ottHomeResponse[position]
        var viewType: Int
        if (!ottHomePageResponse.banners.isNullOrEmpty()) {
            // Banners are checked before anything else and return at once, so a row that has
            // banners is always shown as a carousel, whatever else it holds.
            return OTT_BANNER_CAROUSEL
        }
        // native ad item
        if (ottHomePageResponse.nativeAd != null) {
            viewType = 1
        } else if (ottHomePageResponse.ratingBar) {
            // This check has side effects. Every call for the rating row records its position here
            // and in UpdateRateDialogRef, and onBindViewHolder calls this method too, so the
            // stored index is whatever the most recent lookup produced.
            pos = position

            // Read by removeRateDialog as the index to delete.
            UpdateRateDialogRef.ratestreaming = position
            viewType = RATING_BAR
        } else if (ottHomePageResponse.searchTab) {
            viewType = SEARCH_TAB
        } else if (ottHomePageResponse.loginTab) {
            viewType = RECOMMEND_LOGIN
        } else if (!ottHomePageResponse.userPlatforms.isNullOrEmpty()) {
            viewType = USER_PALTFORM
        } else if (!ottHomePageResponse.userMovies.isNullOrEmpty()) {
            viewType = USER_MOVIES
        } else if (!ottHomePageResponse.userSeries.isNullOrEmpty()) {
            viewType = USER_SERIES
        } else if (!ottHomePageResponse.platform.isNullOrEmpty()) {
            viewType = OTT_PALTFORM_POPULAR_SHOWS
        } else if (!ottHomePageResponse.platforms.isNullOrEmpty()) {
            viewType = OTT_PLATFORM_DATA
        } else if (!ottHomePageResponse.popularMovies.isNullOrEmpty()) {
            viewType = POPULAR_MOVIES
        } else if (!ottHomePageResponse.popularSeries.isNullOrEmpty()) {
            viewType = POPULAR_SERIES
        } else {
            viewType = EMPTY_VIEW_TYPE
        }
        return viewType
    }

    /**
     * One adapter row per list item. Ads, prompts and carousels are ordinary entries in the list,
     * not extra rows added here.
     */
    override fun getItemCount(): Int {
        return ottHomeResponse.size
    }

    /**
     * Computes the type again from the current list, which also refreshes the recorded rating
     * position. The whole body sits in a try block, so a failed cast or a bad index only prints a
     * stack trace and leaves the holder showing its previous content.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            val viewType = getItemViewType(position)
            if (viewType == 1) { // native ad item
                // Type 1 is returned only when nativeAd is non-null, so this cast gets a real
                // object.
                val item = ottHomeResponse[position].nativeAd as NativeAd
                populateNativeAdView(
                    item,
                    (viewHolder as UnifiedNativeAdViewHolder).adView
                )
                // Ad colours are read from preferences on every bind and applied after the ad
                // content is filled in.
                val colors = sharedPrefUtil.getString("native_ad_colors")
                updateNativeAdColor(viewHolder.adView, colors.toString())
            } else if (viewType == OTT_BANNER_CAROUSEL) {
                // Guards the index lookup below. The same guard repeats in each list-section
                // branch.
                if (position < ottHomeResponse.size) {
                    val item = ottHomeResponse[position]
                    (viewHolder as CarouselViewHolder).bindSliderViewPager(
                        item.banners as ArrayList<Banner>,
                        item.currentBannerPosition
                    )
                }
            } else if (viewType == RATING_BAR) {
                (viewHolder as RatingViewHolder).bindItem()
            } else if (viewType == SEARCH_TAB) {
                (viewHolder as SearchViewHolder).bindItem()
            } else if (viewType == RECOMMEND_LOGIN) {
                (viewHolder as LoginViewHolder).bindItem()
            } else if (viewType == USER_PALTFORM) {
                if (position < ottHomeResponse.size) {
                    val ottHomePageResponse = ottHomeResponse[position]
                    viewHolder as PlatformViewHolder
                    // A new horizontal, non-reversed LinearLayoutManager is attached on each bind,
                    // before the section's bind method installs the child adapter.
                    viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    viewHolder.bindUserPlatformItem(position, ottHomePageResponse)
                }
            } else if (viewType == USER_MOVIES) {
                if (position < ottHomeResponse.size) {
                    val ottHomePageResponse = ottHomeResponse[position]

                    viewHolder as PlatformViewHolder
                    viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    viewHolder.bindUserMoviesItem(position, ottHomePageResponse)
                }
            } else if (viewType == USER_SERIES) {
                if (position < ottHomeResponse.size) {
                    val ottHomePageResponse = ottHomeResponse[position]

                    viewHolder as PlatformViewHolder
                    viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    viewHolder.bindUserSeriesItem(position, ottHomePageResponse)
                }
            } else if (viewType == OTT_PALTFORM_POPULAR_SHOWS) {
                if (position < ottHomeResponse.size) {
                    val ottHomePageResponse = ottHomeResponse[position]
                    viewHolder as PlatformViewHolder
                    viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    viewHolder.bindPlatformShowsItem(position, ottHomePageResponse)
                }
            } else if (viewType == OTT_PLATFORM_DATA) {
                if (position < ottHomeResponse.size) {
                    val ottHomePageResponse = ottHomeResponse[position]
                    viewHolder as PlatformViewHolder
                    viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    viewHolder.bindPlatformDataItem(position, ottHomePageResponse)
                }
            } else if (viewType == POPULAR_MOVIES) {
                if (position < ottHomeResponse.size) {
                    val ottHomePageResponse = ottHomeResponse[position]
                    viewHolder as PlatformViewHolder
                    viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    viewHolder.bindPopularMoviesItem(position, ottHomePageResponse)
                }
            } else if (viewType == POPULAR_SERIES) {
                if (position < ottHomeResponse.size) {
                    val ottHomePageResponse = ottHomeResponse[position]
                    viewHolder as PlatformViewHolder
                    viewHolder.recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    viewHolder.bindPopularSeriesItem(position, ottHomePageResponse)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Two asynchronous steps. The first requests a ReviewInfo; if that fails, only an error toast
     * appears and the prompt row stays in place. If it succeeds, the review sheet is launched, and
     * when it closes the flags are saved, completion is logged, the row is removed and a toast is
     * shown. The Play review API does not report whether the user actually left a review, so these
     * steps run however the sheet was closed.
     */
    private fun startInAppReviewFlow(rating: Float) {
        manager = ReviewManagerFactory.create(context)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {

                reviewInfo = task.result
                // The ReviewInfo is passed straight from the request result to launchReviewFlow;
                // launching needs the Activity held in context.
                val flow: Task<Void?> = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener {
                    sharedPrefUtil.putBoolean("rating_submitted", true)
                    sharedPrefUtil.putBoolean("remove_session_rating", true)
                    sendFirebaseEvent("ratingPopupCompleted", "true",rating)
                    removeRatingDialog()
                    Toast.makeText(context, "Rating submitted successfully.", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(
                    context,
                    "Something went wrong. Please try again later.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun removeRatingDialog() {
        // The rating row is looked up by its flag at the moment of removal, so rows that moved
        // above it since its last bind do not matter. Nothing happens if it is already gone.
        val ratingIndex = ottHomeResponse.indexOfFirst { it.ratingBar }
        if (ratingIndex < 0) return
        ottHomeResponse.removeAt(ratingIndex)
        notifyItemRemoved(ratingIndex)
        // After the row is removed, any registered UpdateRateDialogRef listener is told through
        // rateDialogClicked(3).
        if (UpdateRateDialogRef.updateRateDialogRef != null) {
            UpdateRateDialogRef.updateRateDialogRef?.rateDialogClicked(3)
        }
    }

    /**
     * Public removal that deletes whichever row is at the index last stored in
     * UpdateRateDialogRef.ratestreaming by getItemViewType; it does not search for the ratingBar
     * flag. An index past the end of the list throws IndexOutOfBoundsException, which the catch
     * block prints.
     */
    fun removeRateDialog() {
        try {
            if (UpdateRateDialogRef.ratestreaming != null) {
                ottHomeResponse.removeAt(UpdateRateDialogRef.ratestreaming!!)
                notifyItemRemoved(UpdateRateDialogRef.ratestreaming!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks a section by position, not by row content: 0 is user platforms, 1 user movies, 2 user
     * series, 3 popular movies, 4 popular series, and any other position is the single-platform
     * section. For example, position 2 shows userSeries with the series_for_you title. The last
     * branch reads platform[0] and throws if platform is empty.
     */
    private fun showUserSpecificData(
        recyclerView:RecyclerView,
        itemView: View,
        position:Int,
        ottHomePageResponse:OttHomeItem
    ) {
        when (position) {
            0 -> {
                if (ottHomePageResponse.userPlatforms.isNotEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.recycler_grey)
                }
                recyclerView.adapter = UserOttPlatformAdapter(context, ottHomePageResponse.userPlatforms)
                itemView.findViewById<TextView>(R.id.sectionTitleTv)
                    .text = context.getString(R.string.your_platforms)
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, UserSpecificPlatformActivity::class.java)
                    context.startActivity(intent)
                }
            }

            1 -> {
                if (ottHomePageResponse.userMovies.isNotEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.recycler_grey)
                }
                recyclerView.adapter =
                    UserOttPopularMoviesAdapter(context, ottHomePageResponse.userMovies, false)
                itemView.findViewById<TextView>(R.id.sectionTitleTv)
                    .text = context.getString(R.string.movies_for_you)
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, UserSpecificMoviesActivity::class.java)
                    intent.putExtra("ott_genre_name", "popularmovies")
                    context.startActivity(intent)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("selection_name", "NA")
                    analyticsBundle.putString("click_type", "View_All")
                    // In this variant the user-movies view-all logs section_clicked "Popular
                    // movies", whereas bindUserMoviesItem logs "Movies for you" for the same
                    // action.
                    analyticsBundle.putString("section_clicked", "Popular movies")
                    analyticsBundle.putString("Platform", "NA")
                    AnalyticsManager.logEvent(
                        "OTT" ,
                        analyticsBundle , false
                    )
                }
            }

            2 -> {
                if (ottHomePageResponse.userSeries.isNotEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.recycler_grey)
                }
                recyclerView.adapter =
                    UserOttPopularSeriesAdapter(context, ottHomePageResponse.userSeries, false)
                itemView.findViewById<TextView>(R.id.sectionTitleTv)
                    .text = context.getString(R.string.series_for_you)
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, UserSpecificSeriesActivity::class.java)
                    intent.putExtra("ott_genre_name", "popularseries")
                    context.startActivity(intent)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("selection_name", "NA")
                    analyticsBundle.putString("click_type", "View_All")
                    analyticsBundle.putString("section_clicked", "Popular TV Shows")
                    analyticsBundle.putString("Platform", "NA")
                    AnalyticsManager.logEvent(
                        "OTT" ,
                        analyticsBundle , false
                    )
                }
            }

            3 -> {
                if (ottHomePageResponse.userSeries.isNotEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.recycler_grey)
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.black)
                }
                recyclerView.adapter =
                    OttPopularMoviesAdapter(context, ottHomePageResponse.popularMovies, true)
                itemView.findViewById<TextView>(R.id.sectionTitleTv).text =
                    context.getString(R.string.popular_movies)
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, MoviesByGenreActivity::class.java)
                    intent.putExtra("ott_genre_name", "popularmovies")
                    context.startActivity(intent)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("selection_name", "NA")
                    analyticsBundle.putString("click_type", "View_All")
                    analyticsBundle.putString("section_clicked", "Popular movies")
                    analyticsBundle.putString("Platform", "NA")
                    AnalyticsManager.logEvent(
                        "OTT" ,
                        analyticsBundle , false
                    )
                }
            }

            4 -> {
                if (ottHomePageResponse.userSeries.isNotEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.recycler_grey)
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.black)
                }
                recyclerView.adapter =
                    OttPopularSeriesAdapter(context, ottHomePageResponse.popularSeries, true)
                itemView.findViewById<TextView>(R.id.sectionTitleTv)
                    .text = context.getString(R.string.popular_tv_series)
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, SeriesByGenreActivity::class.java)
                    intent.putExtra("ott_genre_name", "popularseries")
                    context.startActivity(intent)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("selection_name", "NA")
                    analyticsBundle.putString("click_type", "View_All")
                    analyticsBundle.putString("section_clicked", "Popular TV Shows")
                    analyticsBundle.putString("Platform", "NA")
                    AnalyticsManager.logEvent(
                        "OTT" ,
                        analyticsBundle , false
                    )
                }
            }

            else -> {
                if (ottHomePageResponse.userSeries.isNotEmpty()) {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.recycler_grey)
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.parentLayout)
                        .setBackgroundResource(R.color.black)
                }
                recyclerView.adapter = OttPlatMovSeriesAdapter(context, ottHomePageResponse.platform, null)
                itemView.findViewById<TextView>(R.id.sectionTitleTv)
                    .text = context.getString(R.string.popular_on) + " " + (ottHomePageResponse.platform[0]).platformName
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, MoviesByGenreActivity::class.java)
                    intent.putExtra("ott_genre_name", "platformX")
                    intent.putExtra("ott_platform_name", (ottHomePageResponse.platform[0]).platformName)
                    intent.putExtra("ott_platform_id", (ottHomePageResponse.platform[0]).platformId)
                    context.startActivity(intent)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("selection_name", "NA")
                    analyticsBundle.putString("click_type", "View_All")
                    analyticsBundle.putString("section_clicked", "NA")
                    analyticsBundle.putString("Platform", (ottHomePageResponse.platform[0]).platformName)
                    AnalyticsManager.logEvent(
                        "OTT" ,
                        analyticsBundle , false
                    )
                }
            }
        }
    }

    /**
     * Position 0 always shows the platform grid. After that, the when checks moviesPosition before
     * seriesPosition and takes the first match. For example, with moviesPosition 3 and
     * seriesPosition 5, position 3 shows popular movies, 5 shows popular series, and 4 falls to
     * the single-platform branch. If moviesPosition is 0, the grid branch wins at that position.
     */
    private fun showDefaultData(
        recyclerView:RecyclerView,
        itemView: View,
        position:Int,
        ottHomePageResponse:OttHomeItem,
        moviesPosition:Int,
        seriesPosition:Int
    ) {
        when (position) {
            0 -> {
                recyclerView.adapter = OttHomePlatformAdapter(context, ottHomePageResponse.platforms)
                itemView.findViewById<TextView>(R.id.sectionTitleTv)
                    .text = context.getString(R.string.browse_by_platform)
                itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.ottConstraintGroup2).visibility =
                    View.GONE
            }

            moviesPosition -> {
                recyclerView.adapter =
                    OttPopularMoviesAdapter(context, ottHomePageResponse.popularMovies, true)
                itemView.findViewById<TextView>(R.id.sectionTitleTv).text =
                    context.getString(R.string.popular_movies)
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, MoviesByGenreActivity::class.java)
                    intent.putExtra("ott_genre_name", "popularmovies")
                    context.startActivity(intent)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("selection_name", "NA")
                    analyticsBundle.putString("click_type", "View_All")
                    analyticsBundle.putString("section_clicked", "Popular movies")
                    analyticsBundle.putString("Platform", "NA")
                    AnalyticsManager.logEvent(
                        "OTT" ,
                        analyticsBundle , false
                    )
                }
            }

            seriesPosition -> {
                recyclerView.adapter =
                    OttPopularSeriesAdapter(context, ottHomePageResponse.popularSeries, true)
                itemView.findViewById<TextView>(R.id.sectionTitleTv)
                    .text = context.getString(R.string.popular_tv_series)
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, SeriesByGenreActivity::class.java)
                    intent.putExtra("ott_genre_name", "popularseries")
                    context.startActivity(intent)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("selection_name", "NA")
                    analyticsBundle.putString("click_type", "View_All")
                    analyticsBundle.putString("section_clicked", "Popular TV Shows")
                    analyticsBundle.putString("Platform", "NA")
                    AnalyticsManager.logEvent(
                        "OTT" ,
                        analyticsBundle , false
                    )
                }
            }

            else -> {
                // The fallback branch indexes platform[0] for the title, intent extras and
                // analytics, so it needs a non-empty platform list.
                recyclerView.adapter = OttPlatMovSeriesAdapter(context, ottHomePageResponse.platform, null)
                itemView.findViewById<TextView>(R.id.sectionTitleTv)
                    .text = context.getString(R.string.popular_on) + " " + (ottHomePageResponse.platform[0]).platformName
                itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                    val intent = Intent(context, MoviesByGenreActivity::class.java)
                    intent.putExtra("ott_genre_name", "platformX")
                    intent.putExtra("ott_platform_name", (ottHomePageResponse.platform[0]).platformName)
                    intent.putExtra("ott_platform_id", (ottHomePageResponse.platform[0]).platformId)
                    context.startActivity(intent)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("selection_name", "NA")
                    analyticsBundle.putString("click_type", "View_All")
                    analyticsBundle.putString("section_clicked", "NA")
                    analyticsBundle.putString("Platform", (ottHomePageResponse.platform[0]).platformName)
                    AnalyticsManager.logEvent(
                        "OTT" ,
                        analyticsBundle , false
                    )
                }
            }
        }
    }

    /**
     * Populates a [NativeAdView] object with data from a given
     * [NativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // The casts assume the asset views registered in UnifiedNativeAdViewHolder have these
        // exact widget types. A mismatch throws, the catch prints it, and setNativeAd is then
        // skipped for this ad.
        try {
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            val icon = nativeAd.icon
            // A missing icon or advertiser is hidden with INVISIBLE, not GONE, so the space it
            // takes in the ad layout stays the same from one ad to the next.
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

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared as a nested class, not an inner one, because it uses no adapter state. The asset
     * views must be registered on the NativeAdView before populateNativeAdView fills them and
     * calls setNativeAd.
     */
    class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * If the inflated layout has no view with this id, findViewById returns null and the cast
         * to NativeAdView throws while the holder is being built.
         */
        val adView: NativeAdView =
            view.findViewById<View>(com.calvetec.newsfeedsdk.R.id.ad_view) as NativeAdView

        /**
         * Registering each asset view tells the NativeAdView which child shows the headline, body,
         * action button, icon and advertiser. populateNativeAdView later reads these same
         * references back.
         */
        init {
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView =
                adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)
            adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)
            adView.advertiserView =
                adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser)
        }
    }
}
