package com.calvetec.newsfeedsdk.callbacks;

import android.view.View;

/**
 * Click on a language item.
 */
public interface LanguageClickListener {
    /**
     * position is the tapped item's index in the language list.
     */
    void onLanguageClicked(View view, int position);
}
