/*
 * Lets the user pick a nearby place on a Tencent map and returns it to the calling screen as an
 * activity result. `onCreate` wires up the map, the search client and the list adapter, then asks
 * for location permission. Once a location arrives, the camera moves there and a marker is pinned
 * at that screen point. Each time a camera move finishes, a nearby search around the new center
 * refills `mPoiInfoList` and preselects its first entry in `selectPoi`. Tapping a row changes
 * `selectPoi` and drops a marker, and the confirm button packs `selectPoi` into the result intent.
 */
package com.cyvetix.main.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.common.RecyclerTAdapter
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.R
import com.cyvetix.main.custom.TencentLocationHelper
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.ExploreParam
import com.tencent.lbssearch.`object`.result.ExploreResultObject
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle

class SelectPositionActivity : AppCompatActivity() {


    /**
     * Set in `initView`; every later use goes through `?.`, so calls made while it is null do
     * nothing.
     */
    private var mTencentMap: TencentMap? = null
    private var mTencentLocationHelper: TencentLocationHelper? = null
    private var mTencentSearch: TencentSearch? = null
    /**
     * Holds at most one place marker, because `performShowPoiInMap` removes the old one before
     * adding a new one.
     */
    private var mPoiMarker: Marker? = null
    /**
     * Added after the first camera animation and fixed to a screen point, so it stays put on
     * screen while the map pans under it.
     */
    private var mMapCenterPointerMarker: Marker? = null

    /**
     * Filled in place by `updateSearchPoiList`; each change is followed by `notifyDataSetChanged`
     * so the list redraws.
     */
    private val mPoiInfoList = ArrayList<PoiInfo>()
    private lateinit var mSearchPoiAdapter: RecyclerTAdapter<PoiInfo>

    /**
     * Becomes the first search result after each non-empty search, or the tapped row; it stays
     * null until one of those happens.
     */
    private var selectPoi: PoiInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_position)
        // `initView` must run first, because `requestLocation` uses the map and location helper
        // that it creates.
        initView()
        initLocation()
    }

    private fun initView() {
        // The cast throws if `map_frag` is missing or is not a `SupportMapFragment`.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment
        mTencentMap = mapFragment.map
        mTencentLocationHelper = TencentLocationHelper(this)
        mTencentSearch = TencentSearch(this, CommonAppConfig.getTencentMapAppKey(),CommonAppConfig.getTencentMapAppSecret())

        // Makes the helper the map's location source, so the my-location layer enabled in
        // `requestLocation` gets its fixes.
        mTencentMap?.setLocationSource(mTencentLocationHelper)
        mTencentMap?.setOnCameraChangeListener(object :TencentMap.OnCameraChangeListener{
            override fun onCameraChange(pCameraPosition: CameraPosition?) {

            }

            // Searching only when a move finishes runs one request per drag rather than one per
            // frame; for example, panning to a new spot replaces the list with places within 1000
            // of the new center.
            override fun onCameraChangeFinished(pCameraPosition: CameraPosition?) {
                if (pCameraPosition != null) {
                    val param:ExploreParam = ExploreParam(ExploreParam.Nearby(pCameraPosition.target, 1000))
                        .policy(ExploreParam.Policy.DEFAULT)
                    mTencentSearch?.explore(param, object : HttpResponseListener<ExploreResultObject> {
                        override fun onSuccess(statusCode: Int, resultObject: ExploreResultObject?) {
                            if (resultObject != null) {
                                findViewById<RecyclerView>(R.id.clv_suggest).visibility = View.VISIBLE

                                updateSearchPoiList(resultObject.data)
                            }
                        }
                        override fun onFailure(statusCode: Int, errorMessage: String?, throwable: Throwable?) {
                            // A failed search hides the list but keeps its layout space; the old
                            // entries and `selectPoi` stay as they were.
                            findViewById<RecyclerView>(R.id.clv_suggest).visibility = View.INVISIBLE
                        }
                    })
                }
            }

        })

        mSearchPoiAdapter = RecyclerTAdapter.Builder<PoiInfo>()
            .setLayoutId(R.layout.item_poi_location)
            .setData(mPoiInfoList)
            .addBindView { itemView: View, itemData: PoiInfo, position : Int ->
                val tvAddressTitle = itemView.findViewById<TextView>(R.id.tvAddressTitle)
                val tvAddressInfo = itemView.findViewById<TextView>(R.id.tvAddressInfo)
                val ivAddress = itemView.findViewById<ImageView>(R.id.ivAddress)
                tvAddressTitle.setText(itemData.name)
                // The selected row gets a different icon, matched by id against `selectPoi`.
                ivAddress.setImageResource(if (itemData.id  == selectPoi?.id ) R.mipmap.icon_location3 else R.mipmap.icon_location_point)
                // `findViewById` returns null when the item layout has no such view, so the
                // address line is optional.
                if (null != tvAddressInfo){
                    tvAddressInfo.setText(itemData.address )
                    tvAddressInfo.visibility = if (TextUtils.isEmpty(itemData.address)) View.GONE else View.VISIBLE
                }
                itemView.setOnClickListener{
                    // Only rows whose source is `SOURCE_SEARCH` respond, and every row built by
                    // `updateSearchPoiList` has that source.
                    if (itemData.source != PoiInfo.SOURCE_SUG && itemData.source == PoiInfo.SOURCE_SEARCH) {
                        selectPoi = itemData
                        // A full refresh is needed so the previously selected row falls back to
                        // the plain icon.
                        mSearchPoiAdapter.notifyDataSetChanged()
                        performShowPoiInMap(itemData)
                    }
                }
            }
            .create()

        val clvSuggest = findViewById<RecyclerView>(R.id.clv_suggest)
        clvSuggest.adapter = mSearchPoiAdapter

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            val intent = Intent()
            var bundle = Bundle()
            // With nothing selected, the result carries 0.0 for both coordinates and null for name
            // and adCode.
            bundle.putDouble("lat", selectPoi?.latLng?.latitude ?: 0.0)
            bundle.putDouble("lng", selectPoi?.latLng?.longitude ?: 0.0)
            bundle.putString("name", selectPoi?.name)
            bundle.putString("adCode", selectPoi?.adCode)
            intent.putExtras(bundle)
            setResult(RESULT_OK,intent)
            finish()

        }
    }

    private fun performShowPoiInMap(pInfo:PoiInfo) {
        // Returns `true` only when a map exists and reports itself destroyed; a null map falls
        // through, and the `?.` calls below do nothing.
        if (checkMapInvalid()) {
            return
        }


        mPoiMarker?.remove()
        val latLng = pInfo.latLng
        if (latLng != null) {
            mPoiMarker = mTencentMap?.addMarker(MarkerOptions(latLng).title(pInfo.name).snippet(pInfo.address))
        }
    }

    /**
     * A null map gives `false`, so only a destroyed, existing map counts as invalid.
     */
    private fun checkMapInvalid():Boolean {
        val destroyed = mTencentMap?.isDestroyed
        return destroyed ?: false
    }

    private fun initLocation() {
        // Only fine location is checked; when it is already granted, locating starts without the
        // dialog.
        if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation()
        } else {
            MessageDialog(
                "获取位置权限提醒", "我们即将获取您的位置，以便我们可以根据你的位置按照距离就近向您展示信息", "同意", "暂不使用"
            ).setOkButton { baseDialog, v ->
                SpUtil.getInstance().setString("home_location", "1")
                getPermission()
                // Returning false lets the dialog close after the button; the mask listener
                // returns true, so tapping outside does not close it.
                false
            }.setCancelButton { baseDialog,v ->
                false
            }.setOnBackgroundMaskClickListener { dialog, v -> true }.show()
        }
    }

    private fun getPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback {
                // Also called when only some permissions are granted (`all` is false); locating
                // still starts, and a toast points to the system settings. A denial does nothing,
                // so the map simply shows no location.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    requestLocation()
                    if (!all) {
                        Toast("未获得定位信息，可在系统设置-权限管理中开启")
                    }
                }
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {}
            })
    }

    /**
     * Called from the search callback. A non-empty result replaces the whole list and moves
     * `selectPoi` to its first entry; an empty result clears the list but leaves `selectPoi`
     * unchanged. For example, 5 results give 5 rows, with the first one selected.
     */
    fun updateSearchPoiList(pData: List<ExploreResultObject.SearchResultData>) {
        if (pData.isNotEmpty()) {
            mPoiInfoList.clear()
            for (searchResultData in pData) {
                val poiInfo = PoiInfo()
                poiInfo.id = (searchResultData.id)
                poiInfo.name = (searchResultData.title)
                poiInfo.address = (searchResultData.address)
                poiInfo.latLng = (searchResultData.latLng)
                poiInfo.source = (PoiInfo.SOURCE_SEARCH)
                // `adCode` is taken from the result's `city_code` field.
                poiInfo.adCode = (searchResultData.ad_info.city_code)
                mPoiInfoList.add(poiInfo)
            }
            // The list is non-empty here, so this always yields its first element.
            selectPoi = mPoiInfoList.getOrNull(0)
            mSearchPoiAdapter.notifyDataSetChanged()
        } else {
            mPoiInfoList.clear()
            mSearchPoiAdapter.notifyDataSetChanged()
        }
    }

    private fun requestLocation() {
        mTencentLocationHelper?.startLocation(object : TencentLocationHelper.LocationCallback {
            override fun onStatus(status: Boolean, statusDes: String?) {
                // The my-location layer is turned on only when the helper reports a successful
                // status.
                if (status) {
                    mTencentMap?.setMyLocationEnabled(true)
                    mTencentMap?.setMyLocationStyle(MyLocationStyle().myLocationType(2))
                }
            }

            override fun onLocation(pLastLocation: LatLng?) {
                if (pLastLocation != null) {
                    mTencentMap?.animateCamera(CameraUpdateFactory.newLatLng(pLastLocation), object : TencentMap.CancelableCallback{
                            override fun onCancel() {}
                            // Runs after the camera reaches the fix. It adds the marker, then
                            // zooms to 17 on the same target with zero tilt and bearing.
                            override fun onFinish() {
                                mMapCenterPointerMarker = mTencentMap?.addMarker(MarkerOptions(pLastLocation)
                                        .icon(BitmapDescriptorFactory.defaultMarker(0f)))
                                // Projected after the camera has arrived, so this is the screen
                                // position where the fix is drawn.
                                val point = mTencentMap?.getProjection()?.toScreenLocation(pLastLocation)
                                point?.let {
                                    mMapCenterPointerMarker?.setFixingPoint(it.x, point.y)
                                    mMapCenterPointerMarker?.setFixingPointEnable(true)
                                }
                                val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(
                                    CameraPosition(pLastLocation, 17f, 0f, 0f))
                                mTencentMap?.animateCamera(update)
                            }
                        })
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper that was set as the map's location source.
        mTencentLocationHelper?.deactivate()
    }

    /**
     * Row model for the place list. `source` defaults to 0, which equals `SOURCE_SUG`, but
     * `updateSearchPoiList` sets every row to `SOURCE_SEARCH`.
     */
    private class PoiInfo {

        companion object {
            const val SOURCE_SUG = 0
            const val SOURCE_SEARCH = 1
        }

        var id:String? = null
        var name:String? = null
        var address:String? = null
        var latLng: LatLng? = null
        var source:Int = 0
        var adCode:String? = null
    }

}
