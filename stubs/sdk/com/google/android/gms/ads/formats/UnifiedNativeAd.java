// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central refuses.
// The older native-ad type; the code only names it as a list element type.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
