/*
 * Lists episodes as rows with a thumbnail, title and description, and opens an episode's URL in a
 * Chrome custom tab when its row is tapped. onBindViewHolder hands each Episode to
 * EpisodesViewHolder.bindItem. That method loads the first thumbnail with Glide and wires the
 * click to launchInChromeTab. The Activity passed in serves both as Glide's lifecycle owner and as
 * the context that launches the tab.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.CustomTabHelper
import com.pellenex.freelivetv.movies.models.Episode
import kotlinx.android.synthetic.main.item_episode.view.*

class EpisodesAdapter(
    var context: Activity,
    var episodes: ArrayList<Episode>
): RecyclerView.Adapter<EpisodesAdapter.EpisodesViewHolder>() {

    val TAG = "EpisodesAdapter"
    private var customTabHelper: CustomTabHelper

    init {
        customTabHelper = CustomTabHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.item_episode, parent, false)
        return EpisodesViewHolder(layoutInflater)
    }

    override fun getItemCount(): Int = episodes.size

    override fun onBindViewHolder(holder: EpisodesViewHolder, position: Int) {
        val posters = episodes[position]
        holder.bindItem(posters, position)
    }

    // Builds a tab styled with colorPrimary, showing the page title, with fade animations on entry
    // and exit. Any exception from launching is printed, and nothing opens.
    fun launchInChromeTab(episode: Episode){
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setShowTitle(true)
        builder.setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
        builder.setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
        val customTabsIntent = builder.build()
        try {
            // Pinning the package sends the intent only to Chrome, not to the user's default
            // browser.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(context, Uri.parse(episode.episode_url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class EpisodesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        fun bindItem(episode: Episode, pos: Int){
            // ALL caches both the original download and the transformed result on disk.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

            // Clips the image to the view's outline, so a shaped background such as rounded
            // corners also trims the thumbnail.
            itemView.thumbnailIv.run {
                clipToOutline = true
            }
            // toString turns a null title into the text "null".
            itemView.episodeNumTv.text = episode.title.toString()
            itemView.descTv.text = episode.description

            try {
                // Glide.with(Activity) ties the load to that Activity's lifecycle and rejects a
                // destroyed one, so a finishing Activity falls back to the application context. A
                // null or empty thumbnail list throws at `[0]`; the empty catch then skips the
                // load, and a recycled row keeps its previous image.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext)
                        .load(episode.thumbnail!![0])
                        .apply(options)
                        .into(itemView.thumbnailIv)
                } else {
                    Glide.with(context)
                        .load(episode.thumbnail!![0])
                        .apply(options)
                        .into(itemView.thumbnailIv)
                }
            }catch (e: Exception){}
            itemView.setOnClickListener {
                launchInChromeTab(episode)
            }

        }
    }
}
