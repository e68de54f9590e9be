// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk), which Maven Central refuses.
package com.clevertap.android.sdk.displayunits.model;

public class CleverTapDisplayUnit {
}
