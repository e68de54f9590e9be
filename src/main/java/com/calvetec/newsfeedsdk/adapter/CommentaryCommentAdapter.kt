/*
 * Supplies rows inflated from the item_commentary_comment layout, one for each string in
 * playerStatsList. getItemCount reports the list size, so RecyclerView asks for exactly that many
 * rows.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryCommentBinding

import java.util.ArrayList

class CommentaryCommentAdapter(var playerStatsList: ArrayList<String>) :
    RecyclerView.Adapter<CommentaryCommentAdapter.PlayerViewHolder>() {
    /**
     * Unlike the other adapters in this package, the holder is a nested class rather than an inner
     * one, so it keeps no reference to the adapter.
     */
    class PlayerViewHolder(val view: ItemCommentaryCommentBinding) :
        RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val viewHolder = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_commentary_comment,
            parent,
            false
        ) as ItemCommentaryCommentBinding
        return PlayerViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return playerStatsList.size
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
    }
}
