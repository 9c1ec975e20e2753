/*
 * Exposes the child views of a row laid out under a LinearLayout root as final typed fields of one
 * object. bind checks the children one after another in a fixed order, and the constructor runs
 * only if every lookup succeeds, so no field is ever null. Two of the fields use the project's
 * FontTextView class, so the layout must declare that class under those ids. Inflating and binding
 * share one path: inflate creates the view tree and always finishes through bind.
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

public final class ItemMyGetWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWorkListAccepted;

  @NonNull
  public final FontTextView ftvRmb;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llWorkTags;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWorkCreateTime;

  @NonNull
  public final TextView tvWorkTitle;

  /**
   * Private; callers obtain instances from bind or inflate, which supply only views already
   * confirmed to exist.
   */
  private ItemMyGetWorkBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWorkListAccepted, @NonNull FontTextView ftvRmb,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llWorkTags,
      @NonNull FontTextView tvPrice, @NonNull TextView tvTips,
      @NonNull TextView tvWorkCreateTime, @NonNull TextView tvWorkTitle) {
    this.rootView = rootView;
    this.btnWorkListAccepted = btnWorkListAccepted;
    this.ftvRmb = ftvRmb;
    this.llTips = llTips;
    this.llWorkTags = llWorkTags;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvWorkCreateTime = tvWorkCreateTime;
    this.tvWorkTitle = tvWorkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater only reads layout params from parent;
    // attaching happens below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_my_get_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGetWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so on a break the variable names exactly the view that
    // was missing; moving an assignment after its search would report the previous id instead.
    missingId: {
      id = R.id.btnWorkListAccepted;
      Button btnWorkListAccepted = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkListAccepted == null) {
        break missingId;
      }

      id = R.id.ftvRmb;
      // The generic result is cast to FontTextView on assignment, so a plain TextView under this
      // id would throw ClassCastException rather than reach the missing-id path.
      FontTextView ftvRmb = ViewBindings.findChildViewById(rootView, id);
      if (ftvRmb == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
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

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      return new ItemMyGetWorkBinding((LinearLayout) rootView, btnWorkListAccepted, ftvRmb, llTips,
          llWorkTags, tvPrice, tvTips, tvWorkCreateTime, tvWorkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
