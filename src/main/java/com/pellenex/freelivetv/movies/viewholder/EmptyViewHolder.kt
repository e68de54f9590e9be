/*
 * Wraps an item view for RecyclerView without binding any child views.
 */
package com.pellenex.freelivetv.movies.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
