/*
 * Shows the latest game streams in a RecyclerView, each row a poster image with the post's
 * caption. bindItem fills in the caption, loads streamPosterLink with Glide and sets a click
 * listener. The listener first logs a "Games" analytics event with the caption and platform, then
 * opens a player activity. The player is chosen by the stream's platform field: "youtube" goes to
 * YtGameActivity2 and anything else to TwitchGameActivity. Either activity receives the same
 * stream id, poster and platform extras.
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
import com.pellenex.freelivetv.movies.models.game.gamesScreen.LatestStream
import com.pellenex.freelivetv.movies.ui.gameStream.TwitchGameActivity
import com.pellenex.freelivetv.movies.ui.gameStream.YtGameActivity2

class LatestStreamAdapter(var context: Activity, var latestStreams:List<LatestStream>):
    RecyclerView.Adapter<LatestStreamAdapter.PlatformViewHolder>() {

    val TAG = "GamesPlatformAdapter"
    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindItem(gameX: LatestStream) {
            Log.e(TAG, "bindItem:"+gameX.streamPosterLink)
            Log.e(TAG, "bindItem:"+gameX.streamId )

            // The caption is read again on each bind, so it always matches the stream now shown in
            // this recycled row.
            itemView.findViewById<TextView>(R.id.gameCaption).text = gameX.postContent.caption

            val options1: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.ottThumbnailIv).clipToOutline = true
            try {
                // While the activity is finishing, Glide is given the application context so the
                // request isn't tied to the activity's teardown. Failures from either branch are
                // caught and printed.
                if (context.isFinishing){
                    Glide.with(context.applicationContext)
                        .load(gameX.streamPosterLink)
                        .apply(options1)
                        .into(itemView.findViewById(R.id.ottThumbnailIv))
                } else {
                    Glide.with(context)
                        .load(gameX.streamPosterLink)
                        .apply(options1)
                        .into(itemView.findViewById(R.id.ottThumbnailIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener {

                val bundle = Bundle()
                bundle.putString("selection_name", gameX.postContent.caption)
                bundle.putString("click_type", "Platform")
                bundle.putString("section_clicked", "NA")
                bundle.putString("Platform", gameX.platform)
                AnalyticsManager.logEvent("Games", bundle, false)


                // The comparison is exact and case-sensitive. "youtube" opens YtGameActivity2,
                // while "YouTube", "twitch", an empty string or any other value falls through to
                // TwitchGameActivity.
                if (gameX.platform == "youtube"){
                    val intent = Intent(context, YtGameActivity2::class.java)
                    intent.putExtra("game_stream_id",gameX.streamId)
                    intent.putExtra("game_poster",gameX.streamPosterLink)
                    intent.putExtra("game_platform",gameX.platform)
                    context.startActivity(intent)
                }
                else{
                    val intent = Intent(context, TwitchGameActivity::class.java)
                    intent.putExtra("game_stream_id",gameX.streamId)
                    intent.putExtra("game_poster",gameX.streamPosterLink)
                    intent.putExtra("game_platform",gameX.platform)
                    context.startActivity(intent)
                }
            }

        }

    }
    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        return PlatformViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_latest_stream_platforms, parent, false))
    }

    override fun getItemCount(): Int {
        return latestStreams.size
    }

    /**
     * position always lies in 0 until latestStreams.size, the count that getItemCount reports.
     */
    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        holder.bindItem(latestStreams[position])
    }
}
