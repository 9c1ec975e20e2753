/*
 * Shows a microphone that toggles recording on each tap, plus a close button. The recording flag
 * decides whether a tap calls start or stop, and both steps move the wave view and the listener
 * together. Closing the dialog or tearing down its view while recording still runs stop, so a
 * listener that saw onStart also gets onStop.
 */
package com.cyvetix.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyvetix.main.databinding.DialogVoiceInputBinding

/**
 * 语音输入：tap the microphone to start recording, tap again (or close) to stop.
 */
class VoiceInputDialog : DialogFragment() {
    interface RecordListener {
        fun onStart()
        fun onStop()
    }

    private var recordListener: RecordListener? = null
    private var recording = false
    private var binding: DialogVoiceInputBinding? = null

    fun setRecordListener(listener: RecordListener) {
        recordListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVoiceInputBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.ivVoiceInput.setOnClickListener { if (recording) stop() else start() }
        binding.ivClose.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun start() {
        recording = true
        binding?.wvVoice?.start()
        recordListener?.onStart()
    }

    private fun stop() {
        recording = false
        binding?.wvVoice?.stop()
        recordListener?.onStop()
    }

    override fun onDestroyView() {
        // Closing mid-recording ends it here, before the binding is dropped, so the wave view can
        // still be reached.
        if (recording) stop()
        binding = null
        super.onDestroyView()
    }
}
