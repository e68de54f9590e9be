// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central refuses.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    NativeAdOptions() {}

    public static class Builder {
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
