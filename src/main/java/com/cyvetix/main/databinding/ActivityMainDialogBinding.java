/*
 * Binds the views of R.layout.activity_main_dialog to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by ID in a fixed order and stops at the first one that
 * is missing, throwing with that ID's resource name. The root must be a LinearLayout because bind
 * casts it, and rlRecommend is that same root object rather than a separate child. Once built, an
 * instance only hands out these references and keeps no other state.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ActivityMainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RoundRectImageView riLogo;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout rlRecommend;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDetailWorkInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvWOrkComplete;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityMainDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRecommend, @NonNull RoundRectImageView riLogo,
      @NonNull LinearLayout rlRecommend, @NonNull TextView tvChange,
      @NonNull TextView tvDetailWorkInfo, @NonNull TextView tvNickname,
      @NonNull TextView tvPeopleNumber, @NonNull TextView tvReal, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvSettlement, @NonNull TextView tvUserScore, @NonNull TextView tvWOrkComplete) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRecommend = llRecommend;
    this.riLogo = riLogo;
    this.rlRecommend = rlRecommend;
    this.tvChange = tvChange;
    this.tvDetailWorkInfo = tvDetailWorkInfo;
    this.tvNickname = tvNickname;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvReal = tvReal;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSettlement = tvSettlement;
    this.tvUserScore = tvUserScore;
    this.tvWOrkComplete = tvWOrkComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to that parent without
    // attaching. Attaching, when asked for, happens through addView on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error path still knows
    // which view was missing.
    int id;
    // Any break jumps past the return to the error path below, so reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.riLogo;
      RoundRectImageView riLogo = ViewBindings.findChildViewById(rootView, id);
      if (riLogo == null) {
        break missingId;
      }

      // No lookup happens here: the root itself, cast to LinearLayout, fills rlRecommend. A root
      // of another type fails with ClassCastException rather than with the missing-view error.
      LinearLayout rlRecommend = (LinearLayout) rootView;

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDetailWorkInfo;
      TextView tvDetailWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWorkInfo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPeopleNumber;
      TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvSettlement;
      TextView tvSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tvUserScore;
      TextView tvUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserScore == null) {
        break missingId;
      }

      id = R.id.tvWOrkComplete;
      TextView tvWOrkComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvWOrkComplete == null) {
        break missingId;
      }

      return new ActivityMainDialogBinding((LinearLayout) rootView, ivClose, llRecommend, riLogo,
          rlRecommend, tvChange, tvDetailWorkInfo, tvNickname, tvPeopleNumber, tvReal,
          tvRecommendTitle, tvSettlement, tvUserScore, tvWOrkComplete);
    }
    // getResourceName turns the integer ID into its package:type/entry form. For example, a
    // missing tvReal yields a message ending in :id/tvReal instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
