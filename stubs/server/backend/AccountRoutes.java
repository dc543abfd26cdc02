/*
 * Backend stand-in: the routes of the app's account screens (see BackendServer): the SMS gateway, phone and WeChat login,
 * WeChat and phone binding, changing the phone, profile and avatar updates, and closing the account.
 * Owns the shared "members" table (all values strings); keeps SMS codes in "smsCodes" and WeChat authorisation codes in
 * "wechatCodes". Seed (stubs/server/seed/account.json): "wechatUsers" (the WeChat accounts the WeChat stand-in knows) and members.
 * The SMS gateway and WeChat can't be had: a sent code is printed on the console and kept for tests (lastSmsCode); a test
 * plays WeChat's part with wechatCode(openid), which issues the one-time code the WeChat app would hand to the app.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

public final class AccountRoutes {
    /** A mobile gets one code per minute ("101" inside it); a code is good for 5 minutes and once. */
    static final long RESEND_MILLIS = 60_000L;
    static final long CODE_MILLIS = 5 * 60_000L;
    /** After the original mobile is verified, a new mobile may be bound for 10 minutes. */
    static final long VERIFIED_MILLIS = 10 * 60_000L;

    private AccountRoutes() {
    }

    static void register(BackendServer.Routes r) {
        r.on("verification/sms/send", AccountRoutes::sendCode);
        r.on("member/login", AccountRoutes::login);
        r.on("member/login/wechat", AccountRoutes::loginWechat);
        r.on("member/bind/wechat", AccountRoutes::bindWechat);
        r.on("member/bind/mobile", req -> bindMobile(req, false));
        r.on("member/mobile/update", req -> bindMobile(req, true));
        r.on("member/original/mobile/verification", AccountRoutes::verifyOriginal);
        r.on("member/update", AccountRoutes::update);
        r.on("member/avatar/update", AccountRoutes::avatar);
        r.on("member/account/close", AccountRoutes::close);
    }

    // ---- for tests: the parts of the SMS gateway and of WeChat that a person would do ----

    /** The last code sent to the mobile (as the SMS would show it), or null. */
    public static String lastSmsCode(Store store, String mobile) {
        synchronized (store) {
            JsonObject row = store.find("smsCodes", "mobile", mobile);
            return row == null ? null : Store.text(row, "code");
        }
    }

    /** WeChat's part: the user of the openid (a "wechatUsers" row) agrees, and WeChat hands out this one-time code. */
    public static String wechatCode(Store store, String openid) {
        synchronized (store) {
            String code = "wx" + store.digits(12);
            JsonObject row = new JsonObject();
            row.addProperty("code", code);
            row.addProperty("openid", openid);
            row.addProperty("used", "0");
            store.table("wechatCodes").add(row);
            return code;
        }
    }

    // ---- routes ----

    /** sendMessage / okhttputils verification/sms/send {deviceId, mobile}: a new 4-digit code, "101" inside a minute. */
    static Object sendCode(BackendServer.Req req) {
        String mobile = req.str("mobile");
        if (!isMobile(mobile)) return Envelope.fail("016", "手机号格式不正确");
        JsonObject row = req.store.find("smsCodes", "mobile", mobile);
        long now = Store.now();
        if (row != null && now - row.get("sentMillis").getAsLong() < RESEND_MILLIS) {
            return Envelope.fail("101", "发送过于频繁，请一分钟后再试");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            req.store.table("smsCodes").add(row);
        }
        String code = req.store.digits(4);
        row.addProperty("code", code);
        row.addProperty("sentMillis", now);
        row.addProperty("used", "0");
        System.out.println("[SMS " + mobile + "] 您的验证码是 " + code + "，5分钟内有效。");
        return Envelope.ok(true);
    }

    /** login {deviceId, mobile, verificationCode}: the member of the phone (made on first login), with a new token. */
    static Object login(BackendServer.Req req) {
        String mobile = req.str("mobile");
        if (!useCode(req.store, mobile, req.str("verificationCode"))) return Envelope.fail("016", "验证码错误");
        JsonObject m = req.store.find("members", "phone", mobile);
        boolean created = m == null;
        if (created) m = newMember(req.store, mobile, "", "用户" + mobile.substring(mobile.length() - 4), "");
        m.addProperty("isNewly", created ? "1" : "0");
        m.addProperty("token", "T" + req.store.digits(24));
        return withToken(m);
    }

    /** loginWithOAuthOfWX {channel, code, deviceId}: the member of the WeChat user (made on first login, with no phone). */
    static Object loginWechat(BackendServer.Req req) {
        JsonObject user = useWechatCode(req.store, req.str("code"));
        if (user == null) return Envelope.fail("017", "微信授权失败，请重试");
        String openid = Store.text(user, "openid");
        JsonObject m = req.store.find("members", "openid", openid);
        boolean created = m == null;
        if (created) m = newMember(req.store, "", openid, Store.text(user, "nickname"), Store.text(user, "headImgUrl"));
        m.addProperty("isNewly", created ? "1" : "0");
        m.addProperty("token", "T" + req.store.digits(24));
        return withToken(m);
    }

    /** bindWXWithTel {code, memberNo}: links the WeChat user of the code to the member. */
    static Object bindWechat(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return Envelope.fail("991", "身份失效请重新登陆");
        // The same code sent again for the WeChat user already bound to this member is answered as bound (the app
        // may send one authorisation twice).
        JsonObject spent = req.store.find("wechatCodes", "code", req.str("code"));
        if (spent != null && "1".equals(Store.text(spent, "used")) && Store.text(spent, "openid").equals(Store.text(m, "openid"))) {
            return withToken(m);
        }
        JsonObject user = useWechatCode(req.store, req.str("code"));
        if (user == null) return Envelope.fail("017", "微信授权失败，请重试");
        String openid = Store.text(user, "openid");
        JsonObject other = req.store.find("members", "openid", openid);
        if (other != null && other != m) return Envelope.fail("018", "该微信已绑定其他账号");
        m.addProperty("openid", openid);
        return withToken(m);
    }

    /**
     * wxBindTel / okhttputils member/bind/mobile {memberNo, mobile, verificationCode}, and fixBindTel (member/mobile/update,
     * which also needs the token of the original mobile check): gives the member the mobile. A member who has a phone
     * must have verified it within 10 minutes first.
     */
    static Object bindMobile(BackendServer.Req req, boolean needToken) {
        JsonObject m = req.member();
        if (m == null) return Envelope.fail("991", "身份失效请重新登陆");
        String mobile = req.str("mobile");
        if (!isMobile(mobile)) return Envelope.fail("016", "手机号格式不正确");
        JsonObject other = req.store.find("members", "phone", mobile);
        if (other != null && other != m) return Envelope.fail("019", "该手机号已绑定其他账号");
        String phone = Store.text(m, "phone");
        boolean change = phone != null && !phone.isEmpty() && !phone.equals(mobile);
        boolean verified = m.has("verifiedMillis") && Store.now() - m.get("verifiedMillis").getAsLong() <= VERIFIED_MILLIS
                && (!needToken || req.str("token").equals(Store.text(m, "bindToken")));
        if ((change || needToken) && !verified) return Envelope.fail("020", "请先验证原手机号");
        if (!useCode(req.store, mobile, req.str("verificationCode"))) return Envelope.fail("016", "验证码错误");
        m.addProperty("phone", mobile);
        m.remove("verifiedMillis");
        m.remove("bindToken");
        Map<String, Object> answer = withToken(m);
        answer.put("desc", "绑定成功");
        return answer;
    }

    /** member/original/mobile/verification {verificationCode, memberNo}: checks the code sent to the member's own phone. */
    static Object verifyOriginal(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return Envelope.fail("991", "身份失效请重新登陆");
        String phone = Store.text(m, "phone");
        if (phone == null || phone.isEmpty()) return Envelope.fail("020", "尚未绑定手机号");
        if (!useCode(req.store, phone, req.str("verificationCode"))) return Envelope.fail("016", "验证码错误");
        String token = "B" + req.store.digits(16);
        m.addProperty("verifiedMillis", Store.now());
        m.addProperty("bindToken", token);
        JsonObject content = new JsonObject();
        content.addProperty("token", token);
        return Envelope.make("000", "验证成功", content);
    }

    /** member/update {dateOfBirth, gender, memberNo, nickname}: the profile as sent (an empty gender or birthday keeps the old one). */
    static Object update(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return Envelope.fail("991", "身份失效请重新登陆");
        String nickname = req.str("nickname").trim();
        String gender = req.str("gender");
        String birth = req.str("dateOfBirth");
        if (nickname.isEmpty()) return Envelope.fail("021", "昵称不能为空");
        if (nickname.length() > 20) return Envelope.fail("021", "昵称不能超过20个字");
        if (!gender.isEmpty() && !gender.matches("[012]")) return Envelope.fail("022", "性别不正确");
        if (!birth.isEmpty()) {
            String day = birth.split(" ")[0];
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                if (f.parse(day).getTime() > Store.now()) return Envelope.fail("023", "生日不能晚于今天");
            } catch (ParseException e) {
                return Envelope.fail("023", "生日格式不正确");
            }
            m.addProperty("dateOfBirth", day);
        }
        m.addProperty("nickname", nickname);
        if (!gender.isEmpty()) m.addProperty("gender", gender);
        return Envelope.make("000", "修改成功", null);
    }

    /** member/avatar/update {img: {fileType, base64}, memberNo}: keeps the picture; the member's headImgUrl names it. */
    static Object avatar(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return Envelope.fail("991", "身份失效请重新登陆");
        JsonObject img = req.body.has("img") && req.body.get("img").isJsonObject() ? req.body.getAsJsonObject("img") : new JsonObject();
        String base64 = img.has("base64") && !img.get("base64").isJsonNull() ? img.get("base64").getAsString() : "";
        String type = img.has("fileType") && !img.get("fileType").isJsonNull() ? img.get("fileType").getAsString() : "jpg";
        if (base64.isEmpty()) return Envelope.fail("024", "图片不能为空");
        String name = "avatar/" + Store.text(m, "memberNo") + "/" + req.store.nextNo("A") + "." + type;
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("memberNo", Store.text(m, "memberNo"));
        row.addProperty("base64", base64);
        req.store.table("avatars").add(row);
        m.addProperty("headImgUrl", name);
        return Envelope.make("000", "头像上传成功", name);
    }

    /** member/account/close {memberNo}: the member is gone (a later login of the phone makes a new member). */
    static Object close(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return Envelope.fail("991", "身份失效请重新登陆");
        req.store.table("members").remove(m);
        return Envelope.make("000", "注销成功", null);
    }

    // ---- helpers ----

    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** True (and the code is spent) when it is the unused code sent to the mobile within 5 minutes. */
    static boolean useCode(Store store, String mobile, String code) {
        JsonObject row = store.find("smsCodes", "mobile", mobile);
        if (row == null || code == null || code.isEmpty()) return false;
        if (!"0".equals(Store.text(row, "used")) || !code.equals(Store.text(row, "code"))) return false;
        if (Store.now() - row.get("sentMillis").getAsLong() > CODE_MILLIS) return false;
        row.addProperty("used", "1");
        return true;
    }

    /** The WeChat user of an unused code (the code is spent), or null. */
    static JsonObject useWechatCode(Store store, String code) {
        JsonObject row = store.find("wechatCodes", "code", code);
        if (row == null || !"0".equals(Store.text(row, "used"))) return null;
        row.addProperty("used", "1");
        return store.find("wechatUsers", "openid", Store.text(row, "openid"));
    }

    static JsonObject newMember(Store store, String phone, String openid, String nickname, String headImgUrl) {
        JsonObject m = new JsonObject();
        m.addProperty("memberNo", store.nextNo("M"));
        m.addProperty("phone", phone);
        m.addProperty("openid", openid);
        m.addProperty("nickname", nickname == null ? "" : nickname);
        m.addProperty("headImgUrl", headImgUrl == null ? "" : headImgUrl);
        m.addProperty("gender", "0");
        m.addProperty("dateOfBirth", "");
        m.addProperty("memberLevel", "1");
        m.addProperty("memberLevelName", "普通会员");
        m.addProperty("memberLevelIcon", "");
        m.addProperty("membershipExpireDate", "");
        m.addProperty("creditScore", "60");
        m.addProperty("integralValue", "0");
        m.addProperty("city", "");
        m.addProperty("country", "中国");
        m.addProperty("province", "");
        m.addProperty("isNewly", "1");
        store.table("members").add(m);
        return m;
    }

    /** "000" with the member's profile (LoginResponse) as content and its token as the envelope's accessToken. */
    static Map<String, Object> withToken(JsonObject m) {
        JsonObject profile = m.deepCopy();
        profile.remove("token");
        profile.remove("verifiedMillis");
        profile.remove("bindToken");
        Map<String, Object> answer = Envelope.ok(profile);
        answer.put("accessToken", Store.text(m, "token"));
        return answer;
    }
}
