/*
 * Binds the report bottom sheet, whose views are a save button, a progress bar, a RadioGroup, four
 * RadioButtons and a go-back text view. inflate creates the tree and passes its root to bind. bind
 * then looks up all eight views by id in a fixed order. Only when every lookup succeeds does the
 * private constructor store them as final fields. The first missing view stops the lookups and
 * raises a NullPointerException that carries that view's resource name.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class BottomSheetReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * fakeNews, obscene, other and violent are each found by id anywhere under the root, not through
   * rgReport, so this lookup does not depend on where they sit in the tree.
   */
  @NonNull
  public final RadioButton fakeNews;

  @NonNull
  public final RadioButton obscene;

  @NonNull
  public final RadioButton other;

  /**
   * pbSaving is required like every other view here: a layout without it fails bind even though no
   * other view depends on it in this code.
   */
  @NonNull
  public final ProgressBar pbSaving;

  @NonNull
  public final RadioGroup rgReport;

  @NonNull
  public final AppCompatTextView tvGoBack;

  @NonNull
  public final RadioButton violent;

  private BottomSheetReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull RadioButton fakeNews,
      @NonNull RadioButton obscene, @NonNull RadioButton other, @NonNull ProgressBar pbSaving,
      @NonNull RadioGroup rgReport, @NonNull AppCompatTextView tvGoBack,
      @NonNull RadioButton violent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.fakeNews = fakeNews;
    this.obscene = obscene;
    this.other = other;
    this.pbSaving = pbSaving;
    this.rgReport = rgReport;
    this.tvGoBack = tvGoBack;
    this.violent = violent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores the id before searching, so a break leaves id at the view that was missing.
    // For example, if btnSave through rgReport are found but tvGoBack is not, id is tvGoBack, and
    // violent is never looked up.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fakeNews;
      RadioButton fakeNews = rootView.findViewById(id);
      if (fakeNews == null) {
        break missingId;
      }

      id = R.id.obscene;
      RadioButton obscene = rootView.findViewById(id);
      if (obscene == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.pbSaving;
      ProgressBar pbSaving = rootView.findViewById(id);
      if (pbSaving == null) {
        break missingId;
      }

      id = R.id.rgReport;
      RadioGroup rgReport = rootView.findViewById(id);
      if (rgReport == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      AppCompatTextView tvGoBack = rootView.findViewById(id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.violent;
      RadioButton violent = rootView.findViewById(id);
      if (violent == null) {
        break missingId;
      }

      // The object is built only after all eight lookups have returned non-null, so every public
      // field is set for the life of the binding.
      return new BottomSheetReportBinding((LinearLayout) rootView, btnSave, fakeNews, obscene,
          other, pbSaving, rgReport, tvGoBack, violent);
    }
    // getResourceName maps the int id to its "package:type/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
