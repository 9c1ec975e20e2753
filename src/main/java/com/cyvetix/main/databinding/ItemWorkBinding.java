/*
 * Gives typed access to the views of the item_work layout, whose root is a LinearLayout. Either
 * inflate method builds the view tree and passes it to bind, or a caller passes an existing root
 * to bind directly. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name, so a binding is only built when
 * all ten children are present. The finished instance keeps the root and every child in final
 * fields tied to that one tree.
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
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemWorkBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object also sits in LlWorkListItem.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout LlWorkListItem;

  @NonNull
  public final RoundRectImageView ivWorkUserAvatar;

  @NonNull
  public final LinearLayout llWorkInfo;

  @NonNull
  public final LinearLayout llWorkTags;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvWorkCreateTime;

  @NonNull
  public final TextView tvWorkLocation;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final TextView tvWorkUser;

  @NonNull
  public final TextView tvWorkUserOrderCount;

  @NonNull
  public final TextView tvWorkUserScore;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private ItemWorkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LlWorkListItem,
      @NonNull RoundRectImageView ivWorkUserAvatar, @NonNull LinearLayout llWorkInfo,
      @NonNull LinearLayout llWorkTags, @NonNull TextView tvReal,
      @NonNull TextView tvWorkCreateTime, @NonNull TextView tvWorkLocation,
      @NonNull TextView tvWorkTitle, @NonNull TextView tvWorkUser,
      @NonNull TextView tvWorkUserOrderCount, @NonNull TextView tvWorkUserScore) {
    this.rootView = rootView;
    this.LlWorkListItem = LlWorkListItem;
    this.ivWorkUserAvatar = ivWorkUserAvatar;
    this.llWorkInfo = llWorkInfo;
    this.llWorkTags = llWorkTags;
    this.tvReal = tvReal;
    this.tvWorkCreateTime = tvWorkCreateTime;
    this.tvWorkLocation = tvWorkLocation;
    this.tvWorkTitle = tvWorkTitle;
    this.tvWorkUser = tvWorkUser;
    this.tvWorkUserOrderCount = tvWorkUserOrderCount;
    this.tvWorkUserScore = tvWorkUserScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new tree gets no layout parameters from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only supplies layout
    // parameters, and attaching is done separately below. Passing true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found; for example, if llWorkTags is absent, id equals R.id.llWorkTags and the later lookups
    // are skipped.
    missingId: {
      // The root is used as LlWorkListItem; if it is not a LinearLayout this cast throws
      // ClassCastException.
      LinearLayout LlWorkListItem = (LinearLayout) rootView;

      id = R.id.ivWorkUserAvatar;
      RoundRectImageView ivWorkUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkUserAvatar == null) {
        break missingId;
      }

      id = R.id.llWorkInfo;
      LinearLayout llWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWorkInfo == null) {
        break missingId;
      }

      id = R.id.llWorkTags;
      LinearLayout llWorkTags = ViewBindings.findChildViewById(rootView, id);
      if (llWorkTags == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tvWorkCreateTime;
      TextView tvWorkCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCreateTime == null) {
        break missingId;
      }

      id = R.id.tvWorkLocation;
      TextView tvWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocation == null) {
        break missingId;
      }

      id = R.id.tvWorkTitle;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkUser;
      TextView tvWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUser == null) {
        break missingId;
      }

      id = R.id.tvWorkUserOrderCount;
      TextView tvWorkUserOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUserOrderCount == null) {
        break missingId;
      }

      id = R.id.tvWorkUserScore;
      TextView tvWorkUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUserScore == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ItemWorkBinding((LinearLayout) rootView, LlWorkListItem, ivWorkUserAvatar,
          llWorkInfo, llWorkTags, tvReal, tvWorkCreateTime, tvWorkLocation, tvWorkTitle, tvWorkUser,
          tvWorkUserOrderCount, tvWorkUserScore);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
