/*
 * Collects the views of a row laid out under a RelativeLayout root into one object with a final
 * field per view. inflate builds the tree from the layout and delegates to bind. bind walks the
 * ids in a fixed sequence and breaks out at the first absent one, so the thrown
 * NullPointerException names only that view. The root is stored twice, privately for getRoot and
 * publicly as rlItemMySelf, so either reference reaches the same layout.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemMySelfWork1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivTags;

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
   * Private: bind is the only caller, and it passes views that were all found, so every field
   * holds a non-null view.
   */
  private ItemMySelfWork1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView ivTags,
      @NonNull LinearLayout llWorkTags, @NonNull RelativeLayout rlItemMySelf,
      @NonNull TextView tvClick, @NonNull TextView tvFavorites, @NonNull FontTextView tvPrice,
      @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivTags = ivTags;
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
  public static ItemMySelfWork1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and the view is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySelfWork1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_self_work1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySelfWork1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Eleven ids are searched in sequence; when several are absent, only the earliest in this
    // order is reported, so missing both ivTags and tvTitle yields a message naming ivTags.
    missingId: {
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

      id = R.id.ivTags;
      ImageView ivTags = ViewBindings.findChildViewById(rootView, id);
      if (ivTags == null) {
        break missingId;
      }

      id = R.id.llWorkTags;
      LinearLayout llWorkTags = ViewBindings.findChildViewById(rootView, id);
      if (llWorkTags == null) {
        break missingId;
      }

      // rlItemMySelf needs no search because it is the root itself; this cast sits between
      // lookups, so a root that is not a RelativeLayout throws ClassCastException only after the
      // first five children were found.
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
      // Assignment to FontTextView casts the found view, so the layout must declare that class
      // under tvPrice or a ClassCastException escapes instead of the missing-id message.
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

      return new ItemMySelfWork1Binding((RelativeLayout) rootView, imageView, imageView1, imageView2,
          ivTags, llWorkTags, rlItemMySelf, tvClick, tvFavorites, tvPrice, tvShare, tvTime,
          tvTitle);
    }
    // getResourceName turns the int id back into its full resource name for the message; if the
    // root's resources do not know that id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
