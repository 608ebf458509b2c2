// Stand-in for the app's backend (not to be had): the home features' endpoints (start-up promotion
// popups, my payment code and what happens after a merchant scans it, merchant pay QR codes, the
// shake red packets, private custom products and their orders, the free zone's goods, shops and
// life merchants), working on the data seeded from /seed/home.json and on the users, merchants,
// goods, addresses and delivery modes of the other parts' seeds.
// Images the screens download as bytes (a payment code's QR image, a promotion's picture) come from
// a small file host on 127.0.0.1 that this file starts, since the API server answers JSON only.
// Shared lists: "customOrders" (kept by OrdersRoutes, which lists, pays and cancels them; made here by
// customorder/createOrder.app), "lineOrders" (LifeRoutes' in-store orders; a payment code is tied to
// one by saveorderinfo.app).
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

import server.ApiError;
import server.Db;
import server.Req;
import server.StubServer;

import static server.Json.isBlank;
import static server.Json.merchant;
import static server.Json.money;
import static server.Json.num;
import static server.Json.str;

public class HomeRoutes {

    private static HttpServer files;
    private static String filesBase;

    public static void register(StubServer s) {
        startFileHost();
        // the promotion popups of the current area
        s.on("app/appActivity/loadAppActivityList.app", HomeRoutes::appActivities);
        // my payment code, its status, the order and the result of paying it
        s.on("app/paymentcodescaned/addpaymentcode.app", HomeRoutes::addPaymentCode);
        s.on("app/paymentcodescaned/checkstatustime.app", req -> checkStatusTime());
        s.on("app/paymentcodescaned/checkpaymentcodestatus.app", HomeRoutes::paymentCodeStatus);
        s.on("app/paymentcodescaned/saveorderinfo.app", HomeRoutes::saveOrderInfo);
        s.on("app/paymentcodescaned/paymentresult.app", HomeRoutes::paymentResult);
        // a merchant's pay QR code
        s.on("app/saoma/getass.app", req -> merchantOfPayCode(req.param("zfcode")));
        // the member pay code's merchant, asked at the merchant site: inshop-get_zfcode-{code}.html
        s.on("inshop-get_zfcode-*", req -> merchantOfPayCode(req.path().replaceAll("^inshop-get_zfcode-|\\.html$", "")));
        // shake
        s.on("app/yaoyiyao/getTimes.app", HomeRoutes::shakeTimes);
        s.on("app/yaoyiyao/yaoyiyao.app", HomeRoutes::shake);
        // private custom products
        s.on("app/custom/customCatList.app", req -> customCategories());
        s.on("app/custom/tagsList.app", req -> customTags());
        s.on("app/custom/customList.app", req -> customs(req, "catId"));
        s.on("app/custom/customListByTag.app", req -> customs(req, "tagId"));
        s.on("app/custom/custom.app", HomeRoutes::custom);
        s.on("app/custom/getProduct.app", HomeRoutes::customProduct);
        s.on("app/custom/getProducts.app", HomeRoutes::customProducts);
        s.on("customorder/orderCheckout.app", HomeRoutes::customCheckout);
        s.on("customorder/createOrder.app", HomeRoutes::createCustomOrder);
        // free zone
        s.on("app/freeTag.app", HomeRoutes::freeTags);
        s.on("app/freeGoods.app", HomeRoutes::freeGoods);
        s.on("app/freeShop.app", HomeRoutes::freeShops);
        s.on("app/freeLife.app", HomeRoutes::freeLifes);
    }

    // ---------------------------------------------------------------- promotions

    /** The open promotions of the area (an activity without a province or city is shown everywhere). */
    static Object appActivities(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Db.get().list("appActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (!inArea(str(a, "provinceId"), req.param("provinceId")) || !inArea(str(a, "cityId"), req.param("cityId"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("activeName", str(a, "activeName"));
            item.addProperty("h5Url", str(a, "h5Url"));
            item.addProperty("tagId", str(a, "tagId"));
            item.addProperty("isOpen", str(a, "isOpen"));
            item.addProperty("isShow", str(a, "isShow"));
            item.addProperty("activeImgPath", filesBase + "promo/" + str(a, "activeId") + ".png");
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("activeList", list);
        out.addProperty("crowOpen", str(settings(), "crowOpen"));
        return out;
    }

    private static boolean inArea(String required, String given) {
        return isBlank(required) || required.equals(given);
    }

    // ---------------------------------------------------------------- payment code

    /** A new payment code for the user; the codes the user had before stop being valid. */
    static Object addPaymentCode(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        for (JsonElement e : Db.get().list("paymentCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "memberId").equals(str(user, "memberId")) && num(str(c, "statusCode")) == 0) {
                c.addProperty("statusCode", 2);
            }
        }
        JsonObject code = new JsonObject();
        code.addProperty("paymentCodeId", Db.get().nextId("PC"));
        code.addProperty("paymentCodeRandom", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        code.addProperty("memberId", str(user, "memberId"));
        code.addProperty("statusCode", 0);
        code.addProperty("createdAt", System.currentTimeMillis());
        Db.get().list("paymentCodes").add(code);
        JsonObject out = new JsonObject();
        out.addProperty("paymentCodeId", str(code, "paymentCodeId"));
        out.addProperty("paymentCodeRandom", str(code, "paymentCodeRandom"));
        out.addProperty("paymentQrCodeUrl", filesBase + "paycode/" + str(code, "paymentCodeId") + ".png");
        return out;
    }

    static Object checkStatusTime() {
        JsonObject out = new JsonObject();
        out.addProperty("checkStatusTime", str(settings(), "checkStatusTime"));
        return out;
    }

    /**
     * 0 waiting for a merchant, 1 scanned (merchant and amount known), 2 no longer valid (a newer code
     * or expired), 3 scanned by a merchant that cannot take it, 4 the payment failed.
     */
    static Object paymentCodeStatus(Req req) throws ApiError {
        JsonObject code = paymentCode(req.requireUser(), req.param("paymentCodeId"), req.param("paymentCodeRandom"));
        long age = System.currentTimeMillis() - (long) num(str(code, "createdAt"));
        if (num(str(code, "statusCode")) == 0 && age > 1000L * (long) num(str(settings(), "payCodeValidSeconds"))) {
            code.addProperty("statusCode", 2);
        }
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", (int) num(str(code, "statusCode")));
        if (num(str(code, "statusCode")) == 1) {
            out.addProperty("associatorId", str(code, "associatorId"));
            out.addProperty("payMoney", str(code, "payMoney"));
        }
        return out;
    }

    /**
     * A merchant scans the code on the user's screen and asks for an amount (what the merchant's
     * terminal does; tests call it). Returns false when the code is not waiting to be scanned.
     */
    public static boolean merchantScanned(String paymentCodeId, String merchantId, String amount) {
        synchronized (Db.get()) {
            JsonObject code = Db.get().find("paymentCodes", "paymentCodeId", paymentCodeId);
            if (code == null || num(str(code, "statusCode")) != 0) return false;
            boolean known = Db.get().find("lifeMerchants", "id", merchantId) != null
                    || Db.get().find("storeMerchants", "id", merchantId) != null;
            code.addProperty("statusCode", known ? 1 : 3);
            code.addProperty("associatorId", merchantId);
            code.addProperty("payMoney", amount);
            return known;
        }
    }

    /** Ties the in-store order made for a scanned code to that code. */
    static Object saveOrderInfo(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject code = paymentCode(user, req.param("paymentCodeId"), req.param("paymentCodeRandom"));
        if (num(str(code, "statusCode")) != 1) throw new ApiError(300, "付款码已失效");
        JsonObject order = Db.get().find("lineOrders", "orderId", req.param("orderId"));
        if (order == null || !str(order, "memberId").equals(str(user, "memberId"))) throw new ApiError(300, "订单不存在");
        if (!str(order, "merchantId").equals(str(code, "associatorId"))) throw new ApiError(300, "订单与付款码的商家不符");
        code.addProperty("orderId", req.param("orderId"));
        code.addProperty("orderType", req.param("orderType"));
        JsonObject out = new JsonObject();
        out.addProperty("orderId", req.param("orderId"));
        return out;
    }

    /** The outcome of paying for a scanned code: "0" paid, "1" failed (the merchant's terminal then shows it). */
    static Object paymentResult(Req req) throws ApiError {
        JsonObject code = paymentCode(req.requireUser(), req.param("paymentCodeId"), req.param("paymentCodeRandom"));
        String result = req.param("paymentResult");
        if (!"0".equals(result) && !"1".equals(result)) throw new ApiError(300, "支付结果无效");
        code.addProperty("paymentResult", result);
        code.addProperty("statusCode", "0".equals(result) ? 5 : 4);
        return new JsonObject();
    }

    private static JsonObject paymentCode(JsonObject user, String id, String random) throws ApiError {
        JsonObject code = Db.get().find("paymentCodes", "paymentCodeId", id);
        if (code == null || !str(code, "memberId").equals(str(user, "memberId")) || !str(code, "paymentCodeRandom").equals(random)) {
            throw new ApiError(300, "付款码不存在");
        }
        return code;
    }

    // ---------------------------------------------------------------- merchant pay QR code

    /** The merchant (and the staff member) behind a pay QR code stuck up in a shop. */
    static Object merchantOfPayCode(String zfCode) throws ApiError {
        JsonObject code = Db.get().find("merchantPayCodes", "zfCode", zfCode);
        if (code == null) throw new ApiError(300, "收款码无效");
        JsonObject m = merchant(str(code, "merchantId"));
        JsonObject out = new JsonObject();
        if (m != null) {
            out.addProperty("id", str(m, "id"));
            out.addProperty("name", str(m, "name"));
            out.addProperty("address", str(m, "addressDetail"));
            out.addProperty("longitude", str(m, "longitude"));
            out.addProperty("latitude", str(m, "latitude"));
            out.addProperty("linkPhone", str(m, "linkPhone"));
        }
        out.addProperty("promotionStaff", str(code, "staffId"));
        out.addProperty("terminalCode", str(code, "recommendCode"));
        return out;
    }

    // ---------------------------------------------------------------- shake

    static Object shakeTimes(Req req) throws ApiError {
        JsonObject out = new JsonObject();
        out.addProperty("times", String.valueOf(timesLeft(req.requireUser())));
        return out;
    }

    /** One shake: the day's n-th shake wins the n-th prize of the seed (0 wins nothing); the red cattle won go to the user. */
    static Object shake(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject out = new JsonObject();
        if (timesLeft(user) <= 0) {
            out.addProperty("success", false);
            out.addProperty("failureMessage", "今天的次数已用完，明天再来吧");
            return out;
        }
        JsonArray prizes = Db.get().list("shakePrizes");
        int n = shakesToday(user);
        BigDecimal prize = prizes.size() == 0 ? BigDecimal.ZERO : new BigDecimal(prizes.get(n % prizes.size()).getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("memberId", str(user, "memberId"));
        record.addProperty("day", today());
        record.addProperty("amount", money(prize));
        Db.get().list("shakeRecords").add(record);
        if (prize.signum() > 0) {
            user.addProperty("copperNiu", money(new BigDecimal(isBlank(str(user, "copperNiu")) ? "0" : str(user, "copperNiu")).add(prize)));
            user.addProperty("hbNiuNum", String.valueOf((int) num(str(user, "hbNiuNum")) + 1));
            out.addProperty("success", true);
        } else {
            out.addProperty("success", false);
            out.addProperty("failureMessage", "很遗憾，没有摇到红包");
        }
        return out;
    }

    private static int timesLeft(JsonObject user) {
        return Math.max(0, (int) num(str(settings(), "shakeTimesPerDay")) - shakesToday(user));
    }

    private static int shakesToday(JsonObject user) {
        int n = 0;
        for (JsonElement e : Db.get().list("shakeRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "memberId").equals(str(user, "memberId")) && today().equals(str(r, "day"))) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- custom products

    static Object customCategories() {
        JsonObject out = new JsonObject();
        out.add("catList", Db.get().list("customCategories").deepCopy());
        return out;
    }

    static Object customTags() {
        JsonObject out = new JsonObject();
        out.add("tagsList", Db.get().list("customTags").deepCopy());
        return out;
    }

    /** The custom products of a category (its sub-categories included) or of a tag; all of them without either. Paged. */
    static Object customs(Req req, String by) {
        String id = req.param(by);
        JsonArray all = new JsonArray();
        for (JsonElement e : Db.get().list("customs")) {
            JsonObject c = e.getAsJsonObject();
            boolean in = isBlank(id)
                    || ("catId".equals(by) ? id.equals(str(c, "catId")) || id.equals(parentCategory(str(c, "catId")))
                    : c.getAsJsonArray("tagIds").contains(new com.google.gson.JsonPrimitive(id)));
            if (!in) continue;
            JsonObject g = new JsonObject();
            g.addProperty("customId", str(c, "customId"));
            g.addProperty("goodsCode", str(c, "goodsCode"));
            g.addProperty("goodsName", str(c, "goodsName"));
            g.addProperty("picPath", str(c, "picPath"));
            all.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("result", Db.page(all, req.intParam("pageNo", 1), req.intParam("pageSize", 20)));
        out.addProperty("imgServerAddress", str(settings(), "customImageServer"));
        return out;
    }

    private static String parentCategory(String catId) {
        for (JsonElement e : Db.get().list("customCategories")) {
            JsonObject parent = e.getAsJsonObject();
            if (!parent.has("list")) continue;
            for (JsonElement sub : parent.getAsJsonArray("list")) {
                if (catId.equals(str(sub.getAsJsonObject(), "catId"))) return str(parent, "catId");
            }
        }
        return "";
    }

    /** A custom product's parts with their params, and the combinations of params that are made ("M1|S1"). */
    static Object custom(Req req) throws ApiError {
        JsonObject c = customOf(req.param("customId"));
        BigDecimal from = null;
        JsonArray specs = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            specs.add(str(p, "specPath"));
            BigDecimal price = new BigDecimal(str(p, "price"));
            if (from == null || price.compareTo(from) < 0) from = price;
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", str(c, "customId"));
        info.addProperty("appImage", str(c, "appImage"));
        info.addProperty("price", from == null ? "0.00" : money(from));
        JsonObject out = new JsonObject();
        out.add("custom", info);
        out.add("parts", c.getAsJsonArray("parts").deepCopy());
        out.add("specs", specs);
        return out;
    }

    /** The product made in the chosen combination of params. */
    static Object customProduct(Req req) throws ApiError {
        JsonObject c = customOf(req.param("customId"));
        JsonObject p = productOf(c, req.param("specPath"));
        if (p == null) throw new ApiError(300, "该组合暂无商品");
        JsonObject out = productItem(c, p);
        out.addProperty("imageServerAddress", str(settings(), "customImageServer"));
        return out;
    }

    /** The products of several saved combinations (ids and spec paths comma separated, pair by pair); unknown ones are left out. */
    static Object customProducts(Req req) {
        String[] ids = req.param("customIds", "").split(",");
        String[] paths = req.param("specPaths", "").split(",");
        JsonArray list = new JsonArray();
        for (int i = 0; i < ids.length && i < paths.length; i++) {
            JsonObject c = Db.get().find("customs", "customId", ids[i]);
            JsonObject p = c == null ? null : productOf(c, paths[i]);
            if (p != null) list.add(productItem(c, p));
        }
        JsonObject out = new JsonObject();
        out.add("productList", list);
        out.addProperty("imageServerAddress", str(settings(), "customImageServer"));
        return out;
    }

    /** What the order confirm screen needs for one custom product: the product line, the user's addresses, the delivery modes. */
    static Object customCheckout(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject[] found = product(req.param("customId"));
        int count = Math.max(1, req.intParam("buyCount", 1));
        JsonObject out = new JsonObject();
        out.add("customOrder", orderLine(found[0], found[1], count));
        JsonArray addresses = new JsonArray();
        for (JsonElement e : Db.get().list("addresses")) {
            if (!str(user, "memberId").equals(str(e.getAsJsonObject(), "memberId"))) continue;
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("fullAddress");
            addresses.add(a);
        }
        out.add("memberAddressList", addresses);
        out.add("dlyTypeList", Db.get().list("deliverTypes").deepCopy());
        out.add("selfGoPlaceList", Db.get().list("selfPickPlaces").deepCopy());
        return out;
    }

    /** Makes an unpaid custom order (status 0) in "customOrders"; OrdersRoutes lists and pays it. */
    static Object createCustomOrder(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        if (isBlank(req.param("shipName")) || isBlank(req.param("shipMobile")) || isBlank(req.param("shipAddr"))) {
            throw new ApiError(300, "请选择收货地址");
        }
        JsonObject deliver = Db.get().find("deliverTypes", "id", req.param("shipId"));
        if (deliver == null) throw new ApiError(300, "请选择配送方式");
        String paymentType = req.param("paymentType");
        if (!"alipay".equals(paymentType) && !"niuPay".equals(paymentType)) throw new ApiError(300, "支付方式无效");
        JsonObject[] found = product(req.param("customIds"));
        int count = Math.max(1, (int) num(req.param("buyCount", "1")));
        JsonObject line = orderLine(found[0], found[1], count);
        BigDecimal amount = new BigDecimal(str(line, "total")).add(new BigDecimal(isBlank(str(deliver, "shipAmount")) ? "0" : str(deliver, "shipAmount")));
        JsonObject order = new JsonObject();
        String id = Db.get().nextId("");
        order.addProperty("customOrderId", id);
        order.addProperty("customOrderSn", "CSN" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.addProperty("memberId", str(user, "memberId"));
        order.addProperty("customOrderStatus", 0);
        order.addProperty("shipName", req.param("shipName"));
        order.addProperty("shipMobile", req.param("shipMobile"));
        order.addProperty("shipAddr", req.param("shipAddr"));
        order.addProperty("shipId", str(deliver, "id"));
        order.addProperty("shipType", str(deliver, "name"));
        order.addProperty("shipAddress", req.param("shipAddress", ""));
        order.addProperty("paymentType", paymentType);
        order.addProperty("paymentName", "alipay".equals(paymentType) ? "支付宝" : "牛钱包");
        order.addProperty("receiptHead", "1".equals(req.param("isReceipt")) ? req.param("receiptHead", "") : "");
        order.addProperty("receiptMobile", req.param("receiptMobile", ""));
        order.addProperty("receiptEmail", req.param("receiptEmail", ""));
        order.addProperty("receiptContent", req.param("receiptContent", ""));
        order.addProperty("memberRemarks", req.param("memberRemarks", ""));
        order.addProperty("source", req.param("source", ""));
        order.addProperty("orderAmount", money(amount));
        order.addProperty("buyCount", String.valueOf(count));
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonArray items = new JsonArray();
        JsonObject item = line.deepCopy();
        item.addProperty("id", id + "1");
        item.addProperty("productId", str(found[1], "productId"));
        items.add(item);
        order.add("items", items);
        Db.get().list("customOrders").add(order);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id);
        out.addProperty("orderType", "customOrder");
        out.addProperty("orderPrice", amount.doubleValue());
        out.addProperty("cashPrice", amount.doubleValue());
        out.addProperty("payType", paymentType);
        return out;
    }

    private static JsonObject customOf(String customId) throws ApiError {
        JsonObject c = Db.get().find("customs", "customId", customId);
        if (c == null) throw new ApiError(300, "定制商品不存在");
        return c;
    }

    private static JsonObject productOf(JsonObject custom, String specPath) {
        for (JsonElement e : custom.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "specPath").equals(specPath)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The custom product and its product, found by the product id. */
    private static JsonObject[] product(String productId) throws ApiError {
        for (JsonElement e : Db.get().list("customs")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("products")) {
                if (str(p.getAsJsonObject(), "productId").equals(productId)) {
                    return new JsonObject[]{e.getAsJsonObject(), p.getAsJsonObject()};
                }
            }
        }
        throw new ApiError(300, "定制商品不存在");
    }

    private static JsonObject productItem(JsonObject c, JsonObject p) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(p, "productId"));
        out.addProperty("customId", str(c, "customId"));
        out.addProperty("code", str(p, "code"));
        out.addProperty("isDefault", (int) num(str(p, "isDefault")));
        out.addProperty("specPath", str(p, "specPath"));
        out.addProperty("catalogPath", str(c, "picPath"));
        out.addProperty("price", str(p, "price"));
        return out;
    }

    /** The order line: title, the chosen params by name ("胡桃木,120cm"), price, count and total. */
    private static JsonObject orderLine(JsonObject c, JsonObject p, int count) {
        StringBuilder spec = new StringBuilder();
        for (String number : str(p, "specPath").split("\\|")) {
            for (JsonElement part : c.getAsJsonArray("parts")) {
                for (JsonElement param : part.getAsJsonObject().getAsJsonArray("params")) {
                    if (number.equals(str(param.getAsJsonObject(), "paramNumber"))) {
                        if (spec.length() > 0) spec.append(",");
                        spec.append(str(param.getAsJsonObject(), "paramName"));
                    }
                }
            }
        }
        BigDecimal price = new BigDecimal(str(p, "price"));
        BigDecimal total = price.multiply(BigDecimal.valueOf(count));
        JsonObject line = new JsonObject();
        line.addProperty("id", str(p, "productId"));
        line.addProperty("title", str(c, "goodsName"));
        line.addProperty("spec", spec.toString());
        line.addProperty("picture", str(c, "appImage"));
        line.addProperty("price", money(price));
        line.addProperty("cattle", total.setScale(0, RoundingMode.UP).toPlainString());
        line.addProperty("total", money(total));
        line.addProperty("orderCount", String.valueOf(count));
        return line;
    }

    // ---------------------------------------------------------------- free zone

    /** The free zone's tabs: "0" goods, "1" shops, "2" life merchants. */
    static Object freeTags(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Db.get().list("freeTags")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "tagType").equals(req.param("tagType"))) continue;
            JsonObject tag = new JsonObject();
            tag.addProperty("tagId", str(t, "tagId"));
            tag.addProperty("tagName", str(t, "tagName"));
            list.add(tag);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    static Object freeGoods(Req req) {
        JsonArray all = new JsonArray();
        for (JsonElement e : Db.get().list("freeGoods")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject g = Db.get().find("goods", "goodsId", str(f, "goodsId"));
            if (g == null || !str(f, "tagId").equals(req.param("tagId"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", str(g, "goodsId"));
            item.addProperty("goodsName", str(g, "goodsName"));
            item.addProperty("original", str(g, "original").split(",")[0]);
            item.addProperty("cowCount", str(f, "cowCount"));
            all.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", Db.page(all, req.intParam("pageNo", 1), req.intParam("pageSize", 20)));
        return out;
    }

    static Object freeShops(Req req) {
        JsonArray all = new JsonArray();
        for (JsonElement e : Db.get().list("freeShops")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject m = Db.get().find("storeMerchants", "id", str(f, "merchantId"));
            if (m == null || !str(f, "tagId").equals(req.param("tagId"))) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "name", "original", "personExpense", "stars", "addressDetail", "longitude", "latitude",
                    "catNames", "linkPhone", "districtName", "roundName"}) {
                if (m.has(k)) item.add(k, m.get(k).deepCopy());
            }
            item.addProperty("merchantType", 3);
            item.addProperty("freeZoneMerchantId", str(m, "id"));
            String d = distance(req.param("longitude"), req.param("latitude"), m);
            if (d != null) item.addProperty("distance", d);
            all.add(item);
        }
        int pageSize = req.intParam("pageSize", 20);
        JsonObject out = new JsonObject();
        out.add("result", Db.page(all, req.intParam("pageNo", 1), pageSize));
        out.addProperty("totalPageCount", (all.size() + pageSize - 1) / pageSize);
        return out;
    }

    static Object freeLifes(Req req) {
        JsonArray all = new JsonArray();
        for (JsonElement e : Db.get().list("freeLifes")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject m = Db.get().find("lifeMerchants", "id", str(f, "merchantId"));
            if (m == null || !str(f, "tagId").equals(req.param("tagId"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("merchantId", str(m, "id"));
            item.addProperty("merchantName", str(m, "name"));
            item.addProperty("original", str(m, "original"));
            item.addProperty("stars", str(m, "stars"));
            item.addProperty("personExpense", str(m, "personExpense"));
            item.addProperty("intro", str(f, "intro"));
            String d = distance(req.param("longitude"), req.param("latitude"), m);
            if (d != null) item.addProperty("distance", d);
            all.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", Db.page(all, req.intParam("pageNo", 1), req.intParam("pageSize", 20)));
        return out;
    }

    /** Metres between the given point and the merchant, or null when either is unknown. */
    private static String distance(String lon, String lat, JsonObject m) {
        try {
            double lon1 = Math.toRadians(Double.parseDouble(lon)), lat1 = Math.toRadians(Double.parseDouble(lat));
            double lon2 = Math.toRadians(Double.parseDouble(str(m, "longitude"))), lat2 = Math.toRadians(Double.parseDouble(str(m, "latitude")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return String.valueOf(Math.round(6371000 * 2 * Math.asin(Math.sqrt(a))));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- file host

    /** Serves /paycode/<id>.png (the QR image of a payment code) and /promo/<activeId>.png (a promotion's picture). */
    private static synchronized void startFileHost() {
        if (files != null) return;
        try {
            files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("file host cannot listen: " + e, e);
        }
        files.createContext("/", ex -> {
            try {
                byte[] png;
                synchronized (Db.get()) {
                    png = image(ex.getRequestURI().getPath());
                }
                if (png == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, png.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(png);
                    }
                }
            } finally {
                ex.close();
            }
        });
        files.start();
        filesBase = "http://127.0.0.1:" + files.getAddress().getPort() + "/";
    }

    private static byte[] image(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        BufferedImage img;
        if (path.startsWith("/paycode/")) {
            JsonObject code = Db.get().find("paymentCodes", "paymentCodeId", name);
            if (code == null) return null;
            try {
                BitMatrix m = new QRCodeWriter().encode(name + ":" + str(code, "paymentCodeRandom"), BarcodeFormat.QR_CODE, 240, 240);
                img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
        } else if (path.startsWith("/promo/")) {
            JsonObject a = Db.get().find("appActivities", "activeId", name);
            if (a == null) return null;
            img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(str(a, "color")));
            g.fillRect(0, 0, 300, 400);
            g.dispose();
        } else {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject settings() {
        return Db.get().object("homeSettings");
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
