// Stand-in for WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry serves: the time modes TimeWheelLayout accepts.
package com.github.gzuliyujiang.wheelpicker.annotation;

/** Hours always run 0–23 here; the modes only choose whether the second wheel shows. */
public final class TimeMode {
    private TimeMode() {}

    public static final int HOUR_24_NO_SECOND = 0;
    public static final int HOUR_24_HAS_SECOND = 1;
}
