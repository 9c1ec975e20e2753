/*
 * Wraps the root of the view_data_err_state layout, a LinearLayout with no child fields, in a
 * binding. Both inflate overloads build the tree and hand it to bind, which only checks for null
 * and casts.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvetix.main.R;

public final class ViewDataErrStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDataErrStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataErrStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataErrStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_data_err_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataErrStateBinding bind(@NonNull View rootView) {
    // Needed because there are no child lookups here; without it a null root would pass the cast,
    // as casting null never fails, and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDataErrStateBinding((LinearLayout) rootView);
  }
}
