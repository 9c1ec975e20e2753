/*
 * Binds the views of a row layout whose root is a LinearLayout: two buttons, a tag container, a
 * FontTextView for the price and two text views. Both inflate overloads inflate the row and hand
 * its root to bind. bind resolves the six children by id and either returns a binding that holds
 * all of them or throws with the name of the first id it could not resolve.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.FontTextView;

public final class ItemMyWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMyWhoGetWork;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final LinearLayout llWorkTags;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final TextView tvWorkCreateTime;

  @NonNull
  public final TextView tvWorkTitle;

  private ItemMyWorkBinding(@NonNull LinearLayout rootView, @NonNull Button btnMyWhoGetWork,
      @NonNull Button btnRefund, @NonNull LinearLayout llWorkTags, @NonNull FontTextView tvPrice,
      @NonNull TextView tvWorkCreateTime, @NonNull TextView tvWorkTitle) {
    this.rootView = rootView;
    this.btnMyWhoGetWork = btnMyWhoGetWork;
    this.btnRefund = btnRefund;
    this.llWorkTags = llWorkTags;
    this.tvPrice = tvPrice;
    this.tvWorkCreateTime = tvWorkCreateTime;
    this.tvWorkTitle = tvWorkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view as the row root, which bind needs to cast to
    // LinearLayout. The optional parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, and the first miss ends the search. If both btnRefund and
    // tvPrice are absent, the exception names btnRefund only.
    missingId: {
      id = R.id.btnMyWhoGetWork;
      Button btnMyWhoGetWork = ViewBindings.findChildViewById(rootView, id);
      if (btnMyWhoGetWork == null) {
        break missingId;
      }

      id = R.id.btnRefund;
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.llWorkTags;
      LinearLayout llWorkTags = ViewBindings.findChildViewById(rootView, id);
      if (llWorkTags == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWorkCreateTime;
      TextView tvWorkCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCreateTime == null) {
        break missingId;
      }

      id = R.id.tvWorkTitle;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemMyWorkBinding((LinearLayout) rootView, btnMyWhoGetWork, btnRefund, llWorkTags,
          tvPrice, tvWorkCreateTime, tvWorkTitle);
    }
    // id still holds the value of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
