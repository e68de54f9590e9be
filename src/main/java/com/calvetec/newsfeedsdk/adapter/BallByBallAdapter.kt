/*
 * Renders one row per Commentary entry, putting its over label and commentary text into the
 * item_commentary_ball_by_ball layout through data binding. RecyclerView calls onCreateViewHolder
 * to inflate a row, onBindViewHolder to fill it and getItemCount to size the list.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryBallByBallBinding
import com.calvetec.newsfeedsdk.model.commentary.Commentary

import java.util.ArrayList

class BallByBallAdapter(var playerStatsList: ArrayList<Commentary>) :
    RecyclerView.Adapter<BallByBallAdapter.PlayerViewHolder>() {
    inner class PlayerViewHolder(val view: ItemCommentaryBallByBallBinding) :
        RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val viewHolder = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_commentary_ball_by_ball,
            parent,
            false
        ) as ItemCommentaryBallByBallBinding
        return PlayerViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        // The list is read on each bind, so reassigning playerStatsList changes what later binds
        // show, though nothing here asks RecyclerView to redraw.
        val model = playerStatsList[holder.bindingAdapterPosition]
        holder.view.tvBallNumber.text = model.over
        holder.view.tvCommentary.text = model.commentary
    }

    override fun getItemCount(): Int {
        return playerStatsList.size
    }
}
