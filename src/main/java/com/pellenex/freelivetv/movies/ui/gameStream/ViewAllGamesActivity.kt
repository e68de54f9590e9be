/*
 * Shows a two-column grid of items for one game, chosen by the key and title passed in the
 * launching intent. In onCreate the view model and an empty list are created first, then the
 * adapter is bound to that list, the title is set and the observers and first request are set up.
 * Raw API responses go back to the view model for parsing, and the parsed list then replaces the
 * shared list in place before the adapter is refreshed. Errors become a toast, or a retry banner
 * when the network is unavailable.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.game.gamesViewAll.specificGame.SpecificGameViewAllItem
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter

class ViewAllGamesActivity : AppCompatActivity() {
    private val TAG = "ViewAllGamesActivity"
    /**
     * The adapter holds this same instance, so updates must change it in place through clear and
     * addAll rather than assign a new list.
     */
    lateinit var specificGameStreamList: ArrayList<SpecificGameViewAllItem>
    private lateinit var viewAllSpecificGamesViewModel: ViewAllSpecificGamesViewModel
    lateinit var viewAllSpecificGamesAdapter: ViewAllSpecificGamesAdapter
    lateinit var sharedPrefUtil: SpUtil
    lateinit var tokenResponse: TokenResponse
    private lateinit var endlessScrolling: EndlessScrolling
    var load = false
    var isLastPage = false
    var gameKeyId=""
    var errorMsg = ""
    /**
     * The banner's show and hide listeners flip this flag, so repeated network errors while a
     * banner is visible do not stack a second one.
     */
    var isAlerterShown = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_all_specific_games)
        sharedPrefUtil = SpUtil.getInstance()!!
        viewAllSpecificGamesViewModel = ViewModelProvider(this).get(ViewAllSpecificGamesViewModel::class.java)
        specificGameStreamList = ArrayList()

        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            finish()
        }
        getIntentAndSetupUi()
        val mLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).layoutManager = mLayoutManager


    }

    private fun getIntentAndSetupUi() {
        val intent = intent
        // Both extras are required: a missing one throws here, before any request is sent.
        gameKeyId = intent.getStringExtra("game_key_id")!!
        val gameName = intent.getStringExtra("game_name")!!
        // This needs specificGameStreamList to be set already, which is why onCreate creates the
        // list before calling this method.
        viewAllSpecificGamesAdapter = ViewAllSpecificGamesAdapter(this, specificGameStreamList)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).adapter = viewAllSpecificGamesAdapter
        findViewById<TextView>(R.id.categoryTv).text = gameName
        parseUserSpecificPlatformData(gameKeyId)
    }
    private fun parseUserSpecificPlatformData(gameKeyId : String) {
        viewAllSpecificGamesViewModel.errorResponse.observe(this) { error: String ->
            errorMsg = error
            // Empty messages and "Unauthorized request" give no toast; every other message is
            // shown for the long duration.
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request") Toast.makeText(
                this@ViewAllGamesActivity,
                errorMsg,
                Toast.LENGTH_LONG
            ).show()
        }
        viewAllSpecificGamesViewModel.mutableErrorType.observe(this) { type: ErrorType ->
            if (type == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this@ViewAllGamesActivity)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener { v: View? ->
                        viewAllSpecificGamesViewModel.getSpecificGameViewAll(gameKeyId)
                    }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setDuration(10000)
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }
        // The request is sent before the response observers are attached; they are attached within
        // onCreate, before the activity starts, so they can still receive the result.
        viewAllSpecificGamesViewModel.getSpecificGameViewAll(gameKeyId)

        viewAllSpecificGamesViewModel.specificGameApiResponse.observe(this) {
            Log.e(TAG, "movieResponseByGenre:")
            // The raw response is only a trigger here; the grid changes only when
            // specificGameResponse emits.
            viewAllSpecificGamesViewModel.parseLatestStreamResponse()
        }

        viewAllSpecificGamesViewModel.specificGameResponse.observe(this) {
            // Each emission replaces the list, so a retry or a re-delivered response that loads the
            // same key again does not repeat its items.
            specificGameStreamList.clear()
            specificGameStreamList.addAll(it as ArrayList<SpecificGameViewAllItem>)
            Log.e(TAG, "movieResponseByGenre:" + specificGameStreamList.size)
            setupUserRecommendedPlatform()
        }

    }
     fun setupUserRecommendedPlatform() {
        // A full refresh is used because each emission replaces the whole list rather than
        // appending to it.
        viewAllSpecificGamesAdapter.notifyDataSetChanged()
    }
}
