package com.pellenex.freelivetv.movies.ui.search

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.RecentSearchesAdapter
import com.pellenex.freelivetv.movies.adapters.SearchAdapter
import com.pellenex.freelivetv.movies.interfaces.ISearch
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.search.Search
import com.pellenex.freelivetv.movies.room.search.SearchDao
import com.tapadoo.alerter.Alerter

/**
 * The search tab: searches movies, series, posts and publishers through SearchViewModel and
 * shows them with SearchAdapter. Each search text is stored with SearchDao and listed under
 * recent searches, where a tap runs it again.
 */
class SearchFragment : Fragment(), ISearch {
    val TAG = "SearchFragment"

    private lateinit var searchViewModel: SearchViewModel
    private lateinit var searchDao: SearchDao
    lateinit var searchAdapter: SearchAdapter
    lateinit var recentSearchesAdapter: RecentSearchesAdapter
    var searchResults = ArrayList<Any>()
    var recentSearches = ArrayList<Search>()
    var isAlerterShown = false
    var lastQuery = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    private fun searchEt(): EditText = requireView().findViewById(R.id.searchEt)
    private fun loadingView(): ProgressBar = requireView().findViewById(R.id.loadingView)
    private fun searchRcv(): RecyclerView = requireView().findViewById(R.id.searchRcv)
    private fun recentSearchesRcv(): RecyclerView = requireView().findViewById(R.id.recentSearchesRcv)
    private fun recentSearchesLayout(): LinearLayout = requireView().findViewById(R.id.recentSearchesLayout)
    private fun emptyLayout(): TextView = requireView().findViewById(R.id.emptyLayout)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        searchDao = LiveTvDb.getInstance(lifecycleActivity!!)!!.searchDao()

        searchRcv().layoutManager = GridLayoutManager(lifecycleActivity!!, 3)
        searchAdapter = SearchAdapter(lifecycleActivity!!, searchResults)
        searchRcv().adapter = searchAdapter

        recentSearchesRcv().layoutManager =
            LinearLayoutManager(lifecycleActivity!!, LinearLayoutManager.VERTICAL, false)
        recentSearchesAdapter = RecentSearchesAdapter(lifecycleActivity!!, recentSearches, this)
        recentSearchesRcv().adapter = recentSearchesAdapter
        showRecentSearches()

        searchEt().setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                search(v.text.toString())
                true
            } else false
        }
        requireView().findViewById<ImageView>(R.id.searchIv).setOnClickListener {
            search(searchEt().text.toString())
        }
        // Clearing the text brings the recent searches back.
        searchEt().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    searchResults.clear()
                    searchAdapter.notifyDataSetChanged()
                    emptyLayout().visibility = View.GONE
                    showRecentSearches()
                }
            }
        })

        searchViewModel.searchApiResponse.observe(viewLifecycleOwner) {
            searchViewModel.parsePostsResponse()
        }

        searchViewModel.searchResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            searchResults.clear()
            searchResults.addAll(it.movies)
            searchResults.addAll(it.series)
            searchResults.addAll(it.posts)
            searchResults.addAll(it.publishers)
            searchAdapter.notifyDataSetChanged()
            recentSearchesLayout().visibility = View.GONE
            emptyLayout().visibility = if (searchResults.isEmpty()) View.VISIBLE else View.GONE
        }

        searchViewModel.errorResponse.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            if (it.isNotEmpty()) Log.d(TAG, "Error Msg: $it")
        }

        searchViewModel.mutableErrorType.observe(viewLifecycleOwner) {
            loadingView().visibility = View.GONE
            if (it == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(lifecycleActivity!!)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener(View.OnClickListener {
                        if (lastQuery.isNotEmpty()) searchViewModel.setQuery(lastQuery)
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
        if (searchEt().text.toString() != text) {
            searchEt().setText(text)
            searchEt().setSelection(text.length)
        }
        hideKeyboard()
        try {
            if (!searchDao.getAllSearches().contains(text)) {
                searchDao.addSearch(Search(searchItem = text))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingView().visibility = View.VISIBLE
        searchViewModel.setQuery(text)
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
        recentSearchesLayout().visibility =
            if (recentSearches.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun hideKeyboard() {
        val imm = lifecycleActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(searchEt().windowToken, 0)
    }
}
