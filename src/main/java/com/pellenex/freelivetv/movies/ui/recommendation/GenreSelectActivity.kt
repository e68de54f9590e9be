/*
 * Shows a three-column grid of genres to pick from, then sends a user profile to the server.
 * onCreate wires three observers. The raw genre response is handed to the view model for parsing.
 * A parsed list replaces the progress bar with the adapter, and any error hides the progress bar
 * and shows a toast. The adapter reports picks through selectedGenress, which stores them in
 * shared preferences under "genres" and logs an analytics event. Tapping update reads that value
 * back with the rest of the stored profile, starts the create-user request and closes the screen.
 */
package com.pellenex.freelivetv.movies.ui.recommendation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.GenreSelectAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.DataCollection
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.models.recommendation.GenreNameListItem

import kotlinx.android.synthetic.main.activity_genre_select.*

class GenreSelectActivity : AppCompatActivity(), GenreSelectAdapter.GenreChosenListener {
    val TAG = "GenreSelectAct"
    lateinit var genreSelectViewModel: GenereSelectViewModel
    lateinit var genreSelectAdapter: GenreSelectAdapter
    lateinit var genreNameList : ArrayList<GenreNameListItem>
    lateinit var genresSelected: ArrayList<String>
    lateinit var sharedPrefUtil: SpUtil
    var userDetails: UserDetails = UserDetails()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genre_select)
        // getInstance is asserted non-null, so SpUtil must already be set up before this activity
        // is created.
        sharedPrefUtil = SpUtil.getInstance()!!
        genreSelectProgress.visibility = View.VISIBLE
        genreSelectRcv.visibility = View.GONE
        genreNameList = ArrayList()
        genresSelected = ArrayList()
        genreSelectViewModel = ViewModelProvider(this).get(GenereSelectViewModel::class.java)
        genreSelectRcv.layoutManager = GridLayoutManager(this, 3)
        // The switchMap source is only observed while the response LiveData is active, so the
        // request is made once the observer below attaches.
        genreSelectViewModel.loadData()
        // Each new raw response triggers parsing, which feeds one of the two observers below.
        genreSelectViewModel.ottGenreNameApiResponse.observe(this) {
            genreSelectViewModel.parseottGenreNameResponse()
        }
        genreSelectViewModel.ottGenreNameResponse.observe(this, Observer {
            genreNameList = it
            Log.d("471__",genreNameList.toString())
            genreSelectProgress.visibility = View.GONE
            genreSelectRcv.visibility = View.VISIBLE
            // A new adapter is built for every list emitted, with this activity passed as its
            // GenreChosenListener.
            genreSelectAdapter = GenreSelectAdapter(this, genreNameList,this)
            genreSelectRcv.adapter = genreSelectAdapter
        })
        // The toast text is fixed, so the message the view model posts, even an empty one, is not
        // shown.
        genreSelectViewModel.errorResponse.observe(this) {
            genreSelectProgress.visibility = View.GONE
            Toast.makeText(this, "Could not load genres. Please try again.", Toast.LENGTH_SHORT).show()
        }

        // updateUserData only starts the request and attaches observers. finish() runs straight
        // after, so those observers end with this activity's lifecycle.
        updateTv.setOnClickListener {
            updateUserData(userDetails)
            finish()
        }
    }

    // Fills the passed UserDetails from shared preferences and DataCollection, then posts it
    // through createUser. Later assignments win: emailIds is first set from device emails, then
    // replaced by a one-item list holding the stored "usermail" value.
    private fun updateUserData(userDetails: UserDetails) {
        val dataCollection = DataCollection(this@GenreSelectActivity)
        userDetails.deviceId = sharedPrefUtil.getString("USER_ID")
        userDetails.country = sharedPrefUtil.getString("COUNTRY")
        userDetails.city = sharedPrefUtil.getString("CITY")
        userDetails.isp = sharedPrefUtil.getString("ISP")
        userDetails.ipAddress = sharedPrefUtil.getString("IP_ADDRESS")
        userDetails.emailIds = dataCollection.emailsOnDevice
        userDetails.adId = dataCollection.adid
        userDetails.operator = dataCollection.provider
        userDetails.deviceOs = dataCollection.deviceOs
        userDetails.deviceModel = dataCollection.deviceModel
        userDetails.userLanguage = sharedPrefUtil.getString("languages")
        // When no FCM token is stored, the field keeps whatever value userDetails already had.
        if (sharedPrefUtil.getString("FCM_TOKEN")!=null){
            userDetails.fcmToken = sharedPrefUtil.getString("FCM_TOKEN")
        }else{
            userDetails.fcmToken = userDetails.fcmToken
        }
        userDetails.app_version = sharedPrefUtil.getString("APPVERSION")
        userDetails.package_id = "livetv.movies.freemovies.watchtv.tvshows"
        userDetails.os_platform = "android"
        userDetails.user_id = sharedPrefUtil.getString("USER_ID")
        userDetails.loginMethod = sharedPrefUtil.getString("login_method")
        userDetails.username = sharedPrefUtil.getString("username")
        userDetails.emailIds = arrayListOf(sharedPrefUtil.getString("usermail"))
        userDetails.ottSelected = sharedPrefUtil.getString("selected_ott")
        // This is the string written by selectedGenress from ArrayList.toString, e.g. "[Action,
        // Drama]", not a JSON array.
        userDetails.genreSelected = sharedPrefUtil.getString("genres")
        userDetails.userProfilePhoto = sharedPrefUtil.getString("user_profile_photo_url")

        // This must run first, because it assigns the createUserApiResponse that the observe call
        // below reads.
        genreSelectViewModel.createUser(userDetails)
        genreSelectViewModel.createUserApiResponse.observe(this) {
            genreSelectViewModel.parseUserCreateResponse()
        }
        genreSelectViewModel.createUserResponse.observe(this, Observer {
        })
    }

    // The adapter calls this with the full current selection. Each call overwrites the stored
    // "genres" value and sends one analytics event.
    override fun selectedGenress(genreNames: ArrayList<String>) {
        genresSelected = genreNames
        sendEvent(genreNames)
        sharedPrefUtil.putString("genres",genreNames.toString())
        Log.d("4552__2",genreNames.toString())
    }

    // Logs a GenrePage event with the selection string and its size as text, e.g. "2" for two
    // genres.
    private fun sendEvent(genreNames: ArrayList<String>) {
        var bundle = Bundle()
        bundle.putString("genres",genreNames.toString())
        bundle.putString("count",genreNames.size.toString())
        AnalyticsManager.logEvent("GenrePage",bundle,false)
    }
}
