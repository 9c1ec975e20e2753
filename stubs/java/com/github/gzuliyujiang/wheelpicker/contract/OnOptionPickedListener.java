// Stand-in for WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry serves: called by OptionPicker's 确定.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
