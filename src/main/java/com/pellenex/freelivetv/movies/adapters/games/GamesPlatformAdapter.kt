/*
 * Shows game pages as clickable thumbnails in a RecyclerView, one GamePage per row.
 * onCreateViewHolder inflates item_game_platforms, and onBindViewHolder passes the page at that
 * position to PlatformViewHolder.bindItem. bindItem loads the page's icon with Glide and sets a
 * click listener. A click opens ViewAllSpecificGamesActivity with that game's keyId and name, then
 * logs a "Games" analytics event.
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

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.game.gamesScreen.GamePage
import com.pellenex.freelivetv.movies.ui.gameStream.ViewAllSpecificGamesActivity

class GamesPlatformAdapter(var context: Activity, var gamePlatforms:List<GamePage>):
    RecyclerView.Adapter<GamesPlatformAdapter.PlatformViewHolder>() {

    val TAG = "GamesPlatformAdapter"
    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindItem(gamePage: GamePage) {
            Log.e(TAG, "bindItem:"+gamePage.iconLink)
            Log.e(TAG, "bindItem:"+gamePage.id)
            Log.e(TAG, "bindItem:"+gamePage.keyId )

            // DiskCacheStrategy.ALL lets Glide keep both the downloaded image and its resized form
            // on disk, so rows scrolled back into view can reload from disk.
            val options1: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.ottThumbnailIv).clipToOutline = true
            try {
                // Glide ties each request to the lifecycle of the context it is given. Once the
                // activity is finishing, the application context is used so the load is not bound
                // to an activity being torn down. Any exception from either path is caught and
                // printed.
                if (context.isFinishing){
                    Glide.with(context.applicationContext)
                        .load(gamePage.iconLink)
                        .apply(options1)
                        .into(itemView.findViewById(R.id.ottThumbnailIv))
                } else {
                    Glide.with(context)
                        .load(gamePage.iconLink)
                        .apply(options1)
                        .into(itemView.findViewById(R.id.ottThumbnailIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // setOnClickListener replaces any earlier listener, so a recycled holder always opens
            // the page it was last bound to.
            itemView.setOnClickListener {
                val intent = Intent(context, ViewAllSpecificGamesActivity::class.java)
                intent.putExtra("game_key_id",gamePage.keyId)
                intent.putExtra("game_name",gamePage.gameName)
                context.startActivity(intent)

                val bundle = Bundle()
                bundle.putString("selection_name", "NA")
                bundle.putString("click_type", "View_All")
                bundle.putString("section_clicked", "Games")
                bundle.putString("Platform", "NA")
                AnalyticsManager.logEvent("Games", bundle, false)


            }

        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        return PlatformViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_game_platforms, parent, false))
    }

    override fun getItemCount(): Int {
        return gamePlatforms.size
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        holder.bindItem(gamePlatforms[position])
    }
}
