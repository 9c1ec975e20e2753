/*
 * Binds the complaint layout, finding an EditText, a nested RelativeLayout and a RadioGroup under
 * a RelativeLayout root. inflate builds the view tree and passes it to bind, which returns the
 * binding only when all three ids resolve. Otherwise it throws, naming the first id that is
 * missing.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComplaintContent;

  @NonNull
  public final RelativeLayout llSetAbout;

  /**
   * Typed as RadioGroup despite its prefix, so the layout must declare a RadioGroup for
   * tvBlogType, or the cast inside the lookup fails.
   */
  @NonNull
  public final RadioGroup tvBlogType;

  private ActivityComplaintBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etComplaintContent, @NonNull RelativeLayout llSetAbout,
      @NonNull RadioGroup tvBlogType) {
    this.rootView = rootView;
    this.etComplaintContent = etComplaintContent;
    this.llSetAbout = llSetAbout;
    this.tvBlogType = tvBlogType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added later, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: etComplaintContent, llSetAbout, tvBlogType. For example, if only tvBlogType
    // is absent, the first two lookups succeed and id ends as R.id.tvBlogType.
    missingId: {
      id = R.id.etComplaintContent;
      EditText etComplaintContent = ViewBindings.findChildViewById(rootView, id);
      if (etComplaintContent == null) {
        break missingId;
      }

      id = R.id.llSetAbout;
      RelativeLayout llSetAbout = ViewBindings.findChildViewById(rootView, id);
      if (llSetAbout == null) {
        break missingId;
      }

      id = R.id.tvBlogType;
      RadioGroup tvBlogType = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. This matches getRoot's return type and throws
      // ClassCastException if the layout's root is of another type.
      return new ActivityComplaintBinding((RelativeLayout) rootView, etComplaintContent, llSetAbout,
          tvBlogType);
    }
    // getResourceName turns the failed int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
