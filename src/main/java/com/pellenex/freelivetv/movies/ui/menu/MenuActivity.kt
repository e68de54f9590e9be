/*
 * Builds the app menu, where each row opens another screen, logs an analytics event or shows a
 * dialog. The login row switches between login and logout according to the is_user_logged_in
 * preference. Several rows disable themselves when tapped, so repeated taps do not start the same
 * screen again, and onResume enables them again when the menu comes back. Logout goes through a
 * bottom sheet that reports to logoutClicked. That method clears the preference, hides the
 * recommendation-update rows and signs out of Firebase.
 */
package com.pellenex.freelivetv.movies.ui.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.CustomTabHelper
import com.pellenex.freelivetv.movies.helpers.MyBottomSheetDialogFragment
import com.pellenex.freelivetv.movies.helpers.RateDialog
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.ui.favourites.FavouritesActivity
import com.pellenex.freelivetv.movies.ui.language.LanguageActivity
import com.pellenex.freelivetv.movies.ui.login.LoginActivity
import com.pellenex.freelivetv.movies.ui.recommendation.GenreSelectActivity
import com.pellenex.freelivetv.movies.ui.recommendation.MovieRecommendationActivity
import com.pellenex.freelivetv.movies.ui.recommendation.OttSelectActivity

class MenuActivity : AppCompatActivity(),
    MyBottomSheetDialogFragment.LogoutBottomSheetListener {


    val tag = "MenuActivity"
    /**
     * Chooses which browser package launchInChromeTab pins the Custom Tab to. A null result means
     * none was found.
     */
    private var customTabHelper: CustomTabHelper = CustomTabHelper()
    /**
     * Assigned at the start of onCreate, before any click listener exists. Reading it earlier
     * throws.
     */
    lateinit var sharedPrefUtil: SpUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // The !! throws if getInstance returns null.
        sharedPrefUtil = SpUtil.getInstance()!!

        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            onBackPressed()
        }

        findViewById<LinearLayout>(R.id.favLayout).setOnClickListener {
            // Stays disabled until onResume or, for the login row, logoutClicked enables it again.
            // This blocks repeat taps while the next screen starts.
            findViewById<LinearLayout>(R.id.favLayout).isEnabled = false
            val bundle = Bundle()
            bundle.putString("Top_BarClicked", "Favourite")
            AnalyticsManager.logEvent("Top_Bar", bundle, true)
            startActivity(
                Intent(
                    this@MenuActivity,
                    FavouritesActivity::class.java
                )
            )
        }


        // The login state is read here and changed only by logoutClicked. Users who are not logged
        // in do not see the three recommendation-update rows.
        if (sharedPrefUtil.getBoolean("is_user_logged_in", false)) {
            findViewById<ImageView>(R.id.loginIv).setImageResource(R.drawable.ic_logout)
            findViewById<TextView>(R.id.loginTv).text = getString(R.string.logout)
        } else {
            hideUpdateRecommendations()
            findViewById<ImageView>(R.id.loginIv).setImageResource(R.drawable.ic_login)
            findViewById<TextView>(R.id.loginTv).text = getString(R.string.login)
        }

        // Always hides the base-URL row.
        showHideDebugUIs()

        findViewById<TextView>(R.id.saveBaseUrlBtn).setOnClickListener {
            val enteredBaseUrl = findViewById<EditText>(R.id.baseUrlEditTxt).text.toString().trim()
            Toast.makeText(
                this,
                "Base url updated to => $enteredBaseUrl", Toast.LENGTH_SHORT
            ).show()
            // The trimmed text is stored as entered, with no check that it is a URL.
            sharedPrefUtil.putString("LIVE_TV_BASE_URL", enteredBaseUrl)
        }

        findViewById<LinearLayout>(R.id.loginLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.loginLayout).isEnabled = false
            // When logged in, the logout sheet is shown. Otherwise LoginActivity opens. The row
            // remains disabled until logoutClicked or onResume enables it.
            if (sharedPrefUtil.getBoolean("is_user_logged_in", false)) {
                val bottomSheetFragment =
                    MyBottomSheetDialogFragment(this)
                bottomSheetFragment.show(
                    supportFragmentManager,
                    bottomSheetFragment.tag
                )
                // A non-cancelable dialog fragment is not dismissed by the back key or by a tap
                // outside it.
                bottomSheetFragment.isCancelable = false
            } else {
                startActivity(
                    Intent(
                        this@MenuActivity,
                        LoginActivity::class.java
                    )
                )
            }
        }

        findViewById<LinearLayout>(R.id.feedbackLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.feedbackLayout).isEnabled = false
            val bundle = Bundle()
            bundle.putString("Top_BarClicked", "Feedback")
            AnalyticsManager.logEvent("Top_Bar", bundle, true)
            val intent = Intent(this, FeedbackActivity::class.java)
            // FEEDBACK sets the title of the feedback form; the help row passes HELP to the same
            // activity.
            intent.putExtra("TYPE", "FEEDBACK")
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.languageLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.languageLayout).isEnabled = false
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("screenFrom", "Fav")
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.helpLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.helpLayout).isEnabled = false
            val bundle = Bundle()
            bundle.putString("Top_BarClicked", "Help")
            AnalyticsManager.logEvent("Top_Bar", bundle, true)
            val intent = Intent(this, FeedbackActivity::class.java)
            intent.putExtra("TYPE", "HELP")
            startActivity(intent)
        }

        // This row is not disabled on tap.
        findViewById<LinearLayout>(R.id.rateLayout).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("Top_BarClicked", "Rate the app")
            AnalyticsManager.logEvent("Top_Bar", bundle, true)
            val fragment = RateDialog()
            val ft = supportFragmentManager.beginTransaction()
            ft.add(fragment, "RATEDIALOG")
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, instead of throwing. The cost is that the transaction may be lost if the
            // state is restored.
            ft.commitAllowingStateLoss()
        }

        findViewById<LinearLayout>(R.id.privacyLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.privacyLayout).isEnabled = false
            val bundle = Bundle()
            bundle.putString("Top_BarClicked", "Privacy Policy")
            AnalyticsManager.logEvent("Top_Bar", bundle, true)
            launchInChromeTab("https://legal-pages.example/terms/")
        }

        // Passes the stored username and usermail on. This row is visible only when the user was
        // logged in at creation, or until a logout hides it.
        findViewById<LinearLayout>(R.id.ottRecommendationUpdateLayout).setOnClickListener {
            val intent = Intent(this, MovieRecommendationActivity::class.java)
            val username = sharedPrefUtil.getString("username")
            val email = sharedPrefUtil.getString("usermail")
            intent.putExtra("username", username)
            intent.putExtra("usermail", email)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.genreUpdateLayout).setOnClickListener {
            val intent = Intent(this, GenreSelectActivity::class.java)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.ottUpdateLayout).setOnClickListener {
            val intent = Intent(this, OttSelectActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Hides each of the three update rows together with the view paired with it. It is used both
     * at creation when logged out and after a logout.
     */
    private fun hideUpdateRecommendations() {
        findViewById<LinearLayout>(R.id.ottRecommendationUpdateLayout).visibility = View.GONE
        findViewById<View>(R.id.ottRecommendationUpdateLayoutView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ottUpdateLayout).visibility = View.GONE
        findViewById<View>(R.id.ottUpdateLayoutView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.genreUpdateLayout).visibility = View.GONE
        findViewById<View>(R.id.genreUpdateLayoutView).visibility = View.GONE
    }

    private fun showHideDebugUIs() {
        findViewById<LinearLayout>(R.id.baseUrlLayout).visibility = View.GONE
    }


    /**
     * Opens url in a Custom Tab with the primary-colour toolbar, the page title and fade
     * animations, pinned to the package CustomTabHelper chooses. When it finds none, only a toast
     * is shown, and that toast names the privacy policy whatever url was passed.
     */
    fun launchInChromeTab(url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        builder.setShowTitle(true)
        builder.setStartAnimations(
            this@MenuActivity,
            android.R.anim.fade_in, android.R.anim.fade_out
        )
        builder.setExitAnimations(
            this@MenuActivity,
            android.R.anim.fade_in, android.R.anim.fade_out
        )
        val customTabsIntent = builder.build()
        val packageName = customTabHelper.getPackageNameToUse(this@MenuActivity, url)
        if (packageName == null) {
            Toast.makeText(this@MenuActivity, "Unable to open privacy policy", Toast.LENGTH_LONG)
                .show()
        } else {
            //If we have a package choose it.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(this@MenuActivity, Uri.parse(url))
        }
    }


    /**
     * Called by the logout sheet. True resets everything to the logged-out state. False only
     * enables the login row again, since it was disabled when the sheet opened.
     */
    override fun logoutClicked(hasUserClickedLogout: Boolean) {
        if (hasUserClickedLogout) {
            findViewById<LinearLayout>(R.id.loginLayout).isEnabled = true
            hideUpdateRecommendations()
            Toast.makeText(this, "Logged out successfully", Toast.LENGTH_SHORT)
                .show()
            // With the flag false, the next tap on the login row opens LoginActivity instead of
            // the sheet.
            sharedPrefUtil.putBoolean("is_user_logged_in", false)
            findViewById<ImageView>(R.id.loginIv).setImageResource(R.drawable.ic_login)
            findViewById<TextView>(R.id.loginTv).text = getString(R.string.login)

            // Firebase sign out
            Firebase.auth.signOut()
        } else {
            findViewById<LinearLayout>(R.id.loginLayout).isEnabled = true
        }
    }

    /**
     * Coming back from a started activity resumes this one, so the rows disabled by their click
     * handlers are enabled again here.
     */
    override fun onResume() {
        super.onResume()
        Log.d("999__M", "onResume")
        findViewById<LinearLayout>(R.id.feedbackLayout).isEnabled = true
        findViewById<LinearLayout>(R.id.favLayout).isEnabled = true
        findViewById<LinearLayout>(R.id.loginLayout).isEnabled = true
        findViewById<LinearLayout>(R.id.languageLayout).isEnabled = true
        findViewById<LinearLayout>(R.id.helpLayout).isEnabled = true
        findViewById<LinearLayout>(R.id.privacyLayout).isEnabled = true
        findViewById<LinearLayout>(R.id.rateLayout).isEnabled = true
    }
}
