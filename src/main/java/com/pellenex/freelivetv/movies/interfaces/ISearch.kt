/*
 * Declares one search operation taking a query String; blank-query handling is left to
 * implementers.
 */
package com.pellenex.freelivetv.movies.interfaces

interface ISearch {

    fun search(query: String)
}
