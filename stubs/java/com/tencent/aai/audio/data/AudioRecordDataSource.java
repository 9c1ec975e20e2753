// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: names the microphone as the audio source (nothing is recorded).
package com.tencent.aai.audio.data;

public class AudioRecordDataSource {
    private final boolean saveAudioRecordFiles;

    public AudioRecordDataSource(boolean saveAudioRecordFiles) {
        this.saveAudioRecordFiles = saveAudioRecordFiles;
    }
}
