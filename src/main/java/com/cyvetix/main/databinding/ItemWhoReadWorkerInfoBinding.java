/*
 * Binds the item_who_read_worker_info layout, exposing its LinearLayout root a second time as
 * LlWorkerListItem alongside a Button, a RoundRectImageView and nine TextViews. Either inflate
 * overload builds the tree and calls bind. bind first casts the root, then finds each of the
 * eleven children by ID in field order, and throws on the first one absent. Because the root
 * serves as LlWorkerListItem, that field and getRoot return the same object.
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
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemWhoReadWorkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final LinearLayout LlWorkerListItem;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final RoundRectImageView riLogo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvWOrkComplete;

  @NonNull
  public final TextView tvWorkYear;

  /**
   * Receives the root twice, as rootView and as LlWorkerListItem, and bind passes the same view
   * for both.
   */
  private ItemWhoReadWorkerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlWorkerListItem, @NonNull Button btnContact,
      @NonNull RoundRectImageView riLogo, @NonNull TextView tvAge, @NonNull TextView tvGender,
      @NonNull TextView tvNickname, @NonNull TextView tvReal, @NonNull TextView tvRole,
      @NonNull TextView tvTime, @NonNull TextView tvUserScore, @NonNull TextView tvWOrkComplete,
      @NonNull TextView tvWorkYear) {
    this.rootView = rootView;
    this.LlWorkerListItem = LlWorkerListItem;
    this.btnContact = btnContact;
    this.riLogo = riLogo;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvReal = tvReal;
    this.tvRole = tvRole;
    this.tvTime = tvTime;
    this.tvUserScore = tvUserScore;
    this.tvWOrkComplete = tvWOrkComplete;
    this.tvWorkYear = tvWorkYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhoReadWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhoReadWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_who_read_worker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhoReadWorkerInfoBinding bind(@NonNull View rootView) {
    // The root layout itself is the worker list item view.
    LinearLayout LlWorkerListItem = (LinearLayout) rootView;

    // The root cast above runs first, so a root that is not a LinearLayout fails with a
    // ClassCastException before any child is searched. id then tracks each lookup so the failure
    // path can name the first missing child.
    int id;
    // The first null lookup breaks out here. For example, with btnContact, riLogo and tvAge found
    // but tvGender absent, id is R.id.tvGender and the remaining seven views are skipped.
    missingId: {
      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.riLogo;
      RoundRectImageView riLogo = ViewBindings.findChildViewById(rootView, id);
      if (riLogo == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // Reached only when all eleven lookups returned non-null. rootView is cast again here, and
      // both root arguments refer to the same view.
      return new ItemWhoReadWorkerInfoBinding((LinearLayout) rootView, LlWorkerListItem, btnContact,
          riLogo, tvAge, tvGender, tvNickname, tvReal, tvRole, tvTime, tvUserScore, tvWOrkComplete,
          tvWorkYear);
    }
    // The recorded ID is turned into its resource name so the thrown NullPointerException
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
