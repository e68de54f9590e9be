/*
 * Shows a vertical list of series rows, drawing first from a JSON cache in the app's internal
 * files directory and then from TvShowsViewModel. onViewCreated reads the stored ad settings and
 * sets observers on the view model's LiveData. Raw genre and series responses each trigger a parse
 * call, and the parsed lists arrive on separate observers. Once both lists have arrived, a genre
 * row is merged into the series list and the merged list is written back to the cache. Native ads
 * and a rating row are added only when ads are enabled, series data has arrived and the page is
 * visible; a Handler repeats this after a timeout until onPause cancels it.
 */
package com.pellenex.freelivetv.movies.ui.tv

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.GenresAdapter
import com.pellenex.freelivetv.movies.adapters.SeriesHomeParentAdapter
import com.pellenex.freelivetv.movies.adapters.TvShowsAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicSeriesResponseItem
import com.pellenex.freelivetv.movies.models.newmoviserresponse.SeriesModel
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.loadNativeAds
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.fragment_tv_shows.*
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.BufferedReader

class TvShowsFragment : Fragment(), IAccessTokenListener {
    val TAG = "TvShowsFragment"
    private lateinit var tvShowsViewModel: TvShowsViewModel

    lateinit var seriesHomeParentAdapter: SeriesHomeParentAdapter
    lateinit var tokenResponse: TokenResponse

    /**
     * Set by the genresList observer and cleared by setupRcvWithGenre; together with
     * isSeriesListPresent it makes the genre merge wait until both lists exist.
     */
    var isGenreListPresent = false

    lateinit var genresAdapter: GenresAdapter //to hold genres adapter and init it when genres list is present
    var genresList = ArrayList<Genre>()
    var popularSeriesList = ArrayList<SeriesModel>()
    lateinit var bannersList: ArrayList<SeriesModel>
    lateinit var seriesResponseList: ArrayList<DynamicSeriesResponseItem>
    /**
     * Assigned the same ArrayList as seriesResponseList in the seriesResponse observer, so rows
     * added to either are seen through both.
     */
    lateinit var seriesResponseListForCaching: ArrayList<DynamicSeriesResponseItem>
    lateinit var seriesAdapter: TvShowsAdapter
    var errorMsg = ""
    var isSeriesListPresent = false
    var isAlerterShown = false

    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    lateinit var sharedPrefUtil: SpUtil
    val gson = Gson()
    var showAds = true

    private val mNativeAds = java.util.ArrayList<NativeAd>()
    var adUtility: AdUtility? = null

    /**
     * Delay in milliseconds before refreshAds re-runs setupRcvsWithAds; onViewCreated overwrites
     * this default with the stored "ad_refresh_timeout" value.
     */
    var adRefreshTimeout = 60000 //to store ad refresh timeout
        private lateinit var adsHandler: Handler

    var hasUserRated = false

    /**
     * The single genre row for this fragment; the genresList observer fills its genreNameList, and
     * setupRcvWithGenre inserts it.
     */
    private var dynamicSeriesGenreResponseItem = DynamicSeriesResponseItem()
    /**
     * Relative name that openFileOutput, openFileInput and isFilePresent all resolve against the
     * app's internal files directory.
     */
    var fileName = "series_frag_cache.json"

    /**
     * isPageVisible and isSeriesListPresentTwo must both be true for setupRcvsWithAds to insert
     * ads, and both are cleared once it has.
     */
    var isPageVisible = false
    var isSeriesListPresentTwo = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tv_shows, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPrefUtil = SpUtil.getInstance()!!
        if (lifecycleActivity!= null)
 adUtility = (lifecycleActivity!!.application as App).adUtilInstance
        hasUserRated = sharedPrefUtil.getBoolean("remove_session_rating", false)
        isGenreListPresent = false
        isSeriesListPresent = false
        adsHandler = Handler()
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        // If the stored config is missing or fails to parse, the exception is only logged, showAds
        // keeps its default of true and remoteConfigAdsModel stays uninitialized.
        try {
            val getRemoteConfigAds = sharedPrefUtil.getString("remote_config_ads")
            val stringObject = object : TypeToken<RemoteConfigAdsModel?>() {}.type
            remoteConfigAdsModel =
                gson.fromJson<RemoteConfigAdsModel>(getRemoteConfigAds, stringObject)
            showAds = remoteConfigAdsModel.native_rectangle_4
        } catch (e: Exception) {
            e.printStackTrace()
        }
        seriesParentRcv.layoutManager = LinearLayoutManager(lifecycleActivity!!, RecyclerView.VERTICAL, false)
        tvShowsViewModel = ViewModelProvider(this).get(TvShowsViewModel::class.java)

        // A new token is persisted under "TOKEN" and "REFRESH_TOKEN", and then banners and series
        // data are requested again with the spinner shown.
        tvShowsViewModel.tokenResponse.observe(viewLifecycleOwner, {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            loadingView.visibility = View.VISIBLE
            tvShowsViewModel.getBanners(2)
            tvShowsViewModel.loadData()
        })

        loadingView.visibility = View.VISIBLE
        // Every error hides the spinner and is kept in errorMsg; it is logged unless it is empty
        // or the "Unauthorized request" text.
        tvShowsViewModel.errorResponse.observe(viewLifecycleOwner, { error ->
            if (loadingView.visibility == View.VISIBLE)
                loadingView.visibility = View.GONE
            errorMsg = error
            if (!errorMsg.isNullOrEmpty() && errorMsg != "Unauthorized request") {
                Log.d(TAG, "Error Msg: $errorMsg")
            }
        })

        // Cache first: presentlocalData renders the stored list at once and then still calls
        // loadData for fresh data. A read or parse failure falls back to a plain network load with
        // the spinner shown.
        if (isFilePresent(lifecycleActivity!!)) {
            try {
                val jsonString = read(lifecycleActivity!!)
                presentlocalData(jsonString)
            } catch (ex: java.lang.Exception) {
                tvShowsViewModel.loadData()
                loadingView.visibility = View.VISIBLE
            }
        } else {
            tvShowsViewModel.loadData()
            loadingView.visibility = View.VISIBLE
        }
        // Loading happens in two steps: this raw-response observer only calls parseGenresResponse,
        // and the parsed result arrives on the genresList observer below.
        tvShowsViewModel.genresApiResponse.observe(viewLifecycleOwner, {
            if (loadingView.visibility == View.VISIBLE)
                loadingView.visibility = View.GONE
            tvShowsViewModel.parseGenresResponse()
        })
        tvShowsViewModel.genresList.observe(viewLifecycleOwner, {
            if (loadingView.visibility == View.VISIBLE)
                loadingView.visibility = View.GONE
            genresList = it as ArrayList<Genre>
            dynamicSeriesGenreResponseItem.genreNameList = genresList
            isGenreListPresent = true
            setupRcvWithGenre()
        })
        tvShowsViewModel.seriesApiResponse.observe(viewLifecycleOwner, {
            if (loadingView.visibility == View.VISIBLE)
                loadingView.visibility = View.GONE
            tvShowsViewModel.parseSeriesResponse()
        })
        // seriesResponseList and seriesResponseListForCaching end up as one shared list. Both
        // pairs of flags are set so that the genre merge and the ad insertion can each run once
        // for this response.
        tvShowsViewModel.seriesResponse.observe(viewLifecycleOwner, { seriesResponse ->
            if (loadingView.visibility == View.VISIBLE)
                loadingView.visibility = View.GONE
            seriesResponseList = seriesResponse
            seriesResponseListForCaching = seriesResponse
            isSeriesListPresent = true
            isSeriesListPresentTwo = true
            setupRcvWithGenre()
            setupRcvsWithAds()
        })
        // Only ErrorType.NETWORK raises an alert. isAlerterShown, switched by the show and hide
        // listeners, stops a second alert from stacking while one is on screen, and tapping the
        // alert repeats the banner and data requests.
        tvShowsViewModel.mutableErrorType.observe(viewLifecycleOwner, {
            if (loadingView.visibility == View.VISIBLE)
                loadingView.visibility = View.GONE
            val error = it
            if (error == ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    Alerter.create(lifecycleActivity!!)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                            tvShowsViewModel.getBanners(2)
                            tvShowsViewModel.loadData()
                        }
                        .setDuration(10000)
                        .setOnShowListener { isAlerterShown = true }
                        .setDuration(10000)
                        .setOnHideListener { isAlerterShown = false }
                        .show()
                }
            }
        })
    }

    private fun setupRcvWithGenre() {
        if (isSeriesListPresent && isGenreListPresent) {
            // Goes in at index 1, or at the end when the list is shorter. seriesResponseList
            // points at the same list, so this genre row shows up there too.
            seriesResponseListForCaching.add(minOf(1, seriesResponseListForCaching.size), dynamicSeriesGenreResponseItem)
            // The adapter is built here but not attached; setupRcvsWithAds attaches it on its
            // non-ad path when series data is present.
            seriesHomeParentAdapter =
                SeriesHomeParentAdapter(lifecycleActivity!! as Activity, seriesResponseListForCaching)
            // Clearing both flags means the genre row goes in once for each pair of genre and
            // series arrivals, not each time setupRcvWithGenre is called.
            isSeriesListPresent = false
            isGenreListPresent = false
            try {
                // The cache stores the merged list with the genre row included; a failure here is
                // only logged and the screen is unaffected.
                val jsonString = gson.toJson(seriesResponseListForCaching)
                create(lifecycleActivity!!, jsonString)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The cached JSON becomes seriesResponseList and is shown straight away through setupRcvs, and
     * then loadData asks for fresh data that will later replace it.
     */
    private fun presentlocalData(jsonString: String?) {
        loadingView.visibility = View.GONE
        val stringObject = object : TypeToken<ArrayList<DynamicSeriesResponseItem?>?>() {}.type
        seriesResponseList = gson.fromJson<ArrayList<DynamicSeriesResponseItem>>(jsonString, stringObject)
        setupRcvs()
        tvShowsViewModel.loadData()
    }

    //To save a file cache in the internal storage
    private fun create(context: Context, jsonString: String?): Boolean {
        var jsonFile = "$fileName"
        var fos: FileOutputStream? = null
        try {
            fos = context.openFileOutput(jsonFile, Context.MODE_PRIVATE)
            jsonString?.let { fos.write(it.toByteArray()) }
            fos.close()
            return true
        } catch (e: IOException) {
        }
        return false
    }

    //To read a file cache stored in the internal storage
    private fun read(context: Context): String? {
        var jsonFile = "$fileName"
        try {
            val fis = context.openFileInput(jsonFile)
            val isr = InputStreamReader(fis)
            val bufferedReader = BufferedReader(isr)
            val sb = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            return sb.toString()
        } catch (fileNotFound: FileNotFoundException) {
            return null
        } catch (ioException: IOException) {
            return null
        }
    }

    //To check if a file is present in the internal storage
    fun isFilePresent(context: Context): Boolean {
        val path = "${context.filesDir.absolutePath}/${fileName}"
        val file = File(path)
        return file.exists()
    }

    /**
     * Reads as many bytes as available() reports in one call and decodes them with the platform
     * default charset; returns null on IOException.
     */
    private fun inputStreamToString(inputStream: InputStream): String? {
        return try {
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes, 0, bytes.size)
            String(bytes)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Shows whatever seriesResponseList currently holds, with no ads or rating row;
     * presentlocalData uses it for the cached list.
     */
    fun setupRcvs() {
                    seriesHomeParentAdapter =
                        SeriesHomeParentAdapter(lifecycleActivity!! as Activity, seriesResponseList)
                    seriesParentRcv.adapter = seriesHomeParentAdapter

    }

    /**
     * Becoming visible sets isPageVisible and retries ad setup, because the series data may
     * already be waiting on the visibility flag alone.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isPageVisible = true
            setupRcvsWithAds()
        }
    }

    /**
     * On the ad path, the next refresh is scheduled first, and then up to five native ads are
     * taken from adUtility, with null results skipped. For a user who has not rated, a rating row
     * goes in at index 3; for example, a two-row list gets it at index 2, the end. loadNativeAds
     * then receives the ads, the list and the RecyclerView. On any other call with series data
     * present, the existing adapter is attached, or a new one is built over seriesResponseList.
     */
    fun setupRcvsWithAds() {
        Log.d("777__", "Tv " + isSeriesListPresentTwo+ " "+ isPageVisible)
        if (showAds && isSeriesListPresentTwo && isPageVisible) {
            refreshAds()
            for (i in 1..5) {
                if (adUtility != null) {
                    try {
                        val googleNativeAd = adUtility!!.googleNativeAd
                        if (googleNativeAd != null) {
                            try {
                                mNativeAds.add(googleNativeAd)
                                Log.d("999__", "Adding ad no: $i")
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (!hasUserRated) {
                val dynamicSeriesResponseItem = DynamicSeriesResponseItem()
                dynamicSeriesResponseItem.ratingBar = true
                // Goes in at index 3, or at the end when the list is shorter. The rating row goes in
                // only for users who have not rated.
                seriesResponseList.add(minOf(3, seriesResponseList.size), dynamicSeriesResponseItem)
            }
            loadNativeAds(
                lifecycleActivity, mNativeAds, seriesResponseList,
                seriesParentRcv, 3, null
            )
            // Clearing both flags sends later calls, including the delayed refresh, to the else
            // branch until new series data and a new visibility signal arrive.
            isSeriesListPresentTwo = false
            isPageVisible = false
        } else {
            if (isSeriesListPresentTwo)
                if (seriesParentRcv != null) {
                    if (this::seriesHomeParentAdapter.isInitialized)
                        seriesParentRcv.adapter=seriesHomeParentAdapter
                    else {
                        seriesHomeParentAdapter =
                            SeriesHomeParentAdapter(lifecycleActivity!! as Activity, seriesResponseList)
                        seriesParentRcv.adapter=seriesHomeParentAdapter
                    }
                }
        }
    }

    /*------------------------Ad refresh timer methods--------------------------*/
    /**
     * Refreshes the ads after the configured timeout
     */
    private fun refreshAds() {
        // The Handler made in onViewCreated posts to the main looper; with the default timeout of
        // 60000 the call runs 60 seconds later.
        adsHandler.postDelayed({
            setupRcvsWithAds()
        }, adRefreshTimeout.toLong())
    }

    /**
     * Removes the handler callbacks when the fragment is paused
     */
    private fun removeAdHandlerCallbacks() {
        //Stop the handler
        adsHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending refresh so setupRcvsWithAds does not run while the fragment is paused.
        removeAdHandlerCallbacks()
    }

    /**
     * Passes the request to the adapter's removeRateDialog, so the adapter must have been created
     * first.
     */
    fun updateRateDialog() {
        if(seriesHomeParentAdapter != null)
        seriesHomeParentAdapter.removeRateDialog()
    }

    /**
     * Implementation of {@link IAccessTokenListener}
     */
    override fun observeAccessTokenResponse() {

    }

    /**
     * When App reports "series" as visible, that state is cleared through activityPaused and the
     * series data is loaded again.
     */
    override fun onResume() {
        super.onResume()
        Log.d("666__", "onResume")
        if (lifecycleActivity != null && ((lifecycleActivity!!.application as App).isActivityVisible("series"))) {
            (lifecycleActivity!!.application as App).activityPaused("series")
            tvShowsViewModel.loadData()
        }
    }
}
