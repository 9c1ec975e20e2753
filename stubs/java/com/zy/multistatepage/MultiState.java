// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: one page state, whose view the container shows.
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** A state of a {@link MultiStateContainer}; created through its no-argument constructor. */
public abstract class MultiState {
    /** Builds the view shown for this state (called once per container). */
    public abstract View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container);

    /** Called once, right after {@link #onCreateMultiStateView} built the view. */
    public abstract void onMultiStateViewCreate(View view);
}
