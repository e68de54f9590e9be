package com.calvetec.newsfeedsdk.customview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.newsfeedsdk.adapter.CommentaryOverAdapter
import com.calvetec.newsfeedsdk.apicalls.ScoreCardResponseListener
import com.calvetec.newsfeedsdk.model.CommentaryModel
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData

/**
 * Fills a CommentaryView's over list once the latest over's commentary arrives: every over of
 * the innings, latest first, with the latest one opened.
 */
class SetCommentaryResponseListener(
    private val ranOvers: Int,
    private val commentaryView: CommentaryView,
    private val innings: Int,
    private val postSource: String
) : ScoreCardResponseListener {

    override fun onSuccess(scoreCardData: ScoreCardData?) {
    }

    override fun onCommentarySuccess(commentaryDatum: CommentaryData?) {
        val overs = ArrayList<CommentaryModel>()
        // Overs from ranOvers down to 0 inclusive: ranOvers 3 gives four rows, 3, 2, 1, 0, latest
        // first.
        for (over in ranOvers downTo 0) {
            // Only the latest over holds the fetched commentary; the rest load when tapped.
            overs.add(CommentaryModel(over, if (over == ranOvers) commentaryDatum else null, innings))
        }
        commentaryView.oversList = overs
        // A new adapter each time, set on the view because CommentaryViewOnClick reads it from
        // there.
        commentaryView.commentaryOverAdapter = CommentaryOverAdapter(overs, commentaryView.onClick, postSource)
        commentaryView.rvCommentaryOver?.layoutManager = LinearLayoutManager(commentaryView.context)
        commentaryView.rvCommentaryOver?.adapter = commentaryView.commentaryOverAdapter
        commentaryView.commentaryLoading?.visibility = View.GONE
        // Empty only when ranOvers is negative, e.g. -1 before the innings starts.
        if (overs.isEmpty()) {
            commentaryView.notStartedInnings?.visibility = View.VISIBLE
        } else {
            commentaryView.rvCommentaryOver?.visibility = View.VISIBLE
        }
    }
}
