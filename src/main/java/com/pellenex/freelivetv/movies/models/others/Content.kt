/*
 * Immutable record whose four flags and total_posts are typed Any, so readers must check their
 * runtime type.
 */
package com.pellenex.freelivetv.movies.models.others

data class Content(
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
