/*
 * Runs a timed screen where the user swipes through a stack of recommended titles, and records
 * each swipe as a Love, Like, Dislike or Skip answer. The activity asks
 * MovieRecommendationViewModel to load the list and shows it in a card stack once it arrives. It
 * then starts a one-second countdown from 30, which the user can extend by 5 per tap. The buttons
 * set the isFav or isNotSeen flag and trigger an animated swipe, and the swipe listener turns the
 * direction plus the flag into an answer keyed by the card's countryMediaId. When every card is
 * answered, the countdown hits zero or the skip text is tapped, launchMainScreen sends the answers
 * and a user profile through the view model, logs an analytics event and opens HomeActivity.
 */
package com.pellenex.freelivetv.movies.ui.recommendation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.CardStackAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.DataCollection
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.models.UserDetails
import com.pellenex.freelivetv.movies.models.postrecommendation.MovieSelectedResponse
import com.pellenex.freelivetv.movies.models.postrecommendation.SelectedMoviesPostResponse
import com.pellenex.freelivetv.movies.models.recommendation.RecommendQuestionsItem
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import kotlinx.android.synthetic.main.activity_movie_recommendation.*

class MovieRecommendationActivity : AppCompatActivity() {


    lateinit var recommendQuestionsItemList: ArrayList<RecommendQuestionsItem>
    lateinit var movieSelectedResponse: MovieSelectedResponse
    lateinit var movieSelectedResponseList: ArrayList<MovieSelectedResponse>
    lateinit var selectedMoviesPostResponse: SelectedMoviesPostResponse
    lateinit var sharedPrefUtil: SpUtil
    lateinit var movieRecommendationViewModel: MovieRecommendationViewModel
    lateinit var cardStackAdapter: CardStackAdapter
    lateinit var manager: CardStackLayoutManager
    // One-shot flag set by the favourite button just before it triggers a right swipe; the swipe
    // listener reads it to record "Love" instead of "Like" and then clears it.
    var isFav = false
    // One-shot flag set by the not-seen button before a left swipe; the listener reads it to
    // record "Skip" instead of "Dislike" and then clears it.
    var isNotSeen = false
    var isNotSeenMovieCount = 0
    // Number of cards answered so far, also used as a 1-based position: after the third swipe it
    // is 3 and the answer is taken from index 2 of recommendQuestionsItemList.
    var movieCounter: Int = 0
    var userDetails: UserDetails = UserDetails()
    var likedMovieCount: Int = 0
    var dislikedMovieCount: Int = 0
    var superLikedMovieCount: Int = 0
    // Changed only by the extend button, 5 per tap, and reported by sendEvents as timeSpent.
    var totalTimerCount: Int = 0
    // Handler() with no looper binds to the thread that builds the activity, the main thread, so
    // posted runnables may touch views directly.
    private val timerHandler = Handler()
    private val cardVisibilityHandler = Handler()
    // Seconds left on the countdown; runTimer lowers it by one per tick and the extend button
    // raises it.
    private var timerCount: Int = 30
    private var extendTimerCountBy = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_recommendation)
        movRecProgress.visibility = View.VISIBLE
        card_stack_view.visibility = View.GONE
        movRecLoading.visibility=View.VISIBLE
        movieSelectedResponseList = arrayListOf()
        movieSelectedResponse = MovieSelectedResponse()
        selectedMoviesPostResponse = SelectedMoviesPostResponse()
        sharedPrefUtil = SpUtil.getInstance()!!
        movieRecommendationViewModel =
            ViewModelProvider(this)[MovieRecommendationViewModel::class.java]
        recommendQuestionsItemList = arrayListOf()
        // Each tap adds 5 seconds both to the remaining countdown and to the running total. With
        // 12 seconds left, two taps give 22, shown on the next tick.
        timerIncContainer.setOnClickListener {
            totalTimerCount += extendTimerCountBy
            timerCount += extendTimerCountBy
        }
        manager = CardStackLayoutManager(this, object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {
            }

            // Maps a finished swipe to an answer. Right gives Love or Like depending on isFav,
            // Left gives Skip or Dislike depending on isNotSeen, Top always gives Like and Bottom
            // always gives Dislike. Each branch records the answer before checking whether the
            // list is done.
            override fun onCardSwiped(direction: Direction?) {
                if (direction == Direction.Right) {
                    // Incremented before indexing, so movieCounter - 1 points at the card that was
                    // just swiped.
                    ++movieCounter
                    if (isFav) {
                        ++superLikedMovieCount
                        movieSelectedResponseList.add(
                            MovieSelectedResponse(
                                recommendQuestionsItemList[movieCounter - 1].countryMediaId,
                                "Love"
                            )
                        )

                    } else {
                        ++likedMovieCount
                        movieSelectedResponseList.add(
                            MovieSelectedResponse(
                                recommendQuestionsItemList[movieCounter - 1].countryMediaId,
                                "Like"
                            )
                        )

                    }
                    // Cleared after every right swipe, so a later manual drag to the right counts
                    // as a plain Like rather than inheriting an earlier favourite tap.
                    isFav = false
                    checkIfListCompleted(movieCounter)
                    Log.d("472__", movieSelectedResponseList.toString())
                }
                if (direction == Direction.Left) {
                    ++movieCounter
                    if (isNotSeen) {
                        ++isNotSeenMovieCount
                        movieSelectedResponseList.add(
                            MovieSelectedResponse(
                                recommendQuestionsItemList[movieCounter - 1].countryMediaId,
                                "Skip"
                            )
                        )
                    } else {
                        ++dislikedMovieCount
                        movieSelectedResponseList.add(
                            MovieSelectedResponse(
                                recommendQuestionsItemList[movieCounter - 1].countryMediaId,
                                "Dislike"
                            )
                        )
                    }
                    isNotSeen = false
                    Log.d("472__", movieSelectedResponseList.toString())
                    checkIfListCompleted(movieCounter)
                }
                // Top and Bottom swipes come only from manual drags and have no flag of their own,
                // so they feed the same counters as plain like and dislike.
                if (direction == Direction.Top) {
                    ++likedMovieCount
                    ++movieCounter
                    movieSelectedResponseList.add(
                        MovieSelectedResponse(
                            recommendQuestionsItemList[movieCounter - 1].countryMediaId,
                            "Like"
                        )
                    )
                    Log.d("472__", movieSelectedResponseList.toString())
                    checkIfListCompleted(movieCounter)
                }
                if (direction == Direction.Bottom) {
                    ++dislikedMovieCount
                    ++movieCounter
                    movieSelectedResponseList.add(
                        MovieSelectedResponse(
                            recommendQuestionsItemList[movieCounter - 1].countryMediaId,
                            "Dislike"
                        )
                    )
                    Log.d("472__", movieSelectedResponseList.toString())
                    checkIfListCompleted(movieCounter)
                }
            }

            override fun onCardRewound() {

            }

            override fun onCardCanceled() {
            }

            override fun onCardAppeared(view: View?, position: Int) {
            }

            override fun onCardDisappeared(view: View?, position: Int) {
            }

        })

        // Results come back asynchronously: each raw API response is handed to
        // parseMovieRecommendationResponse, and the ready list is observed separately on
        // movieRecommendationResponse below.
        movieRecommendationViewModel.loadData()
        movieRecommendationViewModel.movieRecommendationApiResponse.observe(this) { response ->
            movieRecommendationViewModel.parseMovieRecommendationResponse()
        }

        // Replaces the working list and rebuilds the adapter from it. The loading views stay up
        // for another 500 ms before the cards appear and the countdown starts.
        movieRecommendationViewModel.movieRecommendationResponse.observe(this) {
            recommendQuestionsItemList = it
            setupCardStackManager(recommendQuestionsItemList)
            Log.d("471__4", recommendQuestionsItemList.toString())
            cardVisibilityHandler.postDelayed({
                movRecProgress.visibility = View.GONE
                card_stack_view.visibility = View.VISIBLE
                movRecLoading.visibility=View.GONE
                runTimer()
            },500)
        }
        // Shows the starting value before the first tick, which comes only after the data arrives
        // and the reveal delay ends.
        timerTv.text = timerCount.toString()
        likeIcon.setOnClickListener {
            likeMovie()
        }
        // The flag must be set before likeMovie, because the listener reads it only once the
        // animated swipe finishes.
        favIcon.setOnClickListener {
            isFav = true
            likeMovie()
        }
        dislikeIcon.setOnClickListener {
            dislikeMovie()

        }
        notSeenIv.setOnClickListener {
            isNotSeen = true
            dislikeMovie()
        }
        // Ends the screen at once and submits whatever answers have been collected so far,
        // possibly none.
        skipTv.setOnClickListener {
            launchMainScreen()
        }
    }

    private fun checkIfListCompleted(movieCounter: Int) {
        Log.d("472__", movieCounter.toString()+" " +(recommendQuestionsItemList.size-1))
        // The screen ends once the counter reaches the list size, so every card has been answered.
        // On an empty list that is 0, which no swipe leaves it at, so only the timer or the skip
        // button can end it.
        if (movieCounter == recommendQuestionsItemList.size){
            launchMainScreen()
        }
    }


    // Animates the top card off to the left. The swipe then reaches onCardSwiped as
    // Direction.Left, where isNotSeen decides between Skip and Dislike.
    private fun dislikeMovie() {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        manager.setSwipeAnimationSetting(setting)
        card_stack_view.swipe()
    }

    // Animates the top card off to the right. onCardSwiped then sees Direction.Right, where isFav
    // decides between Love and Like.
    private fun likeMovie() {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        manager.setSwipeAnimationSetting(setting)
        card_stack_view.swipe()
    }

    // Configures the stack before attaching the adapter. Three cards are visible, each one behind
    // the top is scaled by 0.95 and offset by 8, and a drag past 0.3 of the threshold distance
    // completes a swipe.
    private fun setupCardStackManager(recommendQuestionsItemList: ArrayList<RecommendQuestionsItem>) {
        manager.setStackFrom(StackFrom.None)
        manager.setVisibleCount(3)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.3f)
        manager.setMaxDegree(20.0f)
        // FREEDOM allows drags in all four directions, which is why onCardSwiped handles Top and
        // Bottom as well as Left and Right.
        manager.setDirections(Direction.FREEDOM)
        manager.setCanScrollHorizontal(true)

        // AutomaticAndManual lets both the buttons' programmatic swipe() calls and the user's
        // drags remove cards.
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        manager.setOverlayInterpolator(LinearInterpolator())
        cardStackAdapter = CardStackAdapter(this, recommendQuestionsItemList)
        card_stack_view.layoutManager = manager
        card_stack_view.adapter = cardStackAdapter
        card_stack_view.itemAnimator = DefaultItemAnimator()
    }

    // Each tick reposts itself one second later while time remains. From 30 it shows 29, 28 and so
    // on, and the tick that finds 0 ends the screen instead of reposting.
    private fun runTimer() {
        timerHandler.postDelayed(Runnable {
            if (timerCount > 0) {
                --timerCount
                timerTv.text = timerCount.toString()
                runTimer()
            } else {
                launchMainScreen()
            }
        }, 1000)
    }

    // Pending ticks are removed first so the countdown cannot call this again. collectUserResponse
    // must run before postSelectedMoviesData, which sends the object it fills. The activity
    // finishes after starting HomeActivity, so it is not left on the back stack.
    private fun launchMainScreen() {
        timerHandler.removeCallbacksAndMessages(null)
        collectUserResponse()
        sharedPrefUtil.putBoolean("show_login_page_again", false)
        updateUserData(userDetails)
        postSelectedMoviesData()
        sendEvents()
        Toast.makeText(
            this@MovieRecommendationActivity,
            "Feed personalized succesfully.\nTo further improve your feed, open hamburger menu and select Improve Recommendations.",
            Toast.LENGTH_LONG
        ).show()
        startActivity(Intent(this@MovieRecommendationActivity, HomeActivity::class.java))
        finish()
    }

    // All values are sent as strings. The not-seen figure is derived rather than counted: with 10
    // cards, 3 liked, 2 disliked and 1 loved, it is (10 - 1) - 6 = 3.
    private fun sendEvents() {
        val bundle = Bundle()
        bundle.putString("timeSpent", "${totalTimerCount}")
        // Reported as size - 1, the last index of the list.
        bundle.putString("totalMoviesShown", (recommendQuestionsItemList.size-1).toString())
        bundle.putString("countOfMoviesLiked", likedMovieCount.toString())
        bundle.putString("countOfMoviesNotLiked", dislikedMovieCount.toString())
        bundle.putString("countOfMoviesSuperLiked", superLikedMovieCount.toString())
        bundle.putString(
            "countOfMoviesNotSeen",
            (recommendQuestionsItemList.size-1 - (likedMovieCount + dislikedMovieCount + superLikedMovieCount)).toString()
        )
        AnalyticsManager.logEvent("InterestPage", bundle, false)
    }

    // Fills the post body from the first card's userId and from stored preferences. Each !! throws
    // when a key is missing, which sends control to the catch block.
    private fun collectUserResponse() {
        try {
            // An empty list leaves id untouched instead of failing on index 0.
            if (recommendQuestionsItemList.size > 0) {
                this.selectedMoviesPostResponse.id = recommendQuestionsItemList[0].userId
            }
            this.selectedMoviesPostResponse.appVersion =
                sharedPrefUtil.getString("APPVERSION")!!
            this.selectedMoviesPostResponse.osPlatform = "android"
            this.selectedMoviesPostResponse.packageId =
                "livetv.movies.freemovies.watchtv.tvshows"
            this.selectedMoviesPostResponse.respons = this.movieSelectedResponseList
            this.selectedMoviesPostResponse.userId =
                sharedPrefUtil.getString("USER_ID")!!
            selectedMoviesPostResponse.countryCode = sharedPrefUtil.getString("COUNTRYCODE")!!
        } catch (e: Exception) {
            // Retry with an empty id and a default country code
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
                this.selectedMoviesPostResponse.id = ""
                this.selectedMoviesPostResponse.appVersion =
                    sharedPrefUtil.getString("APPVERSION")!!
                this.selectedMoviesPostResponse.osPlatform = "android"
                this.selectedMoviesPostResponse.packageId =
                    "livetv.movies.freemovies.watchtv.tvshows"
                this.selectedMoviesPostResponse.respons = movieSelectedResponseList
                this.selectedMoviesPostResponse.userId =
                    sharedPrefUtil.getString("USER_ID")!!
                // Unlike the first attempt, this read supplies "US" when no country code is
                // stored. A missing app version or user id still throws and is caught below, which
                // leaves the fields assigned up to that point in place.
                selectedMoviesPostResponse.countryCode = sharedPrefUtil.getString("COUNTRYCODE","US")!!
            } catch (e2: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(e2)
                e2.printStackTrace()
            }
            e.printStackTrace()
        }
    }

    // Sends the collected answers and attaches observers to this activity. Each raw response is
    // passed to parseMoviesDataResponse, and the parsed result is observed but left unused.
    private fun postSelectedMoviesData() {
        movieRecommendationViewModel.postMoviesData(selectedMoviesPostResponse)
        movieRecommendationViewModel.postMoviesDataApiResponse.observe(this) { response ->
            movieRecommendationViewModel.parseMoviesDataResponse()
        }
        movieRecommendationViewModel.postMoviesDataResponse.observe(this) {
        }
    }

    // Builds the profile sent to createUser. It mixes values stored in preferences with device
    // details read through DataCollection, then posts the profile and observes the reply in the
    // same way as postSelectedMoviesData.
    private fun updateUserData(userDetails: UserDetails) {
        val dataCollection = DataCollection(this)
        userDetails.deviceId = sharedPrefUtil.getString("USER_ID")
        userDetails.country = sharedPrefUtil.getString("COUNTRY")
        userDetails.city = sharedPrefUtil.getString("CITY")
        userDetails.isp = sharedPrefUtil.getString("ISP")
        userDetails.ipAddress = sharedPrefUtil.getString("IP_ADDRESS")
        userDetails.emailIds = dataCollection.emailsOnDevice
        userDetails.adId = dataCollection.adid
        userDetails.operator = dataCollection.provider
        userDetails.deviceOs = dataCollection.deviceOs
        userDetails.deviceModel = dataCollection.deviceModel
        userDetails.userLanguage = sharedPrefUtil.getString("languages")
        // When no token is stored, fcmToken keeps whatever value the passed userDetails already
        // held.
        if (sharedPrefUtil.getString("FCM_TOKEN") != null) {
            userDetails.fcmToken = sharedPrefUtil.getString("FCM_TOKEN")
        } else {
            userDetails.fcmToken = userDetails.fcmToken
        }
        userDetails.app_version = sharedPrefUtil.getString("APPVERSION")
        userDetails.package_id = "livetv.movies.freemovies.watchtv.tvshows"
        userDetails.os_platform = "android"
        userDetails.user_id = sharedPrefUtil.getString("USER_ID")
        userDetails.loginMethod = sharedPrefUtil.getString("login_method")
        userDetails.username = sharedPrefUtil.getString("username")
        // Replaces the device email list assigned above, so the profile carries only this
        // one-entry list built from the stored "usermail" value.
        userDetails.emailIds = arrayListOf(sharedPrefUtil.getString("usermail"))
        userDetails.ottSelected = sharedPrefUtil.getString("selected_ott")
        userDetails.genreSelected = sharedPrefUtil.getString("genres")
        userDetails.userProfilePhoto = sharedPrefUtil.getString("user_profile_photo_url")

        movieRecommendationViewModel.createUser(userDetails)
        movieRecommendationViewModel.createUserApiResponse.observe(this) { response ->
            movieRecommendationViewModel.parseUserCreateResponse()
        }
        movieRecommendationViewModel.createUserResponse.observe(this) {

        }
    }

    // Drops pending countdown ticks and the delayed reveal. Without this, they could update views
    // or start HomeActivity after the activity is gone.
    override fun onDestroy() {
        timerHandler.removeCallbacksAndMessages(null)
        cardVisibilityHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
