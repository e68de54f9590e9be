package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiExplore
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import com.calvetec.newsfeedsdk.databinding.FragmentPagerBinding
import com.calvetec.newsfeedsdk.model.explore.ExploreResponseModel
import com.calvetec.newsfeedsdk.model.feeds.Card
import java.util.Locale

/**
 * One page of the news feed: the posts of one interest. Cards handed in are shown as they are
 * (less the tab strip); with none, the page asks the feed API for the interest's posts.
 */
class PagerFragment : Fragment() {
    private var interestId = ""
    private var position = 0
    private var cards = ArrayList<Card>()
    private var personalizationListener: NewsFeedList.PersonalizationListener? = null
    /** The page's list, once shown; it keeps the page's playing video. */
    var adapter: NewsFeedAdapter? = null
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A page the system recreates has only its arguments: it asks the API for its interest's posts.
        interestId = requireArguments().getString("interestId", "")
        val binding = FragmentPagerBinding.inflate(inflater, container, false)
        binding.rvPosts.layoutManager = LinearLayoutManager(requireContext())
        list = binding.rvPosts
        val tabs = Constants.CardType.TABS.toString().lowercase(Locale.ROOT)
        val shown = ArrayList(cards.filter { it.cardType != tabs })
        if (shown.isNotEmpty()) {
            binding.pbLoading.visibility = View.GONE
            adapter = NewsFeedAdapter(shown, personalizationListener, interestId)
            binding.rvPosts.adapter = adapter
        } else {
            ApiExplore().explore(FeedSdk.userId, FeedSdk.languagesList.joinToString(",") { it.id },
                FeedSdk.sdkCountryCode ?: "in", interestId, object : ApiExplore.ExploreResponseListener {
                    override fun onSuccess(exploreResponseModel: ExploreResponseModel, url: String, timeStamp: Long) {
                        binding.pbLoading.visibility = View.GONE
                        adapter = NewsFeedAdapter(ArrayList(exploreResponseModel.cards), personalizationListener, interestId)
                        binding.rvPosts.adapter = adapter
                    }
                })
        }
        return binding.root
    }

    override fun onDestroyView() {
        list?.let { adapter?.releaseVideos(it) }
        list = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            interestId: String,
            position: Int,
            posts: ArrayList<Card>,
            fromPush: Boolean,
            personalizationListener: NewsFeedList.PersonalizationListener?,
            cards: ArrayList<Card>
        ) = PagerFragment().apply {
            arguments = Bundle().apply { putString("interestId", interestId) }
            this.position = position
            this.cards = if (posts.isNotEmpty()) posts else cards
            this.personalizationListener = personalizationListener
        }
    }
}
