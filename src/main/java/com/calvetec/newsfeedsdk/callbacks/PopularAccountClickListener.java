package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

/**
 * Clicks on a popular account item and on its follow button.
 */
public interface PopularAccountClickListener {
    void onPopularAccountClicked(View view, int position);

    /**
     * Fires for the follow button only, not for a tap on the item.
     */
    void onFollowClicked(View view, int position);
}
