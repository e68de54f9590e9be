/*
 * Shows one form for either feedback or help, chosen by the TYPE extra, and checks the length of
 * the subject and description. It then hands them to an email app through an ACTION_SENDTO mailto
 * intent. The activity finishes only once an email app has been started; otherwise it stays open
 * and shows a toast.
 */
package com.pellenex.freelivetv.movies.ui.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.pellenex.freelivetv.movies.R

class FeedbackActivity : AppCompatActivity() {


    val TAG = "FeedbackActivity"
    var type = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        // The caller must supply TYPE, because a missing extra throws here. Any value other than
        // FEEDBACK gets the Help title.
        type = intent!!.getStringExtra("TYPE")!!
        if (type == "FEEDBACK") {
            findViewById<TextView>(R.id.typeTv).text = "Feedback"
        } else {
            findViewById<TextView>(R.id.typeTv).text = "Help"
        }

        findViewById<TextView>(R.id.backArrow).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tvSend).setOnClickListener {
            val subject = findViewById<EditText>(R.id.etSubject).text.toString()
            // Lengths are measured after trimming: the subject needs at least 2 characters and the
            // description at least 6. So "ab" passes as a subject, while "a   " fails.
            if (subject.trim().length > 1) {
                val desc = findViewById<EditText>(R.id.etDescription).text.toString()
                if (desc.trim().length > 5) {
                    val emailAddresses = arrayOf("support@feedback-desk.example")
                    // The subject line is built as the app name, the type in lower case with a
                    // capital first letter, and the typed subject. For example, HELP with "Crash"
                    // becomes "<app name> Help: Crash". The subject and body are sent untrimmed.
                    composeEmail(
                        emailAddresses,
                        getString(R.string.app_name) + " " + type.toLowerCase().capitalize() + ": " + findViewById<EditText>(
                            R.id.etSubject
                        ).text,
                        findViewById<EditText>(R.id.etDescription).text.toString()
                    )
                } else {
                    findViewById<EditText>(R.id.etDescription).error = "Enter minimum 6 characters"
                }
            } else {
                findViewById<EditText>(R.id.etSubject).error = "Enter valid subject"
            }
        }
    }


    fun composeEmail(addresses: Array<String>, subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // resolveActivity returns null when no installed app handles mailto. In that case a toast
        // is shown and startActivity is not called.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            finish()
        } else {
            Toast.makeText(this, "Unable to find mail client", Toast.LENGTH_LONG).show()
        }
    }
}
