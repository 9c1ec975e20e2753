/*
 * Holds request parameters as a map from key to a list of values, so one key can carry several
 * values. It renders them as a URL-encoded query string. add appends a value under a key, set
 * replaces the key's values, and removing a key's last value drops the key.
 */
package com.cyvetix.common

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class RequestParameter(vararg pairs: Pair<String, Any>):Serializable {

    // 搞为 map，便于处理重复字段类型
    var param: MutableMap<String, MutableList<Any>> = mutableMapOf()

    init {
        pairs.forEach { pair ->
            this.param[pair.first] = mutableListOf(pair.second)
        }
    }


    fun add(key: String, value: Any): Unit {
        if (!this.param.containsKey(key)) {
            this.param[key] = mutableListOf(value)
        } else {
            this.param[key]?.add(value)
        }
    }

    fun set(key: String, value: Any):Unit {
        this.param[key] = mutableListOf(value)
    }

    fun get(key: String): MutableList<Any>? {
        return this.param[key]
    }

    fun remove(key: String): Unit {
        this.param.remove(key)
    }

    fun remove(key: String, value: Any): Unit {
        this.param[key]?.remove(value)
        // Dropping the empty list keeps the key out of the encoded string.
        if (this.param[key] != null && this.param[key]?.size == 0) {
            this.param.remove(key)
        }
    }

    fun toRequestString(): String {
        var text: String = ""
        val keys: MutableSet<String> = this.param.keys
        for (key in keys) {
            this.param[key]?.forEach { t ->
                text += "&${key}=" + URLEncoder.encode(t.toString(), "UTF-8")
            }

        }
        if (text != "") {
            // Strips the leading & left by the first pair.
            text = text.substring(1)
        }
        return text
    }

    @Throws(UnsupportedEncodingException::class)
    fun toRequest(): String {
        var text: String = ""
        val keys: MutableSet<String> = this.param.keys
        for (key in keys) {
            this.param[key]?.forEach { t ->
                text += "&${key}=" + URLEncoder.encode(t.toString(), "UTF-8")
            }

        }
        if (text != "") {
            text = text.substring(1)
        }
        return text
    }


}
