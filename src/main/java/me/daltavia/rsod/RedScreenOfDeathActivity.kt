package me.daltavia.rsod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.pellenex.freelivetv.movies.R

/** The crash screen: which thread crashed, the stack trace, the app data, and a restart button. */
class RedScreenOfDeathActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_red_screen_of_death)
        // A missing extra shows as "Thread: null".
        findViewById<TextView>(R.id.rsodThread).text = "Thread: ${intent.getStringExtra(EXTRA_THREAD)}"
        findViewById<TextView>(R.id.rsodStackTrace).text = intent.getStringExtra(EXTRA_STACK_TRACE)
        findViewById<TextView>(R.id.rsodAppData).text = intent.getStringExtra(EXTRA_APP_DATA)
        findViewById<Button>(R.id.rsodRestart).setOnClickListener {
            // Starts the launcher activity in a fresh task. With no launch intent the button only
            // closes this screen.
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            finish()
        }
    }

    companion object {
        private const val EXTRA_THREAD = "rsod_thread"
        private const val EXTRA_STACK_TRACE = "rsod_stack_trace"
        private const val EXTRA_APP_DATA = "rsod_app_data"

        @JvmStatic
        fun newIntent(context: Context, threadName: String, throwable: Throwable, appData: String): Intent =
            Intent(context, RedScreenOfDeathActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(EXTRA_THREAD, threadName)
                .putExtra(EXTRA_STACK_TRACE, Log.getStackTraceString(throwable))
                .putExtra(EXTRA_APP_DATA, appData)
    }
}
