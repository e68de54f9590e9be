/*
 * Loads a publisher logo through Glide, with Picasso as the fallback. If Glide fails, Picasso
 * retries the URL, and if that fails too, PicassoFailureCallback hides the logo and shows the
 * publisher's initial. On success the logo is shown and the initial is hidden.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class PublisherImageListener(
    private val imageUrl : String,
    private val view: CircleImageView,
    private val tvPublisher: AppCompatTextView,
    private val publisherName: String
): RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // This is the second attempt at the same imageUrl. Picasso writes into view directly, and
        // the callback handles only its failure.
        Picasso.get()
            .load(imageUrl)
            .noFade()
            .into(
                view,
                PicassoFailureCallback(
                    view,
                    tvPublisher ,
                    publisherName
                )
            )
        return true
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        view.visibility = View.VISIBLE
        // The text initial may be visible from an earlier failed load of this reused view, so
        // success hides it again.
        tvPublisher.visibility = View.GONE

        view.setImageDrawable(resource)
        return true
    }
}
