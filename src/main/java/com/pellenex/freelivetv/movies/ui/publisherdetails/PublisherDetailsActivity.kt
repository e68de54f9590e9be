/*
 * Shows the publisher passed in the launching intent, pages its posts into a vertical list, and
 * lets the user mark it as a favourite or share a short dynamic link to it. All of the wiring
 * happens in onCreate, which binds the header views and then registers observers on
 * PublisherDetailsViewModel LiveData. A raw posts response triggers parsePostsResponse, and each
 * parsed page is appended to the list that backs the adapter. A raw favourites response triggers
 * parseFavResponse, and its result sets the favourite flag and icon. Scrolling calls loadMore,
 * which advances pageNum and passes it to setPageNo, and an empty page stops further paging.
 */
package com.pellenex.freelivetv.movies.ui.publisherdetails

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.VerticalPostsAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.PublisherFavourite
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.networking.repo.Repository
import com.pellenex.freelivetv.movies.ui.HomeActivity
import com.tapadoo.alerter.Alerter

import kotlinx.android.synthetic.main.activity_publisher_details.*

class PublisherDetailsActivity : AppCompatActivity(), IAccessTokenListener {

    val TAG = "PublisherDetAct"
    // Starts at 1. loadMore increments it, while the network-retry alert sends the current value
    // again without advancing it.
    var pageNum: Int = 1
    var errorMsg = ""
    // Becomes true once the view model delivers an empty page. After that, loadMore does nothing
    // and the partly-visible spinner is no longer shown.
    var isLastPage = false
    private lateinit var publisherDetailsViewModel: PublisherDetailsViewModel
    lateinit var publisher: Publisher
    var gson = Gson()
    var isFromDeepLink = false
    lateinit var sharedPrefUtil: SpUtil
    lateinit var favResponse: FavouriteList
    // Tracks whether this publisher is in the favourites. It is set from FavResponse and flipped
    // by favLayout clicks, so it decides which branch a click takes.
    var inlist = false
    // Guards the scroll listener so that loadMore runs only once each time the view-more row
    // becomes fully visible. It is cleared when the row leaves view.
    var load = false
    var publisherFavourite = PublisherFavourite()

    lateinit var tokenResponse: TokenResponse
    // The adapter holds this same list instance, so pages are appended here and the adapter is
    // only notified, never rebuilt.
    lateinit var posts: ArrayList<Posts>
    lateinit var horizontalPostsAdapter: VerticalPostsAdapter
    lateinit var publisherID: String
    lateinit var publist: ArrayList<Publisher>
    // The alert's show and hide listeners set and clear this flag, so repeated network errors
    // never stack alerts.
    var isAlerterShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publisher_details)
        publist = ArrayList()
        sharedPrefUtil = SpUtil.getInstance()!!
        // onBackPressed routes through this click, so the system back key and the arrow share the
        // deep-link handling.
        backArrow.setOnClickListener {
            if (isFromDeepLink) {
                val i = Intent(this, HomeActivity::class.java)
                startActivity(i)
            }
            finish()
        }
        publisherDetailsViewModel = ViewModelProvider(this).get(PublisherDetailsViewModel::class.java)
        // The publisher extra is required: if it is missing, the !! throws and the activity fails
        // to start.
        publisher = intent!!.getParcelableExtra<Publisher>("PUBLISHER")!!
        publisherID = publisher.keyId
        // Read after the back-arrow listener is set; the listener only checks it at click time, so
        // the order is harmless.
        isFromDeepLink = intent!!.getBooleanExtra("IS_FROM_DEEPLINK", false)
        Log.e(TAG, "onCreate:" + publisher.keyId)
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(this)
            .load(
                publisher.profilePicUrl
            )
            .apply(options)
            .into(thumbnailIv)
        titleTv.text = publisher.fullName
        descTv.text = publisher.publisherDetails.description

        posts = ArrayList()
        relatedRcv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        horizontalPostsAdapter = VerticalPostsAdapter(this, posts, "Post")
        relatedRcv.adapter = horizontalPostsAdapter

        // Credentials used to request a new access token when a request is rejected as unauthorized
        val loginData = LoginData()
        loginData.password = "YOUR_PASSWORD"
        loginData.username = "demo_user"

        // Passes the publisher id and page 1 before loadData. The same setPageNo call is repeated
        // below, after the error observers are registered.
        publisherDetailsViewModel.setPageNo(publisher.keyId, pageNum)
        publisherDetailsViewModel.loadData()

        val errorResponse = publisherDetailsViewModel.errorResponse
        errorResponse.observe(this, Observer { response: String ->
            errorMsg = response
            if (errorMsg.isNotEmpty()) {
                // Only this exact message triggers a token request with the login data above. Any
                // other non-empty error is just stored in errorMsg.
                if (errorMsg == "Unauthorized request") {
                    publisherDetailsViewModel.getAccessToken(
                        loginData,
                        this
                    )
                }
            }
        })
        publisherDetailsViewModel.mutableErrorType.observe(this, { errorType ->
            if (errorType == ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    Alerter.create(this)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                            // Tapping the alert re-requests the current pageNum, so the page that
                            // failed is fetched again rather than the next one.
                            publisherDetailsViewModel.setPageNo(publisher.keyId, pageNum)
                        }
                        .setDuration(10000)
                        .setOnShowListener {
                            isAlerterShown = true
                        }
                        .setDuration(10000)
                        .setOnHideListener {
                            isAlerterShown = false
                        }
                        .show()
                }
            }
        })
        publisherDetailsViewModel.setPageNo(publisher.keyId, pageNum)
        publisherDetailsViewModel.postsApiResponse.observe(this, Observer { response ->

            publisherDetailsViewModel.parsePostsResponse()
        })

        // Each delivered page is appended, not substituted; for example, two pages of 10 leave 20
        // items. An empty page ends paging: the end text reads no data found if nothing was ever
        // loaded, and end of list otherwise.
        publisherDetailsViewModel.posts.observe(this, { response ->
            posts.addAll(response as ArrayList<Posts>)
            setupRelatedMovies()

            if (response.size == 0) {
                if (posts.size == 0) {
                    endTv.text = getString(R.string.no_data_found)
                } else {
                    endTv.text = getString(R.string.end_of_list)
                }
                isLastPage = true
                progressBar.visibility = View.GONE
                endTv.visibility = View.VISIBLE
            }
        })
        // Loads the next page once the "view more" row is fully scrolled into view
        val scrollBounds = Rect()
        // getHitRect fills scrollBounds once here. On each scroll, getLocalVisibleRect overwrites
        // it with the visible part of viewMore, so its height is the visible height of the row.
        nestedScrollView.getHitRect(scrollBounds)
        // Uses three cases. If viewMore is partly visible, the spinner shows unless paging has
        // ended. If it is fully visible, loadMore runs once. If it is out of view, the spinner
        // hides and load resets. For example, with a 48px row, 20px visible shows the spinner and
        // 48px visible loads the next page.
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            if (viewMore.getLocalVisibleRect(scrollBounds)) {
                if (!viewMore.getLocalVisibleRect(scrollBounds) || scrollBounds.height() < viewMore.height) {
                    Log.i(TAG, "BTN APPEAR PARCIALY")
                    if (!isLastPage) {
                        progressBar.visibility = View.VISIBLE
                    }
                } else {
                    Log.i(TAG, "BTN APPEAR FULLY!!!")
                    if (!load) {
                        loadMore()
                        load = true
                    }
                }
            } else {
                progressBar.visibility = View.GONE
                Log.i(TAG, "No")
                load = false
            }
        })

        publisherDetailsViewModel.favApiResponse.observe(this, Observer {
            publisherDetailsViewModel.parseFavResponse()
        })
        publisherDetailsViewModel.FavResponse.observe(this, Observer {
            favResponse = it
            var jee = gson.toJson(favResponse)
            Log.e(TAG, "favs: " + favResponse.series.size)
            Log.e(TAG, "favs: " + favResponse.publishers.size)
            Log.e(TAG, "favs: " + favResponse.movies.size)
            Log.e(TAG, "favs: " + favResponse.posts.size)
            // publist is replaced by the favourites' publishers, matched by keyId. The first match
            // sets inlist and the active icon. Any non-empty list without a match leaves inlist
            // false and the icon unchanged, and an empty list leaves inlist as it was.
            publist = favResponse.publishers as ArrayList<Publisher>
            for (i in publist) {
                if (i.keyId == publisher.keyId) {
                    inlist = true
                    favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_active))
                    break
                } else {
                    inlist = false
                }
            }
        })

        publisherDetailsViewModel.favresponse.observe(this, Observer {

        })
        publisherDetailsViewModel.fav.observe(this, Observer {
            Log.e(TAG, "onCreate: ${it!!}")
        })

        favLayout.setOnClickListener {
            // Removing flips the flag first, then calls removeFromDb with the key id and shows the
            // inactive icon. The icon and toast change without waiting for any result.
            if (inlist) {
                inlist = false
                publisherDetailsViewModel.removeFromDb(this, publisher.keyId)
                favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_inactive))
                Toast.makeText(
                    this,
                    "Removed from favourites",
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                // Adding fills publisherFavourite from the stored user id and app version plus
                // this publisher's id, then calls addToDb. The icon and toast update immediately,
                // whatever that call returns.
                inlist = true
                if (Build.VERSION.SDK_INT > 8) {
                    val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                    StrictMode.setThreadPolicy(policy)
                    publisherFavourite.userId = Repository.sharedPrefUtil.getString("USER_ID")
                    publisherFavourite.appVersion = Repository.sharedPrefUtil.getString("APPVERSION")
                    publisherFavourite.keyId = publisherID.toString()
                    publisherFavourite.packageId = "livetv.movies.freemovies.watchtv.tvshows"
                    publisherFavourite.osPlatform = "android"
                    publisherDetailsViewModel.addToDb(this, publisher, publisherFavourite)
                }
                favIv.setImageDrawable(resources.getDrawable(R.drawable.favourite_icon_active))
                Toast.makeText(this, "Added to favourites", Toast.LENGTH_LONG)
                    .show()
            }
        }


        shareLayout.setOnClickListener {

            // Builds a short dynamic link to a path ending in the publisher's key id, with Android
            // parameters and forced redirect. On success the link is shared; on failure it is only
            // logged.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.tv-site.example/publisher/" + publisher.keyId))
                .setDomainUriPrefix("https://links.tv-site.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder("livetv.movies.freemovies.watchtv.tvshows")
                        .build()
                ).setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder()
                        .setForcedRedirectEnabled(true)
                        .build()
                )
                .buildShortDynamicLink()
                .addOnSuccessListener {
                    Log.e(TAG, "getLink:${it.shortLink}")
                    shareMovie(it.shortLink.toString())
                }
                .addOnFailureListener {
                    Log.e(TAG, "getLink:${it.message}")
                }
        }
    }

    // Required by IAccessTokenListener; nothing on this screen reacts to the token response.
    override fun observeAccessTokenResponse() {
    }

    // Sends plain text combining the publisher name, a string resource and the link through a
    // chooser, so the user picks the target app.
    private fun shareMovie(url: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        val shareBody = getString(R.string.share_pt2)
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Watch ${publisher.fullName}'s videos $shareBody $url"
        )
        startActivity(Intent.createChooser(sharingIntent, "Share with"))
    }

    fun setupRelatedMovies() {
        // Uses a full refresh because pages are appended in place to the adapter's own list.
        horizontalPostsAdapter.notifyDataSetChanged()
    }

    fun loadMore() {
        // Once an empty page has arrived, no further page number is requested.
        if (!isLastPage) {
            pageNum++
            publisherDetailsViewModel.setPageNo(publisher.keyId, pageNum)
        }
    }

    override fun onBackPressed() {
        // Delegates to the back arrow so deep-link navigation to HomeActivity also applies to the
        // system back key.
        backArrow.performClick()
    }
}
