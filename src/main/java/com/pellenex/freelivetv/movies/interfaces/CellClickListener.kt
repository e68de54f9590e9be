package com.pellenex.freelivetv.movies.interfaces

/** A tap on the row at [position] of a list (the music tracks). */
interface CellClickListener {
    /**
     * Called on each tap with the tapped row's position in the list.
     */
    fun onCellClickListener(position: Int)
}
