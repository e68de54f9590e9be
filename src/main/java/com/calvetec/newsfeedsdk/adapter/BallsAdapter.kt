/*
 * Shows each ball of an over as a score chip whose text is the list string and whose background
 * and text colour depend on that string. Every branch of onBindViewHolder sets both background and
 * text colour, so a recycled chip never keeps the style of the ball it showed before.
 */
package com.calvetec.newsfeedsdk.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.databinding.ItemBallBinding

import java.util.ArrayList

class BallsAdapter(var playerStatsList: ArrayList<String>) :
    RecyclerView.Adapter<BallsAdapter.PlayerViewHolder>() {
    inner class PlayerViewHolder(val view: ItemBallBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val viewHolder = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_ball,
            parent,
            false
        ) as ItemBallBinding
        return PlayerViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.view.tvScore.text = playerStatsList[holder.bindingAdapterPosition]
        // The style is picked by exact string match: "W" gives the wicket background with white
        // text, "4" or "6" the boundary one with white text, and "0" the zero one with black text.
        if (playerStatsList[holder.bindingAdapterPosition] == "W") {
            holder.view.tvScore.setBackgroundResource(R.drawable.bg_score_wicket)
            holder.view.tvScore.setTextColor(Color.WHITE)
        } else if (playerStatsList[holder.bindingAdapterPosition] == "4"
            || playerStatsList[holder.bindingAdapterPosition] == "6"
        ) {
            holder.view.tvScore.setBackgroundResource(R.drawable.bg_score_boundary)
            holder.view.tvScore.setTextColor(Color.WHITE)
        } else if (playerStatsList[holder.bindingAdapterPosition].contentEquals("0")) {
            holder.view.tvScore.setBackgroundResource(R.drawable.bg_score_zero)
            holder.view.tvScore.setTextColor(Color.BLACK)
        } else {
            // Every other value, such as "1", "2" or "3", falls through to here and gets the
            // single-run background with black text.
            holder.view.tvScore.setBackgroundResource(R.drawable.bg_score_one)
            holder.view.tvScore.setTextColor(Color.BLACK)
        }
    }

    override fun getItemCount(): Int {
        return playerStatsList.size
    }
}
