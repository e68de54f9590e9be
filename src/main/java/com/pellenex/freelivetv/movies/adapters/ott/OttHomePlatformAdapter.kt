/*
 * Lists OTT platforms as icon rows. A tap logs an "OTT" analytics event and opens
 * OttPlatformActivity for that platform. onBindViewHolder passes the item at the same position to
 * PlatformViewHolder.bindItem, which loads the icon and sets the click listener. The row count is
 * exactly the list size.
 */
package com.pellenex.freelivetv.movies.adapters.ott

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.pellenex.freelivetv.movies.models.ott.PlatformX
import com.pellenex.freelivetv.movies.ui.OttPlatformActivity

class OttHomePlatformAdapter(var context: Activity, var ottPlatforms:List<PlatformX>):
    RecyclerView.Adapter<OttHomePlatformAdapter.PlatformViewHolder>() {

    val TAG = "OttPlatformAdapter"




    inner class PlatformViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bindItem(platform: PlatformX){
            Log.e(TAG, "bindItem:${platform.iconUrl}")
            Log.e(TAG, "bindItem:${platform.platformName}")
            Log.e(TAG, "bindItem:${platform.providerId}")

            // Caching all image versions on disk lets icons reload from disk when rows are
            // recycled.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<ImageView>(R.id.ottThumbnailIv)
                .clipToOutline = true
            try {
                // When the Activity is finishing, the load is tied to the application context
                // rather than to the ending Activity; a failing load is printed and leaves the
                // icon empty.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(platform.iconUrl)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.ottThumbnailIv))
                } else {
                    Glide.with(context)
                        .load(platform.iconUrl)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.ottThumbnailIv))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The "OTT" event records the platform name twice, as selection_name and as Platform,
            // with click_type fixed to "Platform" and section_clicked to "NA".
            itemView.setOnClickListener {
                val param = Bundle()
                param.putString("selection_name", platform.platformName)
                param.putString("click_type", "Platform")
                param.putString("section_clicked", "NA")
                param.putString("Platform",platform.platformName)
                AnalyticsManager.logEvent("OTT",param, false)
                // The target screen gets the id, name and icon URL under the "ott_platform_" keys
                // and is started from the adapter's Activity, not from the row's view context.
                val ottPlatformIntent = Intent(context, OttPlatformActivity::class.java)
                ottPlatformIntent.putExtra("ott_platform_id", platform.providerId)
                ottPlatformIntent.putExtra("ott_platform_name", platform.platformName)
                ottPlatformIntent.putExtra("ott_platform_url",platform.iconUrl)

                context.startActivity(ottPlatformIntent)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_ott_platforms, parent, false)

        return PlatformViewHolder(view)
    }

    override fun getItemCount(): Int {
        // No entry is skipped here: three platforms give three rows.
        return ottPlatforms.size
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        val platform = ottPlatforms[position]
        holder.bindItem(platform)
    }


}
