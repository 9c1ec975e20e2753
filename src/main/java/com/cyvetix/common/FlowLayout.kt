package com.cyvetix.common

import android.content.Context
import android.util.AttributeSet

/**
 * Wraps its children into rows (the served flow-layout library does the layout).
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.nex3z.flowlayout.FlowLayout(context, attrs)
