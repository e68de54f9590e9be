package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.CricketResponseListener
import com.calvetec.newsfeedsdk.apicalls.getCricketPoints
import com.calvetec.newsfeedsdk.customview.PlayerRankingTableView
import com.calvetec.newsfeedsdk.databinding.FragmentTeamRankingBinding
import com.calvetec.newsfeedsdk.model.CricketResponse

/**
 * Key under which newInstance stores the tab type in the arguments.
 */
private const val ARG_TYPE = "type"

/**
 * Cricket home tab of rankings: type 1 is the team points table, type 0 the player rankings.
 */
class CricketTeamRankingFragment : Fragment() {
    /**
     * Set in onCreateView; onViewCreated does nothing when it is null.
     */
    private var binding: FragmentTeamRankingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTeamRankingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the binding, no table or list is added.
        val mainLayout = binding?.mainLayout ?: return
        // getInt gives 0 for a missing key, and missing arguments compare unequal to 1. Both cases
        // show the player rankings.
        if (arguments?.getInt(ARG_TYPE) == 1) {
            // The points table list is built here and appended to mainLayout, after anything the
            // layout already holds.
            val recyclerView = RecyclerView(requireContext())
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            mainLayout.addView(recyclerView)
            getCricketPoints(object : CricketResponseListener {
                override fun onSuccess(cricketResponse: CricketResponse?) {
                    // A null response or null cards gives an empty list rather than leaving the
                    // list without an adapter.
                    recyclerView.adapter = NewsFeedAdapter(cricketResponse?.cards ?: ArrayList(), null, "CricketPointsTable")
                }
            })
        } else {
            mainLayout.addView(PlayerRankingTableView(requireContext()))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = CricketTeamRankingFragment().apply {
            // The type is kept in the arguments so it survives recreation of the fragment.
            arguments = Bundle().apply { putInt(ARG_TYPE, type) }
        }
    }
}
