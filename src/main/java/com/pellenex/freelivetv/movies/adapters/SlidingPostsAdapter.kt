/*
 * Turns a list of Posts into the pages of a swiping thumbnail carousel, one inflated page per
 * position. The pager builds a page in instantiateItem and keeps the returned view as its key,
 * which isViewFromObject compares against and destroyItem removes. Each page loads the post's
 * thumbnail with Glide. A tap opens the post details screen, with the post's fields passed as
 * intent extras.
 */
package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew

class SlidingPostsAdapter(
    private val context: Activity,
    private val posts: ArrayList<Posts>
) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * An empty posts list yields a carousel with no pages.
     */
    override fun getCount(): Int {
        return posts.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated without attaching; addView below attaches it, and the view itself
        // becomes the page key.
        val itemView = inflater.inflate(R.layout.item_home_banners, container, false)
        val imageView = itemView.findViewById<View>(livetv.movies.freemovies.watchtv.tvshows.R.id.thumbnailIv) as ImageView

        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        // A failure while starting the load is swallowed, so the page is still added and tappable,
        // just without an image.
        try {
            // A finishing activity can no longer host a Glide request, so fall back to the application context
            if (context.isFinishing) {
                Glide.with(context.applicationContext)
                    .load(posts[position].postContent.thumbnail)
                    .apply(requestOptions)
                    .into(imageView)
            } else {
                Glide.with(context)
                    .load(posts[position].postContent.thumbnail)
                    .apply(requestOptions)
                    .into(imageView)
            }
        } catch (ignored: Exception) {
            //ignore glide error
        }
        // The listener keeps the position from when the page was built and reads that post only
        // when tapped.
        itemView.setOnClickListener {
            val intent = Intent(context, PostDetailsActivityNew::class.java)
            intent.putExtra("post_id", posts[position].keyId)
            intent.putExtra("post_caption", posts[position].postContent.caption)
            intent.putExtra("post_platform", posts[position].platform)
            intent.putExtra("post_thumbnail_url", posts[position].postContent.thumbnail)
            // The first category is passed, or none when categoryJSON is empty.
            intent.putExtra("post_category", posts[position].categoryJSON.firstOrNull())
            context.startActivity(intent)
        }
        container.addView(itemView, 0)
        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Nothing is saved across pager recreation, so pages are rebuilt from the list.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }
}
