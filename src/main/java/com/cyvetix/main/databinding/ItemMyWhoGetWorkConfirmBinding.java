/*
 * Holds typed references to the views of one inflated item layout whose root is a LinearLayout: a
 * check box, a grid, a rounded image view and eight text views. Both inflate overloads inflate
 * that layout and pass its root to bind, and callers holding an already inflated view can call
 * bind directly. bind looks up each child by id in a fixed order and builds the object only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could
 * not find. The fields are final, so a holder can keep the binding and reuse its views without
 * further lookups.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemMyWhoGetWorkConfirmBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it so the caller can add or
   * reuse the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final GridLayout glJobListName;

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
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvWOrkComplete;

  @NonNull
  public final TextView tvWorkYear;

  /**
   * Private, so every instance comes from bind, which passes only references it has already
   * checked for null.
   */
  private ItemMyWhoGetWorkConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull GridLayout glJobListName,
      @NonNull RoundRectImageView riLogo, @NonNull TextView tvAge, @NonNull TextView tvGender,
      @NonNull TextView tvNickname, @NonNull TextView tvReal, @NonNull TextView tvRole,
      @NonNull TextView tvUserScore, @NonNull TextView tvWOrkComplete,
      @NonNull TextView tvWorkYear) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.glJobListName = glJobListName;
    this.riLogo = riLogo;
    this.tvAge = tvAge;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWhoGetWorkConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWhoGetWorkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the call returns the
    // layout's own top view rather than the parent. bind then searches and casts that view; the
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.item_my_who_get_work_confirm, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWhoGetWorkConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. Reaching
    // the return at the end means all eleven children were found.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      // The cast throws ClassCastException if the bound root is not a LinearLayout, before any
      // instance exists.
      return new ItemMyWhoGetWorkConfirmBinding((LinearLayout) rootView, checkBox, glJobListName,
          riLogo, tvAge, tvGender, tvNickname, tvReal, tvRole, tvUserScore, tvWOrkComplete,
          tvWorkYear);
    }
    // getResourceName turns the int id into a name of the form package:id/name. For example, if
    // the first seven lookups succeed and tvRole fails, id is still R.id.tvRole, so the message
    // ends in id/tvRole.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
