/*
 * Triggers loading of the next page when the user scrolls down and the last item comes into view.
 * Subclasses supply the loading and last-page state. `loadMoreItems` runs on every scroll event
 * that qualifies, so `isLoading` must turn true at once to prevent repeated loads.
 */
package com.pellenex.freelivetv.movies.ui.home

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(var layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount: Int = layoutManager.childCount
        // Despite its name, this holds the total number of items in the adapter.
        val lastVisibleItemPosition: Int = layoutManager.itemCount
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

        // Load the next page when scrolling down and the end of the list is visible
        if (dy > 0) {
            if (!isLoading() && !isLastPage()) {

                // Example: 5 visible children with the first at position 15 and 20 items in total
                // gives 20 ≥ 20, so the next page loads. The `>= 0` check skips the case where no
                // item is laid out yet (`NO_POSITION`).
                if (visibleItemCount + firstVisibleItemPosition >= lastVisibleItemPosition
                    && firstVisibleItemPosition >= 0
                ) {
                    Log.d("122__", " " +visibleItemCount+" "+firstVisibleItemPosition+" "+lastVisibleItemPosition)
                    loadMoreItems()
                    Log.d("122__", "Loaded")
                }
            }
        }
    }


    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
