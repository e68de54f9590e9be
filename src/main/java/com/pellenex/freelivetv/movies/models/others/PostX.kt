package com.pellenex.freelivetv.movies.models.others

/** A post in the Music part of OtResponse. */
data class PostX(
    val key_id: String,
    val platform: String,
    val title: String
)
