/*
 * Binds a crypto Item to the name and symbol labels of a gainers row, while the other five views
 * are found by id and exposed without any binding. setItem stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock, then writes the
 * name and symbol when the item changed or a full refresh (0x4) is pending. setPosition only
 * stores its value and never triggers a pass.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Item;
import com.github.mikephil.charting.charts.LineChart;

public class ItemCryptoGainersBindingImpl extends ItemCryptoGainersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression. Each number is that view's slot in the
        // bindings array, after the root at 0 and the two bound labels at 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceChange, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.currPrice, 5);
        sViewsWithIds.put(R.id.marketCap, 6);
        sViewsWithIds.put(R.id.cryptoSelected, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
            private long mDirtyFlags = -1L;
                public ItemCryptoGainersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the two bound labels and the five views that only have an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
        private ItemCryptoGainersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LineChart) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.coinName.setTag(null);
            this.coinSymbol.setTag(null);
            this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the two labels, so those tags
        // are free for other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit because this binding has two variables, item at 0x1
                // and position at 0x2.
                mDirtyFlags = 0x4L;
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
        // Any id other than item or position returns false, which tells the caller this layout
        // lacks that variable.
        if (BR.item == variableId) {
            setItem((Item) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules executeBindings, which will see bit
        // 0x1.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind; no view reads position, so nothing else has to be
     * scheduled.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setItem that runs mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item item = mItem;

        // 0x5 means item (0x1) or full refresh (0x4). Example: invalidateAll leaves 0x4, and 0x4 &
        // 0x5 = 0x4, so the labels are written even before setItem.
        if ((dirtyFlags & 0x5L) != 0) {



                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read item.coinName
                java.lang.String itemCoinName = null;
                // read item.coinSymbol
                java.lang.String itemCoinSymbol = null;

                itemJavaLangObjectNull = (item) != (null);
            // A null item leaves both strings null, so both labels are cleared.
            if (itemJavaLangObjectNull) {


                itemCoinName = item.getCoinName();
                itemCoinSymbol = item.getCoinSymbol();
            }
        if ((dirtyFlags & 0x5L) != 0) {

            // Setting the text through TextViewBindingAdapter leaves a label alone when its text
            // is unchanged.
            TextViewBindingAdapter.setText(this.coinName, itemCoinName);
            TextViewBindingAdapter.setText(this.coinSymbol, itemCoinSymbol);
        }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
