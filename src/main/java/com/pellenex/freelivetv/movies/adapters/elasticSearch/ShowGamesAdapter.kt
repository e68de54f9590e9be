/*
 * Shows game search results as rows with a caption and a thumbnail, and opens a stream screen when
 * a row is tapped. onCreateViewHolder inflates a row and onBindViewHolder hands the item at that
 * position to the holder. The holder's click listener calls launchGame, which picks the target
 * screen from the item's platform. The context activity is used both for image loading and for
 * starting the launched screens.
 */
package com.pellenex.freelivetv.movies.adapters.elasticSearch

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubList
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubListItem
import com.pellenex.freelivetv.movies.ui.gameStream.TwitchGameActivity
import com.pellenex.freelivetv.movies.ui.gameStream.YtGameActivity2

/**
 * context must be an Activity because it starts the stream activities and also serves as the Glide
 * lifecycle owner; elasticSearch is indexed directly by adapter position.
 */
class ShowGamesAdapter(var context: Activity, var elasticSearch: ElasticSearchSubList) :
    RecyclerView.Adapter<ShowGamesAdapter.MoviesViewHolder>() {
    val TAG = "FabsAdapter"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_view_all, parent, false)

        return MoviesViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return elasticSearch.size
    }

    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        holder.bindItem(elasticSearch[position])
    }

    inner class MoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(elasticSearchItem: ElasticSearchSubListItem) {

            itemView.findViewById<TextView>(R.id.gameCaption).text = elasticSearchItem.caption
            // Disk cache strategy ALL keeps both the downloaded source and the resized result, so
            // rebinding a recycled row can reuse the cached image.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.ottThumbnailIv).clipToOutline = true
            Glide.with(context).load(elasticSearchItem.thumbnail)
                .apply(
                    options
                )
                .into(itemView.findViewById<ImageView>(R.id.ottThumbnailIv))

            // Each bind replaces the previous listener, so a recycled row opens the item it
            // currently shows rather than an earlier one.
            itemView.findViewById<RelativeLayout>(R.id.gamingContainer).setOnClickListener {
                launchGame(elasticSearchItem)
            }
        }
    }

    private fun launchGame(gameData: ElasticSearchSubListItem) {
        // Only the exact string "youtube" goes to YtGameActivity2, and any other platform value
        // goes to TwitchGameActivity; both intents carry the same three extras.
        if(gameData.platform == "youtube") {
            context.startActivity(
                Intent(context, YtGameActivity2::class.java).putExtra(
                    "game_stream_id",
                    gameData.streamId
                ).putExtra(
                    "game_poster",
                    gameData.thumbnail
                ).putExtra("game_platform", gameData.platform)
            )
        }
        else{
            context.startActivity(
                Intent(context, TwitchGameActivity::class.java).putExtra(
                    "game_stream_id",
                    gameData.streamId
                ).putExtra(
                    "game_poster",
                    gameData.thumbnail
                ).putExtra("game_platform", gameData.platform)
            )
        }
    }

}
