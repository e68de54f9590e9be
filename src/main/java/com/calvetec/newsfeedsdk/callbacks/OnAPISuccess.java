package com.calvetec.newsfeedsdk.callbacks;

/**
 * To identify if api was successful
 */
public interface OnAPISuccess {
    /**
     * Carries no result data; anything the caller needs must be read elsewhere once this fires.
     */
    void onSuccess();
}
