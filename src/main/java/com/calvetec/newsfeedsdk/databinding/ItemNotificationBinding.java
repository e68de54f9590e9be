package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Binds item_notification, the live-score notification switch that the cricket screens include
 * as layoutNoti.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching. Attaching inside inflate would return the
    // parent, not this layout's root.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any missing id to the single error path below.
    missingId: {
      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemNotificationBinding((LinearLayout) rootView, notificationSwitch);
    }
    // Reached only when notificationSwitch is absent. The message names the missing id by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
