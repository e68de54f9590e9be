/*
 * Binds the reactions popup layout: a RelativeLayout root with five AppCompatImageView children,
 * one per reaction. inflate creates the view tree from the layout resource and hands it to bind,
 * which can also wrap a tree inflated elsewhere. bind resolves the children in a fixed order
 * (angry, like, love, sad, wow) and stops at the first id it cannot find, so a binding is never
 * built with a null field. Every reference is final and set once in the private constructor.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class LayoutReactionsPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivReactionAngry;

  @NonNull
  public final AppCompatImageView ivReactionLike;

  @NonNull
  public final AppCompatImageView ivReactionLove;

  @NonNull
  public final AppCompatImageView ivReactionSad;

  @NonNull
  public final AppCompatImageView ivReactionWow;

  private LayoutReactionsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReactionAngry, @NonNull AppCompatImageView ivReactionLike,
      @NonNull AppCompatImageView ivReactionLove, @NonNull AppCompatImageView ivReactionSad,
      @NonNull AppCompatImageView ivReactionWow) {
    this.rootView = rootView;
    this.ivReactionAngry = ivReactionAngry;
    this.ivReactionLike = ivReactionLike;
    this.ivReactionLove = ivReactionLove;
    this.ivReactionSad = ivReactionSad;
    this.ivReactionWow = ivReactionWow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReactionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflation; the root's XML layout params then have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReactionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the popup root rather than the parent.
    // Attachment, if asked for, happens through addView, and a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_reactions_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReactionsPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump to the error path with id still set to the
    // missing view's id; if love is missing, angry and like were found and the message carries the
    // resource name of R.id.iv_reaction_love.
    missingId: {
      id = R.id.iv_reaction_angry;
      AppCompatImageView ivReactionAngry = rootView.findViewById(id);
      if (ivReactionAngry == null) {
        break missingId;
      }

      id = R.id.iv_reaction_like;
      AppCompatImageView ivReactionLike = rootView.findViewById(id);
      if (ivReactionLike == null) {
        break missingId;
      }

      id = R.id.iv_reaction_love;
      AppCompatImageView ivReactionLove = rootView.findViewById(id);
      if (ivReactionLove == null) {
        break missingId;
      }

      id = R.id.iv_reaction_sad;
      AppCompatImageView ivReactionSad = rootView.findViewById(id);
      if (ivReactionSad == null) {
        break missingId;
      }

      id = R.id.iv_reaction_wow;
      AppCompatImageView ivReactionWow = rootView.findViewById(id);
      if (ivReactionWow == null) {
        break missingId;
      }

      return new LayoutReactionsPopupBinding((RelativeLayout) rootView, ivReactionAngry,
          ivReactionLike, ivReactionLove, ivReactionSad, ivReactionWow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
