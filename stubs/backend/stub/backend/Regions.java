// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The region tree (/loadRegionApp) and adcode look-ups for works and resumes. */
final class Regions {

    // ---- CONFIGURATION: the region tree a real backend is set up with (a small real part of it). ----
    // {adcode, name}; the level follows the adcode: "xx0000" province, "xxxx00" city, else district.
    static final String[][] TREE = {
        {"110000", "北京市"}, {"110100", "北京市"}, {"110101", "东城区"}, {"110102", "西城区"}, {"110105", "朝阳区"},
        {"440000", "广东省"}, {"440100", "广州市"}, {"440106", "天河区"}, {"440104", "越秀区"},
        {"440300", "深圳市"}, {"440305", "南山区"}, {"440304", "福田区"},
        {"510000", "四川省"}, {"510100", "成都市"}, {"510104", "锦江区"}, {"510107", "武侯区"},
        {"370000", "山东省"}, {"370800", "济宁市"}, {"370811", "任城区"}, {"370812", "兖州区"},
    };
    // Ids run 1, 2, 3... in this order, save 山东省 and 济宁市: the ids the app's worker lists send as their region.
    private static final Map<String, Integer> FIXED_IDS = Map.of("370000", 12729, "370800", 13958);

    private static final Map<String, Integer> IDS = new HashMap<>(); // adcode -> id
    private static final Map<String, String> NAMES = new HashMap<>(); // adcode -> name
    static {
        for (String[] row : TREE) {
            IDS.put(row[0], FIXED_IDS.getOrDefault(row[0], IDS.size() + 1));
            NAMES.put(row[0], row[1]);
        }
    }

    private Regions() {}

    /**
     * Provinces [{id,name,adcode,city:[{id,name,adcode,area:[{id,name,adcode}]}]}]. Each list opens
     * with a row for the whole parent region (全国, which has no cities, 全<province>, which has no
     * areas, 全<city>), the slot the app's area pickers fill with their own "all" row.
     */
    static JSONArray tree() throws JSONException {
        JSONArray provinces = new JSONArray().put(whole("全国", "000000").put("city", new JSONArray()));
        JSONObject province = null, city = null;
        for (int i = 0; i < TREE.length; i++) {
            String code = TREE[i][0];
            JSONObject node = new JSONObject().put("id", IDS.get(code)).put("name", TREE[i][1]).put("adcode", code);
            if (code.endsWith("0000")) provinces.put(province = node.put("city", new JSONArray().put(whole("全" + TREE[i][1], code).put("area", new JSONArray()))));
            else if (code.endsWith("00")) province.getJSONArray("city").put(city = node.put("area", new JSONArray().put(whole("全" + TREE[i][1], code))));
            else city.getJSONArray("area").put(node);
        }
        return provinces;
    }

    private static JSONObject whole(String name, String adcode) throws JSONException {
        return new JSONObject().put("id", 0).put("name", name).put("adcode", adcode);
    }

    /**
     * region_province_name/_id, region_city_name/_id and region_area_name/_id for an adcode of any
     * level; names "" and ids 0 where the adcode doesn't reach that level or isn't known.
     */
    static JSONObject names(String adcode) throws JSONException {
        String c = adcode != null && adcode.matches("\\d{6}") ? adcode : "000000";
        String[] codes = {c.substring(0, 2) + "0000", c.endsWith("0000") ? "" : c.substring(0, 4) + "00", c.endsWith("00") ? "" : c};
        String[] levels = {"province", "city", "area"};
        JSONObject o = new JSONObject();
        for (int l = 0; l < 3; l++) {
            Integer id = IDS.get(codes[l]);
            o.put("region_" + levels[l] + "_name", id == null ? "" : NAMES.get(codes[l])).put("region_" + levels[l] + "_id", id == null ? 0 : id);
        }
        return o;
    }

    /** Whether a post's adcode lies in the filter's region: "110000" takes "1101xx", "110100" takes "1101xx". */
    static boolean within(String filter, String adcode) {
        return adcode.startsWith(filter.replaceAll("(00)+$", ""));
    }
}
