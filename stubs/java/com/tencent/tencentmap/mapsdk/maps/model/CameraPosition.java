// Stand-in for the Tencent map SDK, which can't be had here: where the map looks (centre, zoom level, tilt, bearing).
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override public String toString() {
        return "CameraPosition(" + target + ", zoom=" + zoom + ")";
    }
}
