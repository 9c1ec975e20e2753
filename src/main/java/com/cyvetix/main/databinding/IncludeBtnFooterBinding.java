/*
 * Binds the include_btn_footer layout, a RelativeLayout root with one button inside, to typed
 * fields. inflate builds the tree and passes it to bind. bind finds btnSubmit among the root's
 * descendants and throws with that id's resource name if it is absent. footer and rootView end up
 * referencing the same root object.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class IncludeBtnFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmit;

    /**
     * Identical to rootView. bind fills it by casting the root, because the descendant search
     * would never return it.
     */
    @NonNull
    public final RelativeLayout footer;

    private IncludeBtnFooterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
            @NonNull RelativeLayout footer) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.footer = footer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBtnFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBtnFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's root. Attachment happens only
        // through the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.include_btn_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBtnFooterBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id set for the error below.
        int id;
        // btnSubmit is the only lookup, so it is the only id the exception below can ever name. A
        // view with that id that is not a Button throws ClassCastException instead.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout footer = (RelativeLayout) rootView;

            return new IncludeBtnFooterBinding((RelativeLayout) rootView, btnSubmit, footer);
        }
        // The numeric id becomes a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
