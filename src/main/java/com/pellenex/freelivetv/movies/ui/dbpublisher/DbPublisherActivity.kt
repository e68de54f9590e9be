/*
 * Shows one publisher's profile screen. It requests an access token, fetches the publisher named
 * by the intent's pubId, and fills in the header, a favourite toggle, a share action and a paged
 * vertical list of that publisher's posts. The view model does the network and storage work, and
 * the activity observes its LiveData. The token and publisher requests start in onCreate. Only
 * after a non-null publisher arrives are the post list, scroll paging, favourite and share
 * handlers wired up. Paging state lives in pageNum, load and isLastPage, which the scroll listener
 * and loadMore share.
 */
package com.pellenex.freelivetv.movies.ui.dbpublisher

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.VerticalPostsAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.tapadoo.alerter.Alerter
import de.hdodenhof.circleimageview.CircleImageView

class DbPublisherActivity : AppCompatActivity(),IAccessTokenListener {
    private lateinit var dbPublisherViewModel:DbPublisherViewModel
    lateinit var sharedPrefUtil: SpUtil
    /**
     * Page last requested for posts. It starts at 1 and only grows through loadMore.
     */
    var pageNum = 1
    val TAG = "DbPublisherActivity"
    lateinit var tokenResponse: TokenResponse
    lateinit var publisher: Publisher
    lateinit var posts: ArrayList<Posts>
    lateinit var horizontalPostsAdapter: VerticalPostsAdapter
    /**
     * While true, loadMore requests nothing and the partial-visibility branch leaves the progress
     * bar hidden.
     */
    var isLastPage = false
    /**
     * True while the no-internet alert is on screen, so repeated network errors do not stack
     * alerts.
     */
    var isAlerterShown = false
    var errorMsg: String = ""
    var pubId = ""
    /**
     * Guards against requesting more than one page while the view more row stays fully visible. It
     * is reset once the row scrolls out of view.
     */
    var load = false
    var isFromDeepLink:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_publisher)
        // Both lookups use !!, so a null SpUtil instance or a launch without a pubId extra throws
        // here.
        sharedPrefUtil = SpUtil.getInstance()!!
        pubId = intent.getStringExtra("pubId")!!
        isFromDeepLink = intent.getBooleanExtra("IS_FROM_DEEPLINK", false)
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            finish()

        }
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        dbPublisherViewModel = ViewModelProvider(this).get(DbPublisherViewModel::class.java)
        val body = LoginData()
        body.password = "YOUR_PASSWORD"
        body.username = "demo_user"
        findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.VISIBLE
        // The token request is issued before getPubDetails at the end of onCreate. The loading
        // animation stays visible until pubDetails emits.
        dbPublisherViewModel.getAccessToken(body, this)
        // Each token emission is kept in tokenResponse, and its access and refresh values are
        // stored through SpUtil under TOKEN and REFRESH_TOKEN.
        dbPublisherViewModel.tokenResponse.observe(this, { tokenResponse1: TokenResponse ->
            tokenResponse = tokenResponse1
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)

        })
        dbPublisherViewModel.errorResponse.observe(this, {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {

            }
        })
        // Only NETWORK errors produce an alert. Other error types pass through this observer
        // without effect.
        dbPublisherViewModel.mutableErrorType.observe(this, {
            if (it == ErrorType.NETWORK) {
                if (!isAlerterShown) {

                    Alerter.create(this@DbPublisherActivity)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener(View.OnClickListener {
                            // Retry repeats the token request with the same login body and reloads the publisher.
                            dbPublisherViewModel.getAccessToken(body, this)
                            dbPublisherViewModel.getPubDetails("publishers_$pubId")
                        })
                        .setDuration(10000)
                        .setOnShowListener { isAlerterShown = true }
                        .setDuration(10000)
                        .setOnHideListener { isAlerterShown = false }
                        .show()
                }
            }
        })
        // Publisher ids are requested with a publishers_ prefix, the same as in the retry path.
        // For example, pubId 42 becomes publishers_42.
        dbPublisherViewModel.getPubDetails("publishers_$pubId")
        // Observers are registered after the requests are issued. LiveData delivers its latest
        // value to a newly added observer, so a result that arrived earlier is still received.
        initListeners()
    }


    public fun initListeners() {
        // Each raw publisher response is handed to parsePubResponse, and the parsed publisher
        // comes back through pubDetails below.
        dbPublisherViewModel.pubDetailsApiResponse.observe(this, { it ->
            dbPublisherViewModel.parsePubResponse()
        })
        // A null publisher shows the empty message. A non-null one builds the whole screen, and
        // only then are the post list, paging and buttons set up, since they all need
        // publisher.keyId.
        dbPublisherViewModel.pubDetails.observe(this, { it ->

            if (it != null) publisher = it
            findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.loadingView).visibility = View.GONE
            if (it != null) {
                Log.e(TAG, "initListeners: NE")
                findViewById<LinearLayout>(R.id.contentLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
                Log.e(TAG, "onCreate:"+publisher.keyId )
                // DiskCacheStrategy.ALL tells Glide to keep both the original and the transformed
                // avatar image on disk.
                val requestOptions2 = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(this).load(publisher.profilePicUrl).apply(requestOptions2)
                    .into(findViewById<CircleImageView>(R.id.thumbnailIv))
                findViewById<TextView>(R.id.titleTv).text = publisher.fullName
                findViewById<TextView>(R.id.descTv).text = publisher.publisherDetails.description

                // A fresh list and adapter are created here. The posts observer appends to this
                // same list object and then calls notifyDataSetChanged.
                posts = ArrayList<Posts>()
                findViewById<RecyclerView>(R.id.relatedRcv).layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                horizontalPostsAdapter = VerticalPostsAdapter(
                    this, posts, "Post"
                )
                findViewById<RecyclerView>(R.id.relatedRcv).adapter = horizontalPostsAdapter
                // Requests the first page of posts. pageNum is still 1 here unless loadMore
                // already ran.
                dbPublisherViewModel.setPageNo(publisher.keyId,pageNum)
                dbPublisherViewModel.postsApiResponse.observe(this, {

                    dbPublisherViewModel.parsePostsResponse()
                })
                dbPublisherViewModel.posts.observe(this, {
                    // Pages are appended, not replaced, so page 2's items follow page 1's in the
                    // list.
                    posts.addAll(it as ArrayList<Posts>)
                    setupRelatedMovies()
                })


                // getHitRect fills this rect once, but getLocalVisibleRect overwrites it with the
                // visible part of the view more row on every scroll event.
                val scrollBounds =
                    Rect()
                findViewById<NestedScrollView>(R.id.nestedScrollView).getHitRect(
                    scrollBounds
                )
                findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        // Load the next page once the "view more" row is fully visible
                        if (findViewById<RelativeLayout>(R.id.viewMore).getLocalVisibleRect(
                                scrollBounds
                            )
                        ) {
                            // The row counts as fully visible when its visible height is at least
                            // its full height. For example, a 48 px row showing 48 px passes,
                            // while one showing 30 px falls to the partial branch.
                            if (findViewById<RelativeLayout>(R.id.viewMore).getLocalVisibleRect(
                                    scrollBounds
                                ) && scrollBounds.height() >= findViewById<RelativeLayout>(R.id.viewMore).height
                            ) {
                                Log.i(TAG, "BTN APPEAR FULLY!!!")
                                // load makes this fire once per appearance of the row. It is
                                // cleared only in the not-visible branch, so the row must leave
                                // the screen before another page is requested.
                                if (!load) {
                                    loadMore()
                                    load = true
                                }
                            } else {
                                Log.i(TAG, "BTN APPEAR PARCIALY")
                                if (!isLastPage) {
                                    findViewById<ProgressBar>(R.id.progressBar).visibility =
                                        View.VISIBLE
                                }
                            }
                        } else {
                            // With the row off screen, the spinner is hidden and paging is
                            // re-armed for the next time it appears.
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            Log.i(TAG, "No")
                            load = false
                        }
                    })
                // Sets the icon from the stored favourite state at the moment the publisher loads.
                if (dbPublisherViewModel.isFav(this,publisher.keyId)) {
                    findViewById<ImageView>(R.id.favIv).setImageDrawable(
                        resources.getDrawable(R.drawable.favourite_icon_active)
                    )
                } else {

                    findViewById<ImageView>(R.id.favIv).setImageDrawable(
                        resources.getDrawable(R.drawable.favourite_icon_inactive)
                    )
                }
                findViewById<LinearLayout>(R.id.favLayout).setOnClickListener {
                    val context = this
                    val message: String
                    // Favourite state is read again at click time, so each tap toggles between
                    // removeFromDb and addToDb. The icon and toast are updated to match the new
                    // state.
                    if (dbPublisherViewModel.isFav(context,publisher.keyId)) {
                        dbPublisherViewModel.removeFromDb( context,publisher.keyId)
                        findViewById<ImageView>(R.id.favIv).setImageDrawable(
                            resources.getDrawable(R.drawable.favourite_icon_inactive)
                        )
                        message = "Removed from favourites"
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    } else {
                        dbPublisherViewModel.addToDb(context,publisher)
                        findViewById<ImageView>(R.id.favIv).setImageDrawable(
                            resources.getDrawable(R.drawable.favourite_icon_active)
                        )
                        message = "Added to favourites"
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }

                }
                findViewById<LinearLayout>(R.id.shareLayout).setOnClickListener{
                    // Builds a short dynamic link that points at this publisher's keyId, with
                    // forced redirect enabled. On success the link goes to shareMovie, and on
                    // failure it is only logged.
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse("https://www.streamhub.example/publisher/"+publisher.keyId))
                        .setDomainUriPrefix("https://streamhub-links.example")
                        // Open links with this app on Android
                        .setAndroidParameters(
                            DynamicLink.AndroidParameters.Builder("livetv.movies.freemovies.watchtv.tvshows").build()
                        )
                        .setNavigationInfoParameters(
                            DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build()
                        )
                        .buildShortDynamicLink()
                        .addOnSuccessListener {
                            // Short link created
                            val shortLink = it.shortLink
                            Log.e(TAG, "getLink:" + shortLink)
                            shareMovie(shortLink.toString())
                        }.addOnFailureListener {
                            Log.e(TAG, "getLink:" + it.message)
                        }
                }

            } else {
                Log.e(TAG, "initListeners: E")
                findViewById<LinearLayout>(R.id.contentLayout).visibility = View.GONE
                findViewById<TextView>(R.id.emptyTv).visibility = View.VISIBLE
            }
        })
    }
    /**
     * Sends plain text through a chooser. The text is composed as pt1, the publisher's name
     * followed by 's videos, pt2, a colon, then the url.
     */
    private fun shareMovie(url: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        val pt1 = getString(R.string.share_pt1)
        val pt2 = getString(R.string.share_pt2)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$pt1 " + publisher.fullName + "'s videos " + pt2 + ": " + url
        )
        startActivity(Intent.createChooser(shareIntent, "Share with"))
    }

    override fun observeAccessTokenResponse() {

    }


    /**
     * Redraws the whole list after each appended page.
     */
    fun setupRelatedMovies() {

        horizontalPostsAdapter.notifyDataSetChanged()

    }

    /**
     * Advances to the next page and asks the view model for it; for example, pageNum 1 becomes 2.
     * The results arrive through the posts observer.
     */
    fun loadMore() {
        if (!isLastPage) {
            pageNum++
            dbPublisherViewModel.setPageNo(publisher.keyId,pageNum)
        }
    }
    /**
     * Back presses are routed through the back arrow's click listener, which finishes the
     * activity.
     */
    override fun onBackPressed() {
        val backArrow = findViewById<ImageView>(R.id.backArrow)
        backArrow.performClick()
    }
}
