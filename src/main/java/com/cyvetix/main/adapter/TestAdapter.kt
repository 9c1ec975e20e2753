/*
 * Shows each string in mList in the TextView of an item_test row. A new row is inflated only when
 * no recycled view is passed in. The text view is looked up again on every call.
 */
package com.cyvetix.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cyvetix.common.ListTAdapter
import com.cyvetix.main.R

class TestAdapter(context: Context) : ListTAdapter<String>(context) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var tempConvertView = convertView
        if (tempConvertView == null) {
            tempConvertView = LayoutInflater.from(mContext).inflate(R.layout.item_test, null)
        }
        var tvTest: TextView? = null
        if(tempConvertView!=null){
            tvTest = tempConvertView.findViewById(R.id.textView)
        }
        tvTest?.text = mList[position]
        return tempConvertView!!
    }
}
