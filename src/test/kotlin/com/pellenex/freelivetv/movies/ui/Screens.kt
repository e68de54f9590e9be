package com.pellenex.freelivetv.movies.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Every text in the view's tree, in order; none without a view. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper until probe answers, for up to ten seconds; what names the awaited step. */
fun <T> waitFor(what: String, probe: () -> T?): T {
    // 200 turns of 50 ms give about 10 s of sleep, plus idling time. A null from probe means not
    // yet, and the first non-null value is returned.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        probe()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("$what: did not happen")
}
