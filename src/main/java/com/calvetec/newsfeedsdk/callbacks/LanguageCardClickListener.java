package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

/**
 * Click on the language card of the feed.
 */
public interface LanguageCardClickListener {
    /**
     * No position is passed: the feed's language card is not one of a list.
     */
    void onLanguageCardClicked(View view);
}
