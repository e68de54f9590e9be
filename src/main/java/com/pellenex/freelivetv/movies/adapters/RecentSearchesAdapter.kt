/*
 * Lists recent searches as text rows from the item_recent_search layout, and a tap passes that
 * row's search text to ISearch. Apart from its TAG value and class name, its behaviour matches
 * RecentOttSearchesAdapter, and it reads only the list it was given.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.interfaces.ISearch
import com.pellenex.freelivetv.movies.room.search.Search

import java.util.ArrayList

class RecentSearchesAdapter(
    var context: Activity, var searchList: ArrayList<Search>, var iSearch: ISearch
) : RecyclerView.Adapter<RecentSearchesAdapter.SearchViewHolder>() {

    val TAG = "GenresAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SearchViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recent_search, parent, false)

        return SearchViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bindItem(searchList[position])
    }

    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(search: Search) {
            itemView.findViewById<TextView>(R.id.searchTv).text = search.searchItem

            // The listener is set again on each bind, so a recycled row reports the search text of
            // the item now bound to it.
            itemView.setOnClickListener(View.OnClickListener {
                iSearch.search(search.searchItem)
            })
        }
    }
}
