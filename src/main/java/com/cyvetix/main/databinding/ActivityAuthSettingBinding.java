/*
 * Gives typed access to the five TextViews (tvAuthAlbum through tvAuthPosition) under the
 * LinearLayout root of activity_auth_setting. Inflating always goes through bind, which checks
 * each of the five ids in turn. It builds the binding only when all five are present, and
 * otherwise throws naming the first missing id. Fields are final and set once in the private
 * constructor.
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

public final class ActivityAuthSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other four TextView fields, this is set only by bind and never reassigned.
   */
  @NonNull
  public final TextView tvAuthAlbum;

  @NonNull
  public final TextView tvAuthCamera;

  @NonNull
  public final TextView tvAuthEquipment;

  @NonNull
  public final TextView tvAuthMicrophone;

  @NonNull
  public final TextView tvAuthPosition;

  private ActivityAuthSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAuthAlbum, @NonNull TextView tvAuthCamera,
      @NonNull TextView tvAuthEquipment, @NonNull TextView tvAuthMicrophone,
      @NonNull TextView tvAuthPosition) {
    this.rootView = rootView;
    this.tvAuthAlbum = tvAuthAlbum;
    this.tvAuthCamera = tvAuthCamera;
    this.tvAuthEquipment = tvAuthEquipment;
    this.tvAuthMicrophone = tvAuthMicrophone;
    this.tvAuthPosition = tvAuthPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_setting, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater, so the method still returns the
      // inflated layout and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains the five ids, so it can bind a view inflated elsewhere, but
   * the root itself must be a LinearLayout.
   */
  @NonNull
  public static ActivityAuthSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAuthAlbum;
      TextView tvAuthAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAlbum == null) {
        break missingId;
      }

      id = R.id.tvAuthCamera;
      TextView tvAuthCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCamera == null) {
        break missingId;
      }

      id = R.id.tvAuthEquipment;
      TextView tvAuthEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthEquipment == null) {
        break missingId;
      }

      id = R.id.tvAuthMicrophone;
      TextView tvAuthMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthMicrophone == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all five views were found.
      id = R.id.tvAuthPosition;
      TextView tvAuthPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPosition == null) {
        break missingId;
      }

      return new ActivityAuthSettingBinding((LinearLayout) rootView, tvAuthAlbum, tvAuthCamera,
          tvAuthEquipment, tvAuthMicrophone, tvAuthPosition);
    }
    // Only reached via a break, with id holding the first missing view. For example, it is
    // R.id.tvAuthCamera when the album view exists but the camera one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
