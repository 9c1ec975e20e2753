/*
 * Binds the activity_set_user_about layout, exposing the editTextTextPersonName EditText and the
 * llSetAbout LinearLayout under a LinearLayout root. Both inflate overloads hand the new tree to
 * bind. bind checks editTextTextPersonName first and llSetAbout second, and throws a
 * NullPointerException naming the first one not found.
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

public final class ActivitySetUserAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final LinearLayout llSetAbout;

  private ActivitySetUserAboutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull LinearLayout llSetAbout) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.llSetAbout = llSetAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params. The
    // attach step is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_set_user_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.llSetAbout;
      LinearLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
        break missingId;
      }

      return new ActivitySetUserAboutBinding((LinearLayout) rootView, editTextTextPersonName,
          llSetAbout);
    }
    // Builds the error text from the id left over by the failed lookup. If only llSetAbout is
    // missing, the message ends in id/llSetAbout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
