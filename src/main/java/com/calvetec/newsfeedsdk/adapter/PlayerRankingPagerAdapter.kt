/*
 * Feeds a ViewPager2 from a fragment list built by the caller. The page count is the list size,
 * and page n returns the list's n-th fragment instance.
 */
package com.calvetec.newsfeedsdk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PlayerRankingPagerAdapter(activity: FragmentActivity, var fragmentList:ArrayList<Fragment>):
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
