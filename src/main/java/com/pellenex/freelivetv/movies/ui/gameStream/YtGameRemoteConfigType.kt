/*
 * Captures RemoteConfigAdsModel as a Gson type token for deserialization.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel

class YtGameRemoteConfigType : TypeToken<RemoteConfigAdsModel>() {
}
