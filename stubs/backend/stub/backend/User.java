// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import org.json.JSONException;
import org.json.JSONObject;

/** A signed-up user, kept in memory. */
public final class User {
    public final int id;
    public String phone;
    public String nickname;
    public String name = "";
    public int role = -1;
    public String token;
    /** Money the user holds on the platform; starts at 0 (only a test sets it). */
    public double balance;
    /** Free-form per-user data for later routes (resume, settings, ...). */
    public final JSONObject extra = new JSONObject();

    User(int id, String phone, String nickname) {
        this.id = id;
        this.phone = phone;
        this.nickname = nickname;
    }

    /** The data object of every sign-in reply. */
    JSONObject loginData() throws JSONException {
        JSONObject resume = new JSONObject().put("phone", phone).put("nickname", nickname).put("name", name);
        return new JSONObject().put("id", id).put("token", token).put("UserResume", resume);
    }
}
