// Stand-in for the app's backend (not to be had): one request to the local test server, its
// parameters read from the query, an urlencoded form body or a multipart body.
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<byte[]>> files = new LinkedHashMap<>();
    private final Map<String, String> headers;

    Req(String path, String query, String contentType, byte[] body, Map<String, String> headers) {
        this.path = path;
        this.headers = headers;
        parseUrlEncoded(query);
        if (contentType != null && body != null && body.length > 0) {
            String ct = contentType.toLowerCase();
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (ct.startsWith("multipart/")) {
                parseMultipart(contentType, body);
            }
        }
    }

    public String path() {
        return path;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** All parameters (query, form fields, multipart text fields). */
    public Map<String, String> params() {
        return params;
    }

    /** Multipart file parts by field name, the first of each name (files(name) has them all). */
    public Map<String, byte[]> files() {
        Map<String, byte[]> first = new LinkedHashMap<>();
        for (Map.Entry<String, List<byte[]>> f : files.entrySet()) first.put(f.getKey(), f.getValue().get(0));
        return first;
    }

    /** Every file part sent under the field name, in order (several pictures may share one name). */
    public List<byte[]> files(String name) {
        return files.getOrDefault(name, new ArrayList<>());
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The user whose token came in the "token" parameter, or null. */
    public JsonObject user() {
        String token = param("token");
        if (token == null || token.isEmpty()) return null;
        return Db.get().userByToken(token);
    }

    public JsonObject requireUser() throws ApiError {
        JsonObject u = user();
        if (u == null) throw new ApiError(1000, "请先登录");
        return u;
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = null, filename = null, partType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null || (partType != null && !partType.toLowerCase().startsWith("text/"))) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(data);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
