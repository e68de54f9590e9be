/*
 * Shows publishers as rows with a name and a round profile picture, and opens a details screen
 * when a row is tapped. A tap first logs an analytics event tagged with screenName, the
 * publisher's name, key, picture link and platform, then starts PublisherDetailsActivity with the
 * publisher under the "PUBLISHER" extra. An exception during binding is logged with its position,
 * and that row may be left partly bound.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.ui.publisherdetails.PublisherDetailsActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class PublisherAdapter(
    var context: Activity,
    var publishers: ArrayList<Publisher>,
    var screenName: String
) : RecyclerView.Adapter<PublisherAdapter.PublisherViewHolder>() {

    val TAG = "PublisherAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): PublisherViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news_channel, parent, false)
        return PublisherViewHolder(view)
    }

    override fun getItemCount(): Int {
        return publishers.size
    }

    override fun onBindViewHolder(holder: PublisherViewHolder, position: Int) {
        // The catch keeps one bad item from crashing the list, but the stack trace is not logged,
        // only the position.
        try {
            holder.bindItem(publishers[position])
        } catch (e: Exception) {
            Log.e(TAG, "onBindViewHolder: POS ${position}")
        }
    }

    inner class PublisherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(publisher: Publisher) {

            // Built fresh on every bind; all resources are kept in Glide's disk cache.
            val requestOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

            itemView.findViewById<TextView>(R.id.titleTv).text = publisher.fullName

            try {
                // When the activity is finishing, Glide is given the application context instead,
                // so the load is not tied to an activity that is going away.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(publisher.profilePicUrl)
                        .apply(requestOptions)
                        .into(itemView.findViewById<CircleImageView>(R.id.thumbnailIv))
                } else {
                    Glide.with(context)
                        .load(publisher.profilePicUrl)
                        .apply(requestOptions)
                        .into(itemView.findViewById<CircleImageView>(R.id.thumbnailIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Set again on every bind, so a recycled row always opens the publisher it currently
            // shows.
            itemView.setOnClickListener(View.OnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    "selection_name",
                    publisher.fullName
                )
                bundle.putString(
                    "titleId",
                    publisher.keyId
                )
                bundle.putString(
                    "imgLink",
                    publisher.profilePicUrl
                )
                // These two values are fixed and are the same on every screen; only screenName
                // separates the events.
                bundle.putString("click_type", "Title")
                bundle.putString("section_clicked", "News Channels")
                bundle.putString("Platform", publisher.platform)
                AnalyticsManager.logEvent(screenName, bundle, false)

                val intent = Intent(context, PublisherDetailsActivity::class.java)
                // This compiles only if Publisher is Serializable or Parcelable, so the details
                // screen receives a serialized copy.
                intent.putExtra("PUBLISHER", publisher)
                context.startActivity(intent)
            })
        }
    }
}
