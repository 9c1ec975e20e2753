/*
 * Binds the comment result layout, pairing a TabLayout with a ViewPager2 under a LinearLayout
 * root. inflate builds the tree and bind finds both views, throwing if either is missing. The
 * class only locates the two views and does not connect the tabs to the pager.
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

public final class ActivityCommentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMyCompetedWork;

  @NonNull
  public final ViewPager2 vp2MyCompetedWork;

  private ActivityCommentResultBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCommentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView on request keeps layout params
    // from the parent. It also requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentResultBinding bind(@NonNull View rootView) {
    int id;
    // tlMyCompetedWork is looked up before vp2MyCompetedWork. If both are missing, the exception
    // names tlMyCompetedWork, because the break happens at the first failed lookup.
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

      // Casting the root assumes the layout's top element is a LinearLayout, and any other type
      // throws ClassCastException.
      return new ActivityCommentResultBinding((LinearLayout) rootView, tlMyCompetedWork,
          vp2MyCompetedWork);
    }
    // id holds the value assigned just before the lookup that returned null, so the message points
    // to that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
