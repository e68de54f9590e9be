package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

/**
 * Click on an interest item.
 */
public interface InterestClickListener {
    /**
     * position is the tapped item's index in the interest list.
     */
    void onInterestClicked(View view, int position);
}
