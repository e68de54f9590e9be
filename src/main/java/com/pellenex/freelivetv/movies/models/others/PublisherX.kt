package com.pellenex.freelivetv.movies.models.others

/** A publisher in the Music part of OtResponse. */
data class PublisherX(
    val key_id: String,
    val name: String,
    val content: ContentX
)
