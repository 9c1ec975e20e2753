/*
 * Binds the view tree of R.layout.activity_enterprise_real_name_auth to eight typed child fields
 * and its RelativeLayout root. The two inflate overloads differ only in how they handle the
 * parent, and both end in bind, so every instance goes through the same lookups. The private
 * constructor is reachable only from bind, which has null-checked every view first, so no field of
 * a built instance is null.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityEnterpriseRealNameAuthBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed RelativeLayout because bind casts the
   * view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEnterpriseName;

  @NonNull
  public final EditText etEnterpriseNumber;

  @NonNull
  public final EditText etIdCardName;

  @NonNull
  public final ImageView ivUploadBusinessLicense;

  @NonNull
  public final ImageView ivUploadIdCard1;

  @NonNull
  public final ImageView ivUploadIdCard2;

  @NonNull
  public final LinearLayout llSetAbout;

  @NonNull
  public final RelativeLayout rlRealNameAuth;

  private ActivityEnterpriseRealNameAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEnterpriseName, @NonNull EditText etEnterpriseNumber,
      @NonNull EditText etIdCardName, @NonNull ImageView ivUploadBusinessLicense,
      @NonNull ImageView ivUploadIdCard1, @NonNull ImageView ivUploadIdCard2,
      @NonNull LinearLayout llSetAbout, @NonNull RelativeLayout rlRealNameAuth) {
    this.rootView = rootView;
    this.etEnterpriseName = etEnterpriseName;
    this.etEnterpriseNumber = etEnterpriseNumber;
    this.etIdCardName = etIdCardName;
    this.ivUploadBusinessLicense = ivUploadBusinessLicense;
    this.ivUploadIdCard1 = ivUploadIdCard1;
    this.ivUploadIdCard2 = ivUploadIdCard2;
    this.llSetAbout = llSetAbout;
    this.rlRealNameAuth = rlRealNameAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so the view passed to bind is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_enterprise_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseRealNameAuthBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the listed order among rootView's descendants and stop at the first view
    // not found; because id is assigned before each lookup, the break leaves id pointing at that
    // view. For example, if the three EditText views exist but ivUploadBusinessLicense does not,
    // the later image, layout and rlRealNameAuth lookups never run.
    missingId: {
      id = R.id.etEnterpriseName;
      EditText etEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseName == null) {
        break missingId;
      }

      id = R.id.etEnterpriseNumber;
      EditText etEnterpriseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseNumber == null) {
        break missingId;
      }

      id = R.id.etIdCardName;
      EditText etIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardName == null) {
        break missingId;
      }

      id = R.id.ivUploadBusinessLicense;
      ImageView ivUploadBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadBusinessLicense == null) {
        break missingId;
      }

      id = R.id.ivUploadIdCard1;
      ImageView ivUploadIdCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIdCard1 == null) {
        break missingId;
      }

      id = R.id.ivUploadIdCard2;
      ImageView ivUploadIdCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIdCard2 == null) {
        break missingId;
      }

      id = R.id.llSetAbout;
      LinearLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
        break missingId;
      }

      id = R.id.rlRealNameAuth;
      RelativeLayout rlRealNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlRealNameAuth == null) {
        break missingId;
      }

      return new ActivityEnterpriseRealNameAuthBinding((RelativeLayout) rootView, etEnterpriseName,
          etEnterpriseNumber, etIdCardName, ivUploadBusinessLicense, ivUploadIdCard1,
          ivUploadIdCard2, llSetAbout, rlRealNameAuth);
    }
    // getResourceName turns the int id into a package:type/entry string for the message; the
    // failure is reported as a NullPointerException, not as a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
