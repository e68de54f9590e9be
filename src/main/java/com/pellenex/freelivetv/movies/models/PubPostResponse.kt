/*
 * Gson-mapped response pairing one publisher, read from the "publishers" key, with its posts.
 */
package com.pellenex.freelivetv.movies.models

import com.google.gson.annotations.SerializedName

data class PubPostResponse(
	@field:SerializedName("publishers")
	var publisher: Publisher,
	@field:SerializedName("posts") var posts: List<Posts>
)
