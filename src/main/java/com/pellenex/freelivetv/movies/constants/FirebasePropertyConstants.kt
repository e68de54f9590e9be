/*
 * Holds three string constants in one shared object for reuse.
 */
package com.pellenex.freelivetv.movies.constants

object FirebasePropertyConstants {
    const val TOP_BAR_CLICKED = "Top_BarClicked"
    const val PACKAGE = "package"
    const val ROUTE = "route"
}
