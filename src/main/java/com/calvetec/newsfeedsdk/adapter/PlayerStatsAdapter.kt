/*
 * Shows PlayerStatsModel entries as RecyclerView rows from the item_player_score layout, with each
 * row holding a name and a stats text.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.databinding.ItemPlayerScoreBinding
import com.calvetec.newsfeedsdk.model.PlayerStatsModel

class PlayerStatsAdapter(var playerStatsList:ArrayList<PlayerStatsModel>):RecyclerView.Adapter<PlayerStatsAdapter.PlayerViewHolder>() {

    inner class PlayerViewHolder(val view:ItemPlayerScoreBinding):RecyclerView.ViewHolder(view.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        /**
         * Generic inflate followed by a cast, which throws ClassCastException if item_player_score
         * does not generate ItemPlayerScoreBinding.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_player_score, parent, false)
        return PlayerViewHolder(binding as ItemPlayerScoreBinding)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        // Reads the holder's binding adapter position rather than the position argument. A list
        // shortened without notifying the adapter can leave this index out of range.
        val pos = holder.bindingAdapterPosition
        val currentPosition = playerStatsList[pos]
        holder.view.tvName.text = currentPosition.name
        holder.view.tvStats.text = currentPosition.stats
    }

    override fun getItemCount(): Int {
        return playerStatsList.size
    }

}
