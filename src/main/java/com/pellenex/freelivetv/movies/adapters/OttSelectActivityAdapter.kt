/*
 * Shows a list of platforms that the user can tick or untick, and reports the chosen provider ids
 * after every tap. On bind, setupBackground fills each row's name, icon and check mark. A tap
 * flips the item's isSelected, redraws the check mark and updates the providers list, which is
 * then passed to PlatFormChosenListener. providers starts from the items already selected when the
 * adapter is built.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.recommendation.PlatformListItem

class OttSelectActivityAdapter(
    var context: Activity,
    var platformList: ArrayList<PlatformListItem>,
    private val providersChosen: PlatFormChosenListener
) : RecyclerView.Adapter<OttSelectActivityAdapter.OttSelectViewHolder>() {

    val TAG = "OttSelectAdapter"
    /**
     * Assigned in onCreateViewHolder and used by setupBackground and the click handler, which run
     * only after a holder exists.
     */
    lateinit var requestOptions: RequestOptions
    /**
     * Computed once at construction. For example, items A (selected), B and C give [A's id]. Later
     * changes to platformList, or to isSelected made outside this adapter's clicks, are not
     * reflected here.
     */
    var providers: ArrayList<String> =
        platformList.filter { it.isSelected }.mapTo(ArrayList()) { it.providerId }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OttSelectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ott_select, parent, false)
        // Rebuilt with the same settings each time a holder is created. The ALL disk cache
        // strategy lets Glide reuse fetched icons across binds.
        requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        return OttSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return platformList.size
    }

    override fun onBindViewHolder(holder: OttSelectViewHolder, position: Int) {
        holder.bindItem(platformList[position])
    }

    inner class OttSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bindItem(platformListItem: PlatformListItem) {


            setupBackground(platformListItem, itemView)





            // The listener captures this bind's item and replaces any listener set by an earlier
            // bind, so a recycled row toggles the item it now shows. Starting from [A], tapping B
            // gives [A, B], and then tapping A gives [B].
            itemView.setOnClickListener {
                if (platformListItem.isSelected) {
                    platformListItem.isSelected = false
                    try {
                        Glide.with(context)
                            .load(R.drawable.ic_circle_unchecked)
                            .apply(requestOptions)
                            .into(itemView.findViewById(R.id.checkbox))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // providers starts with the ids already selected in the list and follows
                    // every toggle made here, so deselecting removes the id.
                    providers.remove(platformListItem.providerId)

                } else {
                    platformListItem.isSelected = true
                    try {
                        Glide.with(context)
                            .load(R.drawable.ic_check_circle_24)
                            .apply(requestOptions)
                            .into(itemView.findViewById(R.id.checkbox))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    providers.add(platformListItem.providerId)
                }
                // The same ArrayList instance is passed each time, so a listener that keeps it
                // will also see later toggles.
                providersChosen.selectedPlatforms(providers)

            }

        }


    }

    /**
     * Runs on every bind, so a recycled row shows this item's name, icon and current check state.
     * Glide failures are printed and the rest of the row still binds.
     */
    private fun setupBackground(platformListItem: PlatformListItem, itemView: View) {
        itemView.findViewById<TextView>(R.id.ottPlatformName).text = platformListItem.name
        try {
            Glide.with(context)
                .load(platformListItem.iconUrl)
                .apply(requestOptions)
                .into(itemView.findViewById(R.id.thumbnailIv))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!platformListItem.isSelected) {
            try {
                Glide.with(context)
                    .load(R.drawable.ic_circle_unchecked)
                    .apply(requestOptions)
                    .into(itemView.findViewById(R.id.checkbox))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                Glide.with(context)
                    .load(R.drawable.ic_check_circle_24)
                    .apply(requestOptions)
                    .into(itemView.findViewById(R.id.checkbox))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Called after every tap with all ids selected so far, not only the one just toggled.
     */
    interface PlatFormChosenListener {
        fun selectedPlatforms(providerId: ArrayList<String>)

    }
}
