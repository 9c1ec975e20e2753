/*
 * Holds a type string and a data string, and explicit getters return them.
 */
package com.cyvetix.main.event

class TestEvent(type: String, data: String) {
    var mType: String = "0"

    var mData = "0"
    fun getType(): String {
        return mType
    }

    fun getData(): String {
        return mData
    }

    /**
     * Runs after the property initializers, so the "0" defaults never survive construction.
     */
    init {
        mType = type
        mData = data
    }
}
