// Stand-in for the app's backend (not to be had): the money part's endpoints (cattle accounts: gold,
// silver, free cattle and red packets, claiming and withdrawing; the purse: balance, withdrawals,
// cattle coupons, rewards and the red-packet draw; career: profits, recommended users and stores,
// settlement statements; consumption records and merchant reviews; the partner and merchant
// programmes; my comments and consultations), working on the data seeded from /seed/money.json.
// Shared data: "users" (start part: remainGoldNiu gold, silverNiu silver, copperNiu red, mfNiuNum free
// cattle, isPartner, nowOpencardNum draws left, payPassword set by the account part), "bankcards"
// (account part; status 2 = approved), "lineOrders" (in-store orders, also made by LifeRoutes),
// "lifeMerchants"/"storeMerchants"/"regions"/"rounds" (start part), "merchantComments" (life part),
// "goodsComments" (goods and orders parts).
// Payments: the Alipay and WeChat endpoints only open a payment ("unpaid"); gold is credited or the
// partner activated only when the payment is reported paid, which only test code may do.
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;

import server.ApiError;
import server.Db;
import server.Req;
import server.StubServer;

import static server.Json.dec;
import static server.Json.isBlank;
import static server.Json.merchant;
import static server.Json.money;
import static server.Json.now;
import static server.Json.one;
import static server.Json.wxPayParams;

public class MoneyRoutes {

    public static void register(StubServer s) {
        // cattle accounts
        s.on("app/my/gold/getRemainNiu.app", MoneyRoutes::goldRemain);
        s.on("app/my/gold/getGoldrateConfig.app", req -> Db.get().object("goldRate"));
        s.on("pay/alipayGoldNiu.app", req -> openGoldPayment(req, "alipay"));
        s.on("pay/weixinpayGoldNiu.app", req -> openGoldPayment(req, "weixin"));
        s.on("app/my/gold/withdrawalsApply.app", MoneyRoutes::goldWithdraw);
        s.on("app/my/gold/pageQueryWithdrawals.app", MoneyRoutes::goldWithdrawals);
        s.on("app/my/gold/withdrawalsApplyCanel.app", MoneyRoutes::cancelGoldWithdraw);
        s.on("app/my/silver/getRemainNiu.app", req -> one("remainNiu", str(req.requireUser(), "silverNiu")));
        s.on("app/my/silver/pageQueryTrade.app", MoneyRoutes::silverTrades);
        s.on("app/freecow/myGetFreeCow.app", req -> freeCow(req, "get"));
        s.on("app/freecow/myUseFreeCow.app", req -> freeCow(req, "use"));
        s.on("app/redPacket/myRedPacketList.app", req -> redPackets(req, "usable"));
        s.on("app/redPacket/myUseRedPacketPage.app", req -> redPackets(req, "used"));
        s.on("app/redPacket/myRunRedPacketPage.app", req -> redPackets(req, "expired"));
        s.on("app/coupon/getTagsList.app", req -> one("tagList", Db.get().list("cowTags")));
        s.on("app/coupon/getCowList.app", MoneyRoutes::cowList);
        s.on("app/coupon/goGetCow.app", MoneyRoutes::getCow);
        // career
        s.on("app/my/career/getTotalProfit.app", MoneyRoutes::totalProfit);
        s.on("app/my/career/getProfitTypes.app", req -> one("profitTypes", Db.get().list("profitTypes")));
        s.on("app/my/career/pageQueryProfitDetail.app", MoneyRoutes::profitDetails);
        s.on("app/my/career/pageQuerySettlementDetail.app", MoneyRoutes::settlementDetails);
        s.on("app/my/career/profitRecordDetail.app", MoneyRoutes::profitRecordDetail);
        s.on("app/my/career/countMyMember.app", req -> one("count", String.valueOf(mine(req, "recommendedMembers", "recommenderId").size())));
        s.on("app/my/career/pageQueryMyMember.app", req -> page(req, mine(req, "recommendedMembers", "recommenderId")));
        s.on("app/my/career/countMyAssociator.app", req -> one("count", String.valueOf(mine(req, "recommendedAssociators", "recommenderId").size())));
        s.on("app/my/career/pageQueryMyAssociator.app", req -> page(req, mine(req, "recommendedAssociators", "recommenderId")));
        s.on("app/my/career/pageQuerySettlement.app", req -> settlements(req, "sheet"));
        s.on("app/my/career/pageQueryProfitCheck.app", req -> settlements(req, "check"));
        s.on("app/my/career/getPoundage.app", MoneyRoutes::poundage);
        s.on("app/my/career/applySettlement.app", MoneyRoutes::applySettlement);
        // consumption records and merchant reviews
        s.on("app/linepay/lineOrderList.app", MoneyRoutes::lineOrderList);
        s.on("app/linepay/lineOrderDetail.app", MoneyRoutes::lineOrderDetail);
        s.on("app/discuss/goMerchantDisscuss.app", MoneyRoutes::goMerchantDiscuss);
        s.on("app/discuss/submitMerchantDiscuss.app", MoneyRoutes::submitMerchantDiscuss);
        // purse and cattle coupons, draws
        s.on("app/memberBalance/myBalance.app", req -> one("pursebalance", purse(req.requireUser()).get("balance").getAsString()));
        s.on("app/memberBalance/withdrawalsTips.app", req -> one("tips", setting("withdrawTips")));
        s.on("app/memberBalance/getFinalMoney.app", MoneyRoutes::finalMoney);
        s.on("app/memberBalance/applyWithdrawals.app", MoneyRoutes::purseWithdraw);
        s.on("app/memberBalance/applyWithdrawalsList.app", MoneyRoutes::purseWithdrawals);
        s.on("app/memberBalance/pageQueryMemberBalanceItem.app", MoneyRoutes::balanceItems);
        s.on("app/memberBalance/pageQueryCattleList.app", MoneyRoutes::cattleCouponOrders);
        s.on("app/memberBalance/pageQueryCattleRecord.app", req -> page(req, mine(req, "cattleRecords", "memberId")));
        s.on("app/memberBalance/getCattleCoupon.app", MoneyRoutes::cattleCoupon);
        s.on("app/memberBalance/exchangeCattleCoupon.app", MoneyRoutes::exchangeCattleCoupon);
        s.on("app/memberBalance/pageQueryRecomReward.app", MoneyRoutes::recomRewards);
        s.on("app/appActivity/getPrizePicList.app", req -> one("list", Db.get().list("prizePics")));
        s.on("app/openCard/doOpen.app", MoneyRoutes::openCard);
        s.on("app/appActivity/getShareCommentSetting.app", MoneyRoutes::shareSetting);
        // partner and merchant programmes
        s.on("app/associator/applyPartner.app", MoneyRoutes::partnerHub);
        s.on("app/partner/applybanner.app", MoneyRoutes::partnerApplyBanner);
        s.on("app/partner/confirminfo.app", MoneyRoutes::partnerConfirm);
        s.on("app/partner/carvebanner.app", req -> one("description", setting("partnerCarveContent")));
        s.on("app/partner/carveinfo.app", MoneyRoutes::carveInfo);
        s.on("pay/alipayActivateCopartner.app", req -> openPartnerPayment(req, "alipay"));
        s.on("pay/weixinpayActivateCopartner.app", req -> openPartnerPayment(req, "weixin"));
        s.on("app/partner/getDimenCode.app", MoneyRoutes::dimenCode);
        s.on("app/shareTerminalCode.app", MoneyRoutes::shareTerminalCode);
        s.on("app/partner/getAuthinfo.app", MoneyRoutes::authInfo);
        s.on("app/my/info/getSimpleMemAuth.app", req -> one("partnerConnectType", intOf(req.requireUser(), "isPartner") == 1 ? "2" : "1"));
        s.on("app/associator/applybanner.app", MoneyRoutes::applyBanner);
        s.on("app/associator/recomApplybanner.app", MoneyRoutes::recomApplyBanner);
        s.on("app/associator/assType.app", req -> one("list", Db.get().list("assTypes")));
        s.on("app/associator/loadRootCat.app", MoneyRoutes::rootCats);
        s.on("app/associator/loadCatByRoot.app", MoneyRoutes::catsByRoot);
        s.on("app/associator/checkUserLoginName.app", MoneyRoutes::checkLoginName);
        s.on("app/associator/uploadStore.app", MoneyRoutes::uploadStore);
        s.on("app/getJwd.app", MoneyRoutes::geocode);
        s.on("app/associator/applyinfo.app", req -> submitApply(req, "own"));
        s.on("app/associator/recomApplyinfo.app", req -> submitApply(req, "recommend"));
        s.on("app/associator/record.app", MoneyRoutes::applyRecords);
        s.on("app/associator/getApplyInfo.app", MoneyRoutes::applyInfo);
        // my comments and consultations
        s.on("app/discuss/myDiscuss.app", MoneyRoutes::myDiscuss);
        s.on("app/consult/myConsultList.app", MoneyRoutes::myConsults);
    }

    // ---------------------------------------------------------------- cattle accounts

    static Object goldRemain(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject out = new JsonObject();
        out.addProperty("remainNiu", str(user, "remainGoldNiu"));
        out.addProperty("poundagePercent", setting("goldPoundagePercent"));
        out.addProperty("poundage", setting("goldPoundagePercent"));
        out.addProperty("aliquotPrice", setting("goldAliquotPrice"));
        out.addProperty("goldNiuMny", str(user, "remainGoldNiu"));
        JsonArray cards = new JsonArray();
        for (JsonElement e : AccountRoutes.cardsOf(user, false)) {
            if (intOf(e.getAsJsonObject(), "status") == 2) cards.add(e);
        }
        out.add("list", cards);
        return out;
    }

    /** Opens a gold purchase: money and a preset (its cattle) or the current rate; answers what the SDK gets. */
    static Object openGoldPayment(Req req, String channel) throws ApiError {
        JsonObject user = req.requireUser();
        BigDecimal mny = dec(req.param("mny"));
        if (mny.signum() <= 0) throw new ApiError(300, "请输入金额");
        JsonObject rate = Db.get().object("goldRate");
        BigDecimal niu = mny.multiply(dec(str(rate, "currentRate")));
        String presetId = req.param("goldrateActivityDetailId");
        if (!isBlank(presetId)) {
            JsonObject preset = null;
            for (JsonElement e : rate.getAsJsonArray("list")) {
                if (presetId.equals(str(e.getAsJsonObject(), "id"))) preset = e.getAsJsonObject();
            }
            if (preset == null) throw new ApiError(300, "兑换档位不存在");
            mny = dec(str(preset, "money"));
            niu = dec(str(preset, "niu"));
        } else if (mny.remainder(dec(str(rate, "changeAliquotPrice"))).signum() != 0) {
            throw new ApiError(300, "金额须为" + str(rate, "changeAliquotPrice") + "的整数倍");
        }
        JsonObject p = payment(user, "gold", channel, mny);
        p.addProperty("niu", money(niu));
        return payForm(p, channel, "金牛兑换");
    }

    /** Withdraws gold to an approved card with the pay password; the amount is taken from the balance at once. */
    static Object goldWithdraw(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        checkPayPassword(user, req.param("password"));
        BigDecimal money = dec(req.param("money"));
        if (money.signum() <= 0) throw new ApiError(300, "请输入提现金额");
        if (money.compareTo(dec(str(user, "remainGoldNiu"))) > 0) throw new ApiError(300, "金牛余额不足");
        approvedCard(user, req.param("bankCardId"));
        user.addProperty("remainGoldNiu", money(dec(str(user, "remainGoldNiu")).subtract(money)));
        JsonObject w = new JsonObject();
        w.addProperty("id", Db.get().nextId("GW"));
        w.addProperty("memberId", str(user, "memberId"));
        w.addProperty("money", money(money));
        w.addProperty("bankCardId", req.param("bankCardId"));
        w.addProperty("status", "0");
        w.addProperty("statusDesc", "审核中");
        w.addProperty("applyTime", now());
        prepend(Db.get().list("goldWithdrawals"), w);
        return null;
    }

    static Object goldWithdrawals(Req req) throws ApiError {
        return page(req, mine(req, "goldWithdrawals", "memberId"));
    }

    /** Cancels a pending withdrawal: the money goes back to the gold balance. */
    static Object cancelGoldWithdraw(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject w = Db.get().find("goldWithdrawals", "id", req.param("withdrawalsApplyId"));
        if (w == null || !str(w, "memberId").equals(str(user, "memberId"))) throw new ApiError(300, "提现记录不存在");
        if (!"0".equals(str(w, "status"))) throw new ApiError(300, "该申请已处理，不能取消");
        w.addProperty("status", "1");
        w.addProperty("statusDesc", "已取消");
        user.addProperty("remainGoldNiu", money(dec(str(user, "remainGoldNiu")).add(dec(str(w, "money")))));
        return null;
    }

    static Object silverTrades(Req req) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "silverTrades", "memberId")) {
            if (req.param("type", "").equals(str(e.getAsJsonObject(), "type"))) out.add(e);
        }
        return page(req, out);
    }

    /** Free cattle obtained ("get") or used; totalCow is the user's free cattle count. */
    static Object freeCow(Req req, String kind) throws ApiError {
        JsonObject user = req.requireUser();
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "freeCowRecords", "memberId")) {
            if (kind.equals(str(e.getAsJsonObject(), "kind"))) out.add(e);
        }
        JsonObject page = (JsonObject) page(req, out);
        page.addProperty("totalCow", str(user, "mfNiuNum"));
        return page;
    }

    /** Red packets in one state; myCow is the count of usable ones. */
    static Object redPackets(Req req, String state) throws ApiError {
        JsonArray out = new JsonArray();
        int usable = 0;
        for (JsonElement e : mine(req, "redPackets", "memberId")) {
            String s = str(e.getAsJsonObject(), "state");
            if ("usable".equals(s)) usable++;
            if (state.equals(s)) out.add(e);
        }
        JsonObject page = new JsonObject();
        page.add("myCouponList", Db.page(out, req.intParam("pageNo", 1), req.intParam("pageSize", 20)));
        page.addProperty("totalPageCount", pages(out.size(), req.intParam("pageSize", 20)));
        page.addProperty("myCow", String.valueOf(usable));
        return page;
    }

    /** Claimable free cattle and red packets of a tag ("0" = all). */
    static Object cowList(Req req) throws ApiError {
        req.requireUser();
        String tag = req.param("tagId", "0");
        JsonArray cows = new JsonArray();
        JsonArray packets = new JsonArray();
        for (JsonElement e : Db.get().list("cowDefines")) {
            JsonObject d = e.getAsJsonObject();
            if (!"0".equals(tag) && !tag.equals(str(d, "tagId"))) continue;
            (intOf(d, "type") == 1 ? packets : cows).add(d);
        }
        JsonObject out = new JsonObject();
        out.add("couponDefineList", cows);
        out.add("redPacketDefineList", packets);
        return out;
    }

    /** Claims one: statue 2 claimed (free cattle added, or a red packet), 1 none left, 3 past its time. */
    static Object getCow(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject d = Db.get().find("cowDefines", "definedId", req.param("definedId"));
        if (d == null) throw new ApiError(300, "领取项不存在");
        JsonObject out = new JsonObject();
        out.addProperty("money", str(d, "amount"));
        if (now().substring(0, 10).compareTo(str(d, "useEndDate")) > 0) {
            out.addProperty("statue", 3);
            return out;
        }
        int left = intOf(d, "noGetQuantity");
        if (left <= 0) {
            out.addProperty("statue", 1);
            return out;
        }
        d.addProperty("noGetQuantity", String.valueOf(left - 1));
        if (intOf(d, "type") == 1) {
            JsonObject p = new JsonObject();
            p.addProperty("packetId", Db.get().nextId("RP"));
            p.addProperty("memberId", str(user, "memberId"));
            p.addProperty("state", "usable");
            p.addProperty("title", str(d, "name"));
            p.addProperty("amount", money(dec(str(d, "amount"))));
            p.addProperty("condition", str(d, "remark"));
            p.addProperty("description", "领取所得");
            p.addProperty("remark", str(d, "useEndDate") + "前有效");
            p.addProperty("source", "领牛");
            p.addProperty("obtainTime", now().substring(0, 10));
            p.addProperty("merchantId", str(d, "merchantId"));
            p.addProperty("merchantType", intOf(d, "merchantType"));
            prepend(Db.get().list("redPackets"), p);
            user.addProperty("hbNiuNum", String.valueOf(intOf(user, "hbNiuNum") + 1));
        } else {
            user.addProperty("mfNiuNum", String.valueOf(intOf(user, "mfNiuNum") + intOf(d, "amount")));
            JsonObject r = new JsonObject();
            r.addProperty("recordId", Db.get().nextId("FC"));
            r.addProperty("memberId", str(user, "memberId"));
            r.addProperty("kind", "get");
            r.addProperty("type", "0");
            r.addProperty("costCow", str(d, "amount"));
            r.addProperty("tradeDate", now());
            r.addProperty("userType", "领取");
            r.addProperty("useBeginTime", str(d, "useBeginDate"));
            r.addProperty("useEndTime", str(d, "useEndDate"));
            prepend(Db.get().list("freeCowRecords"), r);
        }
        out.addProperty("statue", 2);
        return out;
    }

    // ---------------------------------------------------------------- career

    /** Income = all profit, expense = settled (applied or paid) statements, balance = the difference. */
    static Object totalProfit(Req req) throws ApiError {
        BigDecimal income = BigDecimal.ZERO;
        for (JsonElement e : mine(req, "profitRecords", "memberId")) income = income.add(dec(str(e.getAsJsonObject(), "money")));
        BigDecimal expense = BigDecimal.ZERO;
        for (JsonElement e : mine(req, "settlements", "memberId")) {
            JsonObject s = e.getAsJsonObject();
            if ("check".equals(str(s, "kind"))) expense = expense.add(dec(str(s, "SETTLEMENT_MONEY")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("income", money(income));
        out.addProperty("expense", money(expense));
        out.addProperty("balance", money(income.subtract(expense)));
        return out;
    }

    /** Profit records between startTime and endTime (yyyy-MM-dd, inclusive) of the types in profiTypStr (comma list). */
    static Object profitDetails(Req req) throws ApiError {
        String start = req.param("startTime", "");
        String end = req.param("endTime", "");
        String types = req.param("profiTypStr", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "profitRecords", "memberId")) {
            JsonObject r = e.getAsJsonObject();
            String date = str(r, "profitDate");
            if (!isBlank(start) && date.compareTo(start) < 0) continue;
            if (!isBlank(end) && date.compareTo(end) > 0) continue;
            if (!isBlank(types) && !("," + types + ",").contains("," + str(r, "type") + ",")) continue;
            out.add(r);
        }
        return page(req, out);
    }

    static Object settlementDetails(Req req) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "profitRecords", "memberId")) {
            if (req.param("id", "").equals(str(e.getAsJsonObject(), "sheetId"))) out.add(e);
        }
        JsonObject page = new JsonObject();
        page.add("result", out);
        page.addProperty("totalPageCount", 1);
        return page;
    }

    static Object profitRecordDetail(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject record = Db.get().find("profitRecords", "detailId", req.param("itemId"));
        if (record == null || !str(record, "memberId").equals(str(user, "memberId"))) throw new ApiError(300, "收益记录不存在");
        JsonObject detail = Db.get().find("rebateRecords", "itemId", req.param("itemId"));
        if (detail == null || !str(detail, "table").equals(req.param("profitFromTable"))) throw new ApiError(300, "收益明细不存在");
        return detail;
    }

    /** Statements ("sheet") or approvals ("check", the settlements applied for). */
    static Object settlements(Req req, String kind) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "settlements", "memberId")) {
            if (kind.equals(str(e.getAsJsonObject(), "kind"))) out.add(e);
        }
        return page(req, out);
    }

    static JsonObject openSheet(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject sheet = null;
        for (JsonElement e : mine(req, "settlements", "memberId")) {
            JsonObject s = e.getAsJsonObject();
            if ("sheet".equals(str(s, "kind")) && str(s, "SHEET_ID").equals(req.param("sheetId"))) sheet = s;
        }
        if (sheet == null) throw new ApiError(300, "结算单不存在");
        if (intOf(sheet, "SETTLEMENT_STATUS") != 0 && intOf(sheet, "SETTLEMENT_STATUS") != 3) throw new ApiError(300, "该结算单已申请");
        return sheet;
    }

    /** A statement's fees; the rates go out in percent (0.006 as 0.60), the form the screen shows with its %. */
    static Object poundage(Req req) throws ApiError {
        JsonObject sheet = openSheet(req);
        BigDecimal apply = dec(str(sheet, "SETTLEMENT_MONEY"));
        BigDecimal commissionRate = dec(setting("settlementCommissionRate"));
        BigDecimal poundageRate = dec(setting("settlementPoundageRate"));
        BigDecimal commission = apply.multiply(commissionRate).setScale(2, RoundingMode.HALF_UP);
        BigDecimal poundage = apply.multiply(poundageRate).setScale(2, RoundingMode.HALF_UP);
        JsonObject out = new JsonObject();
        out.addProperty("applyMoney", money(apply));
        out.addProperty("commissionRate", money(commissionRate.movePointRight(2)));
        out.addProperty("commissionFee", money(commission));
        out.addProperty("poundageRate", money(poundageRate.movePointRight(2)));
        out.addProperty("poundageFee", money(poundage));
        out.addProperty("finalMoney", money(apply.subtract(commission).subtract(poundage)));
        out.addProperty("content", setting("settlementContent"));
        return out;
    }

    /** Applies to settle a statement to an approved card: the statement is then under review and an approval row appears. */
    static Object applySettlement(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject sheet = openSheet(req);
        approvedCard(user, req.param("bankcardId"));
        sheet.addProperty("SETTLEMENT_STATUS", 1);
        sheet.addProperty("STATUS_CN", "审核中");
        sheet.addProperty("refuseReason", "");
        JsonObject check = new JsonObject();
        check.addProperty("SHEET_ID", str(sheet, "SHEET_ID"));
        check.addProperty("memberId", str(user, "memberId"));
        check.addProperty("kind", "check");
        check.addProperty("APPLY_NO", Db.get().nextId("SQ"));
        check.addProperty("ARRIVAL_MONEY", str(sheet, "SETTLEMENT_MONEY"));
        check.addProperty("SETTLEMENT_MONEY", str(sheet, "SETTLEMENT_MONEY"));
        check.addProperty("CREATION_TIME", now());
        check.addProperty("SETTLEMENT_STATUS", 1);
        check.addProperty("STATUS_CN", "审核中");
        check.addProperty("bankcardId", req.param("bankcardId"));
        check.addProperty("invoiceType", req.param("invoiceType", ""));
        Db.get().list("settlements").add(check);
        return null;
    }

    // ---------------------------------------------------------------- consumption records

    /** The user's paid in-store orders: type "1" life merchants, "2" stores, none all; newest first. */
    static Object lineOrderList(Req req) throws ApiError {
        String type = req.param("type", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "lineOrders", "memberId")) {
            JsonObject o = e.getAsJsonObject();
            if (!"paid".equals(str(o, "status"))) continue;
            boolean life = Db.get().find("lifeMerchants", "id", str(o, "merchantId")) != null;
            if ("1".equals(type) && !life) continue;
            if ("2".equals(type) && life) continue;
            JsonObject m = merchant(str(o, "merchantId"));
            JsonObject row = new JsonObject();
            row.addProperty("orderId", str(o, "orderId"));
            row.addProperty("orderSn", orderSn(o));
            row.addProperty("storePicPath", m == null ? "" : str(m, "original"));
            row.addProperty("associatorName", m == null ? str(o, "merchantName") : str(m, "name"));
            row.addProperty("stars", m == null || m.get("stars") == null ? 0 : m.get("stars").getAsDouble());
            row.addProperty("amount", str(o, "price"));
            row.addProperty("payTime", str(o, "createTime"));
            row.addProperty("evaluateStauts", intOf(o, "evaluateStatus"));
            row.addProperty("payMethod", str(o, "payMethod"));
            out.add(row);
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
        return page(req, newest);
    }

    static JsonObject myLineOrder(Req req, String orderId) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject o = Db.get().find("lineOrders", "orderId", orderId);
        if (o == null || !str(o, "memberId").equals(str(user, "memberId"))) throw new ApiError(300, "订单不存在");
        return o;
    }

    static Object lineOrderDetail(Req req) throws ApiError {
        JsonObject o = myLineOrder(req, req.param("orderId"));
        JsonObject m = merchant(str(o, "merchantId"));
        JsonObject out = new JsonObject();
        out.addProperty("merchantId", str(o, "merchantId"));
        out.addProperty("merchantType", m == null ? "" : str(m, "merchantType"));
        out.addProperty("silverCattle", str(o, "silverNiu"));
        out.addProperty("redCattle", str(o, "redNiu"));
        out.addProperty("payMoney", str(o, "cashPrice"));
        out.addProperty("payTime", str(o, "createTime"));
        out.addProperty("payName", payName(str(o, "payType")));
        out.addProperty("orderSn", orderSn(o));
        out.addProperty("orderType", Db.get().find("lifeMerchants", "id", str(o, "merchantId")) != null ? 2 : 1);
        out.addProperty("evaluateStauts", intOf(o, "evaluateStatus"));
        out.addProperty("assName", m == null ? str(o, "merchantName") : str(m, "name"));
        out.addProperty("orderAmount", str(o, "price"));
        out.addProperty("discount", isBlank(str(o, "discount")) ? "0.00" : str(o, "discount"));
        out.addProperty("original", m == null ? "" : str(m, "original"));
        out.addProperty("nowOpencardNum", isBlank(str(o, "nowOpencardNum")) ? "0" : str(o, "nowOpencardNum"));
        return out;
    }

    static Object goMerchantDiscuss(Req req) throws ApiError {
        JsonObject o = myLineOrder(req, req.param("orderItemId"));
        JsonObject m = merchant(str(o, "merchantId"));
        JsonObject item = new JsonObject();
        item.addProperty("itemId", str(o, "orderId"));
        item.addProperty("shopName", m == null ? str(o, "merchantName") : str(m, "name"));
        item.addProperty("original", m == null ? "" : str(m, "original"));
        item.addProperty("money", str(o, "price"));
        JsonObject out = new JsonObject();
        out.add("oreItems", item);
        return out;
    }

    /** Stores the review with the merchant's comments and marks the order reviewed; pictures are kept as uploads. */
    static Object submitMerchantDiscuss(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject o = myLineOrder(req, req.param("itemId"));
        if (intOf(o, "evaluateStatus") == 1) throw new ApiError(300, "该订单已评价");
        int star = req.intParam("discussStar", 0);
        if (star < 1 || star > 5) throw new ApiError(300, "请为商家评分");
        JsonObject c = new JsonObject();
        c.addProperty("discussId", Db.get().nextId("MD"));
        c.addProperty("merchantId", str(o, "merchantId"));
        c.addProperty("memberId", str(user, "memberId"));
        c.addProperty("orderId", str(o, "orderId"));
        c.addProperty("nickName", str(user, "nickName"));
        c.addProperty("picFacePath", str(user, "headPhotoPath"));
        c.addProperty("grade", star);
        c.addProperty("serviceStar", req.intParam("serviceStar", 0));
        c.addProperty("disscussTime", now());
        c.addProperty("content", req.param("content", ""));
        String[] keys = {"pic", "pic1", "pic2"};
        int n = 0;
        for (String part : new String[]{"picc", "picc1", "picc2"}) {
            byte[] file = req.files().get(part);
            if (file != null && file.length > 0) {
                c.addProperty(keys[n++], "http://img.example/discuss/" + Db.get().nextId("P") + ".jpg");
            }
        }
        c.addProperty("adminContent", "");
        prepend(Db.get().list("merchantComments"), c);
        o.addProperty("evaluateStatus", 1);
        return null;
    }

    // ---------------------------------------------------------------- purse

    /** A withdrawal's fee; the rate goes out in percent (0.01 as 1.00), the form the screen shows with its %. */
    static Object finalMoney(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        BigDecimal apply = dec(req.param("applyMoney"));
        BigDecimal rate = dec(setting("purseCommissionRate"));
        BigDecimal fee = apply.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        JsonObject out = new JsonObject();
        out.addProperty("purseBalance", str(purse(user), "balance"));
        out.addProperty("commissionRate", money(rate.movePointRight(2)));
        out.addProperty("commissionFee", money(fee));
        out.addProperty("poundageRate", "0");
        out.addProperty("poundageFee", "0.00");
        out.addProperty("finalMoney", money(apply.subtract(fee)));
        return out;
    }

    /** Withdraws from the purse to an approved card: the balance drops, an application (status 0) and a balance item appear. */
    static Object purseWithdraw(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject purse = purse(user);
        BigDecimal apply = dec(req.param("applyMoney"));
        if (apply.signum() <= 0) throw new ApiError(300, "请输入提现金额");
        if (apply.compareTo(dec(setting("purseMinWithdraw"))) < 0) throw new ApiError(300, "提现金额不能少于" + setting("purseMinWithdraw") + "元");
        if (apply.compareTo(dec(str(purse, "balance"))) > 0) throw new ApiError(300, "余额不足");
        approvedCard(user, req.param("bankcardId"));
        BigDecimal fee = apply.multiply(dec(setting("purseCommissionRate"))).setScale(2, RoundingMode.HALF_UP);
        purse.addProperty("balance", money(dec(str(purse, "balance")).subtract(apply)));
        JsonObject w = new JsonObject();
        w.addProperty("memberId", str(user, "memberId"));
        w.addProperty("applyNo", Db.get().nextId("TX"));
        w.addProperty("applyMoney", money(apply));
        w.addProperty("finalMoney", money(apply.subtract(fee)));
        w.addProperty("commissionFee", money(fee));
        w.addProperty("poundageFee", "0.00");
        w.addProperty("reduceMoney", "0.00");
        w.addProperty("reduceReason", "");
        w.addProperty("creationTime", now());
        w.addProperty("status", 0);
        w.addProperty("refuseReason", "");
        w.addProperty("bankcardId", req.param("bankcardId"));
        prepend(Db.get().list("purseWithdrawals"), w);
        JsonObject item = new JsonObject();
        item.addProperty("memberId", str(user, "memberId"));
        item.addProperty("type", "提现");
        item.addProperty("money", money(apply));
        item.addProperty("creationTime", now());
        prepend(Db.get().list("balanceItems"), item);
        return null;
    }

    /** Withdrawal applications, all (status empty or -1) or of one status. */
    static Object purseWithdrawals(Req req) throws ApiError {
        String status = req.param("status", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "purseWithdrawals", "memberId")) {
            if (isBlank(status) || "-1".equals(status) || status.equals(str(e.getAsJsonObject(), "status"))) out.add(e);
        }
        return page(req, out);
    }

    /** Balance items: type "0" all, "1" income records (入账), "2" withdrawals (提现); each item's type is that label. */
    static Object balanceItems(Req req) throws ApiError {
        String type = req.param("type", "0");
        String label = "1".equals(type) ? "入账" : "提现";
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "balanceItems", "memberId")) {
            if ("0".equals(type) || label.equals(str(e.getAsJsonObject(), "type"))) out.add(e);
        }
        return page(req, out);
    }

    /** The user's paid consumption orders whose cattle coupons are not exchanged yet. */
    static Object cattleCouponOrders(Req req) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "lineOrders", "memberId")) {
            JsonObject o = e.getAsJsonObject();
            if (!"paid".equals(str(o, "status")) || intOf(o, "cattleCoupon") <= 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("orderSn", orderSn(o));
            row.addProperty("couponsCount", str(o, "cattleCoupon"));
            out.add(row);
        }
        return page(req, out);
    }

    static JsonObject orderBySn(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        String sn = req.param("orderSn", "");
        for (JsonElement e : Db.get().list("lineOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "memberId").equals(str(user, "memberId")) && sn.equals(orderSn(o))) return o;
        }
        throw new ApiError(300, "订单不存在");
    }

    static Object cattleCoupon(Req req) throws ApiError {
        JsonObject o = orderBySn(req);
        return one("cattleCoupon", isBlank(str(o, "cattleCoupon")) ? "0" : str(o, "cattleCoupon"));
    }

    /** Exchanges an order's cattle coupons: the user's free cattle grow by the count and a record appears. */
    static Object exchangeCattleCoupon(Req req) throws ApiError {
        JsonObject o = orderBySn(req);
        int count = intOf(o, "cattleCoupon");
        if (count <= 0) throw new ApiError(300, "该订单没有可兑换的牛券");
        JsonObject user = req.requireUser();
        user.addProperty("mfNiuNum", String.valueOf(intOf(user, "mfNiuNum") + count));
        o.addProperty("cattleCoupon", "0");
        JsonObject r = new JsonObject();
        r.addProperty("memberId", str(user, "memberId"));
        r.addProperty("money", String.valueOf(count));
        r.addProperty("showTime", now());
        prepend(Db.get().list("cattleRecords"), r);
        return one("cattleCoupon", String.valueOf(count));
    }

    static Object recomRewards(Req req) throws ApiError {
        JsonObject page = (JsonObject) page(req, mine(req, "recomRewards", "memberId"));
        page.addProperty("friendRewardMsg", setting("friendRewardMsg"));
        return page;
    }

    /** One draw: a prize picked from the pool, a red packet of it kept, the draws left counted down. */
    static Object openCard(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        int left = intOf(user, "nowOpencardNum");
        if (left <= 0) throw new ApiError(300, "您暂时没有抽红包机会！");
        user.addProperty("nowOpencardNum", String.valueOf(left - 1));
        JsonArray pool = Db.get().list("openCardPrizes");
        int drawn = (int) (Db.get().nextId("").hashCode() & 0x7fffffff) % pool.size();
        JsonObject prize = pool.get(drawn).getAsJsonObject();
        String redId = Db.get().nextId("RED");
        JsonObject card = new JsonObject();
        card.addProperty("mny", str(prize, "mny"));
        card.addProperty("type", str(prize, "type"));
        card.addProperty("isChecked", true);
        card.addProperty("redId", redId);
        card.addProperty("picPath", "");
        card.addProperty("prompt", str(prize, "prompt"));
        JsonArray others = new JsonArray();
        for (int i = 0; i < 8; i++) {
            JsonObject p = pool.get((drawn + 1 + i) % pool.size()).getAsJsonObject();
            JsonObject other = new JsonObject();
            other.addProperty("mny", str(p, "mny"));
            other.addProperty("type", str(p, "type"));
            other.addProperty("isChecked", false);
            other.addProperty("picPath", "");
            other.addProperty("prompt", str(p, "prompt"));
            others.add(other);
        }
        if (!"4".equals(str(prize, "type"))) {
            JsonObject packet = new JsonObject();
            packet.addProperty("packetId", redId);
            packet.addProperty("memberId", str(user, "memberId"));
            packet.addProperty("state", "usable");
            packet.addProperty("title", "抽奖红包");
            packet.addProperty("amount", str(prize, "mny"));
            packet.addProperty("condition", "无门槛");
            packet.addProperty("description", str(prize, "prompt"));
            packet.addProperty("remark", "");
            packet.addProperty("source", "抽红包");
            packet.addProperty("obtainTime", now().substring(0, 10));
            packet.addProperty("merchantId", "");
            packet.addProperty("merchantType", 0);
            prepend(Db.get().list("redPackets"), packet);
        }
        JsonObject out = new JsonObject();
        out.addProperty("nowOpencardNum", String.valueOf(left - 1));
        out.add("openCar", card);
        out.add("otherCar", others);
        out.addProperty("ifShare", "1");
        out.addProperty("memberTerminalCode", str(user, "memberId"));
        out.addProperty("redId", redId);
        return out;
    }

    static Object shareSetting(Req req) {
        JsonObject s = new JsonObject();
        s.addProperty("consumptionTitle", setting("shareTitle"));
        s.addProperty("consumptionContent", setting("shareContent"));
        s.addProperty("consumptionLink", setting("shareLink"));
        s.addProperty("consumptionImgId", "IMG1");
        s.addProperty("consumptionImgUrl", setting("shareImgUrl"));
        s.addProperty("registrationTitle", setting("shareTitle"));
        s.addProperty("registrationContent", setting("shareRegistrationContent"));
        s.addProperty("registrationLink", setting("shareRegistrationLink"));
        s.addProperty("registrationImgId", "IMG2");
        s.addProperty("registrationImgUrl", setting("shareImgUrl"));
        s.addProperty("sharePageRegistrationContent", setting("shareRegistrationContent"));
        s.addProperty("sharePageRegistrationLink", setting("shareRegistrationLink"));
        return one("setting", s);
    }

    // ---------------------------------------------------------------- partner and merchant programmes

    /** The user's partner state, kept per user (applied, activated). */
    static JsonObject partner(JsonObject user) {
        JsonObject p = Db.get().find("partners", "memberId", str(user, "memberId"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("memberId", str(user, "memberId"));
            p.addProperty("applied", intOf(user, "isPartner") == 1);
            p.addProperty("activated", intOf(user, "isPartner") == 1);
            p.addProperty("terminalCode", "T" + str(user, "memberId"));
            Db.get().list("partners").add(p);
        }
        return p;
    }

    static Object partnerHub(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject out = new JsonObject();
        out.addProperty("content", setting("partnerHubContent"));
        out.addProperty("checked", intOf(user, "isPartner") == 1);
        return out;
    }

    /** status: 0 may apply, 2 applied already, 1 real-name needed (never here: the stand-in knows no real-name rule). */
    static Object partnerApplyBanner(Req req) throws ApiError {
        JsonObject p = partner(req.requireUser());
        JsonObject out = new JsonObject();
        boolean applied = p.get("applied").getAsBoolean();
        out.addProperty("status", applied ? 2 : 0);
        out.addProperty("text", applied ? "已申请" : "申请成为推广合伙人");
        out.addProperty("content", setting("partnerApplyContent"));
        return out;
    }

    static Object partnerConfirm(Req req) throws ApiError {
        JsonObject p = partner(req.requireUser());
        if (p.get("applied").getAsBoolean()) throw new ApiError(300, "您已提交过申请");
        p.addProperty("applied", true);
        return null;
    }

    static Object carveInfo(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject p = partner(user);
        if (!p.get("applied").getAsBoolean()) throw new ApiError(300, "请先申请成为推广合伙人");
        if (p.get("activated").getAsBoolean()) throw new ApiError(300, "推广号已激活");
        JsonObject out = new JsonObject();
        out.addProperty("cost", setting("partnerFee"));
        out.addProperty("terminalCode", str(p, "terminalCode"));
        out.addProperty("mobile", str(user, "mobile"));
        return out;
    }

    static Object openPartnerPayment(Req req, String channel) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject partner = partner(user);
        if (!str(partner, "terminalCode").equals(req.param("terminalcode"))) throw new ApiError(300, "推广号不正确");
        if (dec(req.param("mny")).compareTo(dec(setting("partnerFee"))) != 0) throw new ApiError(300, "激活金额不正确");
        JsonObject p = payment(user, "partner", channel, dec(req.param("mny")));
        return payForm(p, channel, "推广合伙人激活");
    }

    /** status 0: not activated yet, 1: active (code shown), 2: stopped. */
    static Object dimenCode(Req req) throws ApiError {
        JsonObject p = partner(req.requireUser());
        JsonObject out = new JsonObject();
        boolean active = p.get("activated").getAsBoolean();
        out.addProperty("status", p.has("stopped") && p.get("stopped").getAsBoolean() ? 2 : active ? 1 : 0);
        out.addProperty("dimenCode", active ? "http://img.example/qrcode/" + str(p, "terminalCode") + ".png" : "");
        return out;
    }

    static Object shareTerminalCode(Req req) throws ApiError {
        JsonObject p = partner(req.requireUser());
        JsonObject out = new JsonObject();
        out.addProperty("title", "扫码注册，消费有礼");
        out.addProperty("content", "我的推广号：" + str(p, "terminalCode"));
        out.addProperty("linkUrl", setting("shareRegistrationLink") + "?terminalCode=" + str(p, "terminalCode"));
        out.addProperty("pictureUrl", "http://img.example/qrcode/" + str(p, "terminalCode") + ".png");
        return out;
    }

    static Object authInfo(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject out = new JsonObject();
        out.addProperty("authStatus", 1);
        out.addProperty("objType", 0);
        out.addProperty("trueName", str(user, "nickName"));
        return out;
    }

    /** The user's own merchant application: status 0 none, 3 under review, 1 passed, 2 rejected (applyId to resubmit). */
    static Object applyBanner(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject own = null;
        for (JsonElement e : Db.get().list("associatorApplies")) {
            JsonObject a = e.getAsJsonObject();
            if ("own".equals(str(a, "kind")) && str(a, "memberId").equals(str(user, "memberId"))) own = a;
        }
        JsonObject out = new JsonObject();
        out.addProperty("content", setting("merchantApplyContent"));
        if (own == null) {
            out.addProperty("status", 0);
            out.addProperty("text", "申请入驻");
        } else {
            String s = str(own, "applyStatus");
            out.addProperty("status", "2".equals(s) ? 1 : "3".equals(s) ? 2 : 3);
            out.addProperty("text", str(own, "applyStatusValue"));
            out.addProperty("opinion", str(own, "opinion"));
            out.addProperty("applyId", str(own, "applyId"));
        }
        return out;
    }

    static Object recomApplyBanner(Req req) throws ApiError {
        req.requireUser();
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("text", "推荐商户");
        out.addProperty("content", setting("recommendApplyContent"));
        return out;
    }

    static Object rootCats(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.get().list("rootCats")) {
            if (req.param("assType", "").equals(str(e.getAsJsonObject(), "assType"))) out.add(e);
        }
        return one("list", out);
    }

    static Object catsByRoot(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.get().list("catTree")) {
            if (req.param("rootCat", "").equals(str(e.getAsJsonObject(), "rootCat"))) out.add(e);
        }
        return one("list", out);
    }

    /** A merchant account name must be new (4 or more characters is the app's own check). */
    static Object checkLoginName(Req req) throws ApiError {
        String name = req.param("adminLoginName", "");
        if (isBlank(name)) throw new ApiError(300, "请输入商户账号");
        for (JsonElement e : Db.get().list("adminLoginNames")) {
            if (name.equalsIgnoreCase(e.getAsString())) throw new ApiError(300, "该商户账号已存在");
        }
        return null;
    }

    static Object uploadStore(Req req) throws ApiError {
        req.requireUser();
        byte[] file = req.files().get("galleryPic");
        if (file == null || file.length == 0) throw new ApiError(300, "请选择图片");
        String id = Db.get().nextId("PIC");
        JsonObject out = new JsonObject();
        out.addProperty("galleryPicId", id); // the upload answers as a gallery picture (UploadPictureInfo)
        out.addProperty("galleryPicPath", "http://img.example/store/" + id + ".jpg");
        return out;
    }

    /** Geocodes an address by its district (regions of the start part); the position is the district's merchants' centre or a fixed point. */
    static Object geocode(Req req) throws ApiError {
        JsonObject province = region(req.param("province"), null);
        JsonObject city = province == null ? null : region(req.param("city"), str(province, "id"));
        JsonObject district = city == null ? null : region(req.param("district"), str(city, "id"));
        if (district == null) throw new ApiError(300, "无法定位该地址，请检查省市区");
        double lon = 0, lat = 0;
        int n = 0;
        for (JsonElement e : Db.get().list("lifeMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(district, "id").equals(str(m, "districtId"))) {
                lon += dec(str(m, "longitude")).doubleValue();
                lat += dec(str(m, "latitude")).doubleValue();
                n++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("provinceId", str(province, "id"));
        out.addProperty("provinceName", str(province, "name"));
        out.addProperty("cityId", str(city, "id"));
        out.addProperty("cityName", str(city, "name"));
        out.addProperty("districtId", str(district, "id"));
        out.addProperty("districtName", str(district, "name"));
        out.addProperty("longitude", n == 0 ? "116.400000" : String.format("%.6f", lon / n));
        out.addProperty("latitude", n == 0 ? "39.900000" : String.format("%.6f", lat / n));
        out.addProperty("address", req.param("detail", ""));
        return out;
    }

    private static final String[] APPLY_FIELDS = {"recommend", "applyerName", "applyerMobile", "adminLoginName",
            "associatorName", "authRepresent", "assLinkman", "assMobile", "assKefuMobile", "associatorType", "catIds",
            "onlineShop", "personExpense", "businessScope", "startTime", "endTime", "expStart", "expEnd", "provinceId",
            "cityId", "districtId", "addressDetail", "longitude", "latitude", "bankAccountHolder", "bankId", "bankAccount",
            "bankSubAccount", "bankCardNo", "trueName", "corporation", "businessLicence", "taxRegistration", "remarkReal",
            "roundId", "settlementRate", "subsidyRate", "rewardRate", "storePicId", "storePicPath", "galleryPicId",
            "galleryPicPath", "busPicId", "busPicPath", "taxPicId", "taxPicPath", "otherPicId", "otherPicPath", "imgId",
            "imgPath", "objType", "bankCardCrtId", "bankCardCrtPath"};

    /** A new or resubmitted (applyId) merchant application, own or recommended; it then waits for review (applyStatus 0). */
    static Object submitApply(Req req, String kind) throws ApiError {
        JsonObject user = req.requireUser();
        String[] required = {"associatorName", "assLinkman", "assMobile", "associatorType", "catIds", "provinceId",
                "cityId", "districtId", "addressDetail", "bankAccountHolder", "bankId", "bankCardNo", "businessLicence"};
        for (String f : required) if (isBlank(req.param(f))) throw new ApiError(300, "资料不完整：" + f);
        JsonObject a = isBlank(req.param("applyId")) ? null : Db.get().find("associatorApplies", "applyId", req.param("applyId"));
        if (a != null && !str(a, "memberId").equals(str(user, "memberId"))) throw new ApiError(300, "申请不存在");
        if (a == null) {
            String login = req.param("adminLoginName", "");
            if (isBlank(login)) throw new ApiError(300, "请输入商户账号");
            if (isBlank(req.param("adminLoginPwd")) || !req.param("adminLoginPwd").equals(req.param("adminLoginPwdCfg"))) {
                throw new ApiError(300, "两次密码不一致");
            }
            checkLoginName(req);
            a = new JsonObject();
            a.addProperty("applyId", Db.get().nextId("AP"));
            a.addProperty("memberId", str(user, "memberId"));
            a.addProperty("kind", kind);
            prepend(Db.get().list("associatorApplies"), a);
            Db.get().list("adminLoginNames").add(login);
        } else if (!"3".equals(str(a, "applyStatus"))) {
            throw new ApiError(300, "该申请不能修改");
        }
        for (String f : APPLY_FIELDS) {
            if (req.param(f) != null) a.addProperty(f, req.param(f));
        }
        a.addProperty("type", req.param("associatorType", ""));
        JsonObject type = Db.get().find("assTypes", "associatorType", req.param("associatorType"));
        a.addProperty("associatorTypeName", type == null ? "" : str(type, "associatorTypeName"));
        a.addProperty("applyStatus", "0");
        a.addProperty("applyStatusValue", "未审核");
        a.addProperty("applyDate", now().substring(0, 10));
        a.addProperty("opinion", "");
        return null;
    }

    /** The user's recommended applications, all (applyStatus empty) or of one status. */
    static Object applyRecords(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        String status = req.param("applyStatus", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.get().list("associatorApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (!"recommend".equals(str(a, "kind")) || !str(a, "memberId").equals(str(user, "memberId"))) continue;
            if (!isBlank(status) && !status.equals(str(a, "applyStatus"))) continue;
            JsonObject row = a.deepCopy(); // the row reads the status text, its code and the type name
            row.addProperty("applyStatus", str(a, "applyStatusValue"));
            row.addProperty("applyStatusValue", str(a, "applyStatus"));
            row.addProperty("type", str(a, "associatorTypeName"));
            out.add(row);
        }
        int size = req.intParam("pageSize", 20);
        JsonObject page = new JsonObject();
        page.add("list", Db.page(out, req.intParam("pageNo", 1), size));
        page.addProperty("totalPage", pages(out.size(), size));
        return page;
    }

    static Object applyInfo(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonObject a = Db.get().find("associatorApplies", "applyId", req.param("applyId"));
        if (a == null || !str(a, "memberId").equals(str(user, "memberId"))) throw new ApiError(300, "申请不存在");
        JsonObject out = a.deepCopy();
        JsonObject province = Db.get().find("regions", "id", str(a, "provinceId"));
        JsonObject city = Db.get().find("regions", "id", str(a, "cityId"));
        JsonObject district = Db.get().find("regions", "id", str(a, "districtId"));
        out.addProperty("provinceName", province == null ? "" : str(province, "name"));
        out.addProperty("cityName", city == null ? "" : str(city, "name"));
        out.addProperty("districtName", district == null ? "" : str(district, "name"));
        JsonObject bank = Db.get().find("banks", "bankId", str(a, "bankId"));
        out.addProperty("bankName", bank == null ? str(a, "bankAccount") : str(bank, "bankName"));
        // the form sends the bank's name as bankAccount, the branch as bankSubAccount, the company as trueName
        out.addProperty("bankAccount", str(a, "bankSubAccount"));
        out.addProperty("companyName", str(a, "trueName"));
        out.addProperty("accountType", intOf(a, "objType"));
        out.addProperty("catNames", catNames(str(a, "catIds")));
        JsonObject round = Db.get().find("rounds", "roundId", str(a, "roundId"));
        out.addProperty("roundName", round == null ? "" : str(round, "roundName"));
        // the pictures sent with the application, as id/url pairs
        out.add("coverInfo", picture(str(a, "storePicId"), str(a, "storePicPath")));
        out.add("licenseList", pictures(str(a, "busPicId"), str(a, "busPicPath")));
        out.add("taxList", pictures(str(a, "taxPicId"), str(a, "taxPicPath")));
        out.add("certificateList", pictures(str(a, "otherPicId"), str(a, "otherPicPath")));
        out.add("albumList", pictures(str(a, "galleryPicId"), str(a, "galleryPicPath")));
        out.add("detailsList", pictures(str(a, "imgId"), str(a, "imgPath")));
        out.add("bankCardCrtList", pictures(str(a, "bankCardCrtId"), str(a, "bankCardCrtPath")));
        return out;
    }

    static JsonElement picture(String id, String url) {
        if (isBlank(id)) return com.google.gson.JsonNull.INSTANCE;
        JsonObject p = new JsonObject();
        p.addProperty("busPicId", id); // UploadPictureInfo's keys
        p.addProperty("busPicPath", url);
        return p;
    }

    /** The picked categories' names ("0|root|parent|type|" entries joined by commas), from the category tree. */
    static String catNames(String catIds) {
        StringBuilder names = new StringBuilder();
        for (String c : catIds.split(",")) {
            String[] p = c.split("\\|");
            if (p.length < 4) continue;
            for (JsonElement e : Db.get().list("catTree")) {
                if (!p[2].equals(str(e.getAsJsonObject(), "id"))) continue;
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("list")) {
                    if (p[3].equals(str(t.getAsJsonObject(), "id"))) names.append(names.length() == 0 ? "" : ",").append(str(t.getAsJsonObject(), "name"));
                }
            }
        }
        return names.toString();
    }

    /** Comma lists of ids and urls as the form sends them, back as a list of pictures; a blank keeps its slot (the account pictures go by position). */
    static JsonArray pictures(String ids, String urls) {
        JsonArray out = new JsonArray();
        if (isBlank(ids)) return out;
        String[] i = ids.split(",");
        String[] u = urls.split(",");
        for (int n = 0; n < i.length; n++) {
            out.add(picture(i[n], n < u.length ? u[n] : ""));
        }
        return out;
    }

    // ---------------------------------------------------------------- my comments and consultations

    /** The user's goods reviews (discussType 0) and merchant reviews (1). */
    static Object myDiscuss(Req req) throws ApiError {
        JsonObject user = req.requireUser();
        JsonArray goods = new JsonArray();
        for (JsonElement e : Db.get().list("goodsComments")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(user, "memberId").equals(str(c, "memberId"))) continue;
            JsonObject g = Db.get().find("goods", "goodsId", str(c, "goodsId"));
            JsonObject d = discuss(c, 0);
            d.addProperty("goodsName", g == null ? str(c, "goodsName") : str(g, "goodsName"));
            d.addProperty("goodsImage", g == null ? "" : str(g, "original"));
            goods.add(d);
        }
        JsonArray merchants = new JsonArray();
        for (JsonElement e : Db.get().list("merchantComments")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(user, "memberId").equals(str(c, "memberId"))) continue;
            JsonObject m = merchant(str(c, "merchantId"));
            JsonObject d = discuss(c, 1);
            d.addProperty("goodsName", m == null ? "" : str(m, "name"));
            d.addProperty("goodsImage", m == null ? "" : str(m, "original"));
            d.addProperty("merchantStar", c.has("serviceStar") ? c.get("serviceStar").getAsDouble() : c.get("grade").getAsDouble());
            merchants.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("myDiscussList", goods);
        out.add("myLineMyDiscuss", merchants);
        return out;
    }

    static JsonObject discuss(JsonObject c, int type) {
        JsonObject d = new JsonObject();
        d.addProperty("buyTime", str(c, "disscussTime"));
        d.addProperty("grade", c.has("grade") ? c.get("grade").getAsDouble() : 0);
        d.addProperty("content", str(c, "content"));
        for (String pic : new String[]{"pic", "pic1", "pic2"}) {
            if (!isBlank(str(c, pic))) d.addProperty(pic, str(c, pic)); // no picture: no key (the app skips null ones)
        }
        d.addProperty("adminContent", str(c, "adminContent"));
        d.addProperty("discussType", type);
        return d;
    }

    /** Consultations by type: "4" all, "0" goods, "1" service, "2" after-sales. */
    static Object myConsults(Req req) throws ApiError {
        String type = req.param("type", "4");
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(req, "consults", "memberId")) {
            JsonObject c = e.getAsJsonObject();
            if (!"4".equals(type) && !type.equals(str(c, "type"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("goodsName", str(c, "goodsName"));
            row.addProperty("original", str(c, "original"));
            row.addProperty("goodsId", str(c, "goodsId"));
            row.addProperty("adminContent", str(c, "adminContent"));
            row.addProperty("content", str(c, "content"));
            row.add("consultTime", one("time", String.valueOf(millis(str(c, "time"))))); // the app reads epoch milliseconds
            out.add(row);
        }
        return page(req, out);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject payment(JsonObject user, String purpose, String channel, BigDecimal amount) {
        JsonObject p = new JsonObject();
        p.addProperty("paymentId", Db.get().nextId("MP"));
        p.addProperty("memberId", str(user, "memberId"));
        p.addProperty("purpose", purpose);
        p.addProperty("channel", channel);
        p.addProperty("amount", money(amount));
        p.addProperty("status", "unpaid");
        Db.get().list("moneyPayments").add(p);
        return p;
    }

    static JsonObject payForm(JsonObject p, String channel, String subject) {
        JsonObject form = new JsonObject();
        if ("weixin".equals(channel)) {
            form.add("paramMap", wxPayParams(str(p, "paymentId"), str(p, "amount")));
        } else {
            form.addProperty("paramStr", "out_trade_no=\"" + str(p, "paymentId") + "\"&subject=\"" + subject
                    + "\"&total_fee=\"" + str(p, "amount") + "\"");
        }
        form.addProperty("payType", channel);
        return form;
    }

    static void checkPayPassword(JsonObject user, String password) throws ApiError {
        if (isBlank(str(user, "payPassword"))) throw new ApiError(300, "请先设置支付密码");
        if (!str(user, "payPassword").equals(password)) throw new ApiError(300, "支付密码错误");
    }

    static JsonObject approvedCard(JsonObject user, String cardId) throws ApiError {
        JsonObject card = Db.get().find("bankcards", "bankcardId", cardId);
        if (card == null || !str(card, "memberId").equals(str(user, "memberId"))) throw new ApiError(300, "请选择银行卡");
        if (intOf(card, "status") != 2) throw new ApiError(300, "银行卡审核中");
        return card;
    }

    /** Puts the entry first (lists are kept newest first). */
    static void prepend(JsonArray list, JsonElement entry) {
        synchronized (Db.get()) {
            list.add(entry);
            for (int i = list.size() - 1; i > 0; i--) list.set(i, list.get(i - 1));
            list.set(0, entry);
        }
    }

    static JsonObject purse(JsonObject user) {
        JsonObject p = Db.get().find("purses", "memberId", str(user, "memberId"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("memberId", str(user, "memberId"));
            p.addProperty("balance", "0.00");
            Db.get().list("purses").add(p);
        }
        return p;
    }

    /** The entries of a list that belong to the logged-in user (by the given owner field). */
    static JsonArray mine(Req req, String list, String ownerKey) throws ApiError {
        JsonObject user = req.requireUser();
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.get().list(list)) {
            if (str(user, "memberId").equals(str(e.getAsJsonObject(), ownerKey))) out.add(e);
        }
        return out;
    }

    /** A page in the shape most beans here read: result + totalPageCount. */
    static Object page(Req req, JsonArray all) {
        int size = req.intParam("pageSize", 20);
        JsonObject page = new JsonObject();
        page.add("result", Db.page(all, req.intParam("pageNo", 1), size));
        page.addProperty("totalPageCount", pages(all.size(), size));
        return page;
    }

    static int pages(int count, int size) {
        if (size < 1) size = 20;
        return Math.max(1, (count + size - 1) / size);
    }

    static JsonObject region(String name, String parentId) {
        if (isBlank(name)) return null;
        for (JsonElement e : Db.get().list("regions")) {
            JsonObject r = e.getAsJsonObject();
            String parent = r.has("parentId") ? str(r, "parentId") : null;
            if (name.equals(str(r, "name")) && (parentId == null ? parent == null : parentId.equals(parent))) return r;
        }
        return null;
    }

    static String orderSn(JsonObject o) {
        return isBlank(str(o, "orderSn")) ? str(o, "orderId") : str(o, "orderSn");
    }

    static String payName(String payType) {
        switch (payType) {
            case "alipay": return "支付宝";
            case "weixinpay": return "微信支付";
            case "unionpay": return "银联支付";
            case "niuPay": return "牛支付";
            default: return payType;
        }
    }

    static String setting(String key) {
        return str(Db.get().object("moneySettings"), key);
    }

    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int intOf(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0L;
        }
    }
}
