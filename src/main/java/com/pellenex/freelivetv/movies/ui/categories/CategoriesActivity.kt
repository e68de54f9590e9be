/*
 * Shows music categories in a two-column grid, driven by LiveData from MusicViewModel.
 * musicApiResponse triggers parsing, musicResponse fills the list and writes it as JSON to a
 * private cache file, and errorResponse and mutableErrorType report failures. An "Unauthorized
 * request" error leads to getAccessToken; a token response stores both tokens and calls loadData
 * again. Each observer hides the loading view when it fires.
 */
package com.pellenex.freelivetv.movies.ui.categories

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.Music.MusicCategoriesAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.music.MusicCategory
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.ui.CategoryPlaylist.CategoryPlaylistViewModel
import com.pellenex.freelivetv.movies.ui.music.MusicViewModel
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_categories.*

import java.io.FileOutputStream
import java.io.IOException

class CategoriesActivity : AppCompatActivity(), IAccessTokenListener {

    /**
     * Scoped to this activity by ViewModelProviders, so it survives configuration changes.
     */
    private lateinit var musicViewModel: MusicViewModel
    val TAG = "CategoriesActivity"
    var errorMsg: String = ""
    /**
     * Set by the Alerter's show and hide listeners so that network errors arriving together
     * produce only one alert.
     */
    var isAlerterShown = false
    lateinit var tokenResponse: TokenResponse
    lateinit var musicResponse: List<MusicCategory>
    lateinit var musiclist: ArrayList<MusicCategory>
    lateinit var musicAdapter: MusicCategoriesAdapter
    lateinit var sharedPrefUtil: SpUtil
    val gson: Gson = Gson()

    // cache file name
    var fileName = "music_frag_cache.json"
    private var categoryPlaylistViewModel: CategoryPlaylistViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_categories)
        // Has to exist before setupRCVS, because the first adapter is built on this list.
        musiclist = ArrayList()
        setupRCVS()

        musicViewModel = ViewModelProviders.of(this).get(MusicViewModel::class.java)
        // Throws if SpUtil has no instance yet.
        sharedPrefUtil = SpUtil.getInstance()!!

        backArrow.setOnClickListener {
            finish()
        }

        // Built once and reused whenever an unauthorized error asks for a new token.
        val body = LoginData()
        body.password = "PASSWORD_PLACEHOLDER"
        body.username = "demo_user"
        // Saves the access and refresh tokens under "TOKEN" and "REFRESH_TOKEN", then reloads with
        // the new token.
        musicViewModel.tokenResponse.observe(this, Observer {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            loadingView.visibility = View.VISIBLE
            musicViewModel.loadData()
        })


        // Shows the spinner until the first observer fires.
        loadingView.visibility = View.VISIBLE
        musicViewModel.errorResponse.observe(this, Observer {
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                // Depends on the exact message text from the view model; any other non-empty
                // message is shown as a toast.
                if (errorMsg == "Unauthorized request") {
                    musicViewModel.getAccessToken(body, this)
                } else
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        })

        musicViewModel.mutableErrorType.observe(this, Observer {
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            if (it == ErrorType.NETWORK) {
                // Skips the alert while one is already showing.
                if (!isAlerterShown) {
                    Alerter.create(this)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener(View.OnClickListener {
                            // Tapping the alert retries the load.
                            musicViewModel.loadData()
                        }).setDuration(10000)
                        .setOnShowListener {
                            isAlerterShown = true
                        }
                        .setDuration(10000)
                        .setOnHideListener {
                            isAlerterShown = false
                        }
                        .show()
                }
            }
        })

        gotoMusicFrag.setOnClickListener {
            finish()
        }

        musicViewModel.musicApiResponse.observe(this, Observer {
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            // Parsing happens only after a new API response has been posted.
            musicViewModel.parseMusicResponse()
        })

        musicViewModel.musicResponse.observe(this, Observer {
            if (loadingView.visibility == View.VISIBLE) loadingView.visibility = View.GONE
            musicResponse = it

            // saving fragment state in cache
            val mainString = gson.toJson(musicResponse)
            // Writes the fresh categories to the cache file before they are shown.
            create(this, mainString)
            // Appends to the existing list, so each emission adds its categories to those already
            // held.
            musiclist.addAll(musicResponse as ArrayList<MusicCategory>)
            setupMusic()
        })

    }

    /**
     * Returns true when the file is written and false on IOException. MODE_PRIVATE replaces
     * earlier contents, and a null string leaves the file empty.
     */
    private fun create(context: Context, jsonString: String?): Boolean {
        var jsonFile: FileOutputStream? = null
        return try {
            jsonFile = context.openFileOutput(fileName, MODE_PRIVATE)
            if (jsonString != null) jsonFile.write(jsonString.toByteArray())
            jsonFile.close()
            true
        } catch (ex: IOException) {
            false
        }
    }

    fun setupMusic() {
        // An empty result keeps the adapter that setupRCVS installed.
        if (musiclist.size > 0) {
            musicAdapter = MusicCategoriesAdapter(this, musiclist)
            categoriesList.adapter = musicAdapter
        }
    }

    /**
     * Empty, so the getAccessToken call only reaches this no-op.
     */
    override fun observeAccessTokenResponse() {
    }

    /**
     * Sets up a vertical grid with two columns and an adapter on the current list.
     */
    fun setupRCVS() {
        categoriesList.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        musicAdapter = MusicCategoriesAdapter(this, musiclist)
        categoriesList.adapter = musicAdapter
    }
}
