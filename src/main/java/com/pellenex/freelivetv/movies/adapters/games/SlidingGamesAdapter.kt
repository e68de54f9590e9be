/*
 * Pages through game banners in a ViewPager, one inflated banner view per GameBanner.
 * instantiateItem builds each page: it fills in the title and poster, wires a click that logs a
 * "Banner" analytics event and opens the YouTube or Twitch player by platform, then adds the view
 * to the container and returns it as the page key. destroyItem and isViewFromObject depend on that
 * key being the view itself.
 */
package com.pellenex.freelivetv.movies.adapters.games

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
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GameBanner
import com.pellenex.freelivetv.movies.ui.gameStream.TwitchGameActivity
import com.pellenex.freelivetv.movies.ui.gameStream.YtGameActivity2

import java.util.ArrayList

class SlidingGamesAdapter(private val context: Activity, private val movieBannerList : ArrayList<GameBanner>, var screenName:String) : PagerAdapter() {

    /**
     * Created once from the activity in init and reused to inflate every page.
     */
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * The object is what instantiateItem returned, the banner view, so casting it to View and
     * removing it takes that page out of the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return movieBannerList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {



        val bannerView = inflater.inflate(R.layout.item_game_banners, view, false)

        val thumbnailIv = bannerView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.thumbnailIv) as ImageView

        bannerView.findViewById<TextView>(R.id.bannerTitle).text = movieBannerList[position].gameName


        val options: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        try {
            if (context.isFinishing){
                Glide.with(context.applicationContext)
                    .load(movieBannerList[position].streamPosterLink)
                    .apply(options)
                    .into(thumbnailIv)
            } else {
                Glide.with(context)
                    .load(movieBannerList[position].streamPosterLink)
                    .apply(options)
                    .into(thumbnailIv)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The lambda captures position, so the banner is read from movieBannerList by that index
        // when clicked. The event records the banner's id, stream id, poster link and platform.
        bannerView.setOnClickListener {

            val bundle = Bundle()
            bundle.putString("selection_name", movieBannerList[position].id)
            bundle.putString("titleId", movieBannerList[position].streamId)
            bundle.putString("imgLink", movieBannerList[position].streamPosterLink)
            bundle.putString("click_type", "Banner")
            bundle.putString("section_clicked", "Carousel")
            bundle.putString("Platform", movieBannerList[position].platform)
            AnalyticsManager.logEvent("Games", bundle, false)

            // Only the exact string "youtube" routes to YtGameActivity2. Every other platform
            // value opens TwitchGameActivity with the same three extras.
            if (movieBannerList[position].platform == "youtube"){
                val intent = Intent(context, YtGameActivity2::class.java)
                intent.putExtra("game_stream_id",movieBannerList[position].streamId)
                intent.putExtra("game_poster",movieBannerList[position].streamPosterLink)
                intent.putExtra("game_platform",movieBannerList[position].platform)
                context.startActivity(intent)
            }
            else{
                val intent = Intent(context, TwitchGameActivity::class.java)
                intent.putExtra("game_stream_id",movieBannerList[position].streamId)
                intent.putExtra("game_poster",movieBannerList[position].streamPosterLink)
                intent.putExtra("game_platform",movieBannerList[position].platform)
                context.startActivity(intent)
            }

        }


        view.addView(bannerView, 0)
        return bannerView
    }

    /**
     * View does not override equals, so this is an identity check between the page view and its
     * key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    /**
     * Returning null means ViewPager keeps no adapter state, and restoreState ignores whatever it
     * receives.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
