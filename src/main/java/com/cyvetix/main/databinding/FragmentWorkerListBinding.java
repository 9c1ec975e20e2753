/*
 * Binds the fragment_worker_list layout, whose root is a FrameLayout, to final typed fields for
 * its list, refresh layout, video view and several clickable rows. The inflate overloads create
 * the tree and pass its root to bind. bind searches the root's descendants for each id in a fixed
 * order. It builds the binding only if all are found, and otherwise throws naming the first absent
 * id. Unlike the work list binding, no field other than rootView refers to the root.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkerListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout activityVideoPlayByVv;

    /**
     * Found by id among the root's descendants, so this is a different view from rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivService;

    @NonNull
    public final LinearLayout llCook;

    @NonNull
    public final LinearLayout llCooperate;

    @NonNull
    public final LinearLayout llQuestion;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTeam;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final VideoView videoView;

    /**
     * Private, so the only way in is bind, after every argument has been checked non-null.
     */
    private FragmentWorkerListBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout activityVideoPlayByVv, @NonNull LinearLayout container,
            @NonNull ImageView ivService, @NonNull LinearLayout llCook,
            @NonNull LinearLayout llCooperate, @NonNull LinearLayout llQuestion,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llTeam,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.activityVideoPlayByVv = activityVideoPlayByVv;
        this.container = container;
        this.ivService = ivService;
        this.llCook = llCook;
        this.llCooperate = llCooperate;
        this.llQuestion = llQuestion;
        this.llSearch = llSearch;
        this.llTeam = llTeam;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.videoView = videoView;
    }

    /**
     * Hands back the root view that bind was given, typed as FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind gets the layout's root and not the parent.
     * Attaching is left to the explicit addView below, which throws if attachToParent is true
     * while parent is null.
     */
    @NonNull
    public static FragmentWorkerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_worker_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkerListBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id set for the error below.
        int id;
        // Ids are checked in the order written. For example, if activity_video_play_by_vv through
        // llCooperate are found but llQuestion is not, the break leaves llQuestion's id in id.
        // llSearch and the ids after it are skipped.
        missingId: {
            id = R.id.activity_video_play_by_vv;
            // The descendant search excludes rootView itself. The generic result is cast to
            // LinearLayout here, so a view with this id but another class raises
            // ClassCastException, not the missing-view error.
            LinearLayout activityVideoPlayByVv = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayByVv == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivService;
            ImageView ivService = ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.llCook;
            LinearLayout llCook = ViewBindings.findChildViewById(rootView, id);
            if (llCook == null) {
                break missingId;
            }

            id = R.id.llCooperate;
            LinearLayout llCooperate = ViewBindings.findChildViewById(rootView, id);
            if (llCooperate == null) {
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

            id = R.id.llTeam;
            LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
            if (llTeam == null) {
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

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast only at this point, after all lookups succeed. A root that is not a
            // FrameLayout therefore fails with ClassCastException even when every child exists.
            return new FragmentWorkerListBinding((FrameLayout) rootView, activityVideoPlayByVv,
                    container, ivService, llCook, llCooperate, llQuestion, llSearch, llTeam,
                    recyclerView, smartRefreshLayout, videoView);
        }
        // Converts the id left by the break into its full resource name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
