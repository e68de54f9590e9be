/*
 * Binds latest-stream items to grid cells, showing each caption and a clipped poster loaded
 * through Glide. It reads the activity's list by reference, so the item count and contents follow
 * whatever the activity has added once it is notified. Tapping a cell logs an analytics event and
 * opens a player screen: the platform value "youtube" goes to YtGameActivity2, and any other value
 * goes to TwitchGameActivity. Both screens get the same three extras.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.latestGames.LatestStreamViewAllItem
import kotlinx.android.synthetic.main.item_game_view_all.view.*

class ViewAllLatestGamesAdapter(
    var context: Activity,
    var latestStreamList: ArrayList<LatestStreamViewAllItem>
) :
    RecyclerView.Adapter<ViewAllLatestGamesAdapter.PlatformViewHolder>() {

    val TAG = "ViewAllGamesAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_game_view_all, parent, false)
        return PlatformViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Follows the shared list, so the count grows as the activity appends pages.
        return latestStreamList.size
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        // Positions map straight onto list indexes, with no headers or other view types.
        holder.bindItem(latestStreamList[position])
    }

    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(latestStreamViewAllItem: LatestStreamViewAllItem) {

            Log.e(TAG, "bindItem:${latestStreamViewAllItem.streamPosterLink}")
            itemView.gameCaption.text = latestStreamViewAllItem.postContent.caption


            // ALL keeps both the downloaded original and the resized result in the disk cache, so
            // a recycled cell reloads from disk.
            val options1: RequestOptions =
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            // Clips the poster to the view's outline, so the image corners follow the shape of its
            // background.
            itemView.ottThumbnailIv.clipToOutline = true




            // Any exception raised while starting the load is caught here, and the cell simply
            // keeps whatever image it had before.
            try {
                // A finishing activity can no longer host a Glide request, so fall back to the app context
                if (context.isFinishing)
                    Glide.with(context.applicationContext)
                        .load(latestStreamViewAllItem.streamPosterLink)
                        .apply(options1)
                        .into(itemView.ottThumbnailIv)
                else
                    Glide.with(context)
                        .load(latestStreamViewAllItem.streamPosterLink)
                        .apply(options1)
                        .into(itemView.ottThumbnailIv)
            } catch (ignore: java.lang.Exception) {
                // The failure is only printed to the log, and binding goes on to set the click
                // listener.
                ignore.printStackTrace()
            }

            itemView.setOnClickListener {
                val bundle = Bundle()
                // Only the platform entry changes between items, and the other keys stay fixed for
                // this screen.
                bundle.putString("selection_name", "latestStream")
                bundle.putString("click_type", "View_All")
                bundle.putString("section_clicked", "NA")
                bundle.putString("Platform", latestStreamViewAllItem.platform)
                AnalyticsManager.logEvent("Games", bundle, false)

                // The match is exact and case-sensitive, so a value of "YouTube" would take the
                // Twitch branch.
                if (latestStreamViewAllItem.platform == "youtube") {
                    val intent = Intent(context, YtGameActivity2::class.java)
                    // The stream id, poster link and platform are sent under the same keys in both
                    // branches.
                    intent.putExtra("game_stream_id", latestStreamViewAllItem.streamId)
                    intent.putExtra("game_poster", latestStreamViewAllItem.streamPosterLink)
                    intent.putExtra("game_platform", latestStreamViewAllItem.platform)
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, TwitchGameActivity::class.java)
                    intent.putExtra("game_stream_id", latestStreamViewAllItem.streamId)
                    intent.putExtra("game_poster", latestStreamViewAllItem.streamPosterLink)
                    intent.putExtra("game_platform", latestStreamViewAllItem.platform)
                    context.startActivity(intent)
                }
            }
        }
    }

}
