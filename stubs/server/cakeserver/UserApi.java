/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * login and account. Users (State.usersByMobile; users of WeChat/QQ/Alipay by State.identities),
 * passwords, login tokens, SMS codes (State.sendSms keeps and logs them; a code is good once, for
 * State.SMS_VALID_MILLIS), the Geetest captcha steps and the image code.
 *
 * Geetest: step 1 gives a new challenge for the session; step 2 passes when geetest_validate is the
 * lower-case MD5 hex of that challenge and geetest_seccode is validate + "|jordan" (what the Geetest
 * SDK stand-in answers); a passed captcha lets one SMS code be sent.
 * Image code: from the third SMS code of a session or of a mobile on, an SMS request without the
 * image code is answered DataStatus "1026"; the session then holds a 4-digit code, drawn by
 * PassportCake/ValidCode as a PNG (a wrong code leaves it as it is, a right one is used up).
 */
package cakeserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static cakeserver.StubServer.fail;
import static cakeserver.StubServer.needLogin;
import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class UserApi implements StubServer.Group {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    /** Session values. */
    private static final String CHALLENGE = "geetest.challenge";
    private static final String CAPTCHA_PASSED = "geetest.passed";
    private static final String SMS_SENT = "sms.sent";
    private static final String IMG_CODE = "img.code";
    private static final String MOBILE_VERIFIED = "mobile.verified";
    private static final String ALI_TARGET = "ali.target";
    private static final String GT_ID = md5Hex("cakeshop-geetest-id");
    private static final String BAD_SMS = "验证码错误或已过期";

    private final Random random = new Random();

    @Override
    public void register(StubServer server) {
        server.on("AppCake/PassportCake/GeetestCaptcha", this::captcha1);
        server.on("HuaCtrler/GeetestCaptchaV1", this::captcha1);
        server.on("AppCake/PassportCake/CheckGeetestCaptcha", this::captcha2);
        server.on("HuaCtrler/CheckGeetestCaptcha", this::captcha2);
        server.on("PassportCake/ValidCode", this::imageCode);
        server.on("AppCake/PassportCake/SendSmsCodeV002", c -> send(c, c.param("mobile", ""), c.param("imgCode", ""), false));
        server.on("AppCake/PassportCake/SendSmsCodeWithImgCodeV001", c -> send(c, c.param("mobile", ""), c.param("imgCode", ""), true));
        server.on("appcake/myinfocake/SendSmsCodeV001", this::sendRecover);
        server.on("SmsAuthenCode/SendV3", this::sendClose);
        server.on("AppCake/PassportCake/Login4PwdV001", this::loginPassword);
        server.on("AppCake/PassportCake/Login4SmsCodeV001", this::loginSms);
        server.on("AppCake/PassportCake/Login4WxV001", this::loginWx);
        server.on("AppCake/PassportCake/Login4QQV001", this::loginQQ);
        server.on("AppCake/PassportCake/GetAlipayAuth", this::alipayAuth);
        server.on("AppCake/PassportCake/Login4AliV001", this::loginAli);
        server.on("appcake/myinfocake/PersonalInformationV001", this::profile);
        server.on("appcake/myinfocake/PersonInfoSaveDoV001", this::saveProfile);
        server.on("appcake/myinfocake/BindChangeBySmsV001", this::verifyMobile);
        server.on("appcake/myinfocake/BindNewPhoneV001", this::bindMobile);
        server.on("appcake/myinfocake/IsNeedOldPasswordV001", this::needOldPassword);
        server.on("appcake/myinfocake/SetPasswordV001", this::setPassword);
        server.on("appcake/myinfocake/RestPasswordByMobileV001", this::recoverPassword);
        server.on("appcake/MyInfoCake/LoginOutV001", this::logout);
        server.on("AppCake/MyInfoCake/GetCanCloseAccountWay", this::closeWays);
        server.on("AppCake/MyInfoCake/CloseAccountVerify", this::closeAccount);
    }

    // ---- captcha ----

    /** JYApi1Bean: Datas.Data is Geetest's API1 object with a new challenge for this session. */
    private Object captcha1(Call call) {
        String challenge = md5Hex(UUID.randomUUID().toString());
        call.session.values.put(CHALLENGE, challenge);
        return ok(obj("Data", obj("success", 1, "challenge", challenge, "gt", GT_ID, "new_captcha", true)));
    }

    /** Checks the captcha answer; the app reads Status "0" as passed, so a wrong one has Status "1". */
    private Object captcha2(Call call) {
        String challenge = call.session.values.remove(CHALLENGE);
        String validate = call.param("geetest_validate", "");
        boolean passed = challenge != null && challenge.equals(call.param("geetest_challenge", ""))
                && validate.equals(md5Hex(challenge))
                && (validate + "|jordan").equals(call.param("geetest_seccode", ""));
        if (!passed) {
            StubServer.Envelope e = fail("1", "安全验证未通过", null);
            e.Status = "1";
            return e;
        }
        call.session.values.put(CAPTCHA_PASSED, "1");
        return ok(obj("Message", "验证通过"));
    }

    /** The session's image code as a PNG (a new code when the session has none). */
    private Object imageCode(Call call) throws IOException {
        if (call.session.values.get(IMG_CODE) == null) newImageCode(call);
        return new StubServer.Raw(200, "image/png", drawCode(call.session.values.get(IMG_CODE)))
                .header("Cache-Control", "no-store");
    }

    private void newImageCode(Call call) {
        call.session.values.put(IMG_CODE, String.format("%04d", random.nextInt(10000)));
    }

    // ---- SMS codes ----

    /**
     * Sends an SMS code to mobile once the captcha has passed. From the third code of the session
     * or the mobile on (or always, with imgRequired), the image code must come too: "1026" asks
     * for it.
     */
    private StubServer.Envelope send(Call call, String mobile, String imgCode, boolean imgRequired) {
        if (mobile.isEmpty()) return fail("1", "请输入手机号", null);
        if (!MOBILE.matcher(mobile).matches()) return fail("1", "请输入正确的手机号", null);
        Map<String, String> v = call.session.values;
        if (!"1".equals(v.get(CAPTCHA_PASSED))) return fail("1", "请先完成安全验证", null);
        int sessionSent = Integer.parseInt(v.getOrDefault(SMS_SENT, "0"));
        if (imgRequired || sessionSent >= 2 || call.state.smsCount(mobile) >= 2) {
            if (imgCode.isEmpty()) {
                if (v.get(IMG_CODE) == null) newImageCode(call);
                return fail("1026", "请输入图形验证码", obj("needImgCode", true));
            }
            String code = v.get(IMG_CODE);
            if (code == null || !code.equalsIgnoreCase(imgCode)) {
                return fail("1", "图形验证码错误", null);
            }
            v.remove(IMG_CODE);
        }
        call.state.sendSms(mobile);
        v.remove(CAPTCHA_PASSED);
        v.put(SMS_SENT, String.valueOf(sessionSent + 1));
        return ok(obj("Message", "验证码已发送", "needImgCode", false));
    }

    /** Code for recovering the password of a registered mobile. */
    private Object sendRecover(Call call) {
        String mobile = call.param("mobile", "");
        if (!mobile.isEmpty() && call.state.userByMobile(mobile) == null) return fail("1", "该手机号未注册", null);
        return send(call, mobile, call.param("picValidCode", ""), false);
    }

    /** Code for closing the account, to the account's own mobile. */
    private Object sendClose(Call call) {
        if (call.user == null) return needLogin();
        String mobile = call.param("mobile", "");
        if (!mobile.equals(call.user.mobile)) return fail("1", "手机号与账号不符", null);
        return send(call, mobile, call.param("imgCode", ""), false);
    }

    // ---- login ----

    /** LoginBean of a new login token for the user. */
    private static Object login(Call call, State.User user) {
        String token = call.state.login(user);
        return ok(obj("Message", "登录成功", "ShowName", user.showName(), "LoginToken", token, "needReg", false));
    }

    private Object loginPassword(Call call) {
        State.User user = call.state.userByMobile(call.param("loginName", ""));
        String pass = call.param("pass", "");
        if (user == null || user.password == null || !user.password.equals(pass)) {
            return fail("1", "账号或密码错误", null);
        }
        return login(call, user);
    }

    /** Logs in by SMS code; a mobile seen for the first time becomes a new user. */
    private Object loginSms(Call call) {
        String mobile = call.param("mobile", "");
        if (!call.state.useSms(mobile, call.param("code", ""))) return fail("1", BAD_SMS, null);
        State.User user = call.state.userByMobile(mobile);
        if (user == null) user = call.state.newUser(mobile, null);
        return login(call, user);
    }

    private Object loginWx(Call call) {
        String openid = call.param("openid", "");
        if (openid.isEmpty()) return fail("1", "微信登录失败", null);
        String id = call.param("unionid", openid);
        return login(call, call.state.identityUser("wx:" + id, call.param("nickname"), call.param("headimgurl")));
    }

    private Object loginQQ(Call call) {
        String openid = call.param("openid", "");
        if (openid.isEmpty()) return fail("1", "QQ登录失败", null);
        return login(call, call.state.identityUser("qq:" + openid, call.param("nickname"), call.param("figureurl_qq_2")));
    }

    /** The signed auth string the Alipay SDK is started with (in Message). */
    private Object alipayAuth(Call call) {
        String target = UUID.randomUUID().toString().replace("-", "");
        call.session.values.put(ALI_TARGET, target);
        String info = "apiname=com.alipay.account.auth&app_id=2021000000000001&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000001"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + target;
        return ok(obj("Message", info + "&sign=" + md5Hex(info)));
    }

    /** Logs in with the Alipay SDK's result string (success=true&result_code=200&...&user_id=...). */
    private Object loginAli(Call call) {
        Map<String, String> result = new LinkedHashMap<>();
        for (String pair : call.param("authSucStr", "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) result.put(pair.substring(0, eq), pair.substring(eq + 1).replace("\"", ""));
        }
        String userId = result.get("user_id");
        if (!"true".equals(result.get("success")) || !"200".equals(result.get("result_code"))
                || userId == null || userId.isEmpty()) {
            return fail("1", "支付宝授权失败", null);
        }
        call.session.values.remove(ALI_TARGET);
        String nick = "支付宝用户" + userId.substring(Math.max(0, userId.length() - 4));
        return login(call, call.state.identityUser("ali:" + userId, nick, null));
    }

    private Object logout(Call call) {
        call.state.logout(call.param("loginToken"));
        return ok(obj("Message", "已退出登录"));
    }

    // ---- profile and mobile ----

    /** UserInfoBindBean. */
    private Object profile(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        boolean bound = u.mobile != null;
        return ok(obj("UserId", String.valueOf(u.id), "Gravatar", u.avatar, "RealName", u.realName,
                "Sex", u.sex, "Birthday", u.birthday, "Mobile", u.mobile,
                "MobileBindDesc", bound ? "已绑定" : "未绑定", "MobileBindStatus", bound ? "Binded" : "Unbind"));
    }

    private Object saveProfile(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        String sex = call.param("sex", "");
        String birthday = call.param("birthday", "");
        if (!sex.isEmpty() && !sex.equals("男") && !sex.equals("女")) return fail("1", "性别不正确", null);
        if (!birthday.isEmpty()) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setLenient(false);
            try {
                if (day.parse(birthday).after(new Date())) return fail("1", "出生日期不正确", null);
            } catch (ParseException e) {
                return fail("1", "出生日期不正确", null);
            }
        }
        u.realName = call.param("realName", "");
        if (!sex.isEmpty()) u.sex = sex;
        if (!birthday.isEmpty()) u.birthday = birthday;
        String gravatar = call.param("gravatar", "");
        if (!gravatar.isEmpty()) u.avatar = gravatar;
        return ok(obj("Message", "保存成功"));
    }

    /** Verifies the account's present mobile by SMS code (before binding another). */
    private Object verifyMobile(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        String mobile = call.param("mobile", "");
        if (!mobile.equals(u.mobile)) return fail("1", "手机号与账号不符", null);
        if (!call.state.useSms(mobile, call.param("smsCode", ""))) return fail("1", BAD_SMS, null);
        call.session.values.put(MOBILE_VERIFIED, String.valueOf(u.id));
        return ok(obj("Message", "验证成功"));
    }

    /** Binds a mobile; replacing a bound one needs its verification in this session first. */
    private Object bindMobile(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        String mobile = call.param("mobile", "");
        if (!MOBILE.matcher(mobile).matches()) return fail("1", "请输入正确的手机号", null);
        if (u.mobile != null && !mobile.equals(u.mobile)
                && !String.valueOf(u.id).equals(call.session.values.get(MOBILE_VERIFIED))) {
            return fail("1", "请先验证原手机号", null);
        }
        State.User owner = call.state.userByMobile(mobile);
        if (owner != null && owner != u) return fail("1", "该手机号已绑定其他账号", null);
        if (!call.state.useSms(mobile, call.param("smsCode", ""))) return fail("1", BAD_SMS, null);
        call.state.changeMobile(u, mobile);
        call.session.values.remove(MOBILE_VERIFIED);
        return ok(obj("Message", "绑定成功"));
    }

    // ---- password ----

    /** ResetPwHaveBean: whether changing the password needs the old one (the account has one). */
    private Object needOldPassword(Call call) {
        if (call.user == null) return needLogin();
        return ok(obj("IsNeedPassword", call.user.password != null));
    }

    private Object setPassword(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        if (u.password != null && !u.password.equals(call.param("oldPassword", ""))) {
            return fail("1", "原密码错误", null);
        }
        String password = call.param("newPassword", "");
        if (password.length() < 6) return fail("1", "密码至少6位", null);
        u.password = password;
        return ok(obj("Message", "密码修改成功"));
    }

    private Object recoverPassword(Call call) {
        String mobile = call.param("mobile", "");
        State.User u = call.state.userByMobile(mobile);
        if (u == null) return fail("1", "该手机号未注册", null);
        String password = call.param("password", "");
        if (password.length() < 6) return fail("1", "密码至少6位", null);
        if (!call.state.useSms(mobile, call.param("smsValidCode", ""))) return fail("1", BAD_SMS, null);
        u.password = password;
        return ok(obj("Message", "密码重置成功"));
    }

    // ---- closing the account ----

    /** UserCancellationWayBean.Datas: the account can be closed by a code to its mobile. */
    private Object closeWays(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        return ok(obj("canMobileVaild", u.mobile != null, "mobile", u.mobile, "canEmailValid", false, "email", ""));
    }

    /** Closes the account; the screen reads only Status for this call, so a refusal fails the envelope. */
    private Object closeAccount(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        String mobile = call.param("acount", "");
        if (!mobile.equals(u.mobile)) return CheckoutApi.refuse("手机号与账号不符");
        if (call.param("reason", "").isEmpty()) return CheckoutApi.refuse("请选择原因");
        if (!call.state.useSms(mobile, call.param("code", ""))) return CheckoutApi.refuse(BAD_SMS);
        call.state.removeUser(u);
        return ok(obj("Message", "账号已注销"));
    }

    // ---- helpers ----

    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 5x7 digit glyphs, one string of 35 cells per digit. */
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** The code drawn as a 100x40 PNG, each digit 4x scaled with a little jitter and noise. */
    private byte[] drawCode(String code) throws IOException {
        int w = 100, h = 40, scale = 4;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, 0xF4F1EC);
        }
        for (int n = 0; n < 120; n++) img.setRGB(random.nextInt(w), random.nextInt(h), 0xB4BABF);
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int left = 6 + i * 24 + random.nextInt(3), top = 4 + random.nextInt(5);
            int colour = (0x40 + random.nextInt(0x60)) << 16 | (0x30 + random.nextInt(0x40)) << 8 | 0x30;
            for (int cell = 0; cell < 35; cell++) {
                if (glyph.charAt(cell) != '1') continue;
                int cx = left + (cell % 5) * scale, cy = top + (cell / 5) * scale;
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        if (cx + dx < w && cy + dy < h) img.setRGB(cx + dx, cy + dy, colour);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The image code the session must type now, or null (what the picture shows; for tests). */
    public static String imageCodeOf(State state, String sessionId) {
        synchronized (state) {
            State.Session s = state.sessions.get(sessionId);
            return s == null ? null : s.values.get(IMG_CODE);
        }
    }
}
