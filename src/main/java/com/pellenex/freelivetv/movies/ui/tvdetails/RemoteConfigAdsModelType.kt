package com.pellenex.freelivetv.movies.ui.tvdetails

import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel

// Gson type token used to deserialize RemoteConfigAdsModel
class RemoteConfigAdsModelType : TypeToken<RemoteConfigAdsModel>() {

}
