/*
 * Binds the report-issue dialog layout: a LinearLayout root holding an EditText, an
 * AppCompatImageView, a RecyclerView and a TextView. The inflate overloads build the tree and pass
 * it to bind. bind resolves the four children by id in field order and throws NullPointerException
 * naming the first missing one, so no field of a returned binding is null.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;

public final class LayoutReportIssueDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText additional;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final TextView submit;

  private LayoutReportIssueDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText additional, @NonNull AppCompatImageView close,
      @NonNull RecyclerView rvReports, @NonNull TextView submit) {
    this.rootView = rootView;
    this.additional = additional;
    this.close = close;
    this.rvReports = rvReports;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportIssueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params only. addView below
    // attaches when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_report_issue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportIssueDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the view it was looking for; e.g. if rvReports
    // is absent, id is R.id.rvReports and submit is never searched.
    missingId: {
      id = R.id.additional;
      EditText additional = rootView.findViewById(id);
      if (additional == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rvReports;
      RecyclerView rvReports = rootView.findViewById(id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and that
      // happens only after all four lookups have succeeded.
      return new LayoutReportIssueDialogBinding((LinearLayout) rootView, additional, close,
          rvReports, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
