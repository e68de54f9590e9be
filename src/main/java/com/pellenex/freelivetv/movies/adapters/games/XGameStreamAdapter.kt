/*
 * Fills a RecyclerView with a game's streams, leaving out entry 0 of the list. Each row shows the
 * stream's caption and poster. A tap logs a "Games" analytics event and opens a player screen
 * chosen by the stream's platform. onBindViewHolder shifts each position by one into the list, and
 * PlatformViewHolder.bindItem fills the row and sets its click listener.
 */
package com.pellenex.freelivetv.movies.adapters.games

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
import com.pellenex.freelivetv.movies.models.game.gamesScreen.ParticularGameStream
import com.pellenex.freelivetv.movies.ui.gameStream.TwitchGameActivity
import com.pellenex.freelivetv.movies.ui.gameStream.YtGameActivity2

class XGameStreamAdapter(var context: Activity, var particularGameStreams:List<ParticularGameStream>):
    RecyclerView.Adapter<XGameStreamAdapter.PlatformViewHolder>() {
    val TAG = "GamesPlatformAdapter"




    inner class PlatformViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bindItem(gameX: ParticularGameStream){
            Log.e(TAG, "bindItem:${gameX.streamPosterLink}")
            Log.e(TAG, "bindItem:${gameX.streamId}")

            itemView.findViewById<TextView>(R.id.gameCaption).text =
                gameX.postContent.caption
            // Caches both original and transformed images on disk, so a poster scrolled back into
            // view can come from disk instead of a new download.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Clips the thumbnail to its view outline, so a rounded background shape in the layout
            // also trims the poster.
            itemView.findViewById<ImageView>(R.id.ottThumbnailIv)
                .clipToOutline = true
            try {
                // For a finishing Activity the load is bound to the application context instead,
                // so Glide does not attach it to an Activity lifecycle that is ending; an
                // exception from either branch is printed and the row gets no poster.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(gameX.streamPosterLink)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.ottThumbnailIv))
                } else {
                    Glide.with(context)
                        .load(gameX.streamPosterLink)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.ottThumbnailIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The listener captures this gameX, and a rebind replaces the listener, so a recycled
            // row opens the stream it currently shows.
            itemView.setOnClickListener {
                val param = Bundle()
                param.putString("selection_name", gameX.gameName)
                param.putString("click_type", "Platform")
                param.putString("section_clicked", "NA")
                param.putString("Platform", gameX.platform)
                AnalyticsManager.logEvent("Games",param, false)
                val gameIntent:Intent
                // Only the exact lowercase "youtube" value goes to YtGameActivity2; any other
                // platform value goes to TwitchGameActivity, both with the same three extras.
                if (gameX.platform == "youtube"){
                    gameIntent = Intent(context,YtGameActivity2::class.java)
                    gameIntent.putExtra("game_stream_id", gameX.streamId)
                    gameIntent.putExtra("game_poster",gameX.streamPosterLink)
                    gameIntent.putExtra("game_platform",gameX.platform)
                    context.startActivity(gameIntent)
                }else{
                    gameIntent = Intent(context, TwitchGameActivity::class.java)
                    gameIntent.putExtra("game_stream_id", gameX.streamId)
                    gameIntent.putExtra("game_poster",gameX.streamPosterLink)
                    gameIntent.putExtra("game_platform",gameX.platform)
                    context.startActivity(gameIntent)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_latest_stream_platforms, parent, false)

        return PlatformViewHolder(view)
    }

    // The first stream is shown elsewhere, so this list starts at the second one
    override fun getItemCount(): Int {
        // With four streams the count is 3, so positions 0 to 2 show list entries 1 to 3.
        return particularGameStreams.size-1
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        if (position< particularGameStreams.size-1){
            // Adds one to step past entry 0; with four streams, position 2 reads entry 3, the
            // last.
            val gameX = particularGameStreams[position+1]
            holder.bindItem(gameX)
        }
    }


}
