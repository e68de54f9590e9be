/*
 * Shows genre chips the user can select several of at once. Each tap flips an item's isSelected
 * flag, restyles the chip, and updates a running list of chosen names that goes to the listener
 * every time. Selection lives on the GenreNameListItem objects, so it survives view recycling: on
 * every bind, setupBackground restyles the row from the flag. Items that arrive already selected
 * are also added to genres at that point. genres is one shared list, changed in place, and handed
 * to the listener as the same instance on each tap.
 */
package com.pellenex.freelivetv.movies.adapters

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.recommendation.GenreNameListItem
import kotlinx.android.synthetic.main.item_genre_select.view.*

class GenreSelectAdapter(
    var context: FragmentActivity?,
    var genreNameList: ArrayList<GenreNameListItem>,
    var genreChosenListener: GenreChosenListener
) : RecyclerView.Adapter<GenreSelectAdapter.GenreSelectViewHolder>() {

    val TAG = "GenreSelectAdapter"
    var row_Index = -1
    // Chosen names in tap order. The listener gets this very instance, so if it keeps the
    // reference it will see later changes too.
    var genres = ArrayList<String>()
    private val genreChosen: GenreChosenListener = genreChosenListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreSelectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_genre_select, parent, false)
        return GenreSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return genreNameList.size
    }

    inner class GenreSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(genreNameObject: GenreNameListItem) {
            itemView.genreName.text = genreNameObject.genreName

            // Styling comes from the item's flag rather than from the view, because a recycled
            // view may still show another genre's state.
            setupBackground(genreNameObject, itemView)

            itemView.setOnClickListener {

                // The item's flag is flipped before anything else, so a later rebind of this
                // position redraws the same state.
                if (genreNameObject.isSelected) {
                    genreNameObject.isSelected= false
                    itemView.genreNameContainer.setBackgroundResource(R.drawable.circle_background_genre_unselected)
                    // Context.getColor needs API 23 (M). Older versions fall back to
                    // Resources.getColor, which yields the same color without a theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        itemView.genreName.setTextColor(context!!.getColor(R.color.primary_text))
                    } else {
                        itemView.genreName.setTextColor(context!!.resources.getColor(R.color.primary_text))
                    }
                    // remove drops only the first matching name string.
                    genres.remove(genreNameObject.genreName)

                } else {

                    genreNameObject.isSelected= true
                    itemView.genreNameContainer.setBackgroundResource(R.drawable.circle_background_genre_selected)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        itemView.genreName.setTextColor(context!!.getColor(R.color.colorPrimary))
                    } else {
                        itemView.genreName.setTextColor(context!!.resources.getColor(R.color.colorPrimary))
                    }
                    genres.add(genreNameObject.genreName)

                }
                // Runs on both select and deselect. Tapping Action, then Comedy, then Action again
                // sends [Action], [Action, Comedy], then [Comedy].
                genreChosen.selectedGenress(genres)
            }
        }
    }

    // For a selected item the name is recorded only when it is missing, so rebinding the row while
    // scrolling never adds a duplicate. Unselected items are not removed here; removal only
    // happens on a tap.
    private fun setupBackground(genreNameObject: GenreNameListItem, itemView: View) {
        if (!genreNameObject.isSelected) {
            itemView.genreNameContainer.setBackgroundResource(R.drawable.circle_background_genre_unselected)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.genreName.setTextColor(context!!.getColor(R.color.primary_text))
            } else {
                itemView.genreName.setTextColor(context!!.resources.getColor(R.color.primary_text))
            }
        } else {
            if (!genres.contains(genreNameObject.genreName)) genres.add(genreNameObject.genreName)

            itemView.genreNameContainer.setBackgroundResource(R.drawable.circle_background_genre_selected)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.genreName.setTextColor(context!!.getColor(R.color.colorPrimary))
            } else {
                itemView.genreName.setTextColor(context!!.resources.getColor(R.color.colorPrimary))
            }
        }
    }

    override fun onBindViewHolder(holder: GenreSelectViewHolder, position: Int) {
        holder.bindItem(genreNameList[position])
    }

    interface GenreChosenListener {
        /**
         * Receives the current list of selected genre names after each tap; the list can be empty.
         */
        fun selectedGenress(genreNames: ArrayList<String>)
    }


}
