/*
 * Wraps the activity_select_role layout, exposing two ImageView children, ivRoleBoss and
 * ivRoleWorker, under a LinearLayout root. Both inflate overloads route through bind, which
 * requires both images and stops at the first one missing.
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

public final class ActivitySelectRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoleBoss;

  @NonNull
  public final ImageView ivRoleWorker;

  private ActivitySelectRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRoleBoss,
      @NonNull ImageView ivRoleWorker) {
    this.rootView = rootView;
    this.ivRoleBoss = ivRoleBoss;
    this.ivRoleWorker = ivRoleWorker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params. The
    // attach step is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_role_boss;
      ImageView ivRoleBoss = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleBoss == null) {
        break missingId;
      }

      id = R.id.iv_role_worker;
      ImageView ivRoleWorker = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleWorker == null) {
        break missingId;
      }

      return new ActivitySelectRoleBinding((LinearLayout) rootView, ivRoleBoss, ivRoleWorker);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, a
    // layout lacking iv_role_worker yields a message ending in id/iv_role_worker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
