// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk), which Maven Central refuses.
// One instance per process; it sends nothing, has no display units and never shows an in-app notification.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;
import java.util.UUID;

public class CleverTapAPI {
    private static CleverTapAPI instance;

    /**
     * A new random ID each process; the SDK keeps one per device.
     */
    private final String cleverTapID = UUID.randomUUID().toString();
    private InAppNotificationButtonListener inAppNotificationButtonListener;

    private CleverTapAPI() {}

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) instance = new CleverTapAPI();
        return instance;
    }

    public String getCleverTapID() { return cleverTapID; }

    public void setInAppNotificationButtonListener(InAppNotificationButtonListener listener) {
        inAppNotificationButtonListener = listener;
    }

    public ArrayList<CleverTapDisplayUnit> getAllDisplayUnits() { return new ArrayList<>(); }

    public void pushNotificationClickedEvent(Bundle extras) {}
}
