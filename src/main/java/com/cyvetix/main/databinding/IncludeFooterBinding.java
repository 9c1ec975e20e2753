/*
 * Gives typed access to the include_footer layout, a RelativeLayout root holding two buttons, an
 * image view and four linear layouts. inflate builds the tree and passes its root to bind. bind
 * checks each id in order and returns a binding only when all are found; otherwise it throws
 * naming the first missing id. The footer field is the root itself, filled by a cast rather than a
 * search.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class IncludeFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnPhone;

    @NonNull
    public final Button button3;

    /**
     * The same object as rootView, because bind assigns it by casting the root.
     */
    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llFooterContent;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llShareBig;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private IncludeFooterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPhone,
            @NonNull Button button3, @NonNull RelativeLayout footer, @NonNull ImageView ivCollect,
            @NonNull LinearLayout llCollect, @NonNull LinearLayout llFooterContent,
            @NonNull LinearLayout llShare, @NonNull LinearLayout llShareBig) {
        this.rootView = rootView;
        this.btnPhone = btnPhone;
        this.button3 = button3;
        this.footer = footer;
        this.ivCollect = ivCollect;
        this.llCollect = llCollect;
        this.llFooterContent = llFooterContent;
        this.llShare = llShare;
        this.llShareBig = llShareBig;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns this layout's root rather than the parent, since attachToRoot is false. The root
        // is added to parent below only when attachToParent is true, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.include_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFooterBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id set for the error below.
        int id;
        // The order is btnPhone, button3, iv_collect, ll_collect, ll_footer_content, ll_share,
        // ll_share_big. For example, if ll_share is missing, the four ids before it were found, id
        // holds ll_share's id at the break, and ll_share_big is not checked.
        missingId: {
            id = R.id.btnPhone;
            Button btnPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnPhone == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            // This cast sits between lookups and does not change id. If the root is not a
            // RelativeLayout, ClassCastException is thrown before iv_collect and later ids are
            // checked.
            RelativeLayout footer = (RelativeLayout) rootView;

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.ll_footer_content;
            LinearLayout llFooterContent = ViewBindings.findChildViewById(rootView, id);
            if (llFooterContent == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ll_share_big;
            LinearLayout llShareBig = ViewBindings.findChildViewById(rootView, id);
            if (llShareBig == null) {
                break missingId;
            }

            // rootView and footer are passed the same root, so both fields reference one object.
            return new IncludeFooterBinding((RelativeLayout) rootView, btnPhone, button3, footer,
                    ivCollect, llCollect, llFooterContent, llShare, llShareBig);
        }
        // Resolves the id left by the break to its full resource name so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
