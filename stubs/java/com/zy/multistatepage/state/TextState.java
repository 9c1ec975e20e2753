// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: base of the built-in states, a centred grey message.
package com.zy.multistatepage.state;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

public abstract class TextState extends MultiState {
    private TextView textView;

    /** The message shown. */
    protected abstract CharSequence message();

    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        textView.setText(message());
        return textView;
    }

    @Override
    public void onMultiStateViewCreate(View view) {}

    /** Replaces the message (after the view was created). */
    public void setMsg(CharSequence msg) { if (textView != null) textView.setText(msg); }
}
