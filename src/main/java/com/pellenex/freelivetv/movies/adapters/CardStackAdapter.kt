/*
 * Shows recommendation questions as cards, binding each card's title and loading its poster with
 * Glide. The first item in the list is never shown: card n displays item n+1, so a list of 5 items
 * yields 4 cards.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.recommendation.RecommendQuestionsItem

class CardStackAdapter(private val context: Activity ,private val items: ArrayList<RecommendQuestionsItem>) :
    RecyclerView.Adapter<CardStackAdapter.CardStackViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardStackViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        return CardStackViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardStackViewHolder, position: Int) {
        // Cards show the items after the first one
        if (position < items.size - 1) {
            holder.bindItem(items[position + 1])
        }
    }

    override fun getItemCount(): Int {
        // One fewer than the list size, matching the shift by one in onBindViewHolder.
        return items.size - 1
    }

    inner class CardStackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(recommendQuestionsItem: RecommendQuestionsItem){
            itemView.findViewById<TextView>(R.id.cardTextView).text=recommendQuestionsItem.title
            try {
                // For a finishing Activity, Glide is given the application context so the request
                // is not bound to a closing Activity's lifecycle.
                if (context.isFinishing)
                    Glide.with(context.applicationContext)
                        .load(recommendQuestionsItem.poster).placeholder(R.drawable.image_loading).into(itemView.findViewById<ImageView>(R.id.cardImageView))
                else
                    Glide.with(context)
                        .load(recommendQuestionsItem.poster).placeholder(R.drawable.image_loading).into(itemView.findViewById<ImageView>(R.id.cardImageView))
            }catch(e:java.lang.Exception){
                // Load errors are printed and ignored, leaving the card with only its title text.
                e.printStackTrace()
            }
        }
    }
}
