package com.pellenex.freelivetv.movies.adapters

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.interfaces.ISearch
import com.pellenex.freelivetv.movies.room.search.Search
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list adapters' item layouts inflate, and the adapters that compile on their own show and open their items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdapterItemLayoutsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).create().get()
        .apply { setTheme(R.style.AppTheme) }
    private val parent = FrameLayout(activity)

    private fun inflate(layout: Int): View = LayoutInflater.from(activity).inflate(layout, parent, false)

    @Test
    fun everyItemLayoutInflates() {
        val layouts = R.layout::class.java.fields.filter { f ->
            listOf("item_", "ad_unified_", "carousel_", "ott_carousel", "inapp_rate", "cricket_feed_card", "tv_lens_insta",
                "custom_music_", "custom_top_category", "main_playlist", "track_list", "playlist_activity", "bottom_bar_item",
                "collapse_button", "index_item").any { f.name.startsWith(it) }
        }
        assertTrue(layouts.size >= 58)
        for (f in layouts) inflate(f.getInt(null))
        val ad = inflate(R.layout.ad_unified_rectangle)
        val adView = ad.findViewById<NativeAdView>(R.id.ad_view)
        assertTrue(adView.findViewById<View>(R.id.ad_call_to_action) is Button)
        assertTrue(adView.findViewById<View>(R.id.ad_native_bg) is ConstraintLayout)
        val row = inflate(R.layout.item_moives_parent_recycler)
        assertTrue(row.findViewById<View>(R.id.ottChildRecycler) is RecyclerView)
        assertTrue(inflate(R.layout.item_user_specific_movies).findViewById<View>(R.id.relatedIv3) is ImageView)
    }

    @Test
    fun recentSearchShowsItsTextAndSearchesItAgainOnTap() {
        val searched = ArrayList<String>()
        val adapter = RecentSearchesAdapter(activity, arrayListOf(Search(1, "news"), Search(2, "cricket")),
            object : ISearch { override fun search(query: String) { searched.add(query) } })
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("cricket", holder.itemView.findViewById<TextView>(R.id.searchTv).text.toString())
        holder.itemView.performClick()
        assertEquals(listOf("cricket"), searched)
    }

    @Test
    fun indexTapShowsTheLetterLabelAndReportsIt() {
        var picked: View? = null
        val adapter = IndexAdapter(arrayListOf("A", "B"), object : IndexAdapter.SelectListner {
            override fun selectedIndex(view: View) { picked = view }
        })
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertEquals(View.VISIBLE, holder.labelContainer.visibility)
        assertEquals("B", (picked as TextView).text.toString())
    }
}
