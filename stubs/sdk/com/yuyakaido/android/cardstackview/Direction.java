// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which Maven Central refuses.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Direction {
    /**
     * Lacks the library's VERTICAL list.
     */
    Left, Right, Top, Bottom;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
    public static final List<Direction> FREEDOM = Collections.unmodifiableList(Arrays.asList(Left, Right, Top, Bottom));
}
