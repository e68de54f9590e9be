package com.pellenex.freelivetv.movies.ui.music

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
import com.pellenex.freelivetv.movies.adapters.Music.MusicRecyclerAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.loadNativeAds
import com.tapadoo.alerter.Alerter
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

/**
 * The music tab: the top categories and one row of playlists per category, through
 * MusicRecyclerAdapter. The last response is kept in a private cache file and shown first.
 */
class MusicFragment : Fragment(), IAccessTokenListener {
    val TAG = "MusicFragment"

    private lateinit var musicViewModel: MusicViewModel
    lateinit var sharedPrefUtil: SpUtil
    lateinit var tokenResponse: TokenResponse
    lateinit var musicAdapter: MusicRecyclerAdapter
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    var musicResponse = ArrayList<MusicCategory>()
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
    var fileName = "music_frag_cache.json"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_music, container, false)
    }

    private fun loadingView(): ProgressBar = requireView().findViewById(R.id.loadingView)

    private fun musicRcv(): RecyclerView = requireView().findViewById(R.id.musicRcv)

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
            showAds = remoteConfigAdsModel.native_rectangle_7
        } catch (e: Exception) {
            e.printStackTrace()
        }

        musicRcv().layoutManager =
            LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.VERTICAL, false)
        musicViewModel = ViewModelProvider(this).get(MusicViewModel::class.java)

        musicViewModel.tokenResponse.observe(viewLifecycleOwner) {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            loadingView().visibility = View.VISIBLE
            musicViewModel.loadData()
        }

        musicViewModel.errorResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            errorMsg = it
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") {
                Log.d(TAG, "Error Msg: $errorMsg")
            }
        }

        // The cached categories are shown at once and fresh data is still requested.
        if (isFilePresent(lifecycleActivity!!)) {
            try {
                presentlocalData(read(lifecycleActivity!!))
            } catch (e: Exception) {
                musicViewModel.loadData()
                loadingView().visibility = View.VISIBLE
            }
        } else {
            musicViewModel.loadData()
            loadingView().visibility = View.VISIBLE
        }

        musicViewModel.musicApiResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            musicViewModel.parseMusicResponse()
        }

        musicViewModel.musicResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            musicResponse = ArrayList(it)
            isResponseReceived = true
            create(lifecycleActivity!!, gson.toJson(musicResponse))
            setupRcvsWithAds()
        }

        musicViewModel.mutableErrorType.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            if (it == ErrorType.NETWORK) {
                // The show and hide listeners keep the flag in step, so alerts don't stack.
                if (!isAlerterShown) {
                    Alerter.create(lifecycleActivity!!)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener(View.OnClickListener {
                            musicViewModel.loadData()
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
        musicResponse = gson.fromJson(read, object : TypeToken<ArrayList<MusicCategory>>() {}.type)
        setupRcvs()
        musicViewModel.loadData()
    }

    fun setupRcvs() {
        musicAdapter = MusicRecyclerAdapter(lifecycleActivity!!, musicResponse)
        musicRcv().adapter = musicAdapter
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
            loadNativeAds(lifecycleActivity, mNativeAds, musicResponse, musicRcv(), 5)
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
            (lifecycleActivity!!.application as App).isActivityVisible("music")
        ) {
            (lifecycleActivity!!.application as App).activityPaused("music")
            musicViewModel.loadData()
        }
    }

    override fun observeAccessTokenResponse() {
    }
}
