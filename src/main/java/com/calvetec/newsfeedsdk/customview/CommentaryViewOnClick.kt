package com.calvetec.newsfeedsdk.customview

import com.calvetec.newsfeedsdk.adapter.CommentaryOverAdapter
import com.calvetec.newsfeedsdk.apicalls.ScoreCardResponseListener
import com.calvetec.newsfeedsdk.apicalls.getScorecard
import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData

/**
 * A tap on an over of a CommentaryView: a closed over loads and opens its commentary, an open
 * one closes.
 */
class CommentaryViewOnClick(private val commentaryView: CommentaryView) : CommentaryOverAdapter.OnItemClick {

    override fun onItemClicked(pos: Int, over: Int, innings: Int, postSource: String) {
        // A stale position after the list has changed is ignored.
        val model = commentaryView.oversList.getOrNull(pos) ?: return
        // An open over closes without a request; its data is dropped, so opening it again fetches
        // again.
        if (model.commentaryDatum != null) {
            model.commentaryDatum = null
            commentaryView.commentaryOverAdapter.notifyItemChanged(pos)
            return
        }
        getScorecard(object : ScoreCardResponseListener {
            // The commentary tab answers only through onCommentarySuccess.
            override fun onSuccess(scoreCardData: ScoreCardData?) {
            }

            override fun onCommentarySuccess(commentaryDatum: CommentaryData?) {
                // A null result leaves the over closed.
                model.commentaryDatum = commentaryDatum
                commentaryView.commentaryOverAdapter.notifyItemChanged(pos)
            }
        }, commentaryView.fileName, "commentary", postSource, innings, over)
    }
}
