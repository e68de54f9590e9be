package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/**
 * Missing keys fall back to an empty MovieDetails and no similar titles.
 */
data class OttMovieDetails(
    @SerializedName("movie_details") var movieDetails: MovieDetails = MovieDetails(),
    @SerializedName("similar_movies") var similarMovies: List<PlatformGenre> = listOf()
)

/**
 * originalReleaseYear and runtime read 0 when absent; clips is an ArrayList, unlike the other
 * lists.
 */
data class MovieDetails(
    @SerializedName("movie_id") var movieId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = "",
    @SerializedName("short_description") var shortDescription: String = "",
    @SerializedName("original_release_year") var originalReleaseYear: Int = 0,
    @SerializedName("runtime") var runtime: Int = 0,
    @SerializedName("imdb") var imdb: Imdb = Imdb(),
    @SerializedName("genres") var genres: List<String> = listOf(),
    @SerializedName("clips") var clips: ArrayList<Clip> = ArrayList(),
    @SerializedName("credits") var credits: List<Credit> = listOf(),
    @SerializedName("offers") var movieOffers: List<MovieOffer> = listOf()
)
