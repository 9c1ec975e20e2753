/*
 * Binds R.layout.activity_my_completed_work, holding a TabLayout and a ViewPager2 found under a
 * LinearLayout root. inflate inflates the layout, optionally adds it to a parent, and calls bind.
 * bind checks the TabLayout before the ViewPager2 and throws NullPointerException naming the first
 * ID it cannot find.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvetix.main.R;

public final class ActivityMyCompletedWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMyCompetedWork;

  @NonNull
  public final ViewPager2 vp2MyCompetedWork;

  private ActivityMyCompletedWorkBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlMyCompetedWork, @NonNull ViewPager2 vp2MyCompetedWork) {
    this.rootView = rootView;
    this.tlMyCompetedWork = tlMyCompetedWork;
    this.vp2MyCompetedWork = vp2MyCompetedWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCompletedWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCompletedWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams but does not receive the view here. addView does the
    // attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_completed_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCompletedWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlMyCompetedWork;
      TabLayout tlMyCompetedWork = ViewBindings.findChildViewById(rootView, id);
      if (tlMyCompetedWork == null) {
        break missingId;
      }

      id = R.id.vp2MyCompetedWork;
      ViewPager2 vp2MyCompetedWork = ViewBindings.findChildViewById(rootView, id);
      if (vp2MyCompetedWork == null) {
        break missingId;
      }

      // Reached only with both children non-null. Casting the root assumes the layout's top
      // element is a LinearLayout; otherwise a ClassCastException is thrown.
      return new ActivityMyCompletedWorkBinding((LinearLayout) rootView, tlMyCompetedWork,
          vp2MyCompetedWork);
    }
    // Resolving the integer ID to its resource name means the message shows the entry, such as
    // vp2MyCompetedWork, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
