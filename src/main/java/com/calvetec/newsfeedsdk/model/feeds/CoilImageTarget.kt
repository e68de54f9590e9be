/*
 * Coil image target for a publisher logo. On success the drawable goes into imageView. On failure
 * view is hidden and the publisher's initial is shown instead.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import coil.target.Target
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class CoilImageTarget(
    private val view: CircleImageView,
    private val tvPublisher: AppCompatTextView,
    private val publisherName: String,
    private val imageView: CircleImageView
) :
    Target {

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        imageView.setImageDrawable(result)
    }

    /**
     * Shows the first letter of publisherName in upper case, for example "daily" gives "D". An
     * empty name makes substring throw.
     */
    override fun onError(error: Drawable?) {
        view.visibility = View.GONE
        tvPublisher.visibility = View.VISIBLE
        tvPublisher.text = publisherName
            .substring(0, 1).uppercase(Locale.ROOT)
    }
}
