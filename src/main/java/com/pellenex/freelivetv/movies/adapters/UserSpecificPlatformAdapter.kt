/*
 * Binds a list of the user's streaming platform items into RecyclerView rows. Each row shows the
 * platform's icon plus an overlay in sourceIv: a check-circle drawable when isSelected is true,
 * and a transparent color otherwise. Because the overlay is loaded in both cases, a recycled row
 * never keeps an earlier item's check mark. As in the movie adapter, the Glide host is the
 * application context while the activity is finishing and the activity otherwise. A row click logs
 * an analytics event and opens the platform screen with the provider id, name and icon URL.
 */
package com.pellenex.freelivetv.movies.adapters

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
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificPlatformItem
import com.pellenex.freelivetv.movies.ui.OttPlatformActivity
import kotlinx.android.synthetic.main.item_user_ott_platforms_big.view.*

class UserSpecificPlatformAdapter(var context: Activity, var userPlatform: ArrayList<UserSpecificPlatformItem>) :
    RecyclerView.Adapter<UserSpecificPlatformAdapter.PlatformViewHolder>() {

    // Tag used by the Log calls in bindItem.
    val TAG = "UserPlatformAdapter"

    inner class PlatformViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindItem(platform: UserSpecificPlatformItem) {
            Log.e(TAG, "bindItem:" + platform.iconUrl)
            Log.e(TAG, "bindItem:" + platform.name)
            Log.e(TAG, "bindItem:" + platform.providerId)

            // Caches both the fetched data and the decoded images on disk, for the platform icon
            // and for the overlay alike.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.ottThumbnailIv.clipToOutline = true
            try {
                // A finishing activity can no longer host Glide requests, so fall back to the application context
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(platform.iconUrl)
                        .apply(options)
                        .into(itemView.ottThumbnailIv)
                    // The check mark is loaded through Glide as a resource id, so it goes through
                    // the same request pipeline and cache as the remote icon.
                    if (platform.isSelected) {
                        Glide.with(context.applicationContext)
                            .load(R.drawable.ic_check_circle_24)
                            .apply(options)
                            .into(itemView.sourceIv)
                    } else {
                        Glide.with(context.applicationContext)
                            .load(R.color.transparent)
                            .apply(options)
                            .into(itemView.sourceIv)
                    }
                } else {
                    Glide.with(context)
                        .load(platform.iconUrl)
                        .apply(options)
                        .into(itemView.ottThumbnailIv)
                    if (platform.isSelected) {
                        Glide.with(context)
                            .load(R.drawable.ic_check_circle_24)
                            .apply(options)
                            .into(itemView.sourceIv)
                    } else {
                        Glide.with(context)
                            .load(R.color.transparent)
                            .apply(options)
                            .into(itemView.sourceIv)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from image loading are printed rather than rethrown, so the click
                // listener below is still set.
                e.printStackTrace()

            }
            // The listener is replaced on each bind and captures this bind's platform.
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("selection_name", platform.name)
                // click_type is always "Platform" and section_clicked is always "NA" here, while
                // selection_name and Platform both carry the platform's name.
                bundle.putString("click_type", "Platform")
                bundle.putString("section_clicked", "NA")
                bundle.putString("Platform", platform.name)
                AnalyticsManager.logEvent("OTT", bundle, false)

                // Sends the provider id, name and icon URL under ott_platform_* keys, started from
                // the Activity context.
                val intent = Intent(context, OttPlatformActivity::class.java)
                intent.putExtra("ott_platform_id", platform.providerId)
                intent.putExtra("ott_platform_name", platform.name)
                intent.putExtra("ott_platform_url", platform.iconUrl)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_ott_platforms_big, parent, false)
        return PlatformViewHolder(view)
    }

    // The count follows the current userPlatform list, which callers can replace or change through
    // the public var.
    override fun getItemCount(): Int = userPlatform.size

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        holder.bindItem(userPlatform.get(position))
    }
}
