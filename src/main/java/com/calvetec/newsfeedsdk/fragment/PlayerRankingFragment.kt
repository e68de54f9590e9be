package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.adapter.PlayerRankingAdapter
import com.calvetec.newsfeedsdk.databinding.FragmentPlayerRankingBinding
import com.calvetec.newsfeedsdk.model.PlayerItem
import com.calvetec.newsfeedsdk.model.PlayerRankingData

private const val ARG_DATA = "data"
private const val ARG_TYPE = "type"
private const val ARG_MATCH_TYPE = "matchType"

/**
 * One ranking tab: the players of one type (batting, bowling, all-rounders) and match type.
 */
class PlayerRankingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPlayerRankingBinding.inflate(inflater, container, false)
        // Null when no arguments were set; an entry of another type makes this cast throw.
        val data = arguments?.getSerializable(ARG_DATA) as PlayerRankingData?
        val type = arguments?.getInt(ARG_TYPE) ?: 0
        // getInt already returns 0 for a missing key, so "?: 0" covers only missing arguments.
        val matchType = arguments?.getInt(ARG_MATCH_TYPE) ?: 0
        // Keeps only players matching both values: type 1 with matchType 2 drops a type 1 player
        // of matchType 0. No data gives an empty list.
        val players = ArrayList<PlayerItem>(data?.players?.filter { it.type == type && it.matchType == matchType } ?: emptyList())
        binding.rvPlayersRanking.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlayersRanking.adapter = PlayerRankingAdapter(players)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(data: PlayerRankingData, type: Int, matchType: Int) = PlayerRankingFragment().apply {
            arguments = Bundle().apply {
                // Data goes into the arguments so the tab survives recreation of the fragment.
                putSerializable(ARG_DATA, data)
                putInt(ARG_TYPE, type)
                putInt(ARG_MATCH_TYPE, matchType)
            }
        }
    }
}
