package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.calvetec.newsfeedsdk.apicalls.ScoreCardResponseListener
import com.calvetec.newsfeedsdk.apicalls.getScorecard
import com.calvetec.newsfeedsdk.databinding.FragmentScorecardBinding
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData

/**
 * The scorecard page of a match's screen: loads the match's scorecard into its ScoreCardView, as
 * CommentaryFragment does for its CommentaryView, and hands live-score messages on to it.
 */
class ScorecardFragment : Fragment() {
    private var binding: FragmentScorecardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScorecardBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so this is not null here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when no arguments were set; missing keys
        // read as "".
        val fileName = requireArguments().getString("fileName").orEmpty()
        val postSource = requireArguments().getString("postSource").orEmpty()
        getScorecard(
            object : ScoreCardResponseListener {
                override fun onSuccess(scoreCardData: ScoreCardData?) {
                    // A null scorecard leaves the view as it was.
                    scoreCardData ?: return
                    // Through binding?., a reply that comes after onDestroyView changes nothing.
                    binding?.scoreCardView?.setData(scoreCardData, requireArguments().getString("matchType").orEmpty(), fileName, postSource)
                }

                // This page asks only for "scorecard", so commentary replies are ignored.
                override fun onCommentarySuccess(commentaryDatum: CommentaryData?) {
                }
            }, fileName, "scorecard", postSource
        )
    }

    /** Has no effect until the scorecard has been loaded. */
    fun updateData(liveScoreData: String) {
        // Also does nothing once onDestroyView has cleared the binding.
        binding?.scoreCardView?.updateData(liveScoreData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so late callbacks and updateData calls find no view.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(fileName: String, matchType: String, postSource: String) =
            ScorecardFragment().apply {
                // The arguments carry all three values so they survive recreation.
                arguments = bundleOf("fileName" to fileName, "matchType" to matchType, "postSource" to postSource)
            }
    }
}
