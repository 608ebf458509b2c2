// Stand-in for the app's backend (not to be had): the life, stores and places endpoints (life tab,
// life and store merchant lists and details, comments, favourites, in-store pay orders, the area
// picker's regions, and the map SDK stand-ins' geocoder and POI search), working on the data seeded
// from /seed/life.json and the merchants, regions and business circles of /seed/start.json.
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import server.ApiError;
import server.Db;
import server.Req;
import server.StubServer;

import static server.Json.dec;
import static server.Json.distance;
import static server.Json.isBlank;
import static server.Json.merchant;
import static server.Json.page;
import static server.Json.parseDouble;
import static server.Json.wxPayParams;

/**
 * Answers app request paths by reading and changing the in-memory lists that Db.get() holds:
 * register binds each path to a handler, and the handlers filter, sort and page merchant records
 * or look up regions, comments and favourites, then return Gson objects for the server to send.
 * Merchant records are deep-copied and given a merchantType (2 or 3) and a distance before they
 * are filtered or shown, so the seeded records stay as they are. enshrineMerchant, addLineOrder
 * and payLineOrder instead add to the shared lists or change user and order objects in place. An
 * in-store order must first be made by addLineOrder before payLineOrder can find it, and only the
 * niuPay channel moves balances and marks the order paid. Failed lookups and checks throw ApiError
 * with code 300.
 */
public class LifeRoutes {

    public static void register(StubServer s) {
        s.on("app/lifeRange/index.app", LifeRoutes::lifeIndex);
        s.on("app/lifeRange/searchLifeRangeAndShop.app", LifeRoutes::searchLifeRangeAndShop);
        s.on("app/lifeRange/loadLifeType.app", req -> types("lifeTypes", req.param("parentId")));
        s.on("app/shopstreet/loadShopStreetType.app", req -> types("storeTypes", req.param("parentId")));
        s.on("app/serviceProviderRound/queryServiceProviderRoundByCityId.app", req -> rounds("cityId", req.param("cityId")));
        s.on("app/serviceProviderRound/queryServiceProviderRoundByDistrictId.app", req -> rounds("districtId", req.param("districtId")));
        s.on("app/lifeRange/searchPageRoundAndCat.app", LifeRoutes::roundsAndCategories);
        s.on("app/lifeRange/lifeRangeDetail.app", LifeRoutes::lifeRangeDetail);
        s.on("app/discuss/pageQueryMerchantDiscuss.app", LifeRoutes::merchantComments);
        s.on("app/lifeRange/lifeRangeEnshrine.app", LifeRoutes::enshrineMerchant);
        s.on("app/linepay/linePayInfo.app", LifeRoutes::linePayInfo);
        s.on("app/linepay/addLineOrder.app", LifeRoutes::addLineOrder);
        // pay/niupay, alipay and weixinpayBuyGoods.app are OrdersRoutes' paths; it hands "lineOrder" ones to payLineOrder.
        s.on("pay/unionpayBuyGoods.app", req -> payLineOrder(req, "unionpay"));
        s.on("app/login/casLoadLocations.app", LifeRoutes::casLoadLocations);
        s.on("app/login/preLoadLocations.app", LifeRoutes::preLoadLocations);
        s.on("app/shopstreet/shopStreetDetail.app", LifeRoutes::shopStreetDetail);
        s.on("app/shopstreet/shopStreetGoodsListByCat.app", req -> merchantGoods(req, null));
        s.on("app/shopstreet/shopStreetGoodsSearch.app", req -> merchantGoods(req, req.param("searchStr")));
        s.on("app/onlineshop/onlineShopGoodsListByCat.app", req -> merchantGoods(req, null));
        s.on("app/onlineshop/onlineShopGoodsSearch.app", req -> merchantGoods(req, req.param("searchStr")));
        s.on("app/merchant/searchMerchantList.app", LifeRoutes::searchMerchantList);
        s.on("stub/geocoder", LifeRoutes::geocoder);
        s.on("stub/poi", LifeRoutes::poiSearch);
    }

    // ---------------------------------------------------------------- life tab and lists

    /** Life tab adverts of the city (or of every city). */
    static Object lifeIndex(Req req) {
        String cityId = req.param("city");
        JsonArray adverts = new JsonArray();
        for (JsonElement e : Db.get().list("adverts")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("cityId") || isBlank(cityId) || str(a, "cityId").equals(cityId)) adverts.add(a);
        }
        JsonObject out = new JsonObject();
        out.add("advList", adverts);
        return out;
    }

    /** Life merchants and stores together, filtered as searchLifeRange does, sorted by the "distance,price,comment,popular" flags. */
    static Object searchLifeRangeAndShop(Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Db.get().list("lifeMerchants")) {
            JsonObject m = lifeItem(e.getAsJsonObject(), 2);
            if (matches(req, m, "lifeTypes")) found.add(m);
        }
        for (JsonElement e : Db.get().list("storeMerchants")) {
            JsonObject m = lifeItem(e.getAsJsonObject(), 3);
            if (matches(req, m, "storeTypes")) found.add(m);
        }
        sort(found, req.param("sort"));
        return page(req, found, "result");
    }

    private static JsonObject lifeItem(JsonObject merchant, int merchantType) {
        JsonObject m = merchant.deepCopy();
        m.addProperty("merchantType", merchantType);
        return m;
    }

    private static boolean matches(Req req, JsonObject m, String typeList) {
        String searchStr = req.param("searchStr");
        String roundId = req.param("roundId");
        String catId = req.param("catId");
        String tagsName = req.param("tagsName");
        if (!isBlank(req.param("province")) && !req.param("province").equals(str(m, "provinceId")) && m.has("provinceId")) return false;
        if (!isBlank(req.param("city")) && !req.param("city").equals(str(m, "cityId"))) return false;
        if (!isBlank(req.param("region")) && !req.param("region").equals(str(m, "districtId"))) return false;
        if (!isBlank(searchStr) && !str(m, "name").contains(searchStr) && !str(m, "addressDetail").contains(searchStr)) return false;
        if (!isBlank(roundId) && !roundId.equals(str(m, "roundId"))) return false;
        if (!isBlank(catId) && !inCategory(typeList, str(m, "catId"), catId)) return false;
        if (!isBlank(tagsName) && !hasTag(m, tagsName)) return false;
        double d = distance(req.param("longitude"), req.param("latitude"), m);
        if (d >= 0) m.addProperty("distance", String.valueOf(Math.round(d)));
        // The distance filter comes in kilometres ("0.5" is 500m).
        double max = parseDouble(req.param("distance"), -1) * 1000;
        return !(max > 0 && d > max);
    }

    /** True when the merchant's category is the wanted one or lies below it in the category tree. */
    static boolean inCategory(String typeList, String merchantCat, String wanted) {
        String cat = merchantCat;
        while (!isBlank(cat)) {
            if (cat.equals(wanted)) return true;
            JsonObject t = Db.get().find(typeList, "id", cat);
            cat = t == null ? null : str(t, "parentId");
        }
        // A sub-category below the merchant's own category still finds the merchant.
        JsonObject w = Db.get().find(typeList, "id", wanted);
        while (w != null) {
            if (str(w, "parentId").equals(merchantCat)) return true;
            w = Db.get().find(typeList, "id", str(w, "parentId"));
        }
        return false;
    }

    /** Sort flags "distance,price,comment,popular" as the sort tab sends them (one non-zero): cheapest, best rated or most commented first, else nearest first. */
    static void sort(List<JsonObject> list, String sort) {
        String[] flags = isBlank(sort) ? new String[0] : sort.split(",");
        if (flags.length == 4 && !"0".equals(flags[1])) {
            list.sort(Comparator.comparingDouble(m -> parseDouble(str(m, "personExpense"), 0)));
        } else if (flags.length == 4 && !"0".equals(flags[2])) {
            list.sort(Comparator.comparingDouble(m -> -parseDouble(str(m, "stars"), 0)));
        } else if (flags.length == 4 && !"0".equals(flags[3])) {
            list.sort(Comparator.comparingInt(m -> -commentsOf(str(m, "id")).size()));
        } else {
            list.sort(Comparator.comparingDouble(m -> parseDouble(str(m, "distance"), Double.MAX_VALUE)));
        }
    }

    /** One level of a category tree: the roots for a blank or "0" parent. */
    static Object types(String typeList, String parentId) {
        String parent = isBlank(parentId) ? "0" : parentId;
        JsonArray list = new JsonArray();
        for (JsonElement e : Db.get().list(typeList)) {
            JsonObject t = e.getAsJsonObject();
            if (parent.equals(str(t, "parentId"))) list.add(option(str(t, "id"), str(t, "name")));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The business circles of a city or of a district. */
    static Object rounds(String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Db.get().list("rounds")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, key).equals(value)) {
                JsonObject o = option(str(r, "roundId"), str(r, "roundName"));
                o.addProperty("original", str(r, "original"));
                o.addProperty("roundId", str(r, "roundId")); // the merchant forms' circle picker (money part) reads these keys
                o.addProperty("roundName", str(r, "roundName"));
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The filter grid: circles of the area and the category tree two levels deep. */
    static Object roundsAndCategories(Req req) {
        JsonArray roundList = new JsonArray();
        for (JsonElement e : Db.get().list("rounds")) {
            JsonObject r = e.getAsJsonObject();
            if (!isBlank(req.param("city")) && !str(r, "cityId").equals(req.param("city"))) continue;
            if (!isBlank(req.param("region")) && !str(r, "districtId").equals(req.param("region"))) continue;
            roundList.add(option(str(r, "roundId"), str(r, "roundName")));
        }
        JsonArray catList = new JsonArray();
        for (JsonElement e : Db.get().list("lifeTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (!"0".equals(str(t, "parentId"))) continue;
            JsonObject cat = option(str(t, "id"), str(t, "name"));
            JsonArray children = new JsonArray();
            for (JsonElement c : Db.get().list("lifeTypes")) {
                JsonObject child = c.getAsJsonObject();
                if (str(t, "id").equals(str(child, "parentId"))) children.add(option(str(child, "id"), str(child, "name")));
            }
            cat.add("child", children);
            catList.add(cat);
        }
        JsonObject out = new JsonObject();
        out.add("roundList", roundList);
        out.add("catList", catList);
        return out;
    }

    // ---------------------------------------------------------------- life merchant details

    static Object lifeRangeDetail(Req req) throws ApiError {
        JsonObject m = Db.get().find("lifeMerchants", "id", req.param("merchantId"));
        if (m == null) throw new ApiError(300, "商家不存在");
        JsonObject info = m.deepCopy();
        info.addProperty("associatorType", 2);
        info.addProperty("address", str(m, "addressDetail"));
        JsonObject extra = Db.get().find("lifeDetails", "id", str(m, "id"));
        if (extra != null) {
            for (String k : extra.keySet()) {
                if (!isBlank(str(extra, k))) info.add(k, extra.get(k));
            }
        }
        JsonObject user = req.user();
        JsonObject fav = user == null ? null : enshrineOf(user, str(m, "id"));
        if (fav != null) info.addProperty("enshrine", str(fav, "enshrineId"));
        double d = distance(req.param("longitude"), req.param("latitude"), m);
        if (d >= 0) info.addProperty("distance", String.valueOf(Math.round(d)));
        // Popular: the other merchants of the same circle, best rated first.
        List<JsonObject> popular = new ArrayList<>();
        for (JsonElement e : Db.get().list("lifeMerchants")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "id").equals(str(m, "id")) && str(o, "roundId").equals(str(m, "roundId"))) popular.add(lifeItem(o, 2));
        }
        popular.sort(Comparator.comparingDouble(o -> -parseDouble(str(o, "stars"), 0)));
        JsonArray hot = new JsonArray();
        for (int i = 0; i < popular.size() && i < 4; i++) hot.add(popular.get(i));
        JsonObject out = new JsonObject();
        out.add("beanData", info);
        out.add("hotRecommendList", hot);
        return out;
    }

    static Object merchantComments(Req req) {
        List<JsonObject> all = commentsOf(req.param("lifeRangeId"));
        JsonObject out = page(req, all, "result");
        double sum = 0;
        for (JsonObject c : all) sum += parseDouble(str(c, "grade"), 0);
        out.addProperty("currentPageNo", out.get("pageNo").getAsInt());
        out.addProperty("currentPageSize", req.intParam("pageSize", 20));
        out.addProperty("totalSize", all.size());
        out.addProperty("memberDiscussCount", String.valueOf(all.size()));
        out.addProperty("meanStars", all.isEmpty() ? "0" : money(new BigDecimal(sum / all.size())));
        return out;
    }

    private static List<JsonObject> commentsOf(String merchantId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.get().list("merchantComments")) {
            if (str(e.getAsJsonObject(), "merchantId").equals(merchantId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Favourite a life merchant (type "2") or a store (type "3"); kept in the shared "enshrines" list. */
    static Object enshrineMerchant(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        String id = req.param("id");
        JsonObject m = Db.get().find("lifeMerchants", "id", id);
        if (m == null) m = Db.get().find("storeMerchants", "id", id);
        if (m == null) throw new ApiError(300, "商家不存在");
        JsonObject fav = enshrineOf(user, id);
        if (fav == null) {
            fav = new JsonObject();
            fav.addProperty("enshrineId", Db.get().nextId("E"));
            fav.addProperty("memberId", str(user, "memberId"));
            fav.addProperty("enshrineType", req.param("enshrineType", "2"));
            fav.addProperty("merchantId", id);
            fav.addProperty("name", str(m, "name"));
            fav.addProperty("original", str(m, "original"));
            fav.addProperty("price", "");
            fav.add("stars", m.get("stars"));
            fav.addProperty("merchantType", "3".equals(req.param("enshrineType")) ? 1 : 2);
            Db.get().list("enshrines").add(fav);
        }
        JsonObject out = new JsonObject();
        out.addProperty("enshrineId", str(fav, "enshrineId"));
        return out;
    }

    private static JsonObject enshrineOf(JsonObject user, String merchantId) {
        for (JsonElement e : Db.get().list("enshrines")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "memberId").equals(str(user, "memberId")) && str(f, "merchantId").equals(merchantId)
                    && !"0".equals(str(f, "enshrineType"))) return f;
        }
        return null;
    }

    // ---------------------------------------------------------------- in-store pay

    /** Pay settings of a merchant for the signed-in user: how much silver and red cattle may be used, and the reward rates. */
    static Object linePayInfo(Req req) throws ApiError {
        String merchantId = req.param("Id");
        JsonObject m = merchant(merchantId);
        if (m == null) throw new ApiError(300, "商家不存在");
        JsonObject settings = Db.get().find("linePaySettings", "merchantId", merchantId);
        if (settings == null) settings = Db.get().object("linePayDefaults");
        JsonObject user = req.user();
        BigDecimal silverBalance = user == null ? BigDecimal.ZERO : dec(str(user, "silverNiu"));
        BigDecimal redBalance = user == null ? BigDecimal.ZERO : dec(str(user, "copperNiu"));
        BigDecimal silver = silverBalance.min(dec(str(settings, "silverCap")));
        JsonObject out = new JsonObject();
        out.addProperty("Id", merchantId);
        out.addProperty("associatorName", str(m, "name"));
        out.addProperty("goldNiu", user == null ? "0" : str(user, "remainGoldNiu"));
        out.addProperty("silverNiu", money(silver));
        out.addProperty("doSilverNiu", money(silver));
        out.addProperty("noSilverNiu", money(silver));
        out.addProperty("redNiuky", money(redBalance));
        out.addProperty("redNiu", money(redBalance));
        out.addProperty("enableFeeNiu", user == null ? "0" : dec(str(user, "mfNiuNum")).toPlainString());
        out.addProperty("silverRate", str(settings, "silverRate"));
        out.addProperty("feeRate", str(settings, "feeRate"));
        out.addProperty("silverUseRate", str(settings, "silverUseRate"));
        out.addProperty("payMemo", str(settings, "payMemo"));
        out.addProperty("isEnableAlipay", true);
        out.addProperty("isEnableWeixinpay", true);
        out.addProperty("isEnableUnionpay", true);
        // "1": the cattle may be used here (isNonCattlePay reads any other value as cash only).
        out.addProperty("payMethod", req.intParam("type", 1) == 2 ? "2" : "1");
        return out;
    }

    /** Creates an unpaid in-store order; the cattle used are checked against the user's balances. */
    static Object addLineOrder(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject m = merchant(req.param("Id"));
        if (m == null) throw new ApiError(300, "商家不存在");
        BigDecimal price = dec(req.param("price"));
        if (price.signum() <= 0) throw new ApiError(300, "请输入支付金额");
        BigDecimal silver = "1".equals(req.param("silverNiuOpen")) ? BigDecimal.ZERO : dec(req.param("silverNiu"));
        BigDecimal red = "1".equals(req.param("redNiuOpen")) ? BigDecimal.ZERO : dec(req.param("redNiu"));
        if (silver.compareTo(dec(str(user, "silverNiu"))) > 0) throw new ApiError(300, "银牛余额不足");
        if (red.compareTo(dec(str(user, "copperNiu"))) > 0) throw new ApiError(300, "红牛余额不足");
        BigDecimal cash = price.subtract(silver).subtract(red);
        if (cash.signum() < 0) throw new ApiError(300, "抵扣金额不能大于支付金额");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", Db.get().nextId("LO"));
        order.addProperty("orderSn", "LO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        order.addProperty("memberId", str(user, "memberId"));
        order.addProperty("merchantId", str(m, "id"));
        order.addProperty("merchantName", str(m, "name"));
        order.addProperty("price", money(price));
        order.addProperty("silverNiu", money(silver));
        order.addProperty("redNiu", money(red));
        order.addProperty("cashPrice", money(cash));
        order.addProperty("discount", "0.00");
        order.addProperty("payType", req.param("paytype", ""));
        order.addProperty("payMethod", String.valueOf(req.intParam("type", 1)));
        order.addProperty("evaluateStatus", 0);
        order.addProperty("promotionStaff", req.param("promotionStaff", ""));
        order.addProperty("zfCode", req.param("zfCode", ""));
        order.addProperty("status", "unpaid");
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Db.get().list("lineOrders").add(order);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", str(order, "orderId"));
        out.addProperty("orderType", "lineOrder");
        out.addProperty("orderPrice", price.doubleValue());
        out.addProperty("cashPrice", cash.doubleValue());
        out.addProperty("payType", str(order, "payType"));
        return out;
    }

    /**
     * Pays an in-store order ("lineOrder"). With cattle the pay password must match; the silver and red
     * deductions and the rest (in gold cattle) are taken from the balances and the order is paid. The cash channels answer
     * with what the app hands to the payment SDK or page; the order stays unpaid (no payment is made here).
     */
    public static Object payLineOrder(Req req, String channel) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject order = Db.get().find("lineOrders", "orderId", req.param("orderId"));
        if (order == null || !str(order, "memberId").equals(str(user, "memberId"))) throw new ApiError(300, "订单不存在");
        if ("paid".equals(str(order, "status"))) throw new ApiError(300, "订单已支付");
        JsonObject form = new JsonObject();
        if ("niuPay".equals(channel)) {
            if (isBlank(str(user, "payPassword"))) throw new ApiError(300, "请先设置支付密码");
            if (!str(user, "payPassword").equals(req.param("payPwd"))) throw new ApiError(300, "支付密码错误");
            // What the deductions leave is paid with the user's gold cattle.
            BigDecimal gold = dec(str(order, "cashPrice"));
            BigDecimal silver = dec(str(order, "silverNiu"));
            BigDecimal red = dec(str(order, "redNiu"));
            if (silver.compareTo(dec(str(user, "silverNiu"))) > 0 || red.compareTo(dec(str(user, "copperNiu"))) > 0
                    || gold.compareTo(dec(str(user, "remainGoldNiu"))) > 0) {
                throw new ApiError(300, "余额不足");
            }
            user.addProperty("silverNiu", money(dec(str(user, "silverNiu")).subtract(silver)));
            user.addProperty("copperNiu", money(dec(str(user, "copperNiu")).subtract(red)));
            user.addProperty("remainGoldNiu", money(dec(str(user, "remainGoldNiu")).subtract(gold)));
            order.addProperty("status", "paid");
            order.addProperty("payType", channel);
            form.addProperty("isHtml", "false");
        } else if ("unionpay".equals(channel)) {
            form.addProperty("isHtml", "true");
            form.addProperty("payHtml", "<html><body><form id=\"pay\" method=\"post\" action=\"about:blank\">"
                    + "<input type=\"hidden\" name=\"orderId\" value=\"" + str(order, "orderId") + "\"/>"
                    + "<input type=\"hidden\" name=\"amount\" value=\"" + str(order, "cashPrice") + "\"/></form></body></html>");
        } else if ("weixinpay".equals(channel)) {
            form.add("paramMap", wxPayParams(str(order, "orderId"), str(order, "cashPrice")));
        } else {
            form.addProperty("paramStr", "out_trade_no=\"" + str(order, "orderId") + "\"&subject=\"" + str(order, "merchantName")
                    + "\"&total_fee=\"" + str(order, "cashPrice") + "\"");
        }
        return form;
    }

    // ---------------------------------------------------------------- regions

    /** Provinces ("" province), cities of a province ("" city) or districts of a city, found by name. */
    static Object casLoadLocations(Req req) {
        String province = req.param("province", "");
        String city = req.param("city", "");
        String parentId = null;
        if (!isBlank(province)) {
            JsonObject p = region(province, null);
            parentId = p == null ? "-" : str(p, "id");
            if (!isBlank(city) && p != null) {
                JsonObject c = region(city, parentId);
                parentId = c == null ? "-" : str(c, "id");
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", children(parentId));
        return out;
    }

    /** The districts of a city, by the city's id. */
    static Object preLoadLocations(Req req) {
        JsonObject out = new JsonObject();
        out.add("districtList", children(req.param("locationId", "-")));
        return out;
    }

    private static JsonArray children(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Db.get().list("regions")) {
            JsonObject r = e.getAsJsonObject();
            boolean ok = parentId == null ? !r.has("parentId") : parentId.equals(str(r, "parentId"));
            if (ok) {
                JsonObject item = option(str(r, "id"), str(r, "name"));
                double[] centre = centre(str(r, "id"));
                if (centre != null) {
                    item.addProperty("longitude", String.valueOf(centre[0]));
                    item.addProperty("latitude", String.valueOf(centre[1]));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** The mean position of the merchants in a region, or null when it has none. */
    private static double[] centre(String regionId) {
        double lon = 0, lat = 0;
        int n = 0;
        for (String listName : new String[]{"lifeMerchants", "storeMerchants"}) {
            for (JsonElement e : Db.get().list(listName)) {
                JsonObject m = e.getAsJsonObject();
                if (regionId.equals(str(m, "districtId")) || regionId.equals(str(m, "cityId")) || regionId.equals(str(m, "provinceId"))) {
                    lon += parseDouble(str(m, "longitude"), 0);
                    lat += parseDouble(str(m, "latitude"), 0);
                    n++;
                }
            }
        }
        return n == 0 ? null : new double[]{lon / n, lat / n};
    }

    private static JsonObject region(String name, String parentId) {
        for (JsonElement e : Db.get().list("regions")) {
            JsonObject r = e.getAsJsonObject();
            boolean parentOk = parentId == null ? !r.has("parentId") : parentId.equals(str(r, "parentId"));
            if (parentOk && name.equals(str(r, "name"))) return r;
        }
        return null;
    }

    // ---------------------------------------------------------------- stores

    static Object shopStreetDetail(Req req) throws ApiError {
        JsonObject m = Db.get().find("storeMerchants", "id", req.param("merchantId"));
        if (m == null) throw new ApiError(300, "商家不存在");
        JsonObject merchant = new JsonObject();
        merchant.addProperty("merchantId", str(m, "id"));
        merchant.addProperty("merchantName", str(m, "name"));
        merchant.addProperty("address", str(m, "addressDetail"));
        merchant.addProperty("latitude", str(m, "latitude"));
        merchant.addProperty("longitude", str(m, "longitude"));
        merchant.addProperty("score", parseDouble(str(m, "stars"), 0));
        merchant.addProperty("title", str(m, "name"));
        merchant.addProperty("images", str(m, "original"));
        JsonObject extra = Db.get().find("storeDetails", "merchantId", str(m, "id"));
        if (extra != null) {
            for (String k : extra.keySet()) merchant.add(k, extra.get(k));
        }
        JsonObject out = new JsonObject();
        out.add("merchant", merchant);
        JsonObject user = req.user();
        JsonObject fav = user == null ? null : enshrineOf(user, str(m, "id"));
        if (fav != null) out.addProperty("enshrine", str(fav, "enshrineId"));
        return out;
    }

    /** One merchant's goods (from the goods seed), optionally by keyword, sorted by "sales", "priceAsc" or "priceDesc". */
    static Object merchantGoods(Req req, String keyword) {
        String merchantId = req.param("merchantId");
        String catId = req.param("catId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Db.get().list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "merchantId").equals(merchantId)) continue;
            if (!isBlank(catId) && !catId.equals(str(g, "catId"))) continue;
            if (!isBlank(keyword) && !str(g, "goodsName").contains(keyword)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", str(g, "goodsId"));
            item.addProperty("goodsName", str(g, "goodsName"));
            item.addProperty("original", str(g, "original"));
            item.addProperty("price", str(g, "price"));
            item.addProperty("saleType", str(g, "saleType"));
            item.addProperty("mkprice", str(g, "mktprice"));
            item.addProperty("salesVolume", str(g, "buyCount"));
            found.add(item);
        }
        String sort = req.param("sort", "");
        if (sort.toLowerCase().contains("sale")) {
            found.sort(Comparator.comparingDouble(g -> -parseDouble(str(g, "salesVolume"), 0)));
        } else if (sort.toLowerCase().contains("desc")) {
            found.sort(Comparator.comparingDouble(g -> -parseDouble(str(g, "price"), 0)));
        } else if (sort.toLowerCase().contains("price") || sort.toLowerCase().contains("asc")) {
            found.sort(Comparator.comparingDouble(g -> parseDouble(str(g, "price"), 0)));
        }
        return page(req, found, "result");
    }

    /** Stores (mtype "3"), life merchants ("2") or both by keyword, nearest first or by stars or sales. */
    static Object searchMerchantList(Req req) {
        String searchStr = req.param("searchStr");
        String mtype = req.param("mtype");
        List<JsonObject> found = new ArrayList<>();
        for (String listName : new String[]{"storeMerchants", "lifeMerchants"}) {
            int type = "storeMerchants".equals(listName) ? 3 : 2;
            if (!isBlank(mtype) && !mtype.equals(String.valueOf(type))) continue;
            for (JsonElement e : Db.get().list(listName)) {
                JsonObject m = lifeItem(e.getAsJsonObject(), type);
                if (!isBlank(req.param("cityId")) && !req.param("cityId").equals(str(m, "cityId"))) continue;
                if (!isBlank(searchStr) && !str(m, "name").contains(searchStr) && !str(m, "addressDetail").contains(searchStr)) continue;
                double d = distance(req.param("longitude"), req.param("latitude"), m);
                if (d >= 0) m.addProperty("distance", String.valueOf(Math.round(d)));
                found.add(m);
            }
        }
        found.sort(Comparator.comparingDouble(m -> parseDouble(str(m, "distance"), Double.MAX_VALUE)));
        if ("true".equals(req.param("stars"))) found.sort(Comparator.comparingDouble(m -> -parseDouble(str(m, "stars"), 0)));
        if ("true".equals(req.param("sales"))) found.sort(Comparator.comparingDouble(m -> -sales(str(m, "id"))));
        return page(req, found, "list");
    }

    /** What a merchant has sold: the sales of its goods. */
    static double sales(String merchantId) {
        double n = 0;
        for (JsonElement e : Db.get().list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "merchantId").equals(merchantId)) n += parseDouble(str(g, "buyCount"), 0);
        }
        return n;
    }

    /** How many times a merchant is kept in users' favourites. */
    static int favourites(String merchantId) {
        int n = 0;
        for (JsonElement e : Db.get().list("enshrines")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "merchantId").equals(merchantId) && !"0".equals(str(f, "enshrineType"))) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- map SDK stand-ins

    /** Reverse geocoding of a point: the region of the nearest merchant, and the merchants within 3 km as POIs. */
    static Object geocoder(Req req) throws ApiError {
        String lat = req.param("lat");
        String lng = req.param("lng");
        List<JsonObject> near = nearby(lng, lat, 3000);
        if (near.isEmpty()) throw new ApiError(300, "无法获取地址信息");
        JsonObject nearest = near.get(0);
        JsonObject district = Db.get().find("regions", "id", str(nearest, "districtId"));
        JsonObject city = Db.get().find("regions", "id", str(nearest, "cityId"));
        JsonObject province = city == null ? null : Db.get().find("regions", "id", str(city, "parentId"));
        String street = str(nearest, "addressDetail");
        if (district != null && street.startsWith(str(district, "name"))) street = street.substring(str(district, "name").length());
        JsonObject out = new JsonObject();
        out.addProperty("province", province == null ? "" : str(province, "name"));
        out.addProperty("city", city == null ? "" : str(city, "name"));
        out.addProperty("district", district == null ? "" : str(district, "name"));
        out.addProperty("street", street);
        out.addProperty("streetNumber", "");
        out.addProperty("address", str(out, "province") + str(out, "city") + str(out, "district") + street);
        JsonArray pois = new JsonArray();
        for (JsonObject m : near) pois.add(poi(m));
        out.add("pois", pois);
        return out;
    }

    /** POIs of a city whose name, address or district contains the keyword; 10 a page from pageNum 0. */
    static Object poiSearch(Req req) {
        String cityName = req.param("city", "");
        String keyword = req.param("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (String listName : new String[]{"lifeMerchants", "storeMerchants"}) {
            for (JsonElement e : Db.get().list(listName)) {
                JsonObject m = e.getAsJsonObject();
                JsonObject city = Db.get().find("regions", "id", str(m, "cityId"));
                if (!isBlank(cityName) && (city == null || !cityName.equals(str(city, "name")))) continue;
                if (!isBlank(keyword) && !str(m, "name").contains(keyword) && !str(m, "addressDetail").contains(keyword)
                        && !str(m, "districtName").contains(keyword)) continue;
                found.add(m);
            }
        }
        int pageNum = Math.max(0, req.intParam("pageNum", 0));
        JsonArray out = new JsonArray();
        for (int i = pageNum * 10; i < found.size() && i < (pageNum + 1) * 10; i++) out.add(poi(found.get(i)));
        return out;
    }

    private static JsonObject poi(JsonObject m) {
        JsonObject city = Db.get().find("regions", "id", str(m, "cityId"));
        JsonObject p = new JsonObject();
        p.addProperty("name", str(m, "name"));
        p.addProperty("address", str(m, "addressDetail"));
        p.addProperty("city", city == null ? "" : str(city, "name"));
        p.addProperty("lat", parseDouble(str(m, "latitude"), 0));
        p.addProperty("lng", parseDouble(str(m, "longitude"), 0));
        return p;
    }

    private static List<JsonObject> nearby(String lng, String lat, double maxMetres) {
        List<JsonObject> found = new ArrayList<>();
        for (String listName : new String[]{"lifeMerchants", "storeMerchants"}) {
            for (JsonElement e : Db.get().list(listName)) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                double d = distance(lng, lat, m);
                if (d >= 0 && d <= maxMetres) {
                    m.addProperty("distance", d);
                    found.add(m);
                }
            }
        }
        found.sort(Comparator.comparingDouble(m -> m.get("distance").getAsDouble()));
        return found;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject option(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static boolean hasTag(JsonObject m, String tag) {
        JsonElement tags = m.get("tags");
        if (tags == null || !tags.isJsonArray()) return false;
        for (JsonElement t : tags.getAsJsonArray()) {
            if (tag.equals(t.getAsString())) return true;
        }
        return false;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
