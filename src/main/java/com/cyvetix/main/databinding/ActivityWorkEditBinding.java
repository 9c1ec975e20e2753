/*
 * Holds typed references to the two text fields and the inner LinearLayout of the work-edit
 * layout. Both inflate overloads inflate R.layout.activity_work_edit and pass its root to bind.
 * Bind looks up the three ids in order and throws a NullPointerException naming the first one not
 * found; otherwise it builds the binding with the root cast to LinearLayout.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityWorkEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWorkContentEdit;

  @NonNull
  public final EditText etWorkPhoneEdit;

  /**
   * Found by id among the root's descendants, unlike the root itself, which is reached only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llWorkEdit;

  private ActivityWorkEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWorkContentEdit, @NonNull EditText etWorkPhoneEdit,
      @NonNull LinearLayout llWorkEdit) {
    this.rootView = rootView;
    this.etWorkContentEdit = etWorkContentEdit;
    this.etWorkPhoneEdit = etWorkPhoneEdit;
    this.llWorkEdit = llWorkEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own top view and parent
    // only supplies layout params; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_work_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A missing etWorkPhoneEdit, for example, breaks out with id left as R.id.etWorkPhoneEdit, and
    // that id is named in the thrown message.
    missingId: {
      id = R.id.etWorkContentEdit;
      EditText etWorkContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (etWorkContentEdit == null) {
        break missingId;
      }

      id = R.id.etWorkPhoneEdit;
      EditText etWorkPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (etWorkPhoneEdit == null) {
        break missingId;
      }

      id = R.id.llWorkEdit;
      LinearLayout llWorkEdit = ViewBindings.findChildViewById(rootView, id);
      if (llWorkEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all three
      // lookups succeed.
      return new ActivityWorkEditBinding((LinearLayout) rootView, etWorkContentEdit, etWorkPhoneEdit,
          llWorkEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
