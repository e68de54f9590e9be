/*
 * Puts ads into the app's screens in two ways. One way loads a single native ad once and shows it
 * in a LinearLayout. The other splices a batch of already-loaded native ads into a content list
 * before that list goes to a RecyclerView adapter. requestNativeAd caches the first loaded ad in
 * private file-level fields and has populateNativeUnifiedNativeAdViewDialog bind it, while
 * updateNativeAdColor recolors an ad layout from a JSON string. loadNativeAds forwards to
 * insertAdsInMenuItems, which picks an adapter by an integer code and uses top-level position
 * counters that it resets on every call; most failures are caught and printed or ignored rather
 * than thrown.
 */
package com.pellenex.freelivetv.movies.utills

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.LifestylePostAdapter
import com.pellenex.freelivetv.movies.adapters.MoviesHomeParentAdapter
import com.pellenex.freelivetv.movies.adapters.Music.MusicRecyclerAdapter
import com.pellenex.freelivetv.movies.adapters.Music.TrackListAdapter
import com.pellenex.freelivetv.movies.adapters.NewsPostAdapter
import com.pellenex.freelivetv.movies.adapters.SeriesHomeParentAdapter
import com.pellenex.freelivetv.movies.adapters.SportsPostAdapter
import com.pellenex.freelivetv.movies.adapters.games.GamesHomeParentAdapter
import com.pellenex.freelivetv.movies.adapters.ott.OttHomeParentAdapter
import com.pellenex.freelivetv.movies.interfaces.CellClickListener
import com.pellenex.freelivetv.movies.models.LifestyleResponse
import com.pellenex.freelivetv.movies.models.NewsResponse
import com.pellenex.freelivetv.movies.models.SportsResponse
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GamesResponseItem
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.models.music.Tracks
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicMovieResponseItem
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicSeriesResponseItem
import com.pellenex.freelivetv.movies.models.ott.OttHomeItem

import java.util.ArrayList

import org.json.JSONObject

/**
 * These insertion positions are top-level. Each call to insertAdsInMenuItems sets them back to
 * these initial values before inserting, so every call starts again at the initial value.
 */
var TAG = "AdUtil"
/**
 * After a call, each counter is left at the position the next ad would have gone to, because it
 * only advances when an insertion happens.
 */
var movieIndex=2
var tvShowIndex=2
var musicIndex=3
var musicTracksIndex=3
/**
 * Starting at 0 makes an ad the very first row of the news, lifestyle and sports lists, while the
 * other lists keep two or three content rows ahead of the first ad.
 */
var newsIndex=0
var lifestyleIndex=0
var sportsIndex=0

/**
 * Returns true whenever the system reports any active network, without asking whether that network
 * is actually connected.
 */
fun checkConnection(context: Context?): Boolean {
    val connMgr = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connMgr.activeNetworkInfo
    return networkInfo != null
}

/**
 * The list is modified in place, so after return it holds ad items mixed in with the content
 * items.
 */
fun loadNativeAds(
    activity: FragmentActivity?,
    mNativeAds: ArrayList<NativeAd>,
    responseList: ArrayList<*>,
    recyclerView: RecyclerView?,
    responseListType: Int,
    cellClickListener: CellClickListener? = null
) {
    // The cast only checks that the object is an ArrayList, because element types are erased, so a
    // list whose items don't match the adapter chosen by responseListType is not caught here.
    insertAdsInMenuItems(activity,mNativeAds, responseList as ArrayList<Any>,recyclerView,responseListType,cellClickListener)
}



/**
 * Holds the first ad loaded by requestNativeAd. Nothing in this file clears it, so every later
 * call shows this same ad, whatever container, layout or ad unit it is given.
 */
private var unifiedNative: NativeAd? = null
/**
 * Points at the most recently inflated ad view, and each requestNativeAd call replaces it with a
 * fresh inflation.
 */
private var unifiedNativeAdView: NativeAdView? = null

/**
 * Copies each asset into the matching child of the inflated layout and registers that child with
 * the NativeAdView. The layout must contain every id looked up here, or the null from findViewById
 * makes the assignment throw, which requestNativeAd catches and prints.
 */
private fun populateNativeUnifiedNativeAdViewDialog(nativeAd: NativeAd, adView: NativeAdView) {
    val mediaView: MediaView = adView.findViewById(R.id.native_media_view)
    adView.mediaView = mediaView

    val headline: TextView = adView.findViewById(R.id.native_ad_headline)
    headline.text = nativeAd.headline
    adView.headlineView = headline

    val advertiser: TextView = adView.findViewById(R.id.native_ad_advertiser)
    // The ad body text goes into the view with the advertiser id and is registered as the body
    // view.
    advertiser.text = nativeAd.body
    adView.bodyView = advertiser

    val icon = adView.findViewById<View>(R.id.native_ad_icon) as ImageView
    // With no icon the view is hidden and never registered as iconView.
    if (nativeAd.icon == null) {
        icon.visibility = View.GONE
    } else {
        icon.setImageDrawable(nativeAd.icon?.drawable)
        icon.visibility = View.VISIBLE
        adView.iconView = icon
    }

    val rate: RatingBar = adView.findViewById(R.id.native_ad_stars)
    if (nativeAd.starRating == null) {
        rate.visibility = View.GONE
    } else {
        rate.rating = nativeAd.starRating!!.toFloat()
        rate.visibility = View.VISIBLE
    }
    // Unlike the icon, the rating view is registered even when it is hidden because the ad has no
    // rating.
    adView.starRatingView = rate

    val action: TextView = adView.findViewById(R.id.native_add_cal_to_action)
    action.text = nativeAd.callToAction
    adView.callToActionView = action


    val adBadge: TextView = adView.findViewById(R.id.ad_attribution)
    adBadge.visibility = View.VISIBLE

    // Assigning the ad last means every asset view above is already registered when the ad is
    // attached.
    adView.nativeAd = nativeAd

    val vc: VideoController? = nativeAd.mediaContent?.videoController

    // The callbacks object overrides nothing, so video events are received but not acted on.
    if (vc != null && vc.hasVideoContent()) {
        vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
    }
}

/**
 * Fills view with one native ad inflated from layoutId, loading from adUnit only when no ad is
 * cached yet. The load is asynchronous, so the container keeps its contents until forNativeAd
 * runs, and keeps them for good if loading fails.
 */
fun requestNativeAd(view: LinearLayout, layoutId: Int, adUnit:String) {

    // Any exception from inflating, from casting the layout to NativeAdView or from starting the
    // load is swallowed by the outer catch without logging.
    try {
            // Reuse path: a new NativeAdView is inflated on every call, so the same ad object is
            // bound to a fresh view each time, replacing the container's old children.
            if (unifiedNative!=null) {
                // Reuse the already loaded ad
                unifiedNativeAdView =
                    LayoutInflater.from(view.context).inflate(layoutId, null) as NativeAdView
                // A binding failure is only printed, and the view is still added even if some
                // assets were left unfilled.
                try {
                    populateNativeUnifiedNativeAdViewDialog(unifiedNative!!, unifiedNativeAdView!!)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                view.removeAllViews()
                view.addView(unifiedNativeAdView)
                unifiedNativeAdView?.visibility = View.VISIBLE
            } else {
                // Until this callback fires, unifiedNative stays null, so calls made in the
                // meantime each start their own load.
                val adLoader = AdLoader.Builder(view.context, adUnit)
                    .forNativeAd { nativeAd ->
                        //  Generate loaded ads
                        unifiedNative = nativeAd
                        // The ad is cached just before this check, so even if binding fails below,
                        // later calls still reuse it.
                        if (nativeAd != null) {
                            unifiedNativeAdView =
                                LayoutInflater.from(view.context)
                                    .inflate(layoutId, null) as NativeAdView
                            try {
                                populateNativeUnifiedNativeAdViewDialog(
                                    nativeAd,
                                    unifiedNativeAdView!!
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            view.removeAllViews()
                            view.addView(unifiedNativeAdView)
                            unifiedNativeAdView!!.visibility = View.VISIBLE
                        }
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdClicked() {
                            super.onAdClicked()
                        }

                        // Load errors are ignored: nothing is logged or retried, and the container
                        // keeps its previous contents.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        }
                    })
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .build()
                    )
                    .build()
                adLoader.loadAd(
                    AdRequest.Builder().build()
                )
            }
    } catch (e: java.lang.Exception) {

    }
}

/** The same, called on the ad view (the parent adapters call it this way). */
@JvmName("updateNativeAdColorOf")
fun NativeAdView.updateNativeAdColor(colors: String) = updateNativeAdColor(this, colors)

/**
 * Recolors an ad layout that uses the ad_* ids (not the native_ad_* ids bound above) from a JSON
 * object with the string keys bgColor, ctaColor, ctaTextColor and textColor, for example
 * {"bgColor":"#FFFFFF","ctaColor":"#FF0000","ctaTextColor":"#FFFFFF","textColor":"#000000"}.
 * textColor is applied to the headline, body and advertiser alike.
 */
fun updateNativeAdColor(adView: NativeAdView, colors: String) {
    try {
        Log.d(TAG, "updateNativeAdColor: $colors")
        val ADS_COLOR_JSON = JSONObject(colors)
        val mAdBg = adView.findViewById<View>(R.id.ad_native_bg) as ConstraintLayout
        // Colors are applied one at a time, so a missing key, a missing view or a string
        // Color.parseColor rejects stops the run at that point. The colors already applied stay,
        // and the exception is printed, not thrown.
        mAdBg.setBackgroundColor(Color.parseColor(ADS_COLOR_JSON.getString("bgColor")))
        val mAdCTA = adView.findViewById<View>(R.id.ad_call_to_action) as Button
        mAdCTA.setBackgroundColor(Color.parseColor(ADS_COLOR_JSON.getString("ctaColor")))
        mAdCTA.setTextColor(Color.parseColor(ADS_COLOR_JSON.getString("ctaTextColor")))
        val mAdHeadline = adView.findViewById<View>(R.id.ad_headline) as TextView
        mAdHeadline.setTextColor(Color.parseColor(ADS_COLOR_JSON.getString("textColor")))
        val mAdBody = adView.findViewById<View>(R.id.ad_body) as TextView
        mAdBody.setTextColor(Color.parseColor(ADS_COLOR_JSON.getString("textColor")))
        val mAdHeader = adView.findViewById<View>(R.id.ad_advertiser) as TextView
        mAdHeader.setTextColor(Color.parseColor(ADS_COLOR_JSON.getString("textColor")))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Splices ads into responseList at fixed steps and installs the adapter for the list type: 2
 * movies, 3 series, 4 OTT channels, 5 music categories, 6 news, 7 lifestyle, 8 sports, 9 music
 * tracks and 10 games. Any other code changes nothing. Each ad is wrapped in a new item of the
 * list's own model type with only nativeAd set.
 */
fun insertAdsInMenuItems(
    activity: FragmentActivity?,
    mNativeAds: ArrayList<NativeAd>,
    responseList: ArrayList<Any>,
    recyclerView: RecyclerView?,
    responseListType: Int,
    cellClickListener: CellClickListener?
) {
    // A step of 3 leaves two content rows between consecutive ads, because each inserted ad itself
    // takes one of the three positions.
    var offSet = 3
    // Resetting the positions does not remove ad items left by an earlier call on the same list,
    // so a second call on that list adds another set of ads, counting the old ones as rows.
    movieIndex = 2
    tvShowIndex = 2
    musicIndex = 3
    musicTracksIndex = 3
    newsIndex = 0
    lifestyleIndex = 0
    sportsIndex = 0

    // Each branch builds its adapter before inserting ads and sets it on recyclerView only
    // afterwards. A null recyclerView is only reached after insertion, so the catch leaves the
    // list holding ads but with no adapter set.
    if (responseListType==2){
        //Movie list with ad's

        try {
            val moviesAdapter = MoviesHomeParentAdapter(activity!!, responseList as ArrayList<DynamicMovieResponseItem>)
            // With no ads, the adapter is set on the unchanged list and the function returns.
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = moviesAdapter
                return
            }
            for (nativeAd in mNativeAds) {
                val obj = DynamicMovieResponseItem()
                obj.nativeAd = nativeAd
                // The bound is the list's current size, which grows with each insertion, and the
                // index only moves when an ad is placed. Example: 7 movies and 3 ads insert at 2,
                // 5 and 8, giving c0 c1 A c2 c3 A c4 c5 A c6. With only 4 movies, the second ad's
                // position 5 equals the new size 5, so it and every later ad are dropped rather
                // than appended.
                if (movieIndex < responseList.size) { //add ads one by one, moving the index forward
                    responseList.add(movieIndex, obj)
                    movieIndex += offSet
                }
            }
            recyclerView!!.adapter = moviesAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }else if (responseListType==3){
        //TV serise list with ad's

        try {
            // Works the same way as the movie branch, but on series items, and each ad is also
            // logged.
            val moviesAdapter = SeriesHomeParentAdapter(activity!!, responseList as ArrayList<DynamicSeriesResponseItem>)
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = moviesAdapter
                return
            }
            for (nativeAd in mNativeAds) {
                Log.d("999__",""+"Ad no: "+nativeAd)
                val obj = DynamicSeriesResponseItem()
                obj.nativeAd = nativeAd
                if (tvShowIndex < responseList.size) { //add ads one by one, moving the index forward
                    responseList.add(tvShowIndex, obj)
                    tvShowIndex += offSet
                }
            }
            recyclerView!!.adapter = moviesAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }else if (responseListType==4){
        //OTT channels list with ad's

        try {
            val moviesAdapter = OttHomeParentAdapter(activity!!, responseList as ArrayList<OttHomeItem>)
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = moviesAdapter
                return
            }
            // Like the shared positions used for the other list types, this position restarts at
            // 3 on every call.
            var index = 3
            // OTT uses a local index with start 3 and step 3, which gives c0 c1 c2 A c3 c4 A and
            // leaves the top-level counters untouched.
            for (nativeAd in mNativeAds) {
                val obj = OttHomeItem()
                obj.nativeAd = nativeAd
                if (index < responseList.size) { //add ads one by one, moving the index forward
                    responseList.add(index, obj)
                    index += 3
                }
            }
            recyclerView!!.adapter = moviesAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }else if (responseListType == 5) {
        //Music List with ad's
        try {
            // Music categories and tracks are cast to List rather than ArrayList, but insertion
            // still goes through the ArrayList parameter.
            val moviesAdapter = MusicRecyclerAdapter(activity!!, responseList as List<MusicCategory>)
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = moviesAdapter
                return
            }
            for (nativeAd in mNativeAds) {
                val obj = MusicCategory()
                obj.nativeAd = nativeAd
                if (musicIndex < responseList.size) { //add ads one by one, moving the index forward
                    responseList.add(musicIndex, obj)
                    musicIndex += offSet
                }
            }
            recyclerView!!.adapter = moviesAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }else if (responseListType==6){
        //News List with ad's
        try {
            val moviesAdapter = NewsPostAdapter(activity!!, responseList as ArrayList<NewsResponse>)
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = moviesAdapter
                return
            }
            for (nativeAd in mNativeAds) {
                val obj = NewsResponse()
                obj.nativeAd = nativeAd
                // Starting at 0 with step 3 gives A c0 c1 A c2 c3. On an empty list 0 < 0 fails,
                // so nothing is inserted, but the adapter is still set.
                if (newsIndex < responseList.size) { //add ads one by one, moving the index forward
                    responseList.add(newsIndex, obj)
                    newsIndex += offSet
                }
            }
            recyclerView!!.adapter = moviesAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }else if (responseListType==7){
        //Lifestyle List with ad's
        try {
            val moviesAdapter = LifestylePostAdapter(activity!!, responseList as ArrayList<LifestyleResponse>)
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = moviesAdapter
                return
            }
            for (nativeAd in mNativeAds) {
                val obj = LifestyleResponse()
                obj.nativeAd = nativeAd
                if (lifestyleIndex < responseList.size) { //add ads one by one, moving the index forward
                    responseList.add(lifestyleIndex, obj)
                    lifestyleIndex += offSet
                }
            }
            recyclerView!!.adapter = moviesAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }else if (responseListType==8){
        //Sports List with ad's
        try {
            val moviesAdapter = SportsPostAdapter(activity!!, responseList as ArrayList<SportsResponse>)
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = moviesAdapter
                return
            }
            for (nativeAd in mNativeAds) {
                val obj = SportsResponse()
                obj.nativeAd = nativeAd
                if (sportsIndex < responseList.size) { //add ads one by one, moving the index forward
                    responseList.add(sportsIndex, obj)
                    sportsIndex += offSet
                }
            }
            recyclerView!!.adapter = moviesAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }else if (responseListType == 9) {
        //Music tracks List with ad's
        try {
            // This adapter needs a click listener. A null cellClickListener throws at the !!
            // before any ad is inserted, the catch prints it, and no adapter is set.
            val moviesAdapter = TrackListAdapter(activity!!, responseList as List<Tracks>, cellClickListener!!)
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = moviesAdapter
                return
            }
            for (nativeAd in mNativeAds) {
                val obj = Tracks()
                obj.nativeAd = nativeAd
                // A step of 4 starting at 3 leaves three tracks between ads: t0 t1 t2 A t3 t4 t5
                // A.
                if (musicTracksIndex < responseList.size) { //add ads one by one, every fourth position
                    responseList.add(musicTracksIndex, obj)
                    musicTracksIndex += 4
                }
            }
            recyclerView!!.adapter = moviesAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }else if (responseListType == 10) {
        //Games  List with ad's
        try {
            val gameAdapter = GamesHomeParentAdapter(activity!!, responseList as ArrayList<GamesResponseItem>)
            if (mNativeAds.size <= 0) {
                recyclerView!!.adapter = gameAdapter
                return
            }
            // As in the OTT branch, a local index is used, so the top-level counters keep the
            // values the reset gave them.
            var index = 3
            for (nativeAd in mNativeAds) {
                val obj = GamesResponseItem()
                obj.nativeAd = nativeAd
                if (index < responseList.size) { //add ads one by one, moving the index forward
                    responseList.add(index, obj)
                    index += 3
                }
            }
            recyclerView!!.adapter = gameAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
