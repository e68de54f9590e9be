// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which Maven Central refuses.
// A plain layout manager (one card per screen width, side by side) that shows the top card. swipe() moves past
// the top card in the direction of the last SwipeAnimationSetting, when that direction is allowed, and tells the
// listener: onCardDisappeared, onCardSwiped, then onCardAppeared for the next card. There is no drag or animation.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

public class CardStackLayoutManager extends LinearLayoutManager {
    private final CardStackListener listener;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private List<Direction> directions = Direction.HORIZONTAL;
    private int topPosition = 0;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        super(context, HORIZONTAL, false);
        this.listener = listener;
    }

    /**
     * Never scrolls here; the library lets cards be dragged by hand.
     */
    @Override
    public boolean canScrollHorizontally() { return false; }

    @Override
    public boolean canScrollVertically() { return false; }

    public int getTopPosition() { return topPosition; }

    /**
     * An empty body, like the other empty setters; the library uses them to stack and tilt cards.
     */
    public void setStackFrom(StackFrom stackFrom) {}

    public void setVisibleCount(int visibleCount) {}

    public void setTranslationInterval(float translationInterval) {}

    public void setScaleInterval(float scaleInterval) {}

    public void setSwipeThreshold(float swipeThreshold) {}

    public void setMaxDegree(float maxDegree) {}

    public void setDirections(List<Direction> directions) { this.directions = directions; }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {}

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {}

    public void setOverlayInterpolator(Interpolator interpolator) {}

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) { swipeAnimationSetting = setting; }

    void swipeTopCard() {
        Direction direction = swipeAnimationSetting.direction;
        if (topPosition >= getItemCount() || !directions.contains(direction)) return;
        View gone = findViewByPosition(topPosition);
        listener.onCardDisappeared(gone, topPosition);
        topPosition++;
        listener.onCardSwiped(direction);
        scrollToPositionWithOffset(topPosition, 0);
        if (topPosition < getItemCount()) listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
    }
}
