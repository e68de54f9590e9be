package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCricketSchedule
import com.calvetec.newsfeedsdk.databinding.FragmentPastMatchesBinding
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse

/**
 * Cricket home tab of finished matches.
 */
class PastMatchesFragment : Fragment() {
    /**
     * Set in onCreateView; every use goes through a safe call.
     */
    private var binding: FragmentPastMatchesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPastMatchesBinding.inflate(inflater, container, false)
        // The layout manager is in place before the adapter arrives from the schedule call.
        binding?.rvPastMatches?.layoutManager = LinearLayoutManager(requireContext())
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both outcomes hide the spinner; on failure the list stays empty.
        ApiCricketSchedule().getCricketSchedule("past_matches", object : ApiCricketSchedule.CricketScheduleResponseListener {
            override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                binding?.pbLoading?.visibility = View.GONE
                // "past_matches" is both the schedule asked for and the adapter's third argument.
                binding?.rvPastMatches?.adapter = NewsFeedAdapter(cricketScheduleResponse.cards, null, "past_matches")
            }

            override fun onFailure(error: Throwable) {
                binding?.pbLoading?.visibility = View.GONE
            }
        }, 0)
    }

    companion object {
        @JvmStatic
        fun newInstance() = PastMatchesFragment()
    }
}
