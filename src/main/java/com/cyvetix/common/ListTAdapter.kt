/*
 * Base list adapter backed by a replaceable list: the count and items come from mList, each item
 * id is its position, and subclasses override getView to build the rows.
 */
package com.cyvetix.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class ListTAdapter<T>(context: Context): BaseAdapter() {

    var mContext: Context = context
    var mList: List<T> = listOf()

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): T {
        return mList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    open override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        TODO("Not yet implemented")
    }


    /**
     * Only the reference is replaced; no change notification is sent here, so the view refreshes
     * after notifyDataSetChanged.
     */
    fun setData(list: List<T>) {
        mList = list;
    }
}
