// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which Maven Central refuses.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    /**
     * Lacks the library's Fast duration.
     */
    Normal(250), Slow(500);

    public final int duration;

    Duration(int duration) { this.duration = duration; }
}
