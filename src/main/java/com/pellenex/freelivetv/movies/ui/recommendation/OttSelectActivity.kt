/*
 * Loads a list of streaming platforms through PlatformSelectViewModel and shows a progress bar
 * until the list arrives, then fills a RecyclerView with OttSelectAdapter. Loading takes two
 * stages: the raw API LiveData only starts parsing, and the parsed list that arrives on
 * platformNameResponse replaces the spinner. Each change of selection comes back through
 * selectedPlatforms, which saves the selection under "selected_ott" and logs an analytics event.
 * Tapping update builds a UserDetails from stored preferences and DataCollection, including that
 * saved selection, sends it through createUser and closes the screen.
 */
package com.pellenex.freelivetv.movies.ui.recommendation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.OttSelectAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.DataCollection
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.models.recommendation.PlatformListItem

/**
 * The activity is handed to its adapter as the PlatFormChosenListener, so selection changes in the
 * list arrive in selectedPlatforms.
 */
class OttSelectActivity : AppCompatActivity(), OttSelectAdapter.PlatFormChosenListener {
    val TAG = "OttSelectActivity"
    /**
     * One instance lives as long as the activity and is filled in place by updateUserData; any
     * field that method does not set keeps its value from UserDetails().
     */
    var userDetails: UserDetails = UserDetails()

    lateinit var providersSelected: ArrayList<String>
    lateinit var platformList: ArrayList<PlatformListItem>
    lateinit var sharedPrefUtil: SpUtil
    lateinit var ottSelectAdapter : OttSelectAdapter

    lateinit var platformSelectViewModel: PlatformSelectViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ott_select)
        // The !! throws if getInstance returns null, so SpUtil must be ready before this screen
        // opens.
        sharedPrefUtil = SpUtil.getInstance()!!

        // The spinner stays up and the list stays hidden until either the platform observer or the
        // error observer runs.
        findViewById<ProgressBar>(R.id.ottSelectProgress).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.ottSelectRcv).visibility = View.GONE

        platformList = arrayListOf()
        providersSelected = arrayListOf()

        // ViewModelProvider(this) scopes the model to this activity, so the same instance survives
        // a configuration change, but loadData below still runs on every onCreate.
        platformSelectViewModel = ViewModelProvider(this).get(PlatformSelectViewModel::class.java)

        findViewById<RecyclerView>(R.id.ottSelectRcv).layoutManager = LinearLayoutManager(this)
        // The request starts before the observers are attached; a LiveData passes its latest
        // stored value to an observer once it is active, so a result set early still arrives.
        platformSelectViewModel.loadData()
        // Stage one: a raw answer only triggers parsing, and the parsed list is delivered on
        // platformNameResponse.
        platformSelectViewModel.platformNameApiResponse.observe(this, Observer {
            platformSelectViewModel.parseottGenreNameResponse()
        })
        platformSelectViewModel.platformNameResponse.observe(this, Observer {

                // Each emission replaces the list and builds a fresh adapter from it rather than
                // updating the old one.
                platformList = it
                Log.d("471__",platformList.toString())
                findViewById<ProgressBar>(R.id.ottSelectProgress).visibility = View.GONE
                findViewById<RecyclerView>(R.id.ottSelectRcv).visibility = View.VISIBLE
                // The activity is passed twice, once as the context and once as the
                // PlatFormChosenListener.
                ottSelectAdapter = OttSelectAdapter(this, platformList, this)
                findViewById<RecyclerView>(R.id.ottSelectRcv).adapter = ottSelectAdapter

        })

        // A failed or unreadable answer ends the spinner, with a word to the user.
        platformSelectViewModel.errorResponse.observe(this) {
            findViewById<ProgressBar>(R.id.ottSelectProgress).visibility = View.GONE
            Toast.makeText(this, "Could not load platforms. Please try again.", Toast.LENGTH_SHORT).show()
        }

        findViewById<TextView>(R.id.updateTv).setOnClickListener {
            // updateUserData starts the request before finish() closes the screen.
            updateUserData(userDetails)
            finish()
        }

    }

    // Fills the user details from device data and stored preferences, then sends them to the server
    private fun updateUserData(userDetails : UserDetails){
        val dataCollection = DataCollection(this)
        userDetails.deviceId = sharedPrefUtil.getString("USER_ID")
        userDetails.country = sharedPrefUtil.getString("COUNTRY")
        userDetails.city = sharedPrefUtil.getString("CITY")
        userDetails.isp = sharedPrefUtil.getString("ISP")
        userDetails.ipAddress = sharedPrefUtil.getString("IP_ADDRESS")
        userDetails.emailIds = dataCollection.getEmailsOnDevice()
        userDetails.adId = dataCollection.getAdid()
        userDetails.operator = dataCollection.getProvider()
        userDetails.deviceOs = dataCollection.getDeviceOs()
        userDetails.deviceModel = dataCollection.getDeviceModel()
        userDetails.userLanguage = sharedPrefUtil.getString("languages")
        // The token from preferences is used only when the stored value is non-null.
        if(sharedPrefUtil.getString("FCM_TOKEN") != null){
            userDetails.fcmToken = sharedPrefUtil.getString("FCM_TOKEN")
        } else {
            userDetails.fcmToken = userDetails.fcmToken
        }
        userDetails.app_version = sharedPrefUtil.getString("APPVERSION")
        userDetails.package_id = "livetv.movies.freemovies.watchtv.tvshows"
        userDetails.os_platform = "android"
        userDetails.user_id = sharedPrefUtil.getString("USER_ID")
        userDetails.loginMethod = sharedPrefUtil.getString("login_method")
        userDetails.username = sharedPrefUtil.getString("username")
        userDetails.emailIds = arrayListOf(sharedPrefUtil.getString("usermail"))
        // This reads the text that selectedPlatforms saved; for example, the selection ["8",
        // "119"] is stored and sent as "[8, 119]".
        userDetails.ottSelected = sharedPrefUtil.getString("selected_ott")
        userDetails.genreSelected = sharedPrefUtil.getString("genres")
        userDetails.userProfilePhoto = sharedPrefUtil.getString("user_profile_photo_url")

        // The user is sent first, and then two observers are attached in the same raw-then-parse
        // pattern used to load the platforms.
        platformSelectViewModel.createUser(userDetails)
        platformSelectViewModel.createUserApiResponse.observe(this, Observer {
            platformSelectViewModel.parseUserCreateResponse()
        })
        platformSelectViewModel.createUserResponse.observe(this, Observer {
        })
    }

    /**
     * The adapter passes the whole current selection, not a single change, so saving on every call
     * keeps "selected_ott" in step with the list.
     */
    override fun selectedPlatforms(providerId: ArrayList<String>) {

        providersSelected = providerId
        sendEvent(providersSelected)
        // ArrayList.toString gives bracketed, comma-separated text, so an empty selection is
        // stored as "[]".
        val ottSelected  = providerId.toString()
        sharedPrefUtil.putString("selected_ott",ottSelected)
        Log.d("4552__2",providerId.toString())
    }
    private fun sendEvent(providersSelected: ArrayList<String>) {
        val params = Bundle()
        // The count is the size as a decimal string; for example, three chosen providers give "3".
        params.putString("subscriptions", providersSelected.toString())
        params.putString("count", providersSelected.size.toString())
        AnalyticsManager.logEvent("OTTPage", params, false)
    }
}
