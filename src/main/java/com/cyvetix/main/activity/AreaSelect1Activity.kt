/*
 * Shows a three-column region picker for province, city and area, built from a region JSON tree
 * read from SpUtil under "region" and started from an adcode passed in the intent. onCreate
 * derives the province and city codes from that adcode and walks the tree to find the starting
 * selections and their indices. It then builds one RecyclerJSONAdapter per column. The bind
 * callbacks share cityArr, areaArr and the two selection flag lists: a province tap refills the
 * city column and empties the area column, and a city tap refills the area column. Tapping an
 * entry with no children below it, or any area, opens WorkListActivity with that entry's adcode.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState
import org.json.JSONArray
import org.json.JSONObject

class AreaSelect1Activity : BaseActivity() {
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * The three adapters are assigned in onCreate, and the province and city click handlers call
     * resetData on all of them, so all three must exist before any tap.
     */
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    lateinit var mRecyclerJSONAdapter2: RecyclerJSONAdapter
    lateinit var mRecyclerJSONAdapter3: RecyclerJSONAdapter
    /**
     * Hold the cities of the selected province and the areas of the selected city, and are
     * replaced whenever a province or city is tapped.
     */
    private var cityArr = JSONArray()
    private var areaArr = JSONArray()
    /**
     * Flags parallel to allRegion and cityArr by position, where true marks the highlighted row,
     * and each bind callback reads them by adapter position.
     */
    private val provinceSelectList: MutableList<Boolean> = mutableListOf()
    private var citySelectList: MutableList<Boolean> = mutableListOf()
    /**
     * These stay at 1 when no entry matches the starting adcode; otherwise they hold the matching
     * entry's index and are passed to moveToPosition.
     */
    private var provinceInitIndex = 1;
    private var cityInitIndex = 1;
    private var areaInitIndex = 1;

    private lateinit var areaAdCode: String
    private lateinit var allRegion: JSONArray
    private lateinit var provinceAdCode: String
    lateinit var cityAdCode: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_select1)

        //获取adcode区域，无法获取传默认值
        areaAdCode =  intent.getStringExtra("areaAdCode")?:"370800"
        // The codes are derived by padding prefixes with zeros, so "370800" gives province
        // "370000" and city "370800". substring needs an adcode of at least four characters.
        provinceAdCode = areaAdCode.substring(0,2) + "0000";
        cityAdCode = areaAdCode.substring(0,4) + "00";

        // loadRegionData is called only when the "region" key is absent, before the array is read
        // back.
        if (!SpUtil.getInstance().contains("region")) {
            loadRegionData()
        }
        allRegion = SpUtil.getInstance().getJSONArray("region")

        // When the array is empty the error state is shown, but setup continues and the loops
        // below run zero times.
        if (allRegion.length() == 0) {
            //没有地区数据时显示错误页
            multiStateContainer = findViewById<LinearLayout>(R.id.llAreaSelect).bindMultiState()
            multiStateContainer.show<ErrorState>()
        }


        // One flag is added per province, so provinceSelectList has the same length as allRegion.
        // The matching province supplies cityArr.
        for (i in 0 until allRegion.length()) {
            val adcode = allRegion.optJSONObject(i).optString("adcode");

            if (adcode == provinceAdCode) {
                cityArr = allRegion.optJSONObject(i).optJSONArray("city")
                provinceSelectList.add(true);
                provinceInitIndex = i;
            } else {
                provinceSelectList.add(false);
            }
        }

        // citySelectList is filled only when a province matched, so it stays empty exactly when
        // cityArr is empty.
        if (cityArr.length() > 0) {
            for (i in 0 until cityArr.length()) {
                val cityAdcode = cityArr.optJSONObject(i).optString("adcode");

                if (cityAdcode == cityAdCode) {
                    areaArr = cityArr.optJSONObject(i).optJSONArray("area")
                    citySelectList.add(true);
                    cityInitIndex = i;
                } else {
                    citySelectList.add(false)
                }
            }
        }

        // If several areas share the adcode, the last match sets areaInitIndex.
        if (areaArr.length() > 0) {
            for (i in 0 until areaArr.length()) {
                val tagAdCode = areaArr.optJSONObject(i).optString("adcode");

                if (tagAdCode == areaAdCode) {
                    areaInitIndex = i;
                }
            }
        }


        // 省
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView1)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val builderP = RecyclerJSONAdapter.Builder()
        builderP.setLayoutId(R.layout.item_area_select)
        builderP.addBindView { itemView, itemData, position ->
                val tvAreaName = itemView.findViewById<TextView>(R.id.tvAreaName)

                // 初始化地区名称
                tvAreaName.text = itemData.optString("name")
                // Recycled rows keep old styling, so every bind resets the colours before the
                // selected row is highlighted.
                tvAreaName.setTextColor(0xff323232.toInt())
                tvAreaName.background = getDrawable(R.color.colorF5F5F5)

                // 根据选取状态设置背景色和前景色
                if (provinceSelectList[position])
                {
                    tvAreaName.setTextColor(0xff3388ff.toInt())
                    tvAreaName.background = getDrawable(R.color.background)
                    tvAreaName.isFocusable = true
                }


                // 添加点击事件
                tvAreaName.setOnClickListener {

                    // The tapped province is located in allRegion by adcode. All flags are cleared
                    // and the tapped row is marked. citySelectList is rebuilt at the new cityArr
                    // length so city binds never index past it.
                    for (i in 0 until allRegion.length()) {
                        val adcode  = allRegion.optJSONObject(i).optString("adcode")

                        if (adcode == itemData.optString("adcode")){

                            for (j in provinceSelectList.indices){
                                provinceSelectList[j] = false
                            }

                            for (j in citySelectList.indices){
                                citySelectList[j] = false
                            }

                            provinceSelectList[position] = true;
                            cityArr = allRegion.optJSONObject(i).optJSONArray("city")
                            citySelectList = MutableList(cityArr.length()) { false }
                        }
                    }

                    // A province with no cities is a leaf and opens the work list with the
                    // province adcode. The lists below are still refreshed.
                    if (cityArr.length() == 0) {
                        val intent = Intent(mContext, WorkListActivity::class.java)
                        intent.putExtra("adCode", itemData.optString("adcode"))
                        startActivity(intent)
                    }

                    // Rebinding all rows redraws the highlight. The area column is emptied because
                    // no city is chosen in the new province yet.
                    mRecyclerJSONAdapter.resetData(allRegion)
                    mRecyclerJSONAdapter2.resetData(cityArr)

                    areaArr = JSONArray()
                    mRecyclerJSONAdapter3.resetData(areaArr)

                }
            }

        val mLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
         moveToPosition(mLinearLayoutManager, mRecyclerView, provinceInitIndex);

        mRecyclerJSONAdapter = builderP.create()
        mRecyclerJSONAdapter.resetData(allRegion)
        mRecyclerView.adapter = mRecyclerJSONAdapter


        // The city and area lists are set up even when the starting adcode reaches no data at
        // that level (全国 or a whole province); a tap above fills them.
        run {
            // 市
            val mRecyclerView2 = findViewById<RecyclerView>(R.id.recyclerView2)
            mRecyclerView2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            val builderC = RecyclerJSONAdapter.Builder()
            builderC.setLayoutId(R.layout.item_area_select)
            // City rows only change text colour on selection, with no background change as in the
            // province column.
            builderC.addBindView { itemView, itemData, position ->
                    val tvAreaName = itemView.findViewById<TextView>(R.id.tvAreaName)

                    // 初始化地区名称
                    tvAreaName.text = itemData.optString("name")
                    tvAreaName.setTextColor(0xff323232.toInt())
                    // 根据选取状态设置前景色
                    if (citySelectList[position])
                    {
                        tvAreaName.setTextColor(0xff3388ff.toInt())
                    }


                    // 添加点击事件
                    tvAreaName.setOnClickListener {

                        // Same pattern as the province tap: the city is found by adcode, its flag
                        // is set and its areas become areaArr.
                        for (i in 0 until cityArr.length()) {
                            val adcode  = cityArr.optJSONObject(i).optString("adcode")

                            if (adcode == itemData.optString("adcode")){

                                for (j in citySelectList.indices){
                                    citySelectList[j] = false
                                }

                                citySelectList[position] = true;
                                areaArr = cityArr.optJSONObject(i).optJSONArray("area")
                            }
                        }

                        // A city with no areas opens the work list with the city adcode.
                        if (areaArr.length() == 0) {
                            val intent = Intent(mContext, WorkListActivity::class.java)
                            intent.putExtra("adCode", itemData.optString("adcode"))
                            startActivity(intent)
                        }

                        mRecyclerJSONAdapter2.resetData(cityArr)
                        mRecyclerJSONAdapter3.resetData(areaArr)

                    }
                }
            val mLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            moveToPosition(mLinearLayoutManager, mRecyclerView2, cityInitIndex);

            mRecyclerJSONAdapter2 = builderC.create()
            mRecyclerJSONAdapter2.resetData(cityArr)
            mRecyclerView2.adapter = mRecyclerJSONAdapter2
        }

        run {
            // 区
            val mRecyclerView3 = findViewById<RecyclerView>(R.id.recyclerView3)
            mRecyclerView3.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val mLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            val builderA = RecyclerJSONAdapter.Builder()
            builderA.setLayoutId(R.layout.item_area_select)
            builderA.addBindView { itemView, itemData, position ->
                    val tvAreaName = itemView.findViewById<TextView>(R.id.tvAreaName)
                    // 初始化地区名称
                    tvAreaName.text = itemData.optString("name")
                    tvAreaName.setTextColor(0xff323232.toInt())
                    // 当前地区高亮
                    if (itemData.optString("adcode") == areaAdCode)
                    {
                        tvAreaName.setTextColor(0xff3388ff.toInt())
                    }


                    // 添加点击事件
                    tvAreaName.setOnClickListener {
                        // Every area tap opens the work list, whatever the area's contents.
                        val intent = Intent(mContext, WorkListActivity::class.java)
                        intent.putExtra("adCode", itemData.optString("adcode"))
                        startActivity(intent)
                    }
                }
            moveToPosition(mLinearLayoutManager, mRecyclerView3, areaInitIndex);
            mRecyclerJSONAdapter3 = builderA.create()
            mRecyclerJSONAdapter3.resetData(areaArr)
            mRecyclerView3.adapter = mRecyclerJSONAdapter3
        }
    }

    /**
     * Brings item n to the top of the list. If n lies outside the manager's visible range,
     * scrollToPosition is used. If n is visible, the list scrolls by that child's top offset; for
     * example, with first visible 3 and n = 5, child 2 is used and scrolling by its top moves it
     * to the top edge.
     */
    private fun moveToPosition(
        manager: LinearLayoutManager,
        mRecyclerView: RecyclerView,
        n: Int
    ) {
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n)
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            val top: Int = mRecyclerView.getChildAt(n - firstItem).getTop()
            mRecyclerView.scrollBy(0, top)
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n)
        }
    }


    /**
     * Builds an entry with the same id and adcode whose name is prefixed with "全". put(0, …)
     * replaces whatever element is at index 0 rather than inserting, and the same array is
     * returned.
     */
    private fun putTopArea(jsonArr: JSONArray, data: JSONObject): JSONArray {
        val childData = JSONObject()
        childData.put("id", data.optString("id"))
        childData.put("name", "全" + data.optString("name"))
        childData.put("adcode", data.optString("adcode"))
        jsonArr.put(0, childData);

        return jsonArr
    }
}
