/*
 * Holds typed references to the views of the activity_worker_card_edit layout, so callers can
 * reach them without id lookups of their own. Callers either use an inflate overload, which
 * inflates the layout and passes the root to bind, or pass an already inflated root straight to
 * bind. bind looks up eight required child views by id in a fixed order and calls the private
 * constructor only when all of them are found. The root must be a LinearLayout, and the first
 * child that cannot be found stops binding with an exception that names its id.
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
import com.cyvetix.main.custom.RoundRectImageView;

public final class ActivityWorkerCardEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWorkEdit;

  @NonNull
  public final LinearLayout llWorkerTags;

  @NonNull
  public final RoundRectImageView rivLogo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvInputName;

  @NonNull
  public final TextView tvRole;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityWorkerCardEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWorkEdit, @NonNull LinearLayout llWorkerTags,
      @NonNull RoundRectImageView rivLogo, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvGender, @NonNull TextView tvInputName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.llWorkEdit = llWorkEdit;
    this.llWorkerTags = llWorkerTags;
    this.rivLogo = rivLogo;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvGender = tvGender;
    this.tvInputName = tvInputName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must put the returned root into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater can still build the root's layout
    // params from parent without adding it, and bind receives the layout's own root rather than
    // the parent. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_worker_card_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerCardEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id on
    // the first child that was not found. Because lookups run in this fixed order, only the first
    // missing view in the sequence is reported when several are absent.
    missingId: {
      id = R.id.llWorkEdit;
      LinearLayout llWorkEdit = ViewBindings.findChildViewById(rootView, id);
      if (llWorkEdit == null) {
        break missingId;
      }

      id = R.id.llWorkerTags;
      LinearLayout llWorkerTags = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerTags == null) {
        break missingId;
      }

      id = R.id.rivLogo;
      RoundRectImageView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvInputName;
      TextView tvInputName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityWorkerCardEditBinding((LinearLayout) rootView, llWorkEdit, llWorkerTags,
          rivLogo, tvAge, tvArea, tvGender, tvInputName, tvRole);
    }
    // Example: if llWorkEdit, llWorkerTags and rivLogo are found but tvAge is not, id holds
    // R.id.tvAge and the message ends with its full resource name, of the form package:id/tvAge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
