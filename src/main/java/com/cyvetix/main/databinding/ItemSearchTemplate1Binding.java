/*
 * Binds a search item whose LinearLayout root doubles as the llWorkTemp container, holding a title
 * and a content text view. Both inflate overloads inflate the layout and pass the root to bind.
 * bind reuses the root directly, then finds the two text views by id, and throws naming the first
 * one missing.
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

public final class ItemSearchTemplate1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llWorkTemp;

  @NonNull
  public final TextView tvTempContent;

  @NonNull
  public final TextView tvTempTitle;

  private ItemSearchTemplate1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWorkTemp, @NonNull TextView tvTempContent,
      @NonNull TextView tvTempTitle) {
    this.rootView = rootView;
    this.llWorkTemp = llWorkTemp;
    this.tvTempContent = tvTempContent;
    this.tvTempTitle = tvTempTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_template1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTemplate1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout llWorkTemp = (LinearLayout) rootView;

      id = R.id.tvTempContent;
      TextView tvTempContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTempContent == null) {
        break missingId;
      }

      // The content view is checked before the title, so if both are absent the message names
      // tvTempContent.
      id = R.id.tvTempTitle;
      TextView tvTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTitle == null) {
        break missingId;
      }

      return new ItemSearchTemplate1Binding((LinearLayout) rootView, llWorkTemp, tvTempContent,
          tvTempTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
