/*
 * Lists live channels, each row showing the publisher name and profile picture. Tapping a row logs
 * an analytics event named by the caller-supplied screenName and then opens LiveChannelActivity.
 * Only the channel's key_id is passed in the intent, so the opened screen receives no other
 * channel data from this adapter.
 */
package com.pellenex.freelivetv.movies.adapters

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
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.ui.livechannel.LiveChannelActivity
import java.util.ArrayList

/**
 * screenName is used only as the analytics event name, so callers choose how taps from their
 * screen are grouped.
 */
class LiveChannelsAdapter(var context : Activity, var channels : ArrayList<LiveChannel>, var screenName: String): RecyclerView.Adapter<LiveChannelsAdapter.LiveChannelsViewHolder>(){
    inner class LiveChannelsViewHolder(itemView : View): RecyclerView.ViewHolder(itemView){
        fun bindItem(channel: LiveChannel){
            // DiskCacheStrategy.ALL keeps both the source image and the resized result on disk, so
            // rebinding the same picture avoids a new download.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            itemView.findViewById<TextView>(R.id.channelName).text = channel.publisher_name.toString()
            try {
                // While the activity is finishing, the load is tied to the application context
                // instead of the activity's lifecycle, so it is not started against an activity
                // being torn down.
                if (context.isFinishing())
                    Glide.with(context.applicationContext).load(channel.publisher_profile_pic).apply(options).into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
                else
                    Glide.with(context).load(channel.publisher_profile_pic).apply(options).into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
            } catch (e: Exception){
            }

            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("selection_name", channel.publisher_name)
                bundle.putString("click_type", "Title")
                bundle.putString("section_clicked", "Live News")
                bundle.putString("Platform", channel.platform)
                // The analytics event is logged before the new activity starts, so it is recorded
                // even if the launch fails.
                AnalyticsManager.logEvent(screenName, bundle, false)
                val builder = ArrayList<LiveChannel>()
                val size = channels.size
                if (size > 0) {
                    var i = 0
                    do {
                        if (channel.key_id != channels[i].key_id)
                            builder.add(channels[i])
                        i++
                    } while (i < size)
                }
                // The new screen receives only the channel id under "liveChannelId".
                val intent = Intent(context, LiveChannelActivity::class.java)
                intent.putExtra("liveChannelId",channel.key_id)
                context.startActivity(intent)
            }

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveChannelsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_news,parent,false)
        return LiveChannelsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    /**
     * Binds by position straight from channels, so the list must not change without the adapter
     * being notified.
     */
    override fun onBindViewHolder(holder: LiveChannelsViewHolder, position: Int) {
        holder.bindItem(channels[position])
    }
}
