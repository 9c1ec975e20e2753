/*
 * Shows the partners screen: it inflates its view binding and sets it as content, with no further
 * logic.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.databinding.ActivityCooperateBinding

/**
 * 合作伙伴
 */
class CooperateActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCooperateBinding.inflate(layoutInflater).root)
    }
}
