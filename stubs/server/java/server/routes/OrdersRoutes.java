// Stand-in for the app's backend (not to be had): the orders part's endpoints (goods and free-zone
// order lists and details, cancel, pay info, payment by Alipay / WeChat / cattle balance, confirm
// receipt, reviews, self-pickup codes, refunds and after-sales with appeals and return shipping,
// custom orders, the cart's list / count / delete, the hot goods under an operation result),
// working on the data seeded from /seed/orders.json (refunds, return-shipment companies).
// Shared lists: "orders" (goods orders, orderKind "goods", and free-zone orders, orderKind "free",
// made by GoodsRoutes.createOrder), "cart" (filled by GoodsRoutes.addCartGoods), "goods" and
// "goodsComments" (goods part), "customOrders" (made by HomeRoutes), "refunds", "payments".
// Payments: the Alipay and WeChat endpoints only open a payment ("unpaid"); the order stays unpaid
// until the payment provider reports it paid, which only test code does (it edits the data). The cattle
// payment is done here at once: pay password, balance, deduction.
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiError;
import server.Db;
import server.Req;
import server.StubServer;

import static server.Json.isBlank;
import static server.Json.money;
import static server.Json.now;
import static server.Json.page;
import static server.Json.num;
import static server.Json.str;
import static server.Json.userKey;
import static server.Json.wxPayParams;

public class OrdersRoutes {

    public static void register(StubServer s) {
        // goods and free-zone orders
        s.on("my/order/orderList.app", req -> orderList(req, "goods"));
        s.on("my/freeOrder/orderList.app", req -> orderList(req, "free"));
        s.on("my/order/orderDetails.app", req -> orderDetails(req, "goods", req.param("orderId")));
        s.on("my/freeOrder/orderDetails.app", req -> orderDetails(req, "free", req.param("freeOrderId")));
        s.on("my/order/orderCancel.app", req -> cancel(req, "goods", req.param("orderId")));
        s.on("my/freeOrder/orderCancel.app", req -> cancel(req, "free", req.param("freeOrderId")));
        s.on("my/order/orderReceipt.app", req -> receipt(req, "goods", req.param("orderId")));
        s.on("my/freeOrder/orderReceipt.app", req -> receipt(req, "free", req.param("freeOrderId")));
        s.on("my/order/orderPayInfo.app", req -> payInfo(req, "goods", req.param("orderId")));
        s.on("my/freeOrder/orderPayInfo.app", req -> payInfo(req, "free", req.param("freeOrderId")));
        s.on("my/order/memberPickCode.app", OrdersRoutes::pickCodes);
        // payment
        s.on("pay/alipayBuyGoods.app", req -> "lineOrder".equals(req.param("orderType")) ? LifeRoutes.payLineOrder(req, "alipay") : openPayment(req, "alipay"));
        s.on("pay/weixinpayBuyGoods.app", req -> "lineOrder".equals(req.param("orderType")) ? LifeRoutes.payLineOrder(req, "weixinpay") : openPayment(req, "weixin"));
        s.on("pay/niupayBuyGoods.app", req -> "lineOrder".equals(req.param("orderType")) ? LifeRoutes.payLineOrder(req, "niuPay") : cattlePay(req));
        // reviews
        s.on("app/discuss/goGoodsDisscussList.app", OrdersRoutes::commentList);
        s.on("app/discuss/goGoodsDisscuss.app", OrdersRoutes::commentGoods);
        s.on("app/discuss/submitGoodsDiscuss.app", OrdersRoutes::submitComment);
        // refunds and after-sales
        s.on("app/my/refund/refund.app", OrdersRoutes::submitRefund);
        s.on("app/my/refund/goodsListApply.app", OrdersRoutes::refundGoods);
        s.on("app/my/refund/refundList.app", OrdersRoutes::refundList);
        s.on("app/my/refund/cancelApply.app", OrdersRoutes::cancelApply);
        s.on("app/my/refund/cancelState.app", OrdersRoutes::cancelAppeal);
        s.on("app/my/refund/confirmApply.app", OrdersRoutes::confirmExchange);
        s.on("app/my/refund/baseLogisticList.app", req -> logisticCompanies());
        s.on("app/my/refund/getLogistic.app", OrdersRoutes::getLogistic);
        s.on("app/my/refund/saveLogistic.app", OrdersRoutes::saveLogistic);
        // custom orders
        s.on("my/customOrder/customOrderList.app", OrdersRoutes::customOrderList);
        s.on("my/customOrder/customOrderDetails.app", OrdersRoutes::customOrderDetails);
        s.on("my/customOrder/orderCancel.app", req -> customCancel(req));
        s.on("my/customOrder/orderReceipt.app", req -> customReceipt(req));
        s.on("my/customOrder/orderPayInfo.app", OrdersRoutes::customPayInfo);
        // cart (adding is GoodsRoutes' addCartGoods.app)
        s.on("queryCartList.app", OrdersRoutes::cartList);
        s.on("delCartGoods.app", OrdersRoutes::cartDelete);
        s.on("updateCartGoodsOfBuyCount.app", OrdersRoutes::cartCount);
        // the goods offered under an order operation's result
        s.on("app/goods/hotGoods.app", req -> hotGoods());
    }

    // --- goods and free-zone orders ---

    /** The user's orders of one kind, newest first, filtered by status codes ("1,2,3,4") and evaluateStatus, paged. */
    static Object orderList(Req req, String kind) throws ApiError {
        JsonObject user = req.requireUser();
        String statuses = req.param("orderStatus");
        String evaluate = req.param("evaluateStatus");
        JsonArray all = new JsonArray();
        JsonArray orders = Db.get().list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!mine(o, user) || !kind.equals(kindOf(o))) continue;
            if (!isBlank(statuses) && !Arrays.asList(statuses.split(",")).contains(str(o, "orderStatus"))) continue;
            if (!isBlank(evaluate) && !str(o, "evaluateStatus").startsWith(evaluate)) continue;
            all.add(o);
        }
        return page(req, all, "result");
    }

    static Object orderDetails(Req req, String kind, String orderId) throws ApiError {
        JsonObject order = order(req.requireUser(), kind, orderId);
        JsonObject info = order.deepCopy();
        info.remove("goodsList");
        JsonObject out = new JsonObject();
        out.add("order", info);
        out.add("orderItemsList", order.getAsJsonArray("goodsList").deepCopy());
        JsonArray statistics = new JsonArray();
        String deduction = str(order, "free".equals(kind) ? "freeNiu" : "silverNiu");
        if (num(deduction) > 0) statistics.add(statistic("free".equals(kind) ? 5 : 1, deduction));
        if (num(str(order, "redPacketMoney")) > 0) statistics.add(statistic(4, str(order, "redPacketMoney")));
        statistics.add(statistic("niuPay".equals(str(order, "paymentType")) ? 0 : 6, str(order, "payPrice")));
        out.add("orderCheckoutList", statistics);
        return out;
    }

    private static JsonObject statistic(int type, String money) {
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("payMoney", money);
        return s;
    }

    /** Only an unpaid order can be cancelled; it becomes void (8). */
    static Object cancel(Req req, String kind, String orderId) throws ApiError {
        JsonObject order = order(req.requireUser(), kind, orderId);
        if (num(str(order, "orderStatus")) != 0) throw new ApiError(300, "订单状态已变更，无法取消");
        order.addProperty("orderStatus", 8);
        return new JsonObject();
    }

    /** Only a shipped order (5) can be received; it becomes received (6), not yet reviewed. */
    static Object receipt(Req req, String kind, String orderId) throws ApiError {
        JsonObject order = order(req.requireUser(), kind, orderId);
        if (num(str(order, "orderStatus")) != 5) throw new ApiError(300, "订单未发货，无法确认收货");
        order.addProperty("orderStatus", 6);
        order.addProperty("evaluateStatus", "0");
        return new JsonObject();
    }

    static Object payInfo(Req req, String kind, String orderId) throws ApiError {
        JsonObject order = order(req.requireUser(), kind, orderId);
        if (num(str(order, "orderStatus")) != 0) throw new ApiError(300, "订单已支付或已关闭");
        JsonObject out = new JsonObject();
        out.addProperty("orderId", str(order, "orderId"));
        out.addProperty("orderType", "free".equals(kind) ? "freeOrder" : "order");
        out.addProperty("orderPrice", num(str(order, "payPrice")));
        out.addProperty("cashPrice", num(str(order, "payPrice")));
        out.addProperty("payType", str(order, "paymentType"));
        return out;
    }

    /** The self-pickup orders (paid, delivered by self-pick) with their codes; pickStatus "0" waiting, "1" picked up. */
    static Object pickCodes(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        String pickStatus = req.param("pickStatus");
        JsonArray all = new JsonArray();
        JsonArray orders = Db.get().list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!mine(o, user) || isBlank(str(o, "pickCode"))) continue;
            int status = (int) num(str(o, "orderStatus"));
            if (status < 1 || status > 7) continue;
            String picked = status >= 6 ? "1" : "0";
            if (!isBlank(pickStatus) && !pickStatus.equals(picked)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("orderId", str(o, "orderId"));
            p.addProperty("orderSn", str(o, "orderSn"));
            p.addProperty("pickCode", str(o, "pickCode"));
            p.addProperty("pickStatus", Integer.parseInt(picked));
            p.addProperty("pickAddr", str(o, "shipAddress"));
            p.addProperty("pickDate", str(o, "pickDate"));
            all.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("result", all);
        out.addProperty("totalPageCount", all.size() == 0 ? 0 : 1);
        return out;
    }

    // --- payment ---

    /**
     * Opens an Alipay or WeChat payment for an unpaid order: the order stays unpaid and the
     * answer carries what the SDK needs. The provider's report (only test code plays it) settles it.
     */
    static Object openPayment(Req req, String channel) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject order = payable(user, req.param("orderType"), req.param("orderId"));
        String amount = amountOf(order, req.param("orderType"));
        JsonObject payment = new JsonObject();
        String payId = Db.get().nextId("P");
        payment.addProperty("payId", payId);
        payment.addProperty("memberId", userKey(user));
        payment.addProperty("orderId", req.param("orderId"));
        payment.addProperty("orderType", orderType(req.param("orderType")));
        payment.addProperty("channel", channel);
        payment.addProperty("amount", amount);
        payment.addProperty("status", "unpaid");
        Db.get().list("payments").add(payment);
        JsonObject out = new JsonObject();
        out.addProperty("payType", channel);
        if ("alipay".equals(channel)) {
            out.addProperty("paramStr", "out_trade_no=\"" + payId + "\"&subject=\"" + str(order, "orderSn")
                    + "\"&total_fee=\"" + amount + "\"");
        } else {
            out.add("paramMap", wxPayParams(payId, amount));
        }
        return out;
    }

    /** Pays from the gold-cattle balance with the pay password. */
    static Object cattlePay(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject order = payable(user, req.param("orderType"), req.param("orderId"));
        if (isBlank(str(user, "payPassword"))) throw new ApiError(300, "请先设置支付密码");
        if (!str(user, "payPassword").equals(req.param("payPwd"))) throw new ApiError(300, "支付密码错误");
        BigDecimal amount = new BigDecimal(amountOf(order, req.param("orderType")));
        BigDecimal balance = new BigDecimal(isBlank(str(user, "remainGoldNiu")) ? "0" : str(user, "remainGoldNiu"));
        if (balance.compareTo(amount) < 0) throw new ApiError(300, "金牛余额不足");
        user.addProperty("remainGoldNiu", money(balance.subtract(amount)));
        markPaid(order, "牛钱包", "customOrder".equals(req.param("orderType")));
        return new JsonObject();
    }

    private static void markPaid(JsonObject order, String paymentName, boolean custom) {
        order.addProperty(custom ? "customOrderStatus" : "orderStatus", 1);
        order.addProperty("paymentName", paymentName);
        order.addProperty("payTime", now());
        if (!custom && "2".equals(str(order, "shipId")) && isBlank(str(order, "pickCode"))) {
            // A self-pick order gets its pickup code once paid.
            order.addProperty("pickCode", String.format("%08d", Math.abs((str(order, "orderId") + now()).hashCode()) % 100000000));
        }
    }

    /** The unpaid order of the user that the pay request names ("order", "freeOrder", "customOrder"). */
    private static JsonObject payable(JsonObject user, String orderType, String orderId) throws ApiError {
        JsonObject order;
        if ("customOrder".equals(orderType)) {
            order = customOrder(user, orderId);
            if (num(str(order, "customOrderStatus")) != 0) throw new ApiError(300, "订单已支付或已关闭");
        } else {
            order = order(user, "freeOrder".equals(orderType) ? "free" : "goods", orderId);
            if (num(str(order, "orderStatus")) != 0) throw new ApiError(300, "订单已支付或已关闭");
        }
        return order;
    }

    private static String amountOf(JsonObject order, String orderType) {
        return "customOrder".equals(orderType) ? str(order, "orderAmount") : str(order, "payPrice");
    }

    private static String orderType(String orderType) {
        return isBlank(orderType) ? "order" : orderType;
    }

    // --- reviews ---

    /** The goods of a received order not reviewed yet. */
    static Object commentList(Req req) throws ApiError {
        JsonObject order = reviewable(req.requireUser(), req.param("orderId"));
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            if (!"1".equals(str(e.getAsJsonObject(), "commented"))) items.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("orderItemList", items);
        return out;
    }

    static Object commentGoods(Req req) throws ApiError {
        JsonObject[] found = orderItem(req.requireUser(), req.param("orderItemId"));
        JsonObject item = found[1];
        JsonObject out = new JsonObject();
        out.addProperty("orderItemId", str(item, "orderItemId"));
        out.addProperty("title", str(item, "goodsName"));
        out.addProperty("goodsName", str(item, "goodsName"));
        out.addProperty("desc", str(item, "productSpecs"));
        out.addProperty("original", str(item, "original"));
        return out;
    }

    /** Adds the review to the goods' comments; when every item is reviewed the order is reviewed. */
    static Object submitComment(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject[] found = orderItem(user, req.param("orderItemId"));
        JsonObject order = found[0];
        JsonObject item = found[1];
        reviewable(user, str(order, "orderId"));
        if ("1".equals(str(item, "commented"))) throw new ApiError(300, "该商品已评价");
        int stars = req.intParam("discussStar", 0);
        if (stars < 1 || stars > 5) throw new ApiError(300, "请为商品评分");
        JsonObject c = new JsonObject();
        c.addProperty("discussId", Db.get().nextId("c"));
        c.addProperty("goodsId", str(item, "goodsId"));
        c.addProperty("memberId", userKey(user));
        c.addProperty("nickName", str(user, "nickName"));
        c.addProperty("picFacePath", str(user, "headPhotoPath"));
        c.addProperty("grade", stars);
        c.addProperty("serviceStar", req.intParam("serviceStar", 0));
        c.addProperty("disscussTime", now());
        c.addProperty("content", req.param("content", ""));
        c.addProperty("productSpec", str(item, "productSpecs"));
        List<String> pics = new ArrayList<>();
        for (String name : req.files().keySet()) {
            if (req.files().get(name).length > 0) pics.add("http://img.example/comment/" + c.get("discussId").getAsString() + "-" + pics.size() + ".jpg");
        }
        c.addProperty("pic", String.join(",", pics));
        Db.get().list("goodsComments").add(c);
        item.addProperty("commented", "1");
        boolean all = true;
        for (JsonElement e : order.getAsJsonArray("goodsList")) all &= "1".equals(str(e.getAsJsonObject(), "commented"));
        if (all) {
            order.addProperty("evaluateStatus", "1");
            order.addProperty("orderStatus", 7);
        }
        return new JsonObject();
    }

    private static JsonObject reviewable(JsonObject user, String orderId) throws ApiError {
        JsonObject order = Db.get().find("orders", "orderId", orderId);
        if (order == null || !mine(order, user)) throw new ApiError(300, "订单不存在");
        int status = (int) num(str(order, "orderStatus"));
        if (status != 6 && status != 7 && status != -6 && status != -7 && status != -8) throw new ApiError(300, "订单未完成，不能评价");
        return order;
    }

    // --- refunds and after-sales ---

    /**
     * type 2 refunds the given items of a paid order, 0 asks to exchange and 1 to return one item
     * (refundCount of it), 3 appeals the decision on the refund refundId.
     */
    static Object submitRefund(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        int type = req.intParam("type", -1);
        if (isBlank(req.param("applyCause"))) throw new ApiError(300, "请选择申请原因");
        if (isBlank(req.param("applyReason"))) throw new ApiError(300, "请输入申请说明");
        int pictures = 0;
        for (byte[] f : req.files("pic")) if (f.length > 0) pictures++;
        if (type == 3) {
            JsonObject refund = refund(user, req.param("refundId"));
            if (!appealable(refund)) throw new ApiError(300, "当前状态不能申诉");
            refund.addProperty("appealOf", str(refund, "type"));
            refund.addProperty("type", 3);
            refund.addProperty("status", 0);
            refund.addProperty("punishType", "1");
            refund.addProperty("appealCause", req.param("applyCause"));
            refund.addProperty("appealReason", req.param("applyReason"));
            refund.addProperty("appealPictures", pictures);
            return new JsonObject();
        }
        if (type < 0 || type > 2) throw new ApiError(300, "服务类型错误");
        JsonObject order = order(user, "goods", req.param("orderId"));
        int status = (int) num(str(order, "orderStatus"));
        if (status < 1 || status > 7) throw new ApiError(300, "订单当前状态不能申请售后");
        String[] itemIds = req.param("orderItemIds", "").split(",");
        String[] counts = req.param("refundCount", "").split(",");
        if (itemIds.length != counts.length || isBlank(itemIds[0])) throw new ApiError(300, "请选择商品");
        JsonArray items = new JsonArray();
        for (int i = 0; i < itemIds.length; i++) {
            JsonObject line = null;
            for (JsonElement e : order.getAsJsonArray("goodsList")) {
                if (itemIds[i].equals(str(e.getAsJsonObject(), "orderItemId"))) line = e.getAsJsonObject();
            }
            if (line == null) throw new ApiError(300, "商品不存在");
            int count = (int) num(counts[i]);
            if (count < 1 || count > num(str(line, "buyCount"))) throw new ApiError(300, "数量错误");
            JsonObject item = new JsonObject();
            item.addProperty("orderItemId", str(line, "orderItemId"));
            item.addProperty("goodsName", str(line, "goodsName"));
            item.addProperty("original", str(line, "original"));
            item.addProperty("price", str(line, "price"));
            item.addProperty("productSpecs", str(line, "productSpecs"));
            item.addProperty("buyCount", String.valueOf(count));
            item.addProperty("status", 0);
            items.add(item);
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("refundId", Db.get().nextId("R"));
        refund.addProperty("memberId", userKey(user));
        refund.addProperty("type", type);
        refund.addProperty("status", 0);
        refund.addProperty("hostId", str(order, "orderId"));
        refund.addProperty("applyCause", req.param("applyCause"));
        refund.addProperty("applyReason", req.param("applyReason"));
        refund.addProperty("pictures", pictures);
        refund.addProperty("orderStatusBefore", status);
        refund.addProperty("applyTime", now());
        refund.add("items", items);
        Db.get().list("refunds").add(refund);
        // -1 exchanging, -2 returning, -3 refunding (Order.getOrderStatusDesc)
        order.addProperty("orderStatus", type == 0 ? -1 : type == 1 ? -2 : -3);
        return new JsonObject();
    }

    /** The goods of the order that an after-sales application can name. */
    static Object refundGoods(Req req) throws ApiError {
        JsonObject order = order(req.requireUser(), "goods", req.param("orderId"));
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("orderItemId", str(line, "orderItemId"));
            item.addProperty("goodsName", str(line, "goodsName"));
            item.addProperty("original", str(line, "original"));
            item.addProperty("price", str(line, "price"));
            item.addProperty("productSpecs", str(line, "productSpecs"));
            item.addProperty("buyCount", str(line, "buyCount"));
            item.addProperty("status", 0);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("goodsList", items);
        return out;
    }

    /** type 0 applying (waiting), 1 in processing, 2 completed; newest first, paged. */
    static Object refundList(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        int tab = req.intParam("type", 0);
        JsonArray all = new JsonArray();
        JsonArray refunds = Db.get().list("refunds");
        for (int i = refunds.size() - 1; i >= 0; i--) {
            JsonObject r = refunds.get(i).getAsJsonObject();
            if (mine(r, user) && tabOf(r) == tab) all.add(r);
        }
        return page(req, all, "result");
    }

    private static int tabOf(JsonObject r) {
        int type = (int) num(str(r, "type"));
        int status = (int) num(str(r, "status"));
        int item = (int) num(str(firstItem(r), "status"));
        if (type == 2) return status == 0 ? 0 : status == 4 ? 2 : 1;
        if (type == 3) return status == 0 ? 0 : 2;
        if (item == 0) return 0;
        if (item == 5 || item == -2) return 2;
        return 1;
    }

    private static boolean appealable(JsonObject r) {
        int type = (int) num(str(r, "type"));
        int item = (int) num(str(firstItem(r), "status"));
        if (type == 0) return item == -1 || (item >= 1 && item <= 4);
        if (type == 1) return item == -1 || (item >= 2 && item <= 4);
        if (type == 2) {
            int status = (int) num(str(r, "status"));
            return status >= 1 && status <= 3;
        }
        return false;
    }

    /** An application still waiting is withdrawn: it goes, and the order is back as it was. */
    static Object cancelApply(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject r = refund(user, req.param("refundId"));
        int type = (int) num(str(r, "type"));
        boolean waiting = type == 2 ? num(str(r, "status")) == 0 : (type == 0 || type == 1) && num(str(firstItem(r), "status")) == 0;
        if (!waiting) throw new ApiError(300, "申请已处理，不能取消");
        JsonObject order = Db.get().find("orders", "orderId", str(r, "hostId"));
        if (order != null) order.addProperty("orderStatus", (int) num(str(r, "orderStatusBefore")));
        JsonArray refunds = Db.get().list("refunds");
        for (int i = refunds.size() - 1; i >= 0; i--) {
            if (refunds.get(i) == r) refunds.remove(i);
        }
        return new JsonObject();
    }

    /** An appeal still waiting is cancelled (3). */
    static Object cancelAppeal(Req req) throws ApiError {
        JsonObject r = refund(req.requireUser(), req.param("refundId"));
        if (num(str(r, "type")) != 3 || num(str(r, "status")) != 0) throw new ApiError(300, "申诉已处理，不能取消");
        r.addProperty("status", 3);
        return new JsonObject();
    }

    /** The user confirms the exchanged goods arrived (exchange item 4 → 5). */
    static Object confirmExchange(Req req) throws ApiError {
        JsonObject r = refund(req.requireUser(), req.param("refundId"));
        if (num(str(r, "type")) != 0 || num(str(firstItem(r), "status")) != 4) throw new ApiError(300, "换货尚未发出");
        for (JsonElement e : r.getAsJsonArray("items")) e.getAsJsonObject().addProperty("status", 5);
        JsonObject order = Db.get().find("orders", "orderId", str(r, "hostId"));
        if (order != null) order.addProperty("orderStatus", -8);
        return new JsonObject();
    }

    static Object logisticCompanies() {
        JsonObject out = new JsonObject();
        out.add("list", Db.get().list("logisticCompanies").deepCopy());
        return out;
    }

    static Object getLogistic(Req req) throws ApiError {
        JsonObject r = refund(req.requireUser(), req.param("refundId"));
        JsonObject out = new JsonObject();
        out.addProperty("companyCode", str(r, "logistsCode"));
        out.addProperty("companyName", str(r, "logistsName"));
        return out;
    }

    /** The return shipment of agreed goods (item 1, or 2 when corrected): the goods are on their way back (2). */
    static Object saveLogistic(Req req) throws ApiError {
        JsonObject r = refund(req.requireUser(), req.param("refundId"));
        int item = (int) num(str(firstItem(r), "status"));
        if (item != 1 && item != 2) throw new ApiError(300, "当前状态不能填写物流信息");
        if (Db.get().find("logisticCompanies", "code", req.param("logistscode")) == null) throw new ApiError(300, "请选择快递公司");
        if (isBlank(req.param("logistsid"))) throw new ApiError(300, "请输入快递单号");
        r.addProperty("logistsCode", req.param("logistscode"));
        r.addProperty("logistsName", req.param("logistsname"));
        r.addProperty("logistsId", req.param("logistsid"));
        r.addProperty("logistsRemark", req.param("remark", ""));
        for (JsonElement e : r.getAsJsonArray("items")) e.getAsJsonObject().addProperty("status", 2);
        return new JsonObject();
    }

    private static JsonObject refund(JsonObject user, String refundId) throws ApiError {
        JsonObject r = Db.get().find("refunds", "refundId", refundId);
        if (r == null || !mine(r, user)) throw new ApiError(300, "申请不存在");
        return r;
    }

    private static JsonObject firstItem(JsonObject r) {
        JsonArray items = r.has("items") ? r.getAsJsonArray("items") : new JsonArray();
        return items.size() == 0 ? new JsonObject() : items.get(0).getAsJsonObject();
    }

    // --- custom orders ---

    /** type "0" all, "1" unpaid (0), "2" to deliver (1-4), "3" to receive (5), "4" to review (6, -5..-7). */
    static Object customOrderList(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        String type = req.param("type", "0");
        JsonArray all = new JsonArray();
        JsonArray orders = Db.get().list("customOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!mine(o, user)) continue;
            int s = (int) num(str(o, "customOrderStatus"));
            boolean in = "1".equals(type) ? s == 0 : "2".equals(type) ? s >= 1 && s <= 4 : "3".equals(type) ? s == 5
                    : "4".equals(type) ? s == 6 || (s >= -7 && s <= -5) : true;
            if (!in) continue;
            JsonObject first = o.getAsJsonArray("items").size() == 0 ? new JsonObject() : o.getAsJsonArray("items").get(0).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("orderId", str(o, "customOrderId"));
            item.addProperty("shipType", str(o, "shipType"));
            item.addProperty("state", s);
            item.addProperty("image", str(first, "picture"));
            item.addProperty("name", str(first, "title"));
            item.addProperty("specs", str(first, "spec"));
            item.addProperty("num", str(o, "buyCount"));
            item.addProperty("amount", str(o, "orderAmount"));
            all.add(item);
        }
        return page(req, all, "result");
    }

    static Object customOrderDetails(Req req) throws ApiError {
        JsonObject o = customOrder(req.requireUser(), req.param("customOrderId"));
        JsonObject info = o.deepCopy();
        info.remove("items");
        JsonObject out = new JsonObject();
        out.add("customOrder", info);
        out.add("customOrderItemsList", o.getAsJsonArray("items").deepCopy());
        return out;
    }

    static Object customCancel(Req req) throws ApiError {
        JsonObject o = customOrder(req.requireUser(), req.param("customOrderId"));
        if (num(str(o, "customOrderStatus")) != 0) throw new ApiError(300, "订单状态已变更，无法取消");
        o.addProperty("customOrderStatus", 8);
        return new JsonObject();
    }

    static Object customReceipt(Req req) throws ApiError {
        JsonObject o = customOrder(req.requireUser(), req.param("customOrderId"));
        if (num(str(o, "customOrderStatus")) != 5) throw new ApiError(300, "订单未发货，无法确认收货");
        o.addProperty("customOrderStatus", 6);
        return new JsonObject();
    }

    static Object customPayInfo(Req req) throws ApiError {
        JsonObject o = customOrder(req.requireUser(), req.param("customOrderId"));
        if (num(str(o, "customOrderStatus")) != 0) throw new ApiError(300, "订单已支付或已关闭");
        JsonObject out = new JsonObject();
        out.addProperty("orderId", str(o, "customOrderId"));
        out.addProperty("orderType", "customOrder");
        out.addProperty("orderPrice", num(str(o, "orderAmount")));
        out.addProperty("cashPrice", num(str(o, "orderAmount")));
        out.addProperty("payType", str(o, "paymentType"));
        return out;
    }

    private static JsonObject customOrder(JsonObject user, String id) throws ApiError {
        JsonObject o = Db.get().find("customOrders", "customOrderId", id);
        if (o == null || !mine(o, user)) throw new ApiError(300, "订单不存在");
        return o;
    }

    // --- cart ---

    static Object cartList(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonArray goods = new JsonArray();
        for (JsonElement e : Db.get().list("cart")) {
            if (mine(e.getAsJsonObject(), user)) goods.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("goodsList", goods);
        return out;
    }

    static Object cartDelete(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonArray cart = Db.get().list("cart");
        for (int i = cart.size() - 1; i >= 0; i--) {
            JsonObject c = cart.get(i).getAsJsonObject();
            if (mine(c, user) && str(c, "productId").equals(req.param("productId"))) {
                cart.remove(i);
                return new JsonObject();
            }
        }
        throw new ApiError(300, "购物车中没有该商品");
    }

    /** Sets the count, from 1 up to the product's stock. */
    static Object cartCount(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        int count = req.intParam("buyCount", 0);
        for (JsonElement e : Db.get().list("cart")) {
            JsonObject c = e.getAsJsonObject();
            if (!mine(c, user) || !str(c, "productId").equals(req.param("productId"))) continue;
            if (count < 1) throw new ApiError(300, "购买数量错误");
            if (count > num(str(stockOf(c), "store"))) throw new ApiError(300, "库存不足");
            c.addProperty("buyCount", count);
            return new JsonObject();
        }
        throw new ApiError(300, "购物车中没有该商品");
    }

    private static JsonObject stockOf(JsonObject cartLine) {
        JsonObject g = Db.get().find("goods", "goodsId", str(cartLine, "goodsId"));
        if (g != null && g.has("products")) {
            for (JsonElement e : g.getAsJsonArray("products")) {
                if (str(e.getAsJsonObject(), "productId").equals(str(cartLine, "productId"))) return e.getAsJsonObject();
            }
        }
        return cartLine;
    }

    // --- hot goods ---

    static Object hotGoods() {
        JsonArray list = new JsonArray();
        for (JsonElement e : Db.get().list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!"1".equals(str(g, "hot"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", str(g, "goodsId"));
            item.addProperty("original", str(g, "original").split(",")[0]);
            item.addProperty("goodsName", str(g, "goodsName"));
            item.addProperty("price", str(g, "price"));
            item.addProperty("saleType", str(g, "saleType"));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("result", list);
        return out;
    }

    // --- helpers ---

    private static JsonObject order(JsonObject user, String kind, String orderId) throws ApiError {
        JsonObject o = Db.get().find("orders", "orderId", orderId);
        if (o == null || !mine(o, user) || !kind.equals(kindOf(o))) throw new ApiError(300, "订单不存在");
        return o;
    }

    private static JsonObject[] orderItem(JsonObject user, String orderItemId) throws ApiError {
        for (JsonElement e : Db.get().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!mine(o, user) || !o.has("goodsList")) continue;
            for (JsonElement i : o.getAsJsonArray("goodsList")) {
                if (str(i.getAsJsonObject(), "orderItemId").equals(orderItemId)) return new JsonObject[]{o, i.getAsJsonObject()};
            }
        }
        throw new ApiError(300, "商品不存在");
    }

    private static String kindOf(JsonObject order) {
        return isBlank(str(order, "orderKind")) ? "goods" : str(order, "orderKind");
    }

    private static boolean mine(JsonObject o, JsonObject user) {
        return userKey(user).equals(str(o, "memberId"));
    }
}
