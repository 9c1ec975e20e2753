// Stand-in for the Tencent map SDK, which can't be had here: a marker on the map. Markers are made by TencentMap.addMarker.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    /** Told by remove() and by changes that need a redraw. */
    public interface Owner {
        void onMarkerChanged(Marker marker, boolean removed);
    }

    private final MarkerOptions options;
    private final Owner owner;
    private int fixedX, fixedY;
    private boolean fixed, removed;

    public Marker(MarkerOptions options, Owner owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        owner.onMarkerChanged(this, true);
    }

    /** Keeps the marker at this screen point (pixels) while fixing is enabled. */
    public void setFixingPoint(int x, int y) {
        fixedX = x;
        fixedY = y;
        owner.onMarkerChanged(this, false);
    }

    public void setFixingPointEnable(boolean enable) {
        fixed = enable;
        owner.onMarkerChanged(this, false);
    }

    public LatLng getPosition() { return options.position; }
    public BitmapDescriptor getIcon() { return options.icon; }
    public float getAlpha() { return options.alpha; }
    public boolean isFixingPointEnable() { return fixed; }
    public int getFixingPointX() { return fixedX; }
    public int getFixingPointY() { return fixedY; }
}
