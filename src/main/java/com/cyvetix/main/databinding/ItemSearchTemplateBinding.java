/*
 * Binds a search item made of a LinearLayout root and a single text view. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the one child by id and either
 * returns the binding or throws naming that id.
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

public final class ItemSearchTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendWorkTags;

  private ItemSearchTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecommendWorkTags) {
    this.rootView = rootView;
    this.tvRecommendWorkTags = tvRecommendWorkTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so any failure message names tvRecommendWorkTags.
      id = R.id.tvRecommendWorkTags;
      TextView tvRecommendWorkTags = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendWorkTags == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemSearchTemplateBinding((LinearLayout) rootView, tvRecommendWorkTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
