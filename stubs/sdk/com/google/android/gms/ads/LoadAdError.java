// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central refuses.
// The error every load reports here: no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (ads stand-in).", "com.google.android.gms.ads");
    }

    /** Runs the failure callback later on the main thread, as the SDK reports a load result. */
    public static void postNoFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(noFill()));
    }

    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
