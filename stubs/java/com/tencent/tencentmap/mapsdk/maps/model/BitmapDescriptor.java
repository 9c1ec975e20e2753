// Stand-in for the Tencent map SDK, which can't be had here: a marker image (a bitmap, or a coloured default pin).
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Colour of the default pin (hue in degrees), used when there is no bitmap. */
    public int getColor() {
        return android.graphics.Color.HSVToColor(new float[]{((hue % 360) + 360) % 360, 0.8f, 0.9f});
    }
}
