/*
 * Binds one copy-template row, with its tags as the title and its content below. Tapping the row
 * copies the content into the activity's content field and hides the dialog if one was given.
 */
package com.cyvetix.main.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cyvetix.main.R
import com.kongzue.dialogx.dialogs.BottomDialog

import org.json.JSONObject

// 招聘文案模板数据绑定器
class TempItemBinder(
    private val activity: WorkAddActivity,
    private val otherDialog: BottomDialog?
) : (View, JSONObject, Int) -> Unit {

    override fun invoke(itemView: View, itemData: JSONObject, position: Int) {
        val itemBinding = itemView.findViewById<TextView>(R.id.tvTempTitle)
        itemBinding.text = itemData.optString("tags")
        val contentBinding = itemView.findViewById<TextView>(R.id.tvTempContent)
        contentBinding.text = itemData.optString("content")
        val llWorkTemp = itemView.findViewById<LinearLayout>(R.id.llWorkTemp)
        llWorkTemp.setOnClickListener {
            activity.etContent.setText(itemData.optString("content"))
            // otherDialog may be null, and then the text is still filled in but nothing is closed.
            otherDialog?.hide() // 选择文案后关闭对话框
        }
    }

}
