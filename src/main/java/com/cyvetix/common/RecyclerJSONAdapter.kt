/*
 * RecyclerView adapter that shows each object of a JSONArray through one inflated layout and a
 * bind callback. Builder fills a single adapter instance, and setLayoutId must be called before
 * any row is created. resetData and appendData change the array later.
 */
package com.cyvetix.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RecyclerJSONAdapter private constructor() : RecyclerView.Adapter<RecyclerJSONAdapter.MyViewHolder>() {

    private var mLayoutId: Int? = null
    private var mJSONArray: JSONArray = JSONArray()
    private var addBindView: ((View, JSONObject, Int) -> Unit)? = null

    class Builder {


        private val adapter = RecyclerJSONAdapter()

        fun setData(jsonArray: JSONArray): Builder {
            adapter.mJSONArray = jsonArray
            return this
        }

        fun setLayoutId(layoutId: Int): Builder {
            adapter.mLayoutId = layoutId
            return this
        }

        fun addBindView(itemBind: ((View, JSONObject, Int) -> Unit)): Builder {
            adapter.addBindView = itemBind
            return this
        }

        fun create(): RecyclerJSONAdapter {
            return adapter
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        // The !! throws if the builder never set a layout id.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(
            mLayoutId!!, viewGroup, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mJSONArray.length()
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, i: Int) {
        // Copying the property into a local lets the smart cast to non-null hold for the call.
        val addBindView: ((View, JSONObject, Int) -> Unit)? = addBindView
        // Without a callback, rows show the inflated layout unbound.
        if (addBindView != null) {
            addBindView(
                viewHolder.itemView,
                mJSONArray.getJSONObject(i),
                i
            )
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    fun resetData(jsonArray: JSONArray) {
        mJSONArray = jsonArray
        /**
         * Swaps in the whole array, so every row is rebound.
         */
        notifyDataSetChanged()
    }

    @Throws(JSONException::class)
    fun appendData(jsonArray: JSONArray) {
        if (jsonArray.length() > 0) {
            val count = jsonArray.length()
            for (i in 0 until count) {
                // Each element goes onto the end of the current array: with 5 existing and 2 new,
                // the array ends with length 7.
                mJSONArray.put(jsonArray.get(i))
                notifyItemInserted(i)
            }
            // The full refresh afterwards rebinds every row.
            notifyDataSetChanged();
        }

    }
}
