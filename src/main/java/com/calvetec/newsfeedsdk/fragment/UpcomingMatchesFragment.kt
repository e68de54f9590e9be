package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.adapter.NewsFeedAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiCreateOrUpdateUser
import com.calvetec.newsfeedsdk.apicalls.ApiCricketSchedule
import com.calvetec.newsfeedsdk.databinding.FragmentUpcomingMatchesBinding
import com.calvetec.newsfeedsdk.model.CricketScheduleResponse

/**
 * Cricket home tab of the matches to come, with the live-cricket notification switch.
 */
class UpcomingMatchesFragment : Fragment() {
    /**
     * Set in onCreateView; reached only through safe calls.
     */
    private var binding: FragmentUpcomingMatchesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUpcomingMatchesBinding.inflate(inflater, container, false)
        // The layout manager is set now; the adapter comes with the schedule reply.
        binding?.rvUpcomingMatches?.layoutManager = LinearLayoutManager(requireContext())
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is set before the listener is attached, so restoring it does not send an
        // update.
        binding?.layoutNoti?.notificationSwitch?.isChecked = Constants.isChecked
        // Every toggle stores the shared flag and sends the new setting.
        binding?.layoutNoti?.notificationSwitch?.setOnCheckedChangeListener { _, isChecked ->
            Constants.isChecked = isChecked
            ApiCreateOrUpdateUser().updateCricketNotification(isChecked)
        }
        ApiCricketSchedule().getCricketSchedule("upcoming_matches", object : ApiCricketSchedule.CricketScheduleResponseListener {
            override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                // Both the reply and the failure hide the spinner; after a failure the list stays
                // empty.
                binding?.pbLoading?.visibility = View.GONE
                // "upcoming_matches" is both the schedule asked for and the adapter's third
                // argument.
                binding?.rvUpcomingMatches?.adapter = NewsFeedAdapter(cricketScheduleResponse.cards, null, "upcoming_matches")
            }

            override fun onFailure(error: Throwable) {
                binding?.pbLoading?.visibility = View.GONE
            }
        }, 0)
    }

    companion object {
        @JvmStatic
        fun newInstance() = UpcomingMatchesFragment()
    }
}
