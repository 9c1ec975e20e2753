// Stand-in for WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry serves: one-wheel choice dialog over a list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.widget.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import java.util.ArrayList;
import java.util.List;

/** Shows each item's toString() on a NumberPicker; 确定 reports the chosen position and item. */
public class OptionPicker extends BasePicker {
    private final NumberPicker wheel;
    private final List<Object> data = new ArrayList<>();
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
        // The wheel here is Android's NumberPicker, where the library draws its own wheel view.
        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        getBodyView().addView(wheel);
        setData(new ArrayList<>());
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        String[] labels = new String[Math.max(1, data.size())];
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) labels[i] = String.valueOf(data.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) wheel.setValue(position);
    }

    /** Selects the first item equal to the value, or else whose text equals its text. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        for (int i = 0; index < 0 && i < data.size(); i++) {
            if (String.valueOf(data.get(i)).equals(String.valueOf(value))) index = i;
        }
        setDefaultPosition(index);
    }

    public int getSelectedPosition() { return data.isEmpty() ? -1 : wheel.getValue(); }

    public Object getSelectedItem() { return data.isEmpty() ? null : data.get(wheel.getValue()); }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) { this.listener = listener; }

    @Override
    protected void onOk() {
        if (listener != null && !data.isEmpty()) listener.onOptionPicked(getSelectedPosition(), getSelectedItem());
    }
}
