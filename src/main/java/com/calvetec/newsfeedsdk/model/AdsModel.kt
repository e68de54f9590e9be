package com.calvetec.newsfeedsdk.model

/**
 * Ad unit ids the host hands to the SDK, one per ad slot.
 */
data class AdsModel(
    var ad_id_feed: String,
    var ad_id_video: String,
    var ad_id_team_ranking: String,
    var ad_id_player_ranking: String,
    var ad_id_live_score: String,
    var ad_id_scorecard: String,
    var ad_id_commentary: String,
    var ad_id_finished_match: String,
    var ad_id_between_article: String,
    var ad_id_article_end: String,
    var ad_id_post_interstitial: String,
    var ad_id_search_footer_banner: String
)
