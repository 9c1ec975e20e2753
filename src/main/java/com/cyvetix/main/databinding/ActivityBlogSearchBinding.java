/*
 * Binds the activity_blog_search layout, whose root is a LinearLayout. inflate builds the tree and
 * bind finds five child views by id, passing them to the private constructor. The first id not
 * found makes bind throw a NullPointerException that names it.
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

public final class ActivityBlogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  /**
   * A FlowLayout from the shared common package.
   */
  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final ImageView ivDeleteRecord;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; bind calls it only after all five lookups have returned views.
   */
  private ActivityBlogSearchBinding(@NonNull LinearLayout rootView,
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

  /**
   * Narrows the return type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_blog_search, parent, false);
    // A null parent with attachToParent set throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogSearchBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run in order; with flow and tvSearch both missing, the error names flow.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBlogSearchBinding((LinearLayout) rootView, etSearchContent, flow,
          ivDeleteRecord, llRecord, tvSearch);
    }
    // Reached only through break, with id holding the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
