// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resumes (one per user, in User.extra "resume", with "userConfig" beside it), the user centre,
 * the worker list and per-user notices (User.extra "notices").
 */
public final class Resumes {
    /** A resume's fields; /resumeEdit stores each one sent. */
    static final List<String> FIELDS = List.of("name", "nickname", "phone", "logo", "gender", "age", "role",
            "identity_type", "settlement_type", "self_about", "role_about", "working_years", "job_wanted_state",
            "job_list_id", "job_list_name", "worker_code_arr", "worker_name_arr", "adcode", "region_province_name",
            "region_city_name", "region_area_name", "region_province_id", "region_city_id", "real", "real_enterprise",
            "log_time", "user_type");
    private static final Set<String> INTS = Set.of("identity_type", "settlement_type", "job_wanted_state",
            "region_province_id", "region_city_id", "user_type");
    private static final Set<String> ARRAYS = Set.of("worker_code_arr", "worker_name_arr", "job_list_id", "job_list_name");

    private final Backend b;

    Resumes(Backend b) { this.b = b; }

    void register() {
        b.route("/resumeEdit", this::edit);
        b.route("/resumeInfo", this::info);
        b.prefixRoute("/resumeInfo/", this::info);
        b.route("/UserCenterIndex", this::center);
        b.route("/resumeList", this::list);
        b.route("/unreadInfo", this::unread);
    }

    /**
     * The user's resume, made with defaults on first use; name, nickname and identity_type follow the User.
     * Unset fields as the app reads them: adcode JSON null (the text "null", its "no area"), working_years 0 ("请选择工龄");
     * role starts as "0" (个人).
     */
    public JSONObject of(User u) throws JSONException {
        JSONObject r = u.extra.optJSONObject("resume");
        if (r == null) {
            r = Backend.merge(Regions.names(null), new JSONObject().put("logo", b.placeholder).put("gender", "0")
                    .put("age", "").put("role", "0").put("settlement_type", 0).put("self_about", "").put("role_about", "")
                    .put("working_years", 0).put("job_wanted_state", 1).put("job_list_id", new JSONArray()).put("job_list_name", new JSONArray())
                    .put("worker_code_arr", new JSONArray()).put("worker_name_arr", new JSONArray()).put("adcode", JSONObject.NULL)
                    .put("real", "0").put("real_enterprise", "0").put("log_time", Backend.now()).put("user_type", 0));
            u.extra.put("resume", r);
            u.extra.put("userConfig", new JSONObject().put("user_score", 0).put("user_order_number", 0)
                    .put("issuer_score", 0).put("issuer_order_number", 0).put("account_type", JSONObject.NULL)
                    .put("account_name", "").put("headimgurl", b.placeholder));
        }
        if (r.optString("phone").isEmpty()) r.put("phone", u.phone);
        return r.put("name", u.name).put("nickname", u.nickname).put("identity_type", Math.max(u.role, 0));
    }

    /** The user's userConfig (scores, order counts, payee account); account_type is JSON null until set. */
    public JSONObject config(User u) throws JSONException {
        of(u);
        return u.extra.getJSONObject("userConfig");
    }

    /** A copy of the resume plus id, user_id and userConfig: what /resumeInfo and /UserCenterIndex send. */
    JSONObject view(User u) throws JSONException {
        return Backend.copy(of(u)).put("id", u.id).put("user_id", u.id).put("userConfig", Backend.copy(config(u)));
    }

    /** The user's notices, oldest first: {id,type,title,content,create_time,read 0|1}. */
    JSONArray notices(User u) throws JSONException {
        if (!u.extra.has("notices")) u.extra.put("notices", new JSONArray());
        return u.extra.getJSONArray("notices");
    }

    /** Adds an unread notice; type "message" counts as messageUnread, any other type as unread. */
    public JSONObject addNotice(User u, String type, String title, String content) throws JSONException {
        JSONArray all = notices(u);
        JSONObject n = new JSONObject().put("id", all.length() + 1).put("type", type).put("title", title)
                .put("content", content).put("create_time", Backend.now()).put("read", 0);
        all.put(n);
        return n;
    }

    private Reply edit(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject res = of(u);
        if (r.param("adcode") != null) Backend.merge(Regions.names(r.param("adcode")), res); // names sent below win
        for (String k : FIELDS) {
            JSONArray a = ARRAYS.contains(k) ? r.array(k) : null;
            String v = r.param(k);
            if (a != null) res.put(k, a);
            else if (v != null) res.put(k, INTS.contains(k) && v.matches("-?\\d+") ? Integer.valueOf(v) : v);
        }
        // The trades picked on the card are the ones the worker lists show and filter by.
        if (r.array("worker_code_arr") != null) res.put("job_list_id", res.get("worker_code_arr")).put("job_list_name", res.get("worker_name_arr"));
        u.name = res.optString("name");
        u.nickname = res.optString("nickname");
        if (r.param("identity_type") != null) u.role = res.optInt("identity_type", u.role);
        if (r.param("role") != null) u.extra.put("roleSet", true);
        return Reply.ok(null);
    }

    private Reply info(Req r) throws Exception {
        User u = b.userById(r.id());
        if (u == null) return Reply.fail(-1, "用户不存在");
        b.orders.browse(r.user(), "resume", u.id, u.id);
        return Reply.ok(view(u).put("favorites", b.takings.favorite(r.user(), u.id, 2) != null ? 1 : 0));
    }

    private Reply center(Req r) throws Exception {
        User u = r.param("id") == null ? r.requireUser() : b.userById(r.id());
        if (u == null) return Reply.fail(-1, "用户不存在");
        return Reply.ok(Backend.merge(b.orders.counts(u), view(u)).put("work_num", b.works.countBy(u.id)));
    }

    /** Workers (identity_type 0, or a role set), newest user first, filtered by what is sent. */
    private Reply list(Req r) throws Exception {
        String kw = r.param("keyWords") != null ? r.param("keyWords") : r.param("keywords");
        JSONArray jobs = r.array("job_list_id");
        String role = r.param("role");
        List<User> users = new ArrayList<>(b.users());
        List<JSONObject> rows = new ArrayList<>();
        for (int i = users.size() - 1; i >= 0; i--) {
            User u = users.get(i);
            JSONObject res = of(u);
            if (u.extra.optBoolean("deleted")) continue;
            if (res.optInt("identity_type") != 0 && !u.extra.optBoolean("roleSet")) continue;
            if (kw != null && !(res.optString("name") + "\n" + res.optString("nickname") + "\n"
                    + res.optString("job_list_name") + "\n" + res.optString("self_about")).contains(kw)) continue;
            if (!Backend.same(r, "region_province_id", res) || !Backend.same(r, "region_city_id", res)) continue;
            if (jobs != null && !shares(jobs, res.getJSONArray("job_list_id"))) continue;
            if (role != null && !role.equals(res.optString("role"))) continue;
            rows.add(Backend.pick(res, "logo", "name", "nickname", "role", "gender", "age", "real", "real_enterprise",
                    "working_years", "job_list_name", "region_area_name", "log_time")
                    .put("id", u.id).put("user_id", u.id)
                    .put("userConfig", Backend.pick(config(u), "user_score", "user_order_number")));
        }
        return Reply.ok(Backend.page(r, rows));
    }

    /** Whether the lists have an entry in common, compared as text. */
    private static boolean shares(JSONArray a, JSONArray b) {
        for (int i = 0; i < a.length(); i++) for (int j = 0; j < b.length(); j++) if (a.optString(i).equals(b.optString(j))) return true;
        return false;
    }

    private Reply unread(Req r) throws Exception {
        JSONArray all = notices(r.requireUser());
        int unread = 0, messages = 0;
        for (int i = 0; i < all.length(); i++) {
            JSONObject n = all.getJSONObject(i);
            if (n.optInt("read") != 0) continue;
            if ("message".equals(n.optString("type"))) messages++;
            else unread++;
        }
        return Reply.ok(new JSONObject().put("unread", unread).put("messageUnread", messages).put("Unread", unread + messages));
    }
}
