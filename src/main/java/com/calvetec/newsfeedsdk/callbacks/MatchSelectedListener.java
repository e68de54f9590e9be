package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

/**
 * Click on a live or upcoming match card.
 */
public interface MatchSelectedListener {
    /**
     * Fires for upcoming matches too; position indexes the shown match list.
     */
    void onLiveMatchClicked(View view, int position);
}
