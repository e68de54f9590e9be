/*
 * Pairs one season's details with its list of episodes.
 */
package com.pellenex.freelivetv.movies.models

data class Season(
    val details: DetailsOfSeason,
    val episodes: List<Episode>
)
