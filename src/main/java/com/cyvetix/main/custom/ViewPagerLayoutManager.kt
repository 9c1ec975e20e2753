/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper so scrolling stops on whole pages. Page
 * events are worked out when scrolling goes idle: the snapped view's position is compared with the
 * stored current page, and the listener gets a release of the old page and a selection of the new
 * one. The first layout with children sets page 0 and reports onInitComplete once.
 */
package com.cyvetix.main.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that snaps one page at a time and reports the page it stops on.
 */
class ViewPagerLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {
    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    /**
     * -1 until the first layout with children; then the adapter position of the last page
     * reported.
     */
    private var current = -1

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Attached here because the RecyclerView is only known once the manager is attached.
        snapHelper.attachToRecyclerView(view)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Runs once: later layouts find current set and skip.
        if (current == -1 && childCount > 0) {
            current = 0
            listener?.onInitComplete()
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // No snapped view, e.g. with no children, reports nothing.
        val page = snapHelper.findSnapView(this)?.let { getPosition(it) } ?: return
        // Settling back on the same page sends no events.
        if (page == current) return
        // isNext is true when moving forward: from 2 to 3 sends onPageRelease(true, 2).
        if (current >= 0) listener?.onPageRelease(page > current, current)
        current = page
        // isBottom marks the last item: with 10 items, page 9.
        listener?.onPageSelected(page, page == itemCount - 1)
    }
}
