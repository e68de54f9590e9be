/*
 * Binds the inflated video_feed layout, a LinearLayout root holding a ProgressBar and a
 * RecyclerView, into typed fields. inflate builds the view without attaching it through the
 * inflater, adds it to parent only when asked, and then passes it to bind. bind looks up pbLoading
 * and then rvShortBytes, and throws a NullPointerException naming the first id it cannot find.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class VideoFeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvShortBytes;

    private VideoFeedBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvShortBytes) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.rvShortBytes = rvShortBytes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFeedBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // If pbLoading is absent, the block exits before rvShortBytes is searched, so only
        // pbLoading is named in the message.
        missingId: {
            id = R.id.pbLoading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rvShortBytes;
            RecyclerView rvShortBytes = rootView.findViewById(id);
            if (rvShortBytes == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root of another type that has
            // both children fails here with ClassCastException rather than with the
            // NullPointerException below.
            return new VideoFeedBinding((LinearLayout) rootView, pbLoading, rvShortBytes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
