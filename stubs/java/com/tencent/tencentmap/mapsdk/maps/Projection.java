// Stand-in for the Tencent map SDK, which can't be had here: converts map points to screen pixels, linearly.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Converts map points to screen pixels, linearly: the camera target sits at the view's centre and one degree is
 * 256 * 2^zoom / 360 pixels on both axes.
 */
public final class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition c = map.camera();
        double scale = pixelsPerDegree(c.zoom);
        return new Point((int) Math.round(map.width() / 2.0 + (latLng.longitude - c.target.longitude) * scale),
                (int) Math.round(map.height() / 2.0 - (latLng.latitude - c.target.latitude) * scale));
    }
}
