/*
 * Shows a list of playlists, each row with the playlist name, its track count followed by "
 * songs", and a thumbnail loaded by Glide. Tapping a row first logs an analytics event under the
 * given screen name, then opens TracksActivity with that playlist. The list is read straight from
 * the category field, so a new list only shows after the adapter is notified of the change.
 */
package com.pellenex.freelivetv.movies.adapters.Music

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.music.CategoryIcons
import com.pellenex.freelivetv.movies.models.music.Playlists
import com.pellenex.freelivetv.movies.ui.Tracks.TracksActivity

/**
 * The context is an Activity because rows start activities from it and Glide loads are tied to it.
 */
class CategoryPlaylistsAdapter(
    var context: Activity,
    var category: List<Playlists>,
    var screenName: String
) :
    RecyclerView.Adapter<CategoryPlaylistsAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.main_playlist_items, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return category.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.bindItem(category[position])

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(playlists: Playlists) {
            itemView.findViewById<TextView>(R.id.name).text = playlists.playlist_name
            // The count is joined to a fixed suffix, so 12 becomes "12 songs" and 1 becomes "1
            // songs".
            itemView.findViewById<TextView>(R.id.size).text = playlists.playlist_total_tracks.toString() + " songs"
            // Only the first image is used as the thumbnail; an empty image list loads no image.
            Glide.with(context).load(playlists.playlist_images.firstOrNull()?.url).into(itemView.findViewById<ImageView>(R.id.image))

            // The listener is replaced on each bind, so a recycled row always opens the playlist
            // it currently shows.
            itemView.findViewById<RelativeLayout>(R.id.layout).setOnClickListener {
                val bundle = Bundle()
                // These values are fixed for every row; only section_clicked changes with the
                // tapped playlist's name.
                bundle.putString("selection_name","Music")
                bundle.putString("click_type","Genre")
                bundle.putString("section_clicked",playlists.playlist_name)
                bundle.putString("Platform","NA")
                AnalyticsManager.logEvent(screenName, bundle, false)

                val intent = Intent(context, TracksActivity::class.java)
                // The whole playlist goes into the extra, so Playlists must be Parcelable or
                // Serializable for this overload to compile.
                intent.putExtra("playlist",playlists)
                // Playback always starts at position 0, whichever playlist is tapped.
                intent.putExtra("position",0)
                context.startActivity(intent)
            }
        }
    }
}
