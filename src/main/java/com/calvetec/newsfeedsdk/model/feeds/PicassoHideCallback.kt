/*
 * Picasso callback that removes the image view from the layout when loading fails. Success needs
 * no change.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Callback

class PicassoHideCallback(
    private val view: AppCompatImageView
) : Callback {
    override fun onSuccess() {
    }

    override fun onError(e: Exception?) {
        view.visibility = View.GONE
    }
}
