/*
 * Finds three child views of a RecyclerView item once, when the holder is built, so binding code
 * can set them without calling findViewById again.
 */
package com.pellenex.freelivetv.movies.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R

class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvIndex: TextView = itemView.findViewById(R.id.tvIndex)
    var labelContainer: RelativeLayout = itemView.findViewById(R.id.labelContainer)
    var tvLabelIndex: TextView = itemView.findViewById(R.id.tvLabelIndex)
}
