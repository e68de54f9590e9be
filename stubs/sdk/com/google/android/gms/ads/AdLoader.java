// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central refuses.
// A native-ad loader whose every load fails with no fill (reported to the AdListener).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) LoadAdError.postNoFill(listener::onAdFailedToLoad);
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        /**
         * Drops the listener, which the SDK calls with each loaded native ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) { return this; }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
