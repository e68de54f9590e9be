/*
 * Shows a horizontal strip of live cricket match cards and keeps their scores current from socket
 * pushes. On construction the view fetches the schedule once, stores the cards in the shared
 * Constants.cardsMap under "live_matches", registers a socket callback and builds a
 * NewsFeedAdapter over that same list. Each socket message edits the first item of the matching
 * card in place, then asks the adapter to refresh on the main thread. The view also registers
 * itself with SpUtil, so onRefreshNeeded can later re-read the shared map and rebuild the "view
 * all" state. Constants.showLiveMatchSmall and Constants.isChecked are shared flags that this view
 * both reads and writes.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCreateOrUpdateUser
import com.calvetec.newsfeedsdk.apicalls.ApiCricketSchedule
import com.calvetec.newsfeedsdk.callbacks.OnRefreshListener
import com.calvetec.newsfeedsdk.databinding.LiveMatchesViewBinding
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.model.feeds.Item
import com.calvetec.newsfeedsdk.utils.SocketConnection
import com.calvetec.newsfeedsdk.utils.SpUtil
import java.util.Locale
import org.json.JSONObject

class LiveMatchesView : LinearLayout, OnRefreshListener {

    /**
     * Null until initView inflates the layout, so every use goes through a safe call.
     */
    var binding: LiveMatchesViewBinding? = null
    /**
     * Set only after a successful schedule fetch; until then, socket refreshes and onRefreshNeeded
     * reach no adapter and do nothing to the list.
     */
    var liveMatchesAdapter: NewsFeedAdapter? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Every constructor calls this: it inflates into this view, registers for refreshes, starts
     * the async schedule request and wires the notification switch.
     */
    private fun initView() {
        binding =
            LiveMatchesViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Registers this view with SpUtil as the live-matches refresh listener, the route by which
        // onRefreshNeeded is called.
        SpUtil.setLiveMatchesViewRefreshListener(this)
        ApiCricketSchedule().getCricketSchedule(
            "live_matches",

            object :
                ApiCricketSchedule.CricketScheduleResponseListener {

                override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                    // An empty card list hides the whole section instead of showing an empty
                    // strip.
                    if (cricketScheduleResponse.cards.isNotEmpty()) {
                        for(card in cricketScheduleResponse.cards){
                            // Cards whose type equals the lowercased CRICKET_MATCHES string are
                            // re-tagged with the lowercased CRICKET_MATCHES_LIVE string before
                            // display.
                            if(card.cardType == Constants.CardType.CRICKET_MATCHES.toString().lowercase(Locale.getDefault())){
                                card.cardType = Constants.CardType.CRICKET_MATCHES_LIVE.toString().lowercase(Locale.getDefault())
                            }
                        }
                        // The map entry must be set before setSocketCallback, because the socket
                        // handler and onRefreshNeeded both read it. The cast needs cards to be an
                        // ArrayList at runtime.
                        Constants.cardsMap["live_matches"] =
                            (cricketScheduleResponse.cards as ArrayList<Card>?)!!
                        setSocketCallback()
                        // Exactly one card hides "view all" and clears showLiveMatchSmall; with
                        // two or more cards, for example 3, both are switched on.
                        if (cricketScheduleResponse.cards.size == 1){
                            Constants.showLiveMatchSmall = false
                            binding?.viewAll?.visibility = View.GONE
                        }
                        else{
                            Constants.showLiveMatchSmall = true
                            binding?.viewAll?.visibility = View.VISIBLE
                        }
                        // The adapter gets the same list object that is stored in the map, so
                        // score edits made by the socket handler show up in it when it refreshes.
                        binding?.rvLiveMatches?.apply {
                            layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            liveMatchesAdapter = NewsFeedAdapter(
                                cricketScheduleResponse.cards as ArrayList<Card>,
                                null,
                                "live_matches"
                            )
                            adapter = liveMatchesAdapter
                        }
                        binding?.liveMatchLayout?.visibility = View.VISIBLE
                        // Opens the full matches screen in "live_matches" mode.
                        binding?.viewAll?.setOnClickListener {
                            context.startActivity(Intent(context, MatchesActivity::class.java).putExtra("matchesMode", "live_matches"))
                        }
                    } else {
                        binding?.liveMatchLayout?.visibility = View.GONE
                    }
                }

                // On a failed fetch the section stays hidden, and no socket callback is registered
                // from this path.
                override fun onFailure(error: Throwable) {
                    binding?.liveMatchLayout?.visibility = View.GONE
                }

            }, 0
        )

        // The switch starts from the shared flag. Each toggle updates that flag and sends the new
        // value to the server.
        binding?.layoutNoti?.notificationSwitch?.isChecked = Constants.isChecked
        binding?.layoutNoti?.notificationSwitch?.setOnCheckedChangeListener { _, isChecked ->
            Constants.isChecked = isChecked
            ApiCreateOrUpdateUser().updateCricketNotification(isChecked)
        }
    }
    /**
     * Builds a new score callback and hands it to SocketConnection. It is called after each
     * successful fetch and on every onRefreshNeeded call that finds a non-empty list.
     */
    fun setSocketCallback() {
        try {
            val scoreCallback: SocketConnection.SocketClientCallback = object : SocketConnection.SocketClientCallback {
                override fun onLiveScoreUpdate(liveScoreData: String) {
                    try {
                        // Any parse error, missing key or bad index in this message is caught
                        // below, which skips the rest of the message and its refresh.
                        val jsonScoreObject = JSONObject(liveScoreData)
                        // Checks every stored card. A card matches when the matchfile of its first
                        // item equals data.filename.
                        for (j in 0 until ( Constants.cardsMap["live_matches"]!!.size)) {
                            val socketResponse =
                                JSONObject(jsonScoreObject.get("data").toString())
                            // Only items[0] of each card is compared and updated. A card with no
                            // items throws and ends processing of the whole message.
                            if ((Constants.cardsMap["live_matches"]!![j].items[0] as Item).matchfile == socketResponse.getString(
                                    "filename"
                                )
                            ) {
                                val inningsJO =
                                    JSONObject(socketResponse.get("Innings").toString())
                                // The team that batted first is pinned to slot 1 (team A) or slot
                                // 2. For example, First with BattingteamId equal to teama_Id and
                                // Runs 145, Wickets 3, Overs 18.2 gives inn_score_1 = "145/3 (18.2
                                // ov)".
                                if (inningsJO.has("First")) {
                                    val firstJO =
                                        JSONObject(inningsJO.get("First").toString())
                                    if (firstJO.getString("BattingteamId") == (Constants.cardsMap["live_matches"]!![j].items[0] as Item).teama_Id) {
                                        (Constants.cardsMap["live_matches"]!![j].items[0] as Item).inn_score_1 =
                                            firstJO.getString("Runs") + "/" + firstJO.getString(
                                                "Wickets"
                                            ) + " (" + firstJO.getString("Overs") + " ov)"
                                    } else {
                                        (Constants.cardsMap["live_matches"]!![j].items[0] as Item).inn_score_2 =
                                            firstJO.getString("Runs") + "/" + firstJO.getString(
                                                "Wickets"
                                            ) + " (" + firstJO.getString("Overs") + " ov)"
                                    }
                                }
                                // The second innings is checked against team B: a match writes
                                // slot 2, anything else writes slot 1.
                                if (inningsJO.has("Second")) {
                                    val secondJO =
                                        JSONObject(inningsJO.get("Second").toString())
                                    if (secondJO.getString("BattingteamId") == (Constants.cardsMap["live_matches"]!![j].items[0] as Item).teamb_Id) {
                                        (Constants.cardsMap["live_matches"]!![j].items[0] as Item).inn_score_2 =
                                            secondJO.getString("Runs") + "/" + secondJO.getString(
                                                "Wickets"
                                            ) + " (" + secondJO.getString("Overs") + " ov)"
                                    } else {
                                        (Constants.cardsMap["live_matches"]!![j].items[0] as Item).inn_score_1 =
                                            secondJO.getString("Runs") + "/" + secondJO.getString(
                                                "Wickets"
                                            ) + " (" + secondJO.getString("Overs") + " ov)"
                                    }
                                }
                                // Third-innings scores go to slot 3 when team A is batting and to
                                // slot 4 otherwise.
                                if (inningsJO.has("Third")) {
                                    val thirdJO =
                                        JSONObject(inningsJO.get("Third").toString())
                                    if (thirdJO.getString("BattingteamId") == (Constants.cardsMap["live_matches"]!![j].items[0] as Item).teama_Id) {
                                        (Constants.cardsMap["live_matches"]!![j].items[0] as Item).inn_score_3 =
                                            thirdJO.getString("Runs") + "/" + thirdJO.getString(
                                                "Wickets"
                                            ) + " (" + thirdJO.getString("Overs") + " ov)"
                                    } else {
                                        (Constants.cardsMap["live_matches"]!![j].items[0] as Item).inn_score_4 =
                                            thirdJO.getString("Runs") + "/" + thirdJO.getString(
                                                "Wickets"
                                            ) + " (" + thirdJO.getString("Overs") + " ov)"
                                    }
                                }
                                // The fourth innings mirrors the third: team B writes slot 4,
                                // anything else writes slot 3.
                                if (inningsJO.has("Fourth")) {
                                    val fourthJO =
                                        JSONObject(inningsJO.get("Fourth").toString())
                                    if (fourthJO.getString("BattingteamId") == (Constants.cardsMap["live_matches"]!![j].items[0] as Item).teamb_Id) {
                                        (Constants.cardsMap["live_matches"]!![j].items[0] as Item).inn_score_4 =
                                            fourthJO.getString("Runs") + "/" + fourthJO.getString(
                                                "Wickets"
                                            ) + " (" + fourthJO.getString("Overs") + " ov)"
                                    } else {
                                        (Constants.cardsMap["live_matches"]!![j].items[0] as Item).inn_score_3 =
                                            fourthJO.getString("Runs") + "/" + fourthJO.getString(
                                                "Wickets"
                                            ) + " (" + fourthJO.getString("Overs") + " ov)"
                                    }
                                }
                            }
                        }
                        // Posting to the main looper keeps the adapter refresh on the UI thread
                        // whatever thread delivered the message. It runs 100 ms after each
                        // processed message.
                        Handler(Looper.getMainLooper()).postDelayed({
                            liveMatchesAdapter?.refreshList(
                                Constants.cardsMap["live_matches"]!!
                            )
                        },100)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Empty body: updates that arrive as JSON objects change nothing in this view.
                override fun getLiveScore(liveScoreObject: JSONObject) {
                }

            }
            SocketConnection.setSocketListeners(scoreCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null map entry changes nothing. An empty list hides the section. Otherwise the socket
     * callback is registered again, "view all" is recomputed from the card count, and the adapter,
     * if one exists, reloads the list. The section's visibility is never set to VISIBLE here.
     */
    override fun onRefreshNeeded() {
        if(Constants.cardsMap["live_matches"]!=null){
            if(Constants.cardsMap["live_matches"]!!.isEmpty()){
                binding?.liveMatchLayout?.visibility = View.GONE
            }else{
                setSocketCallback()
                if(Constants.cardsMap["live_matches"]!!.size==1){
                    Constants.showLiveMatchSmall = false
                    binding?.viewAll?.visibility = View.GONE
                }
                else{
                    Constants.showLiveMatchSmall = true
                    binding?.viewAll?.visibility = View.VISIBLE
                }
                liveMatchesAdapter?.refreshList(
                    Constants.cardsMap["live_matches"]!!
                )
            }
        }
    }
}
