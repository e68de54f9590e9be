/*
 * Lists coin search results and opens a detail screen for the tapped coin. Rows are inflated with
 * data binding and given their item and position. updateList swaps in a whole new list and redraws
 * every row, so results are replaced rather than merged. Tapping a row starts
 * CryptoCoinDetailsActivity with that row's coinId passed under the "coin_id" extra.
 */
package com.calvetec.newsfeedsdk.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity
import com.calvetec.newsfeedsdk.databinding.ItemCryptoSearchBinding

internal class CryptoSearchAdapter(var cryptoItems: ArrayList<CryptoSearchItem>) :
    RecyclerView.Adapter<CryptoSearchAdapter.CryptoSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CryptoSearchViewHolder {
        val binding: ItemCryptoSearchBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_crypto_search,
            parent,
            false
        )
        return CryptoSearchViewHolder(binding)
    }

    class CryptoSearchViewHolder(val view: ItemCryptoSearchBinding) :
        RecyclerView.ViewHolder(view.root)

    /**
     * Keeps the caller's list object itself as the backing data instead of copying its contents
     * into the old list.
     */
    fun updateList(newCryptoItems: ArrayList<CryptoSearchItem>) {
        cryptoItems = newCryptoItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CryptoSearchViewHolder, position: Int) {
        holder.view.item = cryptoItems[position]
        holder.view.position = position
        // A new listener is set on every bind, replacing the one left from the row's previous use.
        // The lambda captures this bind's position and reads cryptoItems only when the row is
        // tapped.
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, CryptoCoinDetailsActivity::class.java)
            intent.putExtra("coin_id", cryptoItems[position].coinId)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return cryptoItems.size
    }

}
