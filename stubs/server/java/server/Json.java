// Part of the stand-in server (stand-in for the app's backend): small helpers the routes files share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class Json {
    private Json() {
    }

    /** The member as text: "" when the object or member is missing or null, JSON text for an object or array. */
    public static String str(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String s, double def) {
        try {
            return s == null || s.isEmpty() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static BigDecimal dec(String s) {
        try {
            return isBlank(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else o.addProperty(key, value == null ? null : value.toString());
        return o;
    }

    /** One page of the list (pageNo, pageSize from the request, 20 a page by default) under listKey, with the counts. */
    public static JsonObject page(Req req, JsonArray all, String listKey) {
        int pageNo = Math.max(1, req.intParam("pageNo", 1));
        int pageSize = req.intParam("pageSize", 20);
        if (pageSize < 1) pageSize = 20;
        JsonObject out = new JsonObject();
        out.add(listKey, Db.page(all, pageNo, pageSize));
        out.addProperty("totalPageCount", (all.size() + pageSize - 1) / pageSize);
        out.addProperty("totalCount", all.size());
        out.addProperty("pageNo", pageNo);
        return out;
    }

    public static JsonObject page(Req req, List<JsonObject> all, String listKey) {
        JsonArray items = new JsonArray();
        for (JsonObject o : all) items.add(o);
        return page(req, items, listKey);
    }

    /** What the WeChat SDK needs to pay the payment payId of that amount (the answer's paramMap). */
    public static JsonObject wxPayParams(String payId, String amount) {
        JsonObject params = new JsonObject();
        params.addProperty("appid", "wx-stub");
        params.addProperty("partnerid", "stub-partner");
        params.addProperty("prepayid", "prepay-" + payId);
        params.addProperty("noncestr", Db.get().nextId("N"));
        params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.addProperty("package", "Sign=WXPay");
        params.addProperty("sign", Integer.toHexString((payId + amount).hashCode()));
        return params;
    }

    /** Metres between the request's longitude/latitude and the merchant's, or -1 when either is missing. */
    public static double distance(Req req, JsonObject m) {
        return distance(req.param("longitude"), req.param("latitude"), m);
    }

    /** Metres between a longitude/latitude and the merchant's, or -1 when either is missing. */
    public static double distance(String lng, String lat, JsonObject m) {
        double lon1 = parseDouble(lng, Double.NaN);
        double lat1 = parseDouble(lat, Double.NaN);
        double lon2 = parseDouble(str(m, "longitude"), Double.NaN);
        double lat2 = parseDouble(str(m, "latitude"), Double.NaN);
        if (Double.isNaN(lon1) || Double.isNaN(lat1) || Double.isNaN(lon2) || Double.isNaN(lat2)) return -1;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The merchant of that id, life merchants first, then store merchants. */
    public static JsonObject merchant(String id) {
        JsonObject m = Db.get().find("lifeMerchants", "id", id);
        return m != null ? m : Db.get().find("storeMerchants", "id", id);
    }

    /** The key that ties cart rows, orders and favourites to a user. */
    public static String userKey(JsonObject user) {
        for (String k : new String[]{"memberId", "id", "mobile"}) {
            if (!str(user, k).isEmpty()) return str(user, k);
        }
        return "";
    }
}
