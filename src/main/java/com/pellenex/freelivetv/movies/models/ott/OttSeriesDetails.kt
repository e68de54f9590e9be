package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/**
 * Missing keys fall back to an empty SeriesDetails and no similar titles.
 */
data class OttSeriesDetails(
    @SerializedName("series_details") var seriesDetails: SeriesDetails = SeriesDetails(),
    @SerializedName("similar_series") var similarSeries: List<PlatformGenre> = listOf()
)

/**
 * Like MovieDetails but without runtime; originalReleaseYear reads 0 when absent.
 */
data class SeriesDetails(
    @SerializedName("series_id") var seriesId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("poster") var poster: String = "",
    @SerializedName("short_description") var shortDescription: String = "",
    @SerializedName("original_release_year") var originalReleaseYear: Int = 0,
    @SerializedName("imdb") var imdb: Imdb = Imdb(),
    @SerializedName("genres") var genres: List<String> = listOf(),
    @SerializedName("clips") var clips: ArrayList<Clip> = ArrayList(),
    @SerializedName("credits") var credits: List<Credit> = listOf(),
    @SerializedName("offers") var seriesOffers: List<SeriesOffer> = listOf()
)
