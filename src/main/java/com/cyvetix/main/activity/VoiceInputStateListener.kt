/*
 * Listens to speech recognition recording events and saves the raw audio to disk when the
 * activity's isSaveAudioRecordFiles flag is set. onStartRecord creates a timestamped .pcm file
 * under external storage and a single-thread executor, onNextAudioData queues each audio buffer
 * for writing, and onStopRecord queues closing the stream and converting the PCM file to WAV. All
 * three hand their work to the same one-thread executor, so writes run in arrival order and the
 * conversion runs after them. Volume readings are only logged.
 */
package com.cyvetix.main.activity

import android.os.Environment
import android.util.Log

import com.tencent.aai.audio.utils.WavCache
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest

import java.io.DataOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * VoiceInputStateListener：腾讯云语音识别状态监听器类
 *
 * 实现 AudioRecognizeStateListener 接口，提供以下回调处理：
 * - 录音开始/结束时向 Handler 投递任务
 * - 录音音频数据流保存为 PCM/WAV 文件（可选）
 * - 实时音频音量输出日志
 *
 * @param activity WorkAddActivity 实例，用于访问 Handler 和配置
 */
class VoiceInputStateListener(private val activity: WorkAddActivity) : AudioRecognizeStateListener {
    /** 音频文件保存路径 */
    var filePath: String? = null
    /** 音频文件名称 */
    var fileName: String? = null
    /** PCM 音频数据输出流（用于实时写入 PCM 数据） */
    var dataOutputStream: DataOutputStream? = null
    /** 音频处理的单线程池 */
    var mExecutorService: ExecutorService? = null

    /**
     * 录音开始时回调，初始化音频文件流
     *
     * @param request 语音识别请求对象
     */
    override fun onStartRecord(request: AudioRecognizeRequest) {
        activity.handler.post {
        }
        if (activity.isSaveAudioRecordFiles) {
            // The executor is created once and then reused for later recordings.
            if (mExecutorService == null) {
                mExecutorService = Executors.newSingleThreadExecutor()
            }
            filePath = Environment.getExternalStorageDirectory()
                .toString() + "/" + "tencent_audio_sdk_cache"
            // A millisecond timestamp gives each recording its own file name.
            fileName = System.currentTimeMillis().toString() + ".pcm"
            dataOutputStream = WavCache.creatPmcFileByPath(filePath, fileName)
        }
    }

    /**
     * 录音结束时回调，完成 PCM 到 WAV 的转换保存
     *
     * @param request 语音识别请求对象
     */
    override fun onStopRecord(request: AudioRecognizeRequest) {
        activity.handler.post {
        }
        if (activity.isSaveAudioRecordFiles) {
            if (mExecutorService != null) {
                // Capturing the stream, path and name now ties the queued work to this recording,
                // even if a new onStartRecord replaces the fields before the work runs.
                val stream = dataOutputStream
                val path = filePath
                val name = fileName
                mExecutorService!!.execute {
                    WavCache.closeDataOutputStream(stream)
                    //将PCM文件转成Wav
                    WavCache.makePCMFileToWAVFile(path, name)
                }
            }
        }
    }

    /**
     * 收到新音频数据回调，将 PCM 音频数据异步写入文件流
     *
     * @param audioDatas 录音音频原始数据
     * @param readBufferLength 读取的缓冲区长度
     */
    override fun onNextAudioData(audioDatas: ShortArray, readBufferLength: Int) {
        if (activity.isSaveAudioRecordFiles) {
            if (mExecutorService != null) {
                // The stream is captured when the buffer arrives, so the write goes to the file
                // that was open at that moment.
                val stream = dataOutputStream
                mExecutorService!!.execute {
                    WavCache.savePcmData(stream, audioDatas, readBufferLength)
                }
            }
        }
    }

    override fun onSilentDetectTimeOut() {

    }

    /**
     * 录音音量回调，输出日志用于调试
     *
     * @param request 语音识别请求对象
     * @param voiceDB 当前音量值
     */
    override fun onVoiceVolume(request: AudioRecognizeRequest, voiceDB: Int) {
        //返回录音的音量
        Log.i("ssj", voiceDB.toString())
    }
}
