/*
 * Wraps the inflated item_system_notice layout, holding direct references to its LinearLayout root
 * and fourteen child views so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind, which finds every required child by ID and
 * passes them to the private constructor. bind can also be called directly on a view inflated
 * elsewhere. No state is shared between instances, and each binding stays tied to the one view
 * tree it was built from.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ItemSystemNoticeBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the narrowed type; bind casts the
   * given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once in the constructor, and bind only reaches the
   * constructor after all lookups succeed, so none is null in a built binding.
   */
  @NonNull
  public final LinearLayout llClickView;

  @NonNull
  public final LinearLayout llNoticePhone;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvPhoneContent;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvRecruitmentInfoContent;

  @NonNull
  public final TextView tvRecruitmentInfoTitle;

  @NonNull
  public final TextView tvReminderContent;

  @NonNull
  public final TextView tvReminderTitle;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private so that instances come only from bind, which ensures every argument has already been
   * found.
   */
  private ItemSystemNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClickView,
      @NonNull LinearLayout llNoticePhone, @NonNull TextView tvCreateTime,
      @NonNull TextView tvNameContent, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvPhoneContent,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvRecruitmentInfoContent,
      @NonNull TextView tvRecruitmentInfoTitle, @NonNull TextView tvReminderContent,
      @NonNull TextView tvReminderTitle, @NonNull TextView tvTimeContent,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.llClickView = llClickView;
    this.llNoticePhone = llNoticePhone;
    this.tvCreateTime = tvCreateTime;
    this.tvNameContent = tvNameContent;
    this.tvNameTitle = tvNameTitle;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvPhoneContent = tvPhoneContent;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvRecruitmentInfoContent = tvRecruitmentInfoContent;
    this.tvRecruitmentInfoTitle = tvRecruitmentInfoTitle;
    this.tvReminderContent = tvReminderContent;
    this.tvReminderTitle = tvReminderTitle;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to create layout params for the root, so the
    // root's layout_ attributes from the XML are not applied and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attachment is always
    // false here and is done by hand below, so the returned root is the inflated layout itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_system_notice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so when a lookup fails and breaks out of
    // the block, it still names the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the rest. For
    // example, if tvCreateTime is absent, the two LinearLayouts have been found, id equals
    // R.id.tvCreateTime, and the views after it are never searched.
    missingId: {
      id = R.id.llClickView;
      // findChildViewById looks among the root's descendants, so a view whose ID matches only the
      // root itself would not count here.
      LinearLayout llClickView = ViewBindings.findChildViewById(rootView, id);
      if (llClickView == null) {
        break missingId;
      }

      id = R.id.llNoticePhone;
      LinearLayout llNoticePhone = ViewBindings.findChildViewById(rootView, id);
      if (llNoticePhone == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvNameContent;
      TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneContent;
      TextView tvPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvRecruitmentInfoContent;
      TextView tvRecruitmentInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitmentInfoContent == null) {
        break missingId;
      }

      id = R.id.tvRecruitmentInfoTitle;
      TextView tvRecruitmentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitmentInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvReminderContent;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeContent;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      return new ItemSystemNoticeBinding((LinearLayout) rootView, llClickView, llNoticePhone,
          tvCreateTime, tvNameContent, tvNameTitle, tvNoticeTitle, tvPhoneContent, tvPhoneTitle,
          tvRecruitmentInfoContent, tvRecruitmentInfoTitle, tvReminderContent, tvReminderTitle,
          tvTimeContent, tvTimeTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
