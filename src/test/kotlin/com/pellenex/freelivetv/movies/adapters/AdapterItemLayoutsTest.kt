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
import com.pellenex.freelivetv.movies.adapters.Music.TrackListAdapter
import com.pellenex.freelivetv.movies.interfaces.CellClickListener
import com.pellenex.freelivetv.movies.interfaces.ISearch
import com.pellenex.freelivetv.movies.models.music.ArtistInfo
import com.pellenex.freelivetv.movies.models.music.CategoryIcons
import com.pellenex.freelivetv.movies.models.music.Tracks
import com.pellenex.freelivetv.movies.models.userspecific.Similar
import com.pellenex.freelivetv.movies.models.userspecific.UserSpecificSeriesItem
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
        val layouts = listOf(
            R.layout.ad_unified_music_rectangle, R.layout.ad_unified_rectangle, R.layout.bottom_bar_item,
            R.layout.carousel_game_layout, R.layout.carousel_layout, R.layout.collapse_button,
            R.layout.cricket_feed_card_layout, R.layout.custom_music_categories, R.layout.custom_music_recycle,
            R.layout.custom_top_category, R.layout.inapp_rate_dialog, R.layout.index_item, R.layout.item_card,
            R.layout.item_elastic_search_gaming, R.layout.item_elastic_search_movies,
            R.layout.item_elastic_search_music, R.layout.item_elastic_search_post, R.layout.item_empty_view,
            R.layout.item_episode, R.layout.item_game_banners, R.layout.item_game_parent_recycler,
            R.layout.item_game_platforms, R.layout.item_game_view_all, R.layout.item_genre_select,
            R.layout.item_home_banners, R.layout.item_language_list, R.layout.item_latest_news,
            R.layout.item_latest_news_posts, R.layout.item_latest_stream_platforms, R.layout.item_live_news,
            R.layout.item_live_news_vertical, R.layout.item_login_tab, R.layout.item_moives_parent_recycler,
            R.layout.item_movie_genre, R.layout.item_movies_by_genre, R.layout.item_news_channel,
            R.layout.item_news_posts, R.layout.item_ott_banners, R.layout.item_ott_detail_cast,
            R.layout.item_ott_detail_offer, R.layout.item_ott_parent_recycler, R.layout.item_ott_platforms,
            R.layout.item_ott_select, R.layout.item_popular_movies, R.layout.item_popular_movies_no_source_icon,
            R.layout.item_posts, R.layout.item_recent_search, R.layout.item_search_bar, R.layout.item_search_movies,
            R.layout.item_user_ott_platforms_big, R.layout.item_user_specific_movies, R.layout.item_vertical_posts,
            R.layout.item_view_all_latest_news_search, R.layout.item_view_all_movie_search,
            R.layout.item_view_all_music_search, R.layout.main_playlist_items, R.layout.ott_carousel_layout,
            R.layout.playlist_activity_items, R.layout.track_list_item, R.layout.tv_lens_insta_card
        )
        for (layout in layouts) inflate(layout)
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

    @Test
    fun aRecycledRowShowsOnlyItsNewItem() {
        // A series with three platforms and three related posters, then one with none, in the same row.
        val full = UserSpecificSeriesItem(iconUrls = listOf("i1", "i2", "i3"), similar = List(3) { Similar(poster = "p$it") }, title = "Full")
        val series = UserSpecificSeriesAdapter(activity, arrayListOf(full, UserSpecificSeriesItem(title = "Bare")))
        val row = series.onCreateViewHolder(parent, 0)
        series.onBindViewHolder(row, 0)
        series.onBindViewHolder(row, 1)
        for (id in listOf(R.id.sourceIv, R.id.sourceIv2, R.id.sourceIv3, R.id.relatedIv1, R.id.relatedIv2, R.id.relatedIv3))
            assertEquals(View.GONE, row.itemView.findViewById<View>(id).visibility)
        // A track without artist or album image, bound where another track was: a tap opens it.
        val opened = ArrayList<Int>()
        val one = Tracks(track_name = "One", artist_info = listOf(ArtistInfo(artist_name = "Ann")), album_images = listOf(CategoryIcons(url = "u1")))
        val tracks = TrackListAdapter(activity, listOf(one, Tracks(track_name = "Two")),
            object : CellClickListener { override fun onCellClickListener(position: Int) { opened.add(position) } })
        val trackRow = tracks.onCreateViewHolder(parent, 15)
        tracks.onBindViewHolder(trackRow, 0)
        tracks.onBindViewHolder(trackRow, 1)
        trackRow.itemView.performClick()
        assertEquals("Two", trackRow.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf(1), opened)
    }
}
