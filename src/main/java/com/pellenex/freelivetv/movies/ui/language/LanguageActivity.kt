package com.pellenex.freelivetv.movies.ui.language

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellenex.freelivetv.movies.BuildConfig
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.DataAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.DataCollection
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.UserDetails

/**
 * Lets the user pick the movie languages the lists are filtered by. The choice is stored under
 * "languages" as the list's toString form of language keys, e.g. "[en, hi]" (the form
 * Repository.getLanguages sends), and the user profile is updated with it.
 */
class LanguageActivity : AppCompatActivity(), DataAdapter.LanguageChosenListener {

    val TAG = "LanguageActivity"
    lateinit var sharedPrefUtil: SpUtil
    lateinit var languageViewModel: LanguageViewModel
    private var dataAdapter: DataAdapter? = null
    /**
     * Read at Done only while no adapter exists yet. The adapter's callback replaces it with the
     * current selection.
     */
    private var selectedLanguages = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        sharedPrefUtil = SpUtil.getInstance()!!
        languageViewModel = ViewModelProvider(this).get(LanguageViewModel::class.java)

        val progress = findViewById<ProgressBar>(R.id.languageProgress)
        val languageRcv = findViewById<RecyclerView>(R.id.languageRcv)
        languageRcv.layoutManager = LinearLayoutManager(this)
        progress.visibility = View.VISIBLE

        findViewById<ImageView>(R.id.languageBackIv).setOnClickListener { finish() }

        // Languages stored earlier come back checked.
        val stored = sharedPrefUtil.getString("languages")
            ?.removePrefix("[")?.removeSuffix("]")
            ?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: emptyList()

        // The request starts before the observers are attached. LiveData hands the latest value to
        // an observer when it attaches, so a fast reply is still seen.
        languageViewModel.getAvailableMovieLanguages()
        languageViewModel.languageApiResponse.observe(this, Observer {
            languageViewModel.parseLanguageResponse()
        })
        languageViewModel.languageResponse.observe(this, Observer { languages ->
            progress.visibility = View.GONE
            for (language in languages) {
                // The match is exact on the trimmed key. A stored "[en, hi]" yields "en" and "hi",
                // and a null keyId never matches.
                if (language.keyId?.let { it in stored } == true) language.isChecked = true
            }
            dataAdapter = DataAdapter(this, languages, this)
            languageRcv.adapter = dataAdapter
        })
        languageViewModel.errorResponse.observe(this, Observer { error ->
            progress.visibility = View.GONE
            if (!error.isNullOrEmpty()) Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        })
        languageViewModel.mutableErrorType.observe(this, Observer {
            progress.visibility = View.GONE
            Toast.makeText(this, "Internet not available", Toast.LENGTH_SHORT).show()
        })

        findViewById<TextView>(R.id.languageDoneTv).setOnClickListener {
            // The adapter holds every checked key, including those checked before this visit.
            val chosen = ArrayList((dataAdapter?.languages ?: selectedLanguages).distinct())
            if (chosen.isEmpty()) {
                Toast.makeText(this, "Select at-least 1 language", Toast.LENGTH_SHORT).show()
            } else {
                // This must run before updateUserData, which reads "languages" back from the
                // preferences for userLanguage.
                sharedPrefUtil.putString("languages", chosen.toString())
                sendEvent(chosen)
                updateUserData()
                finish()
            }
        }
    }

    /**
     * Adapter callback. Each call replaces the whole selection rather than adding to it.
     */
    override fun selectedLanguages(languages: ArrayList<String>) {
        selectedLanguages = languages
    }

    /**
     * The event carries both the list in toString form and its size, e.g. "[en, hi]" and "2".
     */
    private fun sendEvent(languages: ArrayList<String>) {
        val bundle = Bundle()
        bundle.putString("languages", languages.toString())
        bundle.putString("count", languages.size.toString())
        AnalyticsManager.logEvent("LanguagePage", bundle, false)
    }

    /**
     * Rebuilds the whole profile from the stored preferences and device data, so every field sent
     * reflects what is stored at this moment.
     */
    private fun updateUserData() {
        val userDetails = UserDetails()
        val dataCollection = DataCollection(this)
        userDetails.deviceId = sharedPrefUtil.getString("USER_ID")
        userDetails.country = sharedPrefUtil.getString("COUNTRY")
        userDetails.city = sharedPrefUtil.getString("CITY")
        userDetails.isp = sharedPrefUtil.getString("ISP")
        userDetails.ipAddress = sharedPrefUtil.getString("IP_ADDRESS")
        userDetails.adId = dataCollection.adid
        userDetails.operator = dataCollection.provider
        userDetails.deviceOs = dataCollection.deviceOs
        userDetails.deviceModel = dataCollection.deviceModel
        userDetails.userLanguage = sharedPrefUtil.getString("languages")
        userDetails.fcmToken = sharedPrefUtil.getString("FCM_TOKEN")
        userDetails.app_version = sharedPrefUtil.getString("APPVERSION")
        userDetails.package_id = BuildConfig.APPLICATION_ID
        userDetails.os_platform = "android"
        userDetails.user_id = sharedPrefUtil.getString("USER_ID")
        userDetails.loginMethod = sharedPrefUtil.getString("login_method")
        userDetails.username = sharedPrefUtil.getString("username")
        // Always a one-element list holding the stored mail.
        userDetails.emailIds = arrayListOf(sharedPrefUtil.getString("usermail"))
        userDetails.ottSelected = sharedPrefUtil.getString("selected_ott")
        userDetails.genreSelected = sharedPrefUtil.getString("genres")
        userDetails.userProfilePhoto = sharedPrefUtil.getString("user_profile_photo_url")

        // The request starts before its observer is added. The parse runs on each response.
        languageViewModel.createUser(userDetails)
        languageViewModel.createUserApiResponse.observe(this, Observer {
            languageViewModel.parseUserCreateResponse()
        })
    }
}
