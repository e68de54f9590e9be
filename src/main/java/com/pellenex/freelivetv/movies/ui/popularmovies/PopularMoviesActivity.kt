package com.pellenex.freelivetv.movies.ui.popularmovies

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.MoviesByGenreAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter

/** Paged popular movies, opened from the "popular movies" rows of the home and movies tabs. */
class PopularMoviesActivity : AppCompatActivity(), IAccessTokenListener {
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var popularMoviesViewModel: PopularMoviesViewModel
    lateinit var moviesList: ArrayList<Movie>
    lateinit var moviesAdapter: MoviesByGenreAdapter
    var pageNum = 1
    var isLastPage = false
    private var endlessScrolling: EndlessScrolling? = null
    var errorMsg = ""
    var isAlerterShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popular_movies)
        sharedPrefUtil = SpUtil.getInstance()!!
        findViewById<ImageView>(R.id.backArrow).setOnClickListener { finish() }
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        popularMoviesViewModel = ViewModelProvider(this).get(PopularMoviesViewModel::class.java)
        moviesList = ArrayList()
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).layoutManager = gridLayoutManager
        moviesAdapter = MoviesByGenreAdapter(this, moviesList, null)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).adapter = moviesAdapter

        val body = LoginData()
        body.password = "PASSWORD_PLACEHOLDER"
        body.username = "demo_user"
        popularMoviesViewModel.tokenResponse.observe(this) {
            sharedPrefUtil.putString("TOKEN", it.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", it.refresh)
            popularMoviesViewModel.setPageNo(pageNum)
        }
        popularMoviesViewModel.errorResponse.observe(this) {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    popularMoviesViewModel.getAccessToken(body, this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        popularMoviesViewModel.mutableErrorType.observe(this) {
            if (it == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener { popularMoviesViewModel.setPageNo(pageNum) }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }
        popularMoviesViewModel.setPageNo(pageNum)
        popularMoviesViewModel.moviesApiResponse.observe(this) {
            popularMoviesViewModel.parseMoviesResponse()
        }
        popularMoviesViewModel.movieResponse.observe(this) {
            // Pages are appended; an empty page marks the end of the list.
            moviesList.addAll(it)
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            moviesAdapter.notifyDataSetChanged()
            if (it.isEmpty()) {
                findViewById<TextView>(R.id.endTv).text =
                    if (moviesList.isEmpty()) getString(R.string.no_data_found)
                    else getString(R.string.end_of_list)
                isLastPage = true
                findViewById<TextView>(R.id.endTv).visibility = View.VISIBLE
            }
        }
        setEndlessScrolling(gridLayoutManager)
    }

    override fun observeAccessTokenResponse() {
    }

    private fun setEndlessScrolling(gridLayoutManager: GridLayoutManager) {
        if (endlessScrolling == null) {
            endlessScrolling = object : EndlessScrolling(gridLayoutManager) {
                override fun onLoadMore(currentPages: Int) {
                    loadMore()
                }

                override fun onHide() {}
                override fun onShow() {}
            }
            findViewById<RecyclerView>(R.id.postsByCategoryRcv).addOnScrollListener(endlessScrolling!!)
        }
    }

    fun loadMore() {
        if (!isLastPage) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            popularMoviesViewModel.setPageNo(++pageNum)
        } else {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }
}
