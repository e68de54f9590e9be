// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which Maven Central refuses.
// A plain RecyclerView whose cards fill its width; swipe() hands the top card to the CardStackLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context) { super(context); }

    public CardStackView(Context context, AttributeSet attrs) { super(context, attrs); }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public void onChildAttachedToWindow(@NonNull android.view.View child) {
        super.onChildAttachedToWindow(child);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp != null && lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            child.setLayoutParams(lp);
        }
    }

    /**
     * The library's view also offers rewind(); this stub has only swipe().
     */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipeTopCard();
        }
    }
}
