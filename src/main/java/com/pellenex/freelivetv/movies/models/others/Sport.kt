package com.pellenex.freelivetv.movies.models.others

/** A publisher of the Sports part of OtResponse with its posts. */
data class Sport(
    val posts: List<Post>,
    val publisher: Publisher
)
