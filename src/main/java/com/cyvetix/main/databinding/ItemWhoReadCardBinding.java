/*
 * Holds typed references to the views of the item_who_read_card layout: a RelativeLayout root, a
 * RoundRectImageView and ten TextViews, one of them named btnCheckHisJob although it is typed as
 * TextView. Inflation goes through bind, which searches for each child by ID in a fixed order. On
 * the first absent child, bind stops and throws with that view's resource name. A successful bind
 * returns a binding whose fields are all non-null and never reassigned.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemWhoReadCardBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind requires the root view to be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so any view extending TextView in the layout satisfies the lookup, but
   * callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView btnCheckHisJob;

  /**
   * RoundRectImageView comes from the custom package, so the layout must declare this class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundRectImageView riLogo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvWOrkComplete;

  @NonNull
  public final TextView tvWorkYear;

  private ItemWhoReadCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCheckHisJob,
      @NonNull RoundRectImageView riLogo, @NonNull TextView tvAge, @NonNull TextView tvCheckTime,
      @NonNull TextView tvGender, @NonNull TextView tvNickname, @NonNull TextView tvReal,
      @NonNull TextView tvRole, @NonNull TextView tvUserScore, @NonNull TextView tvWOrkComplete,
      @NonNull TextView tvWorkYear) {
    this.rootView = rootView;
    this.btnCheckHisJob = btnCheckHisJob;
    this.riLogo = riLogo;
    this.tvAge = tvAge;
    this.tvCheckTime = tvCheckTime;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvReal = tvReal;
    this.tvRole = tvRole;
    this.tvUserScore = tvUserScore;
    this.tvWOrkComplete = tvWOrkComplete;
    this.tvWorkYear = tvWorkYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhoReadCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is returned detached and its root layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhoReadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done separately below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_who_read_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhoReadCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path knows which view was missing.
    int id;
    // Lookups run in the order of the fields, and the first null breaks here. For example, with
    // btnCheckHisJob and riLogo found but tvAge absent, id is R.id.tvAge and the remaining eight
    // views are skipped.
    missingId: {
      id = R.id.btnCheckHisJob;
      TextView btnCheckHisJob = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckHisJob == null) {
        break missingId;
      }

      id = R.id.riLogo;
      // The found view is assigned to the RoundRectImageView type, so a view of another class
      // under this ID fails with a ClassCastException rather than the missing-view error.
      RoundRectImageView riLogo = ViewBindings.findChildViewById(rootView, id);
      if (riLogo == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCheckTime;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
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

      id = R.id.tvWorkYear;
      TextView tvWorkYear = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYear == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed. A root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new ItemWhoReadCardBinding((RelativeLayout) rootView, btnCheckHisJob, riLogo, tvAge,
          tvCheckTime, tvGender, tvNickname, tvReal, tvRole, tvUserScore, tvWOrkComplete,
          tvWorkYear);
    }
    // Converts the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
