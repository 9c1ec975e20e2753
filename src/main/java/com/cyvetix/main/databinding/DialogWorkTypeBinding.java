/*
 * Binds the dialog_work_type layout to typed fields for four ImageViews (day, hour, month,
 * project), a close ImageView and the container. inflate builds the view tree and passes the root
 * to bind. bind finds each child by ID in field order and returns them with the root, or throws
 * naming the first one it could not find. The container is the root view itself.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class DialogWorkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDay;

  @NonNull
  public final ImageView btnHour;

  @NonNull
  public final ImageView btnMonth;

  @NonNull
  public final ImageView btnProject;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivClose;

  private DialogWorkTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDay,
      @NonNull ImageView btnHour, @NonNull ImageView btnMonth, @NonNull ImageView btnProject,
      @NonNull LinearLayout container, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnHour = btnHour;
    this.btnMonth = btnMonth;
    this.btnProject = btnProject;
    this.container = container;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    // Otherwise a parent only lends layout parameters to the root.
    View root = inflater.inflate(R.layout.dialog_work_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the ID of the first missing
    // view.
    missingId: {
      id = R.id.btn_day;
      ImageView btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.btn_hour;
      ImageView btnHour = ViewBindings.findChildViewById(rootView, id);
      if (btnHour == null) {
        break missingId;
      }

      id = R.id.btn_month;
      ImageView btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btn_project;
      ImageView btnProject = ViewBindings.findChildViewById(rootView, id);
      if (btnProject == null) {
        break missingId;
      }

      // The container is the root, so it is cast instead of looked up and id stays unchanged. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogWorkTypeBinding((LinearLayout) rootView, btnDay, btnHour, btnMonth,
          btnProject, container, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
