/*
 * Holds a single string constant, TOP_BAR, in one shared object.
 */
package com.pellenex.freelivetv.movies.constants

object FirebaseEventConstants {
    const val TOP_BAR = "Top_Bar"
}
