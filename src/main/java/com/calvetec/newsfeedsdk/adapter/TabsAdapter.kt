package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.databinding.ItemCricketTabBinding
import com.calvetec.newsfeedsdk.model.feeds.Item

/**
 * A strip of tabs with one selected; a tap selects the tab and is passed on.
 */
class TabsAdapter(
    private val tabs: ArrayList<Item>,
    private val tabSelectedListener: TabSelectedListener
) : RecyclerView.Adapter<TabsAdapter.TabViewHolder>(), TabSelectedListener {

    /**
     * Position last passed to onTabCanged, 0 until the first selection.
     */
    var currentPosition = 0

    class TabViewHolder(val binding: ItemCricketTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding: ItemCricketTabBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_cricket_tab, parent, false
        )
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.binding.tab = tabs[position]
        holder.binding.position = position
        // The adapter itself takes each row's tap, so the selection updates before
        // tabSelectedListener hears it.
        holder.binding.listener = this
        // Binds at once, not on the next frame, so a recycled row never briefly shows the previous
        // tab.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = tabs.size

    /** Marks the tab at position as the selected one. */
    fun onTabCanged(position: Int) {
        // At most one tab ends up selected; a position outside the list leaves none selected.
        tabs.forEachIndexed { index, item -> item.selected = index == position }
        currentPosition = position
        // The whole list redraws because both the old and the new selected rows change.
        notifyDataSetChanged()
    }

    override fun onTabClicked(v: View, position: Int) {
        // Selection changes first, so the outer listener already sees the new currentPosition.
        onTabCanged(position)
        tabSelectedListener.onTabClicked(v, position)
    }
}
