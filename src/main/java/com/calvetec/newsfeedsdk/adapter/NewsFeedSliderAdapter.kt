package com.calvetec.newsfeedsdk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a feed pager, one given fragment each, kept by the activity or, inside a fragment, by
 * that fragment.
 */
class NewsFeedSliderAdapter : FragmentStateAdapter {
    /**
     * Held as given, not copied: the pager's page count follows this list's size.
     */
    private val fragments: ArrayList<Fragment?>

    constructor(activity: FragmentActivity, fragments: ArrayList<Fragment?>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: ArrayList<Fragment?>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * A null slot still gets a page, an empty Fragment, so every position has one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position] ?: Fragment()
}
