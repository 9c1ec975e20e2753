/*
 * Binds the activity_blog_list layout: twenty-six child views found by id, plus the RelativeLayout
 * root, stored in final fields. inflate builds the tree and passes its root to bind. bind looks
 * each id up in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException with that id's resource name. flFrameWorkList is not looked up but is the
 * root itself, so it and getRoot() return the same view. Fields are set once in the private
 * constructor and never change, so one binding stays tied to one inflated tree.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBlogListBinding implements ViewBinding {
  /**
   * The root, returned by getRoot and also stored as flFrameWorkList.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found below the root by the id container; here, unlike in the detail binding,
   * container is not the root.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout flFrameWorkList;

  @NonNull
  public final ImageView iconBtnBlue;

  @NonNull
  public final ImageView iconBtnGreen;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPosting;

  @NonNull
  public final LinearLayout llCityFilter;

  /**
   * This LinearLayout and its IV and TV fields are three separate lookups from the root, and bind
   * does not check that the image and text lie inside it; the same holds for the llFullTime,
   * llPartTimeJob and llWorkPartTime groups.
   */
  @NonNull
  public final LinearLayout llExperience;

  @NonNull
  public final ImageView llExperienceIV;

  @NonNull
  public final TextView llExperienceTV;

  @NonNull
  public final LinearLayout llFullTime;

  @NonNull
  public final ImageView llFullTimeIV;

  @NonNull
  public final TextView llFullTimeTV;

  @NonNull
  public final LinearLayout llGroupChat;

  @NonNull
  public final LinearLayout llHire;

  @NonNull
  public final LinearLayout llPartTimeJob;

  @NonNull
  public final ImageView llPartTimeJobIV;

  @NonNull
  public final TextView llPartTimeJobTV;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llWorkPartTime;

  @NonNull
  public final ImageView llWorkPartTimeIV;

  @NonNull
  public final TextView llWorkPartTimeTV;

  /**
   * Found from the root like every other view, whatever its position relative to
   * smartRefreshLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Takes the root and the twenty-seven views in the order bind passes them, all already checked
   * for null; it only stores them.
   */
  private ActivityBlogListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull RelativeLayout flFrameWorkList, @NonNull ImageView iconBtnBlue,
      @NonNull ImageView iconBtnGreen, @NonNull ImageView ivHome, @NonNull ImageView ivPosting,
      @NonNull LinearLayout llCityFilter, @NonNull LinearLayout llExperience,
      @NonNull ImageView llExperienceIV, @NonNull TextView llExperienceTV,
      @NonNull LinearLayout llFullTime, @NonNull ImageView llFullTimeIV,
      @NonNull TextView llFullTimeTV, @NonNull LinearLayout llGroupChat,
      @NonNull LinearLayout llHire, @NonNull LinearLayout llPartTimeJob,
      @NonNull ImageView llPartTimeJobIV, @NonNull TextView llPartTimeJobTV,
      @NonNull LinearLayout llPost, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llWorkPartTime, @NonNull ImageView llWorkPartTimeIV,
      @NonNull TextView llWorkPartTimeTV, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvServicePhone,
      @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.container = container;
    this.flFrameWorkList = flFrameWorkList;
    this.iconBtnBlue = iconBtnBlue;
    this.iconBtnGreen = iconBtnGreen;
    this.ivHome = ivHome;
    this.ivPosting = ivPosting;
    this.llCityFilter = llCityFilter;
    this.llExperience = llExperience;
    this.llExperienceIV = llExperienceIV;
    this.llExperienceTV = llExperienceTV;
    this.llFullTime = llFullTime;
    this.llFullTimeIV = llFullTimeIV;
    this.llFullTimeTV = llFullTimeTV;
    this.llGroupChat = llGroupChat;
    this.llHire = llHire;
    this.llPartTimeJob = llPartTimeJob;
    this.llPartTimeJobIV = llPartTimeJobIV;
    this.llPartTimeJobTV = llPartTimeJobTV;
    this.llPost = llPost;
    this.llSearch = llSearch;
    this.llWorkPartTime = llWorkPartTime;
    this.llWorkPartTimeIV = llWorkPartTimeIV;
    this.llWorkPartTimeTV = llWorkPartTimeTV;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvServicePhone = tvServicePhone;
    this.tvWeChat = tvWeChat;
  }

  /**
   * Narrows the return type to RelativeLayout; the result is the same view as flFrameWorkList.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent LayoutParams and is not attached.
   */
  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root that bind expects; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_blog_list, parent, false);
    // attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogListBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // The first null lookup leaves the block with id naming that view, so only one missing view is
    // reported per call. With both llSearch and tvWeChat absent, the error names llSearch because
    // it comes earlier.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root holds this id and findChildViewById searches only below the root, so the view
      // comes from a cast. A root that is not a RelativeLayout throws ClassCastException here, and
      // the lookups after it never run.
      RelativeLayout flFrameWorkList = (RelativeLayout) rootView;

      // The resource id is icon_btn_blue while the field is iconBtnBlue; a missing view is
      // reported under the resource name.
      id = R.id.icon_btn_blue;
      ImageView iconBtnBlue = ViewBindings.findChildViewById(rootView, id);
      if (iconBtnBlue == null) {
        break missingId;
      }

      id = R.id.icon_btn_green;
      ImageView iconBtnGreen = ViewBindings.findChildViewById(rootView, id);
      if (iconBtnGreen == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivPosting;
      ImageView ivPosting = ViewBindings.findChildViewById(rootView, id);
      if (ivPosting == null) {
        break missingId;
      }

      id = R.id.llCityFilter;
      LinearLayout llCityFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCityFilter == null) {
        break missingId;
      }

      id = R.id.llExperience;
      LinearLayout llExperience = ViewBindings.findChildViewById(rootView, id);
      if (llExperience == null) {
        break missingId;
      }

      id = R.id.llExperienceIV;
      ImageView llExperienceIV = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceIV == null) {
        break missingId;
      }

      id = R.id.llExperienceTV;
      TextView llExperienceTV = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceTV == null) {
        break missingId;
      }

      id = R.id.llFullTime;
      LinearLayout llFullTime = ViewBindings.findChildViewById(rootView, id);
      if (llFullTime == null) {
        break missingId;
      }

      id = R.id.llFullTimeIV;
      ImageView llFullTimeIV = ViewBindings.findChildViewById(rootView, id);
      if (llFullTimeIV == null) {
        break missingId;
      }

      id = R.id.llFullTimeTV;
      TextView llFullTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (llFullTimeTV == null) {
        break missingId;
      }

      id = R.id.llGroupChat;
      LinearLayout llGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (llGroupChat == null) {
        break missingId;
      }

      // The id is ll_hire while the field is llHire; the same split applies to ll_post and llPost
      // below.
      id = R.id.ll_hire;
      LinearLayout llHire = ViewBindings.findChildViewById(rootView, id);
      if (llHire == null) {
        break missingId;
      }

      id = R.id.llPartTimeJob;
      LinearLayout llPartTimeJob = ViewBindings.findChildViewById(rootView, id);
      if (llPartTimeJob == null) {
        break missingId;
      }

      id = R.id.llPartTimeJobIV;
      ImageView llPartTimeJobIV = ViewBindings.findChildViewById(rootView, id);
      if (llPartTimeJobIV == null) {
        break missingId;
      }

      id = R.id.llPartTimeJobTV;
      TextView llPartTimeJobTV = ViewBindings.findChildViewById(rootView, id);
      if (llPartTimeJobTV == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llWorkPartTime;
      LinearLayout llWorkPartTime = ViewBindings.findChildViewById(rootView, id);
      if (llWorkPartTime == null) {
        break missingId;
      }

      id = R.id.llWorkPartTimeIV;
      ImageView llWorkPartTimeIV = ViewBindings.findChildViewById(rootView, id);
      if (llWorkPartTimeIV == null) {
        break missingId;
      }

      id = R.id.llWorkPartTimeTV;
      TextView llWorkPartTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (llWorkPartTimeTV == null) {
        break missingId;
      }

      // findChildViewById runs findViewById on each child of the root, so this view can sit at any
      // depth below the root.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Typed as the third-party SmartRefreshLayout, so the layout must hold that class under this
      // id, or the assignment fails with ClassCastException.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // rootView is cast once more and is the same object as flFrameWorkList.
      return new ActivityBlogListBinding((RelativeLayout) rootView, container, flFrameWorkList,
          iconBtnBlue, iconBtnGreen, ivHome, ivPosting, llCityFilter, llExperience, llExperienceIV,
          llExperienceTV, llFullTime, llFullTimeIV, llFullTimeTV, llGroupChat, llHire, llPartTimeJob,
          llPartTimeJobIV, llPartTimeJobTV, llPost, llSearch, llWorkPartTime, llWorkPartTimeIV,
          llWorkPartTimeTV, recyclerView, smartRefreshLayout, tvServicePhone, tvWeChat);
    }
    // Reached only through break; getResourceName turns the int id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
