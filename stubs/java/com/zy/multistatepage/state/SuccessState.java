// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: the state that shows the wrapped content.
package com.zy.multistatepage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

/** Showing it removes the state view and makes the content visible; its own view is never shown. */
public class SuccessState extends MultiState {
    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return new View(context);
    }

    @Override
    public void onMultiStateViewCreate(View view) {}
}
