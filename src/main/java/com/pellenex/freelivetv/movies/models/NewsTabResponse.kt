package com.pellenex.freelivetv.movies.models

/** The News tab: one NewsResponse (publisher and its posts) per row. */
class NewsTabResponse : ArrayList<NewsResponse>()
