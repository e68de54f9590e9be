/*
 * Shows cricket match cards on a screen whose mode comes from the "matchesMode" intent extra, and
 * keeps the card list in the shared Constants.cardsMap so it outlives the activity. When no cards
 * are cached for the mode, refresh() asks ApiCricketSchedule for "live_matches", switches plain
 * match cards to the live card type, stores the list in the map and hands it to NewsFeedAdapter.
 * In live mode a socket listener writes innings scores into the cached cards in place and then
 * refreshes the adapter on the main thread. Both share buttons call sharePost, which builds a
 * Firebase short dynamic link and sends it with an ACTION_SEND intent, or sends the long link text
 * if the short link cannot be built. Constants.showLiveMatchSmall is false while this screen
 * exists and is set back to true in onDestroy.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCricketSchedule
import com.calvetec.newsfeedsdk.databinding.ActivityMatchesBinding
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.showAdaptiveBanner
import com.calvetec.newsfeedsdk.utils.SocketConnection
import com.calvetec.newsfeedsdk.utils.SpUtil
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import java.util.Locale

import org.json.JSONObject

class MatchesActivity : AppCompatActivity() {
    /**
     * Set in onCreate and read with safe calls afterwards, so callbacks that arrive later do
     * nothing if it is null.
     */
    private var binding: ActivityMatchesBinding? = null
    /**
     * Public so the network and socket callbacks can push the current list into it.
     */
    var adapter: NewsFeedAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Other code reading this shared flag sees false from here until onDestroy sets it back to
        // true.
        Constants.showLiveMatchSmall = false

        // The banner shows only when the SDK has ads switched on and Constants.checkFeedApp() also
        // returns true.
        if (FeedSdk.showAds && Constants.checkFeedApp()) {
            showAdaptiveBanner(this, Constants.homeBannerAd, binding!!.bannerAd)
        }
        binding?.backBtn?.setOnClickListener { finish() }
        // Only the "live_matches" mode shows the header and subscribes to socket score updates;
        // any other mode shows static cards.
        if (intent.getStringExtra("matchesMode") == "live_matches"){
            binding?.headerLayout?.visibility = View.VISIBLE
            setSocketCallback()
        }
        else binding?.headerLayout?.visibility = View.GONE

        var callFirstTime = false
        // callFirstTime is true when the map has no entry for this mode or the entry is an empty
        // list. For example, reopening after a load that returned cards reuses the cached list and
        // makes no request, but a cached empty list fetches again.
        if(!Constants.cardsMap.containsKey(intent.getStringExtra("matchesMode")) ||Constants.cardsMap[intent.getStringExtra("matchesMode")]!!.isEmpty())
            callFirstTime = true
        if (callFirstTime)
            // An empty list is stored first so the adapter below has a non-null list to bind to
            // before any response arrives.
            Constants.cardsMap[intent.getStringExtra("matchesMode")!!] = ArrayList()
        // The adapter gets the list object now held in the map; refresh() later replaces that map
        // entry and passes the new list through refreshList.
        adapter = NewsFeedAdapter(
            Constants.cardsMap[intent.getStringExtra("matchesMode")!!]!!,
            null,
            intent.getStringExtra("matchesMode").toString(),
            null,
            null
        )
        binding?.recyclerView?.adapter = adapter
        // The spinner starts hidden; refresh() shows it again and hides it once the request
        // succeeds or fails.
        binding?.pbLoading?.visibility = View.GONE

        // The fetch runs automatically only when nothing was cached; the refresh button can start
        // one at any time.
        if (callFirstTime)
            refresh()
        binding?.refresh?.setOnClickListener {
            refresh()
        }

        binding?.share?.setOnClickListener {
            // The button stays disabled for 1000 ms after a tap, so quick repeated taps do not
            // start several link builds and share sheets.
            binding?.share?.isEnabled = false
            sharePost(
                this,
                intent.getStringExtra("matchesMode"),
                "Share Live Matches ",
                "",
                false,
                ""
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                binding?.share?.isEnabled = true
            }, 1000)
        }

        binding?.whatsappShare?.setOnClickListener {
            // The same one-second lockout as the share button, for the share path that targets one
            // app directly.
            binding?.whatsappShare?.isEnabled = false
            sharePost(
                this,
                intent.getStringExtra("matchesMode"),
                "Share Live Matches ",
                "",
                true,
                ""
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                binding?.whatsappShare?.isEnabled = true
            }, 1000)
        }
    }

    /**
     * Always requests the "live_matches" schedule and stores the result under that key, whatever
     * mode the screen was opened in. The spinner is shown here and hidden by both callbacks.
     */
    fun refresh(){
        binding?.pbLoading?.visibility = View.VISIBLE
        ApiCricketSchedule().getCricketSchedule(
            "live_matches",
            object : ApiCricketSchedule.CricketScheduleResponseListener {
                override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                    // Show regular match cards with the live match layout
                    cricketScheduleResponse.cards.forEach {
                        // Card types are compared as lowercase enum names. A card typed as
                        // lowercase CRICKET_MATCHES becomes lowercase CRICKET_MATCHES_LIVE, and
                        // every other type passes through unchanged.
                        if (it.cardType == Constants.CardType.CRICKET_MATCHES.toString()
                                .lowercase(Locale.getDefault())
                        ) {
                            it.cardType =
                                Constants.CardType.CRICKET_MATCHES_LIVE.toString()
                                    .lowercase(
                                        Locale.getDefault()
                                    )
                        }
                    }

                    // This replaces the cached list with the response's list, so later socket
                    // updates change this new list and not the one the adapter was first built
                    // with.
                    Constants.cardsMap["live_matches"] =
                        cricketScheduleResponse.cards as ArrayList<Card>
                    adapter?.refreshList(Constants.cardsMap["live_matches"]!!)
                    binding?.pbLoading?.visibility = View.GONE
                    // An empty response shows the no-matches view; a non-empty one hides it again
                    // in case an earlier failure had shown it.
                    if (cricketScheduleResponse.cards.isEmpty()){
                        binding?.noMatches?.visibility = View.VISIBLE
                    }
                    else binding?.noMatches?.visibility = View.GONE
                    // Lets another registered view reload its live matches now that the shared
                    // cache has changed; the safe call does nothing when no listener is set.
                    SpUtil.getLiveMatchesViewRefreshListener()?.onRefreshNeeded()
                }

                override fun onFailure(error: Throwable) {
                    error.printStackTrace()
                    binding?.pbLoading?.visibility = View.GONE
                    // On failure the cached cards stay on screen, and the no-matches view appears
                    // only when there is nothing cached to show.
                    if (Constants.cardsMap["live_matches"].isNullOrEmpty()) {
                        binding?.noMatches?.visibility = View.VISIBLE
                    }
                }
            }, 1
        )
    }

    companion object {
        /**
         * Returns straight away; the share intent is started later from the success or failure
         * listener of the short-link task. title becomes the preview description and must not be
         * null, and FeedSdk.appName must not be null either.
         */
        fun sharePost(
            context: Context,
            matchesMode: String?,
            title: String?,
            imageUrl: String?,
            isWhatsApp: Boolean,
            postUrl: String,
        ) {
            // The link string resource is appended after a '?' to the SDK's dynamic-link prefix,
            // and the whole string is used as a format pattern into which matchesMode is inserted.
            val shareUrl = String.format(
                "${FeedSdk.mFirebaseDynamicLink}?${context.getString(R.string.dynamic_link_live_matches)}",
                matchesMode
            )
            // The long link is wrapped as a short dynamic link under the same domain prefix. It
            // targets this app's package on Android and uses the SDK app name as the preview
            // title.
            val dynamicLink =
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(shareUrl))
                    .setDomainUriPrefix(FeedSdk.mFirebaseDynamicLink)
                    .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder(context.packageName).build()
                    )
                    .setSocialMetaTagParameters(
                        DynamicLink.SocialMetaTagParameters.Builder()
                            .setTitle(FeedSdk.appName!!)
                            .setDescription(title!!)
                            .setImageUrl(Uri.parse(imageUrl))
                            .build()
                    )
                    .buildShortDynamicLink()
                    .addOnSuccessListener { shortDynamicLink ->
                        val message = "${shortDynamicLink.shortLink}  ${
                            context.getString(
                                R.string.dynamic_link_url_suffix
                            )
                        } ${FeedSdk.appName} ${
                            context.getString(
                                R.string.dynamic_link_url_suffix2
                            )
                        }${
                            context.packageName
                        }"
                        // The direct path sets a single target package and shows a toast if no
                        // activity can handle the intent. The other path opens a chooser titled
                        // "Share via".
                        if (isWhatsApp) {
                            val whatsappIntent = Intent(Intent.ACTION_SEND)
                            whatsappIntent.type = "text/plain"
                            whatsappIntent.setPackage("com.whatsapp")
                            whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)
                            try {
                                context.startActivity(whatsappIntent)
                            } catch (ex: ActivityNotFoundException) {
                                // WhatsApp app have not been installed
                                Toast.makeText(
                                    context,
                                    "WhatsApp is not installed!",
                                    Toast
                                        .LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            val sharingIntent = Intent(Intent.ACTION_SEND)
                            sharingIntent.type = "text/plain"
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
                            context.startActivity(
                                Intent.createChooser(
                                    sharingIntent,
                                    "Share via"
                                )
                            )
                        }
                    }
                    .addOnFailureListener { e ->
                        e.printStackTrace()
                        // When the short link cannot be built, the message is the long shareUrl
                        // followed by the stored SHARE_MESSAGE preference, the share-link prefix
                        // resource and the package name.
                        try {
                            if (isWhatsApp) {
                                val whatsappIntent = Intent(Intent.ACTION_SEND)
                                whatsappIntent.type = "text/plain"
                                whatsappIntent.setPackage("com.whatsapp")
                                whatsappIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    "$shareUrl${SpUtil.getSpUtilInstance()?.getString(
                                        "SHARE_MESSAGE"
                                    )}${context.getString(R.string.share_link_prefix)}${
                                        context.packageName
                                    }".trimIndent()
                                )
                                // Handled separately so a missing target app gives its own toast
                                // and not the generic share error.
                                try {
                                    context.startActivity(whatsappIntent)
                                } catch (ex: ActivityNotFoundException) {
                                    Toast.makeText(
                                        context,
                                        "Whatsapp have not been installed.",
                                        Toast
                                            .LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                val sharingIntent = Intent(Intent.ACTION_SEND)
                                sharingIntent.type = "text/plain"
                                sharingIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    "$shareUrl${SpUtil.getSpUtilInstance()?.getString(
                                        "SHARE_MESSAGE"
                                    )}${context.getString(R.string.share_link_prefix)}${
                                        context.packageName
                                    }".trimIndent()
                                )
                                context.startActivity(
                                    Intent.createChooser(
                                        sharingIntent,
                                        "Share via"
                                    )
                                )
                            }
                        } catch (unexpectedError: java.lang.Exception) {
                            // Any other exception while building or starting the fallback intent
                            // ends in the generic share-error toast.
                            Toast.makeText(
                                context,
                                context.getString(
                                    R.string
                                        .error_share_post
                                ),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
        }
    }

    /**
     * Registers a SocketConnection listener. Each incoming score message is matched to cached live
     * cards by file name, and the score fields of the first item of the matching card are
     * overwritten in place.
     */
    fun setSocketCallback() {
        try {
            SocketConnection.setSocketListeners(object : SocketConnection.SocketClientCallback {
                override fun onLiveScoreUpdate(liveScoreData: String) {
                    try {
                        val jsonObject = JSONObject(liveScoreData)
                        // Each card's first item is compared by matchfile with the message's
                        // data.filename, and data is parsed again on every pass. A card with no
                        // items, or a missing JSON key, throws into the catch below, which also
                        // skips the adapter refresh for that message.
                        for (i in 0..Constants.cardsMap["live_matches"]!!.size - 1) {
                            val  data = JSONObject(jsonObject.get("data").toString())
                            if(Constants.cardsMap["live_matches"]!![i].items[0].matchfile == data.getString("filename")){
                                val liveScoreObject = JSONObject(data.get("Innings").toString())
                                if(liveScoreObject.has("First")){
                                    val firstInnData = JSONObject(liveScoreObject.get("First").toString())
                                    // Scores are written as Runs/Wickets (Overs ov); for example,
                                    // Runs 145, Wickets 3 and Overs 18.2 give "145/3 (18.2 ov)".
                                    // In the first innings, team A batting fills score 1 and any
                                    // other team fills score 2.
                                    if(firstInnData.getString("BattingteamId") == Constants.cardsMap["live_matches"]!![i].items[0].teama_Id) Constants.cardsMap["live_matches"]!![i].items[0].inn_score_1 = firstInnData.getString("Runs")+"/"+firstInnData.getString("Wickets")+" ("+firstInnData.getString("Overs")+" ov)"
                                    else Constants.cardsMap["live_matches"]!![i].items[0].inn_score_2 = firstInnData.getString("Runs")+"/"+firstInnData.getString("Wickets")+" ("+firstInnData.getString("Overs")+" ov)"
                                }
                                if(liveScoreObject.has("Second")){
                                    val firstInnData = JSONObject(liveScoreObject.get("Second").toString())
                                    // The second innings is checked against team B: team B batting
                                    // fills score 2, otherwise score 1. So whichever team bats
                                    // first, the two first-innings totals go into separate slots.
                                    if(firstInnData.getString("BattingteamId") == Constants.cardsMap["live_matches"]!![i].items[0].teamb_Id) Constants.cardsMap["live_matches"]!![i].items[0].inn_score_2 = firstInnData.getString("Runs")+"/"+firstInnData.getString("Wickets")+" ("+firstInnData.getString("Overs")+" ov)"
                                    else Constants.cardsMap["live_matches"]!![i].items[0].inn_score_1 = firstInnData.getString("Runs")+"/"+firstInnData.getString("Wickets")+" ("+firstInnData.getString("Overs")+" ov)"
                                }
                                if(liveScoreObject.has("Third")){
                                    val firstInnData = JSONObject(liveScoreObject.get("Third").toString())
                                    // In the third innings, team A batting fills score 3 and any
                                    // other team fills score 4.
                                    if(firstInnData.getString("BattingteamId") == Constants.cardsMap["live_matches"]!![i].items[0].teama_Id) Constants.cardsMap["live_matches"]!![i].items[0].inn_score_3 = firstInnData.getString("Runs")+"/"+firstInnData.getString("Wickets")+" ("+firstInnData.getString("Overs")+" ov)"
                                    else Constants.cardsMap["live_matches"]!![i].items[0].inn_score_4 = firstInnData.getString("Runs")+"/"+firstInnData.getString("Wickets")+" ("+firstInnData.getString("Overs")+" ov)"
                                }
                                if(liveScoreObject.has("Fourth")){
                                    val firstInnData = JSONObject(liveScoreObject.get("Fourth").toString())
                                    // The fourth innings mirrors the second: team B batting fills
                                    // score 4 and any other team fills score 3.
                                    if(firstInnData.getString("BattingteamId") == Constants.cardsMap["live_matches"]!![i].items[0].teamb_Id) Constants.cardsMap["live_matches"]!![i].items[0].inn_score_4 = firstInnData.getString("Runs")+"/"+firstInnData.getString("Wickets")+" ("+firstInnData.getString("Overs")+" ov)"
                                    else Constants.cardsMap["live_matches"]!![i].items[0].inn_score_3 = firstInnData.getString("Runs")+"/"+firstInnData.getString("Wickets")+" ("+firstInnData.getString("Overs")+" ov)"
                                }
                            }
                        }
                        // The list refresh is posted to the main looper 100 ms later, so the
                        // adapter is updated on the UI thread whatever thread delivers the socket
                        // message.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            adapter?.refreshList(Constants.cardsMap["live_matches"]!!)
                        },100)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Left empty; this screen reacts only to the string score messages.
                override fun getLiveScore(liveScoreObject: JSONObject) {

                }
            })
        } catch (e: Exception) {
            // A failed registration is only logged, so the screen still opens and shows cards
            // without live updates.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the shared flag that onCreate cleared.
        Constants.showLiveMatchSmall = true
    }
}
