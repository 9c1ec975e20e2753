// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: receives recording states.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;
import java.util.List;

/**
 * Receives recording states. The app implements two shapes of it (with and without the request argument), so
 * every method has an empty body and AAIClient calls both shapes.
 */
public interface AudioRecognizeStateListener {
    default void onStartRecord(AudioRecognizeRequest request) {}
    default void onStopRecord(AudioRecognizeRequest request) {}
    default void onNextAudioData(short[] audioDatas, int readBufferLength) {}
    default void onVoiceVolume(AudioRecognizeRequest request, int volume) {}
    default void onSilentDetectTimeOut() {}
    default void onStartRecord() {}
    default void onStopRecord() {}
    default void onVoiceVolume(int volume) {}
    default void onSegmentStart(int segment) {}
    default void onSegmentEnd(int segment) {}
    default void onPreProcessAudioSourceFinished(List<String> outputList) {}
}
