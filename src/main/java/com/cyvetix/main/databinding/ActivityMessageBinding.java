/*
 * Binds R.layout.activity_message, whose LinearLayout root holds a FrameLayout, a RadioGroup and
 * four MyRadioButton children, to final fields. The inflate overloads inflate the layout and call
 * bind. bind looks up the six children in field order and leaves the labeled block at the first
 * missing one. That failure becomes a NullPointerException carrying the missing ID's resource
 * name, so no partly filled binding is ever built.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.MyRadioButton;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MyRadioButton rbBar1;

  @NonNull
  public final MyRadioButton rbBar2;

  @NonNull
  public final MyRadioButton rbBar3;

  @NonNull
  public final MyRadioButton rbBar4;

  /**
   * Private: only bind creates instances, and only after every child lookup has returned non-null.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull RadioGroup radioGroup, @NonNull MyRadioButton rbBar1, @NonNull MyRadioButton rbBar2,
      @NonNull MyRadioButton rbBar3, @NonNull MyRadioButton rbBar4) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.radioGroup = radioGroup;
    this.rbBar1 = rbBar1;
    this.rbBar2 = rbBar2;
    this.rbBar3 = rbBar3;
    this.rbBar4 = rbBar4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive LayoutParams. Attaching is a separate addView call, so a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flMain, radioGroup, then rbBar1 to rbBar4. If rbBar2 and rbBar3
    // were both absent, the error would name rbBar2, because checking stops at the first miss.
    missingId: {
      id = R.id.flMain;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbBar1;
      MyRadioButton rbBar1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBar1 == null) {
        break missingId;
      }

      id = R.id.rbBar2;
      MyRadioButton rbBar2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBar2 == null) {
        break missingId;
      }

      id = R.id.rbBar3;
      MyRadioButton rbBar3 = ViewBindings.findChildViewById(rootView, id);
      if (rbBar3 == null) {
        break missingId;
      }

      id = R.id.rbBar4;
      MyRadioButton rbBar4 = ViewBindings.findChildViewById(rootView, id);
      if (rbBar4 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityMessageBinding((LinearLayout) rootView, flMain, radioGroup, rbBar1, rbBar2,
          rbBar3, rbBar4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
