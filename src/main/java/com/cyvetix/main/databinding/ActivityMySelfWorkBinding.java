/*
 * Inflates or wraps the activity_my_self_work layout and exposes its TabLayout and ViewPager2
 * children as final fields. The inflate overloads build the view tree and pass it to bind. bind
 * finds each child in a fixed order and only then calls the private constructor, so every instance
 * has both fields non-null.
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

public final class ActivityMySelfWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMyContactedWork;

  @NonNull
  public final ViewPager2 vp2MyContactedWork;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ActivityMySelfWorkBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlMyContactedWork, @NonNull ViewPager2 vp2MyContactedWork) {
    this.rootView = rootView;
    this.tlMyContactedWork = tlMyContactedWork;
    this.vp2MyContactedWork = vp2MyContactedWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySelfWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySelfWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested. That way the inflater returns the layout's
    // own root rather than the parent, and bind receives the right view; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_my_self_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySelfWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      // The tab layout is checked first, so if both children are missing the message names only
      // this id.
      id = R.id.tlMyContactedWork;
      TabLayout tlMyContactedWork = ViewBindings.findChildViewById(rootView, id);
      if (tlMyContactedWork == null) {
        break missingId;
      }

      id = R.id.vp2MyContactedWork;
      ViewPager2 vp2MyContactedWork = ViewBindings.findChildViewById(rootView, id);
      if (vp2MyContactedWork == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActivityMySelfWorkBinding((LinearLayout) rootView, tlMyContactedWork,
          vp2MyContactedWork);
    }
    // getResourceName turns the numeric id held at the break into its package:type/entry name,
    // ending in id/vp2MyContactedWork when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
