/*
 * Shows a list of games in a vertical RecyclerView, drawing first on a JSON cache in app-private
 * storage when one exists and then on GamesViewModel. Observers on the ViewModel's LiveData
 * streams drive the screen: a new token is saved to SpUtil and triggers loadData, a raw response
 * is handed back to parseGamesResponse, and a parsed list is stored and passed to
 * setupRcvsWithAds. Native ads are mixed into the list only after a fresh list has arrived and the
 * page has been marked visible through setUserVisibleHint. A Handler schedules later ad passes,
 * and onPause cancels them. The loading animation is shown before each load and hidden by the
 * response and error observers.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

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
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.games.GamesHomeParentAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GamesResponseItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.loadNativeAds
import com.tapadoo.alerter.Alerter

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class GamesFragment : Fragment(), IAccessTokenListener {

    val TAG = "GamesFragment"
    private lateinit var gamesViewModel: GamesViewModel
    var errorMsg: String = ""
    lateinit var sharedPrefUtil: SpUtil
    lateinit var tokenResponse: TokenResponse
    val gson = Gson()
    /**
     * Stays true unless the saved remote config parses, in which case it takes the value of
     * native_rectangle_3.
     */
    var showAds = true
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    /**
     * Starts at 60000 ms (1 * 60 * 1000), but onViewCreated replaces it with the
     * ad_refresh_timeout int from SpUtil; it is the delay before each scheduled ad pass.
     */
    var adRefreshTimeout = 1 * 60 * 1000
    private lateinit var adsHandler: Handler
    /**
     * Native ads gathered by ad passes; nothing here clears it, so each pass appends to the
     * entries of earlier passes.
     */
    private val mNativeAds = ArrayList<NativeAd>()
    var adUtility: AdUtility? = null
    lateinit var gamesResponseList: ArrayList<GamesResponseItem>
    lateinit var gamesHomeParentAdapter: GamesHomeParentAdapter
    /**
     * Set by the Alerter's show listener and cleared by its hide listener, so a second network
     * error while an alert is up adds no new alert.
     */
    var isAlerterShown = false
    /**
     * True from the arrival of a ViewModel list until an ad pass completes; together with
     * isPageVisible it gates ad loading.
     */
    var isGameListPresent = false
    var isPageVisible = false
    /**
     * Name of the cache file in the app's files directory, shared by create, read and
     * isFilePresent.
     */
    var fileName = "games_frag_cache.json"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_games, container, false)
    }

    /**
     * The order matters: prefs and ad config are read first so showAds is settled before any list
     * arrives, then the layout manager, the ViewModel, its observers and the cache-or-network load
     * are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPrefUtil = SpUtil.getInstance()!!

        if (lifecycleActivity != null) {
            adUtility = (lifecycleActivity!!.application as App).getAdUtilInstance()
        }

        adsHandler = Handler()

        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        try {
            val adsData = sharedPrefUtil.getString("remote_config_ads")

            // Parse the saved ads remote config with gson.
            val gsonCountryModel = gson.fromJson<RemoteConfigAdsModel>(
                adsData,
                object : TypeToken<RemoteConfigAdsModel>() {}.type
            )
            remoteConfigAdsModel = gsonCountryModel
            showAds = remoteConfigAdsModel.native_rectangle_3
        } catch (e: Exception) {
            e.printStackTrace()
        }

        requireView().findViewById<RecyclerView>(R.id.gamesParentRcv).layoutManager =
            LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.VERTICAL, false)

        gamesViewModel = ViewModelProvider(this).get(GamesViewModel::class.java)

        // The new access and refresh tokens are written to SpUtil before loadData is called again.
        gamesViewModel.tokenResponse.observe(viewLifecycleOwner, Observer { tokenResponse ->
            this.tokenResponse = tokenResponse

            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                View.VISIBLE
            gamesViewModel.loadData()
        })


        // The spinner is shown unconditionally here; presentlocalData hides it again when the
        // cached list is used.
        requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.VISIBLE

        gamesViewModel.errorResponse.observe(viewLifecycleOwner, Observer { errorResponse ->

            if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE) {
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
            }

            this.errorMsg = errorResponse
            // Only non-empty messages other than "Unauthorized request" are logged; the message is
            // otherwise just kept in errorMsg.
            if (!errorMsg.isNullOrEmpty()) {
                if (errorMsg != "Unauthorized request") {
                    Log.d(TAG, "Error Msg: ${errorMsg}")
                }
            }
        })


        // Cache first: a cached list is rendered at once and presentlocalData still calls loadData
        // for fresh data; any exception while reading or parsing falls back to a plain network
        // load with the spinner shown.
        if (isFilePresent(lifecycleActivity!!)) {
            try {
                presentlocalData(read(lifecycleActivity!!))
            } catch (e: Exception) {
                gamesViewModel.loadData()
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                    View.VISIBLE
            }
        } else {
            gamesViewModel.loadData()
            requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                View.VISIBLE
        }

        // LiveData delivers the latest value to an observer registered after loadData, so
        // registering this observer after the loads above still receives their results.
        gamesViewModel.gamesApiResponse.observe(viewLifecycleOwner, Observer { gamesResponse ->

            if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE) {
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
            }

            // The raw response serves only as a signal here; the parsing itself is started in the
            // ViewModel by parseGamesResponse.
            gamesViewModel.parseGamesResponse()

        })

        gamesViewModel.gamesResponse.observe(viewLifecycleOwner, Observer { gamesResponse ->

            if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE) {
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
            }

            Log.d("4569__", gamesResponse.toString())

            // The !! means a null list from the ViewModel throws here.
            this.gamesResponseList = gamesResponse!!
            isGameListPresent = true
            // Refresh lists with ads.
            setupRcvsWithAds()
        })

        gamesViewModel.mutableErrorType.observe(viewLifecycleOwner, Observer { errorType ->
            if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE) {
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
            }
            // Only NETWORK errors raise an alert; other error types just hide the spinner.
            if (errorType == ErrorType.NETWORK) {

                if (!isAlerterShown) {
                    // Tapping the alert retries loadData; the alert stays up for 10000 ms.
                    Alerter.create(lifecycleActivity!!)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                            gamesViewModel.loadData()
                        }
                        .setDuration(10000)
                        .setOnShowListener {
                            isAlerterShown = true
                        }
                        .setDuration(10000)
                        .setOnHideListener {
                            isAlerterShown = false
                        }
                        .show()
                }
            }
        })
    }

    /**
     * Hides the spinner, parses the cached JSON as a list of GamesResponseItem, and shows it
     * without ads through setupRcvs; it then requests fresh data, and the arrival of that data
     * replaces this adapter.
     */
    private fun presentlocalData(read: String?) {
        requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
        val mutableList = gson.fromJson<ArrayList<GamesResponseItem>>(
            read,
            object : TypeToken<ArrayList<GamesResponseItem>>() {}.type
        )
        gamesResponseList = mutableList
        setupRcvs()

        gamesViewModel.loadData()
    }

    private fun create(context: Context, jsonString: String?): Boolean {
        var isSuccess: Boolean = false

        try {
            val fos: FileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            if (jsonString != null) {
                fos.write(jsonString.toByteArray());
            }
            fos.close();
            isSuccess = true;

        } catch (fileNotFound: FileNotFoundException) {
        } catch (ioException: IOException) {
        }

        return isSuccess;
    }

    /**
     * Reads the cache line by line and joins the lines with no separators, so line breaks are
     * dropped; a missing file or an I/O error returns null instead of throwing.
     */
    private fun read(context: Context): String? {
        var ret: String? = null

        try {
            val inputStream: InputStream = context.openFileInput(fileName)

            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = ""
                val stringBuilder = StringBuilder()
                while (bufferedReader.readLine().also({ receiveString = it }) != null) {
                    stringBuilder.append(receiveString)
                }
                ret = stringBuilder.toString()
            }
        } catch (fileNotFound: FileNotFoundException) {
        } catch (ioException: IOException) {
        }

        return ret
    }

    /**
     * Checks the path filesDir plus fileName, the same place openFileInput reads from.
     */
    fun isFilePresent(context: Context) : Boolean {
        val path = context.filesDir.absolutePath + "/" + fileName
        val file = File(path)
        return  file.exists()
    }

    /**
     * This is the only place isPageVisible becomes true; an ad pass then runs only if a list has
     * already arrived, and the gamesResponse observer handles the opposite order.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isPageVisible = true
            setupRcvsWithAds()
        }
    }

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
     * Builds a new adapter over gamesResponseList with no ads and attaches it.
     */
    fun setupRcvs() {
        gamesHomeParentAdapter = GamesHomeParentAdapter(lifecycleActivity!!, gamesResponseList!!)
        requireView().findViewById<RecyclerView>(R.id.gamesParentRcv)
            .adapter = gamesHomeParentAdapter
    }

    /**
     * Example: a list arrives while the page is hidden, so only the plain adapter is set. When the
     * page becomes visible both flags are true, so refreshAds schedules a rerun, up to five ads
     * are pulled, the list is shown with them and both flags reset. If the scheduled rerun fires
     * with both flags still false, it changes nothing.
     */
    private fun setupRcvsWithAds() {
        Log.d("777__", "Games ${isGameListPresent} ${isPageVisible}")
        // Ads load only when ads are enabled, a fresh list has arrived and the page is visible.
        // Otherwise the plain list is shown on an adapter built from the current list.
        if (!showAds || !isGameListPresent || !isPageVisible) {

            if (isGameListPresent) {
                if (requireView().findViewById<RecyclerView>(R.id.gamesParentRcv) != null) {
                    if (::gamesHomeParentAdapter.isInitialized) {
                        gamesHomeParentAdapter = GamesHomeParentAdapter(lifecycleActivity!!, gamesResponseList!!)
                        requireView().findViewById<RecyclerView>(R.id.gamesParentRcv)
                            .adapter = gamesHomeParentAdapter
                    } else {
                        gamesHomeParentAdapter = GamesHomeParentAdapter(lifecycleActivity!!, gamesResponseList!!)
                        requireView().findViewById<RecyclerView>(R.id.gamesParentRcv)
                            .adapter = gamesHomeParentAdapter
                    }
                }
            }

            return
        } else {
            // The rerun is scheduled before any ads are added, and it reaches the ad path only if
            // a new list and a new visibility hint both arrive first.
            refreshAds()
        }

        // Asks adUtility up to five times; a null ad or a null adUtility adds nothing, so fewer
        // than five ads may be appended.
        for (x in 1..5) {

            try {
                val nativeAd = adUtility?.googleNativeAd
                if (nativeAd != null) {
                    try {

                        mNativeAds.add(nativeAd)
                        Log.d("TAG", "Adding ad no: ${x}")

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (ex:Exception) {
                ex.printStackTrace()
            }

        }

        // ADDING ADS DONE
        // Now show list with ads
        loadNativeAds(lifecycleActivity, mNativeAds,
            gamesResponseList,
            requireView().findViewById<RecyclerView>(R.id.gamesParentRcv), 10, null,
        )
        // Both flags are reset, so the next ad pass again needs both a new list and a new
        // visibility hint.
        isGameListPresent = false
        isPageVisible = false
    }

    /**
     * Each ad pass posts exactly one delayed rerun on adsHandler after adRefreshTimeout ms.
     */
    private fun refreshAds() {

        adsHandler.postDelayed({
            setupRcvsWithAds()

        }, adRefreshTimeout.toLong())
    }

    private fun removeAdHandlerCallbacks() {
        // Passing null removes every pending runnable on this handler, so no ad pass runs while
        // the fragment is paused; onResume schedules none.
        adsHandler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        removeAdHandlerCallbacks()
    }

    /**
     * When App's isActivityVisible check for "games" is true, this calls activityPaused("games")
     * and reloads the data; otherwise resuming only logs.
     */
    override fun onResume() {
        super.onResume()
        Log.d("666__", "onResume")
        if (lifecycleActivity != null && (lifecycleActivity!!.application as App).isActivityVisible("games")) {
            (lifecycleActivity!!.application as App).activityPaused("games")
            gamesViewModel.loadData()
        }
    }

    override fun observeAccessTokenResponse() {
    }

    /**
     * A public hook for a fresh load; its results come back through the observers set up in
     * onViewCreated.
     */
    fun reloadPage() {
        gamesViewModel.loadData()
    }



}
