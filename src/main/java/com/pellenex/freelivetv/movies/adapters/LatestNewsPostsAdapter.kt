/*
 * Feeds a list of latest-news posts using the item_latest_news_posts layout, one row per entry in
 * posts. Each bind fills in the caption, a relative time from postDate and the publisher name,
 * loads the thumbnail through Glide and installs a click listener. A click logs a Home event with
 * the section Latest News Videos. It then opens PostDetailsActivityNew, passing the post's id,
 * caption, platform, thumbnail URL and first category.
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
import com.pellenex.freelivetv.movies.helpers.TimeAgo
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew

class LatestNewsPostsAdapter(var context: Activity, var posts: ArrayList<Posts>,var screenName:String) :
    RecyclerView.Adapter<LatestNewsPostsAdapter.PostsViewHolder>() {
    val TAG = "PostsAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_latest_news_posts, parent, false)
        return PostsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onBindViewHolder(holder: PostsViewHolder, position: Int) {
        val o = posts[position]
        holder.bindItem(o, position)
    }



    inner class PostsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(post: Posts, pos:Int) {
            // ALL disk caching stores both the original download and the transformed image, so
            // they can be reused when the row is bound again.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

            itemView.findViewById<TextView>(R.id.latestNewsCaption).text = post.postContent.caption
            itemView.findViewById<TextView>(R.id.latestNewsTimestamp).text = TimeAgo().covertTimeToText(post.postDate)
            itemView.findViewById<TextView>(R.id.latestNewsPublisher).text = post.publisherName

            try {
                // For a finishing activity the load is bound to the application context, which
                // keeps the request off the ending activity lifecycle. Failures from Glide are
                // swallowed, so the click listener is still installed.
                if (context.isFinishing) {
                    Glide.with(context.applicationContext).load(post.postContent.thumbnail).apply(options).into(itemView.findViewById<PorterShapeImageView>(R.id.thumbnailIv))
                } else {
                    Glide.with(context).load(post.postContent.thumbnail).apply(options).into(itemView.findViewById<PorterShapeImageView>(R.id.thumbnailIv))
                }
            } catch (e:Exception){}

            // The listener is replaced on each bind and captures this post, so a recycled row
            // opens the post it now displays.
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("selection_name", post.postContent.caption)
                bundle.putString("click_type", "Title")
                bundle.putString("section_clicked","Latest News Videos")
                bundle.putString("Platform",post.platform)
                AnalyticsManager.logEvent("Home", bundle,false)

                val intent = Intent(context,PostDetailsActivityNew::class.java)
                intent.putExtra("post_id",post.keyId)
                intent.putExtra("post_caption", post.postContent.caption)
                intent.putExtra("post_platform", post.platform)
                intent.putExtra("post_thumbnail_url",post.postContent.thumbnail)
                // firstOrNull sends null as post_category when categoryJSON is empty.
                intent.putExtra("post_category", post.categoryJSON.firstOrNull())
                context.startActivity(intent)
            }
        }
    }
}
