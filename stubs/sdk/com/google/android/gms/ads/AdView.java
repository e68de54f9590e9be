// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central refuses.
// A banner view: no ad ever loads; every load fails with no fill (reported to the AdListener).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * No check of unit ID or size; the SDK throws when either is unset.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) LoadAdError.postNoFill(adListener::onAdFailedToLoad);
    }

    public void destroy() {}
}
