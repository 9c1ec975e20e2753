/*
 * Adds a MultiState page backed by view_notice_state, inflated against the container without
 * attaching and returned as is, with an empty post-creation hook.
 */
package com.cyvetix.main.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cyvetix.main.R
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class NoticeEmptyState : MultiState() {
    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return inflater.inflate(R.layout.view_notice_state, container, false)
    }

    override fun onMultiStateViewCreate(view: View) {

    }
}
