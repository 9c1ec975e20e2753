/*
 * Wraps two endpoints: a GET on the test path and a POST on the blog-add path, each passing the
 * map and callback straight to Http. The companion functions and the instance functions reach the
 * same endpoints.
 */
package com.cyvetix.hlhy

import com.cyvetix.common.Http
import com.cyvetix.common.HttpCallback

open class LauncherHttp {
    companion object {
        fun workList(map: Map<String, Any?>, callback: HttpCallback) {
            Http.get(LauncherAPI.TEST, map, callback)
        }
        fun blogAdd(map: Map<String, Any?>, callback: HttpCallback) {
            Http.post(LauncherAPI.BLOG_ADD, map, callback)
        }
    }
    fun test(map: Map<String, Any?>, callback: HttpCallback) {
        Http.get(LauncherAPI.TEST, map, callback)
    }
    fun test1(map: Map<String, Any?>, callback: HttpCallback) {
        Http.post(LauncherAPI.BLOG_ADD, map, callback)
    }

}
