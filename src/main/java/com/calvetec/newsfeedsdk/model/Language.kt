package com.calvetec.newsfeedsdk.model

import android.widget.ImageView
import com.calvetec.newsfeedsdk.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A feed language; id is the language code (for example "hi").
 */
data class Language(
    @Expose @SerializedName("id") var id: String = "",
    @Expose @SerializedName("language") var language: String? = null,
    @Expose @SerializedName("sample_text") var sampleText: String? = null,
    var isSelected: Boolean = false,
    @Expose @SerializedName("native_name") var nativeName: String? = null
) {
    companion object {
        @JvmStatic
        fun setSelectedRadio(view: ImageView, isSelected: Boolean) {
            // A selected language shows a checked radio icon and any other an unchecked one.
            // Nothing else on the row changes here.
            view.setImageResource(if (isSelected) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked)
        }
    }
}
