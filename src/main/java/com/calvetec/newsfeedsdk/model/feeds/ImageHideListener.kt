/*
 * Glide listener for an article image. When Glide fails, it retries the same URL with Picasso, and
 * PicassoHideCallback hides the view if that also fails. When Glide succeeds, it shows the view
 * and sets the drawable itself.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.squareup.picasso.Picasso

class ImageHideListener(
    private val imageUrl : String,
    private val view: AppCompatImageView
): RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        Picasso.get()
            .load(imageUrl)
            .noFade()
            .into(view, PicassoHideCallback(view))
        // Returning true tells Glide the failure is handled, so Glide does not put its error
        // drawable into the target.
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
        view.setImageDrawable(resource)
        // Returning true here means Glide does not set the target, so the drawable is shown only
        // through setImageDrawable above.
        return true
    }

}
