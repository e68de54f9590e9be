/*
 * Declares callbacks for reporting visibility, video completion, playback start and switcher
 * hiding.
 */
package com.calvetec.newsfeedsdk.callbacks;

public interface VideoEventListener {
    boolean getIsVisible();
    void videoCompleted(int currentItem);

    void hideVideoSwitcher(boolean hide);

    void onPlaybackStartedAt(int currentItem);
}
