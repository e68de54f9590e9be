/*
 * Gson type token whose subclass keeps RemoteConfigAdsModel readable as the type argument.
 */
package com.pellenex.freelivetv.movies.ui.ytmovies

import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel

class YtMovieActivityRemoteConfigToken : TypeToken<RemoteConfigAdsModel>()
