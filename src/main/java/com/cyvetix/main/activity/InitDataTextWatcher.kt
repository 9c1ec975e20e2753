/*
 * Listens to an edit field's text and shows a fixed toast after each change.
 */
package com.cyvetix.main.activity

import android.text.Editable
import android.text.TextWatcher
import com.cyvetix.common.Toast

/**
 * 输入框文本监听
 **/
class InitDataTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        TODO("Not yet implemented")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Runs after every edit and shows the same message, whatever s holds, including null.
     */
    override fun afterTextChanged(s: Editable?) {
        Toast("ssss|");
    }

}
