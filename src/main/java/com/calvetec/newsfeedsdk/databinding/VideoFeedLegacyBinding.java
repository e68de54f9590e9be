/*
 * Binds the inflated video_feed_legacy layout, whose root is a RelativeLayout, to typed fields.
 * The fields cover two radio buttons inside a radio group, a personalize button and its container,
 * a progress bar and two RecyclerViews. inflate and bind work together in order: the layout is
 * inflated without attaching, optionally added to parent, and then bind looks up each id in a
 * fixed order. The lookups stop at the first missing view and throw a NullPointerException naming
 * it. The root itself is also exposed as videoFeedBackground.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Only bind can construct this class, so every public field is a view that was found under
 * rootView.
 */
public final class VideoFeedLegacyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton bigBitesRadio;

    @NonNull
    public final AppCompatButton btnPersonalize;

    @NonNull
    public final LinearLayout llPersonalize;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioButton quickBitesRadio;

    @NonNull
    public final FrameLayout radioGroupBackground;

    /**
     * This is the same object as rootView; bind casts the root instead of searching by id, so no
     * id check guards it.
     */
    @NonNull
    public final RelativeLayout videoFeedBackground;

    @NonNull
    public final RecyclerView videoFeedRecyclerView;

    /**
     * Declared as RecyclerView, so the view found under video_feed_view_pager must be a
     * RecyclerView or a subclass; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RecyclerView videoFeedViewPager;

    @NonNull
    public final RadioGroup videoTypeSwitch;

    /**
     * Called only from bind once all lookups have passed; the arguments are stored as given.
     */
    private VideoFeedLegacyBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton bigBitesRadio,
            @NonNull AppCompatButton btnPersonalize, @NonNull LinearLayout llPersonalize,
            @NonNull ProgressBar progressBar, @NonNull RadioButton quickBitesRadio,
            @NonNull FrameLayout radioGroupBackground, @NonNull RelativeLayout videoFeedBackground,
            @NonNull RecyclerView videoFeedRecyclerView, @NonNull RecyclerView videoFeedViewPager,
            @NonNull RadioGroup videoTypeSwitch) {
        this.rootView = rootView;
        this.bigBitesRadio = bigBitesRadio;
        this.btnPersonalize = btnPersonalize;
        this.llPersonalize = llPersonalize;
        this.progressBar = progressBar;
        this.quickBitesRadio = quickBitesRadio;
        this.radioGroupBackground = radioGroupBackground;
        this.videoFeedBackground = videoFeedBackground;
        this.videoFeedRecyclerView = videoFeedRecyclerView;
        this.videoFeedViewPager = videoFeedViewPager;
        this.videoTypeSwitch = videoTypeSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received, the same object as videoFeedBackground.
        return rootView;
    }

    @NonNull
    public static VideoFeedLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFeedLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind then casts to
        // RelativeLayout; parent, if given, supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.video_feed_legacy, parent, false);
        if (attachToParent) {
            // Attachment is done here rather than by the inflater, so bind sees the inflated root
            // in both cases.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFeedLegacyBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Resource ids here use underscores, as in big_bites_radio, while the fields use
            // camelCase, so searching the layout for a field name must use the underscored id.
            id = R.id.big_bites_radio;
            RadioButton bigBitesRadio = rootView.findViewById(id);
            if (bigBitesRadio == null) {
                break missingId;
            }

            id = R.id.btnPersonalize;
            AppCompatButton btnPersonalize = rootView.findViewById(id);
            if (btnPersonalize == null) {
                break missingId;
            }

            id = R.id.llPersonalize;
            LinearLayout llPersonalize = rootView.findViewById(id);
            if (llPersonalize == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.quick_bites_radio;
            RadioButton quickBitesRadio = rootView.findViewById(id);
            if (quickBitesRadio == null) {
                break missingId;
            }

            id = R.id.radio_group_background;
            FrameLayout radioGroupBackground = rootView.findViewById(id);
            if (radioGroupBackground == null) {
                break missingId;
            }

            // This step has no id check, so it neither sets id nor breaks out of the block; a root
            // that is not a RelativeLayout throws ClassCastException here, after the six lookups
            // above have passed.
            RelativeLayout videoFeedBackground = (RelativeLayout) rootView;

            id = R.id.video_feed_recycler_view;
            RecyclerView videoFeedRecyclerView = rootView.findViewById(id);
            if (videoFeedRecyclerView == null) {
                break missingId;
            }

            id = R.id.video_feed_view_pager;
            RecyclerView videoFeedViewPager = rootView.findViewById(id);
            if (videoFeedViewPager == null) {
                break missingId;
            }

            // This is the last check, so the binding is built only if all nine searched views
            // exist.
            id = R.id.video_type_switch;
            RadioGroup videoTypeSwitch = rootView.findViewById(id);
            if (videoTypeSwitch == null) {
                break missingId;
            }

            // rootView and videoFeedBackground end up holding the same RelativeLayout.
            return new VideoFeedLegacyBinding((RelativeLayout) rootView, bigBitesRadio,
                    btnPersonalize, llPersonalize, progressBar, quickBitesRadio, radioGroupBackground,
                    videoFeedBackground, videoFeedRecyclerView, videoFeedViewPager, videoTypeSwitch);
        }
        // id still holds the id of the lookup that failed, and getResourceName turns it into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception, so callers never receive a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
