/*
 * Shows a two-column grid of movies similar to a chosen OTT genre and loads more pages as the user
 * scrolls. onCreate reads the genre name and heading from the intent, gives the adapter the list
 * it will display and asks the ViewModel for page 1. Later pages are requested by loadMore when
 * EndlessScrolling fires. Each raw response is handed back to the ViewModel for parsing, and each
 * parsed page is appended to ottMovieList. pageNum and isLastPage are the paging state shared by
 * the observers and loadMore, and a network error raises a banner whose click re-requests the
 * current page.
 */
package com.pellenex.freelivetv.movies.ui.moviesbygenre

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.MoviesByGenreAdapter
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_movies_by_genre.*

class SimilarOttMoviesByGenreActivity : AppCompatActivity(), IAccessTokenListener {
    private lateinit var moviesByGenreViewModel: MoviesByGenreViewModel
    val TAG = "MoviesByGenreActivity"
    lateinit var ottGenreName: String
    lateinit var similarMovieTitle: String
    lateinit var ottMoviesAdapter: MoviesByGenreAdapter
    // Grows page by page and is never cleared here; the adapter is built with this same list.
    lateinit var ottMovieList: ArrayList<PlatformGenre>
    private var endlessScrolling: EndlessScrolling? = null
    // Number of the last requested page; it starts at 1 and only loadMore raises it, so it goes
    // back to 1 if the activity is recreated.
    var pageNum = 1
    // Set once a page comes back empty, after which loadMore stops asking for more.
    var isLastPage = false
    var load = false
    // The banner's show and hide listeners keep this in step, so a second network error while the
    // banner is up does not open another one.
    var isAlerterShown = false
    var errorMsg = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies_by_genre)
        ottMovieList= ArrayList()
       backArrow.setOnClickListener {
           finish()
       }
        moviesByGenreViewModel =
            ViewModelProvider(this).get(MoviesByGenreViewModel::class.java)

        // Must run after the ViewModel is fetched, since it starts the first page request.
        getIntentAndSetupUi()
        val mLayoutManager = GridLayoutManager(this, 2)
        postsByCategoryRcv.layoutManager = mLayoutManager
        setEndlessScrolling(mLayoutManager)
    }

    private fun setEndlessScrolling(mLayoutManager: GridLayoutManager) {
        try {
            // Only the first call adds a scroll listener; later calls keep the existing one.
            if (endlessScrolling == null) {
                endlessScrolling = object : EndlessScrolling(mLayoutManager) {
                    override fun onLoadMore(currentPage: Int) {

                        loadMore()
                    }

                    override fun onShow() {

                    }

                    override fun onHide() {

                    }
                }
                postsByCategoryRcv.addOnScrollListener(endlessScrolling!!)
            }
        } catch (e: Exception) {
        }
    }
    private fun getIntentAndSetupUi() {
        progressBar.visibility = View.VISIBLE
        ottGenreName = ""
        similarMovieTitle = "Similar Movies"
        // Both extras are required: a missing one fails the !! and throws, so the activity does
        // not start.
        ottGenreName = intent!!.getStringExtra("ott_genre_name")!!
        similarMovieTitle = intent.getStringExtra("similar_movie_title")!!
        Log.d("444__", ottGenreName)

        ottMoviesAdapter = MoviesByGenreAdapter(this, null, ottMovieList)
        postsByCategoryRcv.adapter = ottMoviesAdapter
        categoryTv.text=similarMovieTitle
        parseOttMoviesByGenre()
    }

    private fun parseOttMoviesByGenre() {
        moviesByGenreViewModel.mutableErrorType.observe(this, { errorType: ErrorType ->
            if (errorType === ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    Alerter.create(this@SimilarOttMoviesByGenreActivity)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                            // Retries the page in pageNum, which loadMore has already advanced to
                            // the page that failed.
                            moviesByGenreViewModel.setSimilarPageNo(ottGenreName, pageNum)
                        }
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
        // Values kept by the ViewModel from before a recreation belong to the old list.
        val staleResponse = moviesByGenreViewModel.ottSimilarMoviesApiResponse.value
        // Both values are read before setSimilarPageNo so a new result is never taken for an old
        // one; LiveData replays its last value to a new observer, and the identity checks below
        // drop only that replayed object.
        val staleParsed = moviesByGenreViewModel.ottSimilarMovieResponseByGenre.value
        moviesByGenreViewModel.setSimilarPageNo(ottGenreName, pageNum)
        moviesByGenreViewModel.ottSimilarMoviesApiResponse.observe(this, Observer {
            if (staleResponse != null && it === staleResponse) return@Observer
            Log.e(TAG, "movieResponseByGenre:")
            // Asks the ViewModel to parse the response it now holds; rows are added only from
            // ottSimilarMovieResponseByGenre below.
            moviesByGenreViewModel.parseOttSimilarMoviesResponse()
        })

        moviesByGenreViewModel.ottSimilarMovieResponseByGenre.observe(this, Observer{ ottMovByGenre ->
            if (staleParsed != null && ottMovByGenre === staleParsed) return@Observer
            // Pages are appended, not replaced, so the grid keeps earlier pages as more load.
            this.ottMovieList.addAll(ottMovByGenre as ArrayList<PlatformGenre>)
            progressBar.visibility = View.GONE
            Log.e(TAG, "ottMovByGenre:"+ottMovieList.size)
            setupOttRelatedMovies()
            // An empty page means there is nothing more to load
            if (ottMovByGenre.size == 0) {
                // Example: if page 1 returns 0 items the list is still empty and "no data" is
                // shown; if page 3 returns 0 after 40 items, "end of list" is shown.
                if (ottMovieList.size == 0) {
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

    fun setupOttRelatedMovies() {
        ottMoviesAdapter.notifyDataSetChanged()
    }
    // pageNum is raised before the request, so the first scroll trigger asks for page 2. Once
    // isLastPage is set, a call only hides the progress bar.
    fun loadMore() {
        if (!isLastPage) {
            progressBar.visibility = View.VISIBLE
            pageNum++
            moviesByGenreViewModel.setSimilarPageNo(ottGenreName, pageNum)
        } else {
            progressBar.visibility = View.GONE
        }
    }

    override fun observeAccessTokenResponse() {

    }
}
