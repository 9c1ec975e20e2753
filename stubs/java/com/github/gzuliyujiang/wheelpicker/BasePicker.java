// Stand-in for WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry serves: bottom dialog with 取消 / title / 确定 over a body of wheels.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Header: 取消 (dismisses), title, 确定 ({@link #onOk()}, then dismisses). Subclasses add their wheels to {@link #getBodyView()}. */
public abstract class BasePicker extends Dialog {
    private final TextView cancelView, titleView, okView;
    private final LinearLayout bodyView;

    protected BasePicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = headerText("取消", Color.GRAY);
        titleView = headerText("", Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        okView = headerText("确定", Color.parseColor("#0081FF"));
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        bodyView = new LinearLayout(activity);
        bodyView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.gravity = Gravity.CENTER_HORIZONTAL;
        bodyParams.bottomMargin = dp(16);
        root.addView(bodyView, bodyParams);
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> { onOk(); dismiss(); });
    }

    private TextView headerText(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics()));
    }

    /** Called by 确定 before the dialog closes. */
    protected abstract void onOk();

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) { titleView.setText(title); }

    public TextView getCancelView() { return cancelView; }

    public TextView getOkView() { return okView; }

    /** The container of the wheels. */
    public LinearLayout getBodyView() { return bodyView; }

    /** Width of the wheels' area in dp (centred). */
    public void setBodyWidth(int dp) {
        ViewGroup.LayoutParams params = bodyView.getLayoutParams();
        params.width = dp(dp);
        bodyView.setLayoutParams(params);
    }
}
