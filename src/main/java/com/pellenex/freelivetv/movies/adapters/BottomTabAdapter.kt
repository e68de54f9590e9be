/*
 * Runs a bottom tab bar as a RecyclerView adapter whose one list, defaultItemList, grows and
 * shrinks. updateDataList adds expandedItemList to the front of that list and animates the bar's
 * height open. A tap on a tab or on the collapse row removes those items again and animates the
 * bar back. Tab rows learn which position is selected while they are bound, and a tap on a
 * different tab asks the listener to switch the view pager. expand stores a height in a shared
 * field that collapse later uses as its target, so expand must run before collapse.
 */
package com.pellenex.freelivetv.movies.adapters

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.interfaces.BottomBarItemClickListener
import com.pellenex.freelivetv.movies.models.BottomBarTabItem
import com.pellenex.freelivetv.movies.ui.HomeActivity

class BottomTabAdapter(
    val defaultItemList: ArrayList<BottomBarTabItem>,
    val expandedItemList: ArrayList<BottomBarTabItem>,
    val activity: Activity,
    val bottomBarItemClickListener: BottomBarItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for ordinary tab rows, returned by getItemViewType and checked in
     * onCreateViewHolder.
     */
    var DEFAULTLIST = 1
    /**
     * View type for the row whose title is "collapse".
     */
    var COLLAPSEBOTTOMBAR = 2
    /**
     * Bar view stored by updateDataList for later collapse animations; while it is null, clicks
     * still shrink the list but skip the animation.
     */
    var bottomBarRecyclerView: View? = null
    /**
     * Written while the selected tab is bound and compared against the tapped row's position on
     * click.
     */
    var selectedItemPosition: Int = 0
    var TAG = "BottomTabAdapter"
    /**
     * Height the bar had before expand ran; collapse animates back down to this value.
     */
    var height = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The choice of layout comes from getItemViewType, so a "collapse" row gets the
        // collapse-button layout.
        if (viewType == DEFAULTLIST)
            return DefaultBottomItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.bottom_bar_item, parent, false)
            )
        return CollapseBottomBarViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.collapse_button, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder types read the same list index, because collapse rows live inside
        // defaultItemList too.
        if (holder is DefaultBottomItemViewHolder) {
            holder.bindItem(defaultItemList[position], position)
        }else if (holder is CollapseBottomBarViewHolder){
                holder.bindItem(defaultItemList[position], position)
        }
    }

    override fun getItemCount(): Int {
        // The count follows the list's current contents, so it rises after updateDataList and
        // falls after each removeAll.
        return defaultItemList.size
    }

    inner class DefaultBottomItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem(
            bottomBarTabItem: BottomBarTabItem,
            position: Int
        ) {

            itemView.findViewById<TextView>(R.id.bottom_tab_title).text = bottomBarTabItem.title
            // A selected tab shows its selected icon and the accent colour, and any other tab
            // shows the unselected icon in white.
            if (bottomBarTabItem.isSelected) {
                itemView.findViewById<AppCompatImageView>(R.id.bottom_tab_icon).setImageResource(bottomBarTabItem.selectedIcon)
                itemView.findViewById<TextView>(R.id.bottom_tab_title).setTextColor(
                    ContextCompat.getColor(
                        activity as Context,
                        R.color.colorAccent
                    )
                )
                // The position is recorded during binding, so it holds the row index in the list
                // as it stood at the last bind.
                selectedItemPosition = position
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.bottom_tab_icon).setImageResource(bottomBarTabItem.unSelectedIcon)
                itemView.findViewById<TextView>(R.id.bottom_tab_title).setTextColor(
                    ContextCompat.getColor(
                        activity as Context,
                        R.color.white
                    )
                )
            }
            itemView.setOnClickListener {
                try {
                    // The left_expand view is shown only when the host is HomeActivity.
                    if (activity is HomeActivity){
                        if (activity.findViewById<AppCompatImageView>(R.id.left_expand).visibility==View.GONE){
                            activity.findViewById<AppCompatImageView>(R.id.left_expand).visibility=View.VISIBLE
                        }
                    }

                    // A tap on the tab that is already selected skips the page switch and only
                    // collapses the bar.
                    if ( selectedItemPosition == position) {
                        defaultItemList.removeAll(expandedItemList)
                        notifyDataSetChanged()
                        bottomBarRecyclerView?.let { animateVisibility(it, false) }
                        return@setOnClickListener
                    }
                    // The item's own position field is passed instead of the row index, because
                    // row indexes shift by the size of expandedItemList while the bar is open.
                    bottomBarItemClickListener.updateViewPager(bottomBarTabItem.position)
                    // Usually the tapped tab was unselected, so it becomes selected and the row at
                    // selectedItemPosition is then cleared.
                    bottomBarTabItem.isSelected = !bottomBarTabItem.isSelected
                    if (bottomBarTabItem.isSelected) {
                        defaultItemList[selectedItemPosition].isSelected = false
                    }
                    // removeAll drops every element equal to one in expandedItemList, which
                    // returns the list to its collapsed contents before the rebind.
                    defaultItemList.removeAll(expandedItemList)
                    notifyDataSetChanged()
                    bottomBarRecyclerView?.let { animateVisibility(it, false) }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    inner class CollapseBottomBarViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem(
            bottomBarTabItem: BottomBarTabItem,
            position: Int
        ) {
            // The collapse row does the same collapse steps as a tab tap, with no selection
            // change.
            itemView.setOnClickListener {
                if (activity is HomeActivity){
                    if (activity.findViewById<AppCompatImageView>(R.id.left_expand).visibility==View.GONE){
                        activity.findViewById<AppCompatImageView>(R.id.left_expand).visibility=View.VISIBLE
                    }
                }
                defaultItemList.removeAll(expandedItemList)
                notifyDataSetChanged()
                bottomBarRecyclerView?.let { animateVisibility(it, false) }


            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Rows are told apart by title text, so an item titled exactly "collapse" is drawn as the
        // collapse button.
        if (defaultItemList[position].title == "collapse") return COLLAPSEBOTTOMBAR
        return DEFAULTLIST
    }

    fun updateDataList(bottomBarRecyclerView: RecyclerView) {
        // The extra items go in at index 0: with 4 default items and 3 expanded ones, the default
        // tabs move to positions 3 to 6.
        defaultItemList.addAll(0, expandedItemList)
        // The view is kept so that later tab or collapse clicks can animate it shut.
        this@BottomTabAdapter.bottomBarRecyclerView = bottomBarRecyclerView
        notifyDataSetChanged()
        animateVisibility(bottomBarRecyclerView, true)
    }

    fun animateVisibility(view: View, setVisible: Boolean) {
        if (setVisible) {
            expand(view)
        } else {
            collapse(view)
        }

    }

    private fun expand(v: View) {
        // Measuring gives measuredHeight, which becomes the expansion target, while the height
        // before expansion is saved for collapse.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        height = v.height
        val collapseHeight = v.height
        Log.d(TAG, "expand: height ${v.height} measure ${v.measuredHeight}")
        val targetHeight = v.measuredHeight

        // Layout height is reset to 0 before the animator starts writing its own values each
        // frame.
        v.layoutParams.height = 0

        if (v.visibility != View.VISIBLE)
            v.visibility = View.VISIBLE

        animateView(v, collapseHeight, targetHeight)
    }

    private fun collapse(v: View) {
        Log.d(TAG, "collapse: height $height measure ${v.measuredHeight}")
        // Collapse runs from the last measured height down to the height that expand saved.
        var initialHeight = v.measuredHeight
        animateView(v, initialHeight, height)
    }

    private fun animateView(v: View, initialHeight: Int, targetHeight: Int) {
        val valueAnimator = ValueAnimator.ofInt(initialHeight, targetHeight)
        // Each animation frame writes the interpolated value into layoutParams.height and asks for
        // a new layout, so the bar resizes gradually.
        valueAnimator.addUpdateListener { animation ->
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Once the animation ends, the exact target height is set again as the final
                // value.
                v.layoutParams.height = targetHeight
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })

        // The animation lasts one second and slows down towards its end.
        valueAnimator.duration = 1000
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.start()
    }


}
