/*
 * Holds typed references to the search layout's views: an EditText, a FlowLayout, an ImageView, a
 * LinearLayout and a TextView under a LinearLayout root. Both inflate overloads load
 * R.layout.activity_work_list_search and call bind. Bind looks up five ids in order and either
 * builds the binding or throws a NullPointerException naming the first id not found.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.common.FlowLayout;
import com.cyvetix.main.R;

public final class ActivityWorkListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  /**
   * Typed as FlowLayout, so the view found under R.id.flow must be of that class or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final ImageView ivDeleteRecord;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvSearch;

  private ActivityWorkListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull FlowLayout flow,
      @NonNull ImageView ivDeleteRecord, @NonNull LinearLayout llRecord,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flow = flow;
    this.ivDeleteRecord = ivDeleteRecord;
    this.llRecord = llRecord;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root is returned; when attachToParent is true
    // the root is added to parent explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_work_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out with id holding the failed id, so the return below runs only when
    // all five views exist.
    missingId: {
      id = R.id.etSearchContent;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.flow;
      FlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.ivDeleteRecord;
      ImageView ivDeleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRecord == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type passes
      // every lookup and then throws ClassCastException.
      return new ActivityWorkListSearchBinding((LinearLayout) rootView, etSearchContent, flow,
          ivDeleteRecord, llRecord, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
