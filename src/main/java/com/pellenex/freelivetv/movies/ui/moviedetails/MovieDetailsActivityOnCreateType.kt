/*
 * Type token for RemoteConfigAdsModel, letting Gson deserialize into that model.
 */
package com.pellenex.freelivetv.movies.ui.moviedetails

import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel

internal class MovieDetailsActivityOnCreateType : TypeToken<RemoteConfigAdsModel>() {
}
