package com.pellenex.freelivetv.movies.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The activity the fragment is attached to, or null (the fragments' name for [Fragment.getActivity]). */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity

/** The same, in the getter form that some fragments call. */
@JvmName("lifecycleActivityOf")
fun Fragment.getLifecycleActivity(): FragmentActivity? = activity
