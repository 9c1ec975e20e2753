// Stand-in for the Tencent place-search service (lbssearch), which can't be had here: what a nearby-places search asks for.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class ExploreParam {
    public enum Policy { DEFAULT }

    /** A circle: centre and radius in metres. */
    public static class Nearby {
        public final LatLng center;
        public final int radius;

        public Nearby(LatLng center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public final Nearby boundary;
    private Policy policy = Policy.DEFAULT;

    public ExploreParam(Nearby boundary) {
        this.boundary = boundary;
    }

    public ExploreParam policy(Policy policy) {
        this.policy = policy;
        return this;
    }
}
