// Stand-in for WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry serves: hour, minute and (optional) second wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel, minuteWheel, secondWheel;
    private final TextView secondSeparator;

    public TimeWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        hourWheel = wheel(23);
        minuteWheel = wheel(59);
        secondWheel = wheel(59);
        addView(hourWheel);
        addView(separator());
        addView(minuteWheel);
        addView(secondSeparator = separator());
        addView(secondWheel);
        setTimeMode(TimeMode.HOUR_24_NO_SECOND);
    }

    private NumberPicker wheel(int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] labels = new String[max + 1];
        for (int i = 0; i <= max; i++) labels[i] = String.format("%02d", i);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        return wheel;
    }

    private TextView separator() {
        TextView view = new TextView(getContext());
        view.setText(":");
        view.setPadding(8, 0, 8, 0);
        return view;
    }

    /** {@link TimeMode#HOUR_24_HAS_SECOND} (or any odd mode) shows the second wheel; other modes hide it. */
    public void setTimeMode(int timeMode) {
        int visibility = timeMode % 2 != 0 ? View.VISIBLE : View.GONE;
        secondWheel.setVisibility(visibility);
        secondSeparator.setVisibility(visibility);
    }

    public void setDefaultValue(TimeEntity time) {
        if (time == null) return;
        hourWheel.setValue(clamp(time.getHour(), 23));
        minuteWheel.setValue(clamp(time.getMinute(), 59));
        secondWheel.setValue(clamp(time.getSecond(), 59));
    }

    private static int clamp(int value, int max) { return Math.max(0, Math.min(max, value)); }

    public int getSelectedHour() { return hourWheel.getValue(); }

    public int getSelectedMinute() { return minuteWheel.getValue(); }

    /** 0 while the second wheel is hidden. */
    public int getSelectedSecond() { return secondWheel.getVisibility() == View.VISIBLE ? secondWheel.getValue() : 0; }
}
