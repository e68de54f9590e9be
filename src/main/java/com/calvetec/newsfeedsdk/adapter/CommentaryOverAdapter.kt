/*
 * Lists overs as rows, each with a heading and, when ball data exists, batsman and bowler figures,
 * one chip per ball and ball-by-ball text. Each bind builds fresh lists from the model's
 * commentaryDatum and hands them to new PlayerStatsAdapter, BallsAdapter and BallByBallAdapter
 * instances in nested RecyclerViews. A tap shows the row's progress bar and reports position,
 * over, innings and postSource through OnItemClick, and the next bind hides the bar again.
 */
package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryOverBinding
import com.calvetec.newsfeedsdk.model.CommentaryModel
import com.calvetec.newsfeedsdk.model.PlayerStatsModel
import com.calvetec.newsfeedsdk.model.commentary.Commentary

import java.util.ArrayList

class CommentaryOverAdapter(
    var commentaryList: ArrayList<CommentaryModel>,
    var onItemClick: OnItemClick,
    var postSource: String
) :
    RecyclerView.Adapter<CommentaryOverAdapter.PlayerViewHolder>() {

    inner class PlayerViewHolder(val view: ItemCommentaryOverBinding) :
        RecyclerView.ViewHolder(view.root)

    interface OnItemClick {
        fun onItemClicked(pos: Int, over: Int, innings: Int, postSource: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val viewHolder = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_commentary_over,
            parent,
            false
        ) as ItemCommentaryOverBinding
        return PlayerViewHolder(viewHolder)
    }

    /**
     * Replaces the whole list and redraws every row, which also clears any progress bar a click
     * has shown.
     */
    fun updateList(newList: ArrayList<CommentaryModel>) {
        commentaryList = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val model = commentaryList[holder.bindingAdapterPosition]
        holder.view.pbLoading.visibility = View.GONE
        // The heading adds one to the stored over, so over 0 shows as "Over 1".
        holder.view.tvOver.text = "Over ${model.over + 1}"
        // Rows without ball data keep only the heading and hide the details and commentary list
        // that a recycled row may still show.
        if (model.commentaryDatum == null) {
            holder.view.llScoreDetails.visibility = View.GONE
            holder.view.rvBallByBallCommentary.visibility = View.GONE
        } else {
            holder.view.llScoreDetails.visibility = View.VISIBLE
            holder.view.rvBallByBallCommentary.visibility = View.VISIBLE
            val balls: ArrayList<String> = ArrayList()
            val ballByBall: ArrayList<Commentary> = ArrayList()
            val stats: ArrayList<PlayerStatsModel> = ArrayList()
            // Batsman and bowler figures come only from the summary of the first ball entry.
            val summary =
                model.commentaryDatum?.commentaryDatum!![0].summary
            if (summary != null) {
                // The stats are added in order inside one try, so if batsmen has only one entry
                // the exception stops after the first row, leaving one batsman and no bowler.
                try {
                    stats.add(
                        PlayerStatsModel(
                            "${summary.batsmen!![0].batsman}",
                            "${summary.batsmen!![0].runs} (${summary.batsmen!![0].balls})"
                        )
                    )
                    stats.add(
                        PlayerStatsModel(
                            "${summary.batsmen!![1].batsman}",
                            "${summary.batsmen!![1].runs} (${summary.batsmen!![1].balls})"
                        )
                    )
                    // For example, 4 overs, 0 maidens, 28 runs and 2 wickets are shown as "4 - 0-
                    // 28- 2".
                    stats.add(
                        PlayerStatsModel(
                            "${summary.bowler!![0].bowler}",
                            "${summary.bowler!![0].overs} - ${summary.bowler!![0].maidens}- ${summary.bowler!![0].runs}- ${summary.bowler!![0].wickets}"
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A ball whose commentary is null throws before either add, so it is left out of both
            // the chips and the commentary lines.
            for (commentary in model.commentaryDatum?.commentaryDatum!!) {
                try {
                    if (commentary.commentary!!.iswicket == true) {
                        balls.add("W")
                    } else {
                        balls.add(
                            "${commentary.commentary!!.runs}"
                        )
                    }
                    ballByBall.add(commentary.commentary!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val playerStatsAdapter = PlayerStatsAdapter(stats)
            holder.view.rvPlayerStats.layoutManager = LinearLayoutManager(holder.itemView.context)
            holder.view.rvPlayerStats.adapter = playerStatsAdapter

            // Only lists with more than one ball are reversed, so the result stays an ArrayList
            var ballsConverted: List<String> = balls
            // For example, ["1", "4", "W"] is shown as W, 4, 1.
            if (balls.size > 1) {
                ballsConverted = balls.reversed()
            }
            val adapter = BallsAdapter(
                ballsConverted as ArrayList<String>
            )
            val ballByBallAdapter = BallByBallAdapter(ballByBall)
            // There are nine chips to a grid row, so an over with more balls wraps onto a second
            // row.
            holder.view.rvBalls.layoutManager =
                GridLayoutManager(holder.itemView.context, 9)
            holder.view.rvBalls.adapter = adapter
            holder.view.rvBallByBallCommentary.layoutManager =
                LinearLayoutManager(holder.itemView.context)
            holder.view.rvBallByBallCommentary.adapter = ballByBallAdapter
        }
        holder.itemView.setOnClickListener {
            // The holder may have moved or been removed since binding, so the position is read
            // when the tap happens and stale taps are ignored.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            holder.view.pbLoading.visibility = View.VISIBLE
            onItemClick.onItemClicked(
                holder.bindingAdapterPosition,
                commentaryList[holder.bindingAdapterPosition].over,
                commentaryList[holder.bindingAdapterPosition].innings,
                postSource
            )
        }
    }

    override fun getItemCount(): Int {
        return commentaryList.size
    }

    /**
     * Swaps the list without notifying, so rows show the new data only after a later notify or
     * rebind.
     */
    fun updateData(oversList: ArrayList<CommentaryModel>) {
        commentaryList = oversList
    }
}
