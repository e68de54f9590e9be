/*
 * Root object: the JSON array under Commentary becomes a list of CommenratyDatum entries.
 */
package com.calvetec.newsfeedsdk.model.commentary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentaryData {
    @SerializedName("Commentary")
    @Expose
    var commentaryDatum: List<CommenratyDatum>? = null
}
