package com.calvetec.newsfeedsdk.callbacks;

import com.calvetec.newsfeedsdk.Constants;
import com.calvetec.newsfeedsdk.model.Post;

/**
 * To track different post events like click, and time spent
 */
public interface PostEventListener {
    /**
     * isClick is a boxed Boolean, so implementations must handle null before unboxing it.
     */
    void onPostReaction(int position, Boolean isClick, Constants.ReactionType reactionType, Post post, long timeSpent);
}
