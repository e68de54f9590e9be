package com.pellenex.freelivetv.movies.adapters.ott

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.ottuserspecific.UserPlatform
import com.pellenex.freelivetv.movies.ui.OttPlatformActivity

/**
 * Row of the platforms the user picked (home and OTT tabs). A selected platform shows a check
 * icon; a tap opens OttPlatformActivity for it.
 */
class UserOttPlatformAdapter(var context: Activity, var userPlatforms: List<UserPlatform>) :
    RecyclerView.Adapter<UserOttPlatformAdapter.PlatformViewHolder>() {

    inner class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(platform: UserPlatform) {
            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so rows
            // scrolled back into view reload without the network.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            val thumbnailIv = itemView.findViewById<ImageView>(R.id.ottThumbnailIv)
            // clipToOutline clips the icon to the view's background outline, such as rounded
            // corners.
            thumbnailIv.clipToOutline = true
            try {
                // A finishing activity can no longer host Glide requests.
                val glide = if (context.isFinishing) Glide.with(context.applicationContext) else Glide.with(context)
                glide.load(platform.iconUrl).apply(options).into(thumbnailIv)
                // Loading the transparent colour clears a check left by a recycled row.
                glide.load(if (platform.isSelected) R.drawable.ic_check_circle_24 else R.color.transparent)
                    .apply(options).into(itemView.findViewById<ImageView>(R.id.sourceIv))
            } catch (e: Exception) {
                // A failed load is printed. The click listener below is still set.
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                // The tap is logged before the platform screen starts, with the platform name as
                // both selection and Platform.
                val bundle = Bundle()
                bundle.putString("selection_name", platform.platformName)
                bundle.putString("click_type", "Platform")
                bundle.putString("section_clicked", "users_platform")
                bundle.putString("Platform", platform.platformName)
                AnalyticsManager.logEvent("OTT", bundle, false)

                val intent = Intent(context, OttPlatformActivity::class.java)
                intent.putExtra("ott_platform_id", platform.providerId)
                intent.putExtra("ott_platform_name", platform.platformName)
                // This extra carries the platform's icon url, not a page address.
                intent.putExtra("ott_platform_url", platform.iconUrl)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        // Every row uses the large platform layout, which must contain both ottThumbnailIv and
        // sourceIv.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_ott_platforms_big, parent, false)
        return PlatformViewHolder(view)
    }

    override fun getItemCount(): Int = userPlatforms.size

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        holder.bindItem(userPlatforms[position])
    }
}
