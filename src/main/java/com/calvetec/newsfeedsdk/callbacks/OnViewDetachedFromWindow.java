package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

/**
 * Told when a feed video view is detached from its window.
 */
public interface OnViewDetachedFromWindow {
    /**
     * A detached video view is off screen, so its playback can stop.
     */
    void onViewDetachedFromWindow(View view);
}
