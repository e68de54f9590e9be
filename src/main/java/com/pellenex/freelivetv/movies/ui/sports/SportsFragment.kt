/*
 * Shows sports posts and their publishers in two RecyclerViews, first from a JSON cache file in
 * internal storage when one exists and then from SportsViewModel's LiveData. In onViewCreated the
 * fragment reads the remote ad config and sets up the lists, then chains the observers:
 * sportsApiResponse triggers parseSportsResponse, which fills sportsResponse, and that observer
 * rewrites the cache, rebuilds the publisher list and rebinds both adapters. Native ads are merged
 * into the posts only when showAds, isResponseReceived and isPageVisible all hold. A Handler
 * re-runs that step after adRefreshTimeout, and onPause cancels it. Network errors raise a retry
 * banner guarded by isAlerterShown.
 */
package com.pellenex.freelivetv.movies.ui.sports

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.PublisherAdapter
import com.pellenex.freelivetv.movies.adapters.SportsPostAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.SportsResponse
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.loadNativeAds
import com.tapadoo.alerter.Alerter
import com.tapadoo.alerter.OnHideAlertListener
import com.tapadoo.alerter.OnShowAlertListener
import kotlinx.android.synthetic.main.fragment_sports.*
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class SportsFragment : Fragment(), IAccessTokenListener {
    val TAG = "SportsFragment"
    lateinit var sharedPrefUtil: SpUtil
    lateinit var sportsPubsAdapter: PublisherAdapter
    lateinit var sportsPostAdapter: SportsPostAdapter
    val gson = Gson()
    lateinit var sportsViewModel : SportsViewModel
    lateinit var tokenResponse : TokenResponse
    /**
     * The same list instance is handed to every PublisherAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    var sportsPubs = ArrayList<Publisher>()

    var pageNum = 1
    var load = false

    /**
     * This is the list the post adapter and the ad merge read. Whenever data arrives it is pointed
     * at the same list as sportsTabResponse.
     */
    var sportsResponse: ArrayList<SportsResponse> = ArrayList()
    lateinit var sportsTabResponse: ArrayList<SportsResponse>
    var errorMsg = ""

    private lateinit var adsHandler: Handler
    var adUtility: AdUtility? = null
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    var showAds = true
    /**
     * Set by the sportsResponse observer and reset after ads are merged. Together with
     * isPageVisible it gates the ad path in setupLifeStylePostsWithAds.
     */
    var isResponseReceived = false
    var isPageVisible = false
    private val mNativeAds = ArrayList<NativeAd>()
    /**
     * This is the delay in milliseconds for refreshAds. The 60000 default is overwritten in
     * onViewCreated by the stored "ad_refresh_timeout" value.
     */
    var adRefreshTimeout = 60000

    /**
     * True between the banner's show and hide callbacks, so repeated network errors do not stack
     * banners.
     */
    var isAlerterShown = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sports, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPrefUtil = SpUtil.getInstance()!!
        if (lifecycleActivity != null) {
            adUtility = (lifecycleActivity!!.application as App).adUtilInstance
        }
        adsHandler = Handler()
        // Runs before any ad step, so refreshAds always uses the stored value rather than the
        // default.
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        // If reading or parsing the config throws, the exception is printed and showAds keeps its
        // default of true.
        try {
            val mResponse = sharedPrefUtil.getString("remote_config_ads")

            val type = object : TypeToken<RemoteConfigAdsModel>() {}.type
            remoteConfigAdsModel = gson.fromJson(mResponse, type)
            showAds = remoteConfigAdsModel.native_rectangle_9
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Sets the layout managers and empty adapters before cached data or any observer can bind
        // new adapters to these views.
        setupRcvs()

        sportsViewModel = ViewModelProvider(this).get(SportsViewModel::class.java)
        val requestPost = LoginData()
        requestPost.password = "PASSWORD_PLACEHOLDER"
        requestPost.username = "demo_user"

        // Stores both tokens in shared preferences under "TOKEN" and "REFRESH_TOKEN", then shows
        // the spinner and requests the data again.
        sportsViewModel.tokenResponse.observe(viewLifecycleOwner, Observer {

            // here we will register the Api Response returned
            tokenResponse = it

            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)

            // then we would load the data after getting Access Token
            loadingView.visibility = View.VISIBLE
            sportsViewModel.loadData()

        })

        // register for error response
        sportsViewModel.errorResponse.observe(viewLifecycleOwner, Observer {

            if (loadingView.visibility == View.VISIBLE) {
                loadingView.visibility = View.GONE
            }
            errorMsg = it

            // Every error hides the spinner, but "Unauthorized request" and empty messages are not
            // logged.
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") {
                Log.d(TAG, "Error Msg: $errorMsg")
            }

        })

        // if file is present then we will show the previously cached data first
        if(isFilePresent(lifecycleActivity!!)) {
            try {
                var res = read(lifecycleActivity!!)
                presentlocalData(res)
            }catch (e:Exception){
                // hit the Api and get the data
                sportsViewModel.loadData()
                loadingView.visibility = View.VISIBLE

            }
        }else{
            // hit the Api and get the data
            sportsViewModel.loadData()
            loadingView.visibility = View.VISIBLE
        }




            // Observer to observe the response returned from Api
        sportsViewModel.sportsApiResponse.observe(viewLifecycleOwner, Observer {

            if (loadingView.visibility == View.VISIBLE) {
                loadingView.visibility = View.GONE
            }

            sportsViewModel.parseSportsResponse()

        })

        // here We will observe the final sports response
        sportsViewModel.sportsResponse.observe(viewLifecycleOwner, Observer {
            if (loadingView.visibility == View.VISIBLE) {
                loadingView.visibility = View.GONE
            }

            sportsTabResponse = it

            // Clearing here keeps publishers from the cache or an earlier load from being listed
            // twice.
            if(sportsPubs.isNotEmpty()){
                sportsPubs.clear()
            }

            isResponseReceived = true
            var json = gson.toJson(sportsTabResponse)

            // The cache is overwritten before the lists are rebuilt, so the next launch shows this
            // data first.
            create(lifecycleActivity!!,json)

            sportsResponse = sportsTabResponse

            // collecting the publisher of every post
            for(i in sportsResponse.indices) {
                try {
                    Log.e(TAG, "onViewCreated: " + sportsResponse.get(i).publisher!!.username)
                    var publisher = sportsResponse.get(i)!!.publisher!!

                    sportsPubs.add(publisher)
                }catch (e:Exception){
                    Log.e(TAG, "onViewCreated: ${e.printStackTrace()}" )
                }
            }



            // setupLifeStylePubs rebinds both adapters to the plain posts. The ads step then
            // either merges ads into them or, when not visible, leaves that plain adapter in
            // place.
            setupLifeStylePubs()
            setupLifeStylePostsWithAds()
        })

        var rect = Rect()
        nestedScrollView.getHitRect(rect)
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        })


        // here we will observe the error type and will show Alert banner if internet is not available
        sportsViewModel.mutableErrorType.observe(viewLifecycleOwner, Observer {

            if (loadingView.visibility == View.VISIBLE) {
                loadingView.visibility = View.GONE
            }

            // Only ErrorType.NETWORK raises the banner. Tapping it calls loadData again, and the
            // banner stays for 10000 ms.
            if(it == ErrorType.NETWORK ) {
                if(!isAlerterShown) {
                    Alerter.create(lifecycleActivity!!)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener(View.OnClickListener {
                            sportsViewModel.loadData()

                        })
                        .setDuration(10000)
                        .setOnShowListener(OnShowAlertListener {
                            isAlerterShown = true
                        })
                        .setDuration(10000)
                        .setOnHideListener(OnHideAlertListener {
                            isAlerterShown = false
                        })
                        .show()
                }
            }
        })

    }

    /**
     * If parsing the cached text throws, the exception reaches the catch in onViewCreated, which
     * loads from the network instead.
     */
    private fun presentlocalData(read: String?) {
        //setting gone on loadingview
        loadingView.visibility = View.GONE

        // creating type and converting json to defined Pojo
        var type = object : TypeToken<ArrayList<SportsResponse>>() {}.type
        sportsTabResponse = gson.fromJson(read, type)
        sportsResponse = sportsTabResponse


        // Only the post list is bound before the loop, because publishers are collected from these
        // posts afterwards.
        setupLifeStylePosts()

        // collecting the publisher of every post
        for(i in sportsResponse.indices) {
            try {
                Log.e(TAG, "onViewCreated: " + sportsResponse.get(i).publisher!!.username)
                var publisher = sportsResponse.get(i)!!.publisher!!

                sportsPubs.add(publisher)
            }catch (e:Exception){
                Log.e(TAG, "onViewCreated: ${e.printStackTrace()}" )
            }
        }

        setupLifeStylePubs()
        // Cached posts stay on screen until the network result replaces them through the
        // sportsResponse observer.
        sportsViewModel.loadData()

    }

    /**
     * Checks the app's internal files directory, which is the same place openFileOutput in create
     * writes fileName.
     */
    fun isFilePresent(fileContext: Context): Boolean {
        val path = fileContext.filesDir.absolutePath + "/" + fileName

        val file = File(path)
        return file.exists()
    }
    fun loadMore() {
        pageNum += 1


    }

    /**
     * Is initialized at construction, so it is already set when isFilePresent, create and read run
     * from lifecycle callbacks.
     */
    var fileName = "sports_frag_cache.json"

    /**
     * Marks the page visible and tries the ad merge. If data has not arrived yet, nothing happens,
     * and the flag stays set so the later sportsResponse observer completes the merge.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            isPageVisible = true
            setupLifeStylePostsWithAds()
        }
    }

    /**
     * Example: data arrives while the page is visible and showAds is true. refreshAds queues a
     * re-run, up to five non-null ads from adUtility.googleNativeAd are added, loadNativeAds
     * merges them into the posts and both flags are reset. The queued re-run does work only if
     * both flags have been set again by then.
     */
    private fun setupLifeStylePostsWithAds() {
        Log.d("777__", "Sports "+isResponseReceived+" "+isPageVisible)
        if(showAds && isResponseReceived && isPageVisible) {
        refreshAds()
        // Each pass asks adUtility for one ad and skips the pass when none is returned, so zero to
        // five ads are added per call.
        for (i in 1..5) {
            if (adUtility != null) {
                try {
                    var nativeAd = adUtility?.googleNativeAd
                    if (nativeAd != null) {
                        try {
                            mNativeAds.add(nativeAd)
                            Log.d("999__","Adding ad no: " +i)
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
                lifecycleActivity,
                mNativeAds,
                sportsResponse,
                sportsPostsRcv,
                8,
                null
            )
            isPageVisible = false
            isResponseReceived = false
        }else{


            // This is the path without ads. An existing post adapter is reattached, or one is
            // created over sportsResponse if none exists yet.
            if (isResponseReceived) {

                if(sportsPostsRcv != null) {
                    if (::sportsPostAdapter.isInitialized) {
                        sportsPostsRcv.adapter = sportsPostAdapter
                    } else {
                        sportsPostAdapter =
                            SportsPostAdapter(lifecycleActivity!!, sportsResponse)
                        sportsPostsRcv.adapter = sportsPostAdapter
                    }

                }
            }
        }
    }

    /**
     * Builds new adapters for both lists on every delivery and makes both sections visible, so
     * each load rebinds from scratch rather than updating the old adapters.
     */
    private fun setupLifeStylePubs() {
        sportsPubsAdapter =
            PublisherAdapter(
                lifecycleActivity!!,
                sportsPubs,
                "Sports"
            )
        sportsChannelsRcv.adapter = sportsPubsAdapter
        sportsChannelLayout.visibility = View.VISIBLE


        sportsPostAdapter =
            SportsPostAdapter(
                lifecycleActivity!!,
                sportsResponse
            )
        sportsPostsRcv.adapter = sportsPostAdapter
        sportsPostsLayout.visibility = View.VISIBLE
    }

    /**
     * Binds and shows only the post list. It is used for cached data before the publishers have
     * been collected.
     */
    private fun setupLifeStylePosts() {
        sportsPostAdapter =
            SportsPostAdapter(
                lifecycleActivity!!,
                sportsResponse
            )
        sportsPostsRcv.adapter = sportsPostAdapter
        sportsPostsLayout.visibility = View.VISIBLE

        sportsPostAdapter.notifyDataSetChanged()

    }


    /**
     * The publisher row scrolls horizontally and the post list vertically. Both adapters start
     * over the lists as they are at this point, normally still empty.
     */
    fun setupRcvs() {
        sportsChannelsRcv.layoutManager =
            LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.HORIZONTAL, false)
        sportsPubsAdapter =
            PublisherAdapter(
                lifecycleActivity!!,
                sportsPubs,
                "Sports"
            )
        sportsChannelsRcv.adapter = sportsPubsAdapter
        sportsPostsRcv.layoutManager =
            LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.VERTICAL, false)
        sportsPostAdapter =
            SportsPostAdapter(
                lifecycleActivity!!,
                sportsResponse
            )
        sportsPostsRcv.adapter = sportsPostAdapter


    }

    override fun observeAccessTokenResponse() {
    }



    private fun inputStreamToString(inputStream: InputStream): String? {
        try {
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes, 0, bytes.size)
            return String(bytes)
        } catch (e: IOException) {
            return null
        }

    }

    /**
     * Queues one delayed call on adsHandler. The Handler is created in onViewCreated on the main
     * thread, so the call runs there.
     */
    private fun refreshAds() {
        adsHandler.postDelayed({ setupLifeStylePostsWithAds() }, adRefreshTimeout.toLong())
    }

    /**
     * A null token removes every pending callback and message on this handler, including any
     * queued ad refresh.
     */
    private fun removeAdHandlerCallbacks() {
        adsHandler.removeCallbacksAndMessages(null)
    }
    override fun onPause() {
        super.onPause()
        removeAdHandlerCallbacks()
    }

    /**
     * When the App's check for "sports" returns true, it calls activityPaused("sports") and
     * reloads the data.
     */
    override fun onResume() {
        super.onResume()
        Log.d("666__", "onResume")
        if(lifecycleActivity!=null) {
            if((lifecycleActivity!!.application as App).isActivityVisible("sports")) {
                (lifecycleActivity!!.application as App).activityPaused("sports")
                sportsViewModel.loadData()
            }
        }
    }

    /**
     * Overwrites the cache file privately to this app. A null string leaves an empty file, and the
     * false returned on IOException is ignored by the caller.
     */
    private fun create(context: Context, jsonString: String?): Boolean {
        return try {
            val fos: FileOutputStream =
                context.openFileOutput(fileName, Context.MODE_PRIVATE)
            if (jsonString != null) {
                fos.write(jsonString.toByteArray())
            }
            fos.close()
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * readLine drops line terminators, so lines are joined without newlines. Gson's compact output
     * escapes newlines inside values, so the parsed cache comes out unchanged.
     */
    private fun read(context: Context): String? {
        lateinit var fIn: InputStream
        lateinit var isr: InputStreamReader

        // reads the cached file line by line; null when it can't be read
        try {
            fIn = context.openFileInput(fileName)
            isr = InputStreamReader(fIn)
            val bufferedReader = BufferedReader(isr)
            val sb = java.lang.StringBuilder()
            var line: String? = null
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            return  sb.toString()
        } catch (e: FileNotFoundException) {
        } catch (e: IOException) {
        }

        return null
    }

}
