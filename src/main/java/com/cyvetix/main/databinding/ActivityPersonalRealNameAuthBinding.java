/*
 * Inflates or wraps the activity_personal_real_name_auth layout, whose root is a RelativeLayout.
 * It exposes six children: two EditTexts, two ImageViews, a LinearLayout and a nested
 * RelativeLayout. inflate creates the tree detached, attaches it only on request, and passes it to
 * bind. bind resolves all six in declaration order, throws naming the first one missing, and
 * otherwise builds the binding through the private constructor.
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

public final class ActivityPersonalRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etIdCardName;

  @NonNull
  public final EditText etIdCardNumber;

  @NonNull
  public final ImageView ivUploadIdCard1;

  @NonNull
  public final ImageView ivUploadIdCard2;

  @NonNull
  public final LinearLayout llSetAbout;

  @NonNull
  public final RelativeLayout rlRealNameAuth;

  /**
   * Private; bind calls it only after all six lookups returned non-null views.
   */
  private ActivityPersonalRealNameAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etIdCardName, @NonNull EditText etIdCardNumber,
      @NonNull ImageView ivUploadIdCard1, @NonNull ImageView ivUploadIdCard2,
      @NonNull LinearLayout llSetAbout, @NonNull RelativeLayout rlRealNameAuth) {
    this.rootView = rootView;
    this.etIdCardName = etIdCardName;
    this.etIdCardNumber = etIdCardNumber;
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
  public static ActivityPersonalRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind expects; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_personal_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalRealNameAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      // Order decides the error: with say both ImageViews missing, id holds R.id.ivUploadIdCard1
      // at the break and only that name appears.
      id = R.id.etIdCardName;
      EditText etIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardName == null) {
        break missingId;
      }

      id = R.id.etIdCardNumber;
      // The two EditTexts share a type, so exchanging their ids in the layout would still bind
      // without complaint.
      EditText etIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardNumber == null) {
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
      // findChildViewById skips the root, so this RelativeLayout must be a descendant; giving the
      // root this id would fail the lookup.
      RelativeLayout rlRealNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlRealNameAuth == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActivityPersonalRealNameAuthBinding((RelativeLayout) rootView, etIdCardName,
          etIdCardNumber, ivUploadIdCard1, ivUploadIdCard2, llSetAbout, rlRealNameAuth);
    }
    // id still holds the value of the failed lookup, so getResourceName reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
