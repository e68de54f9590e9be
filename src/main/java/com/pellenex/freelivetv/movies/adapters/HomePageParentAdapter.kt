/*
 * Turns a list of HomieItem entries into a mixed home feed: banner carousel, horizontal content
 * rows, a news post card, native ads, a rating prompt, a social follow card and an animated card.
 * getItemViewType picks a row type from whichever field of the item is filled, checked in a fixed
 * order. onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the item to
 * the holder for that type. Shared state links the parts: the carousel page is stored on the first
 * item, and the rating row's position is kept in pos and UpdateRateDialogRef.rateHome so the row
 * can later be removed from homeResponse.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.Music.CategoryPlaylistsAdapter
import com.pellenex.freelivetv.movies.adapters.Music.TopCategoryAdapter
import com.pellenex.freelivetv.movies.adapters.games.XGameStreamAdapter
import com.pellenex.freelivetv.movies.adapters.ott.OttMovSerHorizontalAdapter
import com.pellenex.freelivetv.movies.adapters.ott.UserOttPlatformAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.helpers.TimeAgo
import com.pellenex.freelivetv.movies.helpers.Utils
import com.pellenex.freelivetv.movies.interfaces.LaunchNewsFeedListener
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.game.gamesScreen.ParticularGameStream
import com.pellenex.freelivetv.movies.models.homie.HomieItem
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.models.music.Playlists
import com.pellenex.freelivetv.movies.models.newmoviserresponse.SeriesModel
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import com.pellenex.freelivetv.movies.models.ottuserspecific.UserPlatform
import com.pellenex.freelivetv.movies.ui.categories.CategoriesActivity
import com.pellenex.freelivetv.movies.ui.gameStream.ViewAllSpecificGamesActivity
import com.pellenex.freelivetv.movies.ui.popularmovies.PopularMoviesActivity
import com.pellenex.freelivetv.movies.ui.popularseries.PopularSeriesActivity
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.userspecific.UserOttMovSerActivity
import com.pellenex.freelivetv.movies.ui.userspecific.UserSpecificPlatformActivity
import com.pellenex.freelivetv.movies.utills.UpdateRateDialogRef
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor

import me.relex.circleindicator.CircleIndicator
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The sections are cast to ArrayList while binding, and this suppression silences the
 * unchecked-cast warnings those casts raise.
 */
@Suppress("UNCHECKED_CAST")
class HomePageParentAdapter(
    var context: Activity,
    var homeResponse: ArrayList<HomieItem>,
    var screenName: String = "Movies",
    var launchNewsFeedListener: LaunchNewsFeedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Log tag used by the follow card and the animated card.
     */
    val TAG = "HomePageParentAdapter"
    /**
     * Fallback type returned by getItemViewType when no field of an item is filled;
     * onCreateViewHolder has no branch for it, so it gets the empty layout, and onBindViewHolder
     * binds nothing.
     */
    val MENU_ITEM_VIEW_TYPE = 15
    val MENU_ITEM_CAROUSEL = 0
    /**
     * The view type ids below are the values getItemViewType returns and both when blocks match
     * on; they only need to be distinct from one another.
     */
    val MOVIES_VIEW = 1
    val SERIES_VIEW = 2
    val MUSIC_CATEGORIES_VIEW = 3
    val MUSIC_PLAYLIST_VIEW = 4
    val POPULAR_NEWS_PUBLISHER = 5
    val LIVE_NEWS_CHANNELS = 6
    val LATEST_NEWS = 7
    val UNIFIED_NATIVE_AD_VIEW_TYPE = 8
    val OTT_PLATFORMS = 9
    val GAMES = 10
    val OTT = 11
    val RATING_BAR = 12
    val INSTA_TAB = 13
    val CRICKET_FEED_CARD = 14
    /**
     * Set in onCreateViewHolder, which always runs before any bind, so onBindViewHolder and the
     * rating holder can read it; the !! throws if SpUtil has no instance yet.
     */
    lateinit var sharedPrefUtil: SpUtil

    /**
     * Each view type maps to one layout and holder class; nine list-style section types share one
     * layout with a child RecyclerView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        sharedPrefUtil = SpUtil.getInstance()!!
        return when (viewType) {
            MENU_ITEM_CAROUSEL -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.carousel_layout, viewGroup, false)
                CarouselViewHolder(view)
            }
            RATING_BAR -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.inapp_rate_dialog, viewGroup, false)
                RatingViewHolder(view)
            }
            CRICKET_FEED_CARD -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.cricket_feed_card_layout, viewGroup, false)
                CricketFeedViewHolder(view)
            }
            INSTA_TAB -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.tv_lens_insta_card, viewGroup, false)
                InstaViewHolder(view)
            }
            // These types differ only in what PlatformViewHolder binds into the shared child list.
            MOVIES_VIEW, SERIES_VIEW, MUSIC_CATEGORIES_VIEW, MUSIC_PLAYLIST_VIEW,
            POPULAR_NEWS_PUBLISHER, LIVE_NEWS_CHANNELS, OTT, OTT_PLATFORMS, GAMES -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_moives_parent_recycler, viewGroup, false)
                PlatformViewHolder(view)
            }
            LATEST_NEWS -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_latest_news, viewGroup, false)
                PostsViewHolder(view)
            }
            UNIFIED_NATIVE_AD_VIEW_TYPE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.ad_unified_rectangle, viewGroup, false)
                UnifiedNativeAdViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_empty_view, viewGroup, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return homeResponse.size
    }

    /**
     * Saves the carousel's current page before its holder is reused, so a later bind can restore
     * the page instead of starting from the first banner.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CarouselViewHolder) {
            // The page is stored on the first item whatever position the holder was bound to, so
            // the carousel item is expected at index 0.
            homeResponse[0].currentBannerPosition = holder.sliderView.currentItem
        }
    }

    /**
     * The first matching check wins. An item with both movies and series filled shows as
     * MOVIES_VIEW, and a native ad hides any sections next to it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = homeResponse[position]
        return when {
            item.homeBanners.isNotEmpty() -> MENU_ITEM_CAROUSEL
            item.nativeAd != null -> UNIFIED_NATIVE_AD_VIEW_TYPE
            item.game.isNotEmpty() -> GAMES
            item.movies.isNotEmpty() -> MOVIES_VIEW
            // A side effect runs here: the rating row's position is written to pos and to the
            // shared UpdateRateDialogRef.rateHome. For example, a rating item at position 3 sets
            // both to 3, and the later removal methods use that index.
            item.ratingBar -> {
                pos=position
                UpdateRateDialogRef.rateHome = position
                RATING_BAR
            }
            item.cricketCard.isNotEmpty() -> CRICKET_FEED_CARD
            item.instaTab -> INSTA_TAB
            item.series.isNotEmpty() -> SERIES_VIEW
            item.musicCategories.isNotEmpty() -> MUSIC_CATEGORIES_VIEW
            // The playlist name used by bindMusicPlaylistItem comes from element 0, and this check
            // keeps that list non-empty.
            item.musicPlaylists.playlists.isNotEmpty() -> MUSIC_PLAYLIST_VIEW
            item.publishers.isNotEmpty() -> POPULAR_NEWS_PUBLISHER
            item.liveChannels.isNotEmpty() -> LIVE_NEWS_CHANNELS
            item.ottPlatforms.isNotEmpty() -> OTT_PLATFORMS
            item.ott.isNotEmpty() -> OTT
            // Latest news is the only type chosen by a non-null check rather than a non-empty
            // check, and it is checked last of the filled types.
            item.latestNews != null -> LATEST_NEWS
            else -> MENU_ITEM_VIEW_TYPE
        }
    }

    /**
     * The ad's asset views were registered in UnifiedNativeAdViewHolder's init, so here they only
     * get the ad's text and images. setNativeAd is called after the assets are filled, which
     * registers the ad with the view.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        try {
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction
            // A missing icon or advertiser uses INVISIBLE rather than GONE, so the layout keeps
            // its space and the other assets stay where they are.
            val icon: NativeAd.Image? = nativeAd.icon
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
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The view type is computed again from the item, so the cast for each branch matches the
     * holder onCreateViewHolder built for that same type. A failed cast or empty list is caught at
     * the end and leaves the row unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            val viewType = getItemViewType(position)
            when (viewType) {
                MENU_ITEM_CAROUSEL -> {
                    val carouselViewHolder = viewHolder as CarouselViewHolder
                    val carouselResponse = homeResponse[position]
                    carouselViewHolder.bindSliderViewPager(carouselResponse)
                }
                // Each section branch gives its child list a new horizontal layout manager before
                // setting the adapter, so recycled holders always scroll sideways.
                MOVIES_VIEW -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    viewHolder.bindMovieItem(homeResponse[position])
                }
                OTT -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    // The field is cast to ArrayList because the holder methods take ArrayList; a
                    // different list type would throw and be caught below.
                    viewHolder.bindOttItem(homeResponse[position].ott as ArrayList)
                }
                RATING_BAR -> {
                    (viewHolder as RatingViewHolder).bindItem()
                }
                CRICKET_FEED_CARD -> {
                    (viewHolder as CricketFeedViewHolder).bindItem(homeResponse[position])
                }
                INSTA_TAB -> {
                    (viewHolder as InstaViewHolder).bindItem()
                }
                GAMES -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    viewHolder.bindGamesItem(homeResponse[position].game as ArrayList)
                }
                OTT_PLATFORMS -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    viewHolder.bindOttPlatformsItem(homeResponse[position].ottPlatforms as ArrayList)
                }
                SERIES_VIEW -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    viewHolder.bindSeriesItem(homeResponse[position].series as ArrayList)
                }
                MUSIC_CATEGORIES_VIEW -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    viewHolder.bindMusicCategoryItem(homeResponse[position].musicCategories as ArrayList)
                }
                MUSIC_PLAYLIST_VIEW -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    viewHolder.bindMusicPlaylistItem(homeResponse[position].musicPlaylists.playlists as ArrayList)
                }
                POPULAR_NEWS_PUBLISHER -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    viewHolder.bindPublisherItem(homeResponse[position].publishers as ArrayList)
                }
                LIVE_NEWS_CHANNELS -> {
                    (viewHolder as PlatformViewHolder).recyclerView.layoutManager = LinearLayoutManager(
                        viewHolder.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    viewHolder.bindLiveNewsItem(homeResponse[position].liveChannels as ArrayList)
                }
                LATEST_NEWS -> {
                    val postsViewHolder = viewHolder as PostsViewHolder
                    // The cast to the non-null Posts holds because LATEST_NEWS is only chosen when
                    // latestNews is not null.
                    val latestNews = homeResponse[position].latestNews as Posts
                    postsViewHolder.bindItem(latestNews, position)
                }
                UNIFIED_NATIVE_AD_VIEW_TYPE -> {
                    val nativeAd = homeResponse[position].nativeAd as NativeAd
                    populateNativeAdView(nativeAd, (viewHolder as UnifiedNativeAdViewHolder).adView)
                    // The stored colour value is read each time an ad is bound, so a change in
                    // preferences shows on the next bind.
                    val adReviewColor = sharedPrefUtil.getString("native_ad_colors")
                    viewHolder.adView.updateNativeAdColor(adReviewColor.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared holder for every horizontal section. Each bind method sets the section title and a
     * child adapter, and most also set the view-all click, which logs an analytics event and opens
     * a full-screen list.
     */
    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Child list inside the section layout. Its layout manager is set by onBindViewHolder
         * before any bind method here runs.
         */
        val recyclerView: RecyclerView = itemView.findViewById(R.id.ottChildRecycler) as RecyclerView

        fun bindMovieItem(movieHomePageResponse: HomieItem) {
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.popular_movies)
            recyclerView.adapter = MoviesAdapter(context, movieHomePageResponse.movies as ArrayList, "Home")
            // The listener is replaced on every bind, so a recycled holder never keeps a click
            // action from an earlier section type.
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val bundle = Bundle().apply {
                    putString("selection_name", "Popular movies")
                    putString("click_type", "View_All")
                    putString("section_clicked", "NA")
                    putString("Platform", "NA")
                }
                // Every view-all event uses the same four keys, with "NA" for keys that do not
                // apply to the click.
                AnalyticsManager.logEvent("Home", bundle, false)
                context.startActivity(Intent(context, PopularMoviesActivity::class.java))
            }
        }

        fun bindSeriesItem(seriesHomePageResponse: ArrayList<SeriesModel>) {
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.popular_tv_series)
            recyclerView.adapter = TvShowsAdapter(context, seriesHomePageResponse, "Home")
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val bundle = Bundle().apply {
                    putString("selection_name", "Popular TV Shows")
                    putString("click_type", "View_All")
                    putString("section_clicked", "NA")
                    putString("Platform", "NA")
                }
                AnalyticsManager.logEvent("Home", bundle, false)
                context.startActivity(Intent(context, PopularSeriesActivity::class.java))
            }
        }

        fun bindMusicCategoryItem(musicCategory: ArrayList<MusicCategory>) {
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.music)
            recyclerView.adapter = TopCategoryAdapter(context, musicCategory, "Home")
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val bundle = Bundle().apply {
                    putString("selection_name", "Music")
                    putString("click_type", "View_All")
                    putString("section_clicked", "NA")
                    putString("Platform", "NA")
                }
                AnalyticsManager.logEvent("Home", bundle, false)
                context.startActivity(Intent(context, CategoriesActivity::class.java))
            }
        }

        /**
         * The title comes from the first playlist; getItemViewType only picks this type when the
         * list is non-empty, so index 0 exists.
         */
        fun bindMusicPlaylistItem(musicPlaylists: ArrayList<Playlists>) {
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = musicPlaylists[0].playlist_name
            recyclerView.adapter = CategoryPlaylistsAdapter(context, musicPlaylists, "Home")
            val utils = Utils()
            // The view-all label is passed to Utils.changeLayoutParams with 0 and 0, and no click
            // listener is set, so this section has no view-all action here.
            utils.changeLayoutParams(itemView.findViewById<TextView>(R.id.ottPlatformViewAll), 0, 0)

        }

        /**
         * Like the playlist row, publishers and live channels set only a title and child adapter,
         * with the view-all label sized to 0 and 0.
         */
        fun bindPublisherItem(newsPubs: ArrayList<Publisher>) {
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.popular_news_channels)
            recyclerView.adapter = PublisherAdapter(context, newsPubs, "Home")
            val utils = Utils()
            utils.changeLayoutParams(itemView.findViewById<TextView>(R.id.ottPlatformViewAll), 0, 0)
        }

        fun bindLiveNewsItem(liveChannels: ArrayList<LiveChannel>) {
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.live_news_channels)
            recyclerView.adapter = LiveChannelsAdapter(context, liveChannels, "Home")
            val utils = Utils()
            utils.changeLayoutParams(itemView.findViewById<TextView>(R.id.ottPlatformViewAll), 0, 0)
        }

        /**
         * The title is set twice, and the for_you string written after the adapter is the one that
         * shows.
         */
        fun bindOttItem(arrayList: ArrayList<OttMovSeriesItem>) {
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.ott)
            recyclerView.adapter = OttMovSerHorizontalAdapter(context, arrayList, false)
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.for_you)
            // Here the activity starts before the event is logged; the order does not change what
            // is logged.
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                context.startActivity(Intent(context, UserOttMovSerActivity::class.java))
                val bundle = Bundle().apply {
                    putString("selection_name", "NA")
                    putString("click_type", "View_All")
                    putString("section_clicked", "Movies for you")
                    putString("Platform", "NA")
                }
                AnalyticsManager.logEvent("OTT", bundle, false)
            }
        }

        /**
         * The view-all click sends the key and name of the first game stream as extras, so the
         * full list opens for that game; GAMES is only chosen when the list is non-empty.
         */
        fun bindGamesItem(arrayList: ArrayList<ParticularGameStream>) {
            recyclerView.adapter = XGameStreamAdapter(context, arrayList)
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.popular_gaming_stream)
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, ViewAllSpecificGamesActivity::class.java)
                intent.putExtra("game_key_id", arrayList[0].keyId)
                intent.putExtra("game_name", arrayList[0].gameName)
                context.startActivity(intent)
                val bundle = Bundle().apply {
                    putString("selection_name", "NA")
                    putString("click_type", "View_All")
                    putString("section_clicked", "Games")
                    putString("Platform", "NA")
                }
                AnalyticsManager.logEvent("Games", bundle, false)
            }
        }

        /**
         * The view-all for the user's platforms opens its screen without extras and logs the click
         * under the OTT event.
         */
        fun bindOttPlatformsItem(arrayList: ArrayList<UserPlatform>) {
            recyclerView.adapter = UserOttPlatformAdapter(context, arrayList)
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.your_platforms)
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, UserSpecificPlatformActivity::class.java)
                context.startActivity(intent)
                val bundle = Bundle().apply {
                    putString("selection_name", "NA")
                    putString("click_type", "View_All")
                    putString("section_clicked", "users_platform")
                    putString("Platform", "NA")
                }
                AnalyticsManager.logEvent("OTT", bundle, false)
            }
        }
    }

    /**
     * Holds the banner pager and its dot indicator for the first row.
     */
    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sliderView: ViewPager = itemView.findViewById(R.id.sliderViewpager)
        val indicator: CircleIndicator = itemView.findViewById(R.id.indicator)

        /**
         * The adapter must be set before setViewPager, since the indicator reads the page count
         * from the pager's adapter. The saved page is applied last; for example, a value of 2
         * stored by onViewRecycled reopens the carousel on its third banner.
         */
        fun bindSliderViewPager(carouselResponse: HomieItem) {
            sliderView.adapter =
                SlidingMovSerGameAdapter(context, carouselResponse.homeBanners, "Movies")
            indicator.setViewPager(sliderView)
            sliderView.currentItem = carouselResponse.currentBannerPosition
        }
    }

    /**
     * Shows one news post with caption, relative time, publisher and thumbnail. A click opens its
     * detail screen with the post fields as extras.
     */
    inner class PostsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(post: Posts, pos: Int) {
            // DiskCacheStrategy.ALL keeps both the source and the resized thumbnail on disk, so
            // rebinding the same post does not download it again.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<TextView>(R.id.latestNewsCaption).text = post.postContent.caption
            itemView.findViewById<TextView>(R.id.latestNewsTimestamp).text = TimeAgo().covertTimeToText(post.postDate)
            itemView.findViewById<TextView>(R.id.latestNewsPublisher).text = post.publisherName
            try {
                // Glide will not start a request bound to a finishing activity, so in that case
                // the request is tied to the application context instead.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(post.postContent.thumbnail)
                        .apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                } else {
                    Glide.with(context)
                        .load(post.postContent.thumbnail)
                        .apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                }
            } catch (e: Exception) {
            }
            // The click logs the caption and platform before opening the detail screen with the
            // same values.
            itemView.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("selection_name", post.postContent.caption)
                    putString("click_type", "Title")
                    putString("section_clicked", "Latest News Videos")
                    putString("Platform", post.platform)
                }
                AnalyticsManager.logEvent("Home", bundle, false)
                val intent = Intent(context, PostDetailsActivityNew::class.java)
                intent.putExtra("post_id", post.keyId)
                intent.putExtra("post_caption", post.postContent.caption)
                intent.putExtra("post_platform", post.platform)
                intent.putExtra("post_thumbnail_url", post.postContent.thumbnail)
                // The first category is passed, or none when categoryJSON is empty.
                intent.putExtra("post_category", post.categoryJSON.firstOrNull())
                context.startActivity(intent)
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Declared without inner, so this holder keeps no reference to the adapter. Its init registers
     * each asset view on the NativeAdView once per holder, and populateNativeAdView then only
     * needs to fill them.
     */
    class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adView: NativeAdView = view.findViewById<View>(com.calvetec.newsfeedsdk.R.id.ad_view) as NativeAdView

        init {
            // The asset views must be registered before setNativeAd, since the ad view uses them
            // for click handling; the call-to-action and advertiser views are read with R classes
            // from other packages.
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)
            adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)
            adView.advertiserView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser)
        }
    }

    /**
     * Shows the in-app rating prompt. The chosen star value decides between the store review flow
     * and a local thank-you.
     */
    inner class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ratingBar: MaterialRatingBar = itemView.findViewById(R.id.rating_bar)

        fun bindItem() {
            // A rating of 4 or more, for example 4.5, starts the store review flow and the row
            // stays until that flow completes. A lower rating, for example 3.5, shows a toast,
            // sets the session flag and removes the row at once.
            itemView.findViewById<TextView>(R.id.rate).setOnClickListener {
                val rating = ratingBar.rating
                if (rating >= 4) {
                    sendFirebaseEvent("ratingPopupShown", "true", rating)
                    startInAppReviewFlow(rating)
                } else {
                    sendFirebaseEvent("ratingPopupShown", "false", rating)
                    Toast.makeText(context, "Thanks for the rating!", Toast.LENGTH_SHORT).show()
                    sharedPrefUtil.putBoolean("remove_session_rating", true)
                    removeRatingDialog()
                }
            }
            // Rate later only sets the session flag and removes the row, and logs no analytics
            // event.
            itemView.findViewById<TextView>(R.id.rate_later).setOnClickListener {
                sharedPrefUtil.putBoolean("remove_session_rating", true)
                removeRatingDialog()
            }
        }
    }

    /**
     * Both are set again on every review attempt, so they are only read inside the callbacks of
     * startInAppReviewFlow.
     */
    private lateinit var manager: ReviewManager
    private lateinit var reviewInfo: ReviewInfo

    /**
     * The review API is used in two steps: requestReviewFlow returns a ReviewInfo, and
     * launchReviewFlow shows the sheet with it. Its completion does not report whether a review
     * was written, so the flags, event and removal below run whenever the sheet finishes.
     */
    private fun startInAppReviewFlow(rating: Float) {
        manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // The callback parameter shadows the outer request, so the code inside reads the finished
        // task's own result.
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // Got the ReviewInfo object
                reviewInfo = request.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener {
                    sharedPrefUtil.putBoolean("rating_submitted", true)
                    sharedPrefUtil.putBoolean("remove_session_rating", true)
                    sendFirebaseEvent("ratingPopupCompleted", "true", rating)
                    removeRatingDialog()
                    Toast.makeText(context, "Rating submitted successfully.", Toast.LENGTH_SHORT).show()
                }
            } else {
                // There was some problem
                Toast.makeText(context, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The first argument becomes the bundle key, so a call with ratingPopupShown, true and 4.5
     * gives a bundle with ratingPopupShown set to true and ratingPopupRated set to 4.5, logged
     * under Rating.
     */
    private fun sendFirebaseEvent(ratingPopupStatus: String, status: String, rating: Float) {
        val bundle = Bundle().apply {
            putString(ratingPopupStatus, status)
            putString("ratingPopupRated", rating.toString())
        }
        AnalyticsManager.logEvent("Rating", bundle, true)
    }

    /**
     * Position of the rating row, updated by getItemViewType whenever that row's type is computed.
     * It starts at 1 until that happens.
     */
    var pos=1
    /**
     * Removes the row only when pos is still in range and still holds a rating item. For example,
     * after other rows are removed pos may point past the end or at another item, and then nothing
     * is removed.
     */
    private fun removeRatingDialog() {
        if (pos !in homeResponse.indices || !homeResponse[pos].ratingBar) return
        homeResponse.removeAt(pos)
        notifyItemRemoved(pos)
        // After removal the shared listener is told through rateDialogClicked with 0.
        if(UpdateRateDialogRef.updateRateDialogRef!= null){
            UpdateRateDialogRef.updateRateDialogRef?.rateDialogClicked(0)
        }
    }
    /**
     * Removal driven from outside this adapter, using the index that getItemViewType stored in
     * UpdateRateDialogRef.rateHome. An index out of range is caught and printed.
     */
    fun removeRateDialog(){
        try{
            if(UpdateRateDialogRef.rateHome != null){
                homeResponse.removeAt(UpdateRateDialogRef.rateHome!!)
                notifyItemRemoved(UpdateRateDialogRef.rateHome!!)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The follow button first targets the installed app by package name.
     */
    inner class InstaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem() {
            itemView.findViewById<TextView>(R.id.follow).setOnClickListener {
                try {
                    val uri = Uri.parse("https://www.instagram.com/example_app")
                    val likeIng = Intent(Intent.ACTION_VIEW, uri)

                    likeIng.setPackage("com.instagram.android")

                    context.startActivity(likeIng)
                } catch (e: ActivityNotFoundException) {
                    Log.d(TAG, "setupNavView: "+e.localizedMessage)
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/example_app/")
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows the item's cricketCard value as an animated GIF, with a placeholder while it loads.
     */
    inner class CricketFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.cricket_feed_image_container)

        fun bindItem(item: HomieItem) {
            Log.d(TAG, "bindItem: url item "+item.cricketCard)
            val options: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // asGif makes Glide decode the source as an animation; a source that is not a GIF
            // fails to load and leaves the placeholder.
            Glide.with(context).asGif().load(item.cricketCard).placeholder(R.drawable.cricket_feed_placeholder).apply(options).into(imageView)
            // The image view is looked up again by the same id as imageView. Its click is handed
            // to the listener given to the adapter, which opens the news feed tab.
            itemView.findViewById<ImageView>(R.id.cricket_feed_image_container).setOnClickListener{
                launchNewsFeedListener.launchNewsFeedTab()
            }
        }
    }
}
