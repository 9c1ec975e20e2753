package com.cyvetix.main.activity

import android.content.Context
import com.cyvetix.common.CommonActivity

/** The screen's context under the getter name its callers use. */
fun CommonActivity.getMContext(): Context = mContext
