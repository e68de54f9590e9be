/*
 * Shows a rating dialog with a star bar and two text buttons. The later button only closes it. The
 * rate button reads the star rating: five stars opens the app's store page and closes the dialog,
 * while any lower rating closes the dialog and shows a short toast.
 */
package com.pellenex.freelivetv.movies.helpers

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.pellenex.freelivetv.movies.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class RateDialog : DialogFragment() {
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain rating_bar, rate_later and rate, because onViewCreated
        // looks each of them up by id.
        return inflater.inflate(R.layout.dialog_rate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the rating bar's progress drawable is not a LayerDrawable. Layer 0 is
        // tinted gray and layers 1 and 2 the primary colour, so empty stars show gray and filled
        // stars show the primary colour.
        val stars = requireView().findViewById<MaterialRatingBar>(R.id.rating_bar).progressDrawable as LayerDrawable

        (stars.getDrawable(2) as Drawable).setColorFilter(
            resources.getColor(R.color.colorPrimary),
            PorterDuff.Mode.SRC_ATOP
        )

        (stars.getDrawable(0) as Drawable).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP)

        (stars.getDrawable(1) as Drawable).setColorFilter(
            resources.getColor(R.color.colorPrimary),
            PorterDuff.Mode.SRC_ATOP
        )


        requireView().findViewById<TextView>(R.id.rate_later).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.rate).setOnClickListener {

            // Only a full rating sends the user to the store page
            if (requireView().findViewById<MaterialRatingBar>(R.id.rating_bar).rating >= 5) {
                // The package name comes from the hosting activity, so the !! throws if the dialog
                // is no longer attached.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.lifecycleActivity!!.packageName)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                dismiss()


            } else {
                dismiss()
                // The toast gets the same activity reference that was read after dismiss, so the
                // order of these two steps matters.
                Toast.makeText(lifecycleActivity, "Rated Successfully!", Toast.LENGTH_SHORT).show()
            }


        }


    }
}
