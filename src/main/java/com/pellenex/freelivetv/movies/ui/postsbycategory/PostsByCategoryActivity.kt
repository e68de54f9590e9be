package com.pellenex.freelivetv.movies.ui.postsbycategory

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.VerticalPostsAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.Category
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.EndlessScrolling
import com.tapadoo.alerter.Alerter

/**
 * Paged posts of one category (Parcelable extra "CATEGORY" from CategoriesAdapter), appended page
 * by page while the list is scrolled, until an empty page marks the end.
 */
class PostsByCategoryActivity : AppCompatActivity(), IAccessTokenListener {
    private val TAG = "PostsByCategoryActivity"
    lateinit var tokenResponse: TokenResponse
    lateinit var sharedPrefUtil: SpUtil
    private lateinit var postsByCategoryViewModel: PostsByCategoryViewModel
    lateinit var postsList: ArrayList<Posts>
    lateinit var postsAdapter: VerticalPostsAdapter
    var category: Category? = null
    var pageNum = 1
    var isLastPage = false
    private var endlessScrolling: EndlessScrolling? = null
    var errorMsg = ""
    var isAlerterShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_posts_by_category)
        sharedPrefUtil = SpUtil.getInstance()!!
        category = intent.getParcelableExtra("CATEGORY")
        val categoryName = category?.category ?: ""
        findViewById<TextView>(R.id.categoryTv).text = categoryName
        findViewById<ImageView>(R.id.backArrow).setOnClickListener { finish() }
        // A recreated screen starts again at page 1 with an empty list, so its view model starts over too.
        if (savedInstanceState != null) viewModelStore.clear()
        postsByCategoryViewModel = ViewModelProvider(this).get(PostsByCategoryViewModel::class.java)

        postsList = ArrayList()
        val layoutManager = LinearLayoutManager(this)
        val postsRcv = findViewById<RecyclerView>(R.id.postsByCategoryRcv)
        postsRcv.layoutManager = layoutManager
        postsAdapter = VerticalPostsAdapter(this, postsList, categoryName)
        postsRcv.adapter = postsAdapter
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        val body = LoginData()
        body.password = "PASSWORD_PLACEHOLDER"
        body.username = "demo_user"
        // New tokens are stored and the current page is asked for again.
        postsByCategoryViewModel.tokenResponse.observe(this) {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            postsByCategoryViewModel.getPosts(categoryName, pageNum)
        }
        postsByCategoryViewModel.errorResponse.observe(this) {
            errorMsg = it
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    postsByCategoryViewModel.getAccessToken(body, this)
                } else {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }
        postsByCategoryViewModel.mutableErrorType.observe(this) {
            if (it == ErrorType.NETWORK && !isAlerterShown) {
                Alerter.create(this)
                    .setTitle("Internet not available")
                    .setText("Click here to retry")
                    .setBackgroundColorRes(R.color.colorPrimaryDark)
                    .setOnClickListener { postsByCategoryViewModel.getPosts(categoryName, pageNum) }
                    .setDuration(10000)
                    .setOnShowListener { isAlerterShown = true }
                    .setOnHideListener { isAlerterShown = false }
                    .show()
            }
        }

        postsByCategoryViewModel.getPosts(categoryName, pageNum)
        postsByCategoryViewModel.postsApiResponse.observe(this) {
            postsByCategoryViewModel.parsePostsResponse()
        }
        postsByCategoryViewModel.posts.observe(this) {
            Log.d(TAG, "page $pageNum: ${it.size} posts")
            postsList.addAll(it)
            postsAdapter.notifyDataSetChanged()
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            // An empty page marks the end: "no data found" if nothing came at all.
            if (it.isEmpty()) {
                val endTv = findViewById<TextView>(R.id.endTv)
                endTv.text = getString(if (postsList.isEmpty()) R.string.no_data_found else R.string.end_of_list)
                endTv.visibility = View.VISIBLE
                isLastPage = true
            }
        }
        setEndlessScrolling(layoutManager, postsRcv)
    }

    override fun observeAccessTokenResponse() {
    }

    private fun setEndlessScrolling(layoutManager: LinearLayoutManager, postsRcv: RecyclerView) {
        if (endlessScrolling == null) {
            endlessScrolling = object : EndlessScrolling(layoutManager) {
                override fun onLoadMore(currentPages: Int) {
                    loadMore()
                }

                override fun onHide() {}
                override fun onShow() {}
            }
            postsRcv.addOnScrollListener(endlessScrolling!!)
        }
    }

    fun loadMore() {
        if (!isLastPage) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            postsByCategoryViewModel.getPosts(category?.category ?: "", ++pageNum)
        }
    }
}
