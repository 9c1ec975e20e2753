// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: timeouts and callback rates of a recognition.
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {
    private boolean silentDetectTimeOut;
    private int audioFlowSilenceTimeOut, minVolumeCallbackTime;

    private AudioRecognizeConfiguration() {
    }

    public static class Builder {
        private final AudioRecognizeConfiguration c = new AudioRecognizeConfiguration();

        public Builder setSilentDetectTimeOut(boolean v) { c.silentDetectTimeOut = v; return this; }
        public Builder audioFlowSilenceTimeOut(int ms) { c.audioFlowSilenceTimeOut = ms; return this; }
        public Builder minVolumeCallbackTime(int ms) { c.minVolumeCallbackTime = ms; return this; }
        public AudioRecognizeConfiguration build() { return c; }
    }
}
