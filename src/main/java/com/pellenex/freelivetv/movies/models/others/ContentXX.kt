/*
 * Same fields and types as Content, with total_views an Int; data-class equality compares every
 * field.
 */
package com.pellenex.freelivetv.movies.models.others

data class ContentXX(
    val description: String,
    val followers: Double,
    val isActive: Any,
    val isDeleted: Any,
    val is_private: Any,
    val is_verified: Any,
    val joining_date: String,
    val total_posts: Any,
    val total_views: Int
)
