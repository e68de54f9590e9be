package com.calvetec.newsfeedsdk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a feed pager, one given fragment each.
 */
class NewsFeedSliderAdapter(activity: FragmentActivity, private val fragments: ArrayList<Fragment?>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position] ?: Fragment()
}
