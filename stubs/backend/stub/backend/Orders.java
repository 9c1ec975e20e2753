// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What follows a taking: the boss pays chosen takers into the post's bond, pays each taker from it
 * (in full or at a negotiated price), refunds what is left; both sides rate each other. Also the
 * browse records of posts and cards, and the lists built from all of these.
 * Takings (Takings.takings) move through type 0 pending, 1 confirmed (paid into the bond), 2 paid.
 * A post's btype: -1 no takers, 0 pending takers, 1 confirmed, 2 every taker paid.
 * WeChat payment can't be had: its orders are prepared but never paid. A balance starts at 0
 * (User.balance); only a test sets it.
 */
public final class Orders {
    private final Backend b;
    /** Bond orders {id, pid, user_id, price, balance, refunded}, one a post from its creation. */
    public final List<JSONObject> bonds = new ArrayList<>();
    /** Negotiated payments {id, taking_id, type "0" proposed / "1" agreed / "2" refused, price, reason, reason1}. */
    public final List<JSONObject> partPays = new ArrayList<>();
    /** WeChat payment orders {prepayid, user_id, order_taking_id, paid}: prepared, never paid here. */
    public final List<JSONObject> wxOrders = new ArrayList<>();
    /** Browse records {id, user_id (viewer), pid (post id or user id), kind "work"/"resume", create_time, update_time, read}. */
    public final List<JSONObject> browses = new ArrayList<>();

    Orders(Backend b) { this.b = b; }

    void register() {
        b.route("/selfWorkList", this::selfWorks);
        b.route("/whoBorderList", this::whoBorders);
        b.route("/selfBorderList", this::selfBorders);
        b.route("/whoTakingList", this::whoTakings);
        b.route("/wxAppPayBond1", this::wxPay);
        b.route("/wxAppPayBond", this::wxPay);
        b.route("/balancePay", this::balancePay);
        b.route("/aPayB", this::payTaker);
        b.route("/ppIssuerAdd", this::proposePart);
        b.prefixRoute("/ppUserAgree/", this::answerPart);
        b.route("/bondRefund", r -> refund(r, "bid"));
        b.route("/balanceRefund", r -> refund(r, "bid"));
        b.route("/wxSetPayment", this::setPayment);
        b.route("/recruitmentBrowseList", this::workViewers);
        b.route("/resumeBrowseList", this::cardViewers);
        b.route("/whoResumeBrowseDelAll", this::clearCardViewers);
        b.route("/selfRecruitmentBrowseList", r -> myBrowses(r, "work"));
        b.route("/selfResumeBrowseList", r -> myBrowses(r, "resume"));
        b.route("/favoritesList", this::favorites);
        b.route("/aToBPayList", this::toRate);
        b.route("/userScore", r -> rate(r, true));
        b.route("/issuerScore", r -> rate(r, false));
        b.route("/evaluateList1", this::ratingsOfPost);
        b.route("/evaluateList", this::ratingsOfUser);
    }

    /** A system notice (cid: 1 post taken, 2 taking confirmed, 3 post completed, 4 taking paid) about post w. */
    void notify(User u, String cid, String title, JSONObject w) throws Exception {
        b.resumes.addNotice(u, "message", title, w.optString("content")).put("cid", cid)
                .put("recruitment_info", new JSONArray().put("招工信息").put(w.optString("content")));
    }

    /** Records that a signed-in viewer opened someone else's post ("work") or card ("resume"). */
    void browse(User viewer, String kind, int pid, int ownerId) throws Exception {
        if (viewer == null || viewer.id == ownerId) return;
        for (JSONObject v : browses) {
            if (v.optInt("user_id") == viewer.id && v.optInt("pid") == pid && v.optString("kind").equals(kind)) {
                v.put("update_time", Backend.now()).put("read", 0);
                return;
            }
        }
        browses.add(new JSONObject().put("id", browses.size() + 1).put("user_id", viewer.id).put("pid", pid).put("kind", kind)
                .put("owner_id", ownerId).put("create_time", Backend.now()).put("update_time", Backend.now()).put("read", 0));
    }

    private List<JSONObject> takingsOf(int pid) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : b.takings.takings) if (t.optInt("pid") == pid) rows.add(t);
        return rows;
    }

    private JSONObject takingById(int id) {
        return id >= 1 && id <= b.takings.takings.size() ? b.takings.takings.get(id - 1) : null;
    }

    /** A post's bond opens with the post: price 0 until takers are paid into it. */
    void openBond(JSONObject w) throws Exception {
        bonds.add(new JSONObject().put("id", bonds.size() + 1).put("pid", w.optInt("id")).put("user_id", w.optInt("user_id"))
                .put("price", 0.0).put("balance", 0.0).put("refunded", false));
    }

    private JSONObject bondOf(int pid) {
        for (JSONObject o : bonds) if (o.optInt("pid") == pid) return o;
        return null;
    }

    private JSONObject partPayOf(int takingId) {
        JSONObject last = null;
        for (JSONObject p : partPays) if (p.optInt("taking_id") == takingId) last = p;
        return last;
    }

    static int btype(List<JSONObject> takings) {
        if (takings.isEmpty()) return -1;
        int min = 2;
        for (JSONObject t : takings) min = Math.min(min, t.optInt("type"));
        return min;
    }

    /** A post as the boss's lists show it. */
    private JSONObject postRow(JSONObject w) throws Exception {
        List<JSONObject> ts = takingsOf(w.optInt("id"));
        JSONObject bond = bondOf(w.optInt("id"));
        JSONArray bondOrder = new JSONArray().put(bond), orderTaking = new JSONArray();
        for (JSONObject t : ts) orderTaking.put(Backend.copy(t));
        int unread = 0;
        for (JSONObject v : browses) if (v.optString("kind").equals("work") && v.optInt("pid") == w.optInt("id") && v.optInt("read") == 0) unread++;
        return Backend.pick(w, "id", "content", "create_time", "work_tags", "salary", "type", "phone", "settlement_type")
                .put("salaryStr", Works.salaryStr(w)).put("btype", btype(ts))
                .put("bond", bond.optBoolean("refunded") ? 0 : 1)
                .put("bond_order_sum", bond.optString("price")).put("bondOrder", bondOrder)
                .put("orderTaking", orderTaking).put("order_taking_count", ts.size()).put("unread", unread)
                .put("favorites_count", 0).put("share_count", 0).put("recruitment_browse_count", viewersOf(w.optInt("id")));
    }

    private int viewersOf(int pid) {
        int n = 0;
        for (JSONObject v : browses) if (v.optString("kind").equals("work") && v.optInt("pid") == pid) n++;
        return n;
    }

    /** The boss's posts: tabType 1 no takers, 2 with takers, 3 expired; without tabType all. */
    private Reply selfWorks(Req r) throws Exception {
        User u = r.requireUser();
        int tab = r.intParam("tabType", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = b.works.all.size() - 1; i >= 0; i--) {
            JSONObject w = b.works.all.get(i);
            if (w.optInt("user_id") != u.id) continue;
            JSONObject row = postRow(w);
            boolean expired = w.optInt("type") == 3, taken = row.getInt("btype") >= 0;
            if (tab == 1 && (expired || taken) || tab == 2 && (expired || !taken) || tab == 3 && !expired) continue;
            rows.add(row);
        }
        return Reply.ok(Backend.page(r, rows));
    }

    private Reply whoBorders(Req r) throws Exception {
        User u = r.requireUser();
        int btype = r.intParam("btype", 0);
        JSONArray rows = new JSONArray();
        for (int i = b.works.all.size() - 1; i >= 0; i--) {
            JSONObject w = b.works.all.get(i);
            if (w.optInt("user_id") != u.id || btype(takingsOf(w.optInt("id"))) != btype) continue;
            rows.put(postRow(w));
        }
        return Reply.ok(rows);
    }

    /** A taking as the taker's lists show it. */
    private JSONObject takingRow(JSONObject t) throws Exception {
        JSONObject w = b.works.byId(t.optInt("pid")), bond = bondOf(t.optInt("pid")), part = partPayOf(t.optInt("id"));
        JSONObject recruitment = postRow(w);
        return Backend.copy(t).put("Recruitment", recruitment).put("settlement_type", w.optInt("settlement_type"))
                .put("salary", w.optString("salary")).put("work_tags", w.optJSONArray("work_tags"))
                .put("PartPay", part == null ? JSONObject.NULL : part)
                .put("BondOrder", bond);
    }

    private Reply selfBorders(Req r) throws Exception {
        User u = r.requireUser();
        int type = r.intParam("type", 0);
        JSONArray rows = new JSONArray();
        for (int i = b.takings.takings.size() - 1; i >= 0; i--) {
            JSONObject t = b.takings.takings.get(i);
            if (t.optInt("user_id") == u.id && t.optInt("type") == type) rows.put(takingRow(t));
        }
        return Reply.ok(rows);
    }

    private JSONObject takerRow(JSONObject t) throws Exception {
        User taker = b.userById(t.optInt("user_id"));
        JSONObject part = partPayOf(t.optInt("id"));
        return Backend.copy(t).put("PartPay", part == null ? JSONObject.NULL : part)
                .put("jieDanUserResume", Backend.copy(b.resumes.of(taker)).put("create_time", t.optString("create_time")).put("pay_type", t.opt("pay_type")))
                .put("userConfig", Backend.copy(b.resumes.config(taker)));
    }

    /** The takers of one of the boss's posts; none for a pid that is no post of theirs. */
    private Reply whoTakings(Req r) throws Exception {
        User u = r.requireUser();
        JSONArray rows = new JSONArray();
        for (JSONObject t : takingsOf(r.intParam("pid", 0))) if (t.optInt("issuer_id") == u.id) rows.put(takerRow(t));
        return Reply.ok(rows);
    }

    /** The boss's pending takings named in order_taking_id, and their total price (the post's salary each). */
    private List<JSONObject> chosen(Req r, User boss) throws Exception {
        JSONArray ids = r.array("order_taking_id");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject t = takingById(ids.optInt(i));
            if (t == null || t.optInt("issuer_id") != boss.id || t.optInt("type") != 0) throw new Reply.Failure(-1, "接单信息不正确");
            rows.add(t);
        }
        if (rows.isEmpty()) throw new Reply.Failure(-1, "请选择接单人");
        return rows;
    }

    private static double price(JSONObject w) {
        try { return Double.parseDouble(w.optString("salary")); } catch (NumberFormatException e) { return 0; }
    }

    /** WeChat payment can't be had: the order is prepared (its parameters come back) and stays unpaid. */
    private Reply wxPay(Req r) throws Exception {
        User u = r.requireUser();
        if (r.array("order_taking_id") != null) chosen(r, u);
        String nonce = Long.toHexString(System.nanoTime());
        wxOrders.add(new JSONObject().put("prepayid", "prepay_" + nonce).put("user_id", u.id)
                .put("order_taking_id", r.array("order_taking_id")).put("paid", false));
        return Reply.ok(new JSONObject().put("appid", "wx0000000000000000").put("partnerid", "0000000000")
                .put("prepayid", "prepay_" + nonce).put("package", "Sign=WXPay").put("noncestr", nonce)
                .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", "unsigned"));
    }

    /** Pays the chosen takers' prices from the boss's balance into the post's bond; pay_type: each taker's payee account_type. */
    private Reply balancePay(Req r) throws Exception {
        User u = r.requireUser();
        List<JSONObject> rows = chosen(r, u);
        double total = 0;
        for (JSONObject t : rows) total += price(b.works.byId(t.optInt("pid")));
        if (u.balance < total) return Reply.fail(-1, "余额不足");
        u.balance -= total;
        for (JSONObject t : rows) {
            int pid = t.optInt("pid");
            JSONObject bond = bondOf(pid);
            double p = price(b.works.byId(pid));
            bond.put("price", bond.optDouble("price") + p).put("balance", bond.optDouble("balance") + p).put("refunded", false);
            t.put("type", 1).put("pay_type", b.resumes.config(b.userById(t.optInt("user_id"))).opt("account_type"));
            notify(b.userById(t.optInt("user_id")), "2", "您的接单已确认", b.works.byId(pid));
        }
        return Reply.ok(null);
    }

    /** The boss pays one confirmed taker from the bond: type 0 the full price, 1 the agreed negotiated price. */
    private Reply payTaker(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject t = takingById(r.intParam("orderTaking_id", 0));
        if (t == null || t.optInt("issuer_id") != u.id || t.optInt("type") != 1) return Reply.fail(-1, "接单信息不正确");
        double amount = price(b.works.byId(t.optInt("pid")));
        if (r.intParam("type", 0) == 1) {
            JSONObject part = partPayOf(t.optInt("id"));
            if (part == null || !part.optString("type").equals("1")) return Reply.fail(-1, "协商价格未同意");
            amount = part.optDouble("price");
        }
        JSONObject bond = bondOf(t.optInt("pid"));
        if (bond.optDouble("balance") < amount) return Reply.fail(-1, "保证金不足");
        bond.put("balance", bond.optDouble("balance") - amount);
        b.userById(t.optInt("user_id")).balance += amount;
        t.put("type", 2).put("pay_value", amount).put("issuer_state", 0).put("user_state", 0);
        JSONObject w = b.works.byId(t.optInt("pid"));
        notify(b.userById(t.optInt("user_id")), "4", "您已收到工钱", w);
        boolean finished = btype(takingsOf(t.optInt("pid"))) == 2;
        if (finished) notify(u, "3", "招工已完成", w);
        return Reply.ok(new JSONObject().put("recruitmentFinish", finished ? "1" : "0"));
    }

    private Reply proposePart(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject t = takingById(r.intParam("taking_id", 0));
        if (t == null || t.optInt("issuer_id") != u.id) return Reply.fail(-1, "接单信息不正确");
        String price = r.param("price");
        if (price == null || !price.matches("\\d+(\\.\\d+)?")) return Reply.fail(-1, "请输入正确的金额");
        JSONObject p = new JSONObject().put("id", partPays.size() + 1).put("taking_id", t.optInt("id")).put("type", "0")
                .put("price", Double.parseDouble(price)).put("reason", r.param("reason") == null ? "" : r.param("reason"));
        partPays.add(p);
        return Reply.ok(p);
    }

    private Reply answerPart(Req r) throws Exception {
        User u = r.requireUser();
        int id = r.id();
        JSONObject p = id >= 1 && id <= partPays.size() ? partPays.get(id - 1) : null;
        if (p == null || takingById(p.optInt("taking_id")).optInt("user_id") != u.id || !p.optString("type").equals("0")) return Reply.fail(-1, "协商信息不存在");
        int type = r.intParam("type", 0);
        if (type != 1 && type != 2) return Reply.fail(-1, "请选择同意或拒绝");
        p.put("type", String.valueOf(type)).put("reason1", r.param("reason1") == null ? "" : r.param("reason1"));
        return Reply.ok(null);
    }

    /** What is left of a bond (maybe nothing) goes back to the boss's balance; the bond is refunded. */
    private Reply refund(Req r, String key) throws Exception {
        User u = r.requireUser();
        int id = r.intParam(key, 0);
        JSONObject bond = id >= 1 && id <= bonds.size() ? bonds.get(id - 1) : null;
        if (bond == null || bond.optInt("user_id") != u.id) return Reply.fail(-1, "保证金不存在");
        u.balance += bond.optDouble("balance");
        bond.put("balance", 0.0).put("refunded", true);
        return Reply.ok(null);
    }

    /** WeChat sign-in can't be had: an authorised code binds a WeChat payee account. */
    private Reply setPayment(Req r) throws Exception {
        User u = r.requireUser();
        String code = r.param("code");
        if (code == null) return Reply.fail(-1, "授权失败");
        b.resumes.config(u).put("account_type", 0).put("account_name", "微信用户").put("headimgurl", b.placeholder);
        return Reply.ok(null);
    }

    private Reply workViewers(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject w = b.works.byId(r.intParam("pid", 0));
        if (w == null || w.optInt("user_id") != u.id) return Reply.fail(-1, "招工信息不存在");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : browses) {
            if (!v.optString("kind").equals("work") || v.optInt("pid") != w.optInt("id")) continue;
            v.put("read", 1);
            User viewer = b.userById(v.optInt("user_id"));
            rows.add(0, new JSONObject().put("create_time", v.optString("update_time"))
                    .put("userResumeInfo", b.resumes.of(viewer)).put("userConfig", b.resumes.config(viewer)));
        }
        return Reply.ok(Backend.page(r, rows));
    }

    private Reply cardViewers(Req r) throws Exception {
        User u = r.requireUser();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : browses) {
            if (!v.optString("kind").equals("resume") || v.optInt("pid") != u.id) continue;
            User viewer = b.userById(v.optInt("user_id"));
            JSONObject cfg = b.resumes.config(viewer);
            rows.add(0, Backend.copy(b.resumes.of(viewer)).put("user_id", viewer.id).put("update_time", v.optString("update_time"))
                    .put("user_score", cfg.opt("user_score")).put("user_order_number", cfg.opt("user_order_number")));
        }
        return Reply.ok(Backend.page(r, rows).put("total", rows.size()));
    }

    private Reply clearCardViewers(Req r) throws Exception {
        User u = r.requireUser();
        browses.removeIf(v -> v.optString("kind").equals("resume") && v.optInt("pid") == u.id);
        return Reply.ok(null);
    }

    /** Whether the viewer has a taking between them and that post ("work") or that user ("resume"). */
    private boolean contacted(User viewer, String kind, int pid) {
        for (JSONObject t : b.takings.takings) {
            if (kind.equals("work") && t.optInt("user_id") == viewer.id && t.optInt("pid") == pid) return true;
            if (kind.equals("resume") && t.optInt("issuer_id") == viewer.id && t.optInt("user_id") == pid) return true;
        }
        return false;
    }

    /**
     * The user-centre counts, each the rows its screen lists: 收藏 both favourite tabs, 联系 and 浏览
     * both browse tabs (contacted only / all), 履约 the completed posts and the paid takings.
     */
    JSONObject counts(User u) throws Exception {
        int favorites = 0, contacts = 0, browsed = 0, complete = 0;
        for (JSONObject f : b.takings.favorites) if (f.optInt("user_id") == u.id && (f.optInt("type") == 1 || f.optInt("type") == 2)) favorites++;
        for (JSONObject v : browses) {
            if (v.optInt("user_id") != u.id) continue;
            browsed++;
            if (contacted(u, v.optString("kind"), v.optInt("pid"))) contacts++;
        }
        for (JSONObject w : b.works.all) if (w.optInt("user_id") == u.id && btype(takingsOf(w.optInt("id"))) == 2) complete++;
        for (JSONObject t : b.takings.takings) if (t.optInt("user_id") == u.id && t.optInt("type") == 2) complete++;
        return new JSONObject().put("favorites_num", favorites).put("contact_num", contacts).put("browse_num", browsed).put("complete_num", complete);
    }

    /** Posts or cards the user opened; isContact 1: only those they have a taking with. */
    private Reply myBrowses(Req r, String kind) throws Exception {
        User u = r.requireUser();
        int isContact = r.intParam("isContact", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : browses) {
            if (v.optInt("user_id") != u.id || !v.optString("kind").equals(kind)) continue;
            if (isContact == 1 && !contacted(u, kind, v.optInt("pid"))) continue;
            rows.add(0, listed(kind, v.optInt("pid")).put("create_time", v.optString("update_time")));
        }
        return Reply.ok(Backend.page(r, rows));
    }

    /** A post ("work") or card ("resume") in the shape the browse and favourite lists read. */
    private JSONObject listed(String kind, int pid) throws Exception {
        if (kind.equals("work")) {
            JSONObject w = b.works.byId(pid);
            return new JSONObject().put("recruitmentInfo", Backend.pick(w, "id", "content", "salary", "work_tags"));
        }
        User user = b.userById(pid);
        JSONObject card = Backend.copy(b.resumes.of(user)).put("user_id", user.id);
        return new JSONObject().put("userResumeList", card).put("resumeInfo", card).put("userConfig", b.resumes.config(user));
    }

    private Reply favorites(Req r) throws Exception {
        User u = r.requireUser();
        int type = r.intParam("type", 1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : b.takings.favorites) {
            if (f.optInt("user_id") != u.id || f.optInt("type") != type) continue;
            rows.add(0, listed(type == 1 ? "work" : "resume", f.optInt("pid")).put("id", f.optInt("id")).put("create_time", f.optString("create_time")));
        }
        return Reply.ok(Backend.page(r, rows));
    }

    /** The paid takers of the boss's post, to be rated. */
    private Reply toRate(Req r) throws Exception {
        User u = r.requireUser();
        JSONArray rows = new JSONArray();
        for (JSONObject t : takingsOf(r.intParam("pid", 0))) {
            if (t.optInt("issuer_id") == u.id && t.optInt("type") == 2) rows.put(takerRow(t));
        }
        return Reply.ok(rows);
    }

    /** byBoss: the boss rates the taker (user_grade); else the taker rates the boss (issuer_grade). */
    private Reply rate(Req r, boolean byBoss) throws Exception {
        User u = r.requireUser();
        JSONObject t = takingById(r.intParam("taking_id", 0));
        if (t == null || t.optInt("type") != 2 || t.optInt(byBoss ? "issuer_id" : "user_id") != u.id) return Reply.fail(-1, "订单不存在");
        String who = byBoss ? "user" : "issuer";
        int grade = (int) Math.round(Double.parseDouble(r.param(who + "_grade") == null ? "0" : r.param(who + "_grade")));
        if (grade < 1 || grade > 5) return Reply.fail(-1, "请选择评分");
        if (t.optInt(who + "_state") == 1) return Reply.fail(-1, "已评价");
        t.put(who + "_grade", grade).put(who + "_comment", r.param(who + "_comment") == null ? "" : r.param(who + "_comment")).put(who + "_state", 1);
        User rated = b.userById(t.optInt(byBoss ? "user_id" : "issuer_id"));
        JSONObject cfg = b.resumes.config(rated);
        int n = cfg.optInt(who + "_order_number"), score = cfg.optInt(who + "_score");
        cfg.put(who + "_score", Math.round((score * n + grade) / (float) (n + 1))).put(who + "_order_number", n + 1);
        return Reply.ok(null);
    }

    private JSONObject ratingRow(JSONObject t) throws Exception {
        return Backend.copy(t).put("faBaoUserResume", b.resumes.of(b.userById(t.optInt("issuer_id"))))
                .put("jieDanUserResume", b.resumes.of(b.userById(t.optInt("user_id"))));
    }

    /** Ratings of a post's takings: user_state=1 those the boss gave, issuer_state=1 those the takers gave. */
    private Reply ratingsOfPost(Req r) throws Exception {
        r.requireUser();
        String who = r.intParam("user_state", 0) == 1 ? "user" : "issuer";
        JSONArray rows = new JSONArray();
        for (JSONObject t : takingsOf(r.intParam("pid", 0))) if (t.optInt(who + "_state") == 1) rows.put(ratingRow(t));
        return Reply.ok(rows);
    }

    /** Ratings a user received: identity "0" as a boss (issuer_grade), "1" as a worker (user_grade). */
    private Reply ratingsOfUser(Req r) throws Exception {
        int userId = r.intParam("user_id", 0);
        boolean asBoss = "0".equals(r.param("identity"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : b.takings.takings) {
            if (t.optInt(asBoss ? "issuer_id" : "user_id") == userId && t.optInt(asBoss ? "issuer_state" : "user_state") == 1) rows.add(0, ratingRow(t));
        }
        return Reply.ok(Backend.page(r, rows));
    }
}
