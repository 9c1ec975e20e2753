/*
 * Binds R.layout.activity_map_picker to its single RecyclerView child. inflate inflates the
 * layout, attached or detached as requested. bind then finds the child by ID and throws
 * NullPointerException with the ID's resource name if it is absent. The root must be a
 * LinearLayout because bind casts it.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityMapPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tencentmapRecycleView;

  private ActivityMapPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tencentmapRecycleView) {
    this.rootView = rootView;
    this.tencentmapRecycleView = tencentmapRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the LayoutParams.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_map_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPickerBinding bind(@NonNull View rootView) {
    // Keeps the looked-up ID so the error path below can report which view was absent.
    int id;
    missingId: {
      id = R.id.tencentmap_recycleView;
      RecyclerView tencentmapRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tencentmapRecycleView == null) {
        break missingId;
      }

      return new ActivityMapPickerBinding((LinearLayout) rootView, tencentmapRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
