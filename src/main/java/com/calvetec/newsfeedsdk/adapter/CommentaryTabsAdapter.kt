/*
 * Renders a strip of selectable tabs from a fixed list of feed items and passes clicks outward. On
 * bind, each row gets its item, its position and this adapter as the click listener through data
 * binding. On a click, the adapter marks that one item selected, redraws every row, and then
 * forwards the click to the listener given at construction. Selection is stored in the items' own
 * selected flags, so anyone else holding the same item objects sees it too.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryTabBinding
import com.calvetec.newsfeedsdk.model.feeds.Item

internal class CommentaryTabsAdapter(
    private val tabList: List<Item>, private val commentaryTabSelectedListener:
    TabSelectedListener
) : RecyclerView.Adapter<CommentaryTabsAdapter.CommentaryTabViewHolder>(), TabSelectedListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentaryTabViewHolder {
        val binding: ItemCommentaryTabBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_commentary_tab,
            parent,
            false
        )
        return CommentaryTabViewHolder(binding)
    }

    inner class CommentaryTabViewHolder(val view: ItemCommentaryTabBinding) :
        RecyclerView.ViewHolder(view.root)


    override fun onBindViewHolder(holder: CommentaryTabViewHolder, position: Int) {
        holder.view.tab = tabList[holder.absoluteAdapterPosition]
        holder.view.position = holder.absoluteAdapterPosition
        holder.view.listener = this
    }

    override fun getItemCount(): Int {
        return tabList.size
    }

    /**
     * Clears every flag before setting the clicked one, so one tab stays selected; clicking
     * position 2 of four tabs leaves the flags false, false, true, false. A full
     * notifyDataSetChanged is used because the previously selected row is not tracked.
     */
    override fun onTabClicked(v: View, position: Int) {
        for (item in tabList) {
            item.selected = false
        }
        tabList[position].selected = true
        notifyDataSetChanged()
        // Called last, so the outer listener already sees the updated selection flags.
        commentaryTabSelectedListener.onTabClicked(v, position)
    }
}
