/*
 * Turns a RelativeLayout-rooted row into an object holding a final typed field for each child view
 * it needs: buttons, images, a tag container and text views, two of them FontTextView. Callers use
 * inflate to build the row from its layout resource or bind to wrap a tree that already exists,
 * and both end in bind. bind breaks out at the first id it cannot find and throws
 * NullPointerException with that resource name, so an instance exists only when all views are
 * present. The root doubles as the public rlItemMySelf field, so that field and getRoot return the
 * same layout.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.FontTextView;

public final class ItemMySelfWorkBinding implements ViewBinding {
  /**
   * bind stores the view it was given, so the binding never creates or replaces the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecommend;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final Button btnUpDown;

  @NonNull
  public final Button btnWorkEdit;

  @NonNull
  public final FontTextView ftvRmb;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivTags3;

  @NonNull
  public final LinearLayout llWorkTags;

  @NonNull
  public final RelativeLayout rlItemMySelf;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eighteen parameters arrive in the order bind passes them; several share a type, so swapping
   * two Button or TextView arguments would compile yet wire fields to the wrong views.
   */
  private ItemMySelfWorkBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRecommend,
      @NonNull Button btnRefund, @NonNull Button btnUpDown, @NonNull Button btnWorkEdit,
      @NonNull FontTextView ftvRmb, @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView ivTags3, @NonNull LinearLayout llWorkTags,
      @NonNull RelativeLayout rlItemMySelf, @NonNull TextView tvClick, @NonNull TextView tvFavorites,
      @NonNull FontTextView tvPrice, @NonNull TextView tvShare, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRecommend = btnRecommend;
    this.btnRefund = btnRefund;
    this.btnUpDown = btnUpDown;
    this.btnWorkEdit = btnWorkEdit;
    this.ftvRmb = ftvRmb;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivTags3 = ivTags3;
    this.llWorkTags = llWorkTags;
    this.rlItemMySelf = rlItemMySelf;
    this.tvClick = tvClick;
    this.tvFavorites = tvFavorites;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySelfWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no container supplies layout params, and the caller must add
    // the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySelfWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_self_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySelfWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Sixteen ids are checked in this order, and the first absent one ends the block with id still
    // set to it; if btnRefund is missing, the remaining fourteen are never searched.
    missingId: {
      id = R.id.btnRecommend;
      Button btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.btnRefund;
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btnUpDown;
      Button btnUpDown = ViewBindings.findChildViewById(rootView, id);
      if (btnUpDown == null) {
        break missingId;
      }

      id = R.id.btnWorkEdit;
      Button btnWorkEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkEdit == null) {
        break missingId;
      }

      id = R.id.ftvRmb;
      // ftvRmb and tvPrice are assigned to FontTextView, so their layout entries must use that
      // class; another type throws ClassCastException before the missing-id path can run.
      FontTextView ftvRmb = ViewBindings.findChildViewById(rootView, id);
      if (ftvRmb == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivTags3;
      ImageView ivTags3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTags3 == null) {
        break missingId;
      }

      id = R.id.llWorkTags;
      LinearLayout llWorkTags = ViewBindings.findChildViewById(rootView, id);
      if (llWorkTags == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as rlItemMySelf, placed after llWorkTags, so a root
      // that is not a RelativeLayout fails with ClassCastException only after the first ten
      // lookups succeed.
      RelativeLayout rlItemMySelf = (RelativeLayout) rootView;

      id = R.id.tvClick;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as rlItemMySelf, so the constructor
      // receives one view in two positions.
      return new ItemMySelfWorkBinding((RelativeLayout) rootView, btnRecommend, btnRefund,
          btnUpDown, btnWorkEdit, ftvRmb, imageView, imageView1, imageView2, ivTags3, llWorkTags,
          rlItemMySelf, tvClick, tvFavorites, tvPrice, tvShare, tvTime, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package, type and
    // entry name so the message shows a resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
