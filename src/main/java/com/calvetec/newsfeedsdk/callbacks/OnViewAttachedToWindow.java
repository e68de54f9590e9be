package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

/**
 * Told when a feed video view is attached to its window.
 */
public interface OnViewAttachedToWindow {
    /**
     * Paired with OnViewDetachedFromWindow for the same video view.
     */
    void onViewAttachedToWindow(View view);
}
