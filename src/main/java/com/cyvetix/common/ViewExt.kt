/*
 * Each extension sets one visibility on the receiver and on every view passed in, skipping nulls,
 * so one call can switch several views.
 */
package com.cyvetix.common

import android.view.View

/**
 * 设置可见、不可见或GONE
 */
fun View?.visible(vararg args: View?) {
    this?.visibility = View.VISIBLE
    for (v in args) v?.visibility = View.VISIBLE
}

fun View?.invisible(vararg args: View?) {
    this?.visibility = View.INVISIBLE
    for (v in args) v?.visibility = View.INVISIBLE
}

fun View?.gone(vararg args: View?) {
    this?.visibility = View.GONE
    for (v in args) v?.visibility = View.GONE
}
