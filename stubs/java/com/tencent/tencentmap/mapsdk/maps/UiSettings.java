// Stand-in for the Tencent map SDK, which can't be had here: which map controls are shown (the stand-in draws none).
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {
    private boolean scaleViewEnabled, myLocationButtonEnabled;

    UiSettings() {
    }

    public void setScaleViewEnabled(boolean enabled) {
        scaleViewEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
