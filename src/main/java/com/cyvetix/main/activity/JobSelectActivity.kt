/*
 * Lets the user pick up to three job positions from a three-level tree and returns their names and
 * codes to the caller. The tree is a JSON array cached under "jobSelectList": each node has a
 * "name" and a "childList", leaves carry a "wcode", and a "selected" string of "1" or "0" marks
 * highlighted entries. onCreate reads the codes passed in, flags matching leaves through initData,
 * builds a tag for each code with addTags, then binds a level-1 list, a level-2 list and, inside
 * each level-2 row, a two-column grid of leaves. Toggling a leaf or a tag updates selectTags and
 * the flags in the shared tree, then rebinds adapters so the lists redraw from those flags.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState

import java.io.Serializable

import org.json.JSONArray

class JobSelectActivity : BaseActivity() {
    private lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * Drives the level-2 list; every selection change rebinds it so that each row's leaf grid is
     * rebuilt from the current flags.
     */
    lateinit var mRecyclerJSONAdapter2: RecyclerJSONAdapter
    /**
     * Assigned again each time a level-2 row is bound, so it holds the grid adapter most recently
     * created.
     */
    lateinit var mRecyclerJSONAdapter3: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Holds one TextView per chosen job; its childCount is what the three-job limit checks.
     */
    lateinit var llJobSelected:LinearLayout
    /**
     * Set to the same object as jobList, so levels 2 and 3 are views into it and a put("selected")
     * on them changes the tree that initData and resetData walk.
     */
    private lateinit var initJobListLevel1:JSONArray
    lateinit var initJobListLevel2:JSONArray
    lateinit var initJobListLevel3:JSONArray

    private lateinit var jobList:JSONArray

    /**
     * Filled from the caller's intent; entry i here pairs with entry i of initJobNameList when
     * tags are rebuilt.
     */
    private var initJobCodeList =mutableListOf<String>()
    private var initJobNameList =mutableListOf<String>()

    //已选的岗位tags
    var selectTags: MutableList<Tags> = arrayListOf()

    /**
     * Ties a tag's name and wcode to its TextView, so a click on the view can be traced back to
     * the code to clear.
     */
    class Tags(
        public var tagName: String,
        public var code: String,
        public var view: TextView?,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_select)

        findViewById<Button>(R.id.btnSave).setOnClickListener {
            val intent = Intent()//创建Intent对象

            var jobNameList = arrayListOf<String>()
            var jobCodeList = arrayListOf<String>()

            // The returned lists follow selectTags order, so a name and its code share the same
            // index.
            for(i in 0 until  selectTags.size){
                jobNameList.add(selectTags.get(i).tagName)
                jobCodeList.add(selectTags.get(i).code)
            }

            //分别将职位名称与code放入intent对象中
            intent.putExtra("jobNameList", jobNameList as Serializable)
            intent.putExtra("jobCodeList", jobCodeList as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }

        //spu无缓存 拉一次职位列表
        if(!SpUtil.getInstance().contains("jobSelectList")){
            // The list is fetched only when nothing is cached; the screen is built again once it is stored.
            workerSelectList()
        }

        //初始化数据
        jobList = SpUtil.getInstance().getJSONArray("jobSelectList")

        // Returning here leaves the lists and adapters unbound, so none of the click handlers
        // below can run on an empty tree.
        if(jobList.length()==0){
            //空页面
            multiStateContainer = findViewById<RelativeLayout>(R.id.rlJobSelectMain).bindMultiState()
            multiStateContainer.show(ErrorState::class.java,true){

            }
            return
        }

        initJobListLevel1 = jobList
        // The level-2 list starts with the children of the first level-1 entry, and level 3 with
        // the first child of that entry.
        initJobListLevel2 = initJobListLevel1.optJSONObject(0).optJSONArray("childList")
        initJobListLevel3 = initJobListLevel2.optJSONObject(0).optJSONArray("childList")
        //接收岗位code列表
        if( intent.getStringArrayListExtra("jobCodeList")!=null){
            // Uses the same extra keys the save button writes, so passing back an earlier result
            // restores those selections.
            initJobCodeList = intent.getStringArrayListExtra("jobCodeList") as MutableList<String>
        }
        //接收岗位名称列表
        if( intent.getStringArrayListExtra("jobNameList")!=null){
            initJobNameList = intent.getStringArrayListExtra("jobNameList") as MutableList<String>
        }

        //拉取数据后渲染选中效果 根据code反向渲染
        for (code in initJobCodeList) {
            initData(code)
        }

        llJobSelected = findViewById<LinearLayout>(R.id.llJobSelected)
        // addTags only appends, so old tag views are cleared before rebuilding.
        llJobSelected.removeAllViews()
        //生成tags
        for(i in 0 until  initJobCodeList.size){
            var view = TextView(this);
            addTags(initJobNameList[i],initJobCodeList[i])
        }

        //职位列表一级
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView1)
        recyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,
            false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_job_level1)
        // Text color and marker are reset before the "selected" check, because recycled item views
        // would otherwise keep the highlight of a row bound earlier.
        builder.addBindView { itemView, itemData, position ->
            val tv = itemView.findViewById<TextView>(R.id.tvJobLeveName1)
            tv.text = itemData.optString("name")
            tv.setTextColor(0xFF323232.toInt())
            itemView.findViewById<View>(R.id.vJobLeveTag).visibility = View.INVISIBLE

            //选中样式变蓝
            if(itemData.optString("selected")=="1"){
                tv.setTextColor(0xFF3388FF.toInt())
                itemView.findViewById<View>(R.id.vJobLeveTag).visibility = View.VISIBLE
            }

            tv.setOnClickListener {
                initJobListLevel2 = itemData.optJSONArray("childList")
                // Clears "selected" on every level-1 entry before marking the clicked one, so
                // exactly one level-1 entry is highlighted at a time.
                for( i in 0 until initJobListLevel1.length()){
                    initJobListLevel1.optJSONObject(i).put("selected","0")
                }
                itemData.put("selected","1")
                mRecyclerJSONAdapter.resetData(initJobListLevel1)
                mRecyclerJSONAdapter2.resetData(initJobListLevel2)


            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerJSONAdapter.resetData(initJobListLevel1)
        recyclerView.adapter = mRecyclerJSONAdapter


        //职位列表二级

        val recyclerView2 = findViewById<RecyclerView>(R.id.recyclerView2)
        recyclerView2.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,
            false)
        val builder2 = RecyclerJSONAdapter.Builder()
        builder2.setLayoutId(R.layout.item_job_level2)
        // Besides drawing the row, each bind points initJobListLevel3 at this row's children, so
        // after a pass it refers to the last row bound.
        builder2.addBindView { itemView, itemData, position ->

            initJobListLevel3 = itemData.optJSONArray("childList")
            val tvName = itemView.findViewById<TextView>(R.id.tvJobLeveName2)
            tvName.text = itemData.optString("name")
            val childList = itemData.optJSONArray("childList")

            //三级
            val recyclerViewJob3 = itemView.findViewById<RecyclerView>(R.id.recyclerViewJob3)
            // Leaves are laid out two per row.
            recyclerViewJob3.layoutManager = GridLayoutManager(this, 2)
            val builder3 = RecyclerJSONAdapter.Builder()
            builder3.setLayoutId(R.layout.item_job_level3)
            builder3.addBindView { itemView, itemData, position ->
                val tv = itemView.findViewById<TextView>(R.id.tvJobLeveName3)
                tv.text = itemData.optString("name")
                tv.setTextColor(0xFF323232.toInt())

                //选中样式变蓝
                if(itemData.optString("selected")=="1"){
                    tv.setTextColor(0xFF3388FF.toInt())
                }

                tv.setOnClickListener {

                    // A second click on a selected leaf clears its flag and removes every tag view
                    // whose code matches its wcode; index keeps the last match for removal from
                    // selectTags.
                    if(itemData.optString("selected")=="1"){
                        itemData.put("selected","0")
                        //移除选中效果
                        var index = -1
                        for(i in 0 until selectTags.size){
                            if(selectTags.get(i).code == itemData.optString("wcode")){
                                llJobSelected.removeView(selectTags.get(i).view)
                                index = i
                            }
                        }
                        if(index >= 0) selectTags.removeAt(index)

                    }else{
                        //岗位数量判断
                        if(llJobSelected.childCount>2){
                            Toast("最多选中三个职位")

                        }else{
                            itemData.put("selected","1")
                            addTags(itemData.optString("name"),itemData.optString("wcode"))
                        }

                    }
                    System.out.println(itemData.optString("wcode"))
                    System.out.println(selectTags);
                    // Rebinding level 2 rebuilds each row's grid adapter, which is what redraws
                    // the toggled leaf.
                    mRecyclerJSONAdapter2.resetData(initJobListLevel2)//重新刷新 模板类要支持全局刷新逻辑

                    //更新三级数据
                    mRecyclerJSONAdapter3.resetData(initJobListLevel3)


                }

            }

            // Each level-2 row gets its own grid adapter built from that row's childList.
            mRecyclerJSONAdapter3 = builder3.create()
            mRecyclerJSONAdapter3.resetData(childList)
            recyclerViewJob3.adapter = mRecyclerJSONAdapter3
        }


        mRecyclerJSONAdapter2 = builder2.create()
        mRecyclerJSONAdapter2.resetData(initJobListLevel2)
        recyclerView2.adapter = mRecyclerJSONAdapter2

    }

    //拉取职位列表并缓存
    private fun jobSelectList() {
        // Fetches through positionList and writes the same cache key; unlike workerSelectList it
        // does not recreate the screen afterwards.
        MainHttp.apply { positionList(null) { code, msg, data ->
            SpUtil.getInstance().setJSONArray("jobSelectList",JSONArray(data))
            }
        }

    }

    //拉取工人职位列表并缓存
    private fun workerSelectList() {
        // code and msg are not checked; data is wrapped in a JSONArray and stored, and recreate()
        // runs onCreate again so it reads the stored list.
        MainHttp.apply { workerPositionList(null) { code, msg, data ->
            SpUtil.getInstance().setJSONArray("jobSelectList",JSONArray(data))
            recreate()

            }
        }
    }

    /**
     * Builds a pill-shaped white label reading the name followed by " ×" and appends it to
     * llJobSelected and selectTags, so both stay in the same order and the save button sees every
     * tag.
     */
    fun addTags(tag:String,code:String) {
       val view = TextView(this);
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0,0,20,0)
        view.layoutParams = layoutParams
        view.background = getDrawable(R.drawable.worker_tags)
        view.setPadding(30, 10, 30, 10)
        view.text = "$tag ×"
        view.textSize = 12f
        view.gravity = Gravity.CENTER_VERTICAL
        view.setTextColor(0xFFFFFFFF.toInt())
        llJobSelected.addView(view)

        //把文本view 用模型类包裹 给其添加外层属性
        selectTags.add(Tags(tag,code,view))

        view .setOnClickListener {
            // Finds the tag whose view was clicked, clears that code's flag in the tree with
            // resetData, then removes the tag from both selectTags and the container.
            var index = 0
            for (i in 0 until selectTags.size) {
                if (selectTags.get(i).view == it){
                    //移除选中效果
                    resetData(selectTags[i].code)
                    index = i
                }

            }
            selectTags.removeAt(index)
            llJobSelected.removeView(it)

            //更新二级数据
            mRecyclerJSONAdapter2.resetData(initJobListLevel2)

        }

    }

    /**
     * Walks all three levels and sets "selected" to "1" on every leaf whose wcode equals code; if
     * code sits at level1[0].childList[1].childList[2], only that leaf changes, a code found twice
     * marks both, and an unknown code changes nothing.
     */
    private fun initData(code:String) {
        for (i in 0 until initJobListLevel1.length()) {
            val level2Array = initJobListLevel1.optJSONObject(i).optJSONArray("childList")
            for (k in 0 until level2Array.length()) {
                val level3Array = initJobListLevel1.optJSONObject(i).optJSONArray("childList").optJSONObject(k)
                    .optJSONArray("childList")
                for (j in 0 until level3Array.length()) {
                    if (code == initJobListLevel1.optJSONObject(i).optJSONArray("childList")
                            .optJSONObject(k).optJSONArray("childList").optJSONObject(j).optString("wcode")
                    ) {
                        initJobListLevel1.optJSONObject(i).optJSONArray("childList").optJSONObject(k)
                            .optJSONArray("childList").optJSONObject(j).put("selected", "1")
                    }
                }
            }
        }
    }

    /**
     * Same walk as initData, but sets "selected" to "0" on every leaf whose wcode matches, which
     * removes the highlight when a tag is removed.
     */
    private fun resetData(code:String) {
        for (i in 0 until initJobListLevel1.length()) {
            val level2Array = initJobListLevel1.optJSONObject(i).optJSONArray("childList")
            for (k in 0 until level2Array.length()) {
                val level3Array = initJobListLevel1.optJSONObject(i).optJSONArray("childList").optJSONObject(k)
                    .optJSONArray("childList")
                for (j in 0 until level3Array.length()) {
                    if (code == initJobListLevel1.optJSONObject(i).optJSONArray("childList")
                            .optJSONObject(k).optJSONArray("childList").optJSONObject(j).optString("wcode")
                    ) {
                        initJobListLevel1.optJSONObject(i).optJSONArray("childList").optJSONObject(k)
                            .optJSONArray("childList").optJSONObject(j).put("selected", "0")
                    }
                }
            }
        }
    }

}
