package com.pellenex.freelivetv.movies.models.ott

import com.google.gson.annotations.SerializedName

/**
 * The rating is kept as text and is empty when absent.
 */
data class Imdb(@SerializedName("rating_value") var ratingValue: String = "")
