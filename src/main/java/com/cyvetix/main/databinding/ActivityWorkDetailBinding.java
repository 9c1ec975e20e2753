/*
 * Holds typed references to the views of the work-detail layout so callers reach them without
 * repeated id lookups. Either inflate overload inflates R.layout.activity_work_detail and passes
 * its root to bind. Bind searches the root's descendants for each required id in a fixed order,
 * takes the root itself as both rootView and container, and only then calls the private
 * constructor. The first id that finds no view makes bind throw a NullPointerException naming that
 * id, so a returned binding has every looked-up field set. getRoot hands back the same
 * RelativeLayout that bind received.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.common.MapContainer;
import com.cyvetix.main.R;
import com.cyvetix.main.custom.FontTextView;
import com.cyvetix.main.custom.JQDayPicker;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ActivityWorkDetailBinding implements ViewBinding {
  /**
   * The top-level view given to bind; it is kept private, exposed only through getRoot, and is the
   * same object as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContact;

  /**
   * Not found by id: bind assigns the root view itself here, so container and getRoot() always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final JQDayPicker dayPicker;

  @NonNull
  public final GridLayout glJobListName;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout llEnclosureImg;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llTimeRange;

  @NonNull
  public final LinearLayout llWorkDate;

  @NonNull
  public final LinearLayout llWorkHeader;

  @NonNull
  public final LinearLayout llWorkTime;

  @NonNull
  public final MapContainer mpContainer;

  @NonNull
  public final RoundRectImageView riLogo;

  @NonNull
  public final RelativeLayout rlWorkInfo;

  @NonNull
  public final ScrollView slvContent;

  @NonNull
  public final TextView tvActiveState;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumberPeople;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvWOrkComplete;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores the
   * references and checks nothing itself.
   */
  private ActivityWorkDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContact,
      @NonNull RelativeLayout container, @NonNull JQDayPicker dayPicker,
      @NonNull GridLayout glJobListName, @NonNull ImageView imageView4,
      @NonNull LinearLayout llEnclosureImg, @NonNull LinearLayout llStar,
      @NonNull LinearLayout llTimeRange, @NonNull LinearLayout llWorkDate,
      @NonNull LinearLayout llWorkHeader, @NonNull LinearLayout llWorkTime,
      @NonNull MapContainer mpContainer, @NonNull RoundRectImageView riLogo,
      @NonNull RelativeLayout rlWorkInfo, @NonNull ScrollView slvContent,
      @NonNull TextView tvActiveState, @NonNull TextView tvAddress, @NonNull TextView tvArea,
      @NonNull TextView tvContent, @NonNull TextView tvDateTime, @NonNull TextView tvDistance,
      @NonNull TextView tvEvaluate, @NonNull TextView tvNickname, @NonNull TextView tvNumberPeople,
      @NonNull FontTextView tvPrice, @NonNull TextView tvReal, @NonNull TextView tvSalary,
      @NonNull TextView tvTitle, @NonNull TextView tvUserScore, @NonNull TextView tvWOrkComplete) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.container = container;
    this.dayPicker = dayPicker;
    this.glJobListName = glJobListName;
    this.imageView4 = imageView4;
    this.llEnclosureImg = llEnclosureImg;
    this.llStar = llStar;
    this.llTimeRange = llTimeRange;
    this.llWorkDate = llWorkDate;
    this.llWorkHeader = llWorkHeader;
    this.llWorkTime = llWorkTime;
    this.mpContainer = mpContainer;
    this.riLogo = riLogo;
    this.rlWorkInfo = rlWorkInfo;
    this.slvContent = slvContent;
    this.tvActiveState = tvActiveState;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvEvaluate = tvEvaluate;
    this.tvNickname = tvNickname;
    this.tvNumberPeople = tvNumberPeople;
    this.tvPrice = tvPrice;
    this.tvReal = tvReal;
    this.tvSalary = tvSalary;
    this.tvTitle = tvTitle;
    this.tvUserScore = tvUserScore;
    this.tvWOrkComplete = tvWOrkComplete;
  }

  /**
   * Returns the view that bind received, already typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent only supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_work_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the inflated
      // root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout whose descendants carry every id below;
   * otherwise the cast throws ClassCastException, or a missing id ends in NullPointerException.
   */
  @NonNull
  public static ActivityWorkDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failed id and skips
    // the constructor call; only a pass with no nulls returns from inside it.
    missingId: {
      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      // No lookup and no null check here: the root doubles as container, and a root of another
      // type fails with ClassCastException before any later lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dayPicker;
      JQDayPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.glJobListName;
      GridLayout glJobListName = ViewBindings.findChildViewById(rootView, id);
      if (glJobListName == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.llEnclosureImg;
      LinearLayout llEnclosureImg = ViewBindings.findChildViewById(rootView, id);
      if (llEnclosureImg == null) {
        break missingId;
      }

      id = R.id.llStar;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      // The id name differs from the field name, so an error message for this view reads
      // ll_time_range rather than llTimeRange; the same holds for ll_work_header, mp_container and
      // slv_content.
      id = R.id.ll_time_range;
      LinearLayout llTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.llWorkDate;
      LinearLayout llWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (llWorkDate == null) {
        break missingId;
      }

      id = R.id.ll_work_header;
      LinearLayout llWorkHeader = ViewBindings.findChildViewById(rootView, id);
      if (llWorkHeader == null) {
        break missingId;
      }

      id = R.id.llWorkTime;
      LinearLayout llWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (llWorkTime == null) {
        break missingId;
      }

      id = R.id.mp_container;
      MapContainer mpContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpContainer == null) {
        break missingId;
      }

      id = R.id.riLogo;
      RoundRectImageView riLogo = ViewBindings.findChildViewById(rootView, id);
      if (riLogo == null) {
        break missingId;
      }

      id = R.id.rlWorkInfo;
      RelativeLayout rlWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkInfo == null) {
        break missingId;
      }

      id = R.id.slv_content;
      ScrollView slvContent = ViewBindings.findChildViewById(rootView, id);
      if (slvContent == null) {
        break missingId;
      }

      id = R.id.tvActiveState;
      TextView tvActiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveState == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNumberPeople;
      TextView tvNumberPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPeople == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // The target type comes from the declared variable, so a view with this id that is not a
      // FontTextView throws ClassCastException here instead of the missing-view
      // NullPointerException.
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Arguments follow the constructor's parameter order, and rootView is cast again for the
      // first parameter, which gives the same object already passed as container.
      return new ActivityWorkDetailBinding((RelativeLayout) rootView, btnContact, container,
          dayPicker, glJobListName, imageView4, llEnclosureImg, llStar, llTimeRange, llWorkDate,
          llWorkHeader, llWorkTime, mpContainer, riLogo, rlWorkInfo, slvContent, tvActiveState,
          tvAddress, tvArea, tvContent, tvDateTime, tvDistance, tvEvaluate, tvNickname,
          tvNumberPeople, tvPrice, tvReal, tvSalary, tvTitle, tvUserScore, tvWOrkComplete);
    }
    // Reached only through a break. For example, if every view up to tvNumberPeople is found but
    // tvPrice is not, id still equals R.id.tvPrice and getResourceName turns it into the full
    // resource name ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block stops at the first null and later
    // ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
