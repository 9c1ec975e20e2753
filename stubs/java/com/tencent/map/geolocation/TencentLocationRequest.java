// Stand-in for the Tencent location SDK, which can't be had here: what a location request asks for.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    /** Coordinates plus the administrative area names (province, city, district). */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private int requestLevel = REQUEST_LEVEL_ADMIN_AREA;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public void setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
    }
}
