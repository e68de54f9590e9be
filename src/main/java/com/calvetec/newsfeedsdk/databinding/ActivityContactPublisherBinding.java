/*
 * Wraps the views of layout activity_contact_publisher in typed fields. inflate creates the tree,
 * attaches it to a parent only on request, and passes it to bind. bind finds five required
 * children by id in a fixed order and either returns a binding whose fields are all non-null or
 * throws, naming the first missing id. Instances come only from bind, because the constructor is
 * private.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class ActivityContactPublisherBinding implements ViewBinding {
  /**
   * Root view received by bind and cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBroken;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final AppCompatTextView tvBroken;

  @NonNull
  public final WebView webView;

  private ActivityContactPublisherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBroken,
      @NonNull LinearLayout llToolbar, @NonNull AppCompatTextView tvBroken,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBroken = ivBroken;
    this.llToolbar = llToolbar;
    this.tvBroken = tvBroken;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static ActivityContactPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that root is the layout itself, then adds it to parent
   * when attachToParent is true; a null parent in that case makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityContactPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactPublisherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run ivBack, ivBroken, llToolbar, tvBroken, webView. If several are absent, only the
    // first in this order is reported: with tvBroken and webView both missing, the error names
    // tvBroken.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBroken;
      AppCompatImageView ivBroken = rootView.findViewById(id);
      if (ivBroken == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tvBroken;
      AppCompatTextView tvBroken = rootView.findViewById(id);
      if (tvBroken == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all five
      // children were found.
      return new ActivityContactPublisherBinding((RelativeLayout) rootView, ivBack, ivBroken,
          llToolbar, tvBroken, webView);
    }
    // getResourceName maps the int id saved before the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
