/*
 * Shows an OTT home feed in a RecyclerView. The feed is built from a home response and, for
 * logged-in users, a user-specific recommendation, both delivered through OttViewModel LiveData.
 * On view creation the fragment reads flags and ad config from SpUtil, shows a cached JSON copy of
 * the last list from internal storage if one exists, and asks the view model for fresh data.
 * setupOttPlatforms waits until every required response has arrived, inserts placeholder and
 * recommendation rows at fixed indexes, binds the adapter and rewrites the cache. setupRcvsWithAds
 * injects native ads once the page is visible and reschedules itself through a Handler, whose
 * callbacks onPause clears.
 */
package com.pellenex.freelivetv.movies.ui.ott

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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
import com.pellenex.freelivetv.movies.adapters.ott.OttHomeParentAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.ott.OttHomeItem
import com.pellenex.freelivetv.movies.models.ott.PlatformX
import com.pellenex.freelivetv.movies.models.ottuserspecific.UserSpecificRecommendation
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
import java.lang.reflect.Type

class OttFragment : Fragment() {

    val TAG = "OttFragment"
    private lateinit var ottViewModel: OttViewModel
    /**
     * Row list shared by the adapter and the cache file. It is filled from the cache or from the
     * view model, and rows are inserted into it in place, so the adapter, the cache and later
     * inserts all see the same mutated list.
     */
    lateinit var ottHomeResponse: ArrayList<OttHomeItem>
    /**
     * Assigned only by the recommendation observer, which exists only for logged-in users. It is
     * read by addUserSpecificMovies, which setupOttPlatforms reaches only after
     * isUserRecommendationLoaded is true.
     */
    lateinit var ottUserSpecificRecommendation: UserSpecificRecommendation
    var ottList = ArrayList<PlatformX>()
    var errorMsg = ""
    lateinit var ottAdapter: OttHomeParentAdapter
    /**
     * Set to true by each parsed home response and reset to false after ads are injected. While
     * false, setupRcvsWithAds does nothing until another home response arrives.
     */
    var isResponseReceived = false
    lateinit var sharedPrefUtil: SpUtil
    var isUserLoggedIn = false
    var isUserRecommendationLoaded = false
    var hasUserRated = false
    val gson = Gson()
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    /**
     * Defaults to true and is replaced by native_rectangle_5 from the remote config. If parsing
     * throws, it keeps its current value.
     */
    var showAds = true
    /**
     * Toggled by the alert's show and hide listeners, so at most one network alert is raised at a
     * time.
     */
    var isAlerterShown = false
    private val mNativeAds = ArrayList<NativeAd>()
    var adUtility: AdUtility?=null
    private lateinit var adsHandler: Handler
    /**
     * Delay in milliseconds before refreshAds reruns setupRcvsWithAds. It is overwritten from
     * preferences in onViewCreated.
     */
    var adRefreshTimeout = 60000
    // local cache of the last home response
    var fileName="ott_frag_cache.json"
    /**
     * Set only by setUserVisibleHint(true) and cleared after ads are injected, so ads are injected
     * at most once each time the page becomes visible.
     */
    var isPageVisible=false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ott, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPrefUtil = SpUtil.Companion.getInstance()!!
        ottViewModel = ViewModelProvider(this).get(OttViewModel::class.java)
        isUserLoggedIn = sharedPrefUtil.getBoolean("is_user_logged_in", false)
        hasUserRated = sharedPrefUtil.getBoolean("remove_session_rating", false)
        // A missing key reads as true. When the value is false, the else branch shows only the
        // error screen, and nothing is loaded or observed.
        var isOttAvailable = sharedPrefUtil.getBoolean("OTT_AVAILABLE", true)

        if (isOttAvailable) {
            if (lifecycleActivity != null) {
                adUtility =
                    (lifecycleActivity?.getApplication() as App).adUtilInstance
            }
            requireView().findViewById<RecyclerView>(R.id.ottParentRecycler).layoutManager =
                LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.VERTICAL, false)

            adsHandler = Handler()
            // Replaces the 60000 default with the stored value.
            adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
            // Any failure to read or parse the stored ads JSON is printed and swallowed, leaving
            // showAds unchanged.
            try {
                val remoteConfigAdsString =
                    sharedPrefUtil.getString("remote_config_ads")
                //parsing remote_config_ads into the ads model
                val type1: Type = object : TypeToken<RemoteConfigAdsModel>() {}.type
                remoteConfigAdsModel = gson.fromJson(remoteConfigAdsString, type1)
                showAds = remoteConfigAdsModel.native_rectangle_5
            }catch (e:Exception){
                e.printStackTrace()
            }

            // The loader is hidden again by presentlocalData, by the home observer or by the error
            // observer, whichever runs first.
            requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility=View.VISIBLE

            // With a cache file, the saved list is shown at once and presentlocalData still calls
            // loadData, so fresh data replaces it. If the cached JSON cannot be parsed, the code
            // falls back to a plain network load.
            if(isFilePresent(lifecycleActivity!!)){
                try {
                    presentlocalData(read(lifecycleActivity!!))
                }catch (e:Exception){
                    ottViewModel.loadData()
                    requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility=View.VISIBLE
                }
            }else{
                ottViewModel.loadData()
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility=View.VISIBLE
            }


            // A raw API response triggers parsing. The parsed list then arrives through the
            // ottHomeResponse observer below.
            ottViewModel.ottHomeApiResponse.observe(viewLifecycleOwner) {
                ottViewModel.parseOttHomeResponse()
            }
            // For each parsed home list, the loader is hidden, the list is marked received, a
            // spacer row is inserted, and then an attempt is made to build the rows and the ads.
            // Both setup calls return early until their readiness checks pass.
            ottViewModel.ottHomeResponse.observe(viewLifecycleOwner) {

                if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE) {
                    requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                        View.GONE
                }

                ottHomeResponse = it
                Log.d("477__1","${ottHomeResponse[0].banners}/n/n/n")
                isResponseReceived = true
                val emptyOttHomeItem = OttHomeItem(emptyList(), emptyList(), emptyList(),
                    emptyList(), emptyList(),null,false,false,true)
                // The spacer goes at index 1, so the list must already hold at least one item. For
                // example, [H0, H1, H2] becomes [H0, E, H1, H2].
                ottHomeResponse.add(1,emptyOttHomeItem)
                setupOttPlatforms()
                setupRcvsWithAds()
                Log.d("1251__", ottHomeResponse.toString())
            }
            // Recommendations are requested and observed only for logged-in users. Otherwise
            // isUserRecommendationLoaded stays false, which matters only in checks that also test
            // isUserLoggedIn.
            if (isUserLoggedIn) {
                ottViewModel.loadRecommendationData()
                ottViewModel.ottRecommendationApiResponse.observe(viewLifecycleOwner) {
                    ottViewModel.parseOttRecommendationResponse()
                }
                // Both this observer and the home observer call setupOttPlatforms. Whichever of
                // them arrives second passes the readiness check.
                ottViewModel.ottRecommendationResponse.observe(viewLifecycleOwner) {

                    ottUserSpecificRecommendation = it
                    isUserRecommendationLoaded = true
                    setupOttPlatforms()
                    setupRcvsWithAds()
                    Log.d("1252__", ottUserSpecificRecommendation.userMovies.toString())
                }
            }

            // Any error hides the loader, but only ErrorType.NETWORK raises an alert.
            ottViewModel.mutableErrorType.observe(viewLifecycleOwner) {

                if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE) {
                    requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                        View.GONE
                }

                if (it == ErrorType.NETWORK) {

                    if (!isAlerterShown) {
                        Alerter.create(this.lifecycleActivity!!)
                            .setTitle("Internet not available")
                            .setText("Click here to retry")
                            .setBackgroundColorRes(R.color.colorPrimaryDark)
                            .setOnClickListener(View.OnClickListener {
                                // Tapping the alert requests banners and reloads the home data. A
                                // successful reload arrives through the home observers again.
                                ottViewModel.getBanners(2)
                                ottViewModel.loadData()
                            })
                            .setDuration(10000)
                            .setOnShowListener {
                                isAlerterShown = true
                            }
                            .setDuration(10000)
                            .setOnHideListener { isAlerterShown = false }
                            .show()
                    }
                }
            }
        } else {
            // OTT is marked unavailable, so the list and loader are hidden and the error layout is
            // shown instead.
            requireView().findViewById<RecyclerView>(R.id.ottParentRecycler).visibility =
                View.GONE
            requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.error_screen).visibility =
                View.VISIBLE
        }
    }

    /**
     * Parses the cached JSON back into ottHomeResponse and binds it directly through setupRcvs.
     * The cache was saved after rows were inserted, so it already holds them. On first view
     * creation isResponseReceived is still false, so the setupOttPlatforms call returns without
     * inserting anything.
     */
    private fun presentlocalData(read: String?) {
        requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility=View.GONE
        val type1 = object : TypeToken<java.util.ArrayList<OttHomeItem?>?>() {}.type
        ottHomeResponse = gson.fromJson(read, type1)

        ottViewModel.loadData()

        setupOttPlatforms()

        setupRcvs()

    }

    /**
     * Writes the string to the app-private file, replacing any earlier content. A null string
     * leaves an empty file. Returns false only when an IOException is thrown.
     */
    private fun create(
        context: Context,
        jsonString: String?
    ): Boolean {
        try {
            val fos: FileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            if (jsonString != null) {
                fos.write(jsonString.toByteArray())
            }
            fos.close()
            return true
        } catch (e: IOException) {
            // Error occurred when opening or writing the file.
        }
        return false
    }


    /**
     * Joins the lines without separators, which is harmless for JSON because line breaks there are
     * only whitespace. Returns null when the file is missing or reading fails.
     */
    private fun read(
        context: Context
    ): String? {
        try {
            val fis = context.openFileInput(fileName)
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

    /**
     * Checks the same filesDir location that openFileOutput and openFileInput use for fileName.
     */
    fun isFilePresent(context: Context): Boolean {
        val path = context.filesDir.absolutePath + "/" + fileName
        val file = File(path)
        return file.exists()
    }
    /**
     * Reads as many bytes as available() reports, in a single read call, and decodes them with the
     * platform default charset.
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
     * A logged-in user needs both the home list and the recommendations; otherwise only the home
     * list is needed. Once ready, extra rows are inserted, a fresh adapter is bound when the list
     * is non-empty, and the mutated list, including the inserted rows, is written to the cache.
     */
    fun setupOttPlatforms() {


        if (isUserLoggedIn) {
            if (isUserRecommendationLoaded && isResponseReceived) {
                //all api s are received hence we can proceed

                addRequiredDataToResponse()

                if (ottHomeResponse.size > 0) {
                    ottAdapter =
                        lifecycleActivity?.let { OttHomeParentAdapter(it, ottHomeResponse) }!!
                    requireView().findViewById<RecyclerView>(R.id.ottParentRecycler).adapter =
                        ottAdapter
                    ottAdapter.notifyDataSetChanged()
                    requireView().findViewById<RecyclerView>(R.id.ottParentRecycler).visibility =
                        View.VISIBLE
                }
                try {
                    // A serialization or write failure is only printed, so the list stays on
                    // screen even when the cache is not updated.
                    val jsonTasks=gson.toJson(ottHomeResponse)
                    create(lifecycleActivity!!,jsonTasks)
                }catch (Ex:Exception){
                    Ex.printStackTrace()
                }
            }
        } else {
            if (isResponseReceived) {
                addRequiredDataToResponse()

                if (ottHomeResponse.size > 0) {
                    ottAdapter =
                        lifecycleActivity?.let { OttHomeParentAdapter(it, ottHomeResponse) }!!
                    requireView().findViewById<RecyclerView>(R.id.ottParentRecycler).adapter =
                        ottAdapter
                    ottAdapter.notifyDataSetChanged()
                    requireView().findViewById<RecyclerView>(R.id.ottParentRecycler).visibility =
                        View.VISIBLE
                }

                try {
                    val jsonTasks=gson.toJson(ottHomeResponse)
                    create(lifecycleActivity!!,jsonTasks)
                }catch (Ex:Exception){
                    Ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Picks the inserted rows from the two flags. For example, with a user who is logged out and
     * has not rated, [H0, E, H1, H2] becomes [H0, E, H1, P, R, H2], with placeholder P at index 3
     * and rate banner R at index 4. A user who is logged out and has rated gets only a placeholder
     * at index 2. A user who is logged in and has not rated gets the user rows and then a rate
     * banner at index 5.
     */
    private fun addRequiredDataToResponse() {
        if (isUserLoggedIn && hasUserRated) {
            addUserSpecificMovies()

        } else if (!isUserLoggedIn && !hasUserRated) {
            var emptyOttHomeItem = OttHomeItem(emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(),null,false,true)
            ottHomeResponse.add(3,emptyOttHomeItem)
            var ottHomeRateBannerItem = OttHomeItem(emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(),null,true,false)
            ottHomeResponse.add(4,ottHomeRateBannerItem)
        } else if (!isUserLoggedIn) {
           var emptyOttHomeItem = OttHomeItem(emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(),null,false,true)
            ottHomeResponse.add(2,emptyOttHomeItem)
        } else {
            addUserSpecificMovies()
            var ottHomeRateBannerItem = OttHomeItem(emptyList(), emptyList(), emptyList(), emptyList(),
                emptyList(),null,true,false)
            ottHomeResponse.add(5,ottHomeRateBannerItem)
        }
    }

    /**
     * Inserts the platform, movie and series rows at indexes 2, 3 and 4, then removes index 5,
     * which now holds the row that was originally at index 2. For example, [H0, E, H2, H3] goes to
     * [H0, E, P, M, S, H2, H3] and then to [H0, E, P, M, S, H3]. The list needs at least three
     * items beforehand.
     */
    private fun addUserSpecificMovies() {
        var ottHomeUserPlatformItem = OttHomeItem(emptyList(), emptyList(), emptyList(), emptyList(),
            emptyList(),null,false,false,false,ottUserSpecificRecommendation.userPlatforms,null,null,0)
        ottHomeResponse.add(2,ottHomeUserPlatformItem)
        var ottHomeVideoUserRecItem = OttHomeItem(emptyList(), emptyList(), emptyList(), emptyList(),
            emptyList(),null,false,false,false,null,ottUserSpecificRecommendation.userMovies,null,0)
        ottHomeResponse.add(3,ottHomeVideoUserRecItem)
        var ottHomeSeriesUserRecItem = OttHomeItem(emptyList(), emptyList(), emptyList(), emptyList(),
            emptyList(),null,false,false,false,null,null, ottUserSpecificRecommendation.userSeries,0)
        ottHomeResponse.add(4,ottHomeSeriesUserRecItem)
        ottHomeResponse.removeAt(5)
    }

    /**
     * Binds a new adapter over the current list without making the RecyclerView visible or calling
     * notify.
     */
    fun setupRcvs() {
        ottAdapter =
            lifecycleActivity?.let { OttHomeParentAdapter(it, ottHomeResponse) }!!
        requireView().findViewById<RecyclerView>(R.id.ottParentRecycler).adapter =
            ottAdapter
    }

    // This function is called whenever the fragment's visibility changes
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Only a true value changes state. A false value leaves isPageVisible as it was.
        if (isVisibleToUser) {
            isPageVisible=true
            // The fragment is now visible to the user
            setupRcvsWithAds()

        }
    }

    /**
     * Ads are injected only when ads are enabled, a home response is pending, the page is visible
     * and any required recommendations are loaded. The refresh is scheduled first, then up to five
     * ads are collected, skipping any null ones, and handed to loadNativeAds with the list and
     * RecyclerView. Otherwise, if a response is pending, the existing adapter is notified, or a
     * new one is bound.
     */
    fun setupRcvsWithAds() {
        Log.d("777__","Ott $isResponseReceived $isPageVisible")
        if (showAds && isResponseReceived && isPageVisible && (!isUserLoggedIn || isUserRecommendationLoaded)) {
            refreshAds()
            // Clearing the list drops ads from the previous round, so each call passes only the
            // freshly fetched ones.
            mNativeAds.clear()
            for (x in 1..5) {
                if (adUtility != null) {
                    try {
                        val ad = adUtility!!.googleNativeAd
                        if (ad != null) {
                            try {
                                mNativeAds.add(ad)
                                Log.d("TAG", "Adding ad no: $x")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            loadNativeAds(
                lifecycleActivity, mNativeAds,
                ottHomeResponse, view?.findViewById(R.id.ottParentRecycler), 4
            )
           // Resetting both flags makes later calls do nothing until the page is shown again and a
           // new response arrives.
           isPageVisible=false
            isResponseReceived=false
        } else if(isResponseReceived){
            if(view?.findViewById<RecyclerView>(R.id.ottParentRecycler)!=null) {
                if (this::ottAdapter.isInitialized) {
                    ottAdapter.notifyDataSetChanged()
                } else {
                    ottAdapter =
                        lifecycleActivity?.let { OttHomeParentAdapter(it, ottHomeResponse) }!!
                    view?.findViewById<RecyclerView>(R.id.ottParentRecycler)?.adapter = ottAdapter
                }
            }
        }
    }

    /**
     * Re-enters setupRcvsWithAds after adRefreshTimeout milliseconds. It is reached only on the
     * OTT-available path, where adsHandler is created.
     */
    private fun refreshAds() {
        adsHandler.postDelayed({ setupRcvsWithAds() }, adRefreshTimeout.toLong())
    }

    /**
     * The handler is never created when OTT is unavailable, so the isInitialized check lets
     * onPause run in that case.
     */
    private fun removeAdHandlerCallbacks() {
        if (this::adsHandler.isInitialized) {
            adsHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onPause() {
        super.onPause()
        removeAdHandlerCallbacks()
    }

    fun updateRateDialog() {
        // Requires ottAdapter to be initialized, which happens only after a list has been bound.
        ottAdapter.removeRateDialog()
    }

    override fun onResume() {
        super.onResume()
        Log.d("666__", "onResume")
        if (lifecycleActivity != null) {
            // Reloads only when App reports the "ott" activity as visible. That flag is then
            // cleared, so one signal causes one reload, and the result arrives through the home
            // observers.
            if ((lifecycleActivity?.application as App).isActivityVisible("ott")) {
                (lifecycleActivity?.application as App).activityPaused("ott")
                //updateData
                if(!this::ottViewModel.isInitialized){
                    ottViewModel = ViewModelProvider(this).get(OttViewModel::class.java)
                }
                ottViewModel.loadData()
            }
        }
    }
}
