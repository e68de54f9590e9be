package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;

/**
 * Binds item_past_match from the card's first item: series, teams, first and second innings scores
 * and the result line ("equation").
 */
public class ItemPastMatchBindingImpl extends ItemPastMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map. The six text views are found through the tags their binding expressions
     * give them, at slots 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPastMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six text views at 1 to 6, in the order the
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPastMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (androidx.appcompat.widget.AppCompatTextView) bindings[1],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2],
            (androidx.appcompat.widget.AppCompatTextView) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[4],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings read. setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.tvSeriesName.setTag(null);
        this.tvTeamA.setTag(null);
        this.tvScoreOne.setTag(null);
        this.tvTeamB.setTag(null);
        this.tvScoreTwo.setTag(null);
        this.tvMatchDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. executeBindings masks with 0x3, so it redraws even
                // when no card was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.card is accepted. Any other id returns false.
        if (BR.card == variableId) {
            setCard((Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // Flag 0x1 marks the card as changed. OR keeps a pending full rebind (0x2) that is
            // already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        // Observers of BR.card are told first. requestRebind schedules executeBindings and does
        // not run it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setCard that arrives during binding raises a flag
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getFromList returns null for a null list or an out-of-range index. So a card with an
        // empty item list, like a null card, clears all six texts.
        Item item = mCard != null ? getFromList(mCard.getItems(), 0) : null;
        // After setCard alone the flags are 0x1, and after invalidateAll they are 0x2. The 0x3
        // mask catches either case.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvSeriesName, item != null ? item.getSeriesname() : null);
            TextViewBindingAdapter.setText(this.tvTeamA, item != null ? item.getTeama() : null);
            TextViewBindingAdapter.setText(this.tvScoreOne, item != null ? item.getInn_score_1() : null);
            TextViewBindingAdapter.setText(this.tvTeamB, item != null ? item.getTeamb() : null);
            TextViewBindingAdapter.setText(this.tvScoreTwo, item != null ? item.getInn_score_2() : null);
            TextViewBindingAdapter.setText(this.tvMatchDescription, item != null ? item.getEquation() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
