/*
 * Declares the views and bindable variables of the item_feed_video_horizontal layout: five views,
 * an Item, a FeedVideosHorizontalClickListener and a boxed position. The setters are left to a
 * concrete subclass, and the static inflate and bind factories resolve the layout to its binding
 * instance.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.FeedVideosHorizontalClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

/**
 * The view fields are public and final, assigned once from the constructor, so callers reach the
 * views directly without lookups.
 */
public abstract class ItemFeedVideoHorizontalBinding extends ViewDataBinding {

    public final ImageView exploreLikeIcon;

    public final AppCompatImageView exploreLikeImage;

    public final TextView exploreLikeMore;

    public final TextView exploreLikeName;

    public final AppCompatTextView exploreLikeTitle;

    /**
     * The getters return whatever the subclass setter last stored, which stays null until a value
     * is set.
     */
    @Bindable
    protected Item mItem;

    @Bindable
    protected FeedVideosHorizontalClickListener mListener;

    @Bindable
    protected Integer mPosition;

    /**
     * _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observed
     * fields from it.
     */
    protected ItemFeedVideoHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView exploreLikeIcon, AppCompatImageView exploreLikeImage, TextView exploreLikeMore,
            TextView exploreLikeName, AppCompatTextView exploreLikeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exploreLikeIcon = exploreLikeIcon;
        this.exploreLikeImage = exploreLikeImage;
        this.exploreLikeMore = exploreLikeMore;
        this.exploreLikeName = exploreLikeName;
        this.exploreLikeTitle = exploreLikeTitle;
    }

    public abstract void setItem(Item item);

    public Item getItem() {
        return mItem;
    }

    public abstract void setListener(FeedVideosHorizontalClickListener listener);

    public FeedVideosHorizontalClickListener getListener() {
        return mListener;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemFeedVideoHorizontalBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedVideoHorizontalBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<ItemFeedVideoHorizontalBinding>inflateInternal(inflater, R.layout.item_feed_video_horizontal, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedVideoHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedVideoHorizontalBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters on the layout's root element are not applied, and the
        // view is left unattached.
        return ViewDataBinding.<ItemFeedVideoHorizontalBinding>inflateInternal(inflater, R.layout.item_feed_video_horizontal, null, false, component);
    }

    public static ItemFeedVideoHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedVideoHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base bind produces for this layout id.
        return (ItemFeedVideoHorizontalBinding)bind(component, view, R.layout.item_feed_video_horizontal);
    }
}
