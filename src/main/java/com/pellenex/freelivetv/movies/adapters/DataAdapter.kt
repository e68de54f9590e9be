/*
 * Renders a list of MovieLanguages as either placeholder rows or tappable language rows, and
 * tracks which languages the user has checked. Binding a row whose item is already checked adds
 * its keyId to the shared `languages` list. Tapping a row flips `isChecked` on the item, swaps the
 * check icon and adds or removes the keyId. After every tap, the whole list is reported through
 * LanguageChosenListener.
 */
package com.pellenex.freelivetv.movies.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.userlanguage.MovieLanguages
import com.pellenex.freelivetv.movies.viewholder.EmptyViewHolder

class DataAdapter(
    var context: Context,
    private val dataList: List<MovieLanguages>,
    private val languageChosen: LanguageChosenListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the keyId of each checked row. It is filled both by bindItem and by taps, and the same
     * instance is handed to the listener each time.
     */
    var languages = ArrayList<String>()

    // Items carrying an index are shown as empty placeholder rows
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].index != null) 0 else 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // View type 0 gets the empty layout. Every other type gets the language row, which
        // onBindViewHolder relies on when it casts to DataViewHolder.
        if (viewType == 0) {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_empty_view, viewGroup, false)
            viewHolder = EmptyViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_language_list, viewGroup, false)
            viewHolder = DataViewHolder(view)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Destructures the item's first four components; only name and number are used.
        val (name, number, id, type) = dataList[position]

        // Placeholder rows receive no binding at all.
        if (getItemViewType(position) != 0) {
            val vh1 = holder as DataViewHolder

            with(vh1) {
                tvName.text = name
                tvAge.text = "( $number )"
                bindItem(dataList[position], position)
                // The handler writes `isChecked` on the item itself rather than on the view, so
                // the state survives when the row is recycled and rebound.
                languageContainer.setOnClickListener {
                    if (dataList[position].isChecked) {
                        dataList[position].isChecked = false
                        vh1.circleCheckBox.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_circle_unchecked
                            )
                        )
                        // keyId is asserted non-null here; remove drops only the first matching
                        // entry.
                        languages.remove(dataList[position].keyId!!)

                    } else {
                        dataList[position].isChecked = true
                        languages.add(dataList[position].keyId!!)
                        vh1.circleCheckBox.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_check_circle_24
                            )
                        )
                    }
                    // The listener gets the live list, not a copy, so later taps change what it
                    // holds.
                    languageChosen.selectedLanguages(languages)
                    Log.d("333__", languages.toString())


                }
            }

        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
        var tvAge: TextView = itemView.findViewById<TextView>(R.id.tvAge)
        var languageContainer: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.languageContainer)
        var circleCheckBox: ImageView = itemView.findViewById<ImageView>(R.id.checkCircle)


        /**
         * For a checked item, the icon is set and the keyId is added only if absent, so rebinding
         * while scrolling adds no duplicates. An unchecked item only resets the icon; removal from
         * `languages` happens solely in the click handler.
         */
        fun bindItem(movieLanguages: MovieLanguages, position: Int) {
            if(movieLanguages.isChecked)   {
                circleCheckBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_circle_24))
                if (!languages.contains(dataList[position].keyId!!)) languages.add(dataList[position].keyId!!)

            }else{
                circleCheckBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_unchecked))
            }
        }
    }


    /**
     * Implemented by the host to receive the full current selection after each toggle.
     */
    interface LanguageChosenListener {
        fun selectedLanguages(languages: ArrayList<String>)
    }
}
