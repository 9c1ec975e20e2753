/*
 * Gives typed access to the views of the item_worker layout, whose root is a RelativeLayout. Both
 * inflate overloads create the tree and hand it to bind, and bind can also wrap a tree the caller
 * already has. bind fetches fourteen children by id one after another and, at the first that is
 * missing, throws with that id's resource name instead of building a partial binding.
 * LlWorkerListItem is one of those children, found by id and separate from the RelativeLayout
 * root.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemWorkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LlWorkerListItem;

  /**
   * A GridLayout from the androidx gridlayout library, not the platform class of the same name.
   */
  @NonNull
  public final GridLayout glJobListName;

  @NonNull
  public final RoundRectImageView riLogo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLogTime;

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

  @NonNull
  public final TextView tvWorkerType;

  @NonNull
  public final TextView tvWorkplace;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemWorkerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LlWorkerListItem, @NonNull GridLayout glJobListName,
      @NonNull RoundRectImageView riLogo, @NonNull TextView tvAge, @NonNull TextView tvGender,
      @NonNull TextView tvLogTime, @NonNull TextView tvNickname, @NonNull TextView tvReal,
      @NonNull TextView tvRole, @NonNull TextView tvUserScore, @NonNull TextView tvWOrkComplete,
      @NonNull TextView tvWorkYear, @NonNull TextView tvWorkerType, @NonNull TextView tvWorkplace) {
    this.rootView = rootView;
    this.LlWorkerListItem = LlWorkerListItem;
    this.glJobListName = glJobListName;
    this.riLogo = riLogo;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvLogTime = tvLogTime;
    this.tvNickname = tvNickname;
    this.tvReal = tvReal;
    this.tvRole = tvRole;
    this.tvUserScore = tvUserScore;
    this.tvWOrkComplete = tvWOrkComplete;
    this.tvWorkYear = tvWorkYear;
    this.tvWorkerType = tvWorkerType;
    this.tvWorkplace = tvWorkplace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the tree detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater does not add the view; when attachToParent is
    // true the next step adds it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label gives every failed lookup one exit: break leaves the block with id holding the id
    // that was not found and skips all later lookups; for example, if tvRole is missing,
    // tvUserScore and the rest are never searched for.
    missingId: {
      id = R.id.LlWorkerListItem;
      // Searches the views below the root for this id and yields null if none matches, which sends
      // control to the error path.
      LinearLayout LlWorkerListItem = ViewBindings.findChildViewById(rootView, id);
      if (LlWorkerListItem == null) {
        break missingId;
      }

      id = R.id.glJobListName;
      GridLayout glJobListName = ViewBindings.findChildViewById(rootView, id);
      if (glJobListName == null) {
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

      id = R.id.tvLogTime;
      TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime == null) {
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

      id = R.id.tvWorkerType;
      TextView tvWorkerType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerType == null) {
        break missingId;
      }

      id = R.id.tvWorkplace;
      TextView tvWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkplace == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type passes every
      // lookup and then throws ClassCastException.
      return new ItemWorkerBinding((RelativeLayout) rootView, LlWorkerListItem, glJobListName,
          riLogo, tvAge, tvGender, tvLogTime, tvNickname, tvReal, tvRole, tvUserScore,
          tvWOrkComplete, tvWorkYear, tvWorkerType, tvWorkplace);
    }
    // Turns the failed numeric id into its resource name so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
