/*
 * Holds a related title's media id and poster, as listed in UserSpecificMovieItem.similar.
 */
package com.pellenex.freelivetv.movies.models.userspecific

import com.google.gson.annotations.SerializedName

data class Similar(
    @SerializedName("media_id")
    var mediaId: String = "",
    @SerializedName("poster")
    var poster: String = ""
)
