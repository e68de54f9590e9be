/*
 * On refresh, empties the cricket home view's inflated layout and reruns initView to rebuild it.
 */
package com.calvetec.newsfeedsdk.customview

class CricketHomePersonalizationListener(private val homeView: CricketHomeView) :
    NewsFeedList.PersonalizationListener {
    override fun onRefresh() {
        homeView.binding?.root?.removeAllViews()
        homeView.initView()
    }
    override fun onPersonalizationClicked() {
    }

}
