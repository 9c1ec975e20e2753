package com.cyvetix.main.activity

import android.view.View

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest

/**
 * VoicePermissionCallback：录音权限申请回调处理类
 *
 * 实现 OnPermissionCallback 接口，处理录音权限授予/拒绝后的不同场景。
 * - 授予权限：启动语音识别请求
 * - 拒绝权限：显示对话框引导用户前往系统设置开启录音权限
 *
 * @param activity WorkAddActivity 实例，用于访问上下文和 UI 控件
 * @param audioRecognizeRequest 语音识别请求对象
 * @param audioRecognizeConfiguration 语音识别配置
 */
class VoicePermissionCallback(
    private val activity: WorkAddActivity,
    private val audioRecognizeRequest: AudioRecognizeRequest,
    private val audioRecognizeConfiguration: AudioRecognizeConfiguration
) : OnPermissionCallback {

    /**
     * 权限授予回调
     * 录音权限获取后立即开启语音识别，在子线程中调用腾讯云客户端。
     *
     * @param permissions 已授予的权限列表
     * @param all 是否已全部授权
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // Recognition starts whatever the all flag says. The work runs on a new thread, so this
        // callback returns at once.
        Thread { //调起录音方法
            //开始语音识别
            activity.aaiClient.startAudioRecognize(audioRecognizeRequest,
                activity.audioRecognizeResultlistener, activity.audioRecognizeStateListener, audioRecognizeConfiguration)
        }.start()
    }

    /**
     * 权限拒绝回调
     * 录音权限被拒绝时，隐藏录音 UI 并弹出对话框引导用户跳转系统设置开启权限。
     *
     * @param permissions 被拒绝的权限列表
     * @param never 是否被永久拒绝
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // The wave view is hidden before the dialog appears, so no recording UI stays visible.
        activity.rlVoiceWaveView.visibility = View.GONE
        // The dialog appears on any denial, permanent or not.
        val dialog = MessageDialog("权限设置", "没有录音权限，现在去开启", "确定", "取消")
        dialog.setOkButton { _, _ ->
            XXPermissions.startPermissionActivity(activity.mContext)
            // Returning false lets the dialog close after the settings page opens.
            false
        }.show()

    }
}
