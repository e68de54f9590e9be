/*
 * Declares one callback that receives an Int position for updating a view pager.
 */
package com.pellenex.freelivetv.movies.interfaces

interface BottomBarItemClickListener {

    fun updateViewPager(position: Int)
}
