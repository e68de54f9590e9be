/*
 * Shows a paged list of recommended movies for the user and adds each new page to the list as the
 * user scrolls. The activity sets a page number on the view model, whose switchMap fetches that
 * page from the repository. When the response arrives, the activity's observer asks the view model
 * to parse it. The observer of the parsed list then appends the items to the list the adapter
 * shares and refreshes the adapter. An empty page ends paging, and errors appear as toasts or as a
 * network retry banner.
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
import com.pellenex.freelivetv.movies.adapters.UserSpecificMoviesAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificMovieItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_user_specific_movie_series.*

class UserSpecificMoviesActivity : AppCompatActivity() {
    private val TAG = "UserMoviesActivity"

    // The page last requested. It starts at 1, loadMore increments it, and the network banner
    // resends it unchanged.
    var pageNum = 1
    var load = false
    lateinit var tokenResponse: TokenResponse
    var errorMsg: String = ""
    lateinit var userMovieList: ArrayList<UserSpecificMovieItem>
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var userSpecificMoviesViewModel: UserSpecificMoviesViewModel
    lateinit var userSpecificMoviesAdapter: UserSpecificMoviesAdapter
    private var endlessScrolling: EndlessScrolling? = null
    // Keeps a second network banner from opening while one is visible. The banner's show and hide
    // listeners set and clear it.
    var isAlerterShown = false
    // Set once a page comes back empty and never reset, after which loadMore stops requesting
    // pages.
    var isLastPage = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_user_specific_movie_series)
        sharedPrefUtil = SpUtil.getInstance()!!
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        userSpecificMoviesViewModel =
            ViewModelProvider(this).get(UserSpecificMoviesViewModel::class.java)
        // The adapter built in getIntentAndSetupUi holds this same list object, so the list must
        // exist first and is only appended to afterwards.
        userMovieList= ArrayList()
        backArrow.setOnClickListener { finish() }
        getIntentAndSetupUi()
        val linearLayoutManager = LinearLayoutManager(this@UserSpecificMoviesActivity)
        postsByCategoryRcv.layoutManager = linearLayoutManager

        setEndlessScrolling(linearLayoutManager)
    }

    private fun setEndlessScrolling(linearLayoutManager: LinearLayoutManager) {
        try {
            // Prevents a second scroll listener from being attached, which would request extra
            // pages on each scroll.
            if (endlessScrolling == null) {
                endlessScrolling = object : EndlessScrolling(linearLayoutManager) {
                    override fun onHide() {
                    }

                    override fun onShow() {
                    }

                    // The listener's own page count is ignored, and the activity's pageNum decides
                    // which page comes next.
                    override fun onLoadMore(currentPages: Int) {
                        loadMore()
                    }
                }
                postsByCategoryRcv.addOnScrollListener(endlessScrolling!!)
            }
        } catch (ignore: Exception) {
        }
    }


    private fun getIntentAndSetupUi() {
        progressBar.visibility = View.VISIBLE

        userSpecificMoviesAdapter = UserSpecificMoviesAdapter(this@UserSpecificMoviesActivity,userMovieList)
        postsByCategoryRcv.adapter = userSpecificMoviesAdapter
        categoryTv.text=getString(R.string.movies_for_you)

        // Registers all observers and requests the first page.
        parseUserSpecificMoviesData()
    }

    private fun parseUserSpecificMoviesData() {

        userSpecificMoviesViewModel.errorResponse.observe(this, androidx.lifecycle.Observer {
            errorMsg = it
            // Empty messages, which the view model sets when parsing throws, are not shown, and
            // neither is the unauthorized message.
            if (!errorMsg.isNullOrEmpty() && (errorMsg != "Unauthorized request")) {
                Toast.makeText(
                    this@UserSpecificMoviesActivity,
                    errorMsg,
                    Toast.LENGTH_LONG
                ).show()
            }

        })


        userSpecificMoviesViewModel.mutableErrorType.observe(this, androidx.lifecycle.Observer {
            if (it == ErrorType.NETWORK && !isAlerterShown) {


                Alerter.create(this@UserSpecificMoviesActivity)
                    .setTitle("Internet not available")

                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener {
                        // Resends the page number already set, so the page that failed is fetched
                        // again rather than skipped.
                        userSpecificMoviesViewModel.setPageNo(pageNum)
                    }
                    .setDuration(10 * 1000)
                    .setOnShowListener { isAlerterShown = true }
                    .setDuration(10 * 1000)
                    .setOnHideListener {
                        isAlerterShown = false
                    }.show()

            }
        })
        // LiveData hands its latest value to a new observer straight away, so the values held
        // before this request are recorded here. The identity checks at the top of both observers
        // skip them, so an old page is not parsed or appended a second time.
        val staleApiResponse = userSpecificMoviesViewModel.userOttMoviesApiResponse.value
        val staleMoviesResponse = userSpecificMoviesViewModel.userOttMoviesResponse.value
        // The page is set before the observer below is attached, and switchMap picks it up once
        // that observer becomes active.
        userSpecificMoviesViewModel.setPageNo(pageNum)
        userSpecificMoviesViewModel.userOttMoviesApiResponse.observe(this, androidx.lifecycle.Observer {
            if (it === staleApiResponse) return@Observer
            Log.e(TAG, "movieResponseByGenre:")

            // Parsing reads the response straight from the view model, and the result arrives
            // through userOttMoviesResponse or errorResponse.
            userSpecificMoviesViewModel.parseUserMovivesResponse()

        })


        userSpecificMoviesViewModel.userOttMoviesResponse.observe(this, androidx.lifecycle.Observer {
            if (it === staleMoviesResponse) return@Observer
            userMovieList.addAll(it)
            progressBar.visibility = View.GONE
            Log.e(TAG, "movieResponseByGenre:" + userMovieList.size)



            setupUserRecommendedMovies()

            // For example, if page 1 returns 10 items and page 2 returns none, the list holds 10
            // and the end-of-list text shows. An empty first page shows the no-data text instead.
            if (it.size == 0) {

                if(userMovieList.size == 0){
                    endTv.text= getString(R.string.no_data_found)
                }
                else{
                    endTv.text= getString(R.string.end_of_list)
                }
                isLastPage = true
                progressBar.visibility = View.GONE
                endTv.visibility = View.VISIBLE
            }


        })


    }

    fun setupUserRecommendedMovies(){
        userSpecificMoviesAdapter.notifyDataSetChanged()

    }

    // Called by the scroll listener near the end of the list. While pages remain, each call moves
    // pageNum on, for example from 2 to 3, and requests that page.
    fun loadMore() {
        if(!isLastPage) {
            progressBar.visibility= android.view.View.VISIBLE
            pageNum += 1
            userSpecificMoviesViewModel.setPageNo(pageNum)
        }
        else{
            progressBar.visibility= android.view.View.GONE
        }
    }


}
