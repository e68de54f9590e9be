package com.pellenex.freelivetv.movies.models.others

/** A publisher in the Lifestyle part of OtResponse. */
data class Publisher(
    val key_id: String,
    val name: String,
    val content: Content
)
