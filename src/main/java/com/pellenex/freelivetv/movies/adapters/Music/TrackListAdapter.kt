/*
 * Shows a list of music tracks in a RecyclerView, with native ads mixed into the same list, and
 * lets the user share a track through a short dynamic link. getItemViewType picks the row kind
 * from each entry's nativeAd field. onCreateViewHolder then inflates either the ad layout or the
 * track layout. onBindViewHolder fills the row through populateNativeAdView or
 * MyViewHolder.bindItem. The share button calls shareMovie, which asks Firebase for a short link
 * before it opens a share chooser from the Activity.
 */
package com.pellenex.freelivetv.movies.adapters.Music

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.interfaces.CellClickListener
import com.pellenex.freelivetv.movies.models.music.Tracks

/**
 * Ads and tracks share one list, so each adapter position indexes straight into tracks for either
 * kind of row.
 */
class TrackListAdapter(var context: Activity, var tracks: List<Tracks>, private val cellClickListener: CellClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var TAG = "TrackListAdapter"

    /**
     * Only view type 1 gets the ad layout. Any other value, in practice 15 from getItemViewType,
     * gets a track row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val adLoader: View
        return when (viewType) {
            1 -> {
                adLoader = LayoutInflater.from(parent.context).inflate(R.layout.ad_unified_rectangle, parent, false)
                UnifiedNativeAdViewHolder(adLoader)
            }
            else -> {
                adLoader = LayoutInflater.from(parent.context)
                    .inflate(R.layout.track_list_item, parent, false)
                MyViewHolder(adLoader)
            }
        }
    }

    /**
     * The count includes ad entries, because ads are stored as items of tracks.
     */
    override fun getItemCount(): Int {
        return tracks.size
    }

    /**
     * Any failure here, such as a failed cast, is caught and printed. The row is then left with
     * whatever it showed before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {

            when (getItemViewType(position)) {
                1 -> {
                    // An entry at type 1 has a non-null nativeAd, so this cast holds unless the
                    // list changes between the type check and the bind.
                    populateNativeAdView(tracks[position].nativeAd as NativeAd,
                        (viewHolder as UnifiedNativeAdViewHolder).adView)
                }
                else -> {
                    val vh1 = viewHolder as MyViewHolder
                    vh1.bindItem(tracks[position], position)

                    // The position is captured when the row is bound. If the list shifts later
                    // without a rebind, the click reports the old index.
                    viewHolder.itemView.setOnClickListener {
                        cellClickListener.onCellClickListener(
                            position
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * The asset views are registered once, when the holder is created. populateNativeAdView then
     * only fills in their contents.
     */
    class UnifiedNativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val adView: NativeAdView = view.findViewById<View>(com.calvetec.newsfeedsdk.R.id.ad_view) as NativeAdView

        init {

            // Register the view used for each individual asset.
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_call_to_action)
            adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)
            adView.advertiserView = adView.findViewById(livetv.movies.freemovies.watchtv.tvshows.R.id.ad_advertiser)
        }
    }

    /**
     * All assets are set first and setNativeAd is called last, so the ad object is registered
     * against views that are already filled.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        try {
            // Set the ad assets.
            adView.findViewById<TextView>(R.id.ad_headline).setText(nativeAd.headline)
            (adView.bodyView as TextView).setText(nativeAd.body)
            (adView.callToActionView as Button).setText(nativeAd.callToAction)
            // A missing icon makes the view INVISIBLE rather than GONE, so the layout keeps its
            // space.
            val icon = nativeAd.icon
            if (icon == null) {
                (adView.iconView)?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                (adView.iconView)?.visibility = View.VISIBLE
            }
            // A null advertiser is handled the same way as the icon: the view is hidden but keeps
            // its space.
            if (nativeAd.advertiser == null) {
                (adView.advertiserView)?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).setText(nativeAd.advertiser)
                (adView.advertiserView)?.visibility = View.VISIBLE
            }

            // Call the NativeAdView's setNativeAd method to register the
            // NativeAdObject.
            adView.setNativeAd(nativeAd)

        } catch (exception: Exception) {
            exception.printStackTrace()

        }
    }

    /**
     * Builds a link from the track's track_id and shortens it asynchronously. Only the success
     * listener shares anything. On failure the message is logged and no chooser appears.
     */
    private fun shareMovie(track: Tracks)  {
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse("https://www.movies-site.example/movie/" + track.track_id))
            .setDomainUriPrefix("https://movies-links.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(
                    "livetv.movies.freemovies.watchtv.tvshows"
                ).build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(true)
                    .build()
            )
            .buildShortDynamicLink()
            .addOnSuccessListener { shortDynamicLink ->
                val shortLink = shortDynamicLink.shortLink
                Log.e(TAG, "getLink:$shortLink")
                // A plain-text ACTION_SEND intent, so any app that accepts text can receive the
                // share.
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                // The share text is the first string resource, then the track name, then the
                // second string resource, then the short link, each separated by a space.
                val shareMusicText1: String = context.getString(R.string.share_music_1)
                val shareMusicText2: String = context.getString(R.string.share_music_2)
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$shareMusicText1 ${track.track_name} $shareMusicText2 $shortLink"
                )
                // The chooser is started from the adapter's Activity, which is why context is an
                // Activity and not a plain Context.
                context.startActivity(Intent.createChooser(sendIntent, "Share with"))
            }
            .addOnFailureListener { e ->
                Log.e(
                    TAG,
                    "getLink:" + e.message
                )
            }
    }

    /**
     * For example, an entry with a non-null nativeAd returns 1, while a normal track returns 15.
     */
    override fun getItemViewType(position: Int): Int {
        return if (tracks[position].nativeAd != null){
            1
        }
        else
            15
    }

    /**
     * This is an inner class so it can use the adapter's context for Glide and call shareMovie.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(track: Tracks, position: Int) {
            itemView.findViewById<TextView>(R.id.title).text = track.track_name
            // An empty artist_info or album_images list leaves the artist name or the image empty.
            itemView.findViewById<TextView>(R.id.artistName).text =
                track.artist_info.firstOrNull()?.artist_name
            // Glide is tied to the adapter's Activity, so image loads follow that Activity's
            // lifecycle.
            Glide.with(context).load(track.album_images.firstOrNull()?.url).into(itemView.findViewById<ImageView>(R.id.image))
            val shareBtn = itemView.findViewById<ImageView>(R.id.share)

            // The listener is set again on every bind. A recycled row replaces its old listener,
            // so it shares the track it currently shows.
            fun setClickListeners() {
                shareBtn.setOnClickListener {
                    shareMovie(track)
                }
            }

            setClickListeners()
        }
    }
}
