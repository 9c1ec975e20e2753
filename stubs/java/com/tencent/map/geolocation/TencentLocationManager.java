// Stand-in for the Tencent location SDK, which can't be had here: hands out one position fix from a setting.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands out one position fix, read from the setting StubLocation describes (no location device is used).
 */
public class TencentLocationManager {
    /** Error code for a stub.location / STUB_LOCATION value that can't be read. */
    static final int ERROR_BAD_SETTING = 404;
    private static TencentLocationManager sInstance;
    private static boolean sUserAgreePrivacy;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) sInstance = new TencentLocationManager();
        return sInstance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        sUserAgreePrivacy = agree;
    }

    /** Posts one onLocationChanged to the looper (the main looper if null). */
    public void requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (listener == null) return;
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            StubLocation location;
            try {
                location = StubLocation.current();
            } catch (IllegalArgumentException e) {
                listener.onLocationChanged(null, ERROR_BAD_SETTING, e.getMessage());
                return;
            }
            listener.onLocationChanged(location, TencentLocation.ERROR_OK, "ok");
        });
    }
}
