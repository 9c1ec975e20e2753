/*
 * Wraps the activity_setting layout, whose root is a RelativeLayout, and exposes eight children:
 * six LinearLayout rows, the llSetAbout view typed as a RelativeLayout, and the switchBtn Switch.
 * The inflate overloads create the tree and always finish in bind. bind resolves the eight ids one
 * by one and constructs the holder only once every lookup has succeeded.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAuthManage;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRec;

  /**
   * Typed as RelativeLayout despite the ll prefix, matching the type bind requests under
   * R.id.llSetAbout. Code that treats this field as a LinearLayout will not compile.
   */
  @NonNull
  public final RelativeLayout llSetAbout;

  @NonNull
  public final LinearLayout llSettingLoginName;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llUserDelete;

  @NonNull
  public final Switch switchBtn;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAuthManage, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llRec, @NonNull RelativeLayout llSetAbout,
      @NonNull LinearLayout llSettingLoginName, @NonNull LinearLayout llUserAgreement,
      @NonNull LinearLayout llUserDelete, @NonNull Switch switchBtn) {
    this.rootView = rootView;
    this.llAuthManage = llAuthManage;
    this.llPrivacy = llPrivacy;
    this.llRec = llRec;
    this.llSetAbout = llSetAbout;
    this.llSettingLoginName = llSettingLoginName;
    this.llUserAgreement = llUserAgreement;
    this.llUserDelete = llUserDelete;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params.
    // Attaching is done by hand below, so bind always receives the RelativeLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order. If, say, llRec and switchBtn are both missing, the
    // block exits at llRec after llAuthManage and llPrivacy were found, and switchBtn is never
    // searched.
    missingId: {
      id = R.id.llAuthManage;
      LinearLayout llAuthManage = ViewBindings.findChildViewById(rootView, id);
      if (llAuthManage == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llRec;
      LinearLayout llRec = ViewBindings.findChildViewById(rootView, id);
      if (llRec == null) {
        break missingId;
      }

      id = R.id.llSetAbout;
      RelativeLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
        break missingId;
      }

      id = R.id.llSettingLoginName;
      LinearLayout llSettingLoginName = ViewBindings.findChildViewById(rootView, id);
      if (llSettingLoginName == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.llUserDelete;
      LinearLayout llUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (llUserDelete == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is handed a tree with a
      // different root type.
      return new ActivitySettingBinding((RelativeLayout) rootView, llAuthManage, llPrivacy, llRec,
          llSetAbout, llSettingLoginName, llUserAgreement, llUserDelete, switchBtn);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
