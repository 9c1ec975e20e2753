/*
 * Layout that stops an enclosing ScrollView from stealing a gesture that starts inside it. It asks
 * the ScrollView not to intercept until ACTION_UP and then releases it. setScrollView must run
 * before the first touch, because mScrollView is lateinit.
 */
package com.cyvetix.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.ScrollView

class MapContainer: RelativeLayout {

    private lateinit var mScrollView: ScrollView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setScrollView(scrollView: ScrollView) {
        this.mScrollView = scrollView
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Consumes any touch that reaches the container itself, so the gesture stays here.
        return true
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {

        val action: Int = motionEvent.getAction()
        if (action == MotionEvent.ACTION_UP) {
            this.mScrollView.requestDisallowInterceptTouchEvent(false)
        } else {
            this.mScrollView.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false lets every event continue on to the children.
        return false
    }

}
