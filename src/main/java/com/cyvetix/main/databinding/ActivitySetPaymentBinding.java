/*
 * Gives typed access to the activity_set_payment layout: three LinearLayout rows, llSetAbout,
 * llSetPayWx and llSetPayZfb, under a LinearLayout root. The inflate overloads build the view tree
 * and delegate to bind. bind resolves the rows in that order and builds the holder only when all
 * three exist.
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

import com.cyvetix.main.R;

public final class ActivitySetPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetAbout;

  @NonNull
  public final LinearLayout llSetPayWx;

  @NonNull
  public final LinearLayout llSetPayZfb;

  private ActivitySetPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSetAbout, @NonNull LinearLayout llSetPayWx,
      @NonNull LinearLayout llSetPayZfb) {
    this.rootView = rootView;
    this.llSetAbout = llSetAbout;
    this.llSetPayWx = llSetPayWx;
    this.llSetPayZfb = llSetPayZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params. The
    // attach step is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_set_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Here llSetAbout is typed as a LinearLayout, while the setting layout's view with the same
      // id is bound as a RelativeLayout. The two fields are therefore not interchangeable between
      // bindings.
      id = R.id.llSetAbout;
      LinearLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
        break missingId;
      }

      id = R.id.llSetPayWx;
      LinearLayout llSetPayWx = ViewBindings.findChildViewById(rootView, id);
      if (llSetPayWx == null) {
        break missingId;
      }

      id = R.id.llSetPayZfb;
      LinearLayout llSetPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (llSetPayZfb == null) {
        break missingId;
      }

      return new ActivitySetPaymentBinding((LinearLayout) rootView, llSetAbout, llSetPayWx,
          llSetPayZfb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
