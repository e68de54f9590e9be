// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk), which Maven Central refuses.
// Registering does nothing: no events are tracked.
package com.clevertap.android.sdk;

import android.app.Application;

public class ActivityLifecycleCallback {
    /**
     * Unlike the SDK, this registers no activity lifecycle callbacks.
     */
    public static void register(Application application) {}
}
