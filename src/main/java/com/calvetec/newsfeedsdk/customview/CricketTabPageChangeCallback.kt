/*
 * Keeps the cricket tab strip in step with ViewPager2 swipes: on each page selection it scrolls
 * the tab RecyclerView and then tells the shared TabsAdapter the new position.
 */
package com.calvetec.newsfeedsdk.customview

import androidx.viewpager2.widget.ViewPager2

import com.calvetec.newsfeedsdk.adapter.TabsAdapter

import kotlin.jvm.internal.Ref

class CricketTabPageChangeCallback(
    private val tabsAdapter: Ref.ObjectRef<TabsAdapter?>,
    private val homeView: CricketHomeView
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Scroll the tab strip so the neighbouring tab in the swipe direction stays visible
        if (tabsAdapter.element?.currentPosition!! <= position) {
            if (tabsAdapter.element?.itemCount!! > (position + 1)) {
                homeView.binding?.rvCricketTabs?.scrollToPosition(position + 1)
            } else {
                homeView.binding?.rvCricketTabs?.scrollToPosition(position)
            }
        } else {
            if (position - 1 > -1) {
                homeView.binding?.rvCricketTabs?.scrollToPosition(position - 1)
            } else {
                homeView.binding?.rvCricketTabs?.scrollToPosition(position)
            }
        }
        // Runs after scrolling so the direction check above sees the old position.
        tabsAdapter.element?.onTabCanged(position)
    }
}
