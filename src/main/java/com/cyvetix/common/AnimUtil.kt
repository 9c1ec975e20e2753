/*
 * Animates a view's height between zero and its natural height and tracks at most one animator per
 * view, so a new expand or collapse cancels the one still running. Expand measures the view at its
 * parent's width to find the target height, starts it at 0 and makes it visible. Collapse starts
 * from the current height. Both hand a finishing step to animate, which runs it on the last frame.
 */
package com.cyvetix.common

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Shows or hides a view by animating its height.
 */
object AnimUtil {
    private const val DURATION = 200L
    /**
     * Weak keys, so an entry does not keep a detached view alive.
     */
    private val running = WeakHashMap<View, ValueAnimator>()

    fun expand(view: View) {
        // Exact parent width with unspecified height gives the height the content needs at that
        // width; without a View parent the width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val target = view.measuredHeight
        // Set to 0 before showing the view so it does not appear at full height for one frame.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        // WRAP_CONTENT at the end lets the view follow later content changes instead of keeping
        // the measured number.
        animate(view, 0, target) { view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    fun collapse(view: View) {
        animate(view, view.height, 0) { view.visibility = View.GONE }
    }

    private fun animate(view: View, from: Int, to: Int, end: () -> Unit) {
        // A cancelled animator gets no further update, so its end step (for example GONE after a
        // collapse) does not run.
        running.remove(view)?.cancel()
        val animator = ValueAnimator.ofInt(from, to).setDuration(DURATION)
        running[view] = animator
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
            // Fraction 1 marks the last frame; the entry is dropped first so end sees no running
            // animator.
            if (it.animatedFraction >= 1f) { running.remove(view); end() }
        }
        animator.start()
    }
}
