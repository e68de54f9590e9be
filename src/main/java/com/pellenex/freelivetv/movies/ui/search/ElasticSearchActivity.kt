package com.pellenex.freelivetv.movies.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.RecentOttSearchesAdapter
import com.pellenex.freelivetv.movies.adapters.elasticSearch.ElasticSearchAdapter
import com.pellenex.freelivetv.movies.adapters.elasticSearch.ShowGamesAdapter
import com.pellenex.freelivetv.movies.adapters.elasticSearch.ShowMoviesAdapter
import com.pellenex.freelivetv.movies.adapters.elasticSearch.ShowMusicAdapter
import com.pellenex.freelivetv.movies.adapters.elasticSearch.ShowPostsAdapter
import com.pellenex.freelivetv.movies.interfaces.ISearch
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearch
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubList
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.search.Search
import com.pellenex.freelivetv.movies.room.search.SearchDao
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_elastic_search.*

/**
 * Search across movies and shows, music, videos (posts) and games. Results come as sections
 * (ElasticSearchAdapter); a section's "view all" (showMovies, showMusic, showPosts, showGames)
 * lists all its hits with the matching Show* adapter, and back returns to the sections. Each
 * search text is stored with SearchDao and listed under recent searches, where a tap runs it again.
 */
class ElasticSearchActivity : AppCompatActivity(), ISearch {
    val TAG = "ElasticSearchActivity"
    private lateinit var elasticSearchViewModel: ElasticSearchViewModel
    private lateinit var searchDao: SearchDao
    lateinit var elasticSearchAdapter: ElasticSearchAdapter
    lateinit var recentSearchesAdapter: RecentOttSearchesAdapter
    var searchResults = ElasticSearch()
    var recentSearches = ArrayList<Search>()
    var isAlerterShown = false
    var isViewAllShown = false
    var lastQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_elastic_search)
        elasticSearchViewModel = ViewModelProvider(this).get(ElasticSearchViewModel::class.java)
        searchDao = LiveTvDb.getInstance(this)!!.searchDao()

        backArrow.setOnClickListener { onBackPressed() }

        searchRcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        elasticSearchAdapter = ElasticSearchAdapter(this, searchResults, lastQuery)
        searchRcv.adapter = elasticSearchAdapter
        viewAllRcv.layoutManager = GridLayoutManager(this, 2)

        recentSearchesRcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recentSearchesAdapter = RecentOttSearchesAdapter(this, recentSearches, this)
        recentSearchesRcv.adapter = recentSearchesAdapter
        showRecentSearches()

        searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                search(v.text.toString())
                true
            } else false
        }
        searchIv.setOnClickListener { search(searchEt.text.toString()) }
        // Clearing the text brings the recent searches back.
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    searchResults.clear()
                    elasticSearchAdapter.notifyDataSetChanged()
                    hideViewAll()
                    emptyTv.visibility = View.GONE
                    showRecentSearches()
                }
            }
        })

        elasticSearchViewModel.searchApiResponse.observe(this) {
            elasticSearchViewModel.parseSearchResponse()
        }
        elasticSearchViewModel.searchResponse.observe(this) {
            loadingView.visibility = View.GONE
            searchResults.clear()
            // Empty sections are dropped: the adapter reads each section's first item.
            searchResults.addAll(it.filter { section -> section.isNotEmpty() })
            elasticSearchAdapter.queryString = lastQuery
            elasticSearchAdapter.notifyDataSetChanged()
            hideViewAll()
            recentSearchesLayout.visibility = View.GONE
            emptyTv.visibility = if (searchResults.isEmpty()) View.VISIBLE else View.GONE
        }
        elasticSearchViewModel.errorResponse.observe(this) {
            loadingView.visibility = View.GONE
            if (it.isNotEmpty()) Log.d(TAG, "Error Msg: $it")
        }
        elasticSearchViewModel.mutableErrorType.observe(this) {
            loadingView.visibility = View.GONE
            if (it == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener(View.OnClickListener {
                        if (lastQuery.isNotEmpty()) elasticSearchViewModel.setQuery(lastQuery)
                    })
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }
    }

    /** Runs a search for the text, typed or tapped in the recent searches, and stores it. */
    override fun search(query: String) {
        val text = query.trim()
        if (text.isEmpty()) return
        lastQuery = text
        if (searchEt.text.toString() != text) {
            searchEt.setText(text)
            searchEt.setSelection(text.length)
        }
        hideKeyboard()
        try {
            if (!searchDao.getAllSearches().contains(text)) {
                searchDao.addSearch(Search(searchItem = text))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingView.visibility = View.VISIBLE
        elasticSearchViewModel.setQuery(text)
    }

    fun showMovies() {
        val section = sectionOf("ott", "free") ?: return
        showViewAll(getString(R.string.screens2_search_movies))
        viewAllRcv.adapter = ShowMoviesAdapter(this, section)
    }

    fun showMusic() {
        val section = sectionOf("music") ?: return
        showViewAll(getString(R.string.screens2_search_music))
        viewAllRcv.adapter = ShowMusicAdapter(this, section)
    }

    fun showPosts() {
        val section = sectionOf("post") ?: return
        showViewAll(getString(R.string.screens2_search_posts))
        viewAllRcv.adapter = ShowPostsAdapter(this, section)
    }

    fun showGames() {
        val section = sectionOf("gaming") ?: return
        showViewAll(getString(R.string.screens2_search_games))
        viewAllRcv.adapter = ShowGamesAdapter(this, section)
    }

    /** The result section whose first hit has one of the modes, as ElasticSearchAdapter sorts them. */
    private fun sectionOf(vararg modes: String): ElasticSearchSubList? =
        searchResults.firstOrNull { it.isNotEmpty() && it[0].mode in modes }

    private fun showViewAll(title: String) {
        isViewAllShown = true
        viewAllTitleTv.text = title
        viewAllLayout.visibility = View.VISIBLE
        searchRcv.visibility = View.GONE
    }

    private fun hideViewAll() {
        isViewAllShown = false
        viewAllLayout.visibility = View.GONE
        searchRcv.visibility = View.VISIBLE
    }

    /* The stored searches, newest first */
    private fun showRecentSearches() {
        recentSearches.clear()
        try {
            recentSearches.addAll(searchDao.getAllSearchItem().reversed())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recentSearchesAdapter.notifyDataSetChanged()
        recentSearchesLayout.visibility = if (recentSearches.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(searchEt.windowToken, 0)
    }

    override fun onBackPressed() {
        if (isViewAllShown) hideViewAll() else super.onBackPressed()
    }
}
