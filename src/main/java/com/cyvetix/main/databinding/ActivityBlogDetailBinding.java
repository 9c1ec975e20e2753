/*
 * Binds the activity_blog_detail layout. inflate builds the tree and bind collects its views into
 * final fields of one object. bind checks nine child ids in turn and throws a NullPointerException
 * naming the first one it cannot find. The container field is not looked up: it is the root
 * itself, cast to RelativeLayout, so container and getRoot() return the same view.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ActivityBlogDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LlWorkListItem;

  /**
   * The same object as rootView; bind sets it from the root, not through a child lookup.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * A lookup that finds a view of another type under this id fails in bind with a
   * ClassCastException on assignment, not with the missing-view error.
   */
  @NonNull
  public final RoundRectImageView ivWorkUserAvatar;

  @NonNull
  public final RelativeLayout rlWorkInfo;

  @NonNull
  public final TextView tvBrowseCollection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLogTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only stores references; bind is the sole caller, after every lookup has succeeded.
   */
  private ActivityBlogDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LlWorkListItem, @NonNull RelativeLayout container,
      @NonNull RoundRectImageView ivWorkUserAvatar, @NonNull RelativeLayout rlWorkInfo,
      @NonNull TextView tvBrowseCollection, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLogTime, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LlWorkListItem = LlWorkListItem;
    this.container = container;
    this.ivWorkUserAvatar = ivWorkUserAvatar;
    this.rlWorkInfo = rlWorkInfo;
    this.tvBrowseCollection = tvBrowseCollection;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLogTime = tvLogTime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so that bind receives the layout root; the parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_blog_detail, parent, false);
    // A null parent with attachToParent set throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogDetailBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run in order, and the first null leaves the block with id still set to that view. If
    // tvName and tvTitle are both missing, only tvName is reported.
    missingId: {
      id = R.id.LlWorkListItem;
      LinearLayout LlWorkListItem = ViewBindings.findChildViewById(rootView, id);
      if (LlWorkListItem == null) {
        break missingId;
      }

      // The root itself carries this id, and findChildViewById searches only below the root, so
      // the view is taken by cast. A root that is not a RelativeLayout throws ClassCastException
      // here, before the remaining lookups.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ivWorkUserAvatar;
      RoundRectImageView ivWorkUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkUserAvatar == null) {
        break missingId;
      }

      id = R.id.rlWorkInfo;
      RelativeLayout rlWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkInfo == null) {
        break missingId;
      }

      id = R.id.tvBrowseCollection;
      TextView tvBrowseCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCollection == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvLogTime;
      TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time and is the same object as container.
      return new ActivityBlogDetailBinding((RelativeLayout) rootView, LlWorkListItem, container,
          ivWorkUserAvatar, rlWorkInfo, tvBrowseCollection, tvContent, tvCreateTime, tvLogTime,
          tvName, tvTitle);
    }
    // Reached only through break; the message names the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
