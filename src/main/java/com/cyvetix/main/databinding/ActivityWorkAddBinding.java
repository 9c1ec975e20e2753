/*
 * Binds the view tree inflated from R.layout.activity_work_add to typed, non-null fields for its
 * root RelativeLayout and twenty-seven child views. These include form EditTexts, a RecyclerView,
 * a JQDayPicker, several LinearLayout containers and two VoiceWaveView instances. inflate inflates
 * the layout, optionally attaches it to a parent, and passes the root to bind. bind checks each id
 * in a fixed order, stops at the first one not found and throws with that id's resource name. When
 * every view is found, it passes them all positionally to the private constructor. The resulting
 * fields are final, and getRoot hands back the bound root.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.JQDayPicker;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * Only bind creates instances, because the constructor is private, so a holder of this object can
 * use every field without null checks.
 */
public final class ActivityWorkAddBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast. A layout whose top-level element is not a
   * RelativeLayout makes bind throw a ClassCastException once all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVoiceWave;

  /**
   * Bound to R.id.clv_time_range. llLocation, llTimeRange, tvArea and tvSalaryUnit are likewise
   * bound to ids with underscores (ll_location, ll_time_range, tv_area, tv_salary_unit). Renaming
   * one of those ids in the layout means changing its lookup in bind.
   */
  @NonNull
  public final RecyclerView clvTimeRange;

  /**
   * The declared type must match the view class used for this id in the layout. findChildViewById
   * returns a generic type, so a different class fails as a ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final JQDayPicker dayPicker;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etNumberPeople;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etSalary;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final LinearLayout llAddTags;

  @NonNull
  public final LinearLayout llCollapse;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llImgList;

  /**
   * A separate lookup from llImgList with its own id, so the layout must contain both containers.
   */
  @NonNull
  public final LinearLayout llImgList1;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSearchTemplate;

  @NonNull
  public final RelativeLayout llSetAbout;

  @NonNull
  public final LinearLayout llTimeRange;

  @NonNull
  public final LinearLayout llVisContent;

  @NonNull
  public final LinearLayout llVoiceToText;

  @NonNull
  public final RelativeLayout rlVoiceWaveView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSalaryUnit;

  @NonNull
  public final TextView tvVoiceToText;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * A second VoiceWaveView with its own id. Both wave views are required, and each is looked up on
   * its own.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView1;

  /**
   * Stores the already-checked views. The order of the twenty-eight parameters must match the
   * argument order in bind's constructor call, because many share a type and a swap would still
   * compile.
   */
  private ActivityWorkAddBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVoiceWave,
      @NonNull RecyclerView clvTimeRange, @NonNull JQDayPicker dayPicker,
      @NonNull EditText etContacts, @NonNull EditText etContent, @NonNull EditText etNumberPeople,
      @NonNull EditText etPhone, @NonNull EditText etPrice, @NonNull EditText etSalary,
      @NonNull ImageView ivUploadImg, @NonNull LinearLayout llAddTags,
      @NonNull LinearLayout llCollapse, @NonNull LinearLayout llExpand,
      @NonNull LinearLayout llImgList, @NonNull LinearLayout llImgList1,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llSearchTemplate,
      @NonNull RelativeLayout llSetAbout, @NonNull LinearLayout llTimeRange,
      @NonNull LinearLayout llVisContent, @NonNull LinearLayout llVoiceToText,
      @NonNull RelativeLayout rlVoiceWaveView, @NonNull TextView tvArea,
      @NonNull TextView tvSalaryUnit, @NonNull TextView tvVoiceToText,
      @NonNull VoiceWaveView voiceWaveView, @NonNull VoiceWaveView voiceWaveView1) {
    this.rootView = rootView;
    this.btnVoiceWave = btnVoiceWave;
    this.clvTimeRange = clvTimeRange;
    this.dayPicker = dayPicker;
    this.etContacts = etContacts;
    this.etContent = etContent;
    this.etNumberPeople = etNumberPeople;
    this.etPhone = etPhone;
    this.etPrice = etPrice;
    this.etSalary = etSalary;
    this.ivUploadImg = ivUploadImg;
    this.llAddTags = llAddTags;
    this.llCollapse = llCollapse;
    this.llExpand = llExpand;
    this.llImgList = llImgList;
    this.llImgList1 = llImgList1;
    this.llLocation = llLocation;
    this.llSearchTemplate = llSearchTemplate;
    this.llSetAbout = llSetAbout;
    this.llTimeRange = llTimeRange;
    this.llVisContent = llVisContent;
    this.llVoiceToText = llVoiceToText;
    this.rlVoiceWaveView = rlVoiceWaveView;
    this.tvArea = tvArea;
    this.tvSalaryUnit = tvSalaryUnit;
    this.tvVoiceToText = tvVoiceToText;
    this.voiceWaveView = voiceWaveView;
    this.voiceWaveView1 = voiceWaveView1;
  }

  /**
   * Gives back the same RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, leaving the caller to place the root and supply
   * its layout params.
   */
  @NonNull
  public static ActivityWorkAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since addView is called on it
   * without a check. The parent is passed to the inflater in every case, so its layout params can
   * apply to the root.
   */
  @NonNull
  public static ActivityWorkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent.
    // Attachment, if requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_work_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Repeats all lookups on every call against the given tree and returns a fresh binding, or
   * throws; null is never returned.
   */
  @NonNull
  public static ActivityWorkAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every break lands just past this block, where id still holds the id of the lookup that
    // failed. Only a full pass reaches the return inside.
    missingId: {
      // Each id is assigned before its lookup, so it always reflects the view being searched at
      // the moment of a break.
      id = R.id.btnVoiceWave;
      Button btnVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceWave == null) {
        break missingId;
      }

      // The lookup uses the layout's underscored id, while the local variable and field use camel
      // case.
      id = R.id.clv_time_range;
      RecyclerView clvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (clvTimeRange == null) {
        break missingId;
      }

      id = R.id.dayPicker;
      JQDayPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.etContacts;
      EditText etContacts = ViewBindings.findChildViewById(rootView, id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etNumberPeople;
      EditText etNumberPeople = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPeople == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etSalary;
      EditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.ivUploadImg;
      ImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.llAddTags;
      LinearLayout llAddTags = ViewBindings.findChildViewById(rootView, id);
      if (llAddTags == null) {
        break missingId;
      }

      id = R.id.llCollapse;
      LinearLayout llCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.llImgList;
      LinearLayout llImgList = ViewBindings.findChildViewById(rootView, id);
      if (llImgList == null) {
        break missingId;
      }

      id = R.id.llImgList1;
      LinearLayout llImgList1 = ViewBindings.findChildViewById(rootView, id);
      if (llImgList1 == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llSearchTemplate;
      LinearLayout llSearchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTemplate == null) {
        break missingId;
      }

      id = R.id.llSetAbout;
      RelativeLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      LinearLayout llTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.llVisContent;
      LinearLayout llVisContent = ViewBindings.findChildViewById(rootView, id);
      if (llVisContent == null) {
        break missingId;
      }

      id = R.id.llVoiceToText;
      LinearLayout llVoiceToText = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceToText == null) {
        break missingId;
      }

      id = R.id.rlVoiceWaveView;
      RelativeLayout rlVoiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceWaveView == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_salary_unit;
      TextView tvSalaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryUnit == null) {
        break missingId;
      }

      id = R.id.tvVoiceToText;
      TextView tvVoiceToText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceToText == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      id = R.id.voiceWaveView1;
      VoiceWaveView voiceWaveView1 = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView1 == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups produced views. The root is cast here, after
      // every child has been found.
      return new ActivityWorkAddBinding((RelativeLayout) rootView, btnVoiceWave, clvTimeRange,
          dayPicker, etContacts, etContent, etNumberPeople, etPhone, etPrice, etSalary,
          ivUploadImg, llAddTags, llCollapse, llExpand, llImgList, llImgList1, llLocation,
          llSearchTemplate, llSetAbout, llTimeRange, llVisContent, llVoiceToText,
          rlVoiceWaveView, tvArea, tvSalaryUnit, tvVoiceToText, voiceWaveView, voiceWaveView1);
    }
    // Converts the failing id into its resource name. For example, if only voiceWaveView1 is
    // missing, the first twenty-six lookups succeed, id is R.id.voiceWaveView1, and the name ends
    // in ":id/voiceWaveView1".
    String missingId = rootView.getResources().getResourceName(id);
    // The single failure path for a missing required view: a NullPointerException whose message
    // carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
