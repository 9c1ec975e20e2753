package com.cyvetix.main.custom

import android.content.Context
import android.location.Location
import android.os.Looper
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Takes one location fix for a screen and shares it with the map's "my location" layer.
 *
 * Set it as the map's [LocationSource]; the map activates it when my-location is enabled and is
 * then fed the last fix. [startLocation] asks for one fix on the main looper and reports it to the
 * callback: onStatus(true, "定位成功") then onLocation(LatLng), or onStatus(false, reason) on error.
 * [deactivate] drops the callback and the map listener, so a fix still on its way is ignored.
 */
class TencentLocationHelper(context: Context) : LocationSource {

    interface LocationCallback {
        fun onStatus(status: Boolean, statusDes: String?)
        fun onLocation(pLastLocation: LatLng?)
    }

    private val mLocationManager = TencentLocationManager.getInstance(context.applicationContext ?: context)
    private var mCallback: LocationCallback? = null
    private var mMapListener: LocationSource.OnLocationChangedListener? = null
    private var mLastLocation: Location? = null

    private val mLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            val callback = mCallback ?: return
            if (error != TencentLocation.ERROR_OK || location == null) {
                callback.onStatus(false, if (reason.isNullOrEmpty()) "定位失败" else reason)
                return
            }
            val fix = Location("tencent")
            fix.latitude = location.latitude
            fix.longitude = location.longitude
            // Kept before onStatus: enabling my-location there activates this source, which is
            // then fed this fix at once.
            mLastLocation = fix
            mMapListener?.onLocationChanged(fix)
            callback.onStatus(true, "定位成功")
            callback.onLocation(LatLng(location.latitude, location.longitude))
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
    }

    fun startLocation(callback: LocationCallback) {
        mCallback = callback
        val request = TencentLocationRequest.create()
        request.requestLevel = TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA
        mLocationManager.requestSingleFreshLocation(request, mLocationListener, Looper.getMainLooper())
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mMapListener = listener
        mLastLocation?.let { listener?.onLocationChanged(it) }
    }

    override fun deactivate() {
        mMapListener = null
        mCallback = null
    }
}
