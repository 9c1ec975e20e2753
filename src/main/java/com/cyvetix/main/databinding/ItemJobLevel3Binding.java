/*
 * Wraps a row whose root is a LinearLayout holding one TextView and gives callers a direct field
 * for that view. The inflate overloads build the view from the layout resource and hand it to
 * bind. bind looks up the text child and either returns a finished instance or throws with that
 * child's resource name.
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

public final class ItemJobLevel3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJobLeveName3;

  private ItemJobLevel3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvJobLeveName3) {
    this.rootView = rootView;
    this.tvJobLeveName3 = tvJobLeveName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and the view is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_level3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobLevel3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvJobLeveName3;
      TextView tvJobLeveName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLeveName3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even
      // though the child was found.
      return new ItemJobLevel3Binding((LinearLayout) rootView, tvJobLeveName3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
