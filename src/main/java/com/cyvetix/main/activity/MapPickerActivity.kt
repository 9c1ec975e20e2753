/*
 * Fills the layout's list with places near the device through showNearbyPlaces, with the default
 * done step, so it has no progress indicator and no retry.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.databinding.ActivityMapPickerBinding

/**
 * 地图选点：the places around the current location.
 */
class MapPickerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMapPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showNearbyPlaces(this, binding.tencentmapRecycleView)
    }
}
