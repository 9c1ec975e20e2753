/*
 * Converts between dp and pixels using the display density, rounding to the nearest whole pixel:
 * at density 2.0, 10.3dp gives 21px.
 */
package com.cyvetix.common

import android.content.Context

object ScreenUtil {
    fun dp2px(context: Context, dp: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun Context.px2dp(px: Float): Int {
        val scale: Float = this.resources.displayMetrics.density
        return (px / scale + 0.5f).toInt()
    }
}
