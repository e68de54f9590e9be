/*
 * Shows one upcoming match on a card view, using the first item of the bound card: both team
 * names, both flag images, the series name and the match date. The constructor takes the views
 * that mapBindings found in the inflated layout, passes them to the base class, clears their tags
 * and marks everything dirty. setCard sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the dirty bits under the object lock and pushes the values into the
 * views. setPosition and setListener only store their value and set no dirty bit, so changing
 * either one alone schedules no rebind.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class ItemUpcomingMatchBindingImpl extends ItemUpcomingMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the id-only views viewLive, tvLive, tvScoreOne and tvScoreTwo into slots 7 to 10 of
        // the bindings array that mapBindings fills; slots 0 to 6 hold the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewLive, 7);
        sViewsWithIds.put(R.id.tvLive, 8);
        sViewsWithIds.put(R.id.tvScoreOne, 9);
        sViewsWithIds.put(R.id.tvScoreTwo, 10);
    }

    public ItemUpcomingMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 must be the highest slot index used plus one (10 + 1); a smaller
        // count would leave no room for tvScoreTwo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUpcomingMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the array slot that holds that view, so the order must match the slots:
        // for example, slot 0 is the CardView root and slot 8 is tvLive. The 0 means no observable
        // fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags drops the layout's binding markers once each view has been mapped to
        // its field.
        this.cvMain.setTag(null);
        this.ivFlagOne.setTag(null);
        this.ivFlagTwo.setTag(null);
        this.tvMatchDescription.setTag(null);
        this.tvSeriesName.setTag(null);
        this.tvTeamA.setTag(null);
        this.tvTeamB.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. executeBindings tests the mask 0x9 (0x8 plus the
                // card bit 0x1), so this bit alone refreshes every bound view even when no card
                // has been set.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; an object of the wrong
        // type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a card set during a bind pass leads to another pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property-change callbacks registered for BR.card.
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stored: executeBindings never reads mPosition, and no rebind is requested.
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener Listener) {
        // Only stored, like the position; no binding in this class reads it.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags inside the lock means any change that arrives during
        // this pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.lang.String cardListItemsTeamaImage = null;
        java.lang.String cardListItemsTeamb = null;
        java.lang.String cardListItemsTeama = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardListItems = null;
        java.lang.String cardListItemsSeriesname = null;
        java.lang.String cardListItemsMatchdateIst = null;
        com.calvetec.newsfeedsdk.model.feeds.Item cardListItem = null;
        java.lang.String cardListItemsTeambImage = null;

        // 0x9 is the card bit 0x1 plus the full-rebind bit 0x8. For example, after setCard alone
        // the flags are 0x1, 0x1 & 0x9 = 0x1, and the views refresh.
        if ((dirtyFlags & 0x9L) != 0) {

                // Each step checks for null: a null card, a null items list or a missing first
                // item leaves every string null, and the views then receive null.
                if (card != null) {
                    // read card.items
                    cardListItems = card.getItems();
                }
                // getFromList returns null for an index outside the list, so an empty items list
                // gives a null first item.
                if (cardListItems != null) {
                    // read card.items[0]
                    cardListItem = getFromList(cardListItems, 0);
                }

                // Only items[0] is read; any further items in the card are not shown.
                if (cardListItem != null) {
                    // read item.teama_image
                    cardListItemsTeamaImage = cardListItem.getTeama_image();
                    // read item.teamb
                    cardListItemsTeamb = cardListItem.getTeamb();
                    // read item.teama
                    cardListItemsTeama = cardListItem.getTeama();
                    // read item.seriesname
                    cardListItemsSeriesname = cardListItem.getSeriesname();
                    // read item.matchdate_ist
                    cardListItemsMatchdateIst = cardListItem.getMatchdate_ist();
                    // read item.teamb_image
                    cardListItemsTeambImage = cardListItem.getTeamb_image();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Item.setImage gets each team's image string, which is null when there is no first
            // item.
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.ivFlagOne, cardListItemsTeamaImage);
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.ivFlagTwo, cardListItemsTeambImage);
            // tvMatchDescription receives the matchdate_ist string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchDescription, cardListItemsMatchdateIst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesName, cardListItemsSeriesname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamA, cardListItemsTeama);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamB, cardListItemsTeamb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
