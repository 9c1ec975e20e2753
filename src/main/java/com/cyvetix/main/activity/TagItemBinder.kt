/*
 * Binds one recommended tag row and shows the tag name, in blue when its position is the selected
 * one. A click fills the search field, marks only this position selected, rebinds the list and
 * loads templates for the tag.
 */
package com.cyvetix.main.activity

import android.view.View
import android.widget.TextView

import com.cyvetix.main.R

import org.json.JSONObject

/* 推荐标签的监听点显示 */
class TagItemBinder(
    private val activity: WorkAddActivity
) : (View, JSONObject, Int) -> Unit {

    override fun invoke(itemView: View, itemData: JSONObject, position: Int) {
        activity.selectList.add(false)
        val itemBinding = itemView.findViewById<TextView>(R.id.tvRecommendWorkTags)
        itemBinding.text = itemData.optString("name")
        itemBinding.setOnClickListener {
            activity.etSearchWorkTags.setText(itemData.optString("name"))
            for (i in 0 until activity.selectList.size){
                activity.selectList[i] = false
            }
            // Clearing every flag first keeps at most one tag highlighted after resetData rebinds
            // the rows.
            activity.selectList[position] = true
            activity.mRecyclerJSONAdapter.resetData(activity.recommendWorkTagsData)
            activity.loadRecruitmentTemplateData(itemData.optString("name"))
        }
        itemBinding.setTextColor(if (activity.selectList[position]) 0xFF3388FF.toInt() else activity.getColor(R.color.textColor))

    }

}
