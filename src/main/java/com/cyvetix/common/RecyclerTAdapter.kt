package com.cyvetix.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerJSONAdapter for a typed list: rows inflated from one layout and bound by the given
 * function. The list given to setData is kept by reference; callers change it and notify.
 */
class RecyclerTAdapter<T> private constructor() : RecyclerView.Adapter<RecyclerTAdapter.MyViewHolder>() {

    private var mLayoutId: Int? = null
    private var mData: List<T> = listOf()
    private var addBindView: ((View, T, Int) -> Unit)? = null

    class Builder<T> {
        private val adapter = RecyclerTAdapter<T>()

        fun setData(data: List<T>): Builder<T> {
            adapter.mData = data
            return this
        }

        fun setLayoutId(layoutId: Int): Builder<T> {
            adapter.mLayoutId = layoutId
            return this
        }

        fun addBindView(itemBind: (View, T, Int) -> Unit): Builder<T> {
            adapter.addBindView = itemBind
            return this
        }

        fun create(): RecyclerTAdapter<T> {
            return adapter
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(viewGroup.context).inflate(mLayoutId!!, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, i: Int) {
        addBindView?.invoke(viewHolder.itemView, mData[i], i)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
