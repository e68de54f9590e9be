/*
 * Shows a two-column grid of the latest game streams that a view model loads page by page, and
 * appends each parsed page to one list that the adapter also reads. onCreate gets the view model
 * and makes the list first, then sets up the adapter and the observers that depend on both. A raw
 * API response is sent back to the view model for parsing, and the parsed-items LiveData then
 * appends to the list and refreshes the grid. A network error shows a retry banner that asks for
 * the current page again, and other error messages appear as toasts.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.latestGames.LatestStreamViewAllItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_view_all_latest_games.*

class ViewAllLatestGamesActivity : AppCompatActivity() {

    // Built over the same list object as latestStreamList, so items added there show up once the
    // adapter is notified.
    lateinit var viewAllLatestGamesAdapter: ViewAllLatestGamesAdapter
    private lateinit var viewAllLatestGamesViewModel: ViewAllLatestGamesViewModel

    lateinit var tokenResponse: TokenResponse
    lateinit var sharedPrefUtil: SpUtil
    lateinit var latestStreamList: ArrayList<LatestStreamViewAllItem>

    // Set and cleared by the banner's show and hide listeners, so a second network error can't
    // stack another banner while one is visible.
    var isAlerterShown = false
    private val TAG = "ViewAllGamesActivity"
    private var endlessScrolling: EndlessScrolling? = null
    var isLastPage = false
    // The page sent to the view model on first creation and again on each retry tap.
    var pageNum = 1
    var load = false
    var errorMsg = ""
    private var isRecreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_all_latest_games)

        sharedPrefUtil = SpUtil.getInstance()!!
        viewAllLatestGamesViewModel =
            ViewModelProvider(this).get(ViewAllLatestGamesViewModel::class.java)

        latestStreamList = arrayListOf()
        backArrow.setOnClickListener { finish() }

        // A non-null bundle means the activity is being recreated while the view model survives,
        // so the page request is not sent again.
        isRecreated = savedInstanceState != null
        getIntentAndSetupUi()
        val layoutManager = GridLayoutManager(this, 2)

        postsByCategoryRcv.layoutManager = layoutManager

    }


    private fun getIntentAndSetupUi() {

        // Must run after latestStreamList is created in onCreate, since the adapter keeps that
        // reference.
        viewAllLatestGamesAdapter = ViewAllLatestGamesAdapter(this, latestStreamList)

        postsByCategoryRcv.adapter = viewAllLatestGamesAdapter

        categoryTv.text = getString(R.string.latest_streams)

        parseUserSpecificPlatformData()

    }

    private fun parseUserSpecificPlatformData() {
        viewAllLatestGamesViewModel.errorResponse.observe(this) { apiErrorResponse ->
            errorMsg = apiErrorResponse
            // Empty messages are ignored, and "Unauthorized request" is never toasted.
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        }

        viewAllLatestGamesViewModel.mutableErrorType.observe(this) { errorType ->
            if (errorType == ErrorType.NETWORK && !isAlerterShown) {
                // The banner stays for ten seconds, and tapping it re-sends pageNum to the view
                // model.
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener { viewAllLatestGamesViewModel.setPageNo(pageNum) }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setDuration(10000)
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }

        // On first creation, sets the page before the response observers are registered. LiveData
        // hands its latest value to observers added later, so an early result still reaches them.
        var skipRetainedResponse =
            isRecreated && viewAllLatestGamesViewModel.latestStreamApiResponse.value != null
        if (!isRecreated) viewAllLatestGamesViewModel.setPageNo(pageNum)
        viewAllLatestGamesViewModel.latestStreamApiResponse.observe(this) {
            // After recreation, the response retained by the view model is delivered again as soon
            // as this observer is added; only that first delivery is skipped, so it is not parsed
            // a second time.
            if (skipRetainedResponse) {
                skipRetainedResponse = false
                return@observe
            }
            Log.e(TAG, "movieResponseByGenre:")
            // Asks the view model to parse the response it holds, not the value passed to this
            // observer.
            viewAllLatestGamesViewModel.parseLatestStreamResponse()
        }

        viewAllLatestGamesViewModel.getLatestStreamResponse().observe(this) { viewAllLatestGames ->
            latestStreamList.addAll(viewAllLatestGames as ArrayList<LatestStreamViewAllItem>)
            Log.e(TAG, "movieResponseByGenre:${latestStreamList.size}")
            setupUserRecommendedPlatform()
        }
    }


    fun setupUserRecommendedPlatform() {
        // Redraws every cell, not just the appended range.
        viewAllLatestGamesAdapter.notifyDataSetChanged()

    }

}
