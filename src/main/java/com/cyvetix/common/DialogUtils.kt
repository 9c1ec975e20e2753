/*
 * Shows app-wide alert, confirm and prompt dialogs, plus a dialog wrapping a caller-supplied view,
 * all built on the Context passed to the constructor. Alerts, prompts and custom views use
 * MaterialDialog, while both public confirm overloads route to DialogX's MessageDialog. Titles and
 * button labels come from the fixed text constants, and caller lambdas default to no-ops, so
 * passing no callback is allowed.
 */
package com.cyvetix.common

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.kongzue.dialogx.dialogs.MessageDialog

class DialogUtils(context: Context) {
    lateinit var mContext: Context

    private val ALERT_TITLE_TEXT = "提示"

    private val CONFIRM_TITLE_TEXT = "确认"

    private val CONFIRM_YES_TEXT = "确定"

    private val CONFIRM_NO_TEXT = "取消"

    init {
        mContext = context
    }

    fun alert(contents: String) {
        alertMaterial(contents)
    }

    private fun alertMaterial(contents: String) {
        val dialog = MaterialDialog(mContext)
        dialog.title(text = this.ALERT_TITLE_TEXT)
        dialog.message(text = contents)
        dialog.show()
    }

    fun confirm(
        contents: String,
        yes: () -> Unit = {},
        no: () -> Unit = {}
    ) {
        // Passing a null title makes confirmDialogX fall back to CONFIRM_TITLE_TEXT.
        confirmDialogX(null, contents, yes, no)
    }

    fun confirm(
        title: String,
        contents: String,
        yes: () -> Unit = {},
        no: () -> Unit = {}
    ) {
        confirmDialogX(title, contents, yes, no)
    }

    private fun confirmMaterial(
        title: String?,
        contents: String,
        yes: () -> Unit = {},
        no: () -> Unit = {}
    ) {
        val dialog = MaterialDialog(mContext)
        dialog.cancelable(false)
        dialog.title(text = title ?: CONFIRM_TITLE_TEXT)
        dialog.message(text = contents)
        dialog.positiveButton(text = CONFIRM_YES_TEXT) { yes() }
        dialog.negativeButton(text = CONFIRM_NO_TEXT) { no() }
        dialog.show()
    }

    private fun confirmDialogX(
        title: String?,
        contents: String,
        callback: () -> (Unit),
        cancel: () -> Unit
    ) {
        // MessageDialog.show is static and does not use mContext.
        MessageDialog.show(
            title ?: CONFIRM_TITLE_TEXT,
            contents,
            CONFIRM_YES_TEXT,
            CONFIRM_NO_TEXT
        )
            .setOkButton { baseDialog, v ->
                callback()
                // In DialogX, returning false lets the dialog close after the callback; returning
                // true would keep it open.
                false
            }
            .setCancelButton { baseDialog, v ->
                cancel()
                false
            }
    }

    /**
     * Returns the shown dialog so the caller can dismiss it or act on the view later.
     */
    fun show(resID: View): MaterialDialog {
        val dialog = MaterialDialog(mContext)
        dialog.cornerRadius(literalDp = 10f)
        dialog.customView(view = resID)
        dialog.show()
        return dialog
    }

    fun prompt(contents: String, yes: () -> (Unit) = {}, no: () -> Unit = {}) {
        promptMaterial(contents, yes, no)
    }

    fun promptMaterial(contents: String, yes: () -> (Unit) = {}, no: () -> Unit = {}) {
        val dialog = MaterialDialog(mContext)
        // cancelable(false) blocks back-press and outside-tap dismissal, so the user must press
        // one of the two buttons.
        dialog.cancelable(false)
        dialog.title(text = CONFIRM_TITLE_TEXT)
        dialog.message(text = contents)
        dialog.positiveButton(text = CONFIRM_YES_TEXT) { yes() }
        dialog.negativeButton(text = CONFIRM_NO_TEXT) { no() }
        dialog.show()
    }
}
