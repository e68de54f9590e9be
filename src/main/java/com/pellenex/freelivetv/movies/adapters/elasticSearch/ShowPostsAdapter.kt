/*
 * Displays search results as news post rows in a RecyclerView, each with a category label, a
 * caption and a thumbnail. Tapping anywhere on the row container logs a "Home" analytics event and
 * opens PostDetailsActivityNew with the post's details. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the item at that position to the holder's bindItem. bindItem fills the
 * views and connects the click to launchPost, which builds the analytics bundle and the intent
 * from the same item.
 */
package com.pellenex.freelivetv.movies.adapters.elasticSearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubList
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubListItem
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew

class ShowPostsAdapter
    (var context: Activity, var elasticSearch: ElasticSearchSubList) :
    RecyclerView.Adapter<ShowPostsAdapter.MoviesViewHolder>() {

    val TAG = "FabsAdapter"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val layoutId = R.layout.item_view_all_latest_news_search


        return MoviesViewHolder(
            inflater.inflate(layoutId, parent, false)
        )
    }

    // The count follows elasticSearch.size directly, so replacing the list needs a notify call
    // before the rows refresh.
    override fun getItemCount(): Int =
        elasticSearch.size


    override fun onBindViewHolder(
        holder: MoviesViewHolder,
        position: Int
    ) {

        val fabItem = elasticSearch.get(position)

        holder.bindItem(
            fabItem,

            )
    }

    // Unlike the music rows, the analytics bundle takes its selection name from the caption and
    // its platform from the item. The section is fixed as "Latest News Videos".
    private fun launchPost(postDataItem: ElasticSearchSubListItem) {



        val bundle = Bundle()
        bundle.putString("selection_name", postDataItem.caption)
        bundle.putString("click_type", "Title")
        bundle.putString("section_clicked", "Latest News Videos")
        bundle.putString("Platform", postDataItem.platform)
        AnalyticsManager.logEvent("Home", bundle, false)

        val intent = Intent(
            context,
            PostDetailsActivityNew::class.java
        )


        // keyId is sent as the post id. Caption, platform and thumbnail are passed along as well.
        intent.putExtra("post_id", postDataItem.keyId)
        intent.putExtra("post_caption", postDataItem.caption)
        intent.putExtra("post_platform", postDataItem.platform)
        intent.putExtra("post_thumbnail_url", postDataItem.thumbnail)
        // Only the first category is sent, or none when categoryJSON is empty; bindItem shows
        // the same entry.
        intent.putExtra("post_category", postDataItem.categoryJSON.firstOrNull())

        context.startActivity(intent)

    }

    inner class MoviesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem(elasticSearchItem: ElasticSearchSubListItem) {
           // With an empty categoryJSON, firstOrNull gives null and the label shows no text.
           itemView.findViewById<TextView>(R.id.postType).text = elasticSearchItem.categoryJSON.firstOrNull()
            itemView.findViewById<TextView>(R.id.postTitle).text = elasticSearchItem.caption

            val requestOptions =

                RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
            // Clipping to the outline lets the thumbnail follow the view's background shape.
            itemView.findViewById<ImageView>(R.id.postThumbnailIv).clipToOutline = true
            // Images are cached on disk both as source and resized copies, and the load is bound
            // to the Activity's lifecycle.
            Glide.with(context).load(elasticSearchItem.thumbnail)
                .apply(requestOptions)
                .into(itemView.findViewById<ImageView>(R.id.postThumbnailIv))


            // The whole postContainer is the tap target. It is re-bound on each bind so recycled
            // rows open their current item.
            itemView.findViewById<RelativeLayout>(R.id.postContainer).setOnClickListener {

                launchPost(elasticSearchItem)
            }


        }
    }

}
