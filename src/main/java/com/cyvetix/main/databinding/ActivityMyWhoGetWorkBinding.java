/*
 * Inflates or wraps the activity_my_who_get_work layout and hands out its TabLayout and ViewPager2
 * as final fields. Each inflate overload creates the tree and defers to bind. bind looks both
 * children up, throwing with the resource name of the first one it cannot find, and otherwise
 * builds the binding through the private constructor.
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

public final class ActivityMyWhoGetWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMyWhoGetWork;

  @NonNull
  public final ViewPager2 vp2MyWhoGetWork;

  private ActivityMyWhoGetWorkBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlMyWhoGetWork, @NonNull ViewPager2 vp2MyWhoGetWork) {
    this.rootView = rootView;
    this.tlMyWhoGetWork = tlMyWhoGetWork;
    this.vp2MyWhoGetWork = vp2MyWhoGetWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWhoGetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWhoGetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the layout root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_my_who_get_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWhoGetWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of checks matters only for the error: with both ids absent, the tab layout's id
      // is the one reported.
      id = R.id.tlMyWhoGetWork;
      TabLayout tlMyWhoGetWork = ViewBindings.findChildViewById(rootView, id);
      if (tlMyWhoGetWork == null) {
        break missingId;
      }

      id = R.id.vp2MyWhoGetWork;
      ViewPager2 vp2MyWhoGetWork = ViewBindings.findChildViewById(rootView, id);
      if (vp2MyWhoGetWork == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails with ClassCastException after the
      // children were found.
      return new ActivityMyWhoGetWorkBinding((LinearLayout) rootView, tlMyWhoGetWork,
          vp2MyWhoGetWork);
    }
    // Reached only through a break, when id holds whichever lookup last returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
