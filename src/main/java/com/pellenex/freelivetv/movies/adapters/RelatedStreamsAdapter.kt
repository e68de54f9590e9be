/*
 * Lists related game streams as poster rows in a RecyclerView and opens a player screen for the
 * tapped one. Each bind fills the game name and caption texts, loads the poster through Glide, and
 * installs a click listener. A platform of exactly "youtube" starts YtGameActivity2, and any other
 * value starts TwitchGameActivity. Both branches pass the same four extras and then log an
 * identical "videoPlayer" analytics event for the "similar_titles" section.
 */
package com.pellenex.freelivetv.movies.adapters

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
import com.pellenex.freelivetv.movies.models.game.gameDetails.RelatedStream
import com.pellenex.freelivetv.movies.ui.gameStream.TwitchGameActivity
import com.pellenex.freelivetv.movies.ui.gameStream.YtGameActivity2

/**
 * The Activity is the Glide lifecycle owner and is also the context that starts the stream
 * screens.
 */
class RelatedStreamsAdapter(
    var context: Activity,
    var relatedStreams: ArrayList<RelatedStream>
) :
    RecyclerView.Adapter<RelatedStreamsAdapter.MoviesViewHolder>() {
    val TAG = "RelatedMoviesAdapter"
    // This method creates new ViewHolders
    // It inflates a layout and wraps it in a ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        // Reuses the item_episode row layout. In bindItem, its episode-number text view is filled
        // with the game name.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_episode, parent, false)
        return MoviesViewHolder(view)
    }

    // This method returns the number of items in the list
    override fun getItemCount(): Int {
        return relatedStreams.size
    }

    // This method replaces the contents of a ViewHolder
    // with data from an item from a data set
    // based on its position
    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        holder.bindItem(relatedStreams[position])
    }

    // This class represents the ViewHolder
    inner class MoviesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Runs again for every recycled holder, so the texts, the image and the listener are all
         * reset here for each item.
         */
        fun bindItem(relatedStream: RelatedStream) {

            Log.e(TAG, "bindItem:${relatedStream.streamId}")

            val options =
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            itemView.findViewById<TextView>(R.id.episodeNumTv).text = relatedStream.gameName
            // The caption also becomes the analytics selection name when the row is tapped.
            itemView.findViewById<TextView>(R.id.descTv).text = relatedStream.postContent.caption
            // Clips the poster to the view's outline as set by the layout.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true

            // Exceptions raised while starting the load are caught and dropped, so the listener
            // below is still set.
            try {

                // While the activity is finishing, the load goes through the application context
                // so it is not bound to that activity's lifecycle. Unlike the movie rows, only one
                // poster request is made, with no preview.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext).load(relatedStream.streamPosterLink).apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                } else {
                    Glide.with(context).load(relatedStream.streamPosterLink)
                        .apply(options)
                        .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                }
            } catch (e: java.lang.Exception) {

            }

            itemView.setOnClickListener {
                // The match is exact and case-sensitive. Any other value, including an empty or
                // null platform, goes to TwitchGameActivity.
                if (relatedStream.platform == "youtube"){
                    Log.d("XYZ_yt", "MovieId: ${relatedStream.streamId} MovieUrl: ${relatedStream.postContent.caption}")
                    val intent = Intent(context, YtGameActivity2::class.java);
                    // These four extras are identical in both branches, so a key change must be
                    // made in both.
                    intent.putExtra("game_key_id", relatedStream.keyId)
                    intent.putExtra("game_stream_id", relatedStream.streamId)
                    intent.putExtra("game_poster", relatedStream.streamPosterLink)
                    intent.putExtra("game_platform", relatedStream.platform)
                    context.startActivity(intent)
                    // Logged after the activity starts. The two branches' bundles hold the same
                    // five fields.
                    val params = Bundle().apply {
                        putString("selection_name", relatedStream.postContent.caption)
                        putString("imgLink", relatedStream.streamPosterLink)
                        putString("click_type", "Title")
                        putString("section", "similar_titles")
                        putString("Platform", relatedStream.platform)
                    }
                    AnalyticsManager.logEvent("videoPlayer", params, false)
                }else{
                    Log.d("XYZ_movDet", "MovieId: ${relatedStream.streamId} MovieUrl: ${relatedStream.postContent.caption}")
                    val intent = Intent(context, TwitchGameActivity::class.java);
                    intent.putExtra("game_key_id", relatedStream.keyId)
                    intent.putExtra("game_stream_id", relatedStream.streamId)
                    intent.putExtra("game_poster", relatedStream.streamPosterLink)
                    intent.putExtra("game_platform", relatedStream.platform)
                    context.startActivity(intent)
                    val params = Bundle().apply {
                        putString("selection_name", relatedStream.postContent.caption)
                        putString("imgLink", relatedStream.streamPosterLink)
                        putString("click_type", "Title")
                        putString("section", "similar_titles")
                        putString("Platform", relatedStream.platform)
                    }
                    AnalyticsManager.logEvent("videoPlayer", params, false)
                }

            }
        }
    }
}
