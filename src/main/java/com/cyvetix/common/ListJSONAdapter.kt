/*
 * Serves list rows from a JSONArray: the count, item and id all come from the array held in
 * mJSONArray, while subclasses must override getView to build each row.
 */
package com.cyvetix.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import org.json.JSONArray
import org.json.JSONObject

abstract class ListJSONAdapter(context: Context): BaseAdapter() {
    var mJSONArray: JSONArray = JSONArray()
    var mContext: Context

    init {
        mContext = context
    }


    override fun getCount(): Int {
        return this.mJSONArray.length()
    }

    /**
     * getJSONObject throws JSONException if the element at this position is not a JSON object.
     */
    override fun getItem(position: Int): JSONObject {
        val jsonObject = this.mJSONArray.getJSONObject(position)
        return jsonObject
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        TODO("Not yet implemented")
    }

    /**
     * Only swaps the array reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    fun setData(array: JSONArray) {
        this.mJSONArray = array
    }
}
