/*
 * Declares three no-argument callbacks, one for each page's Next press.
 */
package com.pellenex.freelivetv.movies.interfaces

interface NextClickListener {

    fun loginDetailsPageNextPressed()

    fun genreSelectPageNextPressed()

    fun ottSelectPageNextPressed()
}
