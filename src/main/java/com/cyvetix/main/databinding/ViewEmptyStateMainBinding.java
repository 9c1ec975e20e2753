/*
 * Binds the view_empty_state_main layout, exposing only its LinearLayout root through getRoot.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind.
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

public final class ViewEmptyStateMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewEmptyStateMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true the following
    // addView call attaches the tree, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_empty_state_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateMainBinding bind(@NonNull View rootView) {
    // Rejects null up front, because the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewEmptyStateMainBinding((LinearLayout) rootView);
  }
}
