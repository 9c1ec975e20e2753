// Stand-in backend for the app's tests and local runs: a replacement for the real server
// (which can't be had here) that does the real work in memory.
package stub.backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed request. Parameters from the query string, a form body, a JSON body and the text
 * parts of a multipart body are merged into one map (body values win over query values).
 */
public final class Req {
    public final String method;
    public final String path;
    /** Rest of the path after a prefix route ("/workInfo/" + "12" gives "12"); "" for exact routes. */
    public final String tail;
    private final Map<String, String> params = new LinkedHashMap<>();
    private JSONObject json = new JSONObject();
    private String fileName;
    private byte[] fileBytes;
    private final String token;
    private final Backend backend;

    Req(Backend backend, HttpExchange ex, String path, String tail, byte[] body) throws Exception {
        this.backend = backend;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.tail = tail;
        this.token = ex.getRequestHeaders().getFirst("token");
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String lower = type.toLowerCase();
        if (lower.contains("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, UTF_8));
        } else if (lower.contains("application/json")) {
            String text = new String(body, UTF_8).trim();
            if (!text.isEmpty()) json = new JSONObject(text);
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                Object v = json.opt(k);
                params.put(k, v == null || v == JSONObject.NULL ? null : String.valueOf(v));
            }
        } else if (lower.contains("multipart/form-data")) {
            Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1).trim());
        }
    }

    /** A parameter as text; null when absent, empty or the text "null". */
    public String param(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    /** A parameter as an int; def when absent or not a number. */
    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The record id: the path tail after a prefix route ("/workInfo/12"), else the "id" parameter; -1 when neither is a number. */
    public int id() {
        try {
            return Integer.parseInt(tail.trim());
        } catch (NumberFormatException e) {
            return intParam("id", -1);
        }
    }

    /** A list parameter: a JSON array in a JSON body, else "[...]" text, else text split at commas; null when absent. */
    public JSONArray array(String name) {
        if (json.opt(name) instanceof JSONArray a) return a;
        String v = param(name);
        if (v == null) return null;
        if (v.trim().startsWith("[")) {
            try {
                return new JSONArray(v);
            } catch (JSONException e) {
                // not JSON: split it below
            }
        }
        JSONArray a = new JSONArray();
        for (String part : v.split("[,，]")) if (!part.isBlank()) a.put(part.trim());
        return a;
    }

    /** The JSON body of an application/json request (empty object otherwise). */
    public JSONObject json() { return json; }

    /** Uploaded file part (named "file", else the first part with a filename); null when none. */
    public String fileName() { return fileName; }
    public byte[] fileBytes() { return fileBytes; }

    /** The signed-in user named by the "token" header, or null. */
    public User user() {
        return token == null || token.isEmpty() ? null : backend.userByToken(token);
    }

    /** The signed-in user; otherwise stops the handler with code -100 "请先登录". */
    public User requireUser() {
        User u = user();
        if (u == null) throw new Reply.Failure(-100, "请先登录");
        return u;
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)\\bfilename=\"([^\"]*)\"");

    /** multipart/form-data, binary safe: parts are cut at CRLF "--boundary". */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] first = ("--" + boundary).getBytes(ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) return;
        pos += first.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headStart = indexOf(body, "\r\n".getBytes(ISO_8859_1), pos) + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), headStart);
            if (headStart < 2 || headEnd < 0) return;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) return;
            String headers = new String(body, headStart, headEnd - headStart, UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) {
                if (fileBytes == null || name.equals("file")) {
                    fileName = f.group(1);
                    fileBytes = data;
                }
            } else {
                params.put(name, new String(data, UTF_8));
            }
            pos = next + delim.length;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
