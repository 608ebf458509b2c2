// Stand-in for the app's backend (not to be had): the start's endpoints (location lookup, home
// feed, menus, nearby life/store lists, the Mine summary; login is in AccountRoutes), working on
// the data seeded from /seed/start.json.
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ApiError;
import server.Db;
import server.Req;
import server.StubServer;

import static server.Json.distance;
import static server.Json.isBlank;
import static server.Json.page;
import static server.Json.parseDouble;

public class StartRoutes {

    public static void register(StubServer s) {
        s.on("app/login/getLocationInfo.app", StartRoutes::locationInfo);
        s.on("app/index.app", StartRoutes::indexData);
        s.on("app/appTopMenu/loadAppMenu.app", StartRoutes::appMenu);
        s.on("app/lifeRange/searchLifeRange.app", StartRoutes::searchLifeRange);
        s.on("app/shopstreet/shopStreetList.app", StartRoutes::shopStreetList);
        s.on("app/my/info/totalInfo.app", StartRoutes::totalInfo);
    }

    /** Province, city and district names (as the location SDK gives them) to the area's ids. */
    static Object locationInfo(Req req) throws ApiError {
        String provinceName = req.param("province");
        String cityName = req.param("city");
        String districtName = req.param("district");
        JsonObject province = region(provinceName, null);
        if (province == null) throw new ApiError(300, "暂未开通该地区");
        JsonObject city = region(cityName, str(province, "id"));
        if (city == null) throw new ApiError(300, "暂未开通该地区");
        JsonObject district = region(districtName, str(city, "id"));
        JsonObject info = new JsonObject();
        info.addProperty("provinceId", str(province, "id"));
        info.addProperty("provinceName", str(province, "name"));
        info.addProperty("cityId", str(city, "id"));
        info.addProperty("cityName", str(city, "name"));
        if (district != null) {
            info.addProperty("districtId", str(district, "id"));
            info.addProperty("districtName", str(district, "name"));
        }
        return info;
    }

    private static JsonObject region(String name, String parentId) {
        if (name == null) return null;
        for (JsonElement e : Db.get().list("regions")) {
            JsonObject r = e.getAsJsonObject();
            boolean parentOk = parentId == null ? !r.has("parentId") : parentId.equals(str(r, "parentId"));
            if (parentOk && name.equals(str(r, "name"))) return r;
        }
        return null;
    }

    /** Home layout for an area: the adverts of the city (or all cities) and the business circles of the district. */
    static Object indexData(Req req) {
        String cityId = req.param("city");
        String districtId = req.param("region");
        JsonArray adverts = new JsonArray();
        for (JsonElement e : Db.get().list("adverts")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("cityId") || str(a, "cityId").equals(cityId)) adverts.add(a);
        }
        JsonArray rounds = new JsonArray();
        for (JsonElement e : Db.get().list("rounds")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "cityId").equals(cityId) && (isBlank(districtId) || str(r, "districtId").equals(districtId))) {
                rounds.add(r);
            }
        }
        JsonObject out = new JsonObject();
        out.add("advList", adverts);
        out.add("roundList", rounds);
        return out;
    }

    /** The menu entries of one bar (bottomType), in their order, and the area data's version. */
    static Object appMenu(Req req) {
        String bottomType = req.param("bottomType", "1");
        JsonArray menus = new JsonArray();
        for (JsonElement e : Db.get().list("menus")) {
            if (bottomType.equals(str(e.getAsJsonObject(), "bottomType"))) menus.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("menuList", menus);
        out.add("globalVersion", Db.get().object("settings").get("globalVersion"));
        return out;
    }

    /** Life merchants of an area, filtered, nearest first when a position is given (or as the sort flags ask, see LifeRoutes.sort), one page. */
    static Object searchLifeRange(Req req) {
        String searchStr = req.param("searchStr");
        String roundId = req.param("roundId");
        String catId = req.param("catId");
        String tagsName = req.param("tagsName");
        // The distance filter comes in kilometres ("0.5" is 500m); distances go back in metres.
        double maxDistance = parseDouble(req.param("distance"), -1) * 1000;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Db.get().list("lifeMerchants")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (!inArea(req, m, "province", "city", "region")) continue;
            if (!isBlank(searchStr) && !str(m, "name").contains(searchStr)) continue;
            if (!isBlank(roundId) && !roundId.equals(str(m, "roundId"))) continue;
            if (!isBlank(catId) && !LifeRoutes.inCategory("lifeTypes", str(m, "catId"), catId)) continue;
            if (!isBlank(tagsName) && !hasTag(m, tagsName)) continue;
            double d = distance(req, m);
            if (d >= 0) m.addProperty("distance", String.valueOf(Math.round(d)));
            if (maxDistance > 0 && d > maxDistance) continue;
            found.add(m);
        }
        sortByDistance(found);
        LifeRoutes.sort(found, req.param("sort"));
        return page(req, found, "result");
    }

    /** Shop-street (physical store) merchants of a city/district within the range, nearest, best rated, best selling or most favourited first as the flags ask, one page. */
    static Object shopStreetList(Req req) {
        String roundId = req.param("roundId");
        String catId = req.param("catId");
        // The range comes in kilometres, as the distance options send it ("0.5" is 500m).
        double range = parseDouble(req.param("range"), -1) * 1000;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Db.get().list("storeMerchants")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (!inArea(req, m, null, "cityId", "districtId")) continue;
            if (!isBlank(roundId) && !roundId.equals(str(m, "roundId"))) continue;
            if (!isBlank(catId) && !LifeRoutes.inCategory("storeTypes", str(m, "catId"), catId)) continue;
            double d = distance(req, m);
            if (d >= 0) m.addProperty("distance", String.valueOf(Math.round(d)));
            if (range > 0 && d > range) continue;
            found.add(m);
        }
        if ("true".equals(req.param("distance"))) sortByDistance(found);
        if ("true".equals(req.param("stars"))) {
            found.sort(Comparator.comparingDouble(m -> -parseDouble(str(m, "stars"), 0)));
        }
        if ("true".equals(req.param("sales"))) found.sort(Comparator.comparingDouble(m -> -LifeRoutes.sales(str(m, "id"))));
        if ("true".equals(req.param("popularity"))) found.sort(Comparator.comparingInt(m -> -LifeRoutes.favourites(str(m, "id"))));
        return page(req, found, "result");
    }

    /** The logged-in user's summary for the Mine tab. */
    static Object totalInfo(Req req) throws ApiError {
        return publicUser(req.requireUser());
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("payPassword");
        return out;
    }

    // --- helpers ---

    private static boolean inArea(Req req, JsonObject m, String provinceParam, String cityParam, String districtParam) {
        String province = provinceParam == null ? null : req.param(provinceParam);
        String city = req.param(cityParam);
        String district = req.param(districtParam);
        if (!isBlank(province) && !province.equals(str(m, "provinceId"))) return false;
        if (!isBlank(city) && !city.equals(str(m, "cityId"))) return false;
        return isBlank(district) || district.equals(str(m, "districtId"));
    }

    private static boolean hasTag(JsonObject m, String tag) {
        JsonElement tags = m.get("tags");
        if (tags == null || !tags.isJsonArray()) return false;
        for (JsonElement t : tags.getAsJsonArray()) {
            if (tag.equals(t.getAsString())) return true;
        }
        return false;
    }

    private static void sortByDistance(List<JsonObject> list) {
        list.sort(Comparator.comparingDouble(m -> parseDouble(str(m, "distance"), Double.MAX_VALUE)));
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
