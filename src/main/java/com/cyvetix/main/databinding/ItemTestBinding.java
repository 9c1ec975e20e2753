/*
 * Binds the item_test layout, a LinearLayout root holding a Button, an EditText, an ImageView and
 * a TextView. Either inflate overload builds the tree, and bind then looks up each required child
 * by ID before the private constructor stores them.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editTextTextMultiLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemTestBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText editTextTextMultiLine, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create root layout params for that parent
    // while leaving attachment to the explicit addView call. Setting attachToParent to true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress so the exception below can name the first missing
    // view. With button present and editTextTextMultiLine absent, the error names
    // editTextTextMultiLine, and imageView and textView are not searched.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editTextTextMultiLine;
      EditText editTextTextMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextMultiLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so no field of the binding is null.
      // The root is cast to LinearLayout here, after the lookups.
      return new ItemTestBinding((LinearLayout) rootView, button, editTextTextMultiLine, imageView,
          textView);
    }
    // The missing ID is converted to its resource name and raised as a NullPointerException
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
