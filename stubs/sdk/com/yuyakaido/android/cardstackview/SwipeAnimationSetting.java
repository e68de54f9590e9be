// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which Maven Central refuses.
// Which way (and how fast) the next swipe() sends the top card.
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

public class SwipeAnimationSetting {
    final Direction direction;
    final int duration;

    SwipeAnimationSetting(Direction direction, int duration) {
        this.direction = direction;
        this.duration = duration;
    }

    public static class Builder {
        private Direction direction = Direction.Right;
        private int duration = Duration.Normal.duration;

        public Builder setDirection(Direction direction) { this.direction = direction; return this; }

        public Builder setDuration(int duration) { this.duration = duration; return this; }

        /**
         * Ignored; the library uses it for the swipe animation.
         */
        public Builder setInterpolator(Interpolator interpolator) { return this; }

        public SwipeAnimationSetting build() { return new SwipeAnimationSetting(direction, duration); }
    }
}
