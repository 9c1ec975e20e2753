// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Blog posts: /blogClassList, /blogAdd, /blogList, /blogInfo. */
public final class Blogs {
    // ---- CONFIGURATION: blog classes; cid 1, 2, 3 are the app's buttons 全职 / 兼职 / 经验. ----
    static final String[] CLASSES = {"全职", "兼职", "经验"};

    private final Backend b;
    /** Every blog post, oldest first (MyBlogs deletes from it). */
    public final List<JSONObject> all = new ArrayList<>();
    private int lastId;

    Blogs(Backend b) { this.b = b; }

    void register() {
        b.route("/blogClassList", r -> Reply.ok(classes()));
        b.route("/blogAdd", this::add);
        b.route("/blogList", this::list);
        b.route("/blogInfo", this::info);
        b.prefixRoute("/blogInfo/", this::info);
    }

    /** The post with this id, or null. */
    JSONObject byId(int id) {
        for (JSONObject p : all) if (p.optInt("id") == id) return p;
        return null;
    }

    static JSONArray classes() throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 1; i <= CLASSES.length; i++) rows.put(blogClass(i));
        return rows;
    }

    /** {id, cname}; cname "" for an unknown class. */
    static JSONObject blogClass(int cid) throws JSONException {
        return new JSONObject().put("id", cid).put("cname", cid >= 1 && cid <= CLASSES.length ? CLASSES[cid - 1] : "");
    }

    private Reply add(Req r) throws Exception {
        User u = r.requireUser();
        if (r.param("title") == null) return Reply.fail(-1, "请填写标题");
        if (r.param("content") == null) return Reply.fail(-1, "请填写内容");
        Object img = r.json().opt("imgurl") instanceof JSONArray a ? a : r.param("imgurl");
        JSONObject p = new JSONObject().put("id", ++lastId).put("user_id", u.id).put("cid", r.intParam("cid", 0))
                .put("title", r.param("title")).put("content", r.param("content")).put("imgurl", img == null ? b.placeholder : img)
                .put("create_time", Backend.now()).put("onclick", 0).put("favorites", 0);
        all.add(p);
        return Reply.ok(new JSONObject().put("id", p.getInt("id")));
    }

    /** Newest first, filtered by cid and keywords (in title or content). */
    private Reply list(Req r) throws Exception {
        String kw = r.param("keywords");
        int cid = r.intParam("cid", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject p = all.get(i);
            if (cid > 0 && p.optInt("cid") != cid) continue;
            if (kw != null && !(p.optString("title") + "\n" + p.optString("content")).contains(kw)) continue;
            rows.add(Backend.pick(p, "id", "title", "content", "create_time", "onclick", "favorites", "imgurl")
                    .put("blogClass", blogClass(p.optInt("cid")))
                    .put("userResume", Backend.pick(b.resumes.of(b.userById(p.optInt("user_id"))), "logo", "name", "nickname")));
        }
        return Reply.ok(Backend.page(r, rows));
    }

    /** Counts a view (onclick + 1) and sends the post with its author's phone. */
    private Reply info(Req r) throws Exception {
        JSONObject p = byId(r.id());
        if (p == null) return Reply.fail(-1, "文章不存在");
        p.put("onclick", p.optInt("onclick") + 1);
        JSONObject author = b.resumes.of(b.userById(p.optInt("user_id")));
        return Reply.ok(Backend.pick(p, "id", "cid", "title", "content", "create_time", "onclick", "favorites", "imgurl")
                .put("phone", author.optString("phone"))
                .put("userResume", Backend.pick(author, "logo", "name", "nickname", "log_time")));
    }
}
