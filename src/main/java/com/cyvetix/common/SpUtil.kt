/*
 * Wraps one SharedPreferences file with typed getters and setters that all delegate to xutil
 * SPUtils, plus helpers that keep maps, JSON objects and JSON arrays as strings. The file is
 * chosen once in the constructor and used for the instance's whole life. The companion holds the
 * shared key names that callers pass in. Every method is open so a subclass can change how a given
 * kind of value is stored.
 */
package com.cyvetix.common

import android.content.SharedPreferences
import android.text.TextUtils
import com.xuexiang.xutil.data.SPUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class SpUtil(spName: String? = null) {

    private val mSharedPreferences: SharedPreferences

    init {
        // A null or empty name selects the default preferences file; any other name opens the file
        // of that name.
        mSharedPreferences = if (TextUtils.isEmpty(spName))
            SPUtils.getDefaultSharedPreferences()
        else
            SPUtils.getSharedPreferences(spName)
    }

    companion object {
        const val LAST_LAT = "last_lat"//纬度
        const val LAST_LNG = "last_LNG"//经度
        const val LAST_LAUNCH_DATE = "last_launch_date"
        const val USER_NAME = "name"//用户名字
        const val NICKNAME = "nickname"//用户昵称
        const val PHONE = "phone"//用户手机号
        const val UID = "uid"
        const val USER_ROLE = "user_role"//用户角色
        const val TOKEN = "token"
        const val WORK_HISTORY_LABEL = "work_history_label"//职位搜索历史
        const val WORKER_HISTORY_LABEL = "worker_history_label"//工人搜索历史
        const val BLOG_HISTORY_LABEL = "blog_history_label"//帖子搜索历史
        const val FIRST_ANIM = "first_anim"
        const val SETTLE_TYPE = "settle_type"
        const val PERSON_REC = "person_rec"

        /**
         * Builds a new SpUtil on every call with nothing cached; instances made with the same name
         * still read and write the same preferences file.
         */
        fun getInstance(spName: String? = null): SpUtil {
            return SpUtil(spName)
        }
    }

    open operator fun contains(key: String): Boolean {
        return SPUtils.contains(mSharedPreferences, key)
    }

    open fun setBool(key: String, value: Boolean) {
        SPUtils.putBoolean(mSharedPreferences, key, value)
    }

    open fun getBool(key: String, defaultValue: Boolean): Boolean {
        return SPUtils.getBoolean(mSharedPreferences, key, defaultValue)
    }

    open fun setString(key: String, value: String) {
        SPUtils.putString(mSharedPreferences, key, value)
    }

    /**
     * Returns null when the key has never been stored.
     */
    open fun getString(key: String?): String? {
        return SPUtils.getString(mSharedPreferences, key, null)
    }

    open fun setFloat(key: String, value: Float) {
        SPUtils.putFloat(mSharedPreferences, key, value)
    }

    /**
     * A missing key reads as 0.0f, so absence can't be told from a stored zero; use contains for
     * that.
     */
    open fun getFloat(key: String): Float {
        return SPUtils.getFloat(mSharedPreferences, key, 0.0f)
    }

    open fun setInt(key: String, value: Int) {
        SPUtils.putInt(mSharedPreferences, key, value)
    }

    open fun getInt(key: String, defaultValue: Int = 0): Int {
        return SPUtils.getInt(mSharedPreferences, key, defaultValue)
    }

    /**
     * Writes every entry as a string; a null map writes nothing, and stored keys not in the map
     * are left untouched.
     */
    open fun setMap(map: Map<String, String>?) {
        if (map != null) {
            for (key in map.keys) {
                SPUtils.putString(mSharedPreferences, key, map[key])
            }
        }
    }

    /**
     * Returns an entry for every requested key, with null where nothing is stored, so getMap(UID,
     * TOKEN) with only UID saved gives a token entry of null.
     */
    open fun getMap(vararg keys: String): Map<String, String?> {
        val map: MutableMap<String, String?> = mutableMapOf()
        for (key in keys) {
            map[key] = SPUtils.getString(mSharedPreferences, key, null)
        }
        return map
    }

    open fun setJSON(key: String, value: JSONObject) {
        SPUtils.putString(mSharedPreferences, key, value.toString())
    }

    /**
     * A missing key parses the default "{}" into an empty object; a stored string that is not a
     * JSON object makes the constructor throw JSONException.
     */
    open fun getJSON(key: String): JSONObject {
        return JSONObject(SPUtils.getString(mSharedPreferences, key, "{}"))
    }

    open fun setJSONArray(key: String, value: JSONArray) {
        SPUtils.putString(mSharedPreferences, key, value.toString())
    }

    open fun getJSONArray(key: String): JSONArray {
        return JSONArray(SPUtils.getString(mSharedPreferences, key, "[]"))
    }

    /**
     * Stores exactly as setJSONArray does, so a value saved by either setter can be read by
     * getArray or getJSONArray.
     */
    open fun setArray(key: String, value: JSONArray) {
        SPUtils.putString(mSharedPreferences, key, value.toString())
    }

    @Throws(JSONException::class)
    open fun getArray(key: String): JSONArray {
        return JSONArray(SPUtils.getString(mSharedPreferences, key, "[]"))
    }

    /**
     * Removes the given keys one at a time; calling with no keys does nothing.
     */
    open fun remove(vararg keys: String) {
        for (key in keys) {
            SPUtils.remove(mSharedPreferences, key)
        }
    }

}
