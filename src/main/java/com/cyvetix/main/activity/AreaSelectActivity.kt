/*
 * Lets the user pick a province, city or district from the region list cached under "region",
 * shown as three linked lists, and returns the chosen adcode and names to the caller as an
 * activity result. onCreate derives the province and city codes from the incoming adcode, marks
 * the matching rows, and fills the three adapters from the shared arrays allRegion, cityArr and
 * areaArr. A tap on a province or city row swaps those arrays and the selection flags, then resets
 * the lists below it. A tap on row 0 of the province or city list, or on any district, ends the
 * activity with RESULT_OK. When the cache has no "region" key, loadRegionData fetches it and
 * recreates the activity.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState

import org.json.JSONArray
import org.json.JSONObject

class AreaSelectActivity : BaseActivity() {
    private var active : String? = null
    /**
     * Starting district code from the intent. Taps never change it, and the district list
     * highlights rows by comparing with it.
     */
    private lateinit var areaAdCode : String
    private lateinit var provinceAdCode : String
    private lateinit var cityAdCode : String
    private lateinit var provinceName : String
    private lateinit var cityName : String
    private lateinit var areaName : String
    /**
     * Province rows from the cache, with row 0 overwritten by the nationwide entry. Each province
     * row holds its cities under "city", and each city holds its districts under "area".
     */
    private lateinit var allRegion : JSONArray
    /**
     * Cities and districts of the currently chosen province and city. They start empty, so the
     * lists show nothing until a start match or a tap fills them.
     */
    private var cityArr : JSONArray= JSONArray()
    private var areaArr : JSONArray= JSONArray()
    /**
     * Selection flags that the province and city bind callbacks read by adapter position. Each
     * must stay as long as the array its list shows, or binding goes out of range.
     */
    private var provinceSelectList = mutableListOf<Boolean>()
    private var citySelectList = mutableListOf<Boolean>()
    /**
     * Rows each list scrolls to at start. They stay 1, the first entry after row 0, when the
     * intent code matches nothing.
     */
    private var provinceInitIndex : Int = 1
    private var cityInitIndex : Int = 1
    private var areaInitIndex : Int = 1

    private lateinit var multiStateContainer: MultiStateContainer
    lateinit var mRecyclerJSONAdapter : RecyclerJSONAdapter
    lateinit var mRecyclerJSONAdapter2 : RecyclerJSONAdapter
    lateinit var mRecyclerJSONAdapter3 : RecyclerJSONAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_select)

        findViewById<ImageView>(R.id.ivTopBack).setOnClickListener {
            // Cancelling returns an empty intent, so the caller gets no adCode extra.
            setResult(RESULT_CANCELED, Intent())
            finish()
        }

        // A literal "null" string in the extra falls back to a fixed default code.
        areaAdCode = if (intent.getStringExtra("adCode") == "null"){"370800"}else{intent.getStringExtra("adCode")!!}
        // Province and city codes come from zero-filling the code's tail: 110105 gives province
        // 110000 and city 110100.
        provinceAdCode = areaAdCode.substring(0,2) + "0000"
        cityAdCode = areaAdCode.substring(0,4) + "00"

        // The fetch is asynchronous, so this pass still reads the cache as it is now; the callback
        // recreates the activity once the data arrives.
        if (!SpUtil.getInstance().contains("region")){
            loadRegionData()
        }
        allRegion = SpUtil.getInstance().getJSONArray("region")
        // An empty region list shows the error state over the picker layout, but the code below
        // still runs on the empty array.
        if (allRegion.length() == 0){
            multiStateContainer = this.findViewById<LinearLayout>(R.id.llAreaSelect).bindMultiState()
            multiStateContainer.show(ErrorState::class.java, true) {
            }
        }

        val allObj = JSONObject()
        allObj.put("id","0")
        allObj.put("name","全国")
        allObj.put("adcode","000000")
        // put at index 0 replaces the first row rather than inserting before it, or appends when
        // the array is empty.
        allRegion.put(0,allObj)

        // provinceSelectList gets exactly one flag per allRegion row. The bind callback reads it
        // by adapter position, so both must keep the same length.
        // Row 0 (全国) has no city list, so a start at 000000 selects no province.
        for (i in 0 until allRegion.length()){
            if (i > 0 && allRegion.optJSONObject(i).optString("adcode") == provinceAdCode){
                provinceName = allRegion.optJSONObject(i).optString("name").toString()
                cityArr = allRegion.optJSONObject(i).optJSONArray("city")
                provinceSelectList.add(true)
                provinceInitIndex = i
                // Replaces row 0 of the city list with a "全<province>" row that carries the
                // province's adcode. That row is the city list's entry for picking the whole
                // province.
                putTopArea(cityArr, allRegion.optJSONObject(i))
            }else{
                provinceSelectList.add(false)
            }
        }

        // Index 0 of cityArr was already replaced by putTopArea. Its adcode is the province's and
        // it has no area list, so a start at a province code skips it and selects no city.
        if (cityArr.length()>0) {
            for (i in 0 until cityArr.length()) {
                if (i > 0 && cityArr.optJSONObject(i).optString("adcode") == cityAdCode) {
                    cityName = cityArr.optJSONObject(i).optString("name").toString()
                    areaArr = cityArr.optJSONObject(i).optJSONArray("area")
                    citySelectList.add(true)
                    cityInitIndex = i
                    // Same for districts: row 0 becomes "全<city>" and carries the city's adcode.
                    putTopArea(areaArr, cityArr.optJSONObject(i))
                } else {
                    citySelectList.add(false)
                }
            }
        }

        if (areaArr.length()>0) {
            for (i in 0 until areaArr.length()) {
                if (areaArr.optJSONObject(i).optString("adcode") == areaAdCode) {
                    // Row 0 holds the city's adcode after putTopArea, so only later rows can set
                    // areaName and areaInitIndex. A code ending in 00 matches only row 0 and
                    // leaves both at their defaults.
                    if (i > 0){
                        areaName = areaArr.optJSONObject(i).optString("name").toString()
                        areaInitIndex = i
                    }
                }
            }
        }

        //省
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView1)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val recyclerBuilder = RecyclerJSONAdapter.Builder()
        recyclerBuilder.setLayoutId(R.layout.item_area_select)
        recyclerBuilder.addBindView { itemView, itemData, position ->
            val tvAreaName = itemView.findViewById<TextView>(R.id.tvAreaName)
            tvAreaName.text = itemData.optString("name")
            // Color and background are reset before the flag check because recycled row views keep
            // the previous row's styling.
            tvAreaName.setTextColor(Color.rgb(50, 50, 50))
            tvAreaName.background = getDrawable(R.color.colorF5F5F5)
            if (provinceSelectList[position] == true){
                tvAreaName.setTextColor(Color.rgb(51, 136, 255))
                tvAreaName.background = getDrawable(R.color.background)
                tvAreaName.isFocusable = true
            }
            tvAreaName.setOnClickListener {
                provinceName = itemData.optString("name").toString()
                // Starts at 1, so the nationwide row 0 never matches; tapping that row leaves
                // cityArr and the flags as they were.
                for (i in 1 until allRegion.length()){
                    if (allRegion.optJSONObject(i).optString("adcode") == itemData.optString("adcode")) {
                        for (item in provinceSelectList.indices){
                            provinceSelectList[item] = false
                        }
                        for (item in citySelectList.indices){
                            citySelectList[item] = false
                        }

                        provinceSelectList[position] = true

                        cityArr = allRegion.optJSONObject(i).optJSONArray("city")
                        // Keeps at least one flag because putTopArea below appends a row 0 to an
                        // empty city array, which then gives the city list one row to bind.
                        citySelectList = MutableList(maxOf(cityArr.length(), 1)) { false }
                    }

                }
                // Gives the new city list its "全<province>" row 0 before it is shown.
                putTopArea(cityArr, itemData)

                // Row 0 is the nationwide entry, so picking it returns at once with adcode 000000
                // and the name 全国. Other rows redraw the province and city lists and empty the
                // district list, because its old city no longer applies.
                if (position > 0) {
                    mRecyclerJSONAdapter.resetData(allRegion)
                    mRecyclerJSONAdapter2.resetData(cityArr)
                    areaArr = JSONArray()
                    mRecyclerJSONAdapter3.resetData(areaArr)
                }else{
                    val intent = Intent()
                    intent.putExtra("adCode",itemData.optString("adcode"))
                    intent.putExtra("provinceName",provinceName)
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }
        }
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        moveToPosition(mLayoutManager,recyclerView,provinceInitIndex)
        mRecyclerJSONAdapter = recyclerBuilder.create()
        mRecyclerJSONAdapter.resetData(allRegion)
        recyclerView.adapter = mRecyclerJSONAdapter

        //市 (built even when empty, so a later province tap can fill it)
        run {
            val recyclerView2 = findViewById<RecyclerView>(R.id.recyclerView2)
            recyclerView2.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val recyclerBuilder2 = RecyclerJSONAdapter.Builder()
            recyclerBuilder2.setLayoutId(R.layout.item_area_select)
            recyclerBuilder2.addBindView { itemView, itemData, position ->
                val tvAreaName = itemView.findViewById<TextView>(R.id.tvAreaName)
                tvAreaName.text = itemData.optString("name")
                tvAreaName.setTextColor(Color.rgb(50, 50, 50))
                if (citySelectList[position] == true) {
                    tvAreaName.setTextColor(Color.rgb(51, 136, 255))
                }

                tvAreaName.setOnClickListener {
                    cityName = itemData.optString("name").toString()
                    // Row 0 here is "全<province>", whose adcode is the province's own, so the loop
                    // starts at 1 and that row falls to the finishing branch.
                    for (i in 1 until cityArr.length()) {
                        if (cityArr.optJSONObject(i).optString("adcode") == itemData.optString("adcode")) {
                            for (item in citySelectList.indices) {
                                 citySelectList[item] = false
                            }
                            citySelectList[position]  = true
                            areaArr = cityArr.optJSONObject(i).optJSONArray("area")
                        }
                    }
                    // Gives the district list its "全<city>" row 0.
                    putTopArea(areaArr, itemData)
                    // Row 0 ends the pick at province level: adCode is the province's, and both
                    // cityName (set just above) and areaName carry the row's "全<province>" label.
                    if (position > 0) {
                        mRecyclerJSONAdapter2.resetData(cityArr)
                        mRecyclerJSONAdapter3.resetData(areaArr)
                    }else{
                        val intent = Intent()
                        intent.putExtra("adCode",itemData.optString("adcode").toString())
                        intent.putExtra("provinceName",provinceName)
                        intent.putExtra("cityName",cityName)
                        intent.putExtra("areaName",itemData.optString("name").toString())
                        println(cityName)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
            val mLayoutManager2 = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            moveToPosition(mLayoutManager2,recyclerView2, cityInitIndex)
            mRecyclerJSONAdapter2 = recyclerBuilder2.create()
            mRecyclerJSONAdapter2.resetData(cityArr)
            recyclerView2.adapter = mRecyclerJSONAdapter2
        }

        //区 (built even when empty, so a later city tap can fill it)
        run {
            val recyclerView3 = findViewById<RecyclerView>(R.id.recyclerView3)
            recyclerView3.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val recyclerBuilder3 = RecyclerJSONAdapter.Builder()
            recyclerBuilder3.setLayoutId(R.layout.item_area_select)
            recyclerBuilder3.addBindView { itemView, itemData, _ ->
                val tvAreaName = itemView.findViewById<TextView>(R.id.tvAreaName)
                tvAreaName.text = itemData.optString("name")
                tvAreaName.setTextColor(Color.rgb(50, 50, 50))
                // Compares with the starting areaAdCode instead of a flag list, so after a move to
                // another city no row is marked unless its code equals the starting one.
                if (itemData.optString("adcode") == areaAdCode) {
                    tvAreaName.setTextColor(Color.rgb(51, 136, 255))
                }

                tvAreaName.setOnClickListener {
                    // Row 0 of this list is "全<city>", so tapping it returns the city's adcode
                    // with that label as areaName.
                    areaName =  itemData.optString("name").toString()
                    val intent = Intent()
                    intent.putExtra("adCode",itemData.optString("adcode").toString())
                    intent.putExtra("provinceName",provinceName)
                    intent.putExtra("cityName",cityName)
                    intent.putExtra("areaName",areaName)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            val mLayoutManager3 = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            moveToPosition(mLayoutManager3,recyclerView3, areaInitIndex)
            mRecyclerJSONAdapter3 = recyclerBuilder3.create()
            mRecyclerJSONAdapter3.resetData(areaArr)
            recyclerView3.adapter = mRecyclerJSONAdapter3
        }

    }
    /**
     * Scrolls so row n is shown, judged by the given manager's visible range. A row at or above
     * the first visible one, or below the last, is reached with scrollToPosition. A visible row is
     * scrolled up by its child's top offset so it lands at the top. Example: with rows 3 to 10
     * visible and n = 6, it scrolls by the top of child 6 − 3 = 3.
     */
    private fun moveToPosition(manager: LinearLayoutManager, mRecyclerView: RecyclerView, n: Int) {
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n)
        } else if (n <= lastItem) {
            mRecyclerView.scrollBy(0, mRecyclerView.getChildAt(n - firstItem).top)
        } else {
            mRecyclerView.scrollToPosition(n)
        }
    }
    /**
     * Writes a row named "全" plus data's name, with data's id and adcode, into index 0 of jsonArr.
     * That replaces the old row, or appends when jsonArr is empty. It returns the same array, and
     * callers rely on the in-place change.
     */
    private fun putTopArea(jsonArr : JSONArray, data : JSONObject) : JSONArray{
        val defAreaObj2 = JSONObject()
        defAreaObj2.put("id",data.optString("id"))
        defAreaObj2.put("name","全"+data.optString("name"))
        defAreaObj2.put("adcode",data.optString("adcode"))
        jsonArr.put(0,defAreaObj2)

        return jsonArr
    }

}

/** Fills the "region" cache from the backend, then recreates the area picker to build its lists from it. */
fun BaseActivity.loadRegionData() {
    // The callback's data must be JSON array text; JSONArray(data) throws otherwise, before the
    // cache is written.
    MainHttp.loadRegionApp(null) { _, _, data ->
        SpUtil.getInstance().setJSONArray("region", JSONArray(data))
        // The lists were built from the empty cache; build them again from the regions.
        recreate()
    }
}
