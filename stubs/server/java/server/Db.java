// Stand-in for the app's backend (not to be had): the local test server's data, kept in memory and
// seeded from the JSON files /seed/<area>.json on the class path (stubs/server/resources/seed).
// A seed file is one JSON object: each array member is a list (lists of the same name from several
// files are joined), each object member a named object.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Db {
    /** The areas whose seed files are loaded, one file per part. */
    public static final String[] AREAS = {"start", "account", "goods", "life", "home", "orders", "money"};

    private static final Db INSTANCE = new Db();

    private final Map<String, JsonArray> lists = new HashMap<>();
    private final Map<String, JsonObject> objects = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long idCounter;

    private Db() {
        load();
    }

    public static Db get() {
        return INSTANCE;
    }

    /** Throws all data away and reloads the seeds (tests call this to start clean). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.load();
        }
    }

    private synchronized void load() {
        lists.clear();
        objects.clear();
        smsCodes.clear();
        sessions.clear();
        idCounter = 1000;
        for (String area : AREAS) {
            InputStream in = Db.class.getResourceAsStream("/seed/" + area + ".json");
            if (in == null) continue;
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        list(e.getKey()).addAll(e.getValue().getAsJsonArray().deepCopy());
                    } else if (e.getValue().isJsonObject()) {
                        JsonObject target = object(e.getKey());
                        for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                            target.add(f.getKey(), f.getValue().deepCopy());
                        }
                    }
                }
            } catch (Exception ex) {
                throw new IllegalStateException("bad seed file /seed/" + area + ".json: " + ex, ex);
            }
        }
    }

    /** The named list, created empty on first use. */
    public synchronized JsonArray list(String name) {
        return lists.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The named object, created empty on first use. */
    public synchronized JsonObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JsonObject());
    }

    /** The first object in the list whose field {@code key} has the text {@code value}, or null. */
    public synchronized JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            if (!e.isJsonObject()) continue;
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.isJsonPrimitive() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new id, unique in this run: prefix + number. */
    public synchronized String nextId(String prefix) {
        return (prefix == null ? "" : prefix) + (++idCounter);
    }

    /** The users (list "users": id, mobile, password, token, ...). */
    public synchronized JsonArray users() {
        return list("users");
    }

    public synchronized JsonObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    public synchronized JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return sessions.get(token);
    }

    /**
     * Makes a new token for the user and stores it with the user; returns it. Each login is a session
     * of its own: a later login (another device) leaves the earlier tokens valid.
     */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        sessions.put(token, user);
        return token;
    }

    /** Makes a new 6-digit SMS code for the mobile and keeps it (a test reads it with smsCode). */
    public synchronized String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The last SMS code sent to the mobile, or null (as the user reads the text message). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** One page of a list: pageNo from 1, pageSize items. */
    public static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 20;
        int from = (pageNo - 1) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) out.add(all.get(i));
        return out;
    }
}
