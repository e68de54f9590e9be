package com.calvetec.newsfeedsdk.model

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A feed interest (category) the user can pick; keyId is what the server stores.
 */
data class Interest(
    @Expose @SerializedName("label") var label: String? = null,
    @Expose @SerializedName("key_id") var keyId: String? = null,
    @Expose @SerializedName("thumbnails") var thumbnails: Thumbnail? = null,
    var isSelected: Boolean = false
) {
    /**
     * Binding adapters for the interest picker. The generated bindings call them with the item's
     * isSelected flag.
     */
    companion object {
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, isSelected: Boolean) {
            Glide.with(view.context).load(url).into(view)
            // An unselected interest shows its image at 60% opacity, and a selected one at full
            // opacity.
            view.alpha = if (isSelected) 1f else 0.6f
        }

        @JvmStatic
        fun setBackgroundView(view: LinearLayout, isSelected: Boolean) {
            // Selection swaps the whole background drawable rather than tinting it.
            view.setBackgroundResource(if (isSelected) R.drawable.bg_interest_selected else R.drawable.bg_interest_unselected)
        }

        @JvmStatic
        fun setSelectedText(view: TextView, isSelected: Boolean) {
            // Text is white on the selected background and black on the unselected one.
            view.setTextColor(ContextCompat.getColor(view.context, if (isSelected) R.color.white else R.color.black))
        }
    }
}
