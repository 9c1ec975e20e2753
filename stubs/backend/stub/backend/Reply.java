// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import java.util.Collection;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/** A reply: the JSON envelope {"code":C,"message":"M","data":D}, or raw bytes (file downloads). */
public final class Reply {
    public final int code;
    public final String message;
    public final Object data;
    final int status;          // HTTP status of a raw reply
    final String contentType;  // of a raw reply
    final byte[] raw;          // non-null: sent as is, not wrapped in the envelope

    private Reply(int code, String message, Object data, int status, String contentType, byte[] raw) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.status = status;
        this.contentType = contentType;
        this.raw = raw;
    }

    /** Success (code 1). data: JSONObject, JSONArray, String, Number, Boolean, Map, Collection or null. */
    public static Reply ok(Object data) {
        return new Reply(1, "成功", data, 200, null, null);
    }

    /** Failure: code below 0, Chinese message, data null. */
    public static Reply fail(int code, String message) {
        return new Reply(code, message, null, 200, null, null);
    }

    /** Bytes sent without the envelope (e.g. GET /files/<name>). */
    public static Reply raw(int status, String contentType, byte[] body) {
        return new Reply(0, null, null, status, contentType, body);
    }

    /** The envelope text; "data" is the last key and nothing follows the closing brace. */
    String envelope() {
        return unslash("{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + ",\"data\":" + dataText(data) + "}");
    }

    /** org.json writes "/" as "\/"; send plain "/" (URLs read as is), leaving other escapes alone. */
    private static String unslash(String json) {
        StringBuilder sb = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '\\' && i + 1 < json.length()) {
                char next = json.charAt(++i);
                if (next != '/') sb.append(c);
                sb.append(next);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String dataText(Object d) {
        if (d instanceof Map || d instanceof Collection) d = JSONObject.wrap(d);
        if (d == null || d == JSONObject.NULL) return "null";
        if (d instanceof String s) return JSONObject.quote(s);
        return d.toString(); // JSONObject, JSONArray, Number, Boolean
    }

    /** Thrown by a handler (or Req.requireUser) to stop and send a failure reply. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final Reply reply;

        public Failure(int code, String message) {
            super(message);
            this.reply = fail(code, message);
        }
    }
}
