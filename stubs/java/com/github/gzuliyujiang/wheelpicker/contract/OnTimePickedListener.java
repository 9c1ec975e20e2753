// Stand-in for WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry serves: called by TimePicker's 确定.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
