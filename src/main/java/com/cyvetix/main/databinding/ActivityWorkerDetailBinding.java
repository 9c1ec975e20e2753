/*
 * Binds the activity_worker_detail layout, whose root is a RelativeLayout, to typed fields for
 * twenty-six views. The inflate overloads inflate the layout and pass its root to bind. bind uses
 * the root itself as container and looks up twenty-five children by id in a fixed order. The
 * private constructor runs only after every lookup returns a view. Otherwise the first missing
 * child's resource name goes into a NullPointerException, so no partly filled binding is ever
 * returned.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ActivityWorkerDetailBinding implements ViewBinding {
  /**
   * Same RelativeLayout as container; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root view here, so this field and getRoot() refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final GridLayout glJobListName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Backed by the layout id ll_worker_header rather than an id spelled like this field; bind looks
   * it up under that name.
   */
  @NonNull
  public final LinearLayout llWorkerHeader;

  @NonNull
  public final RoundRectImageView riLogo;

  @NonNull
  public final RelativeLayout rlWorkerInfo;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvUserScore1;

  /**
   * Field and id are both spelled tvWOrkComplete with a capital O, and the layout id must match
   * that spelling exactly for the lookup in bind to find it.
   */
  @NonNull
  public final TextView tvWOrkComplete;

  @NonNull
  public final TextView tvWOrkComplete1;

  @NonNull
  public final TextView tvWantedState;

  @NonNull
  public final TextView tvWorkYear;

  /**
   * Private, so instances come only from bind, which passes the root twice, as rootView and
   * container.
   */
  private ActivityWorkerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull GridLayout glJobListName,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout llWorkerHeader, @NonNull RoundRectImageView riLogo,
      @NonNull RelativeLayout rlWorkerInfo, @NonNull TextView textView10,
      @NonNull TextView textView6, @NonNull TextView tvAbout, @NonNull TextView tvAboutTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvEvaluate,
      @NonNull TextView tvGender, @NonNull TextView tvNickname, @NonNull TextView tvPhone,
      @NonNull TextView tvReal, @NonNull TextView tvRole, @NonNull TextView tvUserScore,
      @NonNull TextView tvUserScore1, @NonNull TextView tvWOrkComplete,
      @NonNull TextView tvWOrkComplete1, @NonNull TextView tvWantedState,
      @NonNull TextView tvWorkYear) {
    this.rootView = rootView;
    this.container = container;
    this.glJobListName = glJobListName;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.llWorkerHeader = llWorkerHeader;
    this.riLogo = riLogo;
    this.rlWorkerInfo = rlWorkerInfo;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.tvAbout = tvAbout;
    this.tvAboutTitle = tvAboutTitle;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvEvaluate = tvEvaluate;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvReal = tvReal;
    this.tvRole = tvRole;
    this.tvUserScore = tvUserScore;
    this.tvUserScore1 = tvUserScore1;
    this.tvWOrkComplete = tvWOrkComplete;
    this.tvWOrkComplete1 = tvWOrkComplete1;
    this.tvWantedState = tvWantedState;
    this.tvWorkYear = tvWorkYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which is also the container field.
    return rootView;
  }

  @NonNull
  public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater uses parent only for layout params and returns
    // the layout root. Attaching is done by hand below, which keeps bind working on the right
    // view.
    View root = inflater.inflate(R.layout.activity_worker_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id set to the first view that
    // was not found. The lookup order therefore decides which id is reported when several are
    // missing.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException first, not the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.glJobListName;
      // findChildViewById returns null when no view under rootView carries this id; the check
      // below turns that into a jump to the error path.
      GridLayout glJobListName = ViewBindings.findChildViewById(rootView, id);
      if (glJobListName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ll_worker_header;
      // The LinearLayout type of this local means a view with this id but of another class fails
      // here with ClassCastException.
      LinearLayout llWorkerHeader = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerHeader == null) {
        break missingId;
      }

      id = R.id.riLogo;
      RoundRectImageView riLogo = ViewBindings.findChildViewById(rootView, id);
      if (riLogo == null) {
        break missingId;
      }

      id = R.id.rlWorkerInfo;
      RelativeLayout rlWorkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkerInfo == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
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

      id = R.id.tvAboutTitle;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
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
      // tvUserScore and tvUserScore1 use separate ids and both are required; the layout must
      // define each of them.
      TextView tvUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserScore == null) {
        break missingId;
      }

      id = R.id.tvUserScore1;
      TextView tvUserScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserScore1 == null) {
        break missingId;
      }

      id = R.id.tvWOrkComplete;
      TextView tvWOrkComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvWOrkComplete == null) {
        break missingId;
      }

      id = R.id.tvWOrkComplete1;
      TextView tvWOrkComplete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWOrkComplete1 == null) {
        break missingId;
      }

      id = R.id.tvWantedState;
      TextView tvWantedState = ViewBindings.findChildViewById(rootView, id);
      if (tvWantedState == null) {
        break missingId;
      }

      id = R.id.tvWorkYear;
      TextView tvWorkYear = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYear == null) {
        break missingId;
      }

      // Reached only once all twenty-five lookups have succeeded, so every public field holds a
      // non-null view.
      return new ActivityWorkerDetailBinding((RelativeLayout) rootView, container, glJobListName,
          imageView2, imageView3, imageView4, llWorkerHeader, riLogo, rlWorkerInfo, textView10,
          textView6, tvAbout, tvAboutTitle, tvAddress, tvAge, tvEvaluate, tvGender, tvNickname,
          tvPhone, tvReal, tvRole, tvUserScore, tvUserScore1, tvWOrkComplete, tvWOrkComplete1,
          tvWantedState, tvWorkYear);
    }
    // Example: if every view through tvAddress is found but tvAge is missing, id is R.id.tvAge and
    // the message ends with a name of the form package:id/tvAge. The id-to-name lookup only
    // happens on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
