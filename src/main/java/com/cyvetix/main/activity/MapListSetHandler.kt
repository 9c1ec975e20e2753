/*
 * Handles a three-argument callback, showing content as a toast only when type is 1.
 */
package com.cyvetix.main.activity

import com.cyvetix.common.Toast

/**
 * 回调
 **/
object MapListSetHandler : Function3<Int, String, String, Unit>{

    override fun invoke(type: Int, content: String, str: String) {
        if (type == 1){
            Toast.show("" + content)
        }
    }

}
