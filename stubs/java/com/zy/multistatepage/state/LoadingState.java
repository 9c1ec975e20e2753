// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: built-in state, a spinner over the loading message.
package com.zy.multistatepage.state;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateConfig;
import com.zy.multistatepage.MultiStateContainer;

/** The message is {@link MultiStateConfig#getDefault()}'s loading message (加载中… unless a config was built). */
public class LoadingState extends MultiState {
    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setText(MultiStateConfig.getDefault().getLoadingMsg());
        box.addView(text);
        return box;
    }

    @Override
    public void onMultiStateViewCreate(View view) {}
}
