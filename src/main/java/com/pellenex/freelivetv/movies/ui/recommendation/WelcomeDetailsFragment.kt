/*
 * Shows the user's name, email and location, and holds back the Next action until the email field
 * matches Android's EMAIL_ADDRESS pattern, then calls loginDetailsPageNextPressed on the listener.
 * All inputs arrive through newInstance as plain fields rather than fragment arguments, so only an
 * instance built by newInstance carries them. On display, an empty email, or one containing either
 * of two listed domains, is flagged for re-entry.
 */
package com.pellenex.freelivetv.movies.ui.recommendation

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.NextClickListener

import java.util.Locale

class WelcomeDetailsFragment : Fragment() {

    var name: String = ""

    lateinit var sharedPrefUtil: SpUtil
    private var userMail: String = ""
    private var mail: String = ""
    private var location: String = ""

    companion object {
        fun newInstance(name: String, mail: String, location: String, loginNextBtnPressed: NextClickListener): WelcomeDetailsFragment {
            val mLoginFragment = WelcomeDetailsFragment()
            mLoginFragment.name = name
            mLoginFragment.mail = mail
            mLoginFragment.location = location
            mLoginFragment.nextBtnListener = loginNextBtnPressed
            return mLoginFragment
        }
    }

    var nextBtnListener: NextClickListener? = null
    val TAG = "DetailsFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPrefUtil = SpUtil.getInstance()!!

        requireView().findViewById<View>(R.id.emailTvView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.nameTv).setText(this.name)
        requireView().findViewById<EditText>(R.id.emailTv).setText(this.mail)
        requireView().findViewById<TextView>(R.id.locationTv).setText(this.location)

        if (!mail.isNullOrEmpty()) {
            if (mail.toLowerCase(Locale.getDefault()).contains("app.com".toLowerCase(Locale.getDefault()))) {
                requireView().findViewById<EditText>(R.id.emailTv).setText("")
                showInvalidTextError()
            } else if (mail.toLowerCase(Locale.getDefault())
                    .contains("facebook.com".toLowerCase(Locale.getDefault()))
            ) {
                requireView().findViewById<EditText>(R.id.emailTv).setText("")
                showInvalidTextError()
            }
        } else {
            showInvalidTextError()
        }

        requireView().findViewById<TextView>(R.id.nextTv).setOnClickListener {
            // The field text is read at click time, so whatever address the user typed is the one
            // that gets validated.
            userMail = requireView().findViewById<EditText>(R.id.emailTv).text.toString()
            if (isEmailValid(userMail))
                // If no listener is set, a valid address leaves the screen unchanged.
                nextBtnListener?.loginDetailsPageNextPressed()
            else{
                showInvalidTextError()
            }
        }
    }

    private fun showInvalidTextError() {
        requireView().findViewById<EditText>(R.id.emailTv).setError("email required!!")
    }

    /**
     * Any exception while matching, such as a null input, counts as invalid; an empty string
     * simply fails the pattern.
     */
    private fun isEmailValid(email: CharSequence?): Boolean {
        return try {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        } catch (e: Exception) {
            false
        }
    }
}
