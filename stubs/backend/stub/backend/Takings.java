// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** Favourites (type 1 work post, 2 worker) and takings of posts: /favoritesAdd, /favoritesDel, /bOrderActive. */
public final class Takings {
    private final Backend b;
    /** {id, user_id, pid, type, create_time}, oldest first. */
    public final List<JSONObject> favorites = new ArrayList<>();
    /** {id, pid, user_id (taker), issuer_id, type (0 pending), create_time}, oldest first. */
    public final List<JSONObject> takings = new ArrayList<>();

    Takings(Backend b) { this.b = b; }

    void register() {
        b.route("/favoritesAdd", this::favoriteAdd);
        b.prefixRoute("/favoritesDel/", this::favoriteDel);
        b.prefixRoute("/bOrderActive/", this::take);
    }

    /** The user's favourite of that kind (0: any kind) for pid, or null. */
    JSONObject favorite(User u, int pid, int type) {
        for (JSONObject f : favorites) {
            if (u != null && f.optInt("user_id") == u.id && f.optInt("pid") == pid && (type == 0 || f.optInt("type") == type)) return f;
        }
        return null;
    }

    /** The user's taking of post pid, or null. */
    JSONObject taking(User u, int pid) {
        for (JSONObject t : takings) if (u != null && t.optInt("user_id") == u.id && t.optInt("pid") == pid) return t;
        return null;
    }

    private Reply favoriteAdd(Req r) throws Exception {
        User u = r.requireUser();
        int pid = r.intParam("pid", 0), type = r.intParam("type", 1);
        boolean known = type == 1 ? b.works.byId(pid) != null : b.userById(pid) != null;
        if (!known) return Reply.fail(-1, "收藏对象不存在");
        if (favorite(u, pid, type) == null) {
            favorites.add(new JSONObject().put("id", favorites.size() + 1).put("user_id", u.id).put("pid", pid)
                    .put("type", type).put("create_time", Backend.now()));
        }
        return Reply.ok(null);
    }

    private Reply favoriteDel(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject f = favorite(u, r.id(), 0);
        if (f == null) return Reply.fail(-1, "未收藏");
        favorites.remove(f);
        return Reply.ok(null);
    }

    /** A worker takes a listed post of someone else, once. */
    private Reply take(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject w = b.works.byId(r.id());
        if (w == null || w.optInt("type") != 1) return Reply.fail(-1, "招工信息不存在");
        if (w.optInt("user_id") == u.id) return Reply.fail(-1, "不能接自己发布的活");
        if (taking(u, w.optInt("id")) != null) return Reply.fail(-1, "已接单");
        takings.add(new JSONObject().put("id", takings.size() + 1).put("pid", w.optInt("id")).put("user_id", u.id)
                .put("issuer_id", w.optInt("user_id")).put("type", 0).put("create_time", Backend.now()));
        b.orders.notify(b.userById(w.optInt("user_id")), "1", "有人接了您的招工", w);
        return Reply.ok(null);
    }
}
