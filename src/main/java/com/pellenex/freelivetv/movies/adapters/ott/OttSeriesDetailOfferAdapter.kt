package com.pellenex.freelivetv.movies.adapters.ott

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.ott.SeriesOffer

/**
 * "Where to watch" row of OttSeriesDetailsActivity: one platform per offer; a tap opens the offer's
 * url in a Chrome Custom Tab.
 */
class OttSeriesDetailOfferAdapter(var context: Activity, var offers: List<SeriesOffer>) :
    RecyclerView.Adapter<OttSeriesDetailOfferAdapter.OfferViewHolder>() {

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(offer: SeriesOffer) {
            // The name is set outside the try, so it still shows when the icon load fails.
            itemView.findViewById<TextView>(R.id.ottPlatformName).text = offer.platformName
            try {
                // A failed icon load is printed, and the row keeps its name and its click.
                Glide.with(context).load(offer.iconUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(itemView.findViewById<ImageView>(R.id.ottThumbnailIv))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setOnClickListener {
                // The tap is logged before the tab opens, so it counts even when the url cannot be
                // opened.
                val params = Bundle()
                params.putString("section_name", "offers")
                params.putString("Platform", offer.platformName)
                AnalyticsManager.logEvent("OTT_Detail", params, false)
                try {
                    // Uri.parse does not check the url. A launch failure, such as no app able to
                    // open it, is caught and printed, and the tap then does nothing.
                    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(offer.url))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ott_detail_offer, parent, false)
        )
    }

    override fun getItemCount(): Int = offers.size

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bindItem(offers[position])
    }
}
