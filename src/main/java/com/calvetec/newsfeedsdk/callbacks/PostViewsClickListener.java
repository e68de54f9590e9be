package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

import com.calvetec.newsfeedsdk.model.feeds.Card;

/**
 * Clicks on the views of a feed post card, as the post item bindings send them.
 */
public interface PostViewsClickListener {
    void onPostClicked(View view, int position);

    /**
     * card is the post at position, passed so no list lookup is needed.
     */
    void onLikeClicked(View view, int position, Card card);

    void onSharePost(View view, int position, Card card, boolean isWhatsApp);

    /**
     * type names the kind of report the user picked.
     */
    void onReportClicked(View view, int position, Card card, String type);

    void onMoreOptionsClicked(View view, int position);

    void onFollowClicked(View view, int position);

    void onSideTextClicked(View view, int position, Card card);

    void onRatingClicked(View view, int position);

    void onPodcastClicked(View view, int position, Card card);

    void onPodcastPlayButtonClicked(View view, int position, Card card);
}
