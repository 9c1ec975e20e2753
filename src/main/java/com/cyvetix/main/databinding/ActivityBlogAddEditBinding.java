/*
 * Gives typed access to the views of the activity_blog_add_edit layout, so callers need no id
 * lookups of their own. Either inflate method builds the layout and passes its root to bind. bind
 * finds the thirteen required child views in a fixed order and hands them, with the RelativeLayout
 * root, to the private constructor. If any lookup finds nothing, bind throws a
 * NullPointerException naming that id, so a binding exists only when every field was found.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public final class ActivityBlogAddEditBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVoiceWave;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final LinearLayout llImgList;

  @NonNull
  public final LinearLayout llImgList1;

  @NonNull
  public final RelativeLayout llSetAbout;

  @NonNull
  public final LinearLayout llVoiceToText;

  @NonNull
  public final RelativeLayout rlVoiceWaveView;

  /**
   * Declared as a RadioGroup, so the chosen option is read through its checked id, not through
   * text.
   */
  @NonNull
  public final RadioGroup tvBlogType;

  @NonNull
  public final TextView tvVoiceToText;

  /**
   * This and voiceWaveView1 are two separate instances, each found by its own id; nothing in the
   * binding links them.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  @NonNull
  public final VoiceWaveView voiceWaveView1;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found; here the references are only stored.
   */
  private ActivityBlogAddEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVoiceWave,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivUploadImg,
      @NonNull LinearLayout llImgList, @NonNull LinearLayout llImgList1,
      @NonNull RelativeLayout llSetAbout, @NonNull LinearLayout llVoiceToText,
      @NonNull RelativeLayout rlVoiceWaveView, @NonNull RadioGroup tvBlogType,
      @NonNull TextView tvVoiceToText, @NonNull VoiceWaveView voiceWaveView,
      @NonNull VoiceWaveView voiceWaveView1) {
    this.rootView = rootView;
    this.btnVoiceWave = btnVoiceWave;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivUploadImg = ivUploadImg;
    this.llImgList = llImgList;
    this.llImgList1 = llImgList1;
    this.llSetAbout = llSetAbout;
    this.llVoiceToText = llVoiceToText;
    this.rlVoiceWaveView = rlVoiceWaveView;
    this.tvBlogType = tvBlogType;
    this.tvVoiceToText = tvVoiceToText;
    this.voiceWaveView = voiceWaveView;
    this.voiceWaveView1 = voiceWaveView1;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * view is left unattached.
   */
  @NonNull
  public static ActivityBlogAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent;
    // the parent only supplies LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_blog_add_edit, parent, false);
    // A true attachToParent with a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogAddEditBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each lookup either succeeds or leaves the block, with id naming the view that is missing;
    // reaching the return means all thirteen were found. Only the first missing view in this order
    // is reported: if etTitle and ivUploadImg are both absent, the error names etTitle.
    missingId: {
      id = R.id.btnVoiceWave;
      Button btnVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceWave == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivUploadImg;
      ImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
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

      id = R.id.llSetAbout;
      RelativeLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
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

      id = R.id.tvBlogType;
      RadioGroup tvBlogType = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogType == null) {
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

      // The cast throws ClassCastException when bind gets a root that is not a RelativeLayout.
      return new ActivityBlogAddEditBinding((RelativeLayout) rootView, btnVoiceWave, etContent,
          etTitle, ivUploadImg, llImgList, llImgList1, llSetAbout, llVoiceToText, rlVoiceWaveView,
          tvBlogType, tvVoiceToText, voiceWaveView, voiceWaveView1);
    }
    // Reached only through break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
