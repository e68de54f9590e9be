/*
 * Shows the user's recommended platforms in a two-column grid that fills as the view model
 * delivers results. onCreate gets the view model, binds an adapter to a list the activity owns,
 * and then registers observers. Error text becomes a toast, and a network error becomes a retry
 * alert. The raw API response is handed back to the view model to parse, and each parsed batch is
 * appended to the shared list before the adapter redraws. Setting the page number starts the
 * fetch, and retrying sets it again.
 */
package com.pellenex.freelivetv.movies.ui.userspecific

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.UserSpecificPlatformAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificPlatformItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter

class UserSpecificPlatformActivity : AppCompatActivity() {
    private val TAG = "UserPlatformActivity"
    lateinit var tokenResponse: TokenResponse
    private lateinit var userSpecificPlatformViewModel: UserSpecificPlatformViewModel
    var load = false
    var errorMsg: String = ""
    var isLastPage = false
    /**
     * Shared by reference with the adapter; it grows by one batch per parsed response and is never
     * cleared here.
     */
    lateinit var userPlatformList: ArrayList<UserSpecificPlatformItem>
    var pageNum: Int = 1
    /**
     * Set by the alert's show and hide listeners, so a second network error while one alert is up
     * does not stack another.
     */
    var isAlerterShown = false
    private var endlessScrolling: EndlessScrolling? = null
    lateinit var userSpecificPlatformAdapter: UserSpecificPlatformAdapter
    lateinit var sharedPrefUtil: SpUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_specific_platform)
        // The !! throws here if getInstance returns null.
        sharedPrefUtil = SpUtil.getInstance()!!
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        userSpecificPlatformViewModel =
            ViewModelProvider(this).get(UserSpecificPlatformViewModel::class.java)
        userPlatformList = ArrayList<UserSpecificPlatformItem>()

        findViewById<ImageView>(R.id.backArrow).setOnClickListener { finish() }
        getIntentAndSetupUi()
        val manager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).setLayoutManager(manager)

    }

    private fun getIntentAndSetupUi() {
        userSpecificPlatformAdapter = UserSpecificPlatformAdapter(this, userPlatformList)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).adapter = userSpecificPlatformAdapter
        findViewById<TextView>(R.id.categoryTv).text = getString(R.string.platform_for_you)

        parseUserSpecificPlatformData()
    }

    private fun parseUserSpecificPlatformData() {
        userSpecificPlatformViewModel.errorResponse.observe(this, Observer {
            errorMsg = it
            // Empty text, which comes from a parse exception, and the 401 text both show no toast;
            // anything else, e.g. "Error fetching data 404", does.
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request")
                Toast.makeText(this@UserSpecificPlatformActivity, errorMsg, Toast.LENGTH_LONG).show()
        })
        userSpecificPlatformViewModel.mutableErrorType.observe(this, Observer {
            if (it == (ErrorType.NETWORK) && !isAlerterShown) Alerter.create(this)
                .setTitle("Internet not available")
                .setText("Click here to retry")
                .setBackgroundColorRes(R.color.colorPrimaryDark)
                .setOnClickListener {
                    // Retry by requesting the current page again
                    userSpecificPlatformViewModel.setPageNo(pageNum)
                }.setDuration(10000)
                .setOnShowListener { isAlerterShown = true }
                .setDuration(10000)
                .setOnHideListener { isAlerterShown = false }
                .show()
        })
        // The value is stored now, and the switchMap reacts to it once the observer below becomes
        // active.
        userSpecificPlatformViewModel.setPageNo(pageNum)
        userSpecificPlatformViewModel.userOttPlatformApiResponse.observe(
            this,
            Observer { response ->
                Log.e(TAG, "movieResponseByGenre:")
                // Parsing is left to the view model, which fills either userOttPlatformResponse or
                // errorResponse.
                userSpecificPlatformViewModel.parseUserMovivesResponse()
            })
        userSpecificPlatformViewModel.userOttPlatformResponse.observe(this, Observer {
            // Appends rather than replaces, so each response adds its items after those already
            // shown.
            userPlatformList.addAll(it)
            Log.e(TAG, "movieResponseByGenre:" + userPlatformList.size)
            setupUserRecommendedPlatform()
        })
    }

    fun setupUserRecommendedPlatform() {
        userSpecificPlatformAdapter.notifyDataSetChanged()
    }
}
