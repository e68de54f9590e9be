/*
 * Groups a list of Post entries with the one Publisher they are paired with.
 */
package com.pellenex.freelivetv.movies.models.others

data class Lifestyle(
    val posts: List<Post>,
    val publisher: Publisher
)
