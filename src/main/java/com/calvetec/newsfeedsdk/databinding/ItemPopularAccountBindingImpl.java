/*
 * Fills a popular-account row from an Item and sends its two click targets to a
 * PopularAccountClickListener together with the row's position. Each setter stores its value,
 * raises a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The item drives the follow
 * label, the profile picture and the title. The click listeners are attached only on passes
 * flagged by invalidateAll. Clicks arrive in _internalCallbackOnClick, which reads the listener
 * and position current at click time.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PopularAccountClickListener;
import com.calvetec.newsfeedsdk.generated.callback.OnClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemPopularAccountBindingImpl extends ItemPopularAccountBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have ids but no bound expressions take slots 4 to 7. These come after the root
    // (slot 0) and the three bound views (slots 1 to 3), which gives the array size of 8 used
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvProfilePic, 4);
    sViewsWithIds.put(R.id.rlImage, 5);
    sViewsWithIds.put(R.id.tvImage, 6);
    sViewsWithIds.put(R.id.popular_accounts_progressBar, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback12;
  /**
   * mCallback12 (id 1) is attached to the row root and this one (id 2) to the follow text view.
   * Both are final and built in the constructor.
   */
  @Nullable
  private final View.OnClickListener mCallback13;

  public ItemPopularAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemPopularAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (CircleImageView) bindings[1]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[7]
        , (RelativeLayout) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    // Clears the tags read during mapping from the three bound views so that only the root keeps a
    // binding tag.
    this.explorePopularAccountFollow.setTag(null);
    this.explorePopularPic.setTag(null);
    this.explorePopularTitle.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new OnClickListener(this, 1);
    // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick. Both listeners exist
    // before invalidateAll, so the first pass has them ready to attach.
    mCallback13 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0x8 alone reruns the item-driven updates, because mask 0x9 includes it, and
        // also reattaches the click listeners. It does not raise the position or listener bits.
        mDirtyFlags = 0x8L;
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
    // An unknown variable id returns false. A value of the wrong type fails the cast.
    if (BR.item == variableId) {
      setItem((Item) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.listener == variableId) {
      setListener((PopularAccountClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable Item Item) {
    // For example, setItem on a clean binding leaves the flags at 0x1. The next pass matches mask
    // 0x9 and refreshes the three item views, but does not reattach the listeners.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setPosition(@Nullable Integer Position) {
    // Bit 0x2 appears in no mask in executeBindings, so changing the position updates no view.
    // Clicks read mPosition directly.
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }
  public void setListener(@Nullable PopularAccountClickListener Listener) {
    // Bit 0x4 is also unused by executeBindings. Clicks read mListener directly, so a new listener
    // takes effect without a bind pass.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a setter that runs during this pass
    // raises fresh bits and requests a new pass rather than being folded into this one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean followingPublisher = null;
    String profilePic = null;
    String fullname = null;
    String profilePicOrEmpty = null;
    Item item = mItem;
    Integer position = mPosition;
    PopularAccountClickListener listener = mListener;

    boolean followingPublisherUnboxed = false;
    boolean profilePicIsNull = false;

    // With a null item, all three reads stay null, safeUnbox turns the null Boolean into false,
    // and the picture path becomes an empty string.
    if ((dirtyFlags & 0x9L) != 0) {

        if (item != null) {
            // read item.followingPublisher
            followingPublisher = item.isFollowingPublisher();
            // read item.profilePic
            profilePic = item.getProfilePic();
            // read item.fullname
            fullname = item.getFullname();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(item.followingPublisher)
        followingPublisherUnboxed = ViewDataBinding.safeUnbox(followingPublisher);
        // read (item.profilePic) == (null)
        profilePicIsNull = (profilePic) == (null);
        // Bits 0x10 and 0x20 record which branch of the null check was taken. Nothing after this
        // block reads them.
        if((dirtyFlags & 0x9L) != 0) {
            if(profilePicIsNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }

    // For example, a profilePic of null becomes "" while "a.jpg" passes through unchanged, so
    // Item.setImage never receives a null path.
    if ((dirtyFlags & 0x9L) != 0) {
        // read item.profilePic == (null) ? "" : item.profilePic
        profilePicOrEmpty = profilePicIsNull ? "" : profilePic;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // The static helpers on Card and Item act as view setters. setImage also gets the full
        // name and the id of the picture's card view.
        Card.setFollowing(this.explorePopularAccountFollow, followingPublisherUnboxed);
        Item.setImage(this.explorePopularPic, profilePicOrEmpty, fullname, R.id.cvProfilePic);
        TextViewBindingAdapter.setText(this.explorePopularTitle, fullname);
    }
    // This runs only when bit 0x8 is set, as after the constructor's invalidateAll, so later item
    // changes leave the listeners in place.
    if ((dirtyFlags & 0x8L) != 0) {
      this.explorePopularAccountFollow.setOnClickListener(mCallback13);
      this.mboundView0.setOnClickListener(mCallback12);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // position
    Integer position = mPosition;
    // listener
    PopularAccountClickListener listener = mListener;
    // listener.onPopularAccountClicked != null
    boolean listenerOnPopularAccountClickedJavaLangObjectNull = false;
    // listener.onFollowClicked != null
    boolean listenerOnFollowClickedJavaLangObjectNull = false;

    // sourceId 1 is a row click and 2 is a follow click; any other id does nothing. Clicks that
    // arrive before setListener see null and are dropped.
    switch(sourceId) {
      case 1: {
        // listener
        listener = mListener;
        // listener.onPopularAccountClicked != null
        listenerOnPopularAccountClickedJavaLangObjectNull = (listener) != (null);
        if (listenerOnPopularAccountClickedJavaLangObjectNull) {

          // listener.onPopularAccountClicked(callbackArg_0, position)
          listener.onPopularAccountClicked(callbackArg_0, position);
        }
        break;
      }
      case 2: {
        // listener
        listener = mListener;
        // listener.onFollowClicked != null
        listenerOnFollowClickedJavaLangObjectNull = (listener) != (null);
        if (listenerOnFollowClickedJavaLangObjectNull) {

          // listener.onFollowClicked(callbackArg_0, position)
          listener.onFollowClicked(callbackArg_0, position);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): position
      flag 2 (0x4L): listener
      flag 3 (0x8L): null
      flag 4 (0x10L): (item.profilePic) == (null) ? "" : item.profilePic
      flag 5 (0x20L): (item.profilePic) == (null) ? "" : item.profilePic
    flag mapping end*/
}
