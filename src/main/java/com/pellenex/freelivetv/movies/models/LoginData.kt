package com.pellenex.freelivetv.movies.models

/**
 * There is no SerializedName, so the property names are the JSON keys.
 */
data class LoginData(var username: String = "", var password: String = "")
