/*
 * Lists index strings, with each row showing its value in two text views. The adapter remembers
 * the label container of the last clicked row, so a click on a different row hides the earlier
 * label before showing the new one. Each click first hands the tapped row's tvIndex to the
 * SelectListner and only then makes the label visible.
 */
package com.pellenex.freelivetv.movies.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.viewholder.IndexViewHolder

class IndexAdapter(
    dataList: ArrayList<String>,
    listener: SelectListner
) :
    RecyclerView.Adapter<IndexViewHolder>() {

    /**
     * isInitialsPressed and oldHolder are set together on the first click, so oldHolder is
     * initialized whenever the flag is true.
     */
    var isInitialsPressed = false
    private val dataList: List<String> = dataList
    private val selectListener: SelectListner = listener
    lateinit var oldHolder: RelativeLayout

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): IndexViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.index_item, viewGroup, false)
        return IndexViewHolder(view)
    }

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        holder.tvIndex.text = dataList[position]
        holder.tvLabelIndex.text = dataList[position]

        holder.itemView.setOnClickListener {

            selectListener.selectedIndex(holder.tvIndex)

            // Hide the previously shown label before showing the newly selected one
            when {
                // A repeat click on the row already recorded matches neither branch, so nothing is
                // hidden and its label simply stays visible.
                !isInitialsPressed -> {
                    isInitialsPressed = true
                    oldHolder = holder.labelContainer
                }
                oldHolder != holder.labelContainer -> {
                    if (::oldHolder.isInitialized) {
                        initHolder(oldHolder)
                    }
                    isInitialsPressed = true
                    oldHolder = holder.labelContainer
                }
            }
            holder.labelContainer.visibility = View.VISIBLE
        }
    }

    private fun initHolder(holder: RelativeLayout) {
        // INVISIBLE rather than GONE keeps the label's space in the layout, so hiding it does not
        // shift the row's contents.
        holder.visibility = View.INVISIBLE
    }

    interface SelectListner {
        fun selectedIndex(view: View)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
