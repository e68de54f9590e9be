package com.pellenex.freelivetv.movies.ui.news

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.NewsPostAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.NewsResponse
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.loadNativeAds
import com.tapadoo.alerter.Alerter
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

/**
 * The news tab: one row per publisher with its posts, through NewsPostAdapter. The last
 * response is kept in a private cache file and shown first.
 */
class NewsFragment : Fragment(), IAccessTokenListener {
    val TAG = "NewsFragment"

    private lateinit var newsViewModel: NewsViewModel
    lateinit var sharedPrefUtil: SpUtil
    lateinit var tokenResponse: TokenResponse
    lateinit var newsPostAdapter: NewsPostAdapter
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    var newsResponse = ArrayList<NewsResponse>()
    var errorMsg = ""
    val gson = Gson()
    var showAds = true
    var isAlerterShown = false
    var isPageVisible = false
    var isResponseReceived = false
    var adRefreshTimeout = 60000
    var adUtility: AdUtility? = null
    private val mNativeAds = ArrayList<NativeAd>()
    private lateinit var adsHandler: Handler
    var fileName = "news_frag_cache.json"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    private fun loadingView(): ProgressBar = requireView().findViewById(R.id.loadingView)

    private fun newsRcv(): RecyclerView = requireView().findViewById(R.id.newsRcv)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPrefUtil = SpUtil.getInstance()!!
        if (lifecycleActivity != null) {
            adUtility = (lifecycleActivity!!.application as App).getAdUtilInstance()
        }
        adsHandler = Handler()
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        // A missing or unreadable config leaves showAds at true.
        try {
            remoteConfigAdsModel = gson.fromJson(
                sharedPrefUtil.getString("remote_config_ads"),
                object : TypeToken<RemoteConfigAdsModel>() {}.type
            )
            showAds = remoteConfigAdsModel.native_rectangle_8
        } catch (e: Exception) {
            e.printStackTrace()
        }

        newsRcv().layoutManager =
            LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.VERTICAL, false)
        newsViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)

        newsViewModel.tokenResponse.observe(viewLifecycleOwner) {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            loadingView().visibility = View.VISIBLE
            newsViewModel.loadData()
        }

        newsViewModel.errorResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            errorMsg = it
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") {
                Log.d(TAG, "Error Msg: $errorMsg")
            }
        }

        // The cached rows are shown at once and fresh data is still requested.
        if (isFilePresent(lifecycleActivity!!)) {
            try {
                presentlocalData(read(lifecycleActivity!!))
            } catch (e: Exception) {
                newsViewModel.loadData()
                loadingView().visibility = View.VISIBLE
            }
        } else {
            newsViewModel.loadData()
            loadingView().visibility = View.VISIBLE
        }

        newsViewModel.newsApiResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            newsViewModel.parseNewsResponse()
        }

        newsViewModel.newsResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            newsResponse = ArrayList(it)
            isResponseReceived = true
            create(lifecycleActivity!!, gson.toJson(newsResponse))
            setupRcvsWithAds()
        }

        newsViewModel.mutableErrorType.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            if (it == ErrorType.NETWORK) {
                // The show and hide listeners keep the flag in step, so alerts don't stack.
                if (!isAlerterShown) {
                    Alerter.create(lifecycleActivity!!)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener(View.OnClickListener {
                            newsViewModel.loadData()
                        })
                        .setDuration(10000)
                        .setOnShowListener { isAlerterShown = true }
                        .setOnHideListener { isAlerterShown = false }
                        .show()
                }
            }
        }
    }

    private fun presentlocalData(read: String?) {
        loadingView().visibility = View.GONE
        newsResponse = gson.fromJson(read, object : TypeToken<ArrayList<NewsResponse>>() {}.type)
        setupRcvs()
        newsViewModel.loadData()
    }

    fun setupRcvs() {
        newsPostAdapter = NewsPostAdapter(lifecycleActivity!!, newsResponse)
        newsRcv().adapter = newsPostAdapter
    }

    /* Ads are put between the rows once data is there and the page is visible */
    private fun setupRcvsWithAds() {
        if (showAds && isResponseReceived && isPageVisible && view != null) {
            refreshAds()
            mNativeAds.clear()
            for (i in 1..5) {
                try {
                    val ad: NativeAd? = adUtility?.googleNativeAd
                    if (ad != null) mNativeAds.add(ad)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            loadNativeAds(lifecycleActivity, mNativeAds, newsResponse, newsRcv(), 6)
            isResponseReceived = false
            isPageVisible = false
        } else if (isResponseReceived && view != null) {
            setupRcvs()
        }
    }

    private fun refreshAds() {
        adsHandler.postDelayed({ setupRcvsWithAds() }, adRefreshTimeout.toLong())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isPageVisible = true
            setupRcvsWithAds()
        }
    }

    private fun create(context: Context, jsonString: String?): Boolean {
        return try {
            val fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            if (jsonString != null) fos.write(jsonString.toByteArray())
            fos.close()
            true
        } catch (e: IOException) {
            false
        }
    }

    private fun read(context: Context): String? {
        return try {
            val bufferedReader = BufferedReader(InputStreamReader(context.openFileInput(fileName)))
            val sb = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            sb.toString()
        } catch (fileNotFound: FileNotFoundException) {
            null
        } catch (ioException: IOException) {
            null
        }
    }

    fun isFilePresent(context: Context): Boolean {
        return File(context.filesDir.absolutePath + "/" + fileName).exists()
    }

    override fun onPause() {
        super.onPause()
        if (this::adsHandler.isInitialized) adsHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (lifecycleActivity != null &&
            (lifecycleActivity!!.application as App).isActivityVisible("news")
        ) {
            (lifecycleActivity!!.application as App).activityPaused("news")
            newsViewModel.loadData()
        }
    }

    override fun observeAccessTokenResponse() {
    }
}
