package com.pellenex.freelivetv.movies.utills

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled to within [VISIBLE_THRESHOLD] items of its
 * end, once per growth of the list, and reports the scroll direction: [onHide] while scrolling
 * down, [onShow] while scrolling up.
 */
abstract class EndlessScrolling(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var currentPage = 1
    private var previousTotal = 0
    private var loading = true

    abstract fun onLoadMore(currentPages: Int)
    abstract fun onHide()
    abstract fun onShow()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) onHide() else if (dy < 0) onShow()

        val total = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // A shrunken list, as after a refresh, restarts from page 1 and may ask again at once.
        if (total < previousTotal) {
            currentPage = 1
            previousTotal = total
            loading = false
        }
        // A page counts as loaded only once the item count grows; until then no further page is
        // requested.
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        // Example: 20 items with item 16 the last visible gives 16 + 4 >= 20, so page 2 is asked
        // for, but only on a downward scroll.
        if (!loading && lastVisible + VISIBLE_THRESHOLD >= total && dy > 0) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 4
    }
}
