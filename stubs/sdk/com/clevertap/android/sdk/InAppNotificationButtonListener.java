// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk), which Maven Central refuses.
package com.clevertap.android.sdk;

import java.util.HashMap;

public interface InAppNotificationButtonListener {
    void onInAppButtonClick(HashMap<String, String> payload);
}
