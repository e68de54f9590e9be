/*
 * Turns a list of playlists into RecyclerView rows showing the playlist name, its first artists,
 * its track count and a cover image. getItemCount and onBindViewHolder both read the playlists
 * list each time they run, so rows follow the list's current contents. Tapping a row opens
 * TracksActivity with that playlist. The row's overflow icon opens a popup menu, and its share
 * item hands the playlist to shareMovie. shareMovie builds a short Firebase Dynamic Link and opens
 * the system share sheet once the link comes back.
 */
package com.pellenex.freelivetv.movies.adapters.Music

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.music.Playlists
import com.pellenex.freelivetv.movies.ui.Tracks.TracksActivity

import java.util.stream.Collectors

class PlaylistPageAdapter(
    var context: Activity,
    var playlists: MutableList<Playlists>
) : RecyclerView.Adapter<PlaylistPageAdapter.MyViewHolder>() {
    var TAG = "PlaylistPageAdapter"

    // Joins the artist names with commas
    private fun formatArtists(input: MutableList<String>): String {
        var `val` =
            input.stream().map { obj: String? -> obj.toString() }.collect(Collectors.joining(",", "", ""))
        `val` = `val`.substring(0, `val`.length)
        return `val`
    }

    /**
     * Building the link is asynchronous, so the chooser is started only inside the success
     * listener, after the short link exists. On failure nothing is shared and only the error
     * message is logged. The shared text joins four parts with single spaces: share_music_1, the
     * playlist name, share_music_2 and the short link.
     */
    private fun shareMovie(playlist: Playlists) {
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse("https://www.streamsite.example/movie/" + playlist.playlist_id))
            .setDomainUriPrefix("https://links.streamsite.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("YOUR_ANDROID_PACKAGE_NAME")
                    .build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build()
            )
            .buildShortDynamicLink()
            .addOnSuccessListener { shortDynamicLink ->
                val shortLink = shortDynamicLink.shortLink
                Log.e(TAG, "getLink:$shortLink")
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                val share_music_1 = context.getString(R.string.share_music_1)
                val share_music_2 = context.getString(R.string.share_music_2)
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    share_music_1 + " " + playlist.playlist_name + " " + share_music_2 + " " + shortLink
                )
                context.startActivity(Intent.createChooser(sendIntent, "Share with"))
            }
            .addOnFailureListener { e -> Log.e(TAG, "getLink:" + e.message) }
    }

    /**
     * Inflating with attachToRoot false is needed here because RecyclerView attaches each row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.playlist_activity_items, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return playlists.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindItem(playlists.get(position))
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Runs on every bind, including for recycled rows. It sets every view and listener again,
         * so a reused row shows the new playlist and its click handlers point at that playlist
         * instead of the previous one.
         */
        fun bindItem(playlist: Playlists) {
            itemView.findViewById<TextView>(R.id.title).text = playlist.playlist_name

            // Shows at most the first two artists; for ["A", "B"] the row shows "A,B...".
            itemView.findViewById<TextView>(R.id.artists).setText(
                playlist.playlist_artists.take(2).joinToString(",") + "..."
            )
            // For example, a playlist with 12 tracks shows "12 songs".
            itemView.findViewById<TextView>(R.id.count).setText(
                playlist.playlist_total_tracks.toString() + " songs"
            )
            // Loads the first image, or nothing when the image list is empty.
            Glide.with(context).load(playlist.playlist_images.firstOrNull()?.url)
                .into(itemView.findViewById<ImageView>(R.id.imageView))

            // The listener captures the playlist passed to this bind call. Because each bind
            // replaces the listener, a tap always opens the row's current playlist.
            itemView.setOnClickListener(View.OnClickListener {
                val intent = Intent(context, TracksActivity::class.java)
                // Putting the whole Playlists object in the Intent requires it to be Parcelable or
                // Serializable. Position is always sent as 0 from this adapter.
                intent.putExtra("playlist", playlist)
                intent.putExtra("position", 0)
                context.startActivity(intent)
            })

            itemView.findViewById<ImageView>(R.id.vert).setOnClickListener(View.OnClickListener {
                // Anchoring the popup to the vert icon makes the menu open next to the icon that
                // was tapped.
                val popupMenu = PopupMenu(context, itemView.findViewById<ImageView>(R.id.vert))
                popupMenu.inflate(R.menu.playlist_item_menu)
                popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.menu_fav -> {
                            // The favourite item only shows a short toast and stores nothing.
                            Toast.makeText(context, "fav", Toast.LENGTH_SHORT).show()
                        }

                        R.id.menu_share -> {
                            shareMovie(playlist)
                        }
                    }
                    false
                })
                popupMenu.show()
            })
        }
    }
}
