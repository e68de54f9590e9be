// Stand-in for the expandable bottom tab bar that activity_home's tab_bar names; its library is not served by
// Maven Central. A plain horizontal LinearLayout: each child view is a tab, and a tap on it tells the listener
// the view and its position.
package com.vk.dev.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ExpandableBottomTabBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnTabClickedListener {
        fun onTabClicked(view: View, position: Int)
    }

    private var onTabClickedListener: OnTabClickedListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabClickedListener(listener: OnTabClickedListener) {
        onTabClickedListener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val position = indexOfChild(child)
        child.setOnClickListener { onTabClickedListener?.onTabClicked(it, position) }
    }
}
