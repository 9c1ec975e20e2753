/*
 * Lists places near the device and lets the user search again. showNearbyPlaces gives the list a
 * new adapter over an empty list, takes one location fix with TencentLocationHelper, runs a nearby
 * search around it and refills the list. Its done step runs once per fix result, on success or
 * failure, which lets this screen hide its progress bar. The map picker screen uses the same
 * function.
 */
package com.cyvetix.main.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.common.RecyclerTAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.R
import com.cyvetix.main.custom.TencentLocationHelper
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.ExploreParam
import com.tencent.lbssearch.`object`.result.ExploreResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 周边地点：the places within 1000 m of the current location; ivReset searches again.
 */
class SearchPOIActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_new_poi)
        val list = findViewById<RecyclerView>(R.id.addressRv)
        val progress = findViewById<ProgressBar>(R.id.progressBar)
        // Shows the progress bar, and done hides it again whatever the outcome.
        val search = { progress.visibility = View.VISIBLE; showNearbyPlaces(this, list) { progress.visibility = View.GONE } }
        // Each reset starts a fresh fix and search; a new adapter replaces the old rows at once.
        findViewById<View>(R.id.ivReset).setOnClickListener { search() }
        search()
    }
}

/** Lists the places near the device's location in the list, then calls done. */
fun showNearbyPlaces(context: Context, list: RecyclerView, done: () -> Unit = {}) {
    // The adapter keeps this list by reference, so filling it and notifying updates the rows.
    val places = mutableListOf<ExploreResultObject.SearchResultData>()
    list.layoutManager = LinearLayoutManager(context)
    list.adapter = RecyclerTAdapter.Builder<ExploreResultObject.SearchResultData>()
        .setLayoutId(R.layout.item_poi_location)
        .setData(places)
        .addBindView { itemView, place, _ ->
            itemView.findViewById<TextView>(R.id.tvAddressTitle).text = place.title
            itemView.findViewById<TextView>(R.id.tvAddressInfo).text = place.address
        }.create()
    // A new helper per call, so a fix for an earlier call can only fill that call's list.
    TencentLocationHelper(context).startLocation(object : TencentLocationHelper.LocationCallback {
        override fun onStatus(status: Boolean, statusDes: String?) {
            // A successful status is followed by onLocation, which calls done itself.
            if (!status) done()
        }

        override fun onLocation(pLastLocation: LatLng?) {
            // A missing fix ends the search with the list left empty.
            if (pLastLocation == null) return done()
            // 1000 around the fix, default ranking.
            TencentSearch(context, CommonAppConfig.getTencentMapAppKey(), CommonAppConfig.getTencentMapAppSecret())
                .explore(ExploreParam(ExploreParam.Nearby(pLastLocation, 1000)).policy(ExploreParam.Policy.DEFAULT),
                    object : HttpResponseListener<ExploreResultObject> {
                        override fun onSuccess(statusCode: Int, resultObject: ExploreResultObject?) {
                            // Clearing first leaves only this search's results.
                            places.clear()
                            // A null result shows an empty list.
                            places.addAll(resultObject?.data ?: listOf())
                            list.adapter?.notifyDataSetChanged()
                            done()
                        }

                        // On failure the list stays as it was, empty for this adapter.
                        override fun onFailure(statusCode: Int, errorMessage: String?, throwable: Throwable?) = done()
                    })
        }
    })
}
