/*
 * Binds R.layout.activity_fraternity, a RelativeLayout root whose six children are looked up once
 * in bind and then held as final fields. Both inflate overloads feed bind. The private constructor
 * is called only after every lookup has succeeded, so a built instance never holds a null view.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityFraternityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etJobIntention;

  @NonNull
  public final EditText etLevel;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout llSetAbout;

  @NonNull
  public final TextView tvFraternityTitle;

  private ActivityFraternityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etJobIntention, @NonNull EditText etLevel, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull RelativeLayout llSetAbout,
      @NonNull TextView tvFraternityTitle) {
    this.rootView = rootView;
    this.etJobIntention = etJobIntention;
    this.etLevel = etLevel;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llSetAbout = llSetAbout;
    this.tvFraternityTitle = tvFraternityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFraternityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's own layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFraternityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot false keeps the returned view as the
    // layout root, and addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_fraternity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFraternityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the code after the labeled block knows which id failed. For
    // example, with etJobIntention and etLevel present but etName absent, the message reports
    // etName's resource name.
    int id;
    missingId: {
      id = R.id.etJobIntention;
      EditText etJobIntention = ViewBindings.findChildViewById(rootView, id);
      if (etJobIntention == null) {
        break missingId;
      }

      id = R.id.etLevel;
      EditText etLevel = ViewBindings.findChildViewById(rootView, id);
      if (etLevel == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llSetAbout;
      RelativeLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
        break missingId;
      }

      id = R.id.tvFraternityTitle;
      TextView tvFraternityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFraternityTitle == null) {
        break missingId;
      }

      return new ActivityFraternityBinding((RelativeLayout) rootView, etJobIntention, etLevel,
          etName, etPhone, llSetAbout, tvFraternityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
