/*
 * Wraps the root of R.layout.activity_work_add_edit, a ConstraintLayout, without looking up any
 * child views, so getRoot is its only accessor. inflate builds the tree, optionally attaches it,
 * and passes it to bind, which checks for null and casts.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvetix.main.R;

public final class ActivityWorkAddEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWorkAddEditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkAddEditBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here rather than stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are checked, so any non-null ConstraintLayout is accepted. A root of another class
    // makes this cast throw a ClassCastException.
    return new ActivityWorkAddEditBinding((ConstraintLayout) rootView);
  }
}
