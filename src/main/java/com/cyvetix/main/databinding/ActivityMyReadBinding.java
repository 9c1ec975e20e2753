/*
 * Wraps the root of the activity_my_read layout, which exposes no child views, so a binding holds
 * only that root. Both inflate overloads end in bind, which rejects null and casts the root.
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

public final class ActivityMyReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMyReadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so a parent only supplies layout parameters; attaching
    // happens below. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityMyReadBinding((ConstraintLayout) rootView);
  }
}
