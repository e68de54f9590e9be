/*
 * Shows the user's movies and series as a vertical list that grows as the user scrolls toward its
 * end. The activity asks its view model for a page number and observes the raw HTTP response. The
 * view model then turns that response into either an item list or an error message, and each item
 * list is appended to userMovieList, which the adapter displays. pageNum and isLastPage link
 * scrolling to fetching: loadMore asks for the next page only until an empty page arrives. A
 * network error shows a banner that retries the current page when tapped.
 */
package com.pellenex.freelivetv.movies.ui.userspecific

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.ott.OttMovSerViewAllAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.ottuserspecific.OttMovSeriesItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_user_ott_mov_ser.*

class UserOttMovSerActivity : AppCompatActivity() {
    lateinit var userMovieList: ArrayList<OttMovSeriesItem>
    private lateinit var userOttMovSerViewModel: UserOttMovSerViewModel
    lateinit var ottMovSerViewAllAdapter: OttMovSerViewAllAdapter
    lateinit var sharedPrefUtil: SpUtil
    lateinit var tokenResponse: TokenResponse
    private var endlessScrolling: EndlessScrolling? = null
    private val TAG = "UserMoviesActivity"
    var pageNum = 1
    var isLastPage = false
    var load = false
    var isAlerterShown = false
    var errorMsg = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_ott_mov_ser)

        sharedPrefUtil = SpUtil.getInstance()!!
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        userOttMovSerViewModel = ViewModelProvider(this).get(UserOttMovSerViewModel::class.java)
        userMovieList = ArrayList()

        backArrow.setOnClickListener { finish() }

        getIntentAndSetupUi()
        val layoutManager = LinearLayoutManager(this)
        postsByCategoryRcv.layoutManager = layoutManager
        setEndlessScrolling(layoutManager)

    }


    private fun setEndlessScrolling(layoutManager: LinearLayoutManager) {
        try {
            if (endlessScrolling == null) {
                endlessScrolling = object : EndlessScrolling(layoutManager) {
                    // currentPages from the scroller is not used here; the activity's own pageNum
                    // decides which page is requested next.
                    override fun onLoadMore(currentPages: Int) {
                        loadMore()
                    }

                    override fun onHide() {}
                    override fun onShow() {}
                }
                postsByCategoryRcv.addOnScrollListener(endlessScrolling!!)
            }
        } catch (e: Exception) {

        }
    }

    private fun getIntentAndSetupUi() {
        progressBar.visibility = View.VISIBLE

        // The adapter is given userMovieList, which is cleared and appended to in place rather
        // than replaced, so notifyDataSetChanged is what makes changes visible.
        ottMovSerViewAllAdapter = OttMovSerViewAllAdapter(this, userMovieList)

        postsByCategoryRcv.adapter = ottMovSerViewAllAdapter

        categoryTv.text = getString(R.string.movies_and_shows_for_you)
        parseUserSpecificMoviesData()
    }

    private fun parseUserSpecificMoviesData() {

        userOttMovSerViewModel.errorResponse.observe(this, androidx.lifecycle.Observer {
            errorMsg = it
            // The 401 text and the empty string that the view model sets when an exception occurs
            // produce no toast.
            if (!errorMsg.isNullOrEmpty() && errorMsg != "Unauthorized request") {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        })
        userOttMovSerViewModel.mutableErrorType.observe(this, androidx.lifecycle.Observer {
            if (it == ErrorType.NETWORK) {
                // isAlerterShown is set and cleared by the banner's show and hide listeners, so a
                // repeated network error adds no second banner while one is visible.
                if (!isAlerterShown) {
                    // Tapping the banner sets the same page number again, which makes the view
                    // model's switchMap start a new fetch for that page.
                    Alerter.create(this).setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener { userOttMovSerViewModel.setPageNo(pageNum) }
                        .setDuration(10000)
                        .setOnShowListener {
                            isAlerterShown = true
                        }
                        .setDuration(10000)
                        .setOnHideListener {
                            isAlerterShown = false
                        }
                        .show()
                }
            }
        })


        // The page is set before the response is observed. pageNum keeps its value, so the fetch
        // starts once the observer below makes the switchMap result active.
        userOttMovSerViewModel.setPageNo(pageNum)

        userOttMovSerViewModel.userOttMoviesSeriesApiResponse.observe(this, androidx.lifecycle.Observer {
            Log.e(TAG, "movieResponseByGenre:")
            // The parse step reads the response's current value, so it has to run inside this
            // observer, after a response has arrived.
            userOttMovSerViewModel.parseUserMovSeriesResponse()
        })

        userOttMovSerViewModel.userOttMoviesSeriesResponse.observe(this, androidx.lifecycle.Observer {
            // Each page is appended, so the list grows across pages, for example 20 items, then
            // 40.
            // Page one starts a fresh list, so a value held over from before a rotation is replaced.
            if (pageNum == 1) {
                userMovieList.clear()
                isLastPage = false
                endTv.visibility = View.GONE
            }
            userMovieList.addAll(it as ArrayList<OttMovSeriesItem>)
            progressBar.visibility = View.GONE
            Log.e(TAG, "movieResponseByGenre:" + userMovieList.size)
            setupUserRecommendedMovies()
            // An empty page means there is nothing more to load
            if (it.size == 0) {
                if (userMovieList.size ==0 ){
                    endTv.text=getString(R.string.no_data_found)
                }else{
                    endTv.text=getString(R.string.end_of_list)
                }
                // Once this is set, loadMore stops requesting pages, and only a page-1 result
                // resets it. For example, if pages 1 and 2 bring 20 items each and page 3 is
                // empty, endTv shows end_of_list under 40 items. If page 1 is empty, it shows
                // no_data_found.
                isLastPage = true
                progressBar.visibility = View.GONE
                endTv.visibility = View.VISIBLE
            }
        })
    }

    fun setupUserRecommendedMovies() {
        ottMovSerViewAllAdapter.notifyDataSetChanged()
    }


    // Called by the scroll listener. pageNum is raised before the request, so at page 2 the next
    // call asks for page 3, and the items arrive through the userOttMoviesSeriesResponse observer.
    fun loadMore() {
        if (!isLastPage) {
            progressBar.visibility = View.VISIBLE
            pageNum++
            userOttMovSerViewModel.setPageNo(pageNum)
        } else {
            progressBar.visibility = View.GONE
        }
    }

}
