/*
 * Exposes the activity_set_name layout's LinearLayout root, its editTextTextPersonName EditText
 * and the llSetName LinearLayout. Inflating goes through bind, which requires both children and
 * reports the first missing id in a NullPointerException.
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

public final class ActivitySetNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final LinearLayout llSetName;

  private ActivitySetNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull LinearLayout llSetName) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.llSetName = llSetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params. The
    // attach step is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The same editTextTextPersonName id is also resolved by the binding for
      // activity_set_user_about. Each bind searches only the rootView it is given, so the two
      // bindings do not collide.
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.llSetName;
      LinearLayout llSetName = ViewBindings.findChildViewById(rootView, id);
      if (llSetName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivitySetNameBinding((LinearLayout) rootView, editTextTextPersonName, llSetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
