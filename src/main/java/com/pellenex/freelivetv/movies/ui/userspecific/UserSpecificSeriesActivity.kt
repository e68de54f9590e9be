/*
 * Shows a paged list of series recommended for the user, fetching one page at a time through
 * UserSpecificSeriesViewModel as the list scrolls. Setting a page number in the view model starts
 * a request. Its raw response is handed back to the view model to parse, and each parsed page is
 * appended to userSeriesList, which the adapter displays. An empty page ends paging and shows an
 * end-of-list or no-data message. Errors appear as a toast, and network failures as a tap-to-retry
 * banner that requests the current page again.
 */
package com.pellenex.freelivetv.movies.ui.userspecific

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.UserSpecificSeriesAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_user_specific_movie_series.*

class UserSpecificSeriesActivity : AppCompatActivity() {

    private lateinit var userSpecificSeriesViewModel: UserSpecificSeriesViewModel
    private val TAG = "UserSeriesActivity"
    var errorMsg = ""
    lateinit var userSpecificSeriesAdapter: UserSpecificSeriesAdapter
    private var endlessScrolling: EndlessScrolling? = null
    // Set once a page comes back empty; from then on loadMore requests nothing.
    var isLastPage = false
    // Number of the last page requested, starting at 1; the retry banner asks for this same page
    // again.
    var pageNum = 1
    lateinit var sharedPrefUtil: SpUtil
    lateinit var tokenResponse: TokenResponse
    // Grows by each page's items and is never cleared, so it holds every loaded page in order.
    lateinit var userSeriesList: ArrayList<UserSpecificSeriesItem>
    var load = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_specific_movie_series)

        sharedPrefUtil = SpUtil.getInstance()!!
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        userSpecificSeriesViewModel = ViewModelProvider(this)[UserSpecificSeriesViewModel::class.java]
        userSeriesList = ArrayList()
        backArrow.setOnClickListener {
            finish()
        }
        getIntentAndSetupUi()

        val manager = LinearLayoutManager(this)
        postsByCategoryRcv.layoutManager = manager
        setEndlessScrolling(manager)
    }

    // Kept true while the network banner is on screen, so repeated network errors do not stack
    // banners.
    var isAlerterShown = false

    private fun setEndlessScrolling(layoutManager: LinearLayoutManager) {
        try {
            // The null check keeps the scroll listener from being added more than once.
            if (endlessScrolling == null) {
                endlessScrolling = object : EndlessScrolling(layoutManager) {
                    // The scroller's own page count is ignored; paging follows this activity's
                    // pageNum.
                    override fun onLoadMore(currentPages: Int) {
                        loadMore()
                    }

                    override fun onHide() {

                    }

                    override fun onShow() {

                    }
                }
                postsByCategoryRcv.addOnScrollListener(endlessScrolling!!)
            }
        } catch (e: Exception) {

        }
    }

    private fun getIntentAndSetupUi() {
        progressBar.visibility = View.VISIBLE
        // The adapter is given the same list instance that later pages are added to, so a
        // notifyDataSetChanged is enough to show them.
        userSpecificSeriesAdapter = UserSpecificSeriesAdapter(this, userSeriesList)
        postsByCategoryRcv.adapter = userSpecificSeriesAdapter
        categoryTv.text = getString(R.string.series_for_you)
        parseUserSpecificSeriesData()
    }

    private fun parseUserSpecificSeriesData() {

        userSpecificSeriesViewModel.errorResponse.observe(this, Observer<String> {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                // This text matches the view model's mapping of HTTP 401, so that case gets no
                // toast; the empty message set on parse exceptions is skipped by the check above.
                if (errorMsg != "Unauthorized request")
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        })
        userSpecificSeriesViewModel.mutableErrorType.observe(this) {
            if (it == ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    Alerter.create(this)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                            // Setting the same value again still notifies the switchMap, so the
                            // request for the current page is repeated.
                            userSpecificSeriesViewModel.setPageNo(pageNum)
                        }.setDuration(10000).setOnShowListener {
                            isAlerterShown = true
                        }.setDuration(10000)
                        .setOnHideListener {
                            isAlerterShown = false
                        }
                        .show()
                }
            }
        }
        // switchMap only calls the repository once its result has an active observer, so the first
        // request starts with the observe call below.
        userSpecificSeriesViewModel.setPageNo(pageNum)
        userSpecificSeriesViewModel.userOttSeriesApiResponse.observe(this, Observer {
            Log.e(TAG, "movieResponseByGenre:")
            // The view model reads the response it just emitted and republishes it as items or an
            // error message.
            userSpecificSeriesViewModel.parseUserMovivesResponse()
        })

        userSpecificSeriesViewModel.userOttSeriesResponse.observe(this, Observer {
            userSeriesList.addAll(it as ArrayList<UserSpecificSeriesItem>)
            progressBar.visibility = View.GONE
            Log.e(TAG, "movieResponseByGenre:" + userSeriesList.size)
            setupUserRecommendedSeries()
            // For example, page 1 with 10 items followed by an empty page 2 shows end_of_list,
            // while an empty page 1 shows no_data_found.
            if (it.size == 0) {
                if (userSeriesList.size == 0) {
                    endTv.text = getString(R.string.no_data_found)
                } else {
                    endTv.text = getString(R.string.end_of_list)
                }
                isLastPage = true
                progressBar.visibility = View.GONE
                endTv.visibility = View.VISIBLE
            }
        })
    }

    fun setupUserRecommendedSeries() {
        userSpecificSeriesAdapter.notifyDataSetChanged()
    }

    fun loadMore() {
        // Each call moves to the next page, e.g. from 2 to 3, unless the last page has been
        // reached.
        if (!isLastPage) {
            progressBar.visibility = View.VISIBLE
            pageNum++
            userSpecificSeriesViewModel.setPageNo(pageNum)
        } else {
            progressBar.visibility = View.GONE
        }
    }
}
