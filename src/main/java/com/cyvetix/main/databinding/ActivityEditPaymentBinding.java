/*
 * Binds the view tree of R.layout.activity_edit_payment to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id and then
 * either builds the binding through the private constructor or throws. Callers read the public
 * final fields and use getRoot as the root view.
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

public final class ActivityEditPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView ivPaymentIco;

  @NonNull
  public final RelativeLayout llSetAbout;

  @NonNull
  public final LinearLayout llSetPayWx;

  @NonNull
  public final TextView tvPaymentName;

  private ActivityEditPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivPaymentIco, @NonNull RelativeLayout llSetAbout,
      @NonNull LinearLayout llSetPayWx, @NonNull TextView tvPaymentName) {
    this.rootView = rootView;
    this.ivPaymentIco = ivPaymentIco;
    this.llSetAbout = llSetAbout;
    this.llSetPayWx = llSetPayWx;
    this.tvPaymentName = tvPaymentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the layout's own root rather than parent; a
    // non-null parent still supplies layout params. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPaymentBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the first view that was not
    // found. For example, if ivPaymentIco is found but llSetAbout is not, the message ends with
    // llSetAbout's resource name.
    int id;
    missingId: {
      id = R.id.ivPaymentIco;
      RoundRectImageView ivPaymentIco = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIco == null) {
        break missingId;
      }

      id = R.id.llSetAbout;
      RelativeLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
        break missingId;
      }

      id = R.id.llSetPayWx;
      LinearLayout llSetPayWx = ViewBindings.findChildViewById(rootView, id);
      if (llSetPayWx == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditPaymentBinding((RelativeLayout) rootView, ivPaymentIco, llSetAbout,
          llSetPayWx, tvPaymentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
