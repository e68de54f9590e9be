package com.calvetec.newsfeedsdk.callbacks

import android.view.View

/**
 * Click on a tab of a tab strip.
 */
interface TabSelectedListener {
    /**
     * TabsAdapter calls this after marking the tab as selected.
     */
    fun onTabClicked(v: View, position: Int)
}
