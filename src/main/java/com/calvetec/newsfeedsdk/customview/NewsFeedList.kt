package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.adapter.FeedInterestsAdapter
import com.calvetec.newsfeedsdk.callbacks.OnRefreshListener
import com.calvetec.newsfeedsdk.databinding.NewsFeedListBinding
import com.calvetec.newsfeedsdk.utils.SpUtil

/**
 * The news feed's header: the user's interests, with buttons to change interests and
 * languages. It shows the interests again when they change.
 */
class NewsFeedList : FrameLayout, OnRefreshListener {

    /** Told when the user asks to personalise the feed, and when the feed must reload. */
    interface PersonalizationListener {
        fun onRefresh()
        fun onPersonalizationClicked()
    }

    var binding: NewsFeedListBinding? = null
    var personalizationListener: PersonalizationListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        binding = NewsFeedListBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.pbLoading?.visibility = View.GONE
        binding?.rvInterests?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        showInterests()
        binding?.ivPersonalize?.setOnClickListener {
            personalizationListener?.onPersonalizationClicked()
            context.startActivity(Intent(context, FeedInterestsActivity::class.java))
        }
        binding?.ivAdd?.setOnClickListener {
            context.startActivity(Intent(context, FeedLanguageActivity::class.java))
        }
        SpUtil.onRefreshListeners[NewsFeedList::class.java.simpleName] = this
    }

    private fun showInterests() {
        binding?.rvInterests?.adapter = FeedInterestsAdapter(ArrayList(FeedSdk.interestsList))
    }

    override fun onRefreshNeeded() {
        showInterests()
        personalizationListener?.onRefresh()
    }
}
