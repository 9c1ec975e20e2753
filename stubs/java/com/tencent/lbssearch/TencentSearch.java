// Stand-in for the Tencent place-search service (lbssearch), which can't be had here: finds built-in places near a point.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.ExploreParam;
import com.tencent.lbssearch.object.result.ExploreResultObject;
import com.tencent.lbssearch.object.result.ExploreResultObject.SearchResultData;
import com.tencent.map.geolocation.StubLocation;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers nearby searches from a small built-in list of places around Tiananmen, Beijing, plus the place the
 * location stand-in reports (com.tencent.map.geolocation.StubLocation) and always the search centre itself as
 * "当前位置".
 */
public class TencentSearch {
    /** title, address, latitude, longitude, adcode */
    private static final Object[][] PLACES = {
            {"天安门", "北京市东城区东长安街", 39.9087, 116.3975, "110101"},
            {"故宫博物院", "北京市东城区景山前街4号", 39.9163, 116.3972, "110101"},
            {"天安门广场", "北京市东城区东长安街", 39.9031, 116.3979, "110101"},
            {"中国国家博物馆", "北京市东城区东长安街16号", 39.9050, 116.4014, "110101"},
            {"人民大会堂", "北京市西城区西长安街", 39.9033, 116.3918, "110102"},
            {"王府井步行街", "北京市东城区王府井大街", 39.9116, 116.4108, "110101"},
            {"北海公园", "北京市西城区文津街1号", 39.9254, 116.3889, "110102"},
            {"前门大街", "北京市东城区前门大街", 39.8958, 116.3980, "110101"},
    };
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The key and secret are ignored here, whereas the real service needs a key to authorise its
     * requests.
     */
    public TencentSearch(Context context, String key, String secret) {
    }

    /** Answers on the main thread: the centre first, then the places within the radius, nearest first. */
    public void explore(ExploreParam param, HttpResponseListener<ExploreResultObject> listener) {
        if (listener == null) return;
        // The answer comes from the built-in list and the location setting, posted to the main
        // looper, instead of from a request to the place-search web service as in the real
        // library.
        main.post(() -> {
            if (param == null || param.boundary == null || param.boundary.center == null) {
                listener.onFailure(400, "缺少搜索中心点", null);
                return;
            }
            LatLng c = param.boundary.center;
            List<SearchResultData> known = new ArrayList<>();
            for (Object[] p : PLACES) {
                known.add(place("place-" + known.size(), (String) p[0], (String) p[1], (Double) p[2], (Double) p[3], (String) p[4]));
            }
            try {
                StubLocation here = StubLocation.current();
                SearchResultData d = place("stub-location", here.getName(), here.getAddress(), here.getLatitude(),
                        here.getLongitude(), here.getCityCode());
                if (known.stream().noneMatch(k -> k.title.equals(d.title) && distance(k.latLng, d.latLng) < 50)) known.add(d);
            } catch (IllegalArgumentException ignored) {
                // no usable location setting: the built-in places only
            }
            SearchResultData nearest = null;
            for (SearchResultData d : known) {
                d._distance = distance(c, d.latLng);
                if (nearest == null || d._distance < nearest._distance) nearest = d;
            }
            ExploreResultObject result = new ExploreResultObject();
            result.data.add(place(String.format(Locale.US, "center-%.6f,%.6f", c.latitude, c.longitude), "当前位置",
                    String.format(Locale.US, "%.6f,%.6f", c.latitude, c.longitude), c.latitude, c.longitude,
                    nearest.ad_info.adcode));
            known.removeIf(d -> d._distance > param.boundary.radius);
            known.sort((a, b) -> Double.compare(a._distance, b._distance));
            result.data.addAll(known);
            listener.onSuccess(200, result);
        });
    }

    private static SearchResultData place(String id, String title, String address, double lat, double lng, String adcode) {
        SearchResultData d = new SearchResultData();
        d.id = id;
        d.title = title;
        d.address = address;
        d.latLng = new LatLng(lat, lng);
        d.ad_info = new ExploreResultObject.AdInfo();
        d.ad_info.adcode = adcode;
        d.ad_info.city_code = adcode;
        return d;
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
