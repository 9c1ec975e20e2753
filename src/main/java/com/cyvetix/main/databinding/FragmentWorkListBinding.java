/*
 * Holds typed references to the views of the fragment_work_list layout, whose root is a
 * FrameLayout, so callers can reach them without their own lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each required descendant by id in a fixed
 * order and fails with the resource name of the first one it cannot find. bind can also be called
 * directly on a view already inflated from this layout. Every reference is final and set once in
 * the private constructor, so a binding stays tied to the one tree it was built from.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkListBinding implements ViewBinding {
    /**
     * The root that bind received, returned by getRoot. flFrameWorkList holds this same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout activityVideoPlayByVv;

    @NonNull
    public final LinearLayout container;

    /**
     * Not looked up like the other fields: bind fills it by casting the root itself, so it is
     * identical to rootView.
     */
    @NonNull
    public final FrameLayout flFrameWorkList;

    @NonNull
    public final ImageView ivService;

    @NonNull
    public final LinearLayout llCityFilter;

    @NonNull
    public final LinearLayout llFraternity;

    @NonNull
    public final LinearLayout llFullTime;

    @NonNull
    public final LinearLayout llQuestion;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSettleType;

    @NonNull
    public final LinearLayout llSheBao;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvSettleType;

    @NonNull
    public final VideoView videoView;

    /**
     * Private, so instances come only from bind, which passes arguments only after every lookup
     * has returned non-null.
     */
    private FragmentWorkListBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout activityVideoPlayByVv, @NonNull LinearLayout container,
            @NonNull FrameLayout flFrameWorkList, @NonNull ImageView ivService,
            @NonNull LinearLayout llCityFilter, @NonNull LinearLayout llFraternity,
            @NonNull LinearLayout llFullTime, @NonNull LinearLayout llQuestion,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llSettleType,
            @NonNull LinearLayout llSheBao, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvArea,
            @NonNull TextView tvSettleType, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.activityVideoPlayByVv = activityVideoPlayByVv;
        this.container = container;
        this.flFrameWorkList = flFrameWorkList;
        this.ivService = ivService;
        this.llCityFilter = llCityFilter;
        this.llFraternity = llFraternity;
        this.llFullTime = llFullTime;
        this.llQuestion = llQuestion;
        this.llSearch = llSearch;
        this.llSettleType = llSettleType;
        this.llSheBao = llSheBao;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvArea = tvArea;
        this.tvSettleType = tvSettleType;
        this.videoView = videoView;
    }

    /**
     * Returns the exact view given to bind. For the inflate overloads this is the layout's own
     * root, never the parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment. The root then gets no layout params from a
     * parent.
     */
    @NonNull
    public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this layout's root rather than the
        // parent, and bind always receives that root. A non-null parent still supplies layout
        // params. Attaching, when asked for, is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_work_list, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkListBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id set for the error below.
        int id;
        // Lookups run in the order written. For example, if activity_video_play_by_vv and
        // container are found but ivService is not, id holds ivService's id at the break. None of
        // the later ids are checked, and only that one is reported.
        missingId: {
            id = R.id.activity_video_play_by_vv;
            // findChildViewById searches only below rootView, never rootView itself. The result is
            // cast to the declared type on assignment, so a view that has the id but a different
            // class throws ClassCastException instead of breaking out.
            LinearLayout activityVideoPlayByVv = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayByVv == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is used directly because the child search skips it. This cast does not
            // touch id, and it throws ClassCastException before any later lookup if the layout's
            // root is not a FrameLayout.
            FrameLayout flFrameWorkList = (FrameLayout) rootView;

            id = R.id.ivService;
            ImageView ivService = ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.llCityFilter;
            LinearLayout llCityFilter = ViewBindings.findChildViewById(rootView, id);
            if (llCityFilter == null) {
                break missingId;
            }

            id = R.id.llFraternity;
            LinearLayout llFraternity = ViewBindings.findChildViewById(rootView, id);
            if (llFraternity == null) {
                break missingId;
            }

            id = R.id.llFullTime;
            LinearLayout llFullTime = ViewBindings.findChildViewById(rootView, id);
            if (llFullTime == null) {
                break missingId;
            }

            id = R.id.llQuestion;
            LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llQuestion == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.llSettleType;
            LinearLayout llSettleType = ViewBindings.findChildViewById(rootView, id);
            if (llSettleType == null) {
                break missingId;
            }

            id = R.id.llSheBao;
            LinearLayout llSheBao = ViewBindings.findChildViewById(rootView, id);
            if (llSheBao == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvSettleType;
            TextView tvSettleType = ViewBindings.findChildViewById(rootView, id);
            if (tvSettleType == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is passed twice, once as rootView
            // and once as flFrameWorkList, so both fields reference one object.
            return new FragmentWorkListBinding((FrameLayout) rootView, activityVideoPlayByVv,
                    container, flFrameWorkList, ivService, llCityFilter, llFraternity, llFullTime,
                    llQuestion, llSearch, llSettleType, llSheBao, recyclerView, smartRefreshLayout,
                    tvArea, tvSettleType, videoView);
        }
        // Turns the numeric id left by the break into its full package:type/name form, such as a
        // name ending in id/tvArea, so the message points at the missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see this NullPointerException whenever the inflated layout lacks any id checked
        // above. No partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
