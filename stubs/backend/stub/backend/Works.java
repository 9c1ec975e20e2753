// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recruitment posts ("works"): /workAdd, /workList, /workInfo. A post (type 1 listed, 2 unlisted)
 * expires (type 3) postLifetime seconds after it was last listed.
 */
public final class Works {
    private static final String[] UNITS = {"元/天", "元/小时", "元"}; // by settlement_type 0 day, 1 hour, 2 project

    // ---- CONFIGURATION: trade tags ({name, recommended}) and post templates ({tags, content}). ----
    static final String[][] TAGS = {
        {"搬运工", "1"}, {"装修工", "1"}, {"保洁", "1"}, {"服务员", "1"}, {"厨师", "0"}, {"电工", "0"},
        {"水工", "0"}, {"木工", "0"}, {"油漆工", "0"}, {"小工", "0"}, {"司机", "0"}, {"保安", "0"},
    };
    static final String[][] TEMPLATES = {
        {"搬运工", "招搬运工2名，负责仓库货物装卸，日结，要求身体健康，能吃苦耐劳。"},
        {"搬运工", "搬家公司招搬运工，按单结算，多劳多得，有经验者优先。"},
        {"装修工", "装修工地招小工若干，协助师傅搬运材料、清理现场，包午餐。"},
        {"保洁", "写字楼招保洁阿姨，负责公共区域清洁，早八点到下午五点。"},
        {"服务员", "餐厅招服务员，负责点餐传菜，包吃，周末可兼职。"},
        {"厨师", "快餐店招炒菜厨师一名，会做家常菜，工资面议。"},
    };

    private final Backend b;
    /** Every post, oldest first; a post's id is its index + 1. */
    public final List<JSONObject> all = new ArrayList<>();
    /** Seconds a post stays up: Java property stub.postLifetime or environment variable STUB_POST_LIFETIME; 30 days by default. */
    public long postLifetime = Long.parseLong(System.getProperty("stub.postLifetime",
            System.getenv().getOrDefault("STUB_POST_LIFETIME", String.valueOf(30L * 24 * 3600))).trim());

    Works(Backend b) { this.b = b; }

    void register() {
        b.route("/workAdd", this::add);
        b.route("/workList", this::list);
        b.route("/workInfo", this::info);
        b.prefixRoute("/workInfo/", this::info);
        b.prefixRoute("/workEdit/", this::edit);
        b.route("/workTagsList", this::tags);
        b.route("/recruitmentTemplateList", this::templates);
    }

    /** Posts whose lifetime since they were last listed has run out expire (type 3); run before each request. */
    void expire() throws JSONException {
        long now = System.currentTimeMillis();
        for (JSONObject w : all) {
            if ((w.optInt("type") == 1 || w.optInt("type") == 2) && now - w.optLong("listed_at") >= postLifetime * 1000) w.put("type", 3);
        }
    }

    /** The owner lists (type 1, for a new lifetime) or unlists (type 2) a post, or changes its phone and content. */
    private Reply edit(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject w = byId(r.id());
        if (w == null || w.optInt("user_id") != u.id) return Reply.fail(-1, "招工信息不存在");
        int type = r.intParam("type", w.optInt("type"));
        if (type != w.optInt("type") && type != 1 && type != 2) return Reply.fail(-1, "状态不正确");
        if (type == 1 && w.optInt("type") != 1) w.put("listed_at", System.currentTimeMillis());
        w.put("type", type);
        for (String k : List.of("phone", "content")) if (r.param(k) != null) w.put(k, r.param(k));
        return Reply.ok(new JSONObject().put("type", type));
    }

    /** recommend "0": every trade tag; otherwise only the recommended ones. */
    private Reply tags(Req r) throws Exception {
        boolean all = "0".equals(r.param("recommend"));
        JSONArray rows = new JSONArray();
        for (String[] t : TAGS) if (all || t[1].equals("1")) rows.put(new JSONObject().put("name", t[0]));
        return Reply.ok(rows);
    }

    /** Templates whose tag or text contains the searched word. */
    private Reply templates(Req r) throws Exception {
        String word = r.param("tags");
        if (word == null) return Reply.fail(-1, "请输入招工关键词");
        JSONArray rows = new JSONArray();
        for (String[] t : TEMPLATES) {
            if (t[0].contains(word) || t[1].contains(word)) rows.put(new JSONObject().put("tags", t[0]).put("content", t[1]));
        }
        return Reply.ok(rows);
    }

    /** The post with this id, or null. */
    JSONObject byId(int id) { return id >= 1 && id <= all.size() ? all.get(id - 1) : null; }

    /** How many posts the user has made. */
    int countBy(int userId) {
        int n = 0;
        for (JSONObject w : all) if (w.optInt("user_id") == userId) n++;
        return n;
    }

    private Reply add(Req r) throws Exception {
        User u = r.requireUser();
        String content = r.param("content");
        if (content == null) return Reply.fail(-1, "请填写招工内容");
        JSONObject w = new JSONObject().put("id", all.size() + 1).put("user_id", u.id).put("content", content)
                .put("contacts", u.name.isEmpty() ? u.nickname : u.name).put("phone", u.phone);
        for (String k : List.of("contacts", "phone", "number_people", "salary", "lng", "lat", "adcode", "address")) {
            if (r.param(k) != null || !w.has(k)) w.put(k, r.param(k) == null ? "" : r.param(k));
        }
        JSONArray tags = new JSONArray(), sent = r.array("work_tags"), imgs = r.array("img_list");
        for (int i = 0; sent != null && i < sent.length(); i++) tags.put(sent.optString(i));
        for (String k : List.of("hours_interval", "weekday")) w.put(k, r.array(k) == null ? new JSONArray() : r.array(k));
        w.put("settlement_type", r.intParam("settlement_type", 0)).put("work_tags", tags)
                .put("img_list", imgs == null ? new JSONArray() : imgs)
                .put("create_time", Backend.now()).put("listed_at", System.currentTimeMillis()).put("type", 1).put("taking", "0");
        Backend.merge(Regions.names(w.optString("adcode")), w);
        if (w.optString("address").isEmpty()) w.put("address", w.optString("region_city_name") + w.optString("region_area_name"));
        all.add(w);
        b.orders.openBond(w);
        return Reply.ok(new JSONObject().put("id", w.getInt("id")));
    }

    /** Listed posts (type 1), newest first, filtered by keywords, adcode, settlement_type and user_id. */
    private Reply list(Req r) throws Exception {
        String kw = r.param("keywords"), adcode = r.param("adcode");
        int settlement = r.intParam("settlement_type", -1), userId = r.intParam("user_id", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject w = all.get(i);
            if (w.optInt("type") != 1 || (userId > 0 && w.optInt("user_id") != userId)) continue;
            if (settlement >= 0 && w.optInt("settlement_type") != settlement) continue;
            if (adcode != null && !Regions.within(adcode, w.optString("adcode"))) continue;
            if (kw != null && !(w.optString("content") + "\n" + w.getJSONArray("work_tags").join("\n")).contains(kw)) continue;
            User issuer = b.userById(w.optInt("user_id"));
            JSONObject res = b.resumes.of(issuer), cfg = b.resumes.config(issuer);
            String salary = salaryStr(w);
            rows.add(Backend.pick(w, "id", "content", "contacts", "create_time", "region_area_name", "work_tags",
                    "salary", "settlement_type", "user_id", "number_people")
                    .put("real", res.opt("real")).put("real_enterprise", res.opt("real_enterprise")).put("logo", res.opt("logo"))
                    .put("issuer_score", cfg.opt("issuer_score")).put("issuer_order_number", cfg.opt("issuer_order_number"))
                    .put("distance", distance(w, r)).put("salary_str", salary).put("salaryStr", salary));
        }
        return Reply.ok(Backend.page(r, rows));
    }

    private Reply info(Req r) throws Exception {
        JSONObject w = byId(r.id());
        if (w == null) return Reply.fail(-1, "招工信息不存在");
        User issuer = b.userById(w.optInt("user_id"));
        b.orders.browse(r.user(), "work", w.optInt("id"), issuer.id);
        return Reply.ok(Backend.pick(w, "id", "lat", "lng", "content", "region_province_name", "region_city_name",
                "region_area_name", "address", "create_time", "user_id", "settlement_type", "hours_interval",
                "weekday", "number_people", "work_tags", "img_list", "phone", "contacts")
                .put("userResume", Backend.pick(b.resumes.of(issuer), "logo", "name", "nickname", "log_time", "real", "real_enterprise"))
                .put("userConfig", Backend.pick(b.resumes.config(issuer), "issuer_score", "issuer_order_number"))
                .put("salaryStr", salaryStr(w)).put("distance", distance(w, r))
                .put("favorites", b.takings.favorite(r.user(), w.optInt("id"), 1) != null ? 1 : 0)
                .put("taking", b.takings.taking(r.user(), w.optInt("id")) != null ? "1" : "0"));
    }

    /** "300元/天", "40元/小时", "5000元"; "面议" without a salary. */
    static String salaryStr(JSONObject w) {
        int t = w.optInt("settlement_type");
        return w.optString("salary").isEmpty() ? "面议" : w.optString("salary") + (t >= 0 && t < UNITS.length ? UNITS[t] : "元");
    }

    /** Km from the request's lat/lng to the post's, one decimal ("3.2"); "" when either side lacks them. */
    static String distance(JSONObject w, Req r) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(r.param("lat"))), lo1 = Math.toRadians(Double.parseDouble(r.param("lng")));
            double la2 = Math.toRadians(Double.parseDouble(w.optString("lat"))), lo2 = Math.toRadians(Double.parseDouble(w.optString("lng")));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return String.format(Locale.ROOT, "%.1f", 2 * 6371 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) { // absent (null) or not a number
            return "";
        }
    }
}
