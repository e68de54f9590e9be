/*
 * Shows a list of game streams as thumbnail cards in a RecyclerView and opens a player screen when
 * one is tapped. The adapter keeps the list the caller passes in and binds each position through
 * PlatformViewHolder, which sets the caption, loads the poster with Glide and installs a click
 * handler that logs an analytics event before starting either the YouTube or the Twitch activity.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.specificGame.SpecificGameViewAllItem

/**
 * The list is read on every count and bind, so a caller that changes it must notify the adapter;
 * context is an Activity because it serves both Glide and startActivity.
 */
class ViewAllSpecificGamesAdapter(
    var context: Activity, var specificGameStreamList: ArrayList<SpecificGameViewAllItem>
) : RecyclerView.Adapter<ViewAllSpecificGamesAdapter.PlatformViewHolder>() {

    val TAG = "ViewAllGamesAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_view_all, parent, false)

        return PlatformViewHolder(view)
    }

    override fun getItemCount(): Int {
        return specificGameStreamList.size
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        val currentItem = specificGameStreamList[position]
        holder.bindItem(specificGameViewAllItem = currentItem)
    }

    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(specificGameViewAllItem: SpecificGameViewAllItem) {
            Log.e(TAG, "bindItem:" + specificGameViewAllItem.streamPosterLink)
            itemView.findViewById<TextView>(R.id.gameCaption).text =
                specificGameViewAllItem.postContent.caption

            // ALL keeps both the downloaded poster and the resized result on disk, so scrolling
            // back to a row need not fetch it again.
            val requestOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

            // Clips the image to the view's outline so the thumbnail follows the shape of its
            // background.
            itemView.findViewById<ImageView>(R.id.ottThumbnailIv).clipToOutline = true
            // An exception from the image request is only printed; the caption and click handler
            // are still set for the row.
            try {
                // A finishing activity can't host a Glide request, so fall back to the application context
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(specificGameViewAllItem.streamPosterLink).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.ottThumbnailIv))
                } else {
                    Glide.with(context).load(specificGameViewAllItem.streamPosterLink)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.ottThumbnailIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Each bind replaces the listener, so a recycled view opens the item it currently
            // shows.
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("selection_name", "latestStream")
                bundle.putString("click_type", "View_All")
                bundle.putString("section_clicked", "NA")
                bundle.putString("Platform", specificGameViewAllItem.platform)
                AnalyticsManager.logEvent("Games", bundle, false)

                // The match is exact and case-sensitive: "youtube" opens YtGameActivity2, while
                // any other value, such as "twitch" or null, opens TwitchGameActivity.
                if (specificGameViewAllItem?.platform == "youtube") {
                    val intent = Intent(context, YtGameActivity2::class.java)
                    intent.putExtra("game_stream_id", specificGameViewAllItem?.streamId)
                    intent.putExtra("game_poster", specificGameViewAllItem?.streamPosterLink)
                    intent.putExtra("game_platform", specificGameViewAllItem?.platform)
                    context.startActivity(intent)

                } else {
                    // Both branches pass the same three extras under the same keys.
                    val intent = Intent(context, TwitchGameActivity::class.java)
                    intent.putExtra("game_stream_id", specificGameViewAllItem?.streamId)
                    intent.putExtra("game_poster", specificGameViewAllItem?.streamPosterLink)
                    intent.putExtra("game_platform", specificGameViewAllItem?.platform)
                    context.startActivity(intent)
                }


            }

        }
    }


}
