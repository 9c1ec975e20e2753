// Stand-in for the Tencent Cloud speech recogniser (aai), which can't be had here: a recognition session that hears nothing.
package com.tencent.aai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * Runs a recognition session that records and recognises nothing: start reports onStartRecord, stop reports
 * onStopRecord and an empty result.
 */
public class AAIClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AudioRecognizeRequest request;
    private AudioRecognizeResultListener resultListener;
    private AudioRecognizeStateListener stateListener;

    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider credentialProvider) {
    }

    /** Starts a session (replacing a running one); onStartRecord is posted to the main thread. */
    public synchronized void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                                 AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        this.request = request;
        this.resultListener = resultListener;
        this.stateListener = stateListener;
        if (stateListener != null) main.post(() -> {
            stateListener.onStartRecord(request);
            stateListener.onStartRecord();
        });
    }

    /** Ends the session: onStopRecord, then onSuccess with the (empty) text, posted to the main thread. */
    public synchronized void stopAudioRecognize() {
        if (request == null) return;
        final AudioRecognizeRequest r = request;
        final AudioRecognizeResultListener results = resultListener;
        final AudioRecognizeStateListener states = stateListener;
        cancelAudioRecognize();
        main.post(() -> {
            if (states != null) {
                states.onStopRecord(r);
                states.onStopRecord();
            }
            if (results != null) results.onSuccess(r, "");
        });
    }

    /** Drops the session without callbacks. */
    public synchronized void cancelAudioRecognize() {
        request = null;
        resultListener = null;
        stateListener = null;
    }

    public void release() {
        cancelAudioRecognize();
    }
}
