/*
 * Shows a lifestyle feed as a horizontal row of publishers above a vertical list of posts. It
 * fills the feed first from a JSON cache in app-private storage when that file exists, then from
 * the view model's network load. LiveData observers drive the flow: a token result triggers
 * loadData, the raw API response triggers parseLifestyleResponse, and the parsed list is cached,
 * split into its publishers and handed to both adapters. Native ads are merged into the posts only
 * when remote config enables them, a fresh response has arrived and the page has been made
 * visible, and a Handler repeats that step until onPause clears it.
 */
package com.pellenex.freelivetv.movies.ui.lifestyle

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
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
import com.pellenex.freelivetv.movies.adapters.LifestylePostAdapter
import com.pellenex.freelivetv.movies.adapters.PublisherAdapter
import com.pellenex.freelivetv.movies.adutil.AdUtility
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LifestyleResponse
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.loadNativeAds
import com.tapadoo.alerter.Alerter
import com.tapadoo.alerter.OnHideAlertListener
import com.tapadoo.alerter.OnShowAlertListener
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList

class LifestyleFragment : Fragment(), IAccessTokenListener {
    val TAG: String = "LifestyleFragment"
    lateinit var lifestyleViewModel: LifestyleViewModel
    lateinit var lifestylePubsAdapter: PublisherAdapter
    lateinit var lifestylePostAdapter: LifestylePostAdapter
    var lifestylePubs: ArrayList<Publisher> = arrayListOf()
    /**
     * Set and cleared by the banner's show and hide listeners, so a second network error while the
     * banner is up does not stack another banner.
     */
    var isAlerterShown: Boolean = false
    /**
     * Starts at 1, and only loadMore changes it.
     */
    var pageNum: Int = 1
    lateinit var tokenResponse: TokenResponse
    lateinit var sharedPrefUtil: SpUtil
    val gson = Gson()
    /**
     * Reassigned, not copied, from lifestyleTabResponse, so both names point at the same list that
     * the post adapters and loadNativeAds receive.
     */
    var lifestyleResponse: ArrayList<LifestyleResponse> = ArrayList()
    var errorMsg: String = ""
    lateinit var lifestyleTabResponse: ArrayList<LifestyleResponse>
    /**
     * Set true by each parsed network list and reset to false after ads are merged, so the ad
     * branch runs at most once per response.
     */
    var isResponseReceived: Boolean = false
    var showAds: Boolean = true
    /**
     * Nothing in this class clears this list, so each ad run appends up to five more ads to it.
     */
    private val mNativeAds = ArrayList<NativeAd>()
    var adUtility: AdUtility? = null
    var load: Boolean = false
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel
    /**
     * Set by setUserVisibleHint and reset after ads are merged; together with isResponseReceived
     * it gates the ad branch.
     */
    var isPageVisible = false
    private lateinit var adsHandler: Handler
    /**
     * The 60 000 ms default applies only until onViewCreated replaces it with the stored
     * "ad_refresh_timeout" value.
     */
    var adRefreshTimeout = 60 * 1000
    /**
     * Cache file in Context.filesDir, shared by create, read and isFilePresent.
     */
    var fileName = "lifestyle_frag_cache.json"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lifestyle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if SpUtil has no instance yet.
        sharedPrefUtil = SpUtil.getInstance()!!
        if (lifecycleActivity != null) {
            // adUtility stays null when there is no lifecycle activity, and the ad loop then adds
            // nothing.
            adUtility = (requireActivity().application as App).getAdUtilInstance()
        }
        adsHandler = Handler()
        adRefreshTimeout = sharedPrefUtil.getInt("ad_refresh_timeout")

        // Any failure while reading or parsing the stored config is printed and swallowed, and
        // showAds keeps its default of true.
        try {
            remoteConfigAdsModel = gson.fromJson(
                sharedPrefUtil.getString("remote_config_ads"),
                object : TypeToken<RemoteConfigAdsModel>() {}.type
            )

            showAds = remoteConfigAdsModel.native_rectangle_6

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Needs requireView, so it can only run once onCreateView has returned a view; it attaches
        // the layout managers that later adapter swaps rely on.
        setupRcvs()

        lifestyleViewModel = ViewModelProvider(this).get(LifestyleViewModel::class.java)

        val loginData = LoginData()
        loginData.password = "YOUR_PASSWORD"
        loginData.username = "sample_user"

        // A fresh token is stored as both access and refresh values before the data request is
        // repeated with the loader showing.
        lifestyleViewModel.tokenResponse.observe(viewLifecycleOwner, Observer {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)

            requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                View.VISIBLE
            lifestyleViewModel.loadData()
        })

        // Errors always hide the loader, but they are only logged, and "Unauthorized request" is
        // not logged at all.
        lifestyleViewModel.errorResponse.observe(viewLifecycleOwner, Observer {

            if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE) {
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                    View.GONE
            }
            errorMsg = it
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") {
                Log.d(TAG, "Error Msg: $errorMsg")
            }
        })

        // Cache first: when the file exists, its list is shown at once and presentlocalData still
        // asks for network data. If reading or parsing throws, this falls back to a network load
        // with the loader visible.
        if (isFilePresent(requireActivity())) {
            try {
                presentlocalData(read(requireActivity()))
            } catch (e: Exception) {
                lifestyleViewModel.loadData()
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                    View.VISIBLE
            }
        } else {
            lifestyleViewModel.loadData()
            requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                View.VISIBLE
        }

        // The raw response only hides the loader and hands parsing to the view model.
        lifestyleViewModel.lifestyleApiResponse.observe(viewLifecycleOwner, Observer {
            if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE)
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                    View.GONE
            lifestyleViewModel.parseLifestyleResponse()
        })

        // Handles each parsed list: it caches the list, rebuilds the publisher row from it and
        // then tries the ad step.
        lifestyleViewModel.lifestyleResponse.observe(viewLifecycleOwner, Observer {
            if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE)
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                    View.GONE

            lifestyleTabResponse = it

            // The list is cleared before refilling so that repeated responses, or a cached list
            // shown earlier, do not duplicate publishers.
            if (lifestylePubs.isNotEmpty()) {
                lifestylePubs.clear()
            }

            isResponseReceived = true
            // Overwrites the cache so the next launch opens on this list.
            create(requireActivity(), gson.toJson(lifestyleTabResponse))

            lifestyleResponse = lifestyleTabResponse

            // An entry with a null publisher throws at the assertion and is skipped after logging.
            // For example, three posts where the second has no publisher yield two publishers.
            for (i in lifestyleResponse.indices) {
                try {
                    Log.e(
                        TAG,
                        "onViewCreated: ${lifestyleResponse.get(index = i).publisher!!.username}"
                    )

                    lifestylePubs.add(lifestyleResponse.get(index = i).publisher!!)

                } catch (e: Exception) {
                    Log.e(TAG, "onViewCreated: ${e.printStackTrace()}")
                }
            }

            // setupLifeStylePubs also builds a new post adapter, and the ad step that follows only
            // acts if the page is already visible.
            setupLifeStylePubs()
            setupLifeStylePostsWithAds()

        })

        val scrollBounds = Rect()

        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .getHitRect(scrollBounds)

        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .setOnScrollChangeListener { v: NestedScrollView?,
                                         scrollX: Int,
                                         scrollY: Int,
                                         oldScrollX: Int,
                                         oldScrollY:
                                         Int ->
                // scroll changes are not handled
            }


        // Only ErrorType.NETWORK shows a banner, and tapping that banner repeats loadData.
        lifestyleViewModel.mutableErrorType.observe(viewLifecycleOwner, Observer {
            if (requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility == View.VISIBLE) {
                requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility =
                    View.GONE
            }
            if (it == ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    Alerter.create(requireActivity())
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                            lifestyleViewModel.loadData()
                        }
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
     * Shows cached data without the loader, then calls loadData so that network data replaces it.
     * This method does not clear lifestylePubs, so the network observer's clear keeps the row from
     * doubling.
     */
    private fun presentlocalData(s: String?) {
        requireView().findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE

        lifestyleTabResponse = gson.fromJson(
            s,
            object : TypeToken<ArrayList<LifestyleResponse>>() {}.type
        )

        lifestyleResponse = lifestyleTabResponse

        // The post adapter made here is replaced by the one setupLifeStylePubs builds a few steps
        // later.
        setupLifeStylePosts()

        for (i in lifestyleResponse.indices) {
            try {
                Log.e(
                    TAG,
                    "onViewCreated: ${lifestyleResponse.get(index = i).publisher!!.username}"
                )

                lifestylePubs.add(lifestyleResponse.get(index = i).publisher!!)

            } catch (e: Exception) {
                Log.e(TAG, "onViewCreated: ${e.printStackTrace()}")
            }
        }

        setupLifeStylePubs()

        lifestyleViewModel.loadData()
    }

    /**
     * MODE_PRIVATE truncates any existing file, so a null string leaves an empty cache file. An
     * IOException returns false.
     */
    private fun create(
        mContext: Context,
        jsonString: String?
    ): Boolean {
        return try {
            val fos: FileOutputStream = mContext.openFileOutput(
                fileName,
                Context.MODE_PRIVATE
            )
            if (jsonString != null) {
                fos.write(jsonString.toByteArray())
            }
            fos.close()
            true
        } catch (fileNotFound: IOException) {
            false
        }
    }

    /**
     * Joins lines without separators, which is harmless for JSON because newlines there are only
     * whitespace. Returns null when the file is missing or reading fails.
     */
    private fun read(mContext: Context): String? {
        var jsonString: String? = null
        try {
            val fis: FileInputStream = mContext.openFileInput(fileName)
            val isr = InputStreamReader(fis)
            val bufferedReader = BufferedReader(isr)
            val sb = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            jsonString = sb.toString()
        } catch (fileNotFound: FileNotFoundException) {
        } catch (ioException: IOException) {
        }
        return jsonString
    }

    /**
     * Checks only that the file exists, so an empty or damaged cache still counts as present.
     */
    fun isFilePresent(context: Context): Boolean {
        val path: String = context.filesDir.absolutePath + "/" + fileName
        val file: File = File(path)
        return file.exists()
    }


    fun loadMore() {
        pageNum++
    }

    /**
     * Builds a fresh adapter over the shared list and reveals the posts section.
     */
    private fun setupLifeStylePosts() {
        lifestylePostAdapter = LifestylePostAdapter(
            requireActivity(),
            lifestyleResponse
        )

        requireView().findViewById<RecyclerView>(R.id.lifestylePostsRcv)
            .adapter = lifestylePostAdapter
        requireView().findViewById<LinearLayout>(R.id.lifestylePostsLayout).visibility =
            View.VISIBLE

        lifestylePostAdapter.notifyDataSetChanged()
    }

    /**
     * When the page becomes visible it marks itself visible and tries the ad step. Before any
     * response arrives, that step does nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isPageVisible = true
            setupLifeStylePostsWithAds()
        }
    }

    /**
     * Two paths. With ads on, a fresh response and a visible page, it schedules the next refresh,
     * collects ads, merges them and resets both flags. Otherwise, after a response it only
     * reattaches the post adapter.
     */
    private fun setupLifeStylePostsWithAds() {

        Log.d("777__", "Lifestyle $isResponseReceived $isPageVisible")

        if (showAds && isResponseReceived && isPageVisible) {

            refreshAds()

            // The loop always runs five times, and each null ad returned by adUtility is skipped,
            // so between zero and five ads are added per run.
            var counter = 1
            do {
                if (adUtility != null) {
                    try {
                        val googleNativeAd = adUtility!!.googleNativeAd
                        if (googleNativeAd != null) {
                            try {
                                mNativeAds.add(googleNativeAd)
                                Log.d("TAG", "Adding ad no: $counter")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                counter++
            } while (counter <= 5)

            // Passes the shared post list and its RecyclerView so loadNativeAds can place the
            // collected ads among the posts.
            loadNativeAds(
                lifecycleActivity, mNativeAds, lifestyleResponse,
                view?.findViewById(R.id.lifestylePostsRcv),
                7, null
            )

            // Resetting both flags makes timer-triggered calls skip this branch until a new
            // response arrives and the page is shown again.
            isPageVisible = false
            isResponseReceived = false

            return
        }

        if (isResponseReceived) {

            // The view can be gone when this runs from the timer or the visibility hint, so view?
            // is checked before requireView is used.
            if (view?.findViewById<RecyclerView>(R.id.lifestylePostsRcv) != null) {

                // Reuses the existing adapter when there is one; otherwise it builds one over the
                // current list.
                if (this::lifestylePostAdapter.isInitialized) {
                    requireView().findViewById<RecyclerView>(R.id.lifestylePostsRcv).adapter = lifestylePostAdapter
                } else {
                    lifestylePostAdapter = LifestylePostAdapter(
                        requireActivity(),
                        lifestyleResponse
                    )
                    requireView().findViewById<RecyclerView>(R.id.lifestylePostsRcv).adapter = lifestylePostAdapter
                }
            }
        }
    }


    /**
     * Rebuilds the publisher adapter over lifestylePubs and also replaces the post adapter, then
     * reveals the channel section and the posts list.
     */
    private fun setupLifeStylePubs() {
        lifestylePubsAdapter =
            PublisherAdapter(requireActivity(), lifestylePubs, "Lifestyle")

        requireView().findViewById<RecyclerView>(R.id.lifestyleChannelsRcv)
            .adapter = lifestylePubsAdapter
        requireView().findViewById<LinearLayout>(R.id.lifestyleChannelLayout).visibility =
            View.VISIBLE

        lifestylePostAdapter = LifestylePostAdapter(
            requireActivity(),
            lifestyleResponse
        )

        requireView().findViewById<RecyclerView>(R.id.lifestylePostsRcv)
            .adapter = lifestylePostAdapter
        requireView().findViewById<RecyclerView>(R.id.lifestylePostsRcv).visibility =
            View.VISIBLE

    }

    /**
     * Sets a horizontal layout for publishers and a vertical one for posts, and attaches adapters
     * over the still-empty lists before any data arrives.
     */
    fun setupRcvs() {
        requireView().findViewById<RecyclerView>(R.id.lifestyleChannelsRcv).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

        lifestylePubsAdapter =
            PublisherAdapter(requireActivity(), lifestylePubs, "Lifestyle")

        requireView().findViewById<RecyclerView>(R.id.lifestyleChannelsRcv)
            .adapter = lifestylePubsAdapter

        requireView().findViewById<RecyclerView>(R.id.lifestylePostsRcv).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        lifestylePostAdapter = LifestylePostAdapter(
            requireActivity(),
            lifestyleResponse
        )

        requireView().findViewById<RecyclerView>(R.id.lifestylePostsRcv)
            .adapter = lifestylePostAdapter
    }


    /**
     * Reads at most the count available() reports, in a single read call, and decodes the bytes
     * with the platform default charset. Returns null on IOException.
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
     * Each run of the ad branch posts one more delayed call, with a delay set by the stored
     * timeout.
     */
    private fun refreshAds() {

        adsHandler.postDelayed({
            setupLifeStylePostsWithAds()
        }, adRefreshTimeout.toLong())
    }

    /**
     * A null token removes every pending callback and message on this handler.
     */
    private fun removeAdHandlerCallbacks() {
        adsHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Stops the ad refresh timer while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        removeAdHandlerCallbacks()
    }

    /**
     * When the App reports "lifestyle" as visible, this calls activityPaused with the same key and
     * reloads the data.
     */
    override fun onResume() {
        super.onResume()
        Log.d("666__", "onResume")
        if (lifecycleActivity != null) {
            if ((requireActivity().application as App).isActivityVisible("lifestyle")) {
                (requireActivity().application as App).activityPaused("lifestyle")
                lifestyleViewModel.loadData()
            }
        }
    }

    /**
     * Left empty; token results reach this fragment through the view model's tokenResponse
     * observer instead.
     */
    override fun observeAccessTokenResponse() {

    }

}
