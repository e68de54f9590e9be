// Stand-in for Alerter (com.tapadoo.android:alerter), which Maven Central refuses.
// A plain banner: a TextView with the title and text laid over the top of the activity's window, in the given
// colour. A tap runs the click listener; it hides itself after the duration and tells the show/hide listeners.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class Alerter private constructor(private val activity: Activity) {
    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var backgroundColor = Color.DKGRAY
    private var onClickListener: View.OnClickListener? = null
    private var duration = 3000L
    private var onShowListener: OnShowAlertListener? = null
    private var onHideListener: OnHideAlertListener? = null

    fun setTitle(title: CharSequence): Alerter = apply { this.title = title }

    fun setText(text: CharSequence): Alerter = apply { this.text = text }

    fun setBackgroundColorRes(colorResId: Int): Alerter =
        apply { backgroundColor = ContextCompat.getColor(activity, colorResId) }

    fun setOnClickListener(onClickListener: View.OnClickListener): Alerter = apply { this.onClickListener = onClickListener }

    fun setDuration(milliseconds: Long): Alerter = apply { duration = milliseconds }

    fun setOnShowListener(listener: OnShowAlertListener): Alerter = apply { onShowListener = listener }

    fun setOnHideListener(listener: OnHideAlertListener): Alerter = apply { onHideListener = listener }

    fun show(): TextView? {
        val decor = activity.window?.decorView as? ViewGroup ?: return null
        val alert = TextView(activity).apply {
            this.text = listOfNotNull(title, this@Alerter.text).joinToString("\n")
            setTextColor(Color.WHITE)
            setBackgroundColor(backgroundColor)
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            setOnClickListener { v -> onClickListener?.onClick(v) }
        }
        decor.addView(alert, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        // Called at once, as there is no enter animation; the library calls it once the alert has
        // slid in.
        onShowListener?.onShow()
        Handler(Looper.getMainLooper()).postDelayed({
            decor.removeView(alert)
            onHideListener?.onHide()
        }, duration)
        return alert
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)
    }
}
