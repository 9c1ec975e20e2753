/*
 * Provides another MultiState page, built from view_empty_state_main and returned unattached so
 * the container decides when to show it; nothing is configured after creation.
 */
package com.cyvetix.main.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cyvetix.main.R
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class EmptyStateMain: MultiState() {
    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return inflater.inflate(R.layout.view_empty_state_main,container,false)
    }

    override fun onMultiStateViewCreate(view: View) {

    }
}
