// Stand-in for the Tencent map SDK, which can't be had here: how the "my location" dot behaves.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {
    private int type;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }
}
