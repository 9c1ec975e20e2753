/*
 * Binds the contact-us layout, which has eighteen TextViews under a LinearLayout root. The views
 * fall into groups: dy_name and dy_value entries numbered 1 to 3, a kf_name and kf_value pair,
 * public_name and public_value entries numbered 1 and 2, a tv_call_kf view, and tv_copy entries
 * that follow the same dy and pub numbering. inflate builds the tree and passes its root to bind.
 * bind resolves all eighteen ids in a fixed order and either builds the binding or throws, naming
 * the first id that failed. The fields are public and final, so each one points to the same view
 * for the life of the binding.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dy fields come in numbered sets: dyName1 to dyName3 line up by number with dyValue1 to
   * dyValue3 and with tvCopyDy1 to tvCopyDy3.
   */
  @NonNull
  public final TextView dyName1;

  @NonNull
  public final TextView dyName2;

  @NonNull
  public final TextView dyName3;

  @NonNull
  public final TextView dyValue1;

  @NonNull
  public final TextView dyValue2;

  @NonNull
  public final TextView dyValue3;

  @NonNull
  public final TextView kfName;

  @NonNull
  public final TextView kfValue;

  /**
   * The public fields use the same numbering: publicName1 and publicName2 line up with
   * publicValue1, publicValue2, tvCopyPub1 and tvCopyPub2.
   */
  @NonNull
  public final TextView publicName1;

  @NonNull
  public final TextView publicName2;

  @NonNull
  public final TextView publicValue1;

  @NonNull
  public final TextView publicValue2;

  @NonNull
  public final TextView tvCallKf;

  @NonNull
  public final TextView tvCopyDy1;

  @NonNull
  public final TextView tvCopyDy2;

  @NonNull
  public final TextView tvCopyDy3;

  @NonNull
  public final TextView tvCopyPub1;

  @NonNull
  public final TextView tvCopyPub2;

  /**
   * All nineteen parameters are views of one static type, so only their position ties each view to
   * its field. Reordering these parameters without changing the call in bind would compile but
   * bind the wrong fields.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView dyName1,
      @NonNull TextView dyName2, @NonNull TextView dyName3, @NonNull TextView dyValue1,
      @NonNull TextView dyValue2, @NonNull TextView dyValue3, @NonNull TextView kfName,
      @NonNull TextView kfValue, @NonNull TextView publicName1, @NonNull TextView publicName2,
      @NonNull TextView publicValue1, @NonNull TextView publicValue2,
      @NonNull TextView tvCallKf, @NonNull TextView tvCopyDy1, @NonNull TextView tvCopyDy2,
      @NonNull TextView tvCopyDy3, @NonNull TextView tvCopyPub1, @NonNull TextView tvCopyPub2) {
    this.rootView = rootView;
    this.dyName1 = dyName1;
    this.dyName2 = dyName2;
    this.dyName3 = dyName3;
    this.dyValue1 = dyValue1;
    this.dyValue2 = dyValue2;
    this.dyValue3 = dyValue3;
    this.kfName = kfName;
    this.kfValue = kfValue;
    this.publicName1 = publicName1;
    this.publicName2 = publicName2;
    this.publicValue1 = publicValue1;
    this.publicValue2 = publicValue2;
    this.tvCallKf = tvCallKf;
    this.tvCopyDy1 = tvCopyDy1;
    this.tvCopyDy2 = tvCopyDy2;
    this.tvCopyDy3 = tvCopyDy3;
    this.tvCopyPub1 = tvCopyPub1;
    this.tvCopyPub2 = tvCopyPub2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. addView follows only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in the order of the fields. For example, if dy_name1 to dy_value1
    // resolve but dy_value2 does not, id holds R.id.dy_value2 at the break, and none of the twelve
    // later lookups run.
    missingId: {
      id = R.id.dy_name1;
      TextView dyName1 = ViewBindings.findChildViewById(rootView, id);
      if (dyName1 == null) {
        break missingId;
      }

      id = R.id.dy_name2;
      TextView dyName2 = ViewBindings.findChildViewById(rootView, id);
      if (dyName2 == null) {
        break missingId;
      }

      id = R.id.dy_name3;
      TextView dyName3 = ViewBindings.findChildViewById(rootView, id);
      if (dyName3 == null) {
        break missingId;
      }

      id = R.id.dy_value1;
      TextView dyValue1 = ViewBindings.findChildViewById(rootView, id);
      if (dyValue1 == null) {
        break missingId;
      }

      id = R.id.dy_value2;
      TextView dyValue2 = ViewBindings.findChildViewById(rootView, id);
      if (dyValue2 == null) {
        break missingId;
      }

      id = R.id.dy_value3;
      TextView dyValue3 = ViewBindings.findChildViewById(rootView, id);
      if (dyValue3 == null) {
        break missingId;
      }

      id = R.id.kf_name;
      TextView kfName = ViewBindings.findChildViewById(rootView, id);
      if (kfName == null) {
        break missingId;
      }

      id = R.id.kf_value;
      TextView kfValue = ViewBindings.findChildViewById(rootView, id);
      if (kfValue == null) {
        break missingId;
      }

      id = R.id.public_name1;
      TextView publicName1 = ViewBindings.findChildViewById(rootView, id);
      if (publicName1 == null) {
        break missingId;
      }

      id = R.id.public_name2;
      TextView publicName2 = ViewBindings.findChildViewById(rootView, id);
      if (publicName2 == null) {
        break missingId;
      }

      id = R.id.public_value1;
      TextView publicValue1 = ViewBindings.findChildViewById(rootView, id);
      if (publicValue1 == null) {
        break missingId;
      }

      id = R.id.public_value2;
      TextView publicValue2 = ViewBindings.findChildViewById(rootView, id);
      if (publicValue2 == null) {
        break missingId;
      }

      // tv_call_kf is looked up after both public_value entries and before the tv_copy entries, so
      // a layout missing several views reports whichever comes first in this sequence.
      id = R.id.tv_call_kf;
      TextView tvCallKf = ViewBindings.findChildViewById(rootView, id);
      if (tvCallKf == null) {
        break missingId;
      }

      id = R.id.tv_copy_dy1;
      TextView tvCopyDy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDy1 == null) {
        break missingId;
      }

      id = R.id.tv_copy_dy2;
      TextView tvCopyDy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDy2 == null) {
        break missingId;
      }

      id = R.id.tv_copy_dy3;
      TextView tvCopyDy3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDy3 == null) {
        break missingId;
      }

      id = R.id.tv_copy_pub1;
      TextView tvCopyPub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPub1 == null) {
        break missingId;
      }

      id = R.id.tv_copy_pub2;
      TextView tvCopyPub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPub2 == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter order exactly. Any field added to
      // the constructor must be inserted at the same position here.
      return new ActivityContactUsBinding((LinearLayout) rootView, dyName1, dyName2, dyName3,
          dyValue1, dyValue2, dyValue3, kfName, kfValue, publicName1, publicName2, publicValue1,
          publicValue2, tvCallKf, tvCopyDy1, tvCopyDy2, tvCopyDy3, tvCopyPub1, tvCopyPub2);
    }
    // getResourceName yields "package:id/name", so a missing view such as tv_copy_pub2 is reported
    // by its full resource name, not by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
