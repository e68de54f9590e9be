/*
 * Same fields as Content, except total_views is a Long, so counts past Int's maximum fit here.
 */
package com.pellenex.freelivetv.movies.models.others

data class ContentX(
    val description: String,
    val followers: Double,
    val isActive: Any,
    val isDeleted: Any,
    val is_private: Any,
    val is_verified: Any,
    val joining_date: String,
    val total_posts: Any,
    val total_views: Long
)
