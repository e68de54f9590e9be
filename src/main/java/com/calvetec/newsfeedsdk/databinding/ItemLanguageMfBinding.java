/*
 * Holds typed references to the four required child views of the item_language_mf layout, whose
 * root is a ConstraintLayout, using AndroidX view binding. Both inflate methods end in bind, which
 * looks up each view by id and throws if one is absent, so a built instance has every field
 * non-null.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ItemLanguageMfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final AppCompatTextView tvLanguage;

    @NonNull
    public final AppCompatTextView tvNativeText;

    private ItemLanguageMfBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivSelected, @NonNull RelativeLayout rlRoot,
        @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvNativeText) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.rlRoot = rlRoot;
        this.tvLanguage = tvLanguage;
        this.tvNativeText = tvNativeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageMfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageMfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards, so bind
        // always receives the inflated root itself rather than the parent that an attaching
        // inflate would return.
        View root = inflater.inflate(R.layout.item_language_mf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageMfBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching; the first null result breaks out of the
        // labeled block with id still naming that view, and no later lookups run.
        missingId: {
            id = R.id.ivSelected;
            AppCompatImageView ivSelected = rootView.findViewById(id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.rlRoot;
            RelativeLayout rlRoot = rootView.findViewById(id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            AppCompatTextView tvLanguage = rootView.findViewById(id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvNativeText;
            AppCompatTextView tvNativeText = rootView.findViewById(id);
            if (tvNativeText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ItemLanguageMfBinding((ConstraintLayout) rootView, ivSelected, rlRoot,
                tvLanguage, tvNativeText);
        }
        // Example: if R.id.tvLanguage is absent, id still holds it, and the exception message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
