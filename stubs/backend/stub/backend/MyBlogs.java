// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** The user's own blog posts and favourite posts: /blogEdit, /blogDel, /selfBlogList, /blogFavoritesAdd, /selfBlogFavoritesList. */
public final class MyBlogs {
    private final Backend b;
    /** {id, user_id, blog_id, create_time}, oldest first. */
    public final List<JSONObject> favorites = new ArrayList<>();
    private int lastId;

    MyBlogs(Backend b) { this.b = b; }

    void register() {
        b.prefixRoute("/blogEdit/", this::edit);
        b.prefixRoute("/blogDel/", this::del);
        b.route("/selfBlogList", this::selfList);
        b.route("/blogFavoritesAdd", this::favoriteToggle);
        b.route("/selfBlogFavoritesList", this::favoriteList);
    }

    /** The user's own post with this id; otherwise stops the handler. */
    private JSONObject own(Req r) {
        JSONObject p = b.blogs.byId(r.id());
        if (p == null || p.optInt("user_id") != r.requireUser().id) throw new Reply.Failure(-1, "文章不存在");
        return p;
    }

    /** The owner changes title, content, class and images (each only when sent). */
    private Reply edit(Req r) throws Exception {
        JSONObject p = own(r);
        for (String k : List.of("title", "content")) if (r.param(k) != null) p.put(k, r.param(k));
        if (r.intParam("cid", 0) > 0) p.put("cid", r.intParam("cid", 0));
        if (r.array("imgurl") != null) p.put("imgurl", r.array("imgurl"));
        return Reply.ok(null);
    }

    /** The owner deletes a post; its favourites go with it. */
    private Reply del(Req r) throws Exception {
        JSONObject p = own(r);
        b.blogs.all.remove(p);
        favorites.removeIf(f -> f.optInt("blog_id") == p.optInt("id"));
        return Reply.ok(null);
    }

    /** The user's posts, newest first, filtered by cid. */
    private Reply selfList(Req r) throws Exception {
        User u = r.requireUser();
        int cid = r.intParam("cid", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = b.blogs.all.size() - 1; i >= 0; i--) {
            JSONObject p = b.blogs.all.get(i);
            if (p.optInt("user_id") != u.id || (cid > 0 && p.optInt("cid") != cid)) continue;
            rows.add(Backend.pick(p, "id", "title", "create_time", "onclick", "favorites")
                    .put("blogClass", Blogs.blogClass(p.optInt("cid"))));
        }
        return Reply.ok(Backend.page(r, rows));
    }

    /** Adds the user's favourite of blog_id, or removes it when there is one; the post's favorites counts them. */
    private Reply favoriteToggle(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject p = b.blogs.byId(r.intParam("blog_id", 0));
        if (p == null) return Reply.fail(-1, "文章不存在");
        JSONObject f = null;
        for (JSONObject x : favorites) if (x.optInt("user_id") == u.id && x.optInt("blog_id") == p.optInt("id")) f = x;
        if (f == null) {
            favorites.add(new JSONObject().put("id", ++lastId).put("user_id", u.id).put("blog_id", p.optInt("id"))
                    .put("create_time", Backend.now()));
        } else {
            favorites.remove(f);
        }
        p.put("favorites", p.optInt("favorites") + (f == null ? 1 : -1));
        return Reply.ok(new JSONObject().put("favorites", f == null ? 1 : 0));
    }

    /** The user's favourite posts, newest favourite first, filtered by the post's cid. */
    private Reply favoriteList(Req r) throws Exception {
        User u = r.requireUser();
        int cid = r.intParam("cid", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = favorites.size() - 1; i >= 0; i--) {
            JSONObject f = favorites.get(i), p = b.blogs.byId(f.optInt("blog_id"));
            if (f.optInt("user_id") != u.id || (cid > 0 && p.optInt("cid") != cid)) continue;
            JSONObject author = b.resumes.of(b.userById(p.optInt("user_id")));
            rows.add(Backend.pick(f, "id", "blog_id", "create_time").put("cid", p.optInt("cid"))
                    .put("cname", Blogs.blogClass(p.optInt("cid")).optString("cname")).put("title", p.optString("title"))
                    .put("blog", Backend.pick(p, "onclick", "favorites")
                            .put("user_id", Backend.pick(author, "logo", "name", "nickname"))));
        }
        return Reply.ok(Backend.page(r, rows));
    }
}
