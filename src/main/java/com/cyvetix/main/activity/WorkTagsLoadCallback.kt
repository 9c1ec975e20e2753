/*
 * Caches a tag list returned by the server: the body is parsed as a JSON array and stored under
 * workTags when recommend is "0", and under recommendWorkTags otherwise.
 */
package com.cyvetix.main.activity

import com.cyvetix.common.SpUtil

import org.json.JSONArray

/**
 * WorkTagsLoadCallback：工种标签加载回调
 *
 * 用于将服务端返回的工种标签数据保存到本地缓存。
 *
 * @param recommend 是否为推荐工种（"0"=普通工种列表，其他=推荐工种列表）
 */
class WorkTagsLoadCallback(private val recommend: String) : (Int, String?, String?) -> Unit {
    /**
     * 工种标签加载回调，保存到本地缓存
     */
    override fun invoke(code: Int, msg: String?, body: String?) {
        if (recommend == "0") {
            SpUtil.getInstance().setJSONArray("workTags", JSONArray(body))
        }else{
            SpUtil.getInstance().setJSONArray("recommendWorkTags", JSONArray(body))
        }
    }
}
