// Stand-in for the app's backend (not to be had): the goods part's endpoints (goods search, goods
// details and comments, goods favourites, add to cart, goods and free-zone order checkout and
// submit, merchant search, share count), working on the data seeded from /seed/goods.json.
// Shared lists: "cart" (the cart, read by the orders part's cart screen), "orders" (goods and
// free-zone orders, listed by the orders part), "enshrines" (favourites: goods are type "0"; listed and
// removed by the account part's routes).
package server.routes;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import server.ApiError;
import server.Db;
import server.Req;
import server.StubServer;

import static server.Json.isBlank;
import static server.Json.num;
import static server.Json.str;
import static server.Json.userKey;

public class GoodsRoutes {

    private static final Gson GSON = new Gson();

    public static void register(StubServer s) {
        s.on("app/goods/goodsSearch.app", GoodsRoutes::searchGoods);
        s.on("app/goods/goodsDetail.app", GoodsRoutes::goodsDetail);
        s.on("app/discuss/pageQueryGoodsDiscuss.app", GoodsRoutes::goodsDiscuss);
        s.on("app/goods/goodsEnshrine.app", GoodsRoutes::enshrineGoods);
        s.on("addCartGoods.app", GoodsRoutes::addCartGoods);
        s.on("orderCheckout.app", req -> checkout(req, false));
        s.on("freeOrder/orderCheckout.app", req -> checkout(req, true));
        s.on("createOrder.app", req -> createOrder(req, false));
        s.on("freeOrder/createGoodsOrder.app", req -> createOrder(req, true));
        s.on("app/merchant/merchantSearch.app", GoodsRoutes::searchMerchant);
        s.on("app/appActivity/saveActShareNum.app", GoodsRoutes::saveShareNum);
    }

    // --- goods search ---

    /** Keyword on the name, the chosen property values (condition: {field: "prop:value"}), sort, paged. */
    static Object searchGoods(Req req) {
        String keyword = req.param("searchStr");
        String catId = req.param("catId");
        List<String[]> conditions = new ArrayList<>();
        String condition = req.param("condition");
        if (!isBlank(condition)) {
            JsonObject c = JsonParser.parseString(condition).getAsJsonObject();
            for (String k : c.keySet()) {
                String v = c.get(k).getAsString();
                int colon = v.indexOf(':');
                if (colon > 0) conditions.add(new String[]{v.substring(0, colon), v.substring(colon + 1)});
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Db.get().list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!isBlank(keyword) && !str(g, "goodsName").contains(keyword.trim())) continue;
            if (!isBlank(catId) && !catId.equals(str(g, "catId"))) continue;
            boolean ok = true;
            JsonObject props = g.has("props") ? g.getAsJsonObject("props") : new JsonObject();
            for (String[] c : conditions) {
                if (!c[1].equals(str(props, c[0]))) ok = false;
            }
            if (ok) found.add(g);
        }
        String sort = req.param("sort", "1");
        if ("2".equals(sort)) {
            found.sort(Comparator.comparingInt((JsonObject g) -> (int) num(str(g, "buyCount"))).reversed());
        } else if ("3,TOP".equals(sort)) {
            found.sort(Comparator.comparingDouble(g -> num(str(g, "price"))));
        } else if ("3,UP".equals(sort)) {
            found.sort(Comparator.comparingDouble((JsonObject g) -> num(str(g, "price"))).reversed());
        }
        JsonArray all = new JsonArray();
        for (JsonObject g : found) all.add(listItem(g));
        int pageNo = req.intParam("pageNo", 1);
        int pageSize = req.intParam("pageSize", 20);
        JsonObject out = new JsonObject();
        out.add("result", Db.page(all, pageNo, pageSize));
        out.addProperty("totalPageCount", (all.size() + pageSize - 1) / pageSize);
        // The property filters offered with these results: the selectable properties of the found goods.
        JsonArray typeProps = new JsonArray();
        for (JsonElement e : Db.get().list("goodsProps")) {
            JsonObject p = e.getAsJsonObject();
            List<String> values = new ArrayList<>();
            for (JsonObject g : found) {
                String v = g.has("props") ? str(g.getAsJsonObject("props"), str(p, "propName")) : null;
                if (!isBlank(v) && !values.contains(v)) values.add(v);
            }
            if (values.isEmpty()) continue;
            JsonObject tp = new JsonObject();
            tp.addProperty("type", "3");
            tp.addProperty("propName", str(p, "propName"));
            tp.addProperty("chooseNameStr", String.join(",", values));
            typeProps.add(tp);
        }
        out.add("typeProps", typeProps);
        return out;
    }

    private static JsonObject listItem(JsonObject g) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", str(g, "goodsId"));
        item.addProperty("original", firstPicture(g));
        item.addProperty("goodsName", str(g, "goodsName"));
        item.addProperty("price", str(g, "price"));
        item.addProperty("saleType", str(g, "saleType"));
        item.addProperty("buyCount", str(g, "buyCount"));
        return item;
    }

    // --- goods details ---

    static Object goodsDetail(Req req) throws ApiError {
        JsonObject g = goods(req.param("goodsId"));
        JsonObject info = g.deepCopy();
        // The seller as the store merchants list has it now.
        JsonObject seller = Db.get().find("storeMerchants", "id", str(g, "merchantId"));
        if (seller == null) seller = Db.get().find("storeMerchants", "merchantId", str(g, "merchantId"));
        if (seller != null) {
            info.addProperty("merchantName", first(seller, "merchantName", "name"));
            info.addProperty("merchantAddress", first(seller, "address", "addressDetail"));
            info.addProperty("merchantLongitude", str(seller, "longitude"));
            info.addProperty("merchantLatitude", str(seller, "latitude"));
        }
        info.addProperty("props", GSON.toJson(g.has("props") ? g.get("props") : new JsonObject()));
        info.addProperty("specs", GSON.toJson(g.has("specs") ? g.get("specs") : new JsonArray()));
        info.addProperty("products", GSON.toJson(g.has("products") ? g.get("products") : new JsonArray()));
        JsonObject out = new JsonObject();
        out.add("goods", info);
        out.addProperty("products", info.get("products").getAsString());
        JsonArray hot = new JsonArray();
        for (JsonElement e : Db.get().list("goods")) {
            JsonObject other = e.getAsJsonObject();
            if (!str(other, "goodsId").equals(str(g, "goodsId")) && "1".equals(str(other, "hot"))) hot.add(listItem(other));
        }
        out.add("hotGoodsList", hot);
        JsonObject user = req.user();
        if (user != null) {
            JsonObject fav = enshrineOf(user, str(g, "goodsId"));
            if (fav != null) out.addProperty("enshrineId", str(fav, "enshrineId"));
        }
        return out;
    }

    // --- goods comments (the details' preview and the full list) ---

    static Object goodsDiscuss(Req req) {
        String goodsId = req.param("goodsId");
        JsonArray all = new JsonArray();
        double stars = 0;
        for (JsonElement e : Db.get().list("goodsComments")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "goodsId").equals(goodsId)) {
                all.add(c);
                stars += num(str(c, "grade"));
            }
        }
        int pageNo = req.intParam("pageNo", 1);
        int pageSize = req.intParam("pageSize", 20);
        JsonObject out = new JsonObject();
        out.addProperty("currentPageNo", pageNo);
        out.addProperty("currentPageSize", pageSize);
        out.addProperty("totalPageCount", (all.size() + pageSize - 1) / pageSize);
        out.addProperty("totalSize", all.size());
        out.addProperty("memberDiscussCount", String.valueOf(all.size()));
        out.addProperty("advStars", all.size() == 0 ? "0" : money(stars / all.size()));
        out.add("result", Db.page(all, pageNo, pageSize));
        return out;
    }

    // --- favourites ---

    static Object enshrineGoods(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject g = goods(req.param("goodsId"));
        JsonObject fav = enshrineOf(user, str(g, "goodsId"));
        if (fav == null) {
            fav = listItem(g);
            fav.addProperty("enshrineId", Db.get().nextId("E"));
            fav.addProperty("memberId", userKey(user));
            fav.addProperty("enshrineType", "0");
            Db.get().list("enshrines").add(fav);
        }
        JsonObject out = new JsonObject();
        out.addProperty("enshrineId", str(fav, "enshrineId"));
        return out;
    }

    private static JsonObject enshrineOf(JsonObject user, String goodsId) {
        for (JsonElement e : Db.get().list("enshrines")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "memberId").equals(userKey(user)) && goodsId.equals(str(f, "goodsId"))) return f;
        }
        return null;
    }

    // --- cart ---

    /** Adds the product to the user's cart; the same product again adds to its count. */
    static Object addCartGoods(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        String productId = req.param("productId");
        int count = req.intParam("buyCount", 1);
        if (count < 1) throw new ApiError(300, "购买数量错误");
        JsonObject g = null, product = null;
        for (JsonElement e : Db.get().list("goods")) {
            JsonObject p = productOf(e.getAsJsonObject(), productId);
            if (p != null) {
                g = e.getAsJsonObject();
                product = p;
            }
        }
        if (product == null) throw new ApiError(300, "商品不存在");
        for (JsonElement e : Db.get().list("cart")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "memberId").equals(userKey(user)) && productId.equals(str(c, "productId"))) {
                int total = (int) num(str(c, "buyCount")) + count;
                if (total > num(str(product, "store"))) throw new ApiError(300, "库存不足");
                c.addProperty("buyCount", total);
                return new JsonObject();
            }
        }
        if (count > num(str(product, "store"))) throw new ApiError(300, "库存不足");
        JsonObject c = new JsonObject();
        c.addProperty("cartId", Db.get().nextId(""));
        c.addProperty("memberId", userKey(user));
        c.addProperty("goodsId", str(g, "goodsId"));
        c.addProperty("productId", productId);
        c.addProperty("original", firstPicture(g));
        c.addProperty("goodsName", str(g, "goodsName"));
        c.addProperty("productSpecs", str(product, "productSpecs"));
        c.addProperty("price", str(product, "price"));
        c.addProperty("mkprice", str(g, "mktprice"));
        c.addProperty("buyCount", count);
        c.addProperty("store", (int) num(str(product, "store")));
        c.addProperty("payType", str(g, "payType"));
        Db.get().list("cart").add(c);
        return new JsonObject();
    }

    // --- order checkout and submit ---

    /** The confirm data for goodsList ([{goodsId, productId, goodsName, buyCount}]). */
    static Object checkout(Req req, boolean free) throws ApiError {
        JsonObject user = req.requireUser();
        JsonArray items = orderItems(req.param("goodsList"), free);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            total = total.add(new BigDecimal(str(i, "price")).multiply(new BigDecimal(str(i, "buyCount"))));
        }
        JsonObject out = new JsonObject();
        out.addProperty("payPrice", money(total.doubleValue()));
        out.addProperty("goodsJsonList", GSON.toJson(items));
        out.add("goodsList", items);
        out.addProperty("goldNiu", userMoney(user, "remainGoldNiu"));
        out.addProperty("silverNiu", userMoney(user, "silverNiu"));
        out.addProperty("doSilverNiu", userMoney(user, "silverNiu"));
        out.addProperty("copperNiu", userMoney(user, "copperNiu"));
        out.addProperty("doCopperNiu", userMoney(user, "copperNiu"));
        out.addProperty("redPacketMoney", userMoney(user, "hbNiuNum"));
        out.addProperty("freeNiu", userMoney(user, "mfNiuNum"));
        out.add("dlyTypeList", Db.get().list("deliverTypes").deepCopy());
        out.add("selfGoPlaceList", Db.get().list("selfPickPlaces").deepCopy());
        if (free) {
            JsonArray dly = Db.get().list("deliverTypes");
            out.addProperty("shipAmount", dly.size() == 0 ? "0" : str(dly.get(0).getAsJsonObject(), "shipAmount"));
        }
        JsonArray addresses = new JsonArray();
        for (JsonElement e : Db.get().list("addresses")) {
            if (!userKey(user).equals(str(e.getAsJsonObject(), "memberId"))) continue;
            // The confirm data carries the address parts; the app joins them into the full address.
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("fullAddress");
            addresses.add(a);
        }
        out.add("memberAddressList", addresses);
        return out;
    }

    /** Makes the order (unpaid, status 0) in "orders" and takes its goods out of the cart. */
    static Object createOrder(Req req, boolean free) throws ApiError {
        JsonObject user = req.requireUser();
        JsonArray items = orderItems(req.param("goodsJsonList"), free);
        if (isBlank(req.param("memberAddressId"))) throw new ApiError(300, "请选择收货地址");
        if (isBlank(req.param("shipId"))) throw new ApiError(300, "请选择配送方式");
        JsonObject deliver = Db.get().find("deliverTypes", "id", req.param("shipId"));
        if (deliver == null) throw new ApiError(300, "配送方式不存在");
        BigDecimal goodsAmount = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            goodsAmount = goodsAmount.add(new BigDecimal(str(i, "price")).multiply(new BigDecimal(str(i, "buyCount"))));
            count += (int) num(str(i, "buyCount"));
        }
        BigDecimal ship = new BigDecimal(str(deliver, "shipAmount").isEmpty() ? "0" : str(deliver, "shipAmount"));
        BigDecimal deduction = BigDecimal.ZERO;
        for (String[] d : free ? new String[][]{{"freeNiu", "mfNiuNum"}}
                : new String[][]{{"silverNiu", "silverNiu"}, {"redPacketMoney", "hbNiuNum"}}) {
            BigDecimal used = new BigDecimal(isBlank(req.param(d[0])) ? "0" : req.param(d[0]));
            if (used.compareTo(new BigDecimal(userMoney(user, d[1]))) > 0) throw new ApiError(300, "抵扣金额超过可用额度");
            deduction = deduction.add(used);
        }
        BigDecimal orderAmount = goodsAmount.add(ship);
        if (deduction.compareTo(orderAmount) > 0) throw new ApiError(300, "优惠金额不能大于应付金额");
        String orderId = Db.get().nextId("");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderSn", "SN" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + orderId);
        if (free) {
            order.addProperty("freeOrderId", orderId);
            order.addProperty("freeOrderSn", str(order, "orderSn"));
        }
        order.addProperty("orderKind", free ? "free" : "goods");
        order.addProperty("memberId", userKey(user));
        order.addProperty("orderStatus", 0);
        order.addProperty("evaluateStatus", "0");
        order.addProperty("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("paymentType", req.param("paymentType"));
        order.addProperty("paymentName", "alipay".equals(req.param("paymentType")) ? "支付宝" : "牛钱包");
        order.addProperty("memberAddressId", req.param("memberAddressId"));
        order.addProperty("shipName", req.param("shipName"));
        order.addProperty("shipMobile", req.param("shipMobile"));
        order.addProperty("shipAddr", req.param("shipAddr"));
        order.addProperty("shipZip", req.param("shipZip"));
        order.addProperty("shipId", req.param("shipId"));
        order.addProperty("shipType", req.param("shipType"));
        order.addProperty("shipAddress", req.param("shipAddress"));
        order.addProperty("shipAmount", money(ship.doubleValue()));
        order.addProperty("isReceipt", req.param(free ? "isreceipt" : "isReceipt"));
        order.addProperty("receiptHead", req.param("receiptHead"));
        order.addProperty("receiptMobile", req.param("receiptMobile"));
        order.addProperty("receiptEmail", req.param("receiptEmail"));
        order.addProperty("receiptContent", req.param("receiptContent"));
        order.addProperty("goodsAmount", money(goodsAmount.doubleValue()));
        // The order's cards and details show orderAmount as what is paid (实付): after the cattle deduction.
        order.addProperty("orderAmount", money(orderAmount.subtract(deduction).doubleValue()));
        order.addProperty("payPrice", money(orderAmount.subtract(deduction).doubleValue()));
        order.addProperty("deduction", money(deduction.doubleValue()));
        order.addProperty(free ? "freeNiu" : "silverNiu", req.param(free ? "freeNiu" : "silverNiu", "0"));
        if (!free) order.addProperty("redPacketMoney", req.param("redPacketMoney", "0"));
        order.addProperty("buyCount", String.valueOf(count));
        order.addProperty("source", req.param("source"));
        for (JsonElement e : items) e.getAsJsonObject().addProperty("orderItemId", Db.get().nextId(""));
        order.add("goodsList", items);
        Db.get().list("orders").add(order);
        // The ordered cart rows leave the cart.
        String cartIds = req.param("cartId", "");
        JsonArray cart = Db.get().list("cart");
        for (String cartId : cartIds.split(",")) {
            for (int i = cart.size() - 1; i >= 0; i--) {
                JsonObject c = cart.get(i).getAsJsonObject();
                if (!cartId.isEmpty() && cartId.equals(str(c, "cartId")) && str(c, "memberId").equals(userKey(user))) cart.remove(i);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderId", orderId);
        out.addProperty("orderSn", str(order, "orderSn"));
        out.addProperty("orderPrice", orderAmount.subtract(deduction).doubleValue());
        out.addProperty("cashPrice", orderAmount.subtract(deduction).doubleValue());
        out.addProperty("payType", req.param("paymentType"));
        return out;
    }

    /** The ordered goods as order lines, each checked against the goods and its product's stock. */
    private static JsonArray orderItems(String goodsListJson, boolean free) throws ApiError {
        if (isBlank(goodsListJson)) throw new ApiError(300, "请选择商品");
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(goodsListJson).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject g = goods(str(in, "goodsId"));
            JsonObject p = productOf(g, str(in, "productId"));
            if (p == null) throw new ApiError(300, "商品规格不存在");
            if ("0,2".equals(str(g, "payType")) != free) throw new ApiError(300, "商品不能在此下单");
            int count = (int) num(str(in, "buyCount"));
            if (count < 1 || count > num(str(p, "store"))) throw new ApiError(300, "库存不足");
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", str(g, "goodsId"));
            line.addProperty("productId", str(p, "productId"));
            line.addProperty("goodsName", str(g, "goodsName"));
            line.addProperty("original", firstPicture(g));
            line.addProperty("productSpecs", str(p, "productSpecs"));
            line.addProperty("price", str(p, "price"));
            line.addProperty("goodsPrice", str(p, "price"));
            line.addProperty("backupPrice", str(p, "price"));
            line.addProperty("buyCount", String.valueOf(count));
            out.add(line);
        }
        if (out.size() == 0) throw new ApiError(300, "请选择商品");
        return out;
    }

    // --- merchant search ---

    /** Life merchants (merchantType 2) and store merchants matching the keyword in the area, paged. */
    static Object searchMerchant(Req req) {
        String keyword = req.param("searchStr");
        JsonArray all = new JsonArray();
        String[][] sources = {{"lifeMerchants", "2"}, {"storeMerchants", "3"}};
        for (String[] src : sources) {
            for (JsonElement e : Db.get().list(src[0])) {
                JsonObject m = e.getAsJsonObject();
                String name = first(m, "name", "merchantName");
                if (!isBlank(keyword) && !name.contains(keyword.trim())) continue;
                if (!isBlank(req.param("province")) && m.has("provinceId") && !req.param("province").equals(str(m, "provinceId"))) continue;
                if (!isBlank(req.param("city")) && m.has("cityId") && !req.param("city").equals(str(m, "cityId"))) continue;
                if (!isBlank(req.param("region")) && m.has("districtId") && !req.param("region").equals(str(m, "districtId"))) continue;
                // The row as the merchant lists read it (life merchants' field names).
                JsonObject item = new JsonObject();
                item.addProperty("id", first(m, "id", "merchantId"));
                item.addProperty("name", name);
                item.addProperty("original", first(m, "original", "merchantPictureUrl"));
                item.addProperty("addressDetail", first(m, "addressDetail", "address"));
                item.addProperty("stars", num(first(m, "stars", "starScore")));
                for (String k : new String[]{"personExpense", "longitude", "latitude", "catNames", "linkPhone",
                        "districtName", "roundName"}) {
                    if (m.has(k)) item.add(k, m.get(k));
                }
                double d = distance(req, m);
                if (d >= 0) item.addProperty("distance", String.valueOf(Math.round(d)));
                item.addProperty("merchantType", Integer.parseInt(src[1]));
                all.add(item);
            }
        }
        int pageNo = req.intParam("pageNo", 1);
        int pageSize = req.intParam("pageSize", 20);
        JsonObject out = new JsonObject();
        out.add("result", Db.page(all, pageNo, pageSize));
        out.addProperty("totalPageCount", (all.size() + pageSize - 1) / pageSize);
        return out;
    }

    // --- share ---

    /** Counts a finished share (per user when logged in). */
    static Object saveShareNum(Req req) {
        JsonObject counts = Db.get().object("shareCounts");
        JsonObject user = req.user();
        String key = user == null ? "anonymous" : userKey(user);
        counts.addProperty(key, (counts.has(key) ? counts.get(key).getAsInt() : 0) + 1);
        return new JsonObject();
    }

    // --- helpers ---

    private static JsonObject goods(String goodsId) throws ApiError {
        JsonObject g = Db.get().find("goods", "goodsId", goodsId);
        if (g == null) throw new ApiError(300, "商品不存在");
        return g;
    }

    private static JsonObject productOf(JsonObject g, String productId) {
        if (productId == null || !g.has("products")) return null;
        for (JsonElement e : g.getAsJsonArray("products")) {
            if (productId.equals(str(e.getAsJsonObject(), "productId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!str(o, k).isEmpty()) return str(o, k);
        }
        return "";
    }

    /** Metres from the request's longitude/latitude to the merchant, or -1 when either is unknown. */
    private static double distance(Req req, JsonObject m) {
        double lon1 = num2(req.param("longitude")), lat1 = num2(req.param("latitude"));
        double lon2 = num2(str(m, "longitude")), lat2 = num2(str(m, "latitude"));
        if (Double.isNaN(lon1) || Double.isNaN(lat1) || Double.isNaN(lon2) || Double.isNaN(lat2)) return -1;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num2(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    private static String firstPicture(JsonObject g) {
        return str(g, "original").split(",")[0];
    }

    private static String userMoney(JsonObject user, String field) {
        String v = str(user, field);
        return v.isEmpty() ? "0" : v;
    }

    private static String money(double v) {
        return new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
