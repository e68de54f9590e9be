package com.calvetec.newsfeedsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.callbacks.InterestClickListener
import com.calvetec.newsfeedsdk.databinding.ItemPreferenceBinding
import com.calvetec.newsfeedsdk.model.Interest

/**
 * The interest picker's grid: a tap selects or clears an interest.
 */
class FeedInterestsAdapter(var items: ArrayList<Interest>) :
    RecyclerView.Adapter<FeedInterestsAdapter.InterestViewHolder>(), InterestClickListener {

    class InterestViewHolder(val binding: ItemPreferenceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        val binding: ItemPreferenceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_preference, parent, false
        )
        return InterestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        holder.binding.interest = items[position]
        holder.binding.position = position
        // The adapter answers taps itself. The bound position tells it which interest was tapped.
        holder.binding.listener = this
        // Binding happens now rather than on the next frame, so a recycled row never shows its
        // previous interest.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    override fun onInterestClicked(view: View, position: Int) {
        // items is the caller's list, so the caller reads the choices from these same Interest
        // objects. Only this row is redrawn.
        items[position].isSelected = !items[position].isSelected
        notifyItemChanged(position)
    }
}
