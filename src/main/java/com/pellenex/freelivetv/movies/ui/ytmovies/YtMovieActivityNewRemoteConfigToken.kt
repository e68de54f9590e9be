/*
 * Subclassing Gson's TypeToken keeps RemoteConfigAdsModel as the type argument, readable at
 * runtime.
 */
package com.pellenex.freelivetv.movies.ui.ytmovies

import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel

class YtMovieActivityNewRemoteConfigToken : TypeToken<RemoteConfigAdsModel>()
