package com.pellenex.freelivetv.movies.ui

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.App
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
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
import java.lang.reflect.Type

/**
 * A tab of rows from one backend screen (MusicFragment, NewsFragment). The last response is kept
 * in the private cache file [fileName] and shown first while fresh rows are requested. With the
 * tab's ad switch on, native ads go between the rows once rows are there and the page is visible.
 * [screenName] is the name App tracks the screen's visibility under; [adListType] is the row type
 * loadNativeAds inserts the ads for.
 */
abstract class CachedRowsFragment<T>(
    @LayoutRes private val layoutId: Int,
    @IdRes private val listId: Int,
    var fileName: String,
    private val screenName: String,
    private val adListType: Int
) : Fragment(), IAccessTokenListener {
    /**
     * Taken from the runtime class, so log lines carry the subclass name.
     */
    val TAG: String = javaClass.simpleName

    lateinit var sharedPrefUtil: SpUtil
    lateinit var tokenResponse: TokenResponse
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    /**
     * Replaced wholesale by cached or fresh rows, never edited in place.
     */
    var rows = ArrayList<T>()
    var errorMsg = ""
    val gson = Gson()
    var showAds = true
    var isAlerterShown = false
    /**
     * Ads are inserted only while both this flag and isResponseReceived are true. Both flags are
     * cleared once ads are placed.
     */
    var isPageVisible = false
    var isResponseReceived = false
    /**
     * The delay is in milliseconds. This default is overwritten in onViewCreated by the stored
     * "ad_refresh_timeout".
     */
    var adRefreshTimeout = 60000
    var adUtility: AdUtility? = null
    private val mNativeAds = ArrayList<NativeAd>()
    private lateinit var adsHandler: Handler

    /** The rows' type, to read them back from the cache. */
    protected abstract val rowsType: Type

    /** The tab's switch in the remote ads config. */
    protected abstract fun adSwitch(config: RemoteConfigAdsModel): Boolean

    /** The tab's view model: its token, error message, raw response, parsed rows and error type. */
    protected abstract val tokens: LiveData<TokenResponse>
    protected abstract val errors: LiveData<String>
    protected abstract val apiResponse: LiveData<*>
    protected abstract val freshRows: LiveData<out List<T>>
    protected abstract val errorTypes: LiveData<ErrorType>
    protected abstract fun parseResponse()
    protected abstract fun loadData()

    /** The list's adapter for these rows. */
    protected abstract fun adapter(rows: ArrayList<T>): RecyclerView.Adapter<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * requireView throws outside the view's lifetime, so these lookups are valid only while the
     * view exists.
     */
    private fun loadingView(): ProgressBar = requireView().findViewById(R.id.loadingView)

    private fun rowsRcv(): RecyclerView = requireView().findViewById(listId)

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
            showAds = adSwitch(remoteConfigAdsModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        rowsRcv().layoutManager =
            LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.VERTICAL, false)

        // A new token is stored under TOKEN and REFRESH_TOKEN, and then the rows are requested
        // again with the spinner shown.
        tokens.observe(viewLifecycleOwner) {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            loadingView().visibility = View.VISIBLE
            loadData()
        }

        errors.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            errorMsg = it
            // "Unauthorized request" is deliberately not logged.
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") {
                Log.d(TAG, "Error Msg: $errorMsg")
            }
        }

        // The cached rows are shown at once and fresh data is still requested.
        if (isFilePresent(lifecycleActivity!!)) {
            try {
                presentlocalData(read(lifecycleActivity!!))
            } catch (e: Exception) {
                // A cache that can't be read or parsed is treated like no cache: the spinner shows
                // and rows are requested.
                loadData()
                loadingView().visibility = View.VISIBLE
            }
        } else {
            loadData()
            loadingView().visibility = View.VISIBLE
        }

        // Any response hides the spinner and hands parsing to the subclass.
        apiResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            parseResponse()
        }

        freshRows.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            // The rows are copied, so the cache and the adapter don't share the LiveData's list.
            rows = ArrayList(it)
            isResponseReceived = true
            // The cache is rewritten with every fresh result before the list is redrawn.
            create(lifecycleActivity!!, gson.toJson(rows))
            setupRcvsWithAds()
        }

        errorTypes.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            // Only NETWORK errors raise an alert. Other error types just hide the spinner.
            if (it == ErrorType.NETWORK) {
                // The show and hide listeners keep the flag in step, so alerts don't stack.
                if (!isAlerterShown) {
                    Alerter.create(lifecycleActivity!!)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener(View.OnClickListener {
                            loadData()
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
        // The generic T is erased at runtime, so Gson needs rowsType to rebuild the list.
        rows = gson.fromJson(read, rowsType)
        setupRcvs()
        // Fresh rows are still requested after the cached ones are shown.
        loadData()
    }

    fun setupRcvs() {
        rowsRcv().adapter = adapter(rows)
    }

    /* Ads are put between the rows once data is there and the page is visible */
    private fun setupRcvsWithAds() {
        // Ads need four things: the switch on, new rows, a visible page and a live view. When rows
        // arrived but ads can't go in, plain rows are shown instead.
        if (showAds && isResponseReceived && isPageVisible && view != null) {
            // This queues the same check again after adRefreshTimeout ms. Since both flags are
            // cleared below, the rerun does nothing unless new rows and visibility are reported
            // first.
            refreshAds()
            mNativeAds.clear()
            // Asks for up to five ads. A null or failing fetch just leaves fewer ads.
            for (i in 1..5) {
                try {
                    val ad: NativeAd? = adUtility?.googleNativeAd
                    if (ad != null) mNativeAds.add(ad)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            loadNativeAds(lifecycleActivity, mNativeAds, rows, rowsRcv(), adListType)
            isResponseReceived = false
            isPageVisible = false
        } else if (isResponseReceived && view != null) {
            setupRcvs()
        }
    }

    private fun refreshAds() {
        adsHandler.postDelayed({ setupRcvsWithAds() }, adRefreshTimeout.toLong())
    }

    /**
     * This can arrive before the view exists. setupRcvsWithAds checks for the view, and the flag
     * is kept for a later call.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isPageVisible = true
            setupRcvsWithAds()
        }
    }

    /**
     * Overwrites the private file on each call. It returns false on an IO error, and the caller
     * ignores that result.
     */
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

    /**
     * Lines are joined with no separator. This suits the single-line JSON that Gson.toJson writes.
     * Returns null when the file is missing or unreadable.
     */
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
        // This is the same directory that openFileOutput and openFileInput use.
        return File(context.filesDir.absolutePath + "/" + fileName).exists()
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending ad refresh. Nothing re-posts it on resume.
        if (this::adsHandler.isInitialized) adsHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // When App still records screenName as visible, that mark is cleared and the rows are
        // requested again.
        if (lifecycleActivity != null &&
            (lifecycleActivity!!.application as App).isActivityVisible(screenName)
        ) {
            (lifecycleActivity!!.application as App).activityPaused(screenName)
            loadData()
        }
    }

    override fun observeAccessTokenResponse() {
    }
}
