package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.model.commentary.CommentaryData
import com.calvetec.newsfeedsdk.model.scorecard.ScoreCardData

/**
 * Gets what getScorecard fetched: the scorecard, or one over's commentary.
 */
interface ScoreCardResponseListener {
    /**
     * Either call may get null; a listener wanting only one leaves the other empty.
     */
    fun onSuccess(scoreCardData: ScoreCardData?)
    fun onCommentarySuccess(commentaryDatum: CommentaryData?)
}
