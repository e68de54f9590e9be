/*
 * Fills a RecyclerView with one item_vertical_posts row per Posts entry in the posts list.
 * onBindViewHolder passes the post to PostsViewHolder.bindItem. bindItem sets the caption, shows
 * or hides the publisher label, and loads the thumbnail with Glide through the activity or, while
 * it is finishing, its application context. A tap logs an analytics event named by screenName and
 * opens PostDetailsActivityNew with the post's id, caption, platform, thumbnail and first
 * category.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew

import java.util.ArrayList

/**
 * screenName is nullable and mutable because it names the analytics event and a click fills it in
 * when it is null or empty.
 */
class VerticalPostsAdapter(
    var context: Activity,
    var posts: ArrayList<Posts>,
    var screenName: String?
) :
    RecyclerView.Adapter<VerticalPostsAdapter.PostsViewHolder>() {

    val TAG = "PostsAdapter"

    inner class PostsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Called from onBindViewHolder for each position. The image load is wrapped so that an
         * exception there still lets the click listener be attached.
         */
        fun bindItem(post: Posts, pos: Int) {
            val requestOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

            itemView.findViewById<TextView>(R.id.episodeNumTv).text = post.postContent.caption
            // The publisher label is made visible only for a non-empty name. An empty name hides
            // the label.
            if(post.publisherName.length > 0) {
                itemView.findViewById<TextView>(R.id.recentNewsPublisher).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.recentNewsPublisher).text = post.publisherName
            } else {
                itemView.findViewById<TextView>(R.id.recentNewsPublisher).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.recentNewsPublisher).text = ""
            }

            try {
                // A finishing activity loads through the application context instead
                if(context.isFinishing){
                    Glide.with(context.applicationContext).load(post.postContent.thumbnail)
                        .apply(requestOptions).into(itemView.findViewById<PorterShapeImageView>(R.id.thumbnailIv))
                } else {
                    Glide.with(context).load(post.postContent.thumbnail)
                        .apply(requestOptions).into(itemView.findViewById<PorterShapeImageView>(R.id.thumbnailIv))
                }
            }catch (e: Exception) {

            }
            itemView.setOnClickListener {
                // screenName is the adapter's field, so once filled with Post it keeps that value
                // for every later click in this adapter.
                if(screenName.isNullOrEmpty()) {
                    screenName = "Post"
                }
                val bundle = Bundle().apply {
                    putString("selection_name", post.postContent.caption)
                    putString("click_type", "Title")
                    putString("section_clicked", "NA")
                    putString("Platform",post.platform)
                }
                // The non-null assertion holds because the check above has just ensured a value.
                AnalyticsManager.logEvent(screenName!!, bundle, false)
                val intent = Intent(context, PostDetailsActivityNew::class.java)
                intent.putExtra("post_id", post.keyId)
                intent.putExtra("post_caption", post.postContent.caption)
                intent.putExtra("post_platform",post.platform)
                intent.putExtra("post_thumbnail_url",post.postContent.thumbnail)
                // Only the first category is passed; an empty categoryJSON puts a null extra.
                intent.putExtra("post_category", post.categoryJSON.firstOrNull())
                context.startActivity(intent)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostsViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_vertical_posts,
            parent, false
        )
        return PostsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onBindViewHolder(holder: PostsViewHolder, position: Int) {
        holder.bindItem(posts[position], position)
    }

}
