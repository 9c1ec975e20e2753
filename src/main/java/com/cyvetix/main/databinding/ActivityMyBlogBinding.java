/*
 * Binds R.layout.activity_my_blog, pairing a TabLayout and a ViewPager2 under a LinearLayout root.
 * bind looks up the TabLayout first and then the ViewPager2, so when both are absent the error
 * names the TabLayout ID. The binding holds only these references and does not connect the tabs to
 * the pager.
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

public final class ActivityMyBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMyBlog;

  @NonNull
  public final ViewPager2 vp2MyBlog;

  private ActivityMyBlogBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlMyBlog,
      @NonNull ViewPager2 vp2MyBlog) {
    this.rootView = rootView;
    this.tlMyBlog = tlMyBlog;
    this.vp2MyBlog = vp2MyBlog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBlogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlMyBlog;
      TabLayout tlMyBlog = ViewBindings.findChildViewById(rootView, id);
      if (tlMyBlog == null) {
        break missingId;
      }

      id = R.id.vp2MyBlog;
      ViewPager2 vp2MyBlog = ViewBindings.findChildViewById(rootView, id);
      if (vp2MyBlog == null) {
        break missingId;
      }

      return new ActivityMyBlogBinding((LinearLayout) rootView, tlMyBlog, vp2MyBlog);
    }
    // getResourceName makes the message readable by giving the ID's package:type/entry name rather
    // than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
