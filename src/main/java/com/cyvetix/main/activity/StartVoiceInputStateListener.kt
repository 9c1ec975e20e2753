/*
 * Follows the speech recognizer's recording events and posts label updates to the activity's
 * voice-input view through its handler. When isSaveAudioRecordFiles is set, it writes the PCM
 * samples to a timestamped file and converts that file to WAV on stop. Writes, closing and
 * conversion all run on one single-thread executor, so they happen in the order queued.
 */
package com.cyvetix.main.activity

import android.os.Environment
import android.os.Handler
import com.tencent.aai.audio.utils.WavCache
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest
import java.io.DataOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 接口回调
 **/
class StartVoiceInputStateListener(private val activity: TestActivity) : AudioRecognizeStateListener {

    var mExecutorService: ExecutorService? = null
    var filePath: String? = null
    var fileName: String? = null
    var dataOutputStream: DataOutputStream? = null

    override fun onStartRecord(request: AudioRecognizeRequest) {
        activity.handler.post { activity.mVoiceInput.setText("识别中...") }
        if (activity.isSaveAudioRecordFiles) {
            if (mExecutorService == null) {
                mExecutorService = Executors.newSingleThreadExecutor()
            }
            filePath = Environment.getExternalStorageDirectory().toString() + "/tencent_audio_sdk_cache"
            fileName = System.currentTimeMillis().toString() + ".pcm"
            dataOutputStream = WavCache.creatPmcFileByPath(filePath, fileName)
        }
    }

    override fun onStopRecord(request: AudioRecognizeRequest) {
        activity.handler.post { activity.mVoiceInput.setText("准备识别") }
        if (activity.isSaveAudioRecordFiles) {
            // Copying the fields into locals means the queued task uses this recording's stream
            // and file even if a later start replaces them.
            val stream = dataOutputStream
            val path = filePath
            val name = fileName
            mExecutorService?.execute {
                WavCache.closeDataOutputStream(stream)
                WavCache.makePCMFileToWAVFile(path, name)
            }
            // Queued writes and the conversion still finish after shutdown; clearing the field
            // makes the next start create a new executor.
            mExecutorService?.shutdown()
            mExecutorService = null
        }
    }

    override fun onNextAudioData(audioDatas: ShortArray, readBufferLength: Int) {
        if (activity.isSaveAudioRecordFiles) {
            val stream = dataOutputStream
            mExecutorService?.execute { WavCache.savePcmData(stream, audioDatas, readBufferLength) }
        }
    }

    override fun onVoiceVolume(request: AudioRecognizeRequest, volume: Int) {}

    override fun onSilentDetectTimeOut() {}

}
