/*
 * Runs a three-step onboarding inside R.id.frameLayout: the welcome details, OTT selection and
 * genre selection fragments replace one another as each calls back through NextClickListener. The
 * last step opens MovieRecommendationActivity and closes this activity. On startup it reads the
 * username and usermail extras plus the stored country_name and logs them as a detailsPage
 * analytics event.
 */
package com.pellenex.freelivetv.movies.ui.recommendation

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.NextClickListener

class RecommendationActivity : AppCompatActivity(), NextClickListener {
    lateinit var sharedPrefUtil: SpUtil
    lateinit var welcomeDetailsFragment: WelcomeDetailsFragment
    lateinit var ottSelectFragment: OttSelectFragment
    lateinit var genreSelectFragment: GenreSelectFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommendation)
        sharedPrefUtil = SpUtil.getInstance()!!
        val name = intent.getStringExtra("username")
        val mail = intent.getStringExtra("usermail")
        val location = sharedPrefUtil.getString("country_name")
        Log.d("166__2", "${name} mail: $mail location: $location")

        sendEvent(name, mail, location)
        // The launching intent must carry both extras; if either is missing, the !! throws before
        // any fragment is shown.
        welcomeDetailsFragment = WelcomeDetailsFragment.newInstance(name!!, mail!!, location.toString(), this)
        loadFragment(welcomeDetailsFragment)
    }

    private fun sendEvent(name: String?, mail: String?, location: String?) {
        val bundle = Bundle()
        bundle.putString("name", name)
        bundle.putString("location", location)
        bundle.putString("mail", mail)
        AnalyticsManager.logEvent("detailsPage", bundle, false)
    }

    private fun loadFragment(fragment: Fragment) {
        val transacton = supportFragmentManager.beginTransaction()
        transacton.replace(R.id.frameLayout, fragment)
        // Each step goes on the back stack, but the back-press override closes the whole activity
        // instead of returning to the previous step.
        transacton.addToBackStack(null)
        transacton.commit()
    }


    override fun loginDetailsPageNextPressed() {
        ottSelectFragment = OttSelectFragment.newInstance(this, this)
        loadFragment(ottSelectFragment)
    }

    override fun ottSelectPageNextPressed() {
        genreSelectFragment = GenreSelectFragment.newInstance(this, this)
        loadFragment(genreSelectFragment)
    }

    override fun genreSelectPageNextPressed() {
        startActivity(Intent(this, MovieRecommendationActivity::class.java))
        // Finishing here keeps the onboarding screens off the stack once recommendations open.
        finish()
    }

    override fun onBackPressed() {
        finish()
    }
}
