/*
 * Binds the activity_worker_card_info layout, whose root is a LinearLayout, to typed fields for
 * twenty-four views. The inflate overloads inflate the layout and pass its root to bind. bind
 * takes the root itself as container, then looks up twenty-three children by id in a fixed order.
 * It builds the object through the private constructor only when every lookup succeeds. The first
 * missing child stops binding with a NullPointerException carrying that id's resource name, so a
 * caller gets either a fully filled binding or none.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ActivityWorkerCardInfoBinding implements ViewBinding {
  /**
   * Same object as container, since bind passes the root view for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind assigns the cast root view here, so container and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GridLayout glJobListName;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llChangeRole;

  @NonNull
  public final LinearLayout llChangeWorkState;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llPerfect;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RoundRectImageView riLogo;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEditUserAbout;

  @NonNull
  public final TextView tvEditUserInfo;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRole2;

  @NonNull
  public final TextView tvWantedState;

  @NonNull
  public final TextView tvWorkLocation;

  @NonNull
  public final TextView tvWorkYear;

  /**
   * Private, so instances come only from bind, after each view reference has been checked for
   * null.
   */
  private ActivityWorkerCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull GridLayout glJobListName,
      @NonNull ImageView imageView3, @NonNull LinearLayout llChangeRole,
      @NonNull LinearLayout llChangeWorkState, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llPerfect, @NonNull ProgressBar pbProgress,
      @NonNull RoundRectImageView riLogo, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView textView6, @NonNull TextView tvAbout, @NonNull TextView tvAge,
      @NonNull TextView tvEditUserAbout, @NonNull TextView tvEditUserInfo,
      @NonNull TextView tvGender, @NonNull TextView tvNickname, @NonNull TextView tvPhone,
      @NonNull TextView tvProgress, @NonNull TextView tvRole, @NonNull TextView tvRole2,
      @NonNull TextView tvWantedState, @NonNull TextView tvWorkLocation,
      @NonNull TextView tvWorkYear) {
    this.rootView = rootView;
    this.container = container;
    this.glJobListName = glJobListName;
    this.imageView3 = imageView3;
    this.llChangeRole = llChangeRole;
    this.llChangeWorkState = llChangeWorkState;
    this.llEdit = llEdit;
    this.llPerfect = llPerfect;
    this.pbProgress = pbProgress;
    this.riLogo = riLogo;
    this.rlUserInfo = rlUserInfo;
    this.textView6 = textView6;
    this.tvAbout = tvAbout;
    this.tvAge = tvAge;
    this.tvEditUserAbout = tvEditUserAbout;
    this.tvEditUserInfo = tvEditUserInfo;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvProgress = tvProgress;
    this.tvRole = tvRole;
    this.tvRole2 = tvRole2;
    this.tvWantedState = tvWantedState;
    this.tvWorkLocation = tvWorkLocation;
    this.tvWorkYear = tvWorkYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, which is also the container field.
    return rootView;
  }

  @NonNull
  public static ActivityWorkerCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; placing getRoot() into a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and bind
    // gets the layout's own root. If the inflater attached the view instead, it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_worker_card_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves it holding the id of the
    // first view not found, which is used after the block to build the error message.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-child check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.glJobListName;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id; the null check turns that into a jump to the error path.
      GridLayout glJobListName = ViewBindings.findChildViewById(rootView, id);
      if (glJobListName == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.llChangeRole;
      LinearLayout llChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRole == null) {
        break missingId;
      }

      id = R.id.llChangeWorkState;
      LinearLayout llChangeWorkState = ViewBindings.findChildViewById(rootView, id);
      if (llChangeWorkState == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llPerfect;
      LinearLayout llPerfect = ViewBindings.findChildViewById(rootView, id);
      if (llPerfect == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      // The declared type of each local sets the expected view class. A view that has this id but
      // is of another class fails with ClassCastException at the assignment, not with the
      // missing-view exception.
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.riLogo;
      RoundRectImageView riLogo = ViewBindings.findChildViewById(rootView, id);
      if (riLogo == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvEditUserAbout;
      TextView tvEditUserAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUserAbout == null) {
        break missingId;
      }

      id = R.id.tvEditUserInfo;
      TextView tvEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUserInfo == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvRole2;
      // tvRole2 has its own id separate from tvRole, and both are required; the layout must define
      // both, or binding stops here.
      TextView tvRole2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole2 == null) {
        break missingId;
      }

      id = R.id.tvWantedState;
      TextView tvWantedState = ViewBindings.findChildViewById(rootView, id);
      if (tvWantedState == null) {
        break missingId;
      }

      id = R.id.tvWorkLocation;
      TextView tvWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocation == null) {
        break missingId;
      }

      id = R.id.tvWorkYear;
      TextView tvWorkYear = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYear == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views, so none of the public fields
      // can be null.
      return new ActivityWorkerCardInfoBinding((LinearLayout) rootView, container, glJobListName,
          imageView3, llChangeRole, llChangeWorkState, llEdit, llPerfect, pbProgress, riLogo,
          rlUserInfo, textView6, tvAbout, tvAge, tvEditUserAbout, tvEditUserInfo, tvGender,
          tvNickname, tvPhone, tvProgress, tvRole, tvRole2, tvWantedState, tvWorkLocation,
          tvWorkYear);
    }
    // Example: if every view through tvProgress is found but tvRole is absent, id is R.id.tvRole
    // and the message carries its resource name, of the form package:id/tvRole. The id-to-name
    // lookup runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
