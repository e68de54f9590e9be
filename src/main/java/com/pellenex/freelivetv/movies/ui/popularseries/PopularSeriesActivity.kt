/*
 * Shows a two-column grid of series that loads page by page as the user scrolls. The view model is
 * asked for a page through setPageNo. Its raw response is observed and parsed, and the parsed list
 * arrives on seriesResponseByGenre, where it is appended to the list the adapter shares. A page
 * that comes back empty marks the end and stops further requests. An "Unauthorized request" error
 * asks for a new token. Once the token arrives it is stored with its refresh token in SpUtil and
 * the same page is requested again. A network error shows at most one retry banner at a time.
 */
package com.pellenex.freelivetv.movies.ui.popularseries

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.SeriesByGenreAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter

class PopularSeriesActivity : AppCompatActivity(), IAccessTokenListener {
    lateinit var tokenResponse: TokenResponse
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var seriesByGenreViewModel: PopularSeriesViewModel
    private val TAG = "PopularSeriesActivity"
    lateinit var relatedSeriesList: ArrayList<Series>
    lateinit var seriesByGenreAdapter: SeriesByGenreAdapter
    /**
     * Number of the page last requested. Retries reuse it, and loadMore increments it before
     * asking for the next page.
     */
    var pageNum = 1
    var isLastPage = false
    private var endlessScrolling: EndlessScrolling? = null
    var errorMsg = ""
    /**
     * Set and cleared by the banner's show and hide listeners, so a second network error cannot
     * stack another banner.
     */
    var isAlerterShown = false
    var load = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popular_series)
        sharedPrefUtil = SpUtil.getInstance()!!
        findViewById<ImageView>(R.id.backArrow).setOnClickListener { finish() }
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        seriesByGenreViewModel = ViewModelProvider(this).get(PopularSeriesViewModel::class.java)
        relatedSeriesList = ArrayList()
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).layoutManager = gridLayoutManager
        // The adapter holds this same list instance, so later addAll calls only need a
        // notifyDataSetChanged to show up.
        seriesByGenreAdapter = SeriesByGenreAdapter(this, relatedSeriesList, null)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).adapter = seriesByGenreAdapter


        val body = LoginData()
        body.password = "PASSWORD_PLACEHOLDER"
        body.username = "demo_user"
        seriesByGenreViewModel.tokenResponse.observe(this) {
            tokenResponse = it
            sharedPrefUtil.putString(
                "TOKEN",
                tokenResponse.access
            )
            sharedPrefUtil.putString(
                "REFRESH_TOKEN",
                tokenResponse.refresh
            )
            // Repeats the page that failed. If page 3 was rejected as unauthorized, pageNum is
            // still 3, so page 3 is asked for again.
            seriesByGenreViewModel.setPageNo(pageNum)
        }
        seriesByGenreViewModel.errorResponse.observe(this) {
            errorMsg = it
            // An empty message means no error and is ignored.
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    // This activity is passed as the IAccessTokenListener, and the result is
                    // picked up by the tokenResponse observer above.
                    seriesByGenreViewModel.getAccessToken(body, this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }

            }
        }

        seriesByGenreViewModel.mutableErrorType.observe(this) {
            if (it == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener {
                        // Tapping the banner retries the current page without advancing pageNum.
                        seriesByGenreViewModel.setPageNo(pageNum)
                    }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setDuration(10000)
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }
        seriesByGenreViewModel.setPageNo(pageNum)
        seriesByGenreViewModel.seriesApiResponse.observe(this) {
            seriesByGenreViewModel.parseSeriesResponse()
        }

        seriesByGenreViewModel.seriesResponseByGenre.observe(this) {
            Log.e(TAG, "movieResponseByGenre:")
            // Each page is appended, never replacing earlier ones.
            relatedSeriesList.addAll(it)
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            setupRelatedMovies()
            // An empty page ends paging. If page 1 comes back empty, the list is still empty and
            // "no data found" is shown. If page 4 comes back empty after earlier pages filled the
            // list, "end of list" is shown instead.
            if (it.size == 0) {
                if (relatedSeriesList.size == 0) {
                    findViewById<TextView>(R.id.endTv).text =
                        getString(R.string.no_data_found)
                } else {
                    findViewById<TextView>(R.id.endTv).text =
                        getString(R.string.end_of_list)
                }
                isLastPage = true
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                findViewById<TextView>(R.id.endTv).visibility = View.VISIBLE

            }
        }
        setEndlessScrolling(gridLayoutManager)
    }

    override fun observeAccessTokenResponse() {
    }

    fun setupRelatedMovies() {
        seriesByGenreAdapter.notifyDataSetChanged()
    }

    /**
     * The null check makes sure only one scroll listener is ever added to the grid.
     */
    private fun setEndlessScrolling(gridLayoutManager1: GridLayoutManager) {
        try {
            if (endlessScrolling == null) {
                endlessScrolling = object : EndlessScrolling(gridLayoutManager1) {
                    // The page count from the scroller is ignored, and loadMore uses pageNum
                    // instead.
                    override fun onLoadMore(currentPages: Int) {
                        loadMore()
                    }

                    override fun onHide() {}
                    override fun onShow() {}
                }
                val movieScreenRv: RecyclerView =
                    findViewById<RecyclerView>(R.id.postsByCategoryRcv)
                movieScreenRv.addOnScrollListener(endlessScrolling!!)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Called near the end of the grid. When pageNum is 1, the pre-increment makes it request page
     * 2. Once isLastPage is set, it only hides the spinner.
     */
    fun loadMore() {
        if (!isLastPage) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            seriesByGenreViewModel.setPageNo(++pageNum)
        } else {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }
}
