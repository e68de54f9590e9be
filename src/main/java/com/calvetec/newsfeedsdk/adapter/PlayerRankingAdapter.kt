/*
 * Shows a list of PlayerItem entries as RecyclerView rows from the item_player_ranking layout.
 * Each row has a player's name, team, points and a picture that Glide loads.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.databinding.ItemPlayerRankingBinding
import com.calvetec.newsfeedsdk.model.PlayerItem
import com.bumptech.glide.Glide

class PlayerRankingAdapter(var playerList:ArrayList<PlayerItem>):
    RecyclerView.Adapter<PlayerRankingAdapter.PlayerViwHolder>() {

    inner class PlayerViwHolder(val view:ItemPlayerRankingBinding):
        RecyclerView.ViewHolder(view.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViwHolder {
        /**
         * Inflates as the generic ViewDataBinding and then casts. The cast throws
         * ClassCastException unless the layout generates ItemPlayerRankingBinding.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_player_ranking, parent, false)
        return PlayerViwHolder(binding as ItemPlayerRankingBinding)
    }

    override fun onBindViewHolder(holder: PlayerViwHolder, position: Int) {
        // Indexes playerList by the holder's binding adapter position instead of the position
        // argument, so that index must still exist in the list.
        val pos = holder.bindingAdapterPosition
        val currentPosition = playerList[pos]
        holder.view.tvPlayerName.text = currentPosition.name
        holder.view.tvPlayerTeam.text = currentPosition.teamName
        holder.view.tvPoints.text = currentPosition.points
        // Glide loads the image asynchronously, showing ic_user while it loads and again if the
        // load fails.
        Glide.with(holder.itemView.context).load(currentPosition.image)
            .placeholder(R.drawable.ic_user).error(R.drawable.ic_user)
            .into(holder.view.ivPlayerImage)
    }

    override fun getItemCount(): Int {
        return playerList.size
    }

}
