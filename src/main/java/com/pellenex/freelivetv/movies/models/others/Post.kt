package com.pellenex.freelivetv.movies.models.others

/** A post in the Lifestyle part of OtResponse. */
data class Post(
    val key_id: String,
    val platform: String,
    val title: String
)
