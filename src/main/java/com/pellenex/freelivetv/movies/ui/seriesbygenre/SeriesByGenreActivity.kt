/*
 * Shows a two-column grid of series for one genre and loads more pages as the user scrolls. The
 * screen works in one of two modes: a regular genre passed as a parcelable, or an OTT platform and
 * genre passed as string extras. onCreate gets the view model, then getIntentAndSetupUi picks the
 * mode, attaches the matching adapter and calls one of the parse methods, which register LiveData
 * observers and request page 1. Raw responses go back to the view model for parsing, and parsed
 * pages are appended to the list the adapter holds. EndlessScrolling calls loadMore, which
 * requests the next pageNum until an empty page sets isLastPage.
 */
package com.pellenex.freelivetv.movies.ui.seriesbygenre

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.SeriesByGenreAdapter
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.Genre
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_movies_by_genre.*

class SeriesByGenreActivity : AppCompatActivity(), IAccessTokenListener {

    val TAG = "MoviesByGenreActivity"

    var load = false
    lateinit var genre: Genre
    // Page most recently requested. It starts at 1, loadMore increments it, and the retry alert
    // re-requests it unchanged.
    var pageNum = 1
    lateinit var tokenResponse: TokenResponse
    private lateinit var seriesByGenreViewModel: SeriesByGenreViewModel
    var errorMsg = ""
    // The same list instance is handed to seriesByGenreAdapter and grown in place, so notifying
    // the adapter is enough to show new pages.
    lateinit var relatedSeriesList: ArrayList<Series>
    lateinit var ottSeriesList: ArrayList<PlatformGenre>
    // Set once a page comes back empty. After that, loadMore only hides the progress bar.
    var isLastPage: Boolean = false
    // Keeps repeated NETWORK errors from stacking alerts while one is on screen.
    var isAlerterShown: Boolean = false
    private var endlessScrolling: EndlessScrolling? = null
    lateinit var seriesByGenreAdapter: SeriesByGenreAdapter
    lateinit var ottSeriesAdapter: SeriesByGenreAdapter
    // Only the first element is read here, but the whole list is passed to setPageNo.
    lateinit var ottGenreName: ArrayList<String>
    lateinit var ottPlatformId: String
    lateinit var ottPlatformName: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies_by_genre)
        relatedSeriesList = kotlin.collections.ArrayList()
        ottSeriesList = kotlin.collections.ArrayList()
        backArrow.setOnClickListener {
            finish()
        }
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        seriesByGenreViewModel = ViewModelProvider(this).get(SeriesByGenreViewModel::class.java)
        getIntentAndSetupUi()
        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(this, 2)
        postsByCategoryRcv.layoutManager = gridLayoutManager
        setEndlessScrolling(gridLayoutManager)
    }

    private fun setEndlessScrolling(layoutManager: GridLayoutManager) {
        try {
            // The null check keeps a single scroll listener attached even if this is called again.
            if (endlessScrolling == null) {
                endlessScrolling = object : EndlessScrolling(layoutManager) {
                    override fun onHide() {
                    }

                    // The page count from the listener is not used; pageNum in this activity is
                    // the page counter.
                    override fun onLoadMore(currentPages: Int) {
                        loadMore()
                    }

                    override fun onShow() {
                    }
                }
                postsByCategoryRcv.addOnScrollListener(endlessScrolling!!)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun getIntentAndSetupUi() {
        progressBar.visibility = View.VISIBLE
        ottGenreName = ArrayList()
        // Set to empty before the extras are read, so that a missing platform id leaves it empty
        // for the check further down.
        ottPlatformId = ""

        try {
            // A missing GENRE extra makes !! throw, which is caught below and switches the screen
            // to OTT mode.
            genre = intent.getParcelableExtra<Genre>("GENRE")!!
            seriesByGenreAdapter =
                SeriesByGenreAdapter(this, relatedSeriesList, null)
            postsByCategoryRcv.adapter = seriesByGenreAdapter
            categoryTv.text = genre.genre_name
            parseSeriesByGenre()

        } catch (e: Exception) {
            e.printStackTrace()
            // No genre passed: read the OTT extras, falling back to fewer of them
            try {
                ottPlatformId = intent.getStringExtra("ott_platform_id")!!
                ottGenreName.add(intent.getStringExtra("ott_genre_name")!!)
                ottPlatformName = intent.getStringExtra("ott_platform_name")!!
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    // The first attempt may already have added the genre before failing on the
                    // platform name, so the list is cleared to keep the genre at index 0 only
                    // once.
                    ottGenreName.clear()
                    ottPlatformId = intent.getStringExtra("ott_platform_id")!!
                    ottGenreName.add(intent.getStringExtra("ott_genre_name")!!)
                } catch (e: Exception) {
                    ottGenreName.clear()
                    ottGenreName.add(intent.getStringExtra("ott_genre_name")!!)
                }
            }
            // For example, platform id "12" with genre "Drama" shows "Drama" as the title, while
            // genre "platformX" shows the platform name instead.
            if (ottPlatformId.isNotEmpty()) {
                ottSeriesAdapter =
                    SeriesByGenreAdapter(this, null, ottSeriesList)
                postsByCategoryRcv.adapter = ottSeriesAdapter

                if (ottGenreName[0].contentEquals("platformX")) {
                    categoryTv.text = ottPlatformName
                } else if (ottGenreName[0].contentEquals("popularseries")) {
                    categoryTv.text = "Popular Series"
                } else {
                    categoryTv.text = ottGenreName[0]
                }
                parseOttSeriesByGenre()
            } else if (ottGenreName[0].contentEquals("popularseries")) {
                ottSeriesAdapter =
                    SeriesByGenreAdapter(this, null, ottSeriesList)
                categoryTv.text = "Popular Series"
                postsByCategoryRcv.adapter = ottSeriesAdapter
                parseOttSeriesByGenre()
            }

        }

    }

    private fun parseOttSeriesByGenre() {

        // Tapping the retry alert repeats the request for the current pageNum with the same genre
        // list and platform id.
        seriesByGenreViewModel.mutableErrorType.observe(this, {
            when (it) {
                ErrorType.NETWORK -> {
                    if (!isAlerterShown) {
                        Alerter.create(this)
                            .setTitle("Internet not available")
                            .setText("Click here to retry")
                            .setBackgroundColorRes(R.color.colorPrimaryDark)
                            .setOnClickListener(View.OnClickListener {
                                seriesByGenreViewModel.setPageNo(
                                    ottGenreName,
                                    pageNum,
                                    ottPlatformId
                                )
                            })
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
                else -> Unit
            }
        })
        // The first OTT page is requested here; later pages come from loadMore.
        seriesByGenreViewModel.setPageNo(ottGenreName, pageNum, ottPlatformId)
        // A raw response only triggers parsing. The parsed page arrives through
        // ottSeriesResponseByGenre below.
        seriesByGenreViewModel.ottSeriesApiResponse.observe(this, {
            Log.e(TAG, "movieResponseByGenre:")
            seriesByGenreViewModel.parseOttSeriesResponse()
        })
        seriesByGenreViewModel.ottSeriesResponseByGenre.observe(this, {
            // Pages are appended, so after two pages of 20 items the list holds 40.
            ottSeriesList.addAll(it as ArrayList<PlatformGenre>)
            progressBar.visibility = View.INVISIBLE
            Log.e(TAG, "ottMovByGenre:" + ottSeriesList.size)
            setupOttRelatedSeries()
            // An empty page ends paging. With 0 items in total it shows "no data found", and after
            // earlier pages it shows "end of list".
            if (it.size == 0) {
                if (ottSeriesList.size == 0) {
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

    private fun parseSeriesByGenre() {
        seriesByGenreViewModel.errorResponse.observe(this, {
            errorMsg = it
            // Errors equal to "Unauthorized request" are not shown to the user.
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        })
        seriesByGenreViewModel.mutableErrorType.observe(this, {
            when (it) {
                ErrorType.NETWORK -> {
                    if (!isAlerterShown) {
                        Alerter.create(this)
                            .setTitle("Internet not available")
                            .setText("Click here to retry")
                            .setBackgroundColorRes(R.color.colorPrimaryDark)
                            .setOnClickListener(View.OnClickListener {
                                seriesByGenreViewModel.setPageNo(
                                    genre.genre_name,
                                    pageNum
                                )
                            })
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
                else -> Unit
            }

        })
        // Regular mode passes only the genre name, with no platform id.
        seriesByGenreViewModel.setPageNo(genre.genre_name, pageNum)
        seriesByGenreViewModel.seriesApiResponse.observe(this, {
            Log.e(TAG, "movieResponseByGenre:")
            seriesByGenreViewModel.parseSeriesResponse()
        })
        seriesByGenreViewModel.seriesResponseByGenre.observe(this, {
            // Accumulates across pages in the same way as the OTT list.
            relatedSeriesList.addAll(it as ArrayList<Series>)
            progressBar.visibility = View.INVISIBLE
            Log.e(TAG, "movieResponseByGenre:" + relatedSeriesList.size)
            setupRelatedSeries()
            // For example, pages of 20 and then 0 items end with 20 shown and the end-of-list
            // text.
            if (it.size == 0) {
                if (relatedSeriesList.size == 0) {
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

    // The whole grid is redrawn, because items are added to the shared list without position
    // information.
    fun setupRelatedSeries() {
        seriesByGenreAdapter.notifyDataSetChanged()
    }

    fun setupOttRelatedSeries() {
        ottSeriesAdapter.notifyDataSetChanged()
    }

    // For example, with pageNum at 1 a scroll to the bottom requests page 2. The mode is chosen by
    // whether the OTT list already has items.
    fun loadMore() {
        if (!isLastPage) {
            progressBar.visibility = View.VISIBLE
            pageNum += 1
            if (ottSeriesList.isNotEmpty()) {
                seriesByGenreViewModel.setPageNo(ottGenreName, pageNum, ottPlatformId)
            } else {
                seriesByGenreViewModel.setPageNo(genre.genre_name, pageNum)
            }
        } else progressBar.visibility = View.INVISIBLE
    }


    // Required by IAccessTokenListener; this screen takes no action on it.
    override fun observeAccessTokenResponse() {

    }

}
