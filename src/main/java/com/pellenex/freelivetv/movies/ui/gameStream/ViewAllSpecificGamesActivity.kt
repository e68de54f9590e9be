/*
 * Shows a two-column grid of streams for one game, chosen by the game key and name passed in the
 * launching Intent. onCreate builds the view model and a list that the adapter shares, then
 * getIntentAndSetupUi reads the extras, binds the adapter and starts the fetch. Each raw API
 * response is parsed as it arrives, and the parsed items are copied into the shared list before
 * the adapter is told to redraw. Errors come back as toasts or, for network failures, as a retry
 * banner.
 */
package com.pellenex.freelivetv.movies.ui.gameStream

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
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
import com.tapadoo.alerter.OnHideAlertListener
import com.tapadoo.alerter.OnShowAlertListener

class ViewAllSpecificGamesActivity : AppCompatActivity() {
    lateinit var tokenResponse: TokenResponse
    private val TAG = "ViewAllGamesActivity"
    private lateinit var viewAllSpecificGamesViewModel: ViewAllSpecificGamesViewModel
    lateinit var viewAllSpecificGamesAdapter: ViewAllSpecificGamesAdapter
    lateinit var specificGameStreamList: ArrayList<SpecificGameViewAllItem>
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var endlessScrolling: EndlessScrolling
    var isLastPage: Boolean = false
    var gameKeyId = ""
    var load = false
    var errorMsg = ""

    /**
     * The banner's show and hide listeners set and clear this flag, so a second network error does
     * not stack another banner.
     */
    var isAlerterShown = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_all_specific_games)
        sharedPrefUtil = SpUtil.getInstance()!!
        viewAllSpecificGamesViewModel = ViewModelProvider(this).get(ViewAllSpecificGamesViewModel::class.java)
        specificGameStreamList = ArrayList()

        val backArrow = findViewById<ImageView>(R.id.backArrow)

        backArrow.setOnClickListener {
            finish()
        }
        getIntentAndSetupUi()
        val gridLayoutManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.postsByCategoryRcv).layoutManager = gridLayoutManager
    }

    private fun getIntentAndSetupUi() {
        // Both extras are required, and a missing one throws on !! and stops the activity from
        // starting.
        gameKeyId = intent.getStringExtra("game_key_id")!!
        val gameName = intent.getStringExtra("game_name")!!
        viewAllSpecificGamesAdapter = ViewAllSpecificGamesAdapter(this, specificGameStreamList)
        findViewById<RecyclerView>(R.id.postsByCategoryRcv).adapter = viewAllSpecificGamesAdapter
        findViewById<TextView>(R.id.categoryTv).text = gameName

        parseUserSpecificPlatformData(gameKeyId)


    }

    private fun parseUserSpecificPlatformData(gameKeyId: String) {
        viewAllSpecificGamesViewModel.errorResponse.observe(this, androidx.lifecycle.Observer {
            errorMsg = it
            // Empty messages and the unauthorized text produce no toast.
            if (errorMsg.isNotEmpty() && errorMsg != "Unauthorized request")
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        })
        viewAllSpecificGamesViewModel.mutableErrorType.observe(this, Observer { errorType ->
            if (errorType == ErrorType.NETWORK) if (!isAlerterShown) Alerter.create(this@ViewAllSpecificGamesActivity)
                .setTitle("Internet not available")
                .setText("Click here to retry")
                .setBackgroundColorRes(R.color.colorPrimaryDark)
                .setOnClickListener {

                    // Tapping the banner repeats the same fetch for this game key.
                    viewAllSpecificGamesViewModel.getSpecificGameViewAll(gameKeyId)
                }
                .setDuration(10000)
                .setOnShowListener(OnShowAlertListener { isAlerterShown = true })
                .setDuration(10000)
                .setOnHideListener(OnHideAlertListener { isAlerterShown = false })
                .show()
        })
        // The fetch starts before the response observers are added. Because this runs during
        // onCreate, the observers only receive values once the activity is started, so the first
        // result is still delivered.
        viewAllSpecificGamesViewModel.getSpecificGameViewAll(gameKeyId)


        viewAllSpecificGamesViewModel.specificGameApiResponse.observe(this, Observer {
            Log.e(TAG, "movieResponseByGenre:")
            // Parsing runs on every raw response so that the parsed list or the error message is
            // published from it.
            viewAllSpecificGamesViewModel.parseLatestStreamResponse()
        })
        // Items are refilled into the list the adapter holds, so the adapter sees them without being
        // rebuilt.
        viewAllSpecificGamesViewModel.specificGameResponse.observe(this, Observer { specificGameItem ->

            specificGameStreamList.clear()
            specificGameStreamList.addAll(specificGameItem as ArrayList<SpecificGameViewAllItem>)
            Log.e(TAG, "movieResponseByGenre:${specificGameStreamList.size}")
            setupUserRecommendedPlatform()

        })
    }

    fun setupUserRecommendedPlatform() {
        // Redraws the whole grid from the refilled shared list.
        viewAllSpecificGamesAdapter.notifyDataSetChanged()

    }


}
