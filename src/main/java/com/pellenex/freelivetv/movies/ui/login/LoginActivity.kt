package com.pellenex.freelivetv.movies.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.pellenex.freelivetv.movies.ui.recommendation.RecommendationActivity

/**
 * Signs the user in with Firebase Auth and stores the account in the preferences the other screens
 * read. The server then says which preferences the user already gave: with all of them the app
 * goes home, otherwise the onboarding (RecommendationActivity) starts, and show_login_page_again
 * stays true until MovieRecommendationActivity completes it.
 */
class LoginActivity : AppCompatActivity() {

    val TAG = "LoginActivity"
    lateinit var sharedPrefUtil: SpUtil
    lateinit var loginViewModel: LoginViewModel
    /**
     * Set by whichever of startOnboarding or openHome runs first, so only one screen is opened.
     * Both status observers can react to the same check, and checkLoginStatus can be reached from
     * onCreate as well as after sign-in.
     */
    private var statusHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        sharedPrefUtil = SpUtil.getInstance()!!
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        findViewById<TextView>(R.id.signInTv).setOnClickListener { signIn() }
        findViewById<TextView>(R.id.loginSkipTv).setOnClickListener {
            // Skipping clears the flag, so the login page is not asked for again.
            sharedPrefUtil.putBoolean("show_login_page_again", false)
            openHome()
        }

        loginViewModel.mutableErrorType.observe(this, Observer {
            showProgress(false)
            Toast.makeText(this, "Internet not available", Toast.LENGTH_SHORT).show()
        })

        // Signed in earlier but the onboarding was left: ask the server again.
        if (sharedPrefUtil.getBoolean("is_user_logged_in", false)) {
            // is_user_logged_in is only set in onSignedIn.
            checkLoginStatus()
        }
    }

    private fun signIn() {
        val emailEt = findViewById<EditText>(R.id.loginEmailEt)
        val passwordEt = findViewById<EditText>(R.id.loginPasswordEt)
        // The email is trimmed before the pattern check. The password is taken exactly as typed.
        val email = emailEt.text.toString().trim()
        val password = passwordEt.text.toString()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEt.error = "Enter a valid email"
            return
        }
        if (password.isEmpty()) {
            passwordEt.error = "Enter your password"
            return
        }
        showProgress(true)
        Firebase.auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful && task.result?.user != null) {
                    // The !! operators here are covered by the check on the line above.
                    onSignedIn(task.result!!.user!!)
                } else {
                    showProgress(false)
                    Toast.makeText(this, "Sign-in failed", Toast.LENGTH_SHORT).show()
                }
            }
    }

    private fun onSignedIn(user: FirebaseUser) {
        val typedName = findViewById<EditText>(R.id.loginNameEt).text.toString().trim()
        val email = user.email ?: ""
        val name = when {
            !user.displayName.isNullOrEmpty() -> user.displayName!!
            typedName.isNotEmpty() -> typedName
            else -> email.substringBefore("@")
        }
        // These must be stored before checkLoginStatus, because startOnboarding reads username and
        // usermail back into its intent.
        sharedPrefUtil.putBoolean("is_user_logged_in", true)
        sharedPrefUtil.putString("username", name)
        sharedPrefUtil.putString("usermail", email)
        sharedPrefUtil.putString("login_method", "email")
        sharedPrefUtil.putString("user_profile_photo_url", user.photoUrl?.toString() ?: "")

        val bundle = Bundle()
        bundle.putString("login_method", "email")
        AnalyticsManager.logEvent("login", bundle, false)

        checkLoginStatus()
    }

    /**
     * GET ott-check-preferences: which of languages, platforms, genres and movie responses the
     * server already holds for this user.
     */
    private fun checkLoginStatus() {
        showProgress(true)
        loginViewModel.getUserLoginStatus()
        loginViewModel.loginStatusApiResponse.observe(this, Observer {
            val code = loginViewModel.parseLoginStatusResponse()
            // A non-2xx status sends the user to onboarding instead of leaving them on this
            // screen.
            if (code !in 200..299) startOnboarding()
        })
        loginViewModel.loginStatusResponse.observe(this, Observer { status ->
            if (status.ottSelected && status.genresSelected && status.responses) {
                sharedPrefUtil.putBoolean("show_login_page_again", false)
                openHome()
            } else {
                startOnboarding()
            }
        })
    }

    private fun startOnboarding() {
        if (statusHandled) return
        statusHandled = true
        // Stays true until the onboarding completes it.
        sharedPrefUtil.putBoolean("show_login_page_again", true)
        val intent = Intent(this, RecommendationActivity::class.java)
        intent.putExtra("username", sharedPrefUtil.getString("username"))
        intent.putExtra("usermail", sharedPrefUtil.getString("usermail"))
        startActivity(intent)
        finish()
    }

    private fun openHome() {
        if (statusHandled) return
        statusHandled = true
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun showProgress(show: Boolean) {
        findViewById<ProgressBar>(R.id.loginProgress).visibility =
            if (show) View.VISIBLE else View.GONE
        // The button is disabled while the progress bar shows, so a second tap cannot start
        // another request.
        findViewById<TextView>(R.id.signInTv).isEnabled = !show
    }
}
