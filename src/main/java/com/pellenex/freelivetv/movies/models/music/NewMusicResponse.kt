/*
 * Top-level Gson response that wraps the list of music categories found under the music_categories
 * key.
 */
package com.pellenex.freelivetv.movies.models.music

import com.google.gson.annotations.SerializedName

data class NewMusicResponse(
    @SerializedName("music_categories") var musiccategories: List<MusicCategory>
)
