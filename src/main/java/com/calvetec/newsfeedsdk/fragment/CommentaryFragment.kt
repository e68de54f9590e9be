package com.calvetec.newsfeedsdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.apicalls.ScoreCardResponseListener
import com.calvetec.newsfeedsdk.apicalls.getScorecard
import com.calvetec.newsfeedsdk.customview.CommentaryView
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_POST_SOURCE = "post_source"

/**
 * A simple [Fragment] subclass.
 * Use the [CommentaryFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CommentaryFragment : Fragment() {
    /**
     * Read from the arguments that newInstance stores, so a fragment the system recreates keeps them.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var scoreCard: ScoreCardData? = null
    private var commentaryView: CommentaryView? = null
    private var postSource: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            param1 = getString(ARG_PARAM1)
            param2 = getString(ARG_PARAM2)
            postSource = getString(ARG_POST_SOURCE)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_commentarty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            commentaryView = view.findViewById(R.id.commentaryView)

            // param1 is the file name passed to the scorecard request and later to the view after
            // param2, the match type.
            getScorecard(
                object : ScoreCardResponseListener {
                    override fun onSuccess(scoreCardData: ScoreCardData?) {
                        scoreCard = scoreCardData
                        commentaryView?.setData(scoreCardData!!, param2!!, param1!!,postSource.toString())
                    }

                    // Only the scorecard response is used here; commentary responses are ignored.
                    override fun onCommentarySuccess(commentaryDatum: CommentaryData?) {
                    }

                }, param1!!, "scorecard", postSource.toString()
            )
        } catch (e: Exception) {
            // Errors thrown here are logged and the view stays empty.
            e.printStackTrace()
        }
    }

    /**
     * Has no effect until onViewCreated has found the view.
     */
    fun updateData(liveScoreData: String){
        commentaryView?.updateData(liveScoreData)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CommentaryFragment.
         */
        @JvmStatic
        fun newInstance(fileName: String, matchType: String, post_source: String) =
            CommentaryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, fileName)
                    putString(ARG_PARAM2, matchType)
                    putString(ARG_POST_SOURCE, post_source)
                }
            }
    }
}
