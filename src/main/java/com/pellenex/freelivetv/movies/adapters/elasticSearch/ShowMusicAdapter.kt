/*
 * Displays search results as music rows in a RecyclerView, each row showing a title and a
 * thumbnail. Tapping the thumbnail logs an analytics event and opens TracksActivity for that
 * item's playlist. onCreateViewHolder inflates a row, and onBindViewHolder hands the item at that
 * position to the holder's bindItem, which fills the views and connects the click to launchMusic.
 * The Activity held in context is used both by Glide and to start the next screen.
 */
package com.pellenex.freelivetv.movies.adapters.elasticSearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubList
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubListItem
import com.pellenex.freelivetv.movies.ui.Tracks.TracksActivity

class ShowMusicAdapter
    (var context: Activity, var elasticSearch: ElasticSearchSubList) :
    RecyclerView.Adapter<ShowMusicAdapter.MoviesViewHolder>() {

    val TAG = "FabsAdapter"


    // The row is inflated with attachToRoot false because RecyclerView attaches the view itself.
    // Passing parent still lets the root's layout params be resolved.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val layoutId = R.layout.item_view_all_music_search


        return MoviesViewHolder(
            inflater.inflate(
                layoutId,
                parent,
                false
            )
        )
    }

    // The count reads elasticSearch.size on every call, so assigning a new list to elasticSearch
    // needs a notify call before the rows change.
    override fun getItemCount(): Int =
        elasticSearch.size


    override fun onBindViewHolder(
        holder: MoviesViewHolder,
        position: Int
    ) {

        val fabItem = elasticSearch.get(position)

        holder.bindItem(
            fabItem,

            )
    }

    // Logs a "Music" event with a fixed selection name and click type, using the item title as
    // section. It then opens TracksActivity with the playlist id and title, and position is always
    // 0.
    private fun launchMusic(musicData: ElasticSearchSubListItem) {


        val bundle = Bundle()
        bundle.putString("selection_name", "Music")
        bundle.putString("click_type", "Genre")
        bundle.putString("section_clicked", musicData.title)
        bundle.putString("Platform", "NA")
        AnalyticsManager.logEvent("Music", bundle, false)

        val intent = Intent(
            context,
            TracksActivity::class.java
        )

        intent.putExtra("playlistId", musicData.playlistId)
        intent.putExtra("playlistTitle", musicData.title)
        intent.putExtra("position", 0)

        context.startActivity(intent)

    }

    inner class MoviesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem(elasticSearchItem: ElasticSearchSubListItem) {


            itemView.findViewById<TextView>(R.id.musicTitle).text = elasticSearchItem.title

            val requestOptions =
                RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )

            // clipToOutline cuts the loaded image to the view's outline, such as a rounded
            // background shape.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).clipToOutline = true

            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
            // Glide.with(context) ties the load to the Activity's lifecycle.
            Glide.with(context).load(elasticSearchItem.thumbnail)
                .apply(requestOptions)
                .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))


            // Only the thumbnail reacts to taps. Because the listener is replaced on every bind, a
            // recycled holder opens the item it currently shows.
            itemView.findViewById<ImageView>(R.id.thumbnailIv).setOnClickListener {

                launchMusic(elasticSearchItem)
            }


        }
    }

}
