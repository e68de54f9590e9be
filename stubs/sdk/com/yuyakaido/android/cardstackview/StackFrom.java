// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which Maven Central refuses.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    /**
     * The library also offers stacking from top, bottom and sides.
     */
    None
}
