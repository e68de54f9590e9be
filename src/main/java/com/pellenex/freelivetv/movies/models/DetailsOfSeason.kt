/*
 * Immutable record of one season's metadata, tied to its series by series_id, with Double scores,
 * string lists and untyped thumbnail entries.
 */
package com.pellenex.freelivetv.movies.models

data class DetailsOfSeason(
    val description: String,
    val genres: List<String>,
    val geoblock: List<String>,
    val platform: String,
    val platform_rating: Double,
    val popularityScore: Double,
    val season_id: String,
    val season_url: String,
    val series_id: String,
    val tags: List<String>,
    val thumbnail: List<Any>,
    val title: String
)
