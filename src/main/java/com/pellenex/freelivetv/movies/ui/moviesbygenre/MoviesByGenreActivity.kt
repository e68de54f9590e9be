/*
 * Shows a two-column grid of movies for one category, loaded one page at a time through
 * MoviesByGenreViewModel. On creation it reads the launching intent: a parcelable genre selects
 * the regular movie path, and otherwise the OTT platform and genre string extras select the OTT
 * path, each with its own adapter over a list the activity owns. On either path the activity
 * observes a raw response, asks the view model to parse it, then appends the parsed page to its
 * list and refreshes the adapter. Scrolling near the end increments pageNum and requests the next
 * page, and an empty page ends the list. Network errors show a banner that re-requests the current
 * page.
 */
package com.pellenex.freelivetv.movies.ui.moviesbygenre

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.MoviesByGenreAdapter
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_movies_by_genre.*

class MoviesByGenreActivity : AppCompatActivity(), IAccessTokenListener {

    val TAG = "MoviesByGenreActivity"
    private lateinit var moviesByGenreViewModel: MoviesByGenreViewModel
    lateinit var moviesAdapter: MoviesByGenreAdapter
    lateinit var ottMoviesAdapter: MoviesByGenreAdapter
    // Created once in setEndlessScrolling; the null check there keeps a second scroll listener
    // from being added.
    private var endlessScrolling: EndlessScrolling? = null
    // One-based page counter shared by both paths; loadMore increments it before each request, and
    // the retry banners resend its current value.
    var pageNum = 1
    // Set and cleared by the banner's show and hide listeners, so repeated NETWORK errors while a
    // banner is visible don't stack another one.
    var isAlerterShown = false
    // Set once a page arrives with no items; after that, loadMore only hides the progress bar.
    var isLastPage = false
    var errorMsg = ""

    lateinit var genre: Genre
    lateinit var tokenResponse: TokenResponse

    lateinit var relatedMoviesList: ArrayList<Movie>
    var load = false

    //OTT
    lateinit var ottMovieList: ArrayList<PlatformGenre>
    // Stays empty when the intent carries no platform id; getIntentAndSetupUi uses that emptiness
    // to decide which OTT setup runs.
    lateinit var ottPlatformId: String
    // After setup it holds only the genre extra, at index 0, and is passed whole to setPageNo.
    lateinit var ottGenreName: ArrayList<String>
    lateinit var ottPlatformName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies_by_genre)
        relatedMoviesList = ArrayList()
        ottMovieList = ArrayList()
        backArrow.setOnClickListener { finish() }
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        // Obtained before getIntentAndSetupUi because that method starts observing and requesting
        // at once.
        moviesByGenreViewModel = ViewModelProvider(this).get(MoviesByGenreViewModel::class.java)
        getIntentAndSetupUi()

        //recyclerview
        val layoutManager = GridLayoutManager(this, 2)
        postsByCategoryRcv.layoutManager = layoutManager
        setEndlessScrolling(layoutManager)
    }

    private fun setEndlessScrolling(layoutManager: GridLayoutManager) {
        try {
            if (endlessScrolling == null) {
                endlessScrolling = object : EndlessScrolling(layoutManager) {
                    // The page count passed in is ignored; paging relies on the activity's own
                    // pageNum.
                    override fun onLoadMore(currentPages: Int) {
                        loadMore()
                    }

                    override fun onShow() = Unit

                    override fun onHide() = Unit
                }
                postsByCategoryRcv.addOnScrollListener(endlessScrolling!!)
            }

        } catch (ex: Exception) {


        }
    }

    private fun getIntentAndSetupUi() {
        progressBar.visibility = View.VISIBLE
        ottGenreName = ArrayList()
        ottPlatformId = ""
        ottPlatformName = ""
        try {
           // The !! turns a missing GENRE extra into an exception, which sends control to the
           // catch and the OTT extras.
           genre = intent.getParcelableExtra("GENRE")!!
           moviesAdapter = MoviesByGenreAdapter(this, relatedMoviesList, null)
           postsByCategoryRcv.adapter = moviesAdapter
           categoryTv.text = genre.genre_name
           parseMoviesByGenre()
       } catch (ex: Exception) {
           // No genre passed: fall back to the OTT platform / genre extras
           ex.printStackTrace()
           // Tries all three extras first. If one is missing, the next attempt reads only the id
           // and genre name and leaves the platform name empty, and the last reads only the genre
           // name and leaves the id empty.
           try {
               ottPlatformId = intent.getStringExtra("ott_platform_id")!!
               ottGenreName.add(intent.getStringExtra("ott_genre_name")!!)
               ottPlatformName = intent.getStringExtra("ott_platform_name")!!
               Log.d("444__", ottGenreName.toString())
           } catch (e: Exception) {
               e.printStackTrace()
               try {
                   // The clear is needed because the previous attempt may have added the genre
                   // before failing, which would leave it in the list twice.
                   ottGenreName.clear()
                   ottPlatformId = intent.getStringExtra("ott_platform_id")!!
                   ottGenreName.add(intent.getStringExtra("ott_genre_name")!!)
               } catch (e: Exception) {

                   ottGenreName.clear()
                   ottGenreName.add(intent.getStringExtra("ott_genre_name")!!)
               }
           }
           // With a platform id, the title is the platform name for "platformX", fixed text for
           // "popularmovies", and the genre extra itself otherwise.
           if (ottPlatformId.isNotEmpty()) {
               ottMoviesAdapter = MoviesByGenreAdapter(this, null, ottMovieList)
               postsByCategoryRcv.adapter = ottMoviesAdapter

                if (ottGenreName[0].contentEquals("platformX"))
                    categoryTv.text = ottPlatformName
               else if (ottGenreName[0].contentEquals("popularmovies"))
                   categoryTv.text = "Popular Movies"
               else
               categoryTv.text = ottGenreName[0]

               parseOttMoviesByGenre()
           } else {
               // Without a platform id, only "popularmovies" sets an adapter and sends a request;
               // any other genre leaves the progress bar showing.
               if (ottGenreName[0].contentEquals("popularmovies")) {
                   ottMoviesAdapter = MoviesByGenreAdapter(this, null, ottMovieList)
                   postsByCategoryRcv.adapter = ottMoviesAdapter
                   categoryTv.text = "Popular Movies"
                   parseOttMoviesByGenre()
               }
           }
       }


    }

    // Registers the error observer, sends the first request, then observes the raw response, whose
    // arrival triggers parsing that in turn emits ottMovieResponseByGenre.
    private fun parseOttMoviesByGenre() {
        moviesByGenreViewModel.mutableErrorType.observe(this, {

            if (it == ErrorType.NETWORK && !isAlerterShown) {

                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener {
                        // Retries with the current page, so a failed page 3 is requested again as
                        // page 3.
                        moviesByGenreViewModel.setPageNo(
                            ottGenreName,
                            pageNum,
                            ottPlatformId
                        )
                    }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setDuration(10000)
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        })


        moviesByGenreViewModel.setPageNo(ottGenreName, pageNum, ottPlatformId)
        moviesByGenreViewModel.ottMoviesApiResponse.observe(this, {
            Log.e(TAG, "movieResponseByGenre:")

            moviesByGenreViewModel.parseOttMoviesResponse()
        })

        moviesByGenreViewModel.ottMovieResponseByGenre.observe(this, {
            // Pages are appended, not replaced. For example, pages of 10 and then 0 items leave 10
            // items and show end_of_list, while a first page of 0 shows no_data_found.
            ottMovieList.addAll(it as ArrayList<PlatformGenre>)

            progressBar.visibility = View.INVISIBLE

            Log.e(TAG, "ottMovByGenre:" + ottMovieList.size)
            setupOttRelatedMovies()
            if (it.size == 0) {
                if (ottMovieList.size == 0) {
                    endTv.text = getString(R.string.no_data_found)
                } else {
                    endTv.text = getString(R.string.end_of_list)
                }
                isLastPage = true
                progressBar.visibility = View.INVISIBLE
                endTv.visibility = View.VISIBLE
            }
        })
    }

    private fun parseMoviesByGenre() {
        // Only the regular path shows these messages; an empty message or "Unauthorized request"
        // is not shown as a toast.
        moviesByGenreViewModel.errorResponse.observe(this, {
            errorMsg = it
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request")
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        })
        moviesByGenreViewModel.mutableErrorType.observe(this, {
            if (it == ErrorType.NETWORK && !isAlerterShown) {

                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener { moviesByGenreViewModel.setPageNo(genre.genre_name, pageNum) }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setDuration(10000)
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }

        })
        // The first request here uses pageNum, which is still 1.
        moviesByGenreViewModel.setPageNo(genre.genre_name, pageNum)
        moviesByGenreViewModel.moviesApiResponse.observe(this, {
            Log.e(TAG, "movieResponseByGenre:")
            // Parsing is done by the view model and is delivered to the activity through
            // movieResponseByGenre below.
            moviesByGenreViewModel.parseMoviesResponse()
        })

        moviesByGenreViewModel.movieResponseByGenre.observe(this, {
            relatedMoviesList.addAll(it as ArrayList<Movie>)

            progressBar.visibility = View.INVISIBLE

            Log.e(TAG, "movieResponseByGenre:" + relatedMoviesList.size)
            setupRelatedMovies()
            // An empty page marks the last page, so later scroll events make no more requests.
            if (it.size == 0) {
                if (relatedMoviesList.size == 0) {
                    endTv.text = getString(R.string.no_data_found)
                } else {
                    endTv.text = getString(R.string.end_of_list)
                }
                isLastPage = true
                progressBar.visibility = View.INVISIBLE
                endTv.visibility = View.VISIBLE
            }
        })
    }

    // Rebinds every item after a page is appended, so the grid shows the grown list.
    fun setupRelatedMovies() {
        moviesAdapter.notifyDataSetChanged()
    }

    fun setupOttRelatedMovies() {
        ottMoviesAdapter.notifyDataSetChanged()
    }

    // The access token callback has an empty body here.
    override fun observeAccessTokenResponse() {

    }

    // From pageNum 1, reaching the end of the grid requests page 2. The OTT path is chosen when
    // ottMovieList already has items; otherwise the genre path is used.
    fun loadMore() {
        if (!isLastPage) {
            progressBar.visibility = View.VISIBLE
            pageNum++
            if (ottMovieList.isNotEmpty()) {
                moviesByGenreViewModel.setPageNo(ottGenreName, pageNum, ottPlatformId)
            } else {
                moviesByGenreViewModel.setPageNo(genre.genre_name, pageNum)
            }
        } else {
            progressBar.visibility = View.INVISIBLE
        }
    }


}
