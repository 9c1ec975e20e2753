// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: what to recognise and how.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;

/**
 * Only stores the builder's values in private fields with no getters, so nothing can read them
 * back; the real request's settings go to the recognition service.
 */
public class AudioRecognizeRequest {
    private AudioRecordDataSource dataSource;
    private String engineModelType = "16k_zh";
    private int filterDirty, filterModal, filterPunc, convertNumMode = 1, needvad, wordInfo;

    private AudioRecognizeRequest() {
    }

    public static class Builder {
        private final AudioRecognizeRequest r = new AudioRecognizeRequest();

        public Builder pcmAudioDataSource(AudioRecordDataSource source) { r.dataSource = source; return this; }
        public Builder setEngineModelType(String type) { r.engineModelType = type; return this; }
        public Builder setFilterDirty(int v) { r.filterDirty = v; return this; }
        public Builder setFilterModal(int v) { r.filterModal = v; return this; }
        public Builder setFilterPunc(int v) { r.filterPunc = v; return this; }
        public Builder setConvert_num_mode(int v) { r.convertNumMode = v; return this; }
        public Builder setNeedvad(int v) { r.needvad = v; return this; }
        public Builder setWordInfo(int v) { r.wordInfo = v; return this; }
        public AudioRecognizeRequest build() { return r; }
    }
}
