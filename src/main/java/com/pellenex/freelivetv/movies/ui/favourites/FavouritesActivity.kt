/*
 * Shows the user's favourite movies, series, posts and publishers in a two-column grid, with one
 * highlighted tab per category. onCreate wires LiveData observers on FavouritesViewModel that form
 * a chain: a token response stores both tokens and triggers loadData, the raw favourites response
 * is handed back for parsing, and the parsed FavouriteList is cached to a private JSON file and
 * split into four typed lists. Each tab click turns its typed list into Favourite rows through one
 * of the set*Items converters and installs a fresh FabsAdapter. An "Unauthorized request" error
 * requests a new token, which restarts loading, while network errors show a retry banner.
 */
package com.pellenex.freelivetv.movies.ui.favourites

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.android.volley.RequestQueue
import com.google.gson.Gson
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.FabsAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.tapadoo.alerter.Alerter
import com.tapadoo.alerter.OnHideAlertListener
import com.tapadoo.alerter.OnShowAlertListener

import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * The four typed data lists are shared state: they are filled by the favResponse observer and read
 * by the set*Items converters whenever a tab is clicked.
 */
class FavouritesActivity : AppCompatActivity(), IAccessTokenListener{
    val TAG = "FavouritesActivity"
    private lateinit var favouritesViewModel: FavouritesViewModel
    lateinit var moviesdata : ArrayList<Movie>
    lateinit var seriesdata : ArrayList<Series>
    lateinit var pubdata : ArrayList<Publisher>
    lateinit var postsdata : ArrayList<Posts>
    lateinit var tokenResponse: TokenResponse
    lateinit var favResponse : FavouriteList
    lateinit var sharedPrefUtil: SpUtil
    var requestQueue: RequestQueue? = null
    /**
     * Holds the latest message from errorResponse; the exact text "Unauthorized request" is what
     * sends the screen into re-authentication instead of a toast.
     */
    var errorMsg: String = ""
    /**
     * Set and cleared only by the Alerter show/hide listeners, so a second network error while a
     * banner is up does not stack another one.
     */
    var isAlerterShown:Boolean = false
    lateinit var fabs : ArrayList<Favourite>
    lateinit var movielist : ArrayList<String>
    lateinit var serieslist : ArrayList<String>
    lateinit var publist : ArrayList<String>
    lateinit var postslist : ArrayList<String>
    /**
     * Rows currently given to fabsAdapter; replaced wholesale on every tab switch or data load.
     */
    lateinit var list : ArrayList<Favourite>
    lateinit var fabsAdapter : FabsAdapter
    private lateinit var liveTvDb: LiveTvDb
    val gson = Gson()
    /**
     * Name of the app-private file that create() overwrites with the latest favourites JSON on
     * each successful load.
     */
    var fileName = "fav_frag_cache.json"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favourites)
        sharedPrefUtil =  SpUtil.getInstance()!!
        moviesdata = ArrayList<Movie>()
        seriesdata = ArrayList<Series>()
        postsdata = ArrayList<Posts>()
        pubdata = ArrayList<Publisher>()
        favouritesViewModel = ViewModelProvider(this)[FavouritesViewModel::class.java]

        //dummy login
        val loginData = LoginData()
        // These credentials are only used when the error observer sees an unauthorized response
        // and asks the view model for a new token.
        loginData.password = "PLACEHOLDER_PASSWORD"
        loginData.username = "demo_user"

        // Saving both tokens before calling loadData makes the stored TOKEN the one the next
        // request will find; the loader stays visible until favResponse or an error hides it.
        favouritesViewModel.tokenResponse.observe(this) {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            findViewById<LottieAnimationView>(R.id.loadingView).isVisible =true
            //load data once we have the token
            favouritesViewModel.loadData()
        }

        favouritesViewModel.errorResponse.observe(this) {
            errorMsg = it
            if (errorMsg != null && !errorMsg.isEmpty()) {
                findViewById<LottieAnimationView>(R.id.loadingView).isVisible = false
                // An expired or missing token leads to getAccessToken, whose result arrives in the
                // tokenResponse observer above and reloads the data, so the request is retried
                // without user action.
                if (errorMsg == "Unauthorized request")
                {
                    favouritesViewModel.getAccessToken(
                        loginData,
                        this
                    )
                }
                else {
                    //toast error
                    Toast.makeText(this,errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }

        // The raw API result is not used here; its arrival only tells the view model to parse it,
        // which in turn publishes favResponse.
        favouritesViewModel.favApiResponse.observe(this){
            favouritesViewModel.parseFavListResponse()
        }

        favouritesViewModel.favResponse.observe(this){
            favResponse = it
            findViewById<LottieAnimationView>(R.id.loadingView).isVisible = false
            findViewById<LinearLayout>(R.id.sectionsView).isVisible = true
            Log.e("FAV__", "fav: $favResponse")

            // The parsed response is written back out as JSON so the latest favourites are kept on
            // disk; a write failure is swallowed inside create().
            val jsonString = gson.toJson(favResponse)
            create(this,jsonString)

            // These casts require the parsed lists to be ArrayList instances; any other List
            // implementation would throw ClassCastException here.
            moviesdata = favResponse.movies as ArrayList<Movie>
            seriesdata = favResponse.series as ArrayList<Series>
            postsdata = favResponse.posts as ArrayList<Posts>
            pubdata = favResponse.publishers as ArrayList<Publisher>

            Log.e(TAG, "favs: ${seriesdata.size}")
            Log.e(TAG, "favs: ${pubdata.size}")
            Log.e(TAG, "favs: ${moviesdata.size}")
            Log.e(TAG, "favs: ${postsdata.size}")

            list = ArrayList<Favourite>()
            // Every load renders the movie rows, whichever tab is currently highlighted, because
            // setMovieItems is called directly rather than through a tab click.
            list = setMovieItems()

            // A new two-column grid manager and adapter are installed each time, so the list is
            // rebuilt from scratch rather than updating the old adapter.
            val mLayoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.fabsRcv).layoutManager = mLayoutManager
            fabsAdapter = FabsAdapter(this,list)
            findViewById<RecyclerView>(R.id.fabsRcv).adapter = fabsAdapter

            // The empty layout is toggled on every rebuild, so it hides again as soon as a
            // category with items is shown.
            if(list.size == 0){
                findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.emptyLayout).isVisible = false
            }

        }


        favouritesViewModel.mutableErrorType.observe(this) {
            findViewById<LottieAnimationView>(R.id.loadingView).isVisible = false
            // Only NETWORK errors raise the banner, and only while none is visible; the loader is
            // hidden for every error type.
            if (it == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener(OnClickListener {
                        // Tapping the banner retries loadData with whatever token is already
                        // stored, without requesting a new token.
                        favouritesViewModel.loadData()
                    })
                    .setDuration(10000)
                    .setOnShowListener(OnShowAlertListener {
                        isAlerterShown = true
                    })
                    .setDuration(10000)
                    .setOnHideListener(OnHideAlertListener {
                        isAlerterShown = false
                    })
                    .show()
            }
        }

        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            finish()
        }
        // The database handle is obtained after the observers are registered; the code shown here
        // never reads it.
        liveTvDb = LiveTvDb.getInstance(this)!!


        // Each tab listener follows the same steps: highlight its own layout, reset the other
        // three to the normal background, convert its typed list, then rebuild the grid and empty
        // view.
        findViewById<LinearLayout>(R.id.moviesLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.moviesLayout).setBackgroundResource(R.drawable.highlight_bg)
            findViewById<LinearLayout>(R.id.seriesLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.postsLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.channelsLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            list = ArrayList<Favourite>()
            list = setMovieItems()

            val mLayoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.fabsRcv).layoutManager = mLayoutManager
            fabsAdapter = FabsAdapter(this,list)
            findViewById<RecyclerView>(R.id.fabsRcv).adapter = fabsAdapter

            if(list.size == 0){
                findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.emptyLayout).isVisible = false
            }
        }

        findViewById<LinearLayout>(R.id.seriesLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.moviesLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.seriesLayout).setBackgroundResource(R.drawable.highlight_bg)
            findViewById<LinearLayout>(R.id.postsLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.channelsLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            list = ArrayList<Favourite>()
            list = setSeriesItems()

            val mLayoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.fabsRcv).layoutManager = mLayoutManager
            fabsAdapter = FabsAdapter(this,list)
            findViewById<RecyclerView>(R.id.fabsRcv).adapter = fabsAdapter

            if(list.size == 0){
                findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.emptyLayout).isVisible = false
            }
        }

        findViewById<LinearLayout>(R.id.postsLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.moviesLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.seriesLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.postsLayout).setBackgroundResource(R.drawable.highlight_bg)
            findViewById<LinearLayout>(R.id.channelsLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            list = ArrayList<Favourite>()
            list = setPostsItems()

            val mLayoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.fabsRcv).layoutManager = mLayoutManager
            fabsAdapter = FabsAdapter(this,list)
            findViewById<RecyclerView>(R.id.fabsRcv).adapter = fabsAdapter

            if(list.size == 0){
                findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.emptyLayout).isVisible = false
            }
        }

        findViewById<LinearLayout>(R.id.channelsLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.moviesLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.seriesLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.postsLayout).setBackgroundResource(R.drawable.movie_genre_bg)
            findViewById<LinearLayout>(R.id.channelsLayout).setBackgroundResource(R.drawable.highlight_bg)
            list = ArrayList<Favourite>()
            list = setPubItems()

            val mLayoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.fabsRcv).layoutManager = mLayoutManager
            fabsAdapter = FabsAdapter(this,list)
            findViewById<RecyclerView>(R.id.fabsRcv).adapter = fabsAdapter

            if(list.size == 0){
                findViewById<RelativeLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.emptyLayout).isVisible = false
            }
        }

        // This runs the movie listener straight away, while moviesdata is still the empty list
        // from onCreate, so the screen first shows the movie tab highlighted with the empty layout
        // until favourites arrive.
        findViewById<LinearLayout>(R.id.moviesLayout).performClick()
    }

    /**
     * Left empty; this screen receives token results through the tokenResponse observer instead.
     */
    override fun observeAccessTokenResponse() {
    }

    /**
     * Builds a new list on each call, so the adapter never shares rows with an earlier tab; type 1
     * marks movie rows for FabsAdapter.
     */
    fun setMovieItems() : ArrayList<Favourite> {

        var list = ArrayList<Favourite>()
        for( movie in moviesdata)
        {
            var fav = Favourite()
            fav.itemId = movie.movie_id
            fav.title = movie.title
            fav.desc = movie.description
            fav.videoUrl = movie.movie_url
            fav.duration = movie.duration
            fav.platform = movie.platform
            fav.thumbnail = movie.largeThumbnail
            fav.posterLink = movie.posterUrl
            // Multi-valued fields are flattened to comma-joined text, e.g. tags ["action","drama"]
            // become "action,drama" and an empty list becomes "".
            fav.tagsList = movie.tags.joinToString(",")
            fav.actorsList = movie.actors.joinToString(",")
            fav.directorsList = movie.directors.joinToString(",")
            fav.type = 1

            list.add(fav)
        }

        return list
    }

    /**
     * Series rows carry type 2 and, unlike movies, set no duration, actors or directors, so those
     * Favourite fields keep their defaults.
     */
    fun setSeriesItems() : ArrayList<Favourite> {

        var list = ArrayList<Favourite>()
        for( series in seriesdata)
        {
            var fav = Favourite()
            fav.itemId = series.series_id
            fav.title = series.title
            fav.desc = series.description
            fav.thumbnail = series.largeThumbnail
            fav.posterLink = series.posterUrl
            fav.platform = series.platform
            fav.videoUrl = series.series_url
            fav.tagsList = series.tags.joinToString(",")
            fav.type = 2

            list.add(fav)
        }

        return list
    }

    /**
     * Post rows carry type 4; each post's nested postContent supplies the caption, description and
     * thumbnail.
     */
    fun setPostsItems() : ArrayList<Favourite> {

        var list = ArrayList<Favourite>()
        for( posts in postsdata)
        {
            var fav = Favourite()
            fav.itemId = posts.keyId
            fav.title = posts.postContent.caption
            fav.desc = posts.postContent.description
            // The non-null assertion means a single post without a thumbnail throws
            // NullPointerException and stops the whole list from being built.
            fav.thumbnail = posts.postContent.thumbnail!!

            fav.platform = posts.platform
            // For posts the video field holds the post's shortcode rather than a full URL, so
            // whatever reads videoUrl must treat type 4 rows differently.
            fav.videoUrl = posts.postContent.shortcode
            fav.tagsList = posts.categoryJSON.joinToString(",")
            fav.type = 4

            list.add(fav)
        }

        return list
    }

    /**
     * Publisher rows carry type 3 and map username to the title; no video URL or tags are set.
     */
    fun setPubItems() : ArrayList<Favourite> {

        //publisher
        var list = ArrayList<Favourite>()
        for( publisher in pubdata)
        {
            var fav = Favourite()
            fav.itemId = publisher.keyId
            fav.title = publisher.username
            fav.desc = publisher.publisherDetails.description
            fav.thumbnail = publisher.profilePicUrl

            fav.platform = publisher.platform
            fav.type = 3
            list.add(fav)
        }

        return list
    }
    /**
     * Opens the file in MODE_PRIVATE, which replaces any earlier contents; a null string leaves an
     * empty file, and the result is true on a completed write and false on IOException.
     */
    private fun create(context: Context, jsonString: String?): Boolean {
        return try {
            val fos: FileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            if (jsonString != null) {
                fos.write(jsonString.toByteArray())
            }
            fos.close()
            true
        } catch (ioException: IOException) {
            false
        }
    }

}
