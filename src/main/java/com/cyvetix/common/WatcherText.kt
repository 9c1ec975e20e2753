/*
 * Trims text beyond maxLength from the end of what was just inserted, so the characters before and
 * after the insertion are kept.
 */
package com.cyvetix.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the field to maxLength characters, cutting what is typed or pasted beyond.
 */
class WatcherText(private val maxLength: Int, private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private var insertEnd = 0

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // End of the inserted text in the new string; afterTextChanged cuts back from here.
        insertEnd = start + count
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length > maxLength) {
            val excess = s.length - maxLength
            // Example, maxLength 5: "abcd" with "XYZ" pasted at 2 gives "abXYZcd", insertEnd 5,
            // excess 2, from 3; "YZ" is removed and "abXcd" remains.
            val from = (insertEnd.coerceAtMost(s.length) - excess).coerceAtLeast(0)
            s.delete(from, from + excess)
            // Cursor goes where the cut text was.
            editText.setSelection(from)
        }
    }
}
