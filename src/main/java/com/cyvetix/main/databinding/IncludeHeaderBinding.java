/*
 * Binds the include_header layout, a RelativeLayout root with a button, an image view and a text
 * view, to typed fields. inflate creates the tree and passes the root to bind. bind looks up the
 * three children in order and fails with the name of the first one missing. The header field and
 * rootView refer to the same root object.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class IncludeHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSave;

    /**
     * Set by casting the root in bind, so it is the same view as rootView and not a child.
     */
    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView ivTopBack;

    @NonNull
    public final TextView tvTopTitle;

    private IncludeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
            @NonNull RelativeLayout header, @NonNull ImageView ivTopBack,
            @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.header = header;
        this.ivTopBack = ivTopBack;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout's root as the result. Adding it to parent is done
        // below and needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.include_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHeaderBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            // The order is btnSave, ivTopBack, tvTopTitle. If btnSave is found but ivTopBack is
            // not, id holds ivTopBack's id at the break and tvTopTitle is skipped.
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The root cast leaves id unchanged and throws ClassCastException before ivTopBack is
            // looked up if the root is not a RelativeLayout.
            RelativeLayout header = (RelativeLayout) rootView;

            id = R.id.ivTopBack;
            ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBack == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            return new IncludeHeaderBinding((RelativeLayout) rootView, btnSave, header, ivTopBack,
                    tvTopTitle);
        }
        // Turns the leftover id into its package:type/name form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
