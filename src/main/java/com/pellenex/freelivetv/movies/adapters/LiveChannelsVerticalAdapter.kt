/*
 * Shows live channels in a vertical layout with a shaped thumbnail, using the same image-loading
 * rule as the horizontal channel list. A tap opens LiveChannelActivity with the channel's key_id.
 * Unlike that list, no analytics event is logged on tap.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.livechannelmodel.LiveChannel
import com.pellenex.freelivetv.movies.ui.livechannel.LiveChannelActivity
import java.util.ArrayList

class LiveChannelsVerticalAdapter(var context : Activity, var channels : ArrayList<LiveChannel>): RecyclerView.Adapter<LiveChannelsVerticalAdapter.LiveChannelsViewHolder>(){
    inner class LiveChannelsViewHolder(itemView : View):RecyclerView.ViewHolder(itemView){
        /**
         * A new RequestOptions is built on each bind and asks Glide to cache both the original and
         * resized image on disk.
         */
        fun bindItem(channel: LiveChannel) {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            itemView.findViewById<TextView>(R.id.channelName).text = channel.publisher_name
            try {
                // A finishing activity switches the Glide load to the application context, so the
                // request does not follow the lifecycle of an activity that is going away.
                if (context.isFinishing())
                    Glide.with(context.applicationContext).load(channel.publisher_profile_pic).apply(options).into(itemView.findViewById<PorterShapeImageView>(R.id.thumbnailIv))
                else
                    Glide.with(context).load(channel.publisher_profile_pic).apply(options).into(itemView.findViewById<PorterShapeImageView>(R.id.thumbnailIv))
            }catch (e: Exception){
                // A failed load start is only printed, and the thumbnail keeps whatever image the
                // recycled view already had.
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                // The key_id under "liveChannelId" is the only data given to the channel screen.
                val intent = Intent(context, LiveChannelActivity::class.java)
                intent.putExtra("liveChannelId",channel.key_id)
                context.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveChannelsViewHolder {
        // Uses the vertical row layout, which must contain a PorterShapeImageView with the
        // thumbnailIv id.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_news_vertical,parent,false)
        return LiveChannelsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun onBindViewHolder(holder: LiveChannelsViewHolder, position: Int) {
        holder.bindItem(channels[position])
    }
}
