/*
 * Holds typed references to a row whose root is a LinearLayout containing a nested RecyclerView
 * and a TextView, so callers skip repeated id lookups. Both inflate overloads funnel into bind,
 * which resolves each child in a fixed order and throws NullPointerException naming the first id
 * it cannot find. Instances never change after bind returns, and every field is non-null because
 * construction only happens after all lookups succeed.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ItemJobLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewJob3;

  @NonNull
  public final TextView tvJobLeveName2;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument
   * exists.
   */
  private ItemJobLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewJob3, @NonNull TextView tvJobLeveName2) {
    this.rootView = rootView;
    this.recyclerViewJob3 = recyclerViewJob3;
    this.tvJobLeveName2 = tvJobLeveName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attaching is left to the
    // addView call below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_job_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobLevel2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerViewJob3;
      RecyclerView recyclerViewJob3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJob3 == null) {
        break missingId;
      }

      id = R.id.tvJobLeveName2;
      TextView tvJobLeveName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLeveName2 == null) {
        break missingId;
      }

      return new ItemJobLevel2Binding((LinearLayout) rootView, recyclerViewJob3, tvJobLeveName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
