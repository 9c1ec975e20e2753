/*
 * Gives typed access to the fragment_work_type layout, a LinearLayout root holding four image
 * views. inflate builds the tree and hands it to bind. bind finds the four image views by id in
 * order and throws with the name of the first one missing. The container field is the root itself
 * rather than a looked-up child.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class FragmentWorkTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDay;

    @NonNull
    public final ImageView btnHour;

    @NonNull
    public final ImageView btnMonth;

    @NonNull
    public final ImageView btnProject;

    /**
     * The same object as rootView. bind fills it by casting the root, because the child search
     * never returns the root.
     */
    @NonNull
    public final LinearLayout container;

    private FragmentWorkTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDay,
            @NonNull ImageView btnHour, @NonNull ImageView btnMonth, @NonNull ImageView btnProject,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.btnDay = btnDay;
        this.btnHour = btnHour;
        this.btnMonth = btnMonth;
        this.btnProject = btnProject;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is always this layout's root. A given parent
        // only supplies layout params, unless attachToParent adds the root below, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_work_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkTypeBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id set for the error below.
        int id;
        // The order is btn_day, btn_hour, btn_month, btn_project. If btn_day is found but btn_hour
        // is not, id holds btn_hour's id at the break, and btn_month and btn_project are never
        // checked.
        missingId: {
            id = R.id.btn_day;
            ImageView btnDay = ViewBindings.findChildViewById(rootView, id);
            if (btnDay == null) {
                break missingId;
            }

            id = R.id.btn_hour;
            ImageView btnHour = ViewBindings.findChildViewById(rootView, id);
            if (btnHour == null) {
                break missingId;
            }

            id = R.id.btn_month;
            ImageView btnMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnMonth == null) {
                break missingId;
            }

            id = R.id.btn_project;
            ImageView btnProject = ViewBindings.findChildViewById(rootView, id);
            if (btnProject == null) {
                break missingId;
            }

            // The cast leaves id untouched and throws ClassCastException if the layout's root is
            // not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            return new FragmentWorkTypeBinding((LinearLayout) rootView, btnDay, btnHour, btnMonth,
                    btnProject, container);
        }
        // The numeric id is resolved to its package:type/name string so the exception message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
