/*
 * Gives typed access to the views of the activity_worker_list_search layout. inflate builds the
 * tree from that layout and hands its root to bind. bind looks up five children (a text field, a
 * FlowLayout, an image, a LinearLayout and a text view) and stores them with the root in final
 * fields. If any child is absent, bind throws instead of returning a partial binding.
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

public final class ActivityWorkerListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final ImageView ivDeleteRecord;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvSearch;

  private ActivityWorkerListSearchBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWorkerListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done with addView afterwards. A parent given
    // with attachToParent false only lends layout parameters to the root.
    View root = inflater.inflate(R.layout.activity_worker_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerListSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and a missing view breaks out of this block, so the code after it
    // reports the first absent view. When all five are found, the method returns from inside the
    // block.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityWorkerListSearchBinding((LinearLayout) rootView, etSearchContent, flow,
          ivDeleteRecord, llRecord, tvSearch);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
