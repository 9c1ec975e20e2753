// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: one piece of recognised text (the stand-in recognises nothing, so never makes one).
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String voiceId, text, resultJson;
    private final long startTime, endTime;
    private final int sliceType;

    public AudioRecognizeResult(String voiceId, String text, long startTime, long endTime, String resultJson, int sliceType) {
        this.voiceId = voiceId;
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
        this.resultJson = resultJson;
        this.sliceType = sliceType;
    }

    public String getVoiceId() { return voiceId; }
    public String getText() { return text; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public String getResultJson() { return resultJson; }
    /** 0 start of a sentence, 1 partial, 2 final. */
    public int getSliceType() { return sliceType; }
}
