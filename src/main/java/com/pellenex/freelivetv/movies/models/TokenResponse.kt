package com.pellenex.freelivetv.movies.models

/**
 * There is no SerializedName: access and refresh are the JSON keys. Both default to empty.
 */
data class TokenResponse(var access: String = "", var refresh: String = "")
