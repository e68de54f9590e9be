/*
 * Shows the playlists of one music category passed in through the intent. onCreate asks the view
 * model to fetch that category, then registers observers on its LiveData. When the raw API
 * response arrives, the view model parses it, and the resulting category fills the title and the
 * list. Error messages and error types hide the spinner, then either request a token, show a toast
 * or show a retry alert. A token response saves both tokens to shared preferences and calls
 * loadData. getCategoryDetails must run before categoryApiResponse is observed, because that
 * property is lateinit and is only assigned there.
 */
package com.pellenex.freelivetv.movies.ui.CategoryPlaylist

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.Music.PlaylistPageAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.models.music.Playlists
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.tapadoo.alerter.Alerter

import kotlinx.android.synthetic.main.activity_category_playlist.*

import retrofit2.Response

class CategoryPlaylistActivity : AppCompatActivity(), IAccessTokenListener {

    val TAG = "CategoryPlaylistActivity"
    lateinit var playlistAdapter: PlaylistPageAdapter
    private lateinit var categoryPlaylistViewModel: CategoryPlaylistViewModel
    var playlists: List<Playlists> = mutableListOf()
    lateinit var category: MusicCategory
    lateinit var newcategory: MusicCategory
    var errorMsg: String = ""
    lateinit var tokenResponse:TokenResponse
    lateinit var sharedPrefUtil: SpUtil
    /**
     * Keeps repeated NETWORK errors from stacking retry alerts; the show listener sets it to true
     * and the hide listener sets it back to false.
     */
    var isAlerterShown: Boolean = false
    val gson = Gson()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_playlist)
        sharedPrefUtil = SpUtil.getInstance()!!

        backArrow.setOnClickListener(View.OnClickListener { finish() })
        categoryPlaylistViewModel =
            ViewModelProviders.of(this).get(CategoryPlaylistViewModel::class.java)

        // The activity must be started with a "MusicCategory" parcelable extra; otherwise either
        // !! throws a NullPointerException before any observer is registered.
        newcategory = intent!!.getParcelableExtra("MusicCategory")!!
        categoryPlaylistViewModel.getCategoryDetails(newcategory.category_id)

        val loginData = LoginData()
        loginData.password = "PASSWORD_PLACEHOLDER"
        loginData.username = "demo_user"

        // Stores the access token under "TOKEN" and the refresh token under "REFRESH_TOKEN", then
        // shows the spinner again and asks the view model to reload.
        categoryPlaylistViewModel.tokenResponse.observe(this, {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN",tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN",tokenResponse.refresh)
            loadingView.visibility = View.VISIBLE
            categoryPlaylistViewModel.loadData()
        })

        loadingView.visibility = View.VISIBLE
        // An empty message, which the view model's catch block sets, only hides the spinner.
        // "Unauthorized request", which parseTracksResponse sets for HTTP 401, goes to
        // getAccessToken. Any other text, such as "Error fetching data 404", is shown as a long
        // toast.
        categoryPlaylistViewModel.errorResponse.observe(this, Observer {
            if (loadingView.visibility == View.VISIBLE) {
                loadingView.visibility = View.GONE
            }
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    categoryPlaylistViewModel.getAccessToken(loginData,this)
                } else {
                    Toast.makeText(applicationContext, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        })

        categoryPlaylistViewModel.mutableErrorType.observe(this, Observer {
            if (loadingView.visibility == View.VISIBLE) {
                loadingView.visibility = View.GONE
            }
            if (it == ErrorType.NETWORK) {
                // Tapping the alert calls loadData to retry; the alert stays up for 10000 ms.
                if (!isAlerterShown) {
                    Alerter.create(this)
                        .setTitle("Internet not available").setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener { categoryPlaylistViewModel.loadData() }.setDuration(10000)
                        .setOnShowListener {
                            isAlerterShown = true
                        }
                        .setDuration(10000).setOnHideListener {
                            isAlerterShown = false
                        }
                        .show()
                }
            }
        })

        // The value itself is ignored here; parseTracksResponse reads it from the view model and
        // reports through categoryResponse or errorResponse.
        categoryPlaylistViewModel.categoryApiResponse.observe(this, Observer<Response<MusicCategory>> {
            categoryPlaylistViewModel.parseTracksResponse()
        })


        categoryPlaylistViewModel.categoryResponse.observe(this, Observer<MusicCategory> {
            category = it
            setupData(category)
        })
    }

    fun setupData(category: MusicCategory) {
        maintitle.text = category.category_name
        playlists = category.playlists
        setupPlaylists()
    }
    /**
     * The layout manager is set on every call. An empty playlist list leaves the previous adapter
     * and the spinner as they were.
     */
    fun setupPlaylists() {
        playlist.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if (playlists.size > 0) {
            if (loadingView.visibility == View.VISIBLE) {
                loadingView.visibility = View.GONE
            }
            // Hands the adapter a mutable copy, so changes the adapter makes do not reach the
            // playlists field.
            playlistAdapter = PlaylistPageAdapter(this, playlists.toMutableList())
            playlist.adapter = playlistAdapter
        }
    }

    override fun observeAccessTokenResponse() {
    }
}
