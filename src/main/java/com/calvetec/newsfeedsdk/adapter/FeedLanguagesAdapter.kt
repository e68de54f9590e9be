package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.callbacks.LanguageClickListener
import com.calvetec.newsfeedsdk.databinding.ItemLanguagesBinding
import com.calvetec.newsfeedsdk.model.Language

/**
 * The language picker's grid: a tap selects or clears a language.
 */
class FeedLanguagesAdapter(var items: ArrayList<Language>) :
    RecyclerView.Adapter<FeedLanguagesAdapter.LanguageViewHolder>(), LanguageClickListener {

    class LanguageViewHolder(val binding: ItemLanguagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding: ItemLanguagesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_languages, parent, false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.language = items[position]
        holder.binding.position = position
        // The adapter answers taps itself, and the bound position names the language that was
        // tapped.
        holder.binding.listener = this
        // Binding is forced at once so that a recycled row cannot briefly show another language.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    override fun onLanguageClicked(view: View, position: Int) {
        // The flag is flipped on the caller's own Language object, which is where the choice is
        // read from. Only the tapped row is redrawn.
        items[position].isSelected = !items[position].isSelected
        notifyItemChanged(position)
    }
}
