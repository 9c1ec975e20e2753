// Stand-in for WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry serves: time choice dialog.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/** 确定 reports the hour, minute and second shown by {@link #getWheelLayout()}. */
public class TimePicker extends BasePicker {
    private final TimeWheelLayout wheelLayout;
    private OnTimePickedListener listener;

    public TimePicker(Activity activity) {
        super(activity);
        wheelLayout = new TimeWheelLayout(activity);
        getBodyView().addView(wheelLayout);
    }

    public TimeWheelLayout getWheelLayout() { return wheelLayout; }

    public void setOnTimePickedListener(OnTimePickedListener listener) { this.listener = listener; }

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onTimePicked(wheelLayout.getSelectedHour(), wheelLayout.getSelectedMinute(), wheelLayout.getSelectedSecond());
        }
    }
}
