// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The trades a worker puts on the card (/workerPositionList): categories, their groups, their trades. */
final class Trades {

    // ---- CONFIGURATION: the trade tree a real backend is set up with (a small plain part of it). ----
    // {category, group, "trade:wcode,..."}; 307 and 503-505 are the codes the worker list's 做饭 / 维修 filters send.
    static final String[][] TREE = {
        {"建筑装修", "装修", "瓦工:101,木工:102,油漆工:103"},
        {"建筑装修", "水电", "水电工:104,电焊工:105"},
        {"餐饮服务", "后厨", "厨师:307,帮厨:308,面点师:309"},
        {"餐饮服务", "前厅", "服务员:310,保洁:311"},
        {"维修安装", "维修", "家电维修:503,管道维修:504,门窗维修:505"},
        {"维修安装", "安装", "空调安装:506,灯具安装:507"},
    };

    private Trades() {}

    /** [{name, childList:[{name, childList:[{name, wcode}]}]}]. */
    static JSONArray tree() throws JSONException {
        JSONArray categories = new JSONArray();
        JSONObject category = null;
        for (String[] row : TREE) {
            if (category == null || !category.getString("name").equals(row[0])) {
                categories.put(category = new JSONObject().put("name", row[0]).put("childList", new JSONArray()));
            }
            JSONArray trades = new JSONArray();
            for (String t : row[2].split(",")) {
                trades.put(new JSONObject().put("name", t.split(":")[0]).put("wcode", Integer.parseInt(t.split(":")[1])));
            }
            category.getJSONArray("childList").put(new JSONObject().put("name", row[1]).put("childList", trades));
        }
        return categories;
    }
}
