package com.pellenex.freelivetv.movies.ui.home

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
import com.pellenex.freelivetv.movies.adapters.HomePageParentAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.interfaces.LaunchNewsFeedListener
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.homie.HomieItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.tapadoo.alerter.Alerter
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

/**
 * The home tab: the home rows through HomePageParentAdapter, then the latest news, one page more
 * each time the list is scrolled to its end. The last home rows are kept in a private cache file
 * and shown first.
 */
class HomeFragment : Fragment(), IAccessTokenListener {
    val TAG = "HomeFragment"

    private lateinit var homeViewModel: HomeViewModel
    lateinit var sharedPrefUtil: SpUtil
    lateinit var tokenResponse: TokenResponse
    lateinit var homePageParentAdapter: HomePageParentAdapter
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    var homeResponse = ArrayList<HomieItem>()
    private var homeRows = ArrayList<HomieItem>()
    private val latestNews = ArrayList<Posts>()
    var errorMsg = ""
    val gson = Gson()
    var showAds = true
    var hasUserRated = false
    var isAlerterShown = false
    var isPageVisible = false
    var isResponseReceived = false
    var adRefreshTimeout = 60000
    var adUtility: AdUtility? = null
    private val mNativeAds = ArrayList<NativeAd>()
    private lateinit var adsHandler: Handler
    /**
     * Cache of the last home rows, kept in the app's private files directory.
     */
    var fileName = "home_frag_cache.json"

    // latest news paging
    var currentPage = 1
    var isLoadingNews = false
    var isLastNewsPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    private fun loadingView(): ProgressBar = requireView().findViewById(R.id.loadingView)

    private fun homeRcv(): RecyclerView = requireView().findViewById(R.id.homeRcv)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPrefUtil = SpUtil.getInstance()!!
        // Without an activity, adUtility stays null and no native ads are added.
        if (lifecycleActivity != null) {
            adUtility = (lifecycleActivity!!.application as App).getAdUtilInstance()
        }
        hasUserRated = sharedPrefUtil.getBoolean("remove_session_rating", false)
        adsHandler = Handler()
        // Replaces the 60000 default with whatever is stored, unconditionally.
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")
        // A missing or unreadable config leaves showAds at true.
        try {
            remoteConfigAdsModel = gson.fromJson(
                sharedPrefUtil.getString("remote_config_ads"),
                object : TypeToken<RemoteConfigAdsModel>() {}.type
            )
            showAds = remoteConfigAdsModel.native_rectangle_2
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val layoutManager =
            LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.VERTICAL, false)
        homeRcv().layoutManager = layoutManager
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // The next page of latest news is asked for when the end of the list is reached.
        homeRcv().addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                // The flag stays set until a response or an error clears it. isLoading() reports
                // it, so the end of the list does not ask again meanwhile.
                isLoadingNews = true
                currentPage += 1
                homeViewModel.setPageNo(currentPage)
            }

            override fun isLastPage(): Boolean = isLastNewsPage

            override fun isLoading(): Boolean = isLoadingNews
        })

        homeViewModel.tokenResponse.observe(viewLifecycleOwner) {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            loadingView().visibility = View.VISIBLE
            homeViewModel.loadData()
        }

        homeViewModel.errorResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            // Undoes the optimistic page step, so the next scroll asks for the same page again.
            // For example, a failed page 3 leaves currentPage at 2. Page 1 is never lowered.
            if (isLoadingNews && currentPage > 1) currentPage -= 1
            isLoadingNews = false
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
                homeViewModel.loadData()
                loadingView().visibility = View.VISIBLE
            }
        } else {
            homeViewModel.loadData()
            loadingView().visibility = View.VISIBLE
        }

        homeViewModel.homeApiResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            homeViewModel.parseHomeResponse(lifecycleActivity!!)
        }

        homeViewModel.homeResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            // Copied so later inserts do not touch the list held by the LiveData.
            homeRows = ArrayList(it)
            isResponseReceived = true
            // Only the home rows are cached, without the rating row, ads or news.
            create(lifecycleActivity!!, gson.toJson(homeRows))
            buildHomeList()
            setupRcvsWithAds()
            // The first page of latest news follows the home rows.
            if (latestNews.isEmpty()) {
                isLoadingNews = true
                homeViewModel.setPageNo(currentPage)
            }
        }

        homeViewModel.latestNewsApiResponse.observe(viewLifecycleOwner) {
            homeViewModel.parseLatestNewsResponse()
        }

        homeViewModel.latestNewsResponse.observe(viewLifecycleOwner) { posts ->
            isLoadingNews = false
            if (posts.isEmpty()) {
                // An empty page ends paging for this fragment.
                isLastNewsPage = true
            } else {
                latestNews.addAll(posts)
                // News always sits at the end, so the insert starts at the old size. For example,
                // 12 items gets 3 posts at positions 12 to 14.
                val start = homeResponse.size
                for (post in posts) homeResponse.add(HomieItem(latestNews = post))
                if (this::homePageParentAdapter.isInitialized) {
                    homePageParentAdapter.notifyItemRangeInserted(start, posts.size)
                }
            }
        }

        homeViewModel.mutableErrorType.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            if (isLoadingNews && currentPage > 1) currentPage -= 1
            isLoadingNews = false
            if (it == ErrorType.NETWORK) {
                // The show and hide listeners keep the flag in step, so alerts don't stack.
                if (!isAlerterShown) {
                    Alerter.create(lifecycleActivity!!)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener(View.OnClickListener {
                            homeViewModel.loadData()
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
        homeRows = gson.fromJson(read, object : TypeToken<ArrayList<HomieItem>>() {}.type)
        buildHomeList()
        homeViewModel.loadData()
    }

    /* The home rows, the rate-us row (until the user has rated) and the latest news loaded so far */
    private fun buildHomeList() {
        homeResponse = ArrayList(homeRows)
        // The rating row goes fourth and only when at least three rows exist. For example, A, B,
        // C, rating, D.
        if (!hasUserRated && homeResponse.size >= 3) {
            homeResponse.add(3, HomieItem(ratingBar = true))
        }
        // The list is rebuilt from scratch, so the news already loaded is appended again.
        for (post in latestNews) homeResponse.add(HomieItem(latestNews = post))
        setupRcvs()
    }

    fun setupRcvs() {
        homePageParentAdapter = HomePageParentAdapter(
            lifecycleActivity!!, homeResponse, "Home",
            lifecycleActivity as LaunchNewsFeedListener
        )
        homeRcv().adapter = homePageParentAdapter
    }

    /* Ads are put between the home rows once data is there and the page is visible */
    private fun setupRcvsWithAds() {
        // All four conditions must hold. The two flags are then cleared, so ads are inserted once
        // per response and visibility pair. refreshAds retries later.
        if (showAds && isResponseReceived && isPageVisible && view != null) {
            refreshAds()
            mNativeAds.clear()
            // Up to five ads. Null or failing fetches are skipped.
            for (i in 1..5) {
                try {
                    val ad: NativeAd? = adUtility?.googleNativeAd
                    if (ad != null) mNativeAds.add(ad)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // One ad after every two rows, within the home rows only.
            var index = 2
            for (ad in mNativeAds) {
                if (index < homeResponse.size - latestNews.size) {
                    homeResponse.add(index, HomieItem(nativeAd = ad))
                    index += 3
                }
            }
            if (mNativeAds.isNotEmpty()) homePageParentAdapter.notifyDataSetChanged()
            isResponseReceived = false
            isPageVisible = false
        }
    }

    private fun refreshAds() {
        // Retries setupRcvsWithAds after adRefreshTimeout ms. onPause drops it.
        adsHandler.postDelayed({ setupRcvsWithAds() }, adRefreshTimeout.toLong())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isPageVisible = true
            setupRcvsWithAds()
        }
    }

    /**
     * Requires the adapter, which exists only after the first home list is built.
     */
    fun updateRateDialog() {
        homePageParentAdapter.removeRateDialog()
    }

    private fun create(context: Context, jsonString: String?): Boolean {
        return try {
            // MODE_PRIVATE replaces any earlier cache instead of appending to it.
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
            (lifecycleActivity!!.application as App).isActivityVisible("home")
        ) {
            (lifecycleActivity!!.application as App).activityPaused("home")
            homeViewModel.loadData()
        }
    }

    override fun observeAccessTokenResponse() {
    }
}
