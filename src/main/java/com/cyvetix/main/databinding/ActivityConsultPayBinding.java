/*
 * Binds the consult pay layout, finding two EditTexts and a LinearLayout under a RelativeLayout
 * root. inflate creates the tree and delegates to bind, which either returns a binding holding all
 * three views or throws, naming the first missing one. Callers read and write the fields directly.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityConsultPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConsultPay;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llWorkEdit;

  private ActivityConsultPayBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConsultPay, @NonNull EditText etReason,
      @NonNull LinearLayout llWorkEdit) {
    this.rootView = rootView;
    this.etConsultPay = etConsultPay;
    this.etReason = etReason;
    this.llWorkEdit = llWorkEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separated from inflation, so addView runs only when attachToParent is true, and
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_consult_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultPayBinding bind(@NonNull View rootView) {
    int id;
    // The id lookups run as etConsultPay, etReason, then llWorkEdit. With etReason missing, id
    // stops at R.id.etReason and llWorkEdit is never looked up.
    missingId: {
      id = R.id.etConsultPay;
      EditText etConsultPay = ViewBindings.findChildViewById(rootView, id);
      if (etConsultPay == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llWorkEdit;
      LinearLayout llWorkEdit = ViewBindings.findChildViewById(rootView, id);
      if (llWorkEdit == null) {
        break missingId;
      }

      // The constructor takes the two EditTexts in positional order, so swapping etConsultPay and
      // etReason would compile but bind the wrong fields.
      return new ActivityConsultPayBinding((RelativeLayout) rootView, etConsultPay, etReason,
          llWorkEdit);
    }
    // Runs only after a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
