// Stand-in for the app's backend (not to be had): the account area's endpoints (login, register,
// SMS checks, password and pay password, profile, real-name, bank cards, addresses, message alerts,
// messages, friends, Found articles, favourites, life-column articles, app version), working on the
// users of /seed/start.json and the data seeded from /seed/account.json.
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiError;
import server.Db;
import server.Req;
import server.StubServer;

import static server.Json.isBlank;
import static server.Json.one;
import static server.Json.page;

public class AccountRoutes {

    public static void register(StubServer s) {
        // login and register
        s.on("app/login/login.app", AccountRoutes::login);
        s.on("app/login/loginWeiXin.app", AccountRoutes::loginWeixin);
        s.on("app/login/getMessageIdentifyCodeData.app", req -> one("random", Db.get().nextId("R")));
        s.on("app/login/verification.app", req -> sendCode(req, Purpose.NEW_MOBILE));
        s.on("app/login/findpwdVerify.app", req -> sendCode(req, Purpose.REGISTERED));
        s.on("app/login/oldMobileVerify.app", req -> sendCode(req, Purpose.OWN_MOBILE));
        s.on("app/login/newMobileVerify.app", req -> sendCode(req, Purpose.NEW_OR_OWN));
        s.on("app/login/registerCheck.app", AccountRoutes::registerCheck);
        s.on("app/login/register.app", AccountRoutes::register);
        s.on("app/login/tocVerify.app", AccountRoutes::tocVerify);
        s.on("app/login/comVerify.app", AccountRoutes::comVerify);
        s.on("app/login/setnewpassword.app", AccountRoutes::setNewPassword);
        s.on("app/login/PerfectInformation.app", AccountRoutes::perfectInformation);
        s.on("app/login/modBindMobileOne.app", AccountRoutes::modBindMobileOne);
        s.on("app/login/modBindMobileTwo.app", AccountRoutes::modBindMobileTwo);
        // profile, security, real-name
        s.on("app/my/info/baseInfo.app", req -> userBean(req.requireUser()));
        s.on("app/my/info/updateBaseInfo.app", AccountRoutes::updateBaseInfo);
        s.on("app/my/info/updateHeadPhoto.app", AccountRoutes::updateHeadPhoto);
        s.on("app/my/info/safeCenterInfo.app", req -> sheet(req.requireUser()));
        s.on("app/my/info/veriMyPaypwd.app", AccountRoutes::verifyPayPassword);
        s.on("app/my/info/setMyPaypwd.app", AccountRoutes::setPayPassword);
        s.on("app/weixin/getUserQrCode.app", AccountRoutes::userQrCode);
        s.on("app/my/info/myAuthInfo.app", AccountRoutes::myAuthInfo);
        s.on("app/my/info/saveGrMemAuth.app", req -> saveAuth(req, 0));
        s.on("app/my/info/saveQyMemAuth.app", req -> saveAuth(req, 1));
        // bank cards
        s.on("app/my/info/getBankList.app", req -> one("list", Db.get().list("banks")));
        s.on("app/my/info/myBankcardList.app", req -> one("list", cardsOf(req.requireUser(), false)));
        s.on("app/my/info/myActiveBankcardList.app", req -> one("list", cardsOf(req.requireUser(), true)));
        s.on("app/my/info/uploadIdentity.app", AccountRoutes::uploadIdentity);
        s.on("app/my/info/newMyBankcard.app", AccountRoutes::addBankcard);
        s.on("app/my/info/unbindMyBankcard.app", AccountRoutes::unbindBankcard);
        // addresses
        s.on("app/my/info/myAddressList.app", req -> one("list", addressesOf(req.requireUser())));
        s.on("app/my/info/setDefMyAddress.app", AccountRoutes::setDefaultAddress);
        s.on("app/my/info/newMyAddress.app", req -> saveAddress(req, false));
        s.on("app/my/info/updateMyAddress.app", req -> saveAddress(req, true));
        s.on("app/my/info/delMyAddress.app", AccountRoutes::deleteAddress);
        // settings
        s.on("app/message/messageSetList.app", AccountRoutes::messageSettings);
        s.on("app/message/messageSet.app", AccountRoutes::setMessageSetting);
        s.on("app/versions/getMemberNewVersions.app", req -> one("versions", Db.get().object("appVersion")));
        s.on("app/articeList.app", AccountRoutes::articleList);
        s.on("app/articeDetail.app", AccountRoutes::articleDetail);
        // messages
        s.on("app/message/messageList.app", AccountRoutes::messageList);
        s.on("app/message/messageDetail.app", AccountRoutes::messageDetail);
        s.on("app/message/setRead.app", AccountRoutes::setRead);
        s.on("app/message/markReadAllMessage.app", AccountRoutes::markReadAll);
        s.on("app/message/delMessage.app", AccountRoutes::deleteMessage);
        s.on("app/message/delAllMessage.app", AccountRoutes::deleteAllMessages);
        // friends, Found, favourites
        s.on("app/memberRelation/getMyfriends.app", AccountRoutes::myFriends);
        s.on("app/fint/getNodeList.app", req -> one("list", Db.get().list("foundTags")));
        s.on("app/fint/getFindList.app", AccountRoutes::findList);
        s.on("app/fint/addPraise.app", AccountRoutes::addPraise);
        s.on("app/fint/getFindInfo.app", AccountRoutes::findInfo);
        s.on("app/fint/getFindCommentList.app", AccountRoutes::findComments);
        s.on("app/fint/addComment.app", AccountRoutes::addComment);
        s.on("app/my/enshrine/enshrineList.app", AccountRoutes::enshrineList);
        s.on("app/my/enshrine/removeEnshrine.app", AccountRoutes::removeEnshrine);
    }

    // ---------------------------------------------------------------- login, SMS codes, passwords

    /** Mobile (uname) and password (pwd) checked against the users; the user comes back with a new token. */
    static Object login(Req req) throws ApiError {
        String mobile = req.param("uname");
        String pwd = req.param("pwd");
        if (isBlank(mobile) || isBlank(pwd)) throw new ApiError(300, "请输入手机号和密码");
        JsonObject user = Db.get().userByMobile(mobile);
        if (user == null || !pwd.equals(str(user, "password"))) throw new ApiError(300, "用户名或密码错误");
        Db.get().login(user);
        return publicUser(user);
    }

    /** The user bound to the WeChat unionId; an unknown unionId makes a user who must still bind a mobile. */
    static Object loginWeixin(Req req) throws ApiError {
        String unionId = req.param("unionId");
        if (isBlank(unionId)) throw new ApiError(300, "微信授权失败");
        JsonObject user = Db.get().find("users", "unionId", unionId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("memberId", Db.get().nextId("U"));
            user.addProperty("unionId", unionId);
            user.addProperty("nickName", "微信用户");
            user.addProperty("headPhotoPath", "");
            user.addProperty("ifOtherLog", "1");
            user.addProperty("isOperateBankcard", "1");
            Db.get().users().add(user);
        }
        Db.get().login(user);
        return publicUser(user);
    }

    enum Purpose { NEW_MOBILE, REGISTERED, OWN_MOBILE, NEW_OR_OWN }

    /**
     * Sends an SMS code: needs the captcha's validate value and a mobile that fits the purpose. The
     * code is kept per mobile (Db.smsCode) and a session id comes back for the later check.
     */
    static Object sendCode(Req req, Purpose purpose) throws ApiError {
        String mobile = req.param("mobile");
        if (!isMobile(mobile)) throw new ApiError(300, "请输入正确的手机号");
        if (isBlank(req.param("NECaptchaValidate")) && isBlank(req.param("validateCode"))) {
            throw new ApiError(300, "请先完成验证");
        }
        JsonObject owner = Db.get().userByMobile(mobile);
        JsonObject me = req.user();
        switch (purpose) {
            case NEW_MOBILE:
                if (owner != null) throw new ApiError(300, "该手机号已注册");
                break;
            case REGISTERED:
                if (owner == null) throw new ApiError(300, "该手机号未注册");
                break;
            case OWN_MOBILE:
                if (me == null) throw new ApiError(1000, "请先登录");
                if (!mobile.equals(str(me, "mobile"))) throw new ApiError(300, "手机号与绑定手机号不一致");
                break;
            case NEW_OR_OWN:
                if (me == null) throw new ApiError(1000, "请先登录");
                if (owner != null && owner != me) throw new ApiError(300, "该手机号已被绑定");
                break;
        }
        String code = Db.get().newSmsCode(mobile);
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", Db.get().nextId("S"));
        session.addProperty("mobile", mobile);
        session.addProperty("code", code);
        Db.get().list("smsSessions").add(session);
        return one("sessionId", str(session, "sessionId"));
    }

    /** Checks the typed code (yzm) against the session's code for this mobile; the session is then used up. */
    private static void checkCode(Req req) throws ApiError {
        String mobile = req.param("mobile");
        String code = req.param("yzm");
        JsonObject session = Db.get().find("smsSessions", "sessionId", req.param("sessionId"));
        if (session == null || !str(session, "mobile").equals(mobile)) throw new ApiError(300, "请先获取验证码");
        if (isBlank(code) || !code.equals(str(session, "code")) || !code.equals(Db.get().smsCode(mobile))) {
            throw new ApiError(300, "验证码错误");
        }
        Db.get().list("smsSessions").remove(session);
    }

    /** A mobile whose code was checked may do one thing that needs it (register, reset a password, ...). */
    private static void allow(String what, String mobile) {
        Db.get().object("verified").addProperty(what + ":" + mobile, true);
    }

    private static void use(String what, String mobile, String msg) throws ApiError {
        JsonObject verified = Db.get().object("verified");
        if (verified.remove(what + ":" + mobile) == null) throw new ApiError(300, msg);
    }

    static Object registerCheck(Req req) throws ApiError {
        String mobile = req.param("mobile");
        if (isBlank(req.param("provinceId")) || isBlank(req.param("cityId")) || isBlank(req.param("districtId"))) {
            throw new ApiError(300, "请选择地区");
        }
        if (Db.get().userByMobile(mobile) != null) throw new ApiError(300, "该手机号已注册");
        checkCode(req);
        allow("register", mobile);
        return null;
    }

    static Object register(Req req) throws ApiError {
        String mobile = req.param("mobile");
        String pwd = req.param("pwd");
        checkPasswords(pwd, req.param("pwd2"));
        if (Db.get().userByMobile(mobile) != null) throw new ApiError(300, "该手机号已注册");
        use("register", mobile, "请先验证手机号");
        JsonObject user = new JsonObject();
        user.addProperty("memberId", Db.get().nextId("U"));
        user.addProperty("mobile", mobile);
        user.addProperty("password", pwd);
        user.addProperty("nickName", mobile);
        user.addProperty("headPhotoPath", "");
        user.addProperty("provinceId", req.param("provinceId"));
        user.addProperty("cityId", req.param("cityId"));
        user.addProperty("districtId", req.param("districtId"));
        user.addProperty("recommend", req.param("recommend", ""));
        user.addProperty("ifOtherLog", "0");
        user.addProperty("isOperateBankcard", "1");
        Db.get().users().add(user);
        Db.get().login(user);
        return publicUser(user);
    }

    /** Code check for a password or pay-password reset; the token comes back for the next step. */
    static Object tocVerify(Req req) throws ApiError {
        String mobile = req.param("mobile");
        if (Db.get().userByMobile(mobile) == null) throw new ApiError(300, "该手机号未注册");
        checkCode(req);
        allow("password", mobile);
        allow("paypwd", mobile);
        return one("token", Db.get().nextId("T"));
    }

    static Object comVerify(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        String mobile = req.param("mobile");
        if (!str(me, "mobile").equals(mobile)) throw new ApiError(300, "手机号与绑定手机号不一致");
        checkCode(req);
        allow("password", mobile);
        return null;
    }

    /** A new login password for a mobile whose code was just checked. */
    static Object setNewPassword(Req req) throws ApiError {
        String mobile = req.param("mobile");
        String pwd = req.param("pwd");
        checkPasswords(pwd, req.param("pwd2"));
        JsonObject user = Db.get().userByMobile(mobile);
        if (user == null) throw new ApiError(300, "该手机号未注册");
        use("password", mobile, "请先验证手机号");
        user.addProperty("password", pwd);
        return publicUser(user);
    }

    /** Binds mobile and region to a third-party-login account (the first step, before the login password). */
    static Object perfectInformation(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        String mobile = req.param("mobile");
        if (isBlank(req.param("provinceId")) || isBlank(req.param("cityId")) || isBlank(req.param("districtId"))) {
            throw new ApiError(300, "请选择地区");
        }
        JsonObject owner = Db.get().userByMobile(mobile);
        if (owner != null && owner != me) throw new ApiError(300, "该手机号已注册");
        checkCode(req);
        me.addProperty("mobile", mobile);
        me.addProperty("provinceId", req.param("provinceId"));
        me.addProperty("cityId", req.param("cityId"));
        me.addProperty("districtId", req.param("districtId"));
        me.addProperty("ifOtherLog", "0");
        allow("password", mobile);
        return publicUser(me);
    }

    static Object modBindMobileOne(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        if (!str(me, "mobile").equals(req.param("mobile"))) throw new ApiError(300, "手机号与绑定手机号不一致");
        checkCode(req);
        allow("changeMobile", str(me, "memberId"));
        return null;
    }

    static Object modBindMobileTwo(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        String mobile = req.param("mobile");
        JsonObject owner = Db.get().userByMobile(mobile);
        if (owner != null && owner != me) throw new ApiError(300, "该手机号已被绑定");
        checkCode(req);
        use("changeMobile", str(me, "memberId"), "请先验证原手机号");
        me.addProperty("mobile", mobile);
        return publicUser(me);
    }

    static Object verifyPayPassword(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        String old = req.param("oldpwd");
        if (isBlank(old) || !old.equals(str(me, "payPassword"))) throw new ApiError(300, "支付密码错误");
        allow("paypwd", str(me, "mobile"));
        return null;
    }

    /** Sets the pay password: the first time freely, later only after an SMS or old-password check. */
    static Object setPayPassword(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        String pwd = req.param("pwd");
        if (pwd == null || !pwd.matches("\\d{6}")) throw new ApiError(300, "支付密码为6位数字");
        if (!isBlank(str(me, "payPassword"))) use("paypwd", str(me, "mobile"), "请先验证身份");
        me.addProperty("payPassword", pwd);
        return null;
    }

    private static void checkPasswords(String pwd, String pwd2) throws ApiError {
        if (pwd == null || pwd.length() < 6) throw new ApiError(300, "密码至少6位");
        if (!pwd.equals(pwd2)) throw new ApiError(300, "两次密码不一致");
    }

    // ---------------------------------------------------------------- profile and security

    static JsonObject userBean(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("mobile", str(user, "mobile"));
        out.addProperty("headPhotoPath", str(user, "headPhotoPath"));
        out.addProperty("birthday", str(user, "birthday"));
        out.addProperty("nickName", str(user, "nickName"));
        out.addProperty("sex", intOf(user, "sex"));
        out.addProperty("qq", str(user, "qq"));
        out.addProperty("openId", str(user, "openId"));
        out.addProperty("isAuth", authOf(user) == null ? 0 : intOf(authOf(user), "authStatus"));
        JsonObject sheet = sheet(user);
        out.add("paypwd", sheet.get("paypwd"));
        out.add("bankcardCount", sheet.get("bankcardCount"));
        return out;
    }

    static Object updateBaseInfo(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        // a field left out (null) stays as it is; an empty text clears it
        String nickName = req.param("nickName");
        if (nickName != null) {
            if (nickName.trim().isEmpty()) throw new ApiError(300, "昵称不能为空");
            me.addProperty("nickName", nickName);
        }
        String sex = req.param("sex");
        if (sex != null) {
            if (!sex.matches("[012]")) throw new ApiError(300, "性别有误");
            me.addProperty("sex", Integer.parseInt(sex));
        }
        if (req.param("birthday") != null) me.addProperty("birthday", req.param("birthday"));
        if (req.param("qq") != null) me.addProperty("qq", req.param("qq"));
        if (req.param("openId") != null) me.addProperty("openId", req.param("openId"));
        return userBean(me);
    }

    static Object updateHeadPhoto(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        byte[] photo = req.files().get("headPhoto");
        if (photo == null || photo.length == 0) throw new ApiError(300, "请选择头像");
        me.addProperty("headPhotoPath", storeFile(photo));
        return userBean(me);
    }

    static JsonObject sheet(JsonObject user) {
        int payPwd = isBlank(str(user, "payPassword")) ? 0 : 1;
        int cards = cardsOf(user, true).size();
        JsonObject out = new JsonObject();
        out.addProperty("paypwd", payPwd);
        out.addProperty("bankcardCount", cards);
        out.addProperty("mobile", str(user, "mobile"));
        return out;
    }

    static Object userQrCode(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        return one("qrurlImg", System.getProperty("api.base.url", "") + "weixin/qr/" + str(me, "memberId") + ".png");
    }

    private static JsonObject authOf(JsonObject user) {
        return Db.get().find("authInfos", "memberId", str(user, "memberId"));
    }

    static Object myAuthInfo(Req req) throws ApiError {
        JsonObject auth = authOf(req.requireUser());
        if (auth == null) {
            auth = new JsonObject();
            auth.addProperty("authStatus", 0);
        }
        return auth;
    }

    /** Real-name details (0 person, 1 company) with their photos; they wait for review (status 1). */
    static Object saveAuth(Req req, int type) throws ApiError {
        JsonObject me = req.requireUser();
        JsonObject auth = new JsonObject();
        auth.addProperty("memberId", str(me, "memberId"));
        auth.addProperty("objType", type);
        auth.addProperty("authStatus", 1);
        auth.addProperty("opinion", "");
        String trueName = req.param("trueName");
        if (isBlank(trueName)) throw new ApiError(300, type == 0 ? "请输入真实姓名" : "请输入企业全称");
        auth.addProperty("trueName", trueName);
        if (type == 0) {
            String identity = req.param("identity");
            if (identity == null || !identity.matches("\\d{17}[\\dXx]|\\d{15}")) throw new ApiError(300, "请输入正确的身份证号");
            auth.addProperty("identity", identity);
            auth.addProperty("identityFrontPath", requireFile(req, "frontPic", "请上传身份证正面照"));
            auth.addProperty("identityReversePath", requireFile(req, "reversePic", "请上传身份证反面照"));
        } else {
            if (isBlank(req.param("businessLicence"))) throw new ApiError(300, "请输入营业执照号");
            if (isBlank(req.param("taxRegistration"))) throw new ApiError(300, "请输入税务登记号");
            auth.addProperty("businessLicence", req.param("businessLicence"));
            auth.addProperty("taxRegistration", req.param("taxRegistration"));
            auth.addProperty("businessLicencePath", requireFile(req, "busPic", "请上传营业执照"));
            auth.addProperty("taxRegistrationPath", requireFile(req, "taxPic", "请上传税务登记证"));
        }
        JsonObject old = authOf(me);
        if (old != null) Db.get().list("authInfos").remove(old);
        Db.get().list("authInfos").add(auth);
        return auth;
    }

    // ---------------------------------------------------------------- bank cards

    static JsonArray cardsOf(JsonObject user, boolean activeOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.get().list("bankcards")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "memberId").equals(str(user, "memberId"))) continue;
            if (activeOnly && intOf(c, "status") != 1 && intOf(c, "status") != 2) continue; // 1 under review, 2 approved (BankCard)
            out.add(c);
        }
        return out;
    }

    /** Stores the ID photos (front required, back optional) and answers their ids (*Path) and paths (*Url), as the card form sends them on. */
    static Object uploadIdentity(Req req) throws ApiError {
        req.requireUser();
        JsonObject out = new JsonObject();
        out.addProperty("firstUrl", requireFile(req, "frontPic", "请上传照片"));
        out.addProperty("firstPath", Db.get().nextId("F"));
        byte[] back = req.files().get("reversePic");
        out.addProperty("secondUrl", back == null || back.length == 0 ? "" : storeFile(back));
        out.addProperty("secondPath", back == null || back.length == 0 ? "" : Db.get().nextId("F"));
        return out;
    }

    static Object addBankcard(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        // "0" means the account may not change its bank cards (the app hides add and unbind then)
        if ("0".equals(str(me, "isOperateBankcard"))) throw new ApiError(300, "暂不能操作银行卡");
        String cardNo = req.param("cardNo");
        if (cardNo == null || !cardNo.matches("\\d{8,}")) throw new ApiError(300, "请输入正确的银行卡号");
        if (isBlank(req.param("holder"))) throw new ApiError(300, "请输入持卡人");
        JsonObject bank = Db.get().find("banks", "bankId", req.param("bankId"));
        if (bank == null) throw new ApiError(300, "请选择开户银行");
        for (JsonElement e : cardsOf(me, true)) {
            if (cardNo.equals(str(e.getAsJsonObject(), "cardNo"))) throw new ApiError(300, "该银行卡已绑定");
        }
        JsonObject card = new JsonObject();
        card.addProperty("bankcardId", Db.get().nextId("C"));
        card.addProperty("memberId", str(me, "memberId"));
        card.addProperty("objType", req.param("objType", "0"));
        card.addProperty("holder", req.param("holder"));
        card.addProperty("identity", req.param("identity", ""));
        card.addProperty("bankId", str(bank, "bankId"));
        card.addProperty("bankName", str(bank, "bankName"));
        card.addProperty("bankAccount", req.param("bankAccount", ""));
        card.addProperty("cardNo", cardNo);
        card.addProperty("reserveMobile", req.param("reserveMobile", ""));
        card.addProperty("identityFrontPath", req.param("identityFrontPath", ""));
        card.addProperty("identityReversePath", req.param("identityReversePath", ""));
        card.addProperty("bankPicPath", str(bank, "bankPicPath"));
        card.addProperty("backPicPath", "");
        card.addProperty("backColor", str(bank, "backColor"));
        card.addProperty("status", 1);
        Db.get().list("bankcards").add(card);
        return card;
    }

    static Object unbindBankcard(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        JsonObject card = Db.get().find("bankcards", "bankcardId", req.param("bankcardId"));
        if (card == null || !str(card, "memberId").equals(str(me, "memberId"))) throw new ApiError(300, "银行卡不存在");
        if ("0".equals(str(me, "isOperateBankcard"))) throw new ApiError(300, "暂不能操作银行卡");
        Db.get().list("bankcards").remove(card);
        return null;
    }

    // ---------------------------------------------------------------- addresses

    static JsonArray addressesOf(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.get().list("addresses")) {
            if (str(e.getAsJsonObject(), "memberId").equals(str(user, "memberId"))) out.add(e);
        }
        return out;
    }

    private static JsonObject myAddress(Req req, JsonObject me) throws ApiError {
        JsonObject a = Db.get().find("addresses", "addrId", req.param("addrId"));
        if (a == null || !str(a, "memberId").equals(str(me, "memberId"))) throw new ApiError(300, "地址不存在");
        return a;
    }

    private static void makeDefault(JsonObject me, JsonObject address) {
        for (JsonElement e : addressesOf(me)) e.getAsJsonObject().addProperty("defAddr", 0);
        address.addProperty("defAddr", 1);
    }

    static Object setDefaultAddress(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        makeDefault(me, myAddress(req, me));
        return null;
    }

    static Object saveAddress(Req req, boolean update) throws ApiError {
        JsonObject me = req.requireUser();
        JsonObject a = update ? myAddress(req, me) : new JsonObject();
        if (isBlank(req.param("rname"))) throw new ApiError(300, "请输入收货人");
        if (!isMobile(req.param("mobile"))) throw new ApiError(300, "请输入正确的手机号");
        if (isBlank(req.param("addressDetail"))) throw new ApiError(300, "请输入详细地址");
        String[] names = regionNames(req.param("provinceId"), req.param("cityId"), req.param("districtId"));
        if (!update) {
            a.addProperty("addrId", Db.get().nextId("A"));
            a.addProperty("memberId", str(me, "memberId"));
        }
        a.addProperty("rname", req.param("rname"));
        a.addProperty("mobile", req.param("mobile"));
        a.addProperty("provinceId", req.param("provinceId"));
        a.addProperty("cityId", req.param("cityId"));
        a.addProperty("districtId", req.param("districtId"));
        a.addProperty("provinceName", names[0]);
        a.addProperty("cityName", names[1]);
        a.addProperty("districtName", names[2]);
        a.addProperty("addressDetail", req.param("addressDetail"));
        a.addProperty("fullAddress", names[0] + names[1] + names[2] + req.param("addressDetail"));
        a.addProperty("defAddr", 0);
        if (!update) Db.get().list("addresses").add(a);
        if (req.intParam("defAddr", 0) == 1 || addressesOf(me).size() == 1) makeDefault(me, a);
        return a;
    }

    static Object deleteAddress(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        Db.get().list("addresses").remove(myAddress(req, me));
        return null;
    }

    /** Province, city and district names for the ids (from the regions of /seed/start.json). */
    private static String[] regionNames(String provinceId, String cityId, String districtId) throws ApiError {
        if (isBlank(provinceId) || isBlank(cityId) || isBlank(districtId)) throw new ApiError(300, "请选择地区");
        String[] ids = {provinceId, cityId, districtId};
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            JsonObject r = Db.get().find("regions", "id", ids[i]);
            if (r == null) throw new ApiError(300, "地区有误");
            names[i] = str(r, "name");
        }
        return names;
    }

    // ---------------------------------------------------------------- settings, version, articles

    /** The alert groups with this user's choices (a user starts with the seeded defaults). */
    private static JsonArray alertGroups(JsonObject me) {
        String key = "alerts:" + str(me, "memberId");
        JsonObject mine = Db.get().object("messageSettings");
        if (!mine.has(key)) mine.add(key, Db.get().list("messageSettingDefaults").deepCopy());
        return mine.getAsJsonArray(key);
    }

    static Object messageSettings(Req req) throws ApiError {
        return one("dataList", alertGroups(req.requireUser()));
    }

    /** type 0 turns the option on, 1 turns it off. */
    static Object setMessageSetting(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        String group = req.param("messageType");
        String option = req.param("sendType");
        int type = req.intParam("type", -1);
        if (type != 0 && type != 1) throw new ApiError(300, "参数有误");
        for (JsonElement g : alertGroups(me)) {
            if (!str(g.getAsJsonObject(), "value").equals(group)) continue;
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("sendList")) {
                if (str(o.getAsJsonObject(), "value").equals(option)) {
                    o.getAsJsonObject().addProperty("selected", type == 0);
                    return null;
                }
            }
        }
        throw new ApiError(300, "设置项不存在");
    }

    static Object articleList(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Db.get().list("lifeArticles")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("content");
            rows.add(a);
        }
        return page(req, rows, "result");
    }

    static Object articleDetail(Req req) throws ApiError {
        JsonObject a = Db.get().find("lifeArticles", "id", req.param("id"));
        if (a == null) throw new ApiError(300, "文章不存在");
        return one("content", str(a, "content"));
    }

    // ---------------------------------------------------------------- messages

    /** This user's messages (tempalteSource "0" messages, "1" announcements), newest first as seeded. */
    private static List<JsonObject> messagesOf(JsonObject me, String source) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.get().list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, "memberId").equals(str(me, "memberId"))) continue;
            if (source != null && !str(m, "tempalteSource").equals(source)) continue;
            out.add(m);
        }
        return out;
    }

    static Object messageList(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        JsonArray rows = new JsonArray();
        for (JsonObject m : messagesOf(me, req.param("tempalteSource", "0"))) rows.add(m);
        return page(req, rows, "result");
    }

    private static JsonObject myMessage(JsonObject me, String id) throws ApiError {
        JsonObject m = Db.get().find("messages", "messageId", id);
        if (m == null || !str(m, "memberId").equals(str(me, "memberId"))) throw new ApiError(300, "消息不存在");
        return m;
    }

    static Object messageDetail(Req req) throws ApiError {
        return myMessage(req.requireUser(), req.param("messageId"));
    }

    /** messageId may hold several ids, comma-separated. */
    static Object setRead(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        for (String id : ids(req.param("messageId"))) myMessage(me, id).addProperty("readCode", 1);
        return null;
    }

    static Object deleteMessage(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        List<JsonObject> gone = new ArrayList<>();
        for (String id : ids(req.param("messageId"))) gone.add(myMessage(me, id));
        for (JsonObject m : gone) Db.get().list("messages").remove(m);
        return null;
    }

    /** textType "0" stands for the messages, "2" for the announcements. */
    private static String sourceOf(String textType) throws ApiError {
        if ("0".equals(textType)) return "0";
        if ("2".equals(textType)) return "1";
        throw new ApiError(300, "参数有误");
    }

    static Object markReadAll(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        for (JsonObject m : messagesOf(me, sourceOf(req.param("textType")))) m.addProperty("readCode", 1);
        return null;
    }

    static Object deleteAllMessages(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        for (JsonObject m : messagesOf(me, sourceOf(req.param("textType")))) Db.get().list("messages").remove(m);
        return null;
    }

    // ---------------------------------------------------------------- friends, Found, favourites

    /** The users this user recommended (their "recommend" is this user's mobile or id). */
    static Object myFriends(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        JsonArray rows = new JsonArray();
        for (JsonElement e : Db.get().list("friends")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "memberId").equals(str(me, "memberId"))) rows.add(f);
        }
        for (JsonElement e : Db.get().users()) {
            JsonObject u = e.getAsJsonObject();
            String rec = str(u, "recommend");
            if (!rec.isEmpty() && (rec.equals(str(me, "mobile")) || rec.equals(str(me, "memberId")))) {
                JsonObject f = new JsonObject();
                f.addProperty("nickName", str(u, "nickName"));
                f.addProperty("sex", intOf(u, "sex"));
                f.addProperty("picFaceName", str(u, "headPhotoPath"));
                rows.add(f);
            }
        }
        return page(req, rows, "result");
    }

    private static boolean praised(JsonObject me, String articleId) {
        if (me == null) return false;
        return Db.get().object("praises").has(str(me, "memberId") + ":" + articleId);
    }

    private static JsonObject articleView(JsonObject a, JsonObject me) {
        JsonObject out = a.deepCopy();
        out.remove("comments");
        out.remove("content");
        boolean p = praised(me, str(a, "articleId"));
        out.addProperty("isPraise", p ? 1 : 0);
        out.addProperty("NoN", p);
        out.addProperty("commentLong", String.valueOf(comments(a).size()));
        return out;
    }

    private static JsonArray comments(JsonObject a) {
        if (!a.has("comments")) a.add("comments", new JsonArray());
        return a.getAsJsonArray("comments");
    }

    static Object findList(Req req) {
        JsonObject me = req.user();
        String tag = req.param("nodeid");
        JsonArray rows = new JsonArray();
        for (JsonElement e : Db.get().list("foundArticles")) {
            JsonObject a = e.getAsJsonObject();
            if (!isBlank(tag) && !tag.equals(str(a, "nodeId"))) continue;
            if ("1".equals(req.param("relationType")) && !praised(me, str(a, "articleId"))) continue;
            rows.add(articleView(a, me));
        }
        return page(req, rows, "result");
    }

    private static JsonObject article(String id) throws ApiError {
        JsonObject a = Db.get().find("foundArticles", "articleId", id);
        if (a == null) throw new ApiError(300, "文章不存在");
        return a;
    }

    /** Likes the article, or takes the like back when it was liked already. */
    static Object addPraise(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        JsonObject a = article(req.param("articleId"));
        String key = str(me, "memberId") + ":" + str(a, "articleId");
        JsonObject praises = Db.get().object("praises");
        int count = intOf(a, "praiseLong");
        if (praises.remove(key) != null) {
            count--;
        } else {
            praises.addProperty(key, true);
            count++;
        }
        a.addProperty("praiseLong", String.valueOf(Math.max(0, count)));
        return null;
    }

    static Object findInfo(Req req) throws ApiError {
        JsonObject me = req.user();
        JsonObject a = article(req.param("articleId"));
        JsonObject out = articleView(a, me);
        out.addProperty("remark", str(a, "content"));
        return out;
    }

    static Object findComments(Req req) throws ApiError {
        JsonObject a = article(req.param("articleId"));
        JsonArray rows = new JsonArray();
        JsonArray all = comments(a);
        for (int i = all.size() - 1; i >= 0; i--) rows.add(all.get(i));
        JsonObject out = page(req, rows, "result");
        out.addProperty("praiseLong", str(a, "praiseLong"));
        boolean p = praised(req.user(), str(a, "articleId"));
        out.addProperty("isPraise", p ? 1 : 0);
        out.addProperty("NoN", p);
        return out;
    }

    static Object addComment(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        JsonObject a = article(req.param("articleId"));
        String remark = req.param("remark");
        if (isBlank(remark)) throw new ApiError(300, "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("uname", str(me, "nickName"));
        c.addProperty("path", str(me, "headPhotoPath"));
        c.addProperty("remark", remark);
        JsonObject time = new JsonObject();
        time.addProperty("time", System.currentTimeMillis());
        c.add("creationTime", time);
        comments(a).add(c);
        return null;
    }

    /** enshrineType 0 goods, 2 stores (the life part keeps life merchants as "2" and physical stores as "3"). */
    static Object enshrineList(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        String type = req.param("enshrineType", "0");
        JsonArray rows = new JsonArray();
        for (JsonElement e : Db.get().list("enshrines")) {
            JsonObject f = e.getAsJsonObject();
            String t = str(f, "enshrineType");
            boolean wanted = type.equals(t) || ("2".equals(type) && "3".equals(t));
            if (str(f, "memberId").equals(str(me, "memberId")) && wanted) rows.add(f);
        }
        return page(req, rows, "result");
    }

    static Object removeEnshrine(Req req) throws ApiError {
        JsonObject me = req.requireUser();
        JsonObject f = Db.get().find("enshrines", "enshrineId", req.param("enshrineId"));
        if (f == null || !str(f, "memberId").equals(str(me, "memberId"))) throw new ApiError(300, "收藏不存在");
        Db.get().list("enshrines").remove(f);
        // The details screens keep the answered id as the current favourite: blank means none.
        return one("enshrineId", "");
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("payPassword");
        return out;
    }

    private static String requireFile(Req req, String name, String msg) throws ApiError {
        byte[] data = req.files().get(name);
        if (data == null || data.length == 0) throw new ApiError(300, msg);
        return storeFile(data);
    }

    /** Keeps an uploaded file and answers its path. */
    private static String storeFile(byte[] data) {
        String id = Db.get().nextId("P");
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("size", data.length);
        Db.get().list("uploads").add(file);
        return System.getProperty("api.base.url", "") + "upload/" + id + ".jpg";
    }

    private static List<String> ids(String s) throws ApiError {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String id : s.split(",")) {
                if (!id.trim().isEmpty()) out.add(id.trim());
            }
        }
        if (out.isEmpty()) throw new ApiError(300, "请选择消息");
        return out;
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
