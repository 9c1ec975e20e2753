// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The account side: notices, account deletion, real-name verification, questions, promotion
 * posters and their QR code, the recruitment form (/opinionAdd) and the latest app version.
 * The ID-card and licence recognition (/idCardRealName, /enRealName) is an outside OCR service:
 * here a plain stand-in that reads nothing from the picture and answers placeholder fields
 * made from the user. /getQRCode stands for WeChat's QR service: a QR PNG of the user's invite.
 */
public final class Account {
    // ---- CONFIGURATION: questions ({question, HTML answer}), poster colours, the latest version. ----
    static final String[][] QUESTIONS = {
        {"如何发布招工？", "<p>点击底部“发布”，填写招工内容、薪酬和联系方式后提交即可。</p>"},
        {"如何找活？", "<p>在“找活”页按地区和工种浏览，点进招工详情即可接单。</p>"},
        {"如何实名认证？", "<p>在“我的”页点“个人实名认证”，拍摄身份证后提交。</p>"},
    };
    static final int[] POSTERS = {0xE57373, 0x64B5F6, 0x81C784};
    /** The latest app version and its download file (a placeholder). */
    public String latestVersion = "1.0";

    private final Backend b;
    private final List<String> posters = new ArrayList<>();
    private String download;
    /** Recruitment forms received (/opinionAdd), oldest first. */
    public final List<JSONObject> opinions = new ArrayList<>();

    Account(Backend b) { this.b = b; }

    void register() {
        for (int c : POSTERS) posters.add(b.storeFile(".png", png(solid(c))));
        download = b.storeFile(".apk", "placeholder".getBytes());
        b.route("/userNoticeList", this::notices);
        b.route("/UserDelete", this::delete);
        b.route("/idCardRealName", r -> ocr(r, new JSONObject().put("name", name(r.requireUser()))
                .put("number", String.format("11010119900101%04d", r.requireUser().id % 10000))));
        b.route("/enRealName", r -> ocr(r, new JSONObject().put("company_name", name(r.requireUser()) + "有限公司")
                .put("credit_no", String.format("91110000%010d", r.requireUser().id))));
        b.route("/realName", this::realName);
        b.route("/enterpriseRealName", this::enterpriseRealName);
        b.route("/questionAnswerList", this::questions);
        b.route("/userPromotionMaterialsList", r -> Reply.ok(posterRows()));
        b.route("/getQRCode", this::qrCode);
        b.route("/opinionAdd", this::opinionAdd);
        b.route("/getNewVer", r -> Reply.ok(new JSONObject().put("version", latestVersion).put("url", download)));
    }

    /** The user's notices, newest first; the page sent counts as read. */
    private Reply notices(Req r) throws Exception {
        JSONArray all = b.resumes.notices(r.requireUser());
        List<JSONObject> rows = new ArrayList<>();
        for (int i = all.length() - 1; i >= 0; i--) rows.add(all.getJSONObject(i));
        JSONObject page = Backend.page(r, rows);
        JSONArray shown = new JSONArray();
        for (int i = 0; i < page.getJSONArray("data").length(); i++) {
            JSONObject n = page.getJSONArray("data").getJSONObject(i).put("read", 1);
            JSONObject row = Backend.pick(n, "id", "title", "create_time", "cid");
            for (String k : List.of("user_name", "notice_time", "tips", "phone")) row.put(k, n.has(k) ? n.get(k) : pair("", ""));
            shown.put(row.put("recruitment_info", n.has("recruitment_info") ? n.get("recruitment_info") : pair("通知内容", n.optString("content"))));
        }
        return Reply.ok(page.put("data", shown));
    }

    /** The account is gone: its token and phone no longer sign in, its card and posts are no longer listed. */
    private Reply delete(Req r) throws Exception {
        User u = r.requireUser();
        b.deleteUser(u);
        for (JSONObject w : b.works.all) if (w.optInt("user_id") == u.id) w.put("type", 2);
        return Reply.ok(null);
    }

    private Reply ocr(Req r, JSONObject fields) {
        return r.fileBytes() == null ? Reply.fail(-1, "未上传图片") : Reply.ok(fields);
    }

    private Reply realName(Req r) throws Exception {
        User u = r.requireUser();
        if (r.param("name") == null || r.param("number") == null) return Reply.fail(-1, "请填写姓名和身份证号");
        u.extra.put("real_name", new JSONObject().put("name", r.param("name")).put("number", r.param("number")));
        b.resumes.of(u).put("real", "1");
        return Reply.ok(null);
    }

    private Reply enterpriseRealName(Req r) throws Exception {
        User u = r.requireUser();
        JSONObject e = new JSONObject();
        for (String k : List.of("company_name", "credit_no", "legal_person_name")) {
            if (r.param(k) == null) return Reply.ok(new JSONObject().put("success", false).put("message", "请填写企业名称、信用代码和法人姓名"));
            e.put(k, r.param(k));
        }
        u.extra.put("enterprise", e);
        b.resumes.of(u).put("real_enterprise", "1");
        return Reply.ok(new JSONObject().put("success", true).put("message", "认证成功"));
    }

    private Reply questions(Req r) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < QUESTIONS.length; i++) {
            rows.add(new JSONObject().put("id", i + 1).put("question", QUESTIONS[i][0]).put("answer", QUESTIONS[i][1]));
        }
        return Reply.ok(Backend.page(r, rows));
    }

    private JSONArray posterRows() throws Exception {
        JSONArray rows = new JSONArray();
        for (String url : posters) rows.put(new JSONObject().put("imgurl", url));
        return rows;
    }

    private Reply qrCode(Req r) throws Exception {
        User u = r.user();
        BitMatrix m = new QRCodeWriter().encode("invite?uid=" + (u == null ? 0 : u.id), BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return Reply.ok(b.storeFile(".png", png(img)));
    }

    private Reply opinionAdd(Req r) throws Exception {
        if (r.param("name") == null || r.param("phone") == null) return Reply.fail(-1, "请填写姓名和电话");
        opinions.add(Backend.pick(r.json(), "name", "phone", "sc_level", "work").put("create_time", Backend.now()));
        return Reply.ok(null);
    }

    private static String name(User u) { return u.name.isEmpty() ? u.nickname : u.name; }

    private static JSONArray pair(String title, String content) { return new JSONArray().put(title).put(content); }

    private static BufferedImage solid(int rgb) {
        BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 90; x++) for (int y = 0; y < 160; y++) img.setRGB(x, y, rgb);
        return img;
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
