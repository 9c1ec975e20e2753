/*
 * Binds the activity_select_settle_type layout, which holds four ImageView buttons, btnDay,
 * btnHour, btnMonth and btnProject, inside a LinearLayout root. bind looks up the four images in
 * that order. It then takes container from the root itself rather than from a lookup, so container
 * and getRoot() return the same LinearLayout.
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

public final class ActivitySelectSettleTypeBinding implements ViewBinding {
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

  /**
   * Same object as rootView. It is never searched by id, so it cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout container;

  private ActivitySelectSettleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDay, @NonNull ImageView btnHour, @NonNull ImageView btnMonth,
      @NonNull ImageView btnProject, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnHour = btnHour;
    this.btnMonth = btnMonth;
    this.btnProject = btnProject;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSettleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSettleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_settle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSettleTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The four buttons are checked in declaration order. With btn_hour absent, the error names
      // btn_hour even if btn_month and btn_project are also absent.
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

      // Taken from the root itself with no lookup, so this step cannot break out of the block. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivitySelectSettleTypeBinding((LinearLayout) rootView, btnDay, btnHour,
          btnMonth, btnProject, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
