// Stand-in for the Tencent map SDK, which can't be had here: a change of where the map looks. Made by CameraUpdateFactory.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final CameraPosition position;

    CameraUpdate(LatLng target, CameraPosition position) {
        this.target = target;
        this.position = position;
    }

    /** The camera after this update, given the current one (points are copied). */
    CameraPosition apply(CameraPosition current) {
        LatLng t = position != null ? position.target : target;
        if (t == null) t = current.target;
        t = new LatLng(t.latitude, t.longitude);
        return position != null ? new CameraPosition(t, position.zoom, position.tilt, position.bearing)
                : new CameraPosition(t, current.zoom, current.tilt, current.bearing);
    }
}
