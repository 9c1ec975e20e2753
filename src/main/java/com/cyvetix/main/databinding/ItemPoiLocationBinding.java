/*
 * Binds an item layout with a ConstraintLayout root that holds a divider view, an image view and
 * two text views. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * the four children by id in order and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ItemPoiLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bomLine;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvAddressTitle;

  private ItemPoiLocationBinding(@NonNull ConstraintLayout rootView, @NonNull View bomLine,
      @NonNull ImageView ivAddress, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvAddressTitle) {
    this.rootView = rootView;
    this.bomLine = bomLine;
    this.ivAddress = ivAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's top view because attach is false; the view is then added
    // to the parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_poi_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource id is bom_line while the field is bomLine, so a missing divider is reported
      // as id/bom_line. It is typed as plain View, so a view of any class with that id satisfies
      // the lookup.
      id = R.id.bom_line;
      View bomLine = ViewBindings.findChildViewById(rootView, id);
      if (bomLine == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressInfo;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      return new ItemPoiLocationBinding((ConstraintLayout) rootView, bomLine, ivAddress,
          tvAddressInfo, tvAddressTitle);
    }
    // Resolves the failing id to its resource name so the message can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
