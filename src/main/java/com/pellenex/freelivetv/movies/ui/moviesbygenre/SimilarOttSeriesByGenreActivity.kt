/*
 * Shows a two-column grid of series for one genre, fetched a page at a time through
 * SeriesByGenreViewModel. onCreate gets the view model, reads the genre name and title from the
 * intent, binds the adapter to a shared list, sends the first request, then attaches a scroll
 * listener. Each request goes through setSimilarPageNo. The raw response then triggers parsing in
 * the view model, and the parsed page is appended to ottSeriesList before the adapter is
 * refreshed. pageNum and isLastPage are shared between that observer and loadMore, so an empty
 * page stops further paging.
 */
package com.pellenex.freelivetv.movies.ui.moviesbygenre

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.SeriesByGenreAdapter
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.ott.PlatformGenre
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.ui.seriesbygenre.SeriesByGenreViewModel
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter

class SimilarOttSeriesByGenreActivity : AppCompatActivity(), IAccessTokenListener {
    private lateinit var seriesByGenreViewModel: SeriesByGenreViewModel
    /**
     * The adapter is built on this same list instance, so appending to it and then calling
     * notifyDataSetChanged is how new pages reach the screen.
     */
    lateinit var ottSeriesList: ArrayList<PlatformGenre>
    lateinit var ottSeriesAdapter: SeriesByGenreAdapter
    var load: Boolean = false
    /**
     * Set once a page arrives empty; after that loadMore only hides the progress bar and sends no
     * request.
     */
    var isLastPage: Boolean = false
    private var endlessScrolling: EndlessScrolling? = null
    val TAG = "SeriesByGenreActivity"
    /**
     * Page last requested: it starts at 1, goes up by one before each loadMore request, and is
     * reused by the retry banner.
     */
    var pageNum: Int = 1
    lateinit var ottGenreName: String
    lateinit var similarSeriesTitle: String
    var errorMsg: String = ""
    /**
     * Kept in step by the banner's show and hide listeners, so repeated NETWORK errors while a
     * banner is up do not stack more banners.
     */
    var isAlerterShown = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies_by_genre)
        ottSeriesList = ArrayList()
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            finish()
        }
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        // Must exist before getIntentAndSetupUi, which registers observers on it and sends the
        // first request.
        seriesByGenreViewModel = ViewModelProvider(this).get(SeriesByGenreViewModel::class.java)
        getIntentAndSetupUi()

        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).layoutManager = layoutManager
        // Attached after the first request has been sent, so scrolling only ever asks for page 2
        // onward.
        setEndlessScrolling(layoutManager)

    }


    private fun setEndlessScrolling(layoutManager: GridLayoutManager) {

        try {
            // The null check stops a repeated call from adding a second listener, which would make
            // one scroll request two pages.
            if (endlessScrolling == null) {
                endlessScrolling = object : EndlessScrolling(layoutManager) {

                    override fun onLoadMore(currentPages: Int) { // triggered only when new data needs to be appended to the list
                        loadMore()
                    }

                    override fun onHide() {
                    }

                    override fun onShow() {


                    }


                }
                findViewById<RecyclerView>(R.id.postsByCategoryRcv).addOnScrollListener(
                    endlessScrolling!!
                )
            }
        } catch (e: Exception) {


        }
    }

    private fun getIntentAndSetupUi() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        ottGenreName = ""
        similarSeriesTitle = "Similar Series"
        // Both extras are required, because the !! throws if the launching intent leaves either
        // out.
        ottGenreName = intent!!.getStringExtra("ott_genre_name")!!
        similarSeriesTitle = intent.getStringExtra("similar_series_title")!!
        Log.d("444__", ottGenreName)
        ottSeriesAdapter = SeriesByGenreAdapter(this, null, ottSeriesList)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).adapter = ottSeriesAdapter
        (findViewById<TextView>(R.id.categoryTv)).text = similarSeriesTitle
        parseOttSeriessByGenre()
    }

    private fun parseOttSeriessByGenre() {
        seriesByGenreViewModel.mutableErrorType.observe(this, androidx.lifecycle.Observer {
            when (it) {
                ErrorType.NETWORK -> {
                    if (!isAlerterShown) {
                        Alerter.create(this).setTitle("Internet not available")
                            .setText("Click here to retry").setBackgroundColorRes(R.color.colorPrimaryDark).setOnClickListener {
                            // Retries with the current pageNum, so the page that failed is asked
                            // for again rather than the next one.
                            seriesByGenreViewModel.setSimilarPageNo(ottGenreName, pageNum)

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
                else -> {}
            }
        })
        // Values the retained ViewModel still holds from before a configuration change are
        // skipped; only responses to this activity's own requests are shown.
        val staleResponse = seriesByGenreViewModel.ottSimilarSeriesApiResponse.value
        val staleSeries = seriesByGenreViewModel.ottSimilarSeriesResponseByGenre.value
        // The snapshots above are taken before this first request, so only values posted after it
        // can differ from them by identity.
        seriesByGenreViewModel.setSimilarPageNo(ottGenreName, pageNum)

        seriesByGenreViewModel.ottSimilarSeriesApiResponse.observe(this) {
            if (staleResponse != null && it === staleResponse) return@observe
            // The raw response only starts parsing; the parsed list arrives through
            // ottSimilarSeriesResponseByGenre below.
            seriesByGenreViewModel.parseOttSimilarSeriesResponse()
        }

        seriesByGenreViewModel.ottSimilarSeriesResponseByGenre.observe(this) {
            if (staleSeries != null && it === staleSeries) return@observe
            // Each page is appended rather than replacing the list, so two pages of 20 give 40
            // items.
            ottSeriesList.addAll(it as ArrayList<PlatformGenre>)
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            Log.e(TAG, "ottMovByGenre:" + ottSeriesList.size)
            setupOttRelatedSeries()
            // An empty page marks the end of the data. If nothing was loaded at all, the no-data
            // text is shown; otherwise the end-of-list text is shown. For example, pages of 20, 20
            // and then 0 leave 40 items and show the end-of-list text.
            if (it.size == 0) {
                if (ottSeriesList.size == 0) {
                    findViewById<TextView>(R.id.endTv).text = getString(R.string.no_data_found)
                } else {
                    findViewById<TextView>(R.id.endTv).text = getString(R.string.end_of_list)
                }
                isLastPage = true
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                findViewById<TextView>(R.id.endTv).visibility = View.VISIBLE
            }
        }


    }


    fun setupOttRelatedSeries() {
        ottSeriesAdapter.notifyDataSetChanged()
    }

    override fun observeAccessTokenResponse() {
    }

    fun loadMore() {
        // After the first page, successive scroll triggers request pages 2, 3 and so on, until an
        // empty page sets isLastPage.
        if (!isLastPage) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            pageNum++
            seriesByGenreViewModel.setSimilarPageNo(ottGenreName, pageNum)
        } else {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }
}
