package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

/**
 * Click on a reel item.
 */
public interface ReelsClickListener {
    /**
     * position is the tapped reel's index in the shown list.
     */
    void onReelClicked(View view, int position);
}
