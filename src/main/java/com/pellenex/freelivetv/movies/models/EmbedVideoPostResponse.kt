package com.pellenex.freelivetv.movies.models

/** Body of POST check-embed-video: a video that failed to play embedded. */
data class EmbedVideoPostResponse(
    var version_name: String = "",
    var platform: String = "",
    var source_package_name: String = "",
    var platform_videoId: String = "",
    var category: String = "",
    var user_id: String = ""
)
