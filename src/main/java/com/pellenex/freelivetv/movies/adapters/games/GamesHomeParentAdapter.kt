/*
 * Turns a list of game home sections into RecyclerView rows: native ads, a banner carousel, and
 * horizontal rows of games, latest streams or streams of one game. getItemViewType picks a row
 * type from each item's contents, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the item's list to a child adapter through the holder's bind method.
 * Banner data and the saved carousel page always come from the first list item; onViewRecycled
 * writes the page back there so a rebound carousel reopens on the same banner. View All links open
 * list activities and log an analytics event.
 */
package com.pellenex.freelivetv.movies.adapters.games

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GameBanner
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GamesResponseItem
import com.pellenex.freelivetv.movies.models.game.gamesScreen.ParticularGameStream
import com.pellenex.freelivetv.movies.ui.gameStream.ViewAllLatestGamesActivity
import com.pellenex.freelivetv.movies.ui.gameStream.ViewAllSpecificGamesActivity
import com.pellenex.freelivetv.movies.utills.updateNativeAdColor
import me.relex.circleindicator.CircleIndicator

class GamesHomeParentAdapter(
    var context: Activity,
    var gameHomeResponse: ArrayList<GamesResponseItem>,
    var screenName: String = "Movies"
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = "MoviesHomeParentAdapter"
    /**
     * Row types 10 to 14 never collide with the value 1 that getItemViewType returns for ad rows.
     */
    private val GAME_BANNERS_VIEW_TYPE = 10
    private val GAMES_PAGE_VIEW_TYPE = 11
    private val LATEST_STREAMS_VIEW_TYPE = 12
    private val GAME_X_STREAM_VIEW_TYPE = 13
    private val EMPTY_VIEW_TYPE = 14
    /**
     * Set on every onCreateViewHolder call and read only when binding an ad row; RecyclerView
     * creates a holder before binding it, so it is set by then.
     */
    lateinit var sharedPrefUtil: SpUtil
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val holder: RecyclerView.ViewHolder
        // Fails with a NullPointerException if SpUtil has no instance yet.
        sharedPrefUtil = SpUtil.getInstance()!!

        // view type 1 is a native ad row
        if (viewType == 1) {
            view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.ad_unified_rectangle, viewGroup, false)
            holder = UnifiedNativeAdViewHolder(view)
        } else if (viewType == GAME_BANNERS_VIEW_TYPE) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.carousel_game_layout, viewGroup, false)
            holder = CarouselViewHolder(view)
        } else if (viewType == GAMES_PAGE_VIEW_TYPE) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_game_parent_recycler, viewGroup, false)
            holder = PlatformViewHolder(view)
        } else {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_moives_parent_recycler, viewGroup, false)
            holder = PlatformViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return gameHomeResponse.size
    }

    /**
     * A native ad wins over any lists; otherwise the first non-empty list decides, in the order
     * banners, game page, latest streams, one-game streams. For example, an item with no ad, empty
     * banners and game page, but both latestStreams and particularGameStream filled, returns 12,
     * so its game streams are never shown.
     */
    override fun getItemViewType(position: Int): Int {
        val value: Int
        val mappedModel = gameHomeResponse[position]
        value = if (mappedModel.nativeAd == null) {
            if (mappedModel.gameBanners.isNotEmpty()) {
                GAME_BANNERS_VIEW_TYPE
            } else if (mappedModel.gamePage.isNotEmpty()) {
                GAMES_PAGE_VIEW_TYPE
            } else if (mappedModel.latestStreams.isNotEmpty()) {
                LATEST_STREAMS_VIEW_TYPE
            } else if (mappedModel.particularGameStream.isNotEmpty()) {
                GAME_X_STREAM_VIEW_TYPE
            } else {
                EMPTY_VIEW_TYPE
            }
        } else {
            1
        }
        return value
    }

    //Populating the Native ad view with the ad assets
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        try {
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction

            val icon = nativeAd.icon

            // INVISIBLE rather than GONE keeps the icon's space, so the ad layout does not shift
            // between ads with and without an icon.
            if (icon == null)
                adView.iconView.visibility = View.INVISIBLE
            else {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null)
                adView.advertiserView.visibility = View.INVISIBLE
            else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }
            // Called after the asset views are filled so the SDK registers the finished view with
            // this ad.
            adView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Binding the data with the view
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Recomputed from the item, so the branch always matches the holder created for this
            // position unless the list changed between creation and binding.
            val viewType = getItemViewType(position)

            when (viewType) {
                1 -> {
                    val nativeAd = gameHomeResponse[position].nativeAd as NativeAd
                    populateNativeAdView(nativeAd, (viewHolder as UnifiedNativeAdViewHolder).adView)
                    // Ad colours come from a JSON string saved in shared preferences under
                    // native_ad_colors.
                    val colorsJson = sharedPrefUtil.getString("native_ad_colors")
                    updateNativeAdColor((viewHolder as UnifiedNativeAdViewHolder).adView, colorsJson.toString())
                }
                GAME_BANNERS_VIEW_TYPE -> {
                    // Reads item 0 rather than this position, so the carousel only shows the right
                    // banners when the banner item sits at the head of the list.
                    val sliderResponse = gameHomeResponse[0].gameBanners as ArrayList<GameBanner>
                    val currentBannerPosition = gameHomeResponse[0].currentBannerPosition
                    (viewHolder as CarouselViewHolder).bindSliderViewPager(
                        sliderResponse,
                        currentBannerPosition
                    )
                }
                GAMES_PAGE_VIEW_TYPE -> {
                    val holder = viewHolder as PlatformViewHolder
                    if (position < gameHomeResponse.size) {
                        val datalist = gameHomeResponse[position]
                        // A fresh horizontal layout manager and child adapter are set on every
                        // bind, so a recycled holder never keeps the previous row's scroll state
                        // or data.
                        val mLayoutManager = LinearLayoutManager(
                            holder.recyclerView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        holder.recyclerView.layoutManager = mLayoutManager
                        holder.bindGamesItem(datalist)
                    }
                }
                LATEST_STREAMS_VIEW_TYPE -> {
                    val holder = viewHolder as PlatformViewHolder
                    if (position < gameHomeResponse.size) {
                        val datalist = gameHomeResponse[position]
                        val mLayoutManager = LinearLayoutManager(
                            holder.recyclerView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        holder.recyclerView.layoutManager = mLayoutManager
                        holder.bindLatestStreams(datalist)
                    }
                }
                GAME_X_STREAM_VIEW_TYPE -> {
                    val holder = viewHolder as PlatformViewHolder
                    if (position < gameHomeResponse.size) {
                        val datalist = gameHomeResponse[position]
                        val mLayoutManager = LinearLayoutManager(
                            holder.recyclerView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        holder.recyclerView.layoutManager = mLayoutManager
                        holder.bindGameStreams(datalist)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The ad container id comes from a separate library's R class, while the asset ids below
         * come from this app's R.
         */
        val adView: NativeAdView = view.findViewById<View>(com.calvetec.newsfeedsdk.R.id.ad_view) as NativeAdView

        /**
         * Registers the asset views once per holder so populateNativeAdView can cast and fill them
         * on every bind.
         */
        init {
            // Register the view used for each individual asset.
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        }
    }

    /**
     * Inner so it can use the adapter's Activity for the slide adapter.
     */
    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sliderView: ViewPager = itemView.findViewById(R.id.sliderViewpager)
        val indicator: CircleIndicator = itemView.findViewById(R.id.indicator)
        fun bindSliderViewPager(
            carouselResponse: ArrayList<GameBanner>,
            currentBannerPosition: Int
        ) {
            sliderView.adapter = SlidingGamesAdapter(context,carouselResponse,"Movies")
            // The indicator is attached after the new adapter is set so it counts the current
            // banners.
            indicator.setViewPager(sliderView)
            // Restores the page saved in onViewRecycled; the first time it uses whatever value the
            // first item carries.
            sliderView.currentItem = currentBannerPosition
        }
    }

    /**
     * Shared by three section types; each bind method swaps in its own child adapter and title for
     * the same recycler.
     */
    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.ottChildRecycler)

        fun bindGamesItem(gamesResponseItem: GamesResponseItem) {
            recyclerView.adapter =
                GamesPlatformAdapter(
                    context,
                    gamesResponseItem.gamePage
                )
            // Game page rows only set a title; no View All listener is attached here.
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.top_game_stream)
        }

        fun bindLatestStreams(gamesResponseItem: GamesResponseItem) {
            recyclerView.adapter =
                LatestStreamAdapter(
                    context,
                    gamesResponseItem.latestStreams
                )
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text = context.getString(R.string.latest_streams)
            // setOnClickListener replaces the listener from any earlier bind, so a recycled holder
            // opens only the current section.
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(
                    context,
                    ViewAllLatestGamesActivity::class.java
                )
                // The activity starts before the analytics event is logged; the bundle uses fixed
                // values and does not name the clicked section.
                context.startActivity(intent)
                val bundle = Bundle()
                bundle.putString("selection_name", "NA")
                bundle.putString("click_type", "View_All")
                bundle.putString("section_clicked", "Games")
                bundle.putString("Platform", "NA")
                AnalyticsManager.logEvent("Games", bundle, false)
            }
        }

        fun bindGameStreams(gamesResponseItem: GamesResponseItem) {
            recyclerView.adapter =
                XGameStreamAdapter(
                    context,
                    gamesResponseItem.particularGameStream
                )
            // Index 0 is safe for rows bound here because getItemViewType gives type 13 only when
            // particularGameStream is non-empty; the first stream supplies the game name shown as
            // the title.
            itemView.findViewById<TextView>(R.id.sectionTitleTv).text =
                (gamesResponseItem.particularGameStream[0] as ParticularGameStream).gameName
            itemView.findViewById<TextView>(R.id.ottPlatformViewAll).setOnClickListener {
                val intent = Intent(context, ViewAllSpecificGamesActivity::class.java)
                // The first stream's key id and game name tell the View All screen which game to
                // list.
                intent.putExtra("game_key_id",(gamesResponseItem.particularGameStream[0] as ParticularGameStream).keyId)
                intent.putExtra("game_name",(gamesResponseItem.particularGameStream[0] as ParticularGameStream).gameName)
                context.startActivity(intent)
                val bundle = Bundle()
                bundle.putString("selection_name", "NA")
                bundle.putString("click_type", "View_All")
                bundle.putString("section_clicked", "Games")
                bundle.putString("Platform", "NA")
                AnalyticsManager.logEvent("Games", bundle, false)
            }
        }
    }
    /**
     * Saves the carousel's page into item 0 before the holder is reused, for example page 3 after
     * the user swipes, so the next bind of the banner row reopens on page 3.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CarouselViewHolder) {
            gameHomeResponse[0].currentBannerPosition = holder.sliderView.currentItem
        }
    }

}
