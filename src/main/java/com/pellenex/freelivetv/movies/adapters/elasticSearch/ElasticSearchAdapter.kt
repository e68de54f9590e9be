/*
 * Shows search results as a vertical list of sections, with one row for each sub-list in
 * elasticSearchResults. The mode of the first item in a sub-list picks the row's layout: "ott" or
 * "free" gives movies, "music", "post" and "gaming" give their own rows, and any other mode gives
 * an empty view. Each holder first hides its optional slots, then fills as many slots as the
 * sub-list has items, up to three movies, four games, two music entries or two posts. Thumbnails
 * load through Glide with full disk caching. Tapping a slot starts a detail activity through an
 * Intent with extras, and posts and music log an analytics event first. The "view all" links cast
 * context to ElasticSearchActivity, so the adapter must be given that activity.
 */
package com.pellenex.freelivetv.movies.adapters.elasticSearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearch
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubList
import com.pellenex.freelivetv.movies.models.elasticSearch.ElasticSearchSubListItem
import com.pellenex.freelivetv.movies.ui.OttMovieDetailsActivity
import com.pellenex.freelivetv.movies.ui.OttSeriesDetailsActivity
import com.pellenex.freelivetv.movies.ui.Tracks.TracksActivity
import com.pellenex.freelivetv.movies.ui.gameStream.TwitchGameActivity
import com.pellenex.freelivetv.movies.ui.gameStream.YtGameActivity2
import com.pellenex.freelivetv.movies.ui.moviedetails.MovieDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.postdetails.PostDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.search.ElasticSearchActivity
import com.pellenex.freelivetv.movies.ui.tvdetails.TvDetailsActivityNew
import com.pellenex.freelivetv.movies.ui.ytmovies.YtMovieActivityNew

/**
 * context serves three purposes: Glide requests, string lookups and startActivity. It must also be
 * an ElasticSearchActivity, or the casts in the view-all listeners throw when a user taps them.
 * Each element of elasticSearchResults is read by index and cast to ElasticSearchSubList.
 */
class ElasticSearchAdapter(var context: Activity, var elasticSearchResults: ElasticSearch, var queryString: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returned by getItemViewType for any mode it does not recognise. It is readable from outside
     * but can only be set inside the class.
     */
    var EMPTY_VIEW_TYPE: Int = 0
        private set
    val TAG: String = "ESAdapter"
    val UNIFIED_NATIVE_AD_VIEW_TYPE = 1
    /**
     * onCreateViewHolder and getItemViewType both match on these section ids, so each one must
     * differ from the others and from EMPTY_VIEW_TYPE (0).
     */
    val MOVIES = 2
    val MUSIC = 3
    val GAMES = 4
    val POSTS = 5

    /**
     * Inflates the layout for the type that getItemViewType chose. The else branch handles
     * EMPTY_VIEW_TYPE and any other value, so every type still gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        when (viewType) {
            MOVIES -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_elastic_search_movies, parent, false)
                return MoviesViewHolder(view)
            }
            MUSIC -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_elastic_search_music, parent, false)
                return MusicViewHolder(view)
            }
            POSTS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_elastic_search_post, parent, false)
                return PostsViewHolder(view)
            }
            GAMES -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_elastic_search_gaming, parent, false)
                return GamesViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_view, parent, false)
                return EmptyViewHolder(view)
            }
        }

    }
    /**
     * Only the first item's mode is checked, so the whole row follows it even if later items have
     * other modes. For example, a sub-list whose first item has mode "free" becomes a MOVIES row.
     * Each sub-list must hold at least one item, because index 0 is read without a check.
     */
    override fun getItemViewType(position: Int): Int {
        val dataItem = elasticSearchResults[position] as ElasticSearchSubList
        return when {
            dataItem[0].mode == "ott" || dataItem[0].mode == "free" -> MOVIES
            dataItem[0].mode == "music" -> MUSIC
            dataItem[0].mode == "post" -> POSTS
            dataItem[0].mode == "gaming" -> GAMES
            else -> {
                EMPTY_VIEW_TYPE
            }
        }

    }

    /**
     * One row per sub-list. An empty result set gives an empty list.
     */
    override fun getItemCount(): Int {
        return elasticSearchResults.size
    }


    /**
     * The view type is computed again for each branch from the same data, so each holder cast
     * matches the holder that onCreateViewHolder built for that type. The casts hold only as long
     * as elasticSearchResults has not changed between create and bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == GAMES) {
            val gamesViewHolder = holder as GamesViewHolder
            val gameData = elasticSearchResults[position] as ElasticSearchSubList
            gamesViewHolder.bindGameData(gameData)
        } else if (getItemViewType(position) == MOVIES) {
            val playlistViewHolder = holder as MoviesViewHolder
            val moviesData = elasticSearchResults[position] as ElasticSearchSubList
            playlistViewHolder.bindMoviesData(moviesData)
        } else if (getItemViewType(position) == POSTS) {
            val postsViewHolder = holder as PostsViewHolder
            val postsData = elasticSearchResults[position] as ElasticSearchSubList
            postsViewHolder.bindPostsData(postsData)
        } else if (getItemViewType(position) == MUSIC) {
            val musicViewHolder = holder as MusicViewHolder
            val musicData = elasticSearchResults[position] as ElasticSearchSubList
            musicViewHolder.bindMusicData(musicData)
        } else {
            // Empty rows have nothing to bind. The cast only confirms the holder type.
            val unifiedNativeAdViewHolder = holder as EmptyViewHolder
        }

    }

    /**
     * Shows up to three movie or show slots. Slot one (movieContainer) is always filled. Slots two
     * and three are set to GONE before any filling, because a recycled holder may still have them
     * visible from a longer list. For example, binding a 2-item list into a holder that last
     * showed 3 items leaves movieContainer2 hidden.
     */
    inner class MoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindMoviesData(moviesData: ElasticSearchSubList) {
            // The listener is set again on every bind. It replaces the old one instead of adding
            // another.
            itemView.findViewById<TextView>(R.id.viewAllMovies).setOnClickListener { (context as ElasticSearchActivity).showMovies() }
            // A new options object is built on each bind. DiskCacheStrategy.ALL makes Glide keep
            // both the source image and the resized one on disk.
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<RelativeLayout>(R.id.movieContainer1).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.movieContainer2).visibility = View.GONE
            // With 3 or more items, the first three are shown and the rest are ignored. With 2
            // items, two are shown. Any other size goes to the single-slot branch, which reads
            // index 0, so an empty list would throw there.
            if (moviesData.size >= 3) {
                setupMovie1(itemView, moviesData, options)
                setupMovie2(itemView, moviesData, options)
                setupMovie3(itemView, moviesData, options)
            } else if (moviesData.size == 2) {
                setupMovie1(itemView, moviesData, options)
                setupMovie2(itemView, moviesData, options)
            } else {
                setupMovie1(itemView, moviesData, options)
            }
        }
    }

    /**
     * Shows up to four game slots, using the same hide-then-fill pattern as movies. Slots two to
     * four start as GONE, and each setupGameN call shows its own slot again. Slot one is never
     * hidden.
     */
    inner class GamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindGameData(gameData: ElasticSearchSubList) {
            itemView.findViewById<TextView>(R.id.viewAllGames).setOnClickListener { (context as ElasticSearchActivity).showGames() }
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<RelativeLayout>(R.id.gamingContainer2).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.gamingContainer3).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.gamingContainer4).visibility = View.GONE
            // With 4 or more items, four are shown. With 3 or 2, that many are shown. Otherwise
            // only the first is shown, and it must exist.
            if (gameData.size >= 4) {
                setupGame1(itemView, gameData, options)
                setupGame2(itemView, gameData, options)
                setupGame3(itemView, gameData, options)
                setupGame4(itemView, gameData, options)
            } else if (gameData.size == 3) {
                setupGame1(itemView, gameData, options)
                setupGame2(itemView, gameData, options)
                setupGame3(itemView, gameData, options)
            } else if (gameData.size == 2) {
                setupGame1(itemView, gameData, options)
                setupGame2(itemView, gameData, options)
            } else {
                setupGame1(itemView, gameData, options)
            }
        }
    }

    /**
     * Game slots use caption as their label, not title. Slot one's container never has its
     * visibility changed.
     */
    private fun setupGame1(itemView: View, gameData: ElasticSearchSubList, requestOptions: RequestOptions) {
        itemView.findViewById<TextView>(R.id.gamingTitle).text = gameData[0].caption
        // Glide.with(context) ties the request to the activity's lifecycle, so loads stop when the
        // activity is destroyed.
        Glide.with(context).load(gameData[0].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.gamingThumbnailIv))
        itemView.findViewById<RelativeLayout>(R.id.gamingContainer).setOnClickListener { launchGame(gameData[0] as ElasticSearchSubListItem) }
    }

    /**
     * Sends only platform "youtube" to YtGameActivity2. Every other value, including a missing
     * platform, goes to TwitchGameActivity. Both intents carry the same three extras: stream id,
     * thumbnail as poster, and platform.
     */
    private fun launchGame(gameData: ElasticSearchSubListItem) {
        if (gameData.platform == "youtube") {
            val intent = Intent(context, YtGameActivity2::class.java)
            intent.putExtra("game_stream_id", gameData.streamId)
            intent.putExtra("game_poster", gameData.thumbnail)
            intent.putExtra("game_platform", gameData.platform)
            context.startActivity(intent)
        } else {
            val gameIntent = Intent(context, TwitchGameActivity::class.java)
            gameIntent.putExtra("game_stream_id", gameData.streamId)
            gameIntent.putExtra("game_poster", gameData.thumbnail)
            gameIntent.putExtra("game_platform", gameData.platform)
            context.startActivity(gameIntent)

        }
    }

    /**
     * Shows slot two again after bindGameData hid it, then fills it from index 1. It is called
     * only when the list has at least 2 items.
     */
    private fun setupGame2(itemView: View, gameData: ElasticSearchSubList, requestOptions: RequestOptions) {
        itemView.findViewById<RelativeLayout>(R.id.gamingContainer2).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.gamingTitle2).text = gameData[1].caption
        Glide.with(context).load(gameData[1].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.gamingThumbnailIv2))
        itemView.findViewById<RelativeLayout>(R.id.gamingContainer2).setOnClickListener { launchGame(gameData[1] as ElasticSearchSubListItem) }
    }

    /**
     * Fills slot three from index 2 and is reached only when there are 3 or more items.
     */
    private fun setupGame3(itemView: View, gameData: ElasticSearchSubList, requestOptions: RequestOptions) {
        itemView.findViewById<RelativeLayout>(R.id.gamingContainer3).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.gamingTitle3).text = gameData[2].caption
        Glide.with(context).load(gameData[2].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.gamingThumbnailIv3))
        itemView.findViewById<RelativeLayout>(R.id.gamingContainer3).setOnClickListener { launchGame(gameData[2] as ElasticSearchSubListItem) }
    }

    /**
     * Fills slot four from index 3 and is reached only when there are 4 or more items.
     */
    private fun setupGame4(itemView: View, gameData: ElasticSearchSubList, requestOptions: RequestOptions) {
        itemView.findViewById<RelativeLayout>(R.id.gamingContainer4).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.gamingTitle4).text = gameData[3].caption
        Glide.with(context).load(gameData[3].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.gamingThumbnailIv4))
        itemView.findViewById<RelativeLayout>(R.id.gamingContainer4).setOnClickListener { launchGame(gameData[3] as ElasticSearchSubListItem) }
    }


    /**
     * Shows one or two playlist slots. The second slot is hidden first and shown again only when
     * the list has 2 or more items. Any items past the second are not shown.
     */
    inner class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindMusicData(musicData: ElasticSearchSubList) {
            itemView.findViewById<TextView>(R.id.viewAllMusic).setOnClickListener { (context as ElasticSearchActivity).showMusic() }
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<RelativeLayout>(R.id.musicContainer2).visibility = View.GONE
            if (musicData.size >= 2) {
                setupMusic1(itemView, musicData, options)
                setupMusic2(itemView, musicData, options)
            } else {
                setupMusic1(itemView, musicData, options)
            }
        }
    }

    /**
     * Music slots show title, where games and posts show caption. A tap opens the playlist through
     * launchMusic.
     */
    private fun setupMusic1(itemView: View, musicData: ElasticSearchSubList, requestOptions: RequestOptions) {
        itemView.findViewById<TextView>(R.id.musicTitle).text = musicData[0].title
        Glide.with(context).load(musicData[0].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.musicThumbnailIv))
        itemView.findViewById<RelativeLayout>(R.id.musicContainer).setOnClickListener { launchMusic(musicData[0] as ElasticSearchSubListItem) }
    }

    /**
     * The visibility change must come after bindMusicData's reset, which the call order
     * guarantees.
     */
    private fun setupMusic2(itemView: View, musicData: ElasticSearchSubList, requestOptions: RequestOptions) {
        itemView.findViewById<TextView>(R.id.musicTitle2).text = musicData[1].title
        itemView.findViewById<RelativeLayout>(R.id.musicContainer2).visibility = View.VISIBLE
        Glide.with(context).load(musicData[1].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.musicThumbnailIv2))
        itemView.findViewById<RelativeLayout>(R.id.musicContainer2).setOnClickListener { launchMusic(musicData[1] as ElasticSearchSubListItem) }
    }


    /**
     * Shows one or two post slots, using the same reset-then-show pattern for postContainer2 as
     * music.
     */
    inner class PostsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindPostsData(postsData: ElasticSearchSubList) {
            itemView.findViewById<TextView>(R.id.viewAllPosts).setOnClickListener { (context as ElasticSearchActivity).showPosts() }
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            itemView.findViewById<RelativeLayout>(R.id.postContainer2).visibility = View.GONE
            if (postsData.size >= 2) {
                setupPost1(itemView, postsData, options)
                setupPost2(itemView, postsData, options)
            } else {
                setupPost1(itemView, postsData, options)
            }
        }
    }

    /**
     * Fills the first post slot with its category label, caption and thumbnail. A tap opens it
     * through launchPost.
     */
    private fun setupPost1(itemView: View, postsData: ElasticSearchSubList, requestOptions: RequestOptions) {
        // The type label is the first entry of categoryJSON, blank when it is empty.
        itemView.findViewById<TextView>(R.id.postType).text = (postsData[0] as ElasticSearchSubListItem).categoryJSON.firstOrNull()
        itemView.findViewById<TextView>(R.id.postTitle).text = postsData[0].caption
        Glide.with(context).load(postsData[0].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.postThumbnailIv))
        itemView.findViewById<RelativeLayout>(R.id.postContainer).setOnClickListener { launchPost(postsData[0] as ElasticSearchSubListItem) }
    }

    /**
     * Same as setupPost1, but for index 1, and it also shows postContainer2 again.
     */
    private fun setupPost2(itemView: View, postsData: ElasticSearchSubList, requestOptions: RequestOptions) {
        itemView.findViewById<TextView>(R.id.postType2).text = (postsData[1] as ElasticSearchSubListItem).categoryJSON.firstOrNull()
        itemView.findViewById<TextView>(R.id.postTitle2).text = postsData[1].caption
        itemView.findViewById<RelativeLayout>(R.id.postContainer2).visibility = View.VISIBLE
        Glide.with(context).load(postsData[1].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.postThumbnailIv2))
        itemView.findViewById<RelativeLayout>(R.id.postContainer2).setOnClickListener { launchPost(postsData[1] as ElasticSearchSubListItem) }
    }

    /**
     * Sets the type and rating labels for slot 0 before the title, thumbnail and click target.
     * Slot one's container is always visible.
     */
    private fun setupMovie1(itemView: View, moviesData: ElasticSearchSubList, requestOptions: RequestOptions) {
        assignTypeForPosition(0, moviesData[0] as ElasticSearchSubListItem, itemView)
        assignRatingForPosition(0, moviesData[0] as ElasticSearchSubListItem, itemView)
        itemView.findViewById<TextView>(R.id.moviesAndShowsTitle).text = moviesData[0].title
        Glide.with(context).load(moviesData[0].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.thumbnailIv))
        itemView.findViewById<RelativeLayout>(R.id.movieContainer).setOnClickListener { launchMovieOrSeries(moviesData[0] as ElasticSearchSubListItem) }
    }

    /**
     * Fills slot two (views with suffix 1) from index 1 and shows movieContainer1 again after the
     * reset in bindMoviesData.
     */
    private fun setupMovie2(itemView: View, moviesData: ElasticSearchSubList, requestOptions: RequestOptions) {
        assignTypeForPosition(1, moviesData[1] as ElasticSearchSubListItem, itemView)
        assignRatingForPosition(1, moviesData[1] as ElasticSearchSubListItem, itemView)
        itemView.findViewById<RelativeLayout>(R.id.movieContainer1).visibility = View.VISIBLE

        itemView.findViewById<TextView>(R.id.moviesAndShowsTitle1).text = moviesData[1].title
        Glide.with(context).load(moviesData[1].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.thumbnailIv1))
        itemView.findViewById<RelativeLayout>(R.id.movieContainer1).setOnClickListener { launchMovieOrSeries(moviesData[1] as ElasticSearchSubListItem) }
    }

    /**
     * Fills slot three (views with suffix 2) from index 2 and shows movieContainer2 again.
     */
    private fun setupMovie3(itemView: View, moviesData: ElasticSearchSubList, requestOptions: RequestOptions) {
        assignTypeForPosition(2, moviesData[2] as ElasticSearchSubListItem, itemView)
        assignRatingForPosition(2, moviesData[2] as ElasticSearchSubListItem, itemView)
        itemView.findViewById<RelativeLayout>(R.id.movieContainer2).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.moviesAndShowsTitle2).text = moviesData[2].title
        Glide.with(context).load(moviesData[2].thumbnail).apply(requestOptions).into(itemView.findViewById<ImageView>(R.id.thumbnailIv2))
        itemView.findViewById<RelativeLayout>(R.id.movieContainer2).setOnClickListener { launchMovieOrSeries(moviesData[2] as ElasticSearchSubListItem) }
    }

    /**
     * Labels an item as a movie when movieId is non-empty and as a TV show otherwise. position
     * picks which TextView to write (0, 1 or 2 for the three slots), and any other position
     * changes nothing. launchMovieOrSeries uses the same movieId test, so the label always matches
     * the screen a tap opens.
     */
    private fun assignTypeForPosition(position: Int, moviesData: ElasticSearchSubListItem, itemView: View) {
        when (position) {
            0 -> {
                if (moviesData.movieId.isNotEmpty()){
                    itemView.findViewById<TextView>(R.id.moviesAndShowsType).text = context.getString(R.string.movie)
                }else {
                    itemView.findViewById<TextView>(R.id.moviesAndShowsType).text = context.getString(R.string.tv_show)
                }
                return
            }
            1 -> {
                if (moviesData.movieId.isNotEmpty()){
                    itemView.findViewById<TextView>(R.id.moviesAndShowsType1).text = context.getString(R.string.movie)
                }else {
                    itemView.findViewById<TextView>(R.id.moviesAndShowsType1).text = context.getString(R.string.tv_show)
                }
                return
            }
            2 -> {
                if (moviesData.movieId.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.moviesAndShowsType2).text = context.getString(R.string.movie)
                }else {
                    itemView.findViewById<TextView>(R.id.moviesAndShowsType2).text = context.getString(R.string.tv_show)
                }
                return
            }
            else -> {
                return
            }

        }
    }

    /**
     * Changes the rating views only for mode "ott" items. For those it hides the mode layout,
     * shows the IMDb icon and writes the rating. For other modes, such as "free", these views are
     * not touched, so they keep their layout defaults or whatever an earlier bind of a recycled
     * holder set.
     */
    private fun assignRatingForPosition(position: Int, moviesData: ElasticSearchSubListItem, itemView: View) {

        if (moviesData.mode == "ott") {
            when (position) {
                0 -> {
                    // INVISIBLE hides the mode layout but keeps its space, so the row's layout
                    // does not shift.
                    itemView.findViewById<LinearLayout>(R.id.mode).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.imdbIcon).visibility = View.VISIBLE
                    // The rating is joined as text, so a ratingValue of "7.5" is shown as
                    // "7.5/10".
                    itemView.findViewById<TextView>(R.id.moviesAndShowsRating).text = moviesData.details.imdb.ratingValue + "/10"
                    return
                }
                1 -> {
                    itemView.findViewById<LinearLayout>(R.id.mode1).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.imdbIcon1).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.moviesAndShowsRating1).text = moviesData.details.imdb.ratingValue + "/10"
                    return
                }
                2 -> {
                    itemView.findViewById<LinearLayout>(R.id.mode2).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.imdbIcon2).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.moviesAndShowsRating2).text = moviesData.details.imdb.ratingValue + "/10"
                    return
                }
                else -> {
                    return;
                }

            }
        }
    }

    /**
     * Picks the destination by mode, then by whether movieId is set. For "ott", a set movieId
     * opens OttMovieDetailsActivity, and otherwise OttSeriesDetailsActivity opens with seriesId.
     * For other modes, a set movieId opens YtMovieActivityNew when platform is "youtube" and
     * MovieDetailsActivityNew otherwise, both with the same five extras. An empty movieId opens
     * TvDetailsActivityNew.
     */
    private fun launchMovieOrSeries(movieSeriesItem: ElasticSearchSubListItem) {
        if (movieSeriesItem.mode == "ott") {
            if (movieSeriesItem.movieId.isNotEmpty()){
                val intent = Intent(context, OttMovieDetailsActivity::class.java)
                intent.putExtra("ott_movie_id", movieSeriesItem.movieId)
                intent.putExtra("ott_movie_name", movieSeriesItem.title)
                intent.putExtra("ott_movie_icon_url", movieSeriesItem.thumbnail)
                context.startActivity(intent)
            } else {
                val intent2 = Intent(context, OttSeriesDetailsActivity::class.java)
                intent2.putExtra("ott_series_id", movieSeriesItem.seriesId)
                intent2.putExtra("ott_series_name", movieSeriesItem.title)
                intent2.putExtra("ott_series_icon_url", movieSeriesItem.thumbnail)
                context.startActivity(intent2)
            }
        } else {
            // Non-ott items use different extra keys from ott items and also pass the poster and
            // platform.
            if (movieSeriesItem.movieId.isNotEmpty()) {
                if (movieSeriesItem.platform == "youtube") {
                    val intent = Intent(context, YtMovieActivityNew::class.java)
                    intent.putExtra("movie_id", movieSeriesItem.movieId)
                    intent.putExtra("movie_poster_url", movieSeriesItem.poster)
                    intent.putExtra("movie_thumbnail_url", movieSeriesItem.thumbnail)
                    intent.putExtra("movie_platform", movieSeriesItem.platform)
                    intent.putExtra("movie_title", movieSeriesItem.title)
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, MovieDetailsActivityNew::class.java)
                    intent.putExtra("movie_id", movieSeriesItem.movieId)
                    intent.putExtra("movie_poster_url", movieSeriesItem.poster)
                    intent.putExtra("movie_thumbnail_url", movieSeriesItem.thumbnail)
                    intent.putExtra("movie_platform", movieSeriesItem.platform)
                    intent.putExtra("movie_title", movieSeriesItem.title)
                    context.startActivity(intent)
                }
            } else {
                //Launch series
                val intent = Intent(context, TvDetailsActivityNew::class.java)
                intent.putExtra("series_id", movieSeriesItem.seriesId)
                intent.putExtra("series_poster_url", movieSeriesItem.poster)
                intent.putExtra("series_thumbnail_url", movieSeriesItem.thumbnail)
                intent.putExtra("series_platform", movieSeriesItem.platform)
                intent.putExtra("series_title", movieSeriesItem.title)
                context.startActivity(intent)
            }
        }
    }
    /**
     * Logs a "Home" analytics event before opening the post. The event uses the caption as the
     * selection name, fixed click-type and section values, and the item's platform. The post then
     * opens in PostDetailsActivityNew, with keyId passed as the post id.
     */
    private fun launchPost(postDataItem: ElasticSearchSubListItem) {
        val bundle = Bundle()
        bundle.putString("selection_name", postDataItem.caption)
        bundle.putString("click_type", "Title")
        bundle.putString("section_clicked", "Latest News Videos")
        bundle.putString("Platform", postDataItem.platform)
        // The event is logged before startActivity, so it is recorded even if the new screen fails
        // to open.
        AnalyticsManager.logEvent("Home", bundle, false)
        val intent = Intent(context, PostDetailsActivityNew::class.java)
        intent.putExtra("post_id", postDataItem.keyId)
        intent.putExtra("post_caption", postDataItem.caption)
        intent.putExtra("post_platform", postDataItem.platform)
        intent.putExtra("post_thumbnail_url", postDataItem.thumbnail)
        // The same first entry is passed as the category.
        intent.putExtra("post_category", postDataItem.categoryJSON.firstOrNull())
        context.startActivity(intent)
    }


    /**
     * Logs a "Music" analytics event with the playlist title as the section and a fixed platform
     * of "NA". It then opens TracksActivity for the playlist, starting at position 0.
     */
    private fun launchMusic(musicData: ElasticSearchSubListItem) {

        val bundle = Bundle()
        bundle.putString("selection_name", "Music")
        bundle.putString("click_type", "Genre")
        bundle.putString("section_clicked", musicData.title)
        bundle.putString("Platform", "NA")
        AnalyticsManager.logEvent("Music", bundle, false)

        val intent = Intent(context, TracksActivity::class.java)
        intent.putExtra("playlistId", musicData.playlistId)
        intent.putExtra("playlistTitle", musicData.title)
        // Position 0 starts the track list at its first entry.
        intent.putExtra("position", 0)
        context.startActivity(intent)

    }

    /**
     * Holder for rows with an unrecognised mode. It binds no data.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
