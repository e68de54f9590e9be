/*
 * Shows a vertical list of movie sections, first from a JSON cache in the app's private files and
 * then from fresh view-model data. Movies and genres arrive through separate LiveData streams.
 * Each stream sets a flag, and only when both have arrived is the genre row inserted at index 1,
 * the parent adapter rebuilt and the list written back to the cache. Native ads and a rating row
 * are added only when ads are enabled, fresh movies have arrived and the page has been made
 * visible. That step also posts a delayed rerun on a Handler, which onPause cancels.
 */
package com.pellenex.freelivetv.movies.ui.movies

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.GenresAdapter
import com.pellenex.freelivetv.movies.adapters.MoviesAdapter
import com.pellenex.freelivetv.movies.adapters.MoviesHomeParentAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.newmoviserresponse.DynamicMovieResponseItem
import com.pellenex.freelivetv.movies.models.newmoviserresponse.MoviesModel
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.loadNativeAds
import com.tapadoo.alerter.Alerter
import com.tapadoo.alerter.OnHideAlertListener
import com.tapadoo.alerter.OnShowAlertListener
import kotlinx.android.synthetic.main.fragment_movies.*
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class MoviesFragment : Fragment(), IAccessTokenListener {
    val TAG = "MoviesFragment"

    lateinit var genresAdapter: GenresAdapter
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var moviesViewModel: MoviesViewModel
    lateinit var bannersList:ArrayList<MoviesModel>
    lateinit var tokenResponse: TokenResponse
    lateinit var moviesAdapter: MoviesAdapter
    lateinit var moviesHomeParentAdapter: MoviesHomeParentAdapter
    var genresList = ArrayList<Genre>()
    var popularMoviesList = ArrayList<MoviesModel>()
    lateinit var movieResponseList:ArrayList<DynamicMovieResponseItem>
    lateinit var movieResponseListForCaching:ArrayList<DynamicMovieResponseItem>
    var errorMsg = ""
    val gson = Gson()
    /**
     * Set when genres arrive and cleared once the genre row is built; paired with
     * isMoviesListPresent so the row is built only after both streams have delivered.
     */
    var isGenreListPresent = false
    var isMoviesListPresent = false
    /**
     * Set with isMoviesListPresent, but cleared only by the ad step, so ad setup can still run
     * after the genre row has consumed the other flag.
     */
    var isMoviesListPresentTwo = false
    var showAds = true
    /**
     * Delay in milliseconds between ad refresh runs, replaced in onViewCreated by the value stored
     * under "ad_refresh_timeout".
     */
    var adRefreshTimeout = 60000
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    /**
     * Carries the genre list and is inserted as the second row of the parent list.
     */
    private var dynamicMovieGenreResponseItem:DynamicMovieResponseItem = DynamicMovieResponseItem()
    private val mNativeAds = ArrayList<NativeAd>()
    private lateinit var adsHandler: Handler
    var adUtility: AdUtility? = null
    /**
     * Stops a second network alert from being stacked while one is still on screen.
     */
    var isAlerterShown = false
    var isPageVisible = false
    var hasUserRated = false
    /**
     * Resolved inside the app's internal files directory by openFileOutput, openFileInput and
     * isFilePresent alike.
     */
    var fileName :String="movies_frag_cache.json"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_movies, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPrefUtil = SpUtil.getInstance()!!
        if (lifecycleActivity != null) adUtility =
            (lifecycleActivity!!.application as App).adUtilInstance
        Log.d(TAG, "onViewCreated: ")

        // When this is false, the ad step inserts a rating row at index 3.
        hasUserRated = sharedPrefUtil.getBoolean("remove_session_rating", false)
        isGenreListPresent = false
        isMoviesListPresent = false
        adsHandler = Handler()
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        // Any failure while reading or parsing the stored ad config leaves showAds at its previous
        // value, which starts as true.
        try {
            val remoteConfigAds = sharedPrefUtil.getString("remote_config_ads")
            val type = object :
                TypeToken<RemoteConfigAdsModel?>() {}.type
            remoteConfigAdsModel = gson.fromJson(remoteConfigAds, type)
            showAds = remoteConfigAdsModel.native_rectangle_3
        } catch (e: Exception) {
            e.printStackTrace()
        }

        moviesParentRcv.layoutManager = LinearLayoutManager(lifecycleActivity!!,LinearLayoutManager.VERTICAL,false)


        moviesViewModel = ViewModelProvider(this).get(MoviesViewModel::class.java)


        // A new token pair is persisted for later requests, then banners and movie data are
        // requested again with it.
        moviesViewModel.tokenResponse.observe(viewLifecycleOwner) {
            tokenResponse = it
            sharedPrefUtil.putString(
                "TOKEN",
                tokenResponse.access
            )
            sharedPrefUtil.putString(
                "REFRESH_TOKEN",
                tokenResponse.refresh
            )
            loadingView.visibility = View.VISIBLE
            moviesViewModel.getBanners(2)
            moviesViewModel.loadData()
        }
        loadingView.visibility = View.VISIBLE
        // The !! throws if a null message is posted; "Unauthorized request" is kept out of the
        // log.
        moviesViewModel.errorResponse.observe(viewLifecycleOwner) { errResponse: String? ->
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            errorMsg = errResponse!!
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") Log.d(
                TAG,
                "Error Msg: $errorMsg"
            )
        }

        // Cached data is shown at once when the cache file exists, and fresh data is still
        // requested. If reading or parsing the cache throws, the code falls back to a plain load
        // with the spinner visible.
        if (isFilePresent(lifecycleActivity!!)) {
            // cached file is present, show it first
            try {
                Log.d(TAG, "onViewCreated: try presently")
                presentlocalData(read(lifecycleActivity!!))
            } catch (e: Exception) {
                Log.d(TAG, "onViewCreated: try load")
                moviesViewModel.loadData()
                loadingView.visibility = View.VISIBLE
            }
        } else {
            Log.d(TAG, "onViewCreated: load data in else")
            moviesViewModel.loadData()
            loadingView.visibility = View.VISIBLE
        }

        // The raw API response is not used directly; parseMovieResponse is asked to turn it into
        // the parsed list.
        moviesViewModel.movieApiResponse.observe(viewLifecycleOwner, Observer {
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            moviesViewModel.parseMovieResponse()
        })

        moviesViewModel.movieResponse.observe(viewLifecycleOwner, Observer {
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            // Both fields now refer to the same list object, so the genre row added through the
            // caching field also appears in movieResponseList.
            movieResponseList = it
            movieResponseListForCaching = it
            isMoviesListPresent = true
            isMoviesListPresentTwo = true
            Log.d(TAG, "onViewCreated: set up $isMoviesListPresent $isMoviesListPresentTwo")
            // Genre setup runs before ad setup, so the genre row is already in the list when ads
            // and the rating row are placed.
            setupRcvWithGenre()
            setupRcvsWithAds()
        })

        moviesViewModel.genresApiResponse.observe(viewLifecycleOwner, Observer {
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            moviesViewModel.parseGenresResponse()
        })

        moviesViewModel.genresList.observe(viewLifecycleOwner, Observer {
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            genresList = it as ArrayList<Genre>
            dynamicMovieGenreResponseItem.genreNameList = genresList
            isGenreListPresent = true
            Log.d(TAG, "onViewCreated: ")
            setupRcvWithGenre()
        })

        // Only NETWORK errors raise an alert. Tapping it repeats the banner and data requests, and
        // the show and hide listeners keep isAlerterShown in step.
        moviesViewModel.mutableErrorType.observe(viewLifecycleOwner, Observer { errorType ->
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            if (errorType === ErrorType.NETWORK) {
                if (!isAlerterShown) Alerter.create(lifecycleActivity!!)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener(View.OnClickListener {
                        moviesViewModel.getBanners(2)
                        moviesViewModel.loadData()
                    })
                    .setDuration(10000)
                    .setOnShowListener(OnShowAlertListener { isAlerterShown = true })
                    .setDuration(10000)
                    .setOnHideListener(OnHideAlertListener { isAlerterShown = false })
                    .show()
            }

        })

    }

    /* Build the parent adapter with the genre row once movies and genres are loaded, then cache the data */
    private fun setupRcvWithGenre() {
        Log.d(TAG, "setupRcvWithGenre: $isMoviesListPresentTwo $isGenreListPresent")
        // Whichever of the two observers fires second triggers this. For example, movies [A, B, C]
        // become [A, G, B, C] with G as the genre row.
        if (isMoviesListPresent == true &&
            isGenreListPresent == true) {
            movieResponseListForCaching.add(1, dynamicMovieGenreResponseItem)
            Log.d(TAG, "setupRcvWithGenre: data $movieResponseListForCaching")

            moviesHomeParentAdapter = MoviesHomeParentAdapter(lifecycleActivity!!,movieResponseListForCaching)
            moviesParentRcv.adapter = moviesHomeParentAdapter
            // Clearing both flags means a later emission from only one stream will not insert a
            // second genre row.
            isMoviesListPresent = false
            isGenreListPresent = false
            //caching the data
            try {
                // A failed cache write is only printed; create's boolean result is not checked.
                val jsonData: String = gson.toJson(movieResponseListForCaching)
                create(lifecycleActivity!!,jsonData)
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Renders the cached list without a genre row or ads, then requests fresh data that will
     * replace it.
     */
    private fun presentlocalData(read: String?) {
        loadingView.visibility = View.GONE
        val type = object :
            TypeToken<ArrayList<DynamicMovieResponseItem?>?>() {}.type
        // A null result from read is passed to Gson unchanged.
        movieResponseList = gson.fromJson(read, type)
        setupRcvs()
        moviesViewModel.loadData()
    }

    /**
     * Overwrites the cache file on each call. Returns false on FileNotFoundException or
     * IOException, and a null string leaves an empty file.
     */
    private fun create(context: Context, jsonString: String?): Boolean {
        var isSuccess = false
        try {
            val fos =
                context.openFileOutput(fileName, Context.MODE_PRIVATE)
            if (jsonString != null) {
                fos.write(jsonString.toByteArray())
            }
            fos.close()
            isSuccess = true
        } catch (fileNotFound: FileNotFoundException) {
            return isSuccess
        } catch (ioException: IOException) {
            return isSuccess
        }
        return isSuccess
    }

    /**
     * Returns null when the file is missing or reading fails. readLine drops line breaks, so lines
     * are joined with nothing between them.
     */
    private fun read(context: Context): String? {
        var jsonString: String? = null
        try {
            val fis: FileInputStream = context.openFileInput(fileName)
            val isr = InputStreamReader(fis)
            val bufferedReader = BufferedReader(isr)
            val sb = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            jsonString = sb.toString()
        } catch (fileNotFound: FileNotFoundException) {
            return null
        } catch (ioException: IOException) {
            return null
        }
        return jsonString
    }

    fun isFilePresent(context: Context): Boolean {
        // Builds the same filesDir path that openFileOutput writes to, so the existence check
        // matches the file create writes.
        val path: String = context.filesDir.absolutePath + "/" + fileName
        val file = File(path)
        return file.exists()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Ads need both visibility and fresh data, so this call only places them if the movie list
        // has already arrived.
        if (isVisibleToUser) {
            isPageVisible = true
            Log.d(TAG, "setUserVisibleHint: ")
            setupRcvsWithAds()
        }
    }


    /**
     * Reads only as many bytes as available() reports, in a single read call, and decodes them
     * with the platform default charset; returns null on IOException.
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


    override fun observeAccessTokenResponse() {

    }

    /**
     * Builds the adapter directly from movieResponseList. This is the path used when showing
     * cached data.
     */
    fun setupRcvs(){
        Log.d(TAG, "setupRcvs: data $movieResponseList")
        moviesHomeParentAdapter = MoviesHomeParentAdapter(lifecycleActivity!!,movieResponseList)
        moviesParentRcv.adapter = moviesHomeParentAdapter
    }

    private fun setupRcvsWithAds() {
        Log.d("777__", "Movie $isMoviesListPresentTwo $isPageVisible")
        // All three conditions must hold. The refresh is scheduled before the list is changed, so
        // the next run happens whatever the outcome here.
        if (showAds && isMoviesListPresentTwo && isPageVisible) {
            refreshAds()

            // Asks adUtility for up to five native ads per pass; a null from googleNativeAd is
            // skipped.
            for (i in 1..5) {
                try {
                    val ad: NativeAd? = adUtility?.googleNativeAd
                    if (ad != null) {
                        try {
                            mNativeAds.add(ad)
                            Log.d("TAG", "Adding ad no: $i")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            if (!hasUserRated) {
                val rateDialogItem = DynamicMovieResponseItem()
                rateDialogItem.ratingBar = true
                // Needs at least three rows already in the list. For example, [A, G, B, C] becomes
                // [A, G, B, R, C].
                movieResponseList.add(3, rateDialogItem)
            }
            loadNativeAds(
                lifecycleActivity,
                mNativeAds,
                movieResponseList,
                moviesParentRcv,
                2
            )
            // Resetting both flags makes a scheduled rerun do nothing until new movies arrive, and
            // full ad placement also waits for the page to be made visible again.
            isMoviesListPresentTwo = false
            isPageVisible = false
        } else if (isMoviesListPresentTwo) {
            if (moviesParentRcv != null) {
                if (::moviesHomeParentAdapter.isInitialized){
                    moviesParentRcv.adapter = moviesHomeParentAdapter
                }else{
                    Log.d(TAG, "setupRcvsWithAds: data $movieResponseList")
                    moviesHomeParentAdapter = MoviesHomeParentAdapter(lifecycleActivity!!,movieResponseList)
                    moviesParentRcv.adapter = moviesHomeParentAdapter
                }
            }
        }
    }

    /* repeated setup ad callback */
    private fun refreshAds() {
        // Posts a single delayed run of the ad step, which posts the next run only if its ad
        // branch is taken again.
        adsHandler.postDelayed({
            Log.d(TAG, "refreshAds: ")
            setupRcvsWithAds()
        }, adRefreshTimeout.toLong())
    }

    /* remove setup ad callback */
    private fun removeAdHandlerCallbacks() {
        // A null token removes every pending callback and message on this handler.
        adsHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending ad refresh so it cannot run while the fragment is paused.
        removeAdHandlerCallbacks()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        if (lifecycleActivity != null) {
            // When App reports "movies" through isActivityVisible, the fragment calls
            // activityPaused for it and then reloads the data.
            if ((lifecycleActivity!!.application as App).isActivityVisible("movies")) {
                (lifecycleActivity!!.application as App).activityPaused("movies")
                moviesViewModel.loadData()
            }
        }
    }
    fun updateRateDialog(){
        // Throws UninitializedPropertyAccessException if no parent adapter has been built yet.
        moviesHomeParentAdapter.removeRateDialog()
    }

    fun reloadPage() {
       moviesViewModel.loadData()
    }


}
