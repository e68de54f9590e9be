package com.calvetec.newsfeedsdk.callbacks;

/**
 * Listener variable of a horizontal feed video item. Its binding calls no member of it.
 */
public interface FeedVideosHorizontalClickListener {
}
