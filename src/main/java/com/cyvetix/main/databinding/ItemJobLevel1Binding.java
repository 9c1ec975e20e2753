/*
 * Binds the item_job_level1 layout, a LinearLayout root holding one TextView and one plain View,
 * to typed fields. inflate creates the tree and passes it to bind. bind looks up both children by
 * id, builds the binding if both exist, and otherwise throws a NullPointerException that names the
 * missing resource.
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

public final class ItemJobLevel1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJobLeveName1;

  /**
   * This field is typed as plain View, so any view type with this id is accepted. Only its absence
   * can make bind fail for this child.
   */
  @NonNull
  public final View vJobLeveTag;

  private ItemJobLevel1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvJobLeveName1,
      @NonNull View vJobLeveTag) {
    this.rootView = rootView;
    this.tvJobLeveName1 = tvJobLeveName1;
    this.vJobLeveTag = vJobLeveTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by a separate addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobLevel1Binding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvJobLeveName1;
      TextView tvJobLeveName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLeveName1 == null) {
        break missingId;
      }

      id = R.id.vJobLeveTag;
      View vJobLeveTag = ViewBindings.findChildViewById(rootView, id);
      if (vJobLeveTag == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemJobLevel1Binding((LinearLayout) rootView, tvJobLeveName1, vJobLeveTag);
    }
    // The text view is checked first, so if both children are missing, only tvJobLeveName1 is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
