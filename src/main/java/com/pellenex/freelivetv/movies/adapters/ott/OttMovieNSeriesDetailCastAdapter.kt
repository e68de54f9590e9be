package com.pellenex.freelivetv.movies.adapters.ott

import android.app.Activity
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
import com.pellenex.freelivetv.movies.models.ott.Credit

/**
 * Cast row of the OTT movie and series details screens: picture, name and role of each credit.
 * It only shows; a tap does nothing.
 */
class OttMovieNSeriesDetailCastAdapter(var context: Activity, var credits: List<Credit>) :
    RecyclerView.Adapter<OttMovieNSeriesDetailCastAdapter.CastViewHolder>() {

    inner class CastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(credit: Credit) {
            // Name and role are set before the picture, so they show even when the picture fails
            // to load.
            itemView.findViewById<TextView>(R.id.castName).text = credit.name
            itemView.findViewById<TextView>(R.id.castCharacterName).text = credit.characterName
            try {
                // The placeholder shows while the picture loads. An error is only printed.
                Glide.with(context).load(credit.imageUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.image_loading)
                    .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {
        return CastViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ott_detail_cast, parent, false)
        )
    }

    override fun getItemCount(): Int = credits.size

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        holder.bindItem(credits[position])
    }
}
