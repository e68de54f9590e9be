/*
 * Shows streaming platforms as rows that can be toggled, each with a name, an icon and a checkbox
 * image, and reports the chosen provider ids to a listener after every tap. Binding draws the
 * checkbox from each item's isSelected flag and adds ids that are already selected to the shared
 * providers list. A tap flips the flag, swaps the checkbox drawable, adds or removes the id, then
 * passes that same list to the listener. requestOptions is created in onCreateViewHolder, so that
 * must run before any bind or click uses it. Every Glide call here falls back to the application
 * context when the activity is finishing, and it swallows any exception.
 */
package com.pellenex.freelivetv.movies.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.recommendation.PlatformListItem

import java.util.ArrayList

class OttSelectAdapter(
    var context: FragmentActivity?,
    var platformList: ArrayList<PlatformListItem>,
    var platFormChosenListener: PlatFormChosenListener
) : RecyclerView.Adapter<OttSelectAdapter.OttSelectViewHolder>() {

    val TAG = "OttSelectAdapter"

    /**
     * Holds the constructor's listener, set once in init; taps report through this copy, so
     * assigning a new platFormChosenListener later does not change who is notified.
     */
    private val providersChosen: PlatFormChosenListener
    /**
     * Shared by all rows and passed to the listener as the live object, not a copy, so the
     * listener sees later taps too.
     */
    var providers = ArrayList<String>()
    /**
     * Assigned only in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestOptions: RequestOptions

    init {
        providersChosen = platFormChosenListener
    }

    interface PlatFormChosenListener {
        fun selectedPlatforms(providerId: ArrayList<String>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): OttSelectViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ott_select, parent, false)
        // Rebuilt for each new holder, but every build is the same, so all rows end up using the
        // latest instance without any change in behaviour.
        requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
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

            // Example: an unselected item with id "a" and providers empty; the first tap shows the
            // check icon and leaves providers as ["a"], and a second tap restores the empty icon
            // and leaves providers as [].
            itemView.setOnClickListener(View.OnClickListener {
                if (platformListItem.isSelected) {
                    platformListItem.isSelected = false

                    try {
                        // A null context makes the !! throw, and the catch below absorbs it, so
                        // the icon stays as it was while the flag and the providers list still
                        // change.
                        if (context!!.isFinishing) {
                            Glide.with(context!!.applicationContext)
                                .load(R.drawable.ic_circle_unchecked)
                                .apply(requestOptions)
                                .into(itemView.findViewById<ImageView>(R.id.checkbox))
                        } else {
                            Glide.with(context!!).load(R.drawable.ic_circle_unchecked)
                                .apply(requestOptions)
                                .into(itemView.findViewById<ImageView>(R.id.checkbox))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Removes only the first matching id and does nothing if the id is absent.
                    providers.remove(platformListItem.providerId)
                } else {
                    platformListItem.isSelected = true

                    try {
                        if (context!!.isFinishing) {
                            Glide.with(context!!.applicationContext)
                                .load(R.drawable.ic_check_circle_24)
                                .apply(requestOptions)
                                .into(itemView.findViewById<ImageView>(R.id.checkbox))
                        } else {
                            Glide.with(context!!).load(R.drawable.ic_check_circle_24)
                                .apply(requestOptions)
                                .into(itemView.findViewById<ImageView>(R.id.checkbox))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    providers.add(platformListItem.providerId)
                }

                // Runs on every tap in either direction, after the list has been updated.
                providersChosen.selectedPlatforms(providers)
            })
        }
    }

    /**
     * Sets the name, icon and checkbox from the item's data; the listener is never called here,
     * and an already-selected item only enters providers once its row has been bound.
     */
    private fun setupBackground(platformListItem: PlatformListItem, itemView: View) {

        itemView.findViewById<TextView>(R.id.ottPlatformName).text = platformListItem.name

        // A finishing activity can't host Glide requests, so the application context is used instead
        try {
            if (context!!.isFinishing) {
                Glide.with(context!!.applicationContext)
                    .load(platformListItem.iconUrl)
                    .apply(requestOptions)
                    .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
            } else {
                Glide.with(context!!)
                    .load(platformListItem.iconUrl)
                    .apply(requestOptions)
                    .into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Unselected items are only drawn here; their ids are never removed from providers on
        // bind.
        if (platformListItem.isSelected == false) {
            try {
                if (context!!.isFinishing) {
                    Glide.with(context!!.applicationContext)
                        .load(R.drawable.ic_circle_unchecked)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.checkbox))
                } else {
                    Glide.with(context!!).load(R.drawable.ic_circle_unchecked)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.checkbox))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {

            // Rows are bound again when they scroll back into view, so this check keeps the same
            // id from being added twice.
            if (!providers.contains(platformListItem.providerId)) {
                providers.add(platformListItem.providerId)
            }

            try {
                if (context!!.isFinishing) {
                    Glide.with(context!!.applicationContext)
                        .load(R.drawable.ic_check_circle_24)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.checkbox))
                } else {
                    Glide.with(context!!).load(R.drawable.ic_check_circle_24)
                        .apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.checkbox))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
