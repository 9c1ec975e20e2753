// Stand-in for the Tencent place-search service (lbssearch), which can't be had here: the places found near a point.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class ExploreResultObject {
    public static class AdInfo {
        public String adcode;
        /** Same area code as adcode. */
        public String city_code;
    }

    public static class SearchResultData {
        public String id;
        public String title;
        public String address;
        public LatLng latLng;
        public AdInfo ad_info;
        /** Metres from the search centre. */
        public double _distance;
    }

    public List<SearchResultData> data = new ArrayList<>();
}
