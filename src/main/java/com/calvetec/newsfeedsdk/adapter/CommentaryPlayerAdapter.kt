/*
 * Shows one row of batting figures for each entry in a list of batting models. Each row holder
 * wraps an inflated data-binding layout, and binding copies the entry's batsaman, runs, balls,
 * fours, sixes and strikerate strings straight into its text views. The row count is read from the
 * list's size. The list is a public var and nothing here watches it, so code that replaces or
 * edits it must notify the adapter itself.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.databinding.ItemPlayerCommentaryBinding
import com.calvetec.newsfeedsdk.model.BattingDetailModel

internal class CommentaryPlayerAdapter(var playerStatsList: ArrayList<BattingDetailModel>) :
    RecyclerView.Adapter<CommentaryPlayerAdapter.PlayerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding: ItemPlayerCommentaryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_player_commentary,
            parent,
            false
        )
        return PlayerViewHolder(binding)
    }

    class PlayerViewHolder(val view: ItemPlayerCommentaryBinding) :
        RecyclerView.ViewHolder(view.root)


    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        /**
         * Reads the entry through the holder's current bindingAdapterPosition rather than the
         * position argument.
         */
        val playerObj = playerStatsList[holder.bindingAdapterPosition]
        holder.view.tvPlayerName.text = playerObj.batsaman
        holder.view.tvPlayerScore.text = playerObj.runs
        holder.view.tvPlayerBalls.text = playerObj.balls
        holder.view.tvPlayerFours.text = playerObj.fours
        holder.view.tvPlayerSixes.text = playerObj.sixes
        holder.view.tvPlayerStrikeRate.text = playerObj.strikerate
    }

    override fun getItemCount(): Int {
        return playerStatsList.size
    }
}
