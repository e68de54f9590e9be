/*
 * Picasso callback used as the last fallback for a publisher logo. On error it swaps the image for
 * a text initial.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.picasso.Callback
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class PicassoFailureCallback(
    private val view: CircleImageView,
    private val tvPublisher: AppCompatTextView,
    private val publisherName: String
) : Callback {
    override fun onSuccess() {
    }

    override fun onError(e: Exception?) {
        view.visibility = View.GONE
        tvPublisher.visibility = View.VISIBLE
        // The initial comes from the first character, upper-cased with the ROOT locale. An empty
        // name would throw here.
        tvPublisher.text = publisherName
            .substring(0, 1).uppercase(Locale.ROOT)
    }
}
