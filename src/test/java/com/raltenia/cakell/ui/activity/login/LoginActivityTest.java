/*
 * Drives LoginActivity through each sign-in path against the stub server: SMS code (with the image
 * code that later requests need), password, WeChat, QQ and Alipay, plus the failure of each
 * request. Before every test the WeChat and QQ SDK setup runs. WeChat's answer is replayed through
 * WXEntryActivity, and the calls to WeChat's and QQ's own hosts are answered through ForeignHosts.
 * assertLoggedInAs() is the common end check: the app's saved login state, the token resolving to
 * the expected server user, and the screen finishing with result 200.
 */
package com.raltenia.cakell.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.fragment.four.FourFragment;
import com.raltenia.cakell.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cakeserver.State;
import cakeserver.UserApi;

public class LoginActivityTest extends ServerTestBase {

    /**
     * The mobile number that every SMS and password test types, then looks up in the server state.
     */
    static final String MOBILE = "13812345678";

    /**
     * Runs before each test, so the WeChat and QQ SDK setup has been done by the time any login
     * button is clicked.
     */
    @Before
    public void sdks() {
        returningUser();
        MyApplication.initWX();
        MyApplication.initQQ();
    }

    /**
     * Intents drained from an activity's shadow but not yet asked for, kept per activity. Weak
     * keys let an activity that is no longer referenced drop out together with its list.
     */
    private static final Map<Activity, List<Intent>> STARTED = new WeakHashMap<>();

    /** The first not yet taken activity of this kind that the activity started. */
    public static Intent started(Activity from, Class<?> kind) {
        // getNextStartedActivity hands intents back newest first. Inserting each at index 0 turns
        // fresh into oldest-first order before it is appended to whatever earlier calls left.
        List<Intent> fresh = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            fresh.add(0, intent); // newest comes first
        }
        List<Intent> all = STARTED.computeIfAbsent(from, k -> new ArrayList<>());
        all.addAll(fresh);
        // The earliest matching intent is taken and removed, and the others stay for later calls:
        // if A then B were started and B is asked for, B is returned and A stays. Removing inside
        // the for-each works only because the loop returns at once; another iteration would throw
        // ConcurrentModificationException.
        for (Intent i : all) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(kind.getName())) {
                all.remove(i);
                return i;
            }
        }
        throw new AssertionError("not started: " + kind.getSimpleName());
    }

    /** Shows the Mine tab; returns its view. */
    public static View mineTab(MainActivity main) {
        // After the tab click, the Mine tab is the FourFragment among the fragment manager's
        // fragments; its view is returned so tests can find the tab's widgets.
        click(main, R.id.radio_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the code into the open image-code dialog's four boxes. */
    public static void typeImageCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup boxes = dialog.findViewById(R.id.verificationcodeview);
        assertEquals(4, boxes.getChildCount());
        // All four boxes are emptied, from the last back to the first, before any is filled, so a
        // code typed after a refused one starts from empty boxes.
        for (int i = 3; i >= 0; i--) {
            ((EditText) boxes.getChildAt(i)).setText("");
        }
        // One character goes into each box. The code must be at least four characters long, or
        // substring throws StringIndexOutOfBoundsException. idle() then lets the request sent for
        // the complete code be answered.
        for (int i = 0; i < 4; i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        idle();
    }

    public static String imageCode(State state) {
        // The server keeps an image code per session, and the app's session id picks the one its
        // dialog shows.
        return UserApi.imageCodeOf(state, UserConfig.getInstantce().gethuaSessionId());
    }

    private void assertLoggedInAs(State.User user, LoginActivity login) {
        assertTrue(UserConfig.getInstantce().getIsLogin());
        // assertSame requires the saved token to lead to this very user object, not merely an
        // equal one.
        assertSame(user, server.state().userByToken(UserConfig.getInstantce().getloginToken()));
        assertTrue(login.isFinishing());
        assertEquals(200, shadowOf(login).getResultCode());
    }

    // from the Mine tab, a new mobile gets a code after the captcha and logs in by it
    @Test
    public void smsLoginFromMineTabRegistersNewMobile() {
        // The controller is kept so the main screen can be paused and resumed later. The Mine
        // tab's logged-in state is checked only after that.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        View mine = mineTab(main);
        click(mine.findViewById(R.id.tv_login));
        // The login screen is started from the intent the Mine tab's button recorded.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main, LoginActivity.class)).setup().get();

        click(login, R.id.tv_yzm_login);
        type(login, R.id.et_phone, MOBILE);
        click(login, R.id.tv_get_yzm);
        // The server records each code it sends, so the test can read the code a user would
        // receive by SMS.
        String code = server.state().lastSmsCode(MOBILE);
        assertNotNull(code);
        assertEquals("验证码已发送", lastToast());
        assertTrue(((android.widget.TextView) login.findViewById(R.id.tv_get_yzm)).getText().toString().startsWith("重新发送"));
        type(login, R.id.et_yzm, code);
        click(login, R.id.tv_login);

        assertLoggedInAs(server.state().userByMobile(MOBILE), login);
        assertEquals("refresh", EventBus.getDefault().getStickyEvent(String.class)); // the carts reload
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linear_info).getVisibility());
    }

    // the rules of the SMS login: empty mobile, wrong code, expired code, used code, image code
    @Test
    public void smsLoginRules() throws Exception {
        LoginActivity login = open();
        click(login, R.id.tv_yzm_login);
        click(login, R.id.tv_get_yzm);
        assertEquals("请输入手机号", lastToast());
        // With an empty mobile, nothing reaches the server and no code exists for the number.
        assertNull(server.state().lastSmsCode(MOBILE));

        type(login, R.id.et_phone, MOBILE);
        click(login, R.id.tv_get_yzm);
        String code = server.state().lastSmsCode(MOBILE);
        // The wrong code is chosen so it always differs from the real one: 111111 if the real one
        // happens to be 000000, otherwise 000000.
        type(login, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        assertEquals("验证码错误或已过期", lastToast());
        // After expiry, the right code is refused with the same message, and no user is created
        // for the number.
        server.state().expireSms(MOBILE);
        type(login, R.id.et_yzm, code);
        click(login, R.id.tv_login);
        assertEquals("验证码错误或已过期", lastToast());
        assertFalse(UserConfig.getInstantce().getIsLogin());
        assertNull(server.state().userByMobile(MOBILE));

        // the third code asked for in this session needs the image code first
        click(login, R.id.tv_get_yzm);
        // The first click here sends the second code. The next click opens the image-code dialog
        // instead, so the count stays at two.
        click(login, R.id.tv_get_yzm);
        assertEquals(2, server.state().smsCount(MOBILE));
        String shown = imageCode(server.state());
        assertNotNull(shown);
        ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.img_code);
        // The dialog's picture arrives later, so waitFor polls until the ImageView has a drawable.
        waitFor(() -> picture.getDrawable() != null);
        Drawable seen = picture.getDrawable();
        // The wrong image code is chosen the same way as the wrong SMS code above.
        typeImageCode(shown.equals("0000") ? "1111" : "0000");
        assertEquals("图形验证码错误", lastToast());
        assertEquals(2, server.state().smsCount(MOBILE));
        // only the message: the picture and its code stay
        assertSame(seen, picture.getDrawable());
        // The right image code sends the third SMS and closes the dialog; that newest code then
        // logs the user in.
        typeImageCode(shown);
        assertEquals(3, server.state().smsCount(MOBILE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(login, R.id.et_yzm, server.state().lastSmsCode(MOBILE));
        click(login, R.id.tv_login);
        assertLoggedInAs(server.state().userByMobile(MOBILE), login);
    }

    // password login, with a wrong password first
    @Test
    public void passwordLogin() {
        State.User user = server.state().newUser(MOBILE, "cake1234");
        LoginActivity login = open();
        type(login, R.id.et_name, MOBILE);
        click(login, R.id.tv_login);
        assertEquals("请输入密码", lastToast());
        // One character too many is enough for the password to be refused.
        type(login, R.id.et_pw, "cake12345");
        click(login, R.id.tv_login);
        assertEquals("账号或密码错误", lastToast());
        assertFalse(UserConfig.getInstantce().getIsLogin());
        type(login, R.id.et_pw, "cake1234");
        click(login, R.id.tv_login);
        assertLoggedInAs(user, login);
    }

    // no WeChat app here; WeChat's answer comes back through WXEntryActivity
    @Test
    public void weChatLogin() throws Exception {
        LoginActivity login = open();
        click(login, R.id.tv_wx_login);
        assertEquals("您还未安装微信客户端", lastToast());

        Map<String, String> wx = new HashMap<>();
        wx.put("loginWx1", "{\"access_token\":\"AT1\",\"openid\":\"wx-open-1\",\"unionid\":\"wx-union-1\"}");
        wx.put("loginWx2", "{\"openid\":\"wx-open-1\",\"unionid\":\"wx-union-1\",\"nickname\":\"小明\",\"headimgurl\":\"http://127.0.0.1/img/wx.png\"}");
        // From here on, loginWx1 and loginWx2 are answered with these JSON bodies and their
        // arguments are recorded; every other call still goes to the stub server.
        ForeignHosts hosts = ForeignHosts.answer(wx);
        answerFromWeChat(login);

        // Arguments are checked by position. The token call receives the app id first and WeChat's
        // code third, and the user-info call receives the access token first.
        Object[] token = hosts.calls.get("loginWx1").get(0);
        assertEquals(MyApplication.WX_APP_ID, token[0]);
        assertEquals("WXCODE", token[2]);
        assertEquals("AT1", hosts.calls.get("loginWx2").get(0)[0]);
        // The server links the account under "wx:" plus the unionid and takes the nickname from
        // WeChat's user info.
        State.User user = server.state().identities.get("wx:wx-union-1");
        assertEquals("小明", user.nickName);
        assertLoggedInAs(user, login);
    }

    // the QQ SDK's answer, then QQ's user info, then the shop's QQ login
    @Test
    public void qqLogin() throws Exception {
        ForeignHosts hosts = ForeignHosts.answer(Collections.singletonMap("loginQQ2",
                "{\"ret\":0,\"nickname\":\"QQ友\",\"figureurl_qq_2\":\"http://127.0.0.1/img/qq.png\"}"));
        LoginActivity login = open();
        Tencent.setNextLoginResponse(new JSONObject().put("access_token", "QQAT").put("openid", "QQOPEN"));
        click(login, R.id.tv_qq_login);
        idle();
        List<Object[]> info = hosts.calls.get("loginQQ2");
        assertEquals("QQAT", info.get(0)[0]);
        assertEquals("QQOPEN", info.get(0)[2]);
        // The account is keyed by "qq:" plus the openid from the sign-in response set above.
        State.User user = server.state().identities.get("qq:QQOPEN");
        assertEquals("QQ友", user.nickName);
        assertLoggedInAs(user, login);
    }

    // cancelled in Alipay, then signed in
    @Test
    public void alipayLogin() throws Exception {
        LoginActivity login = open();
        click(login, R.id.tv_ali_login);
        // With no result set, the auth task answers as cancelled; waitFor polls for the toast,
        // idling between tries. getLastAuthInfo holds the request string the app passed, which
        // must carry a target_id parameter.
        waitFor(() -> "支付宝授权已取消".equals(lastToast()));
        assertTrue(com.alipay.sdk.app.AuthTask.getLastAuthInfo().contains("target_id="));
        assertFalse(UserConfig.getInstantce().getIsLogin());

        Map<String, String> ok = new HashMap<>();
        ok.put("resultStatus", "9000");
        ok.put("result", "success=true&result_code=200&auth_code=AC1&user_id=2088000000000099");
        // The next auth task answers with this result map, and the test expects it to sign in the
        // account keyed by "ali:" plus the user_id it contains.
        com.alipay.sdk.app.AuthTask.setNextResult(ok);
        click(login, R.id.tv_ali_login);
        waitFor(login::isFinishing);
        assertLoggedInAs(server.state().identities.get("ali:2088000000000099"), login);
    }

    // every login request that fails shows the error message, and nobody is logged in
    @Test
    public void failedLoginRequestsShowTheErrorMessage() throws Exception {
        LoginActivity login = open();
        click(login, R.id.tv_yzm_login);
        type(login, R.id.et_phone, MOBILE);
        // Three code requests: the first two send SMS codes and the third opens the image-code
        // dialog, as in smsLoginRules.
        click(login, R.id.tv_get_yzm);
        click(login, R.id.tv_get_yzm);
        click(login, R.id.tv_get_yzm);
        failing("AppCake/PassportCake/SendSmsCodeWithImgCodeV001");
        ShadowToast.reset();
        // The real image code is typed, so only the failing endpoint can cause the error.
        typeImageCode(imageCode(server.state()));
        assertEquals(ERROR_DATA, lastToast());
        failing("AppCake/PassportCake/SendSmsCodeV002", "AppCake/PassportCake/Login4SmsCodeV001");
        ShadowToast.reset();
        click(login, R.id.tv_get_yzm);
        assertEquals(ERROR_DATA, lastToast());
        // The last code the server sent is typed, so the failure can only come from the login
        // request itself.
        type(login, R.id.et_yzm, server.state().lastSmsCode(MOBILE));
        ShadowToast.reset();
        click(login, R.id.tv_login);
        assertEquals(ERROR_DATA, lastToast());

        click(login, R.id.tv_pw_login);
        type(login, R.id.et_name, MOBILE);
        type(login, R.id.et_pw, "cake1234");
        failing("AppCake/PassportCake/Login4PwdV001");
        ShadowToast.reset();
        click(login, R.id.tv_login);
        assertEquals(ERROR_DATA, lastToast());
        assertFalse(UserConfig.getInstantce().getIsLogin());
    }

    // a sign-in step that fails, at WeChat, QQ, Alipay or the shop, shows the error message
    @Test
    public void failedSignInStepsShowTheErrorMessage() throws Exception {
        LoginActivity login = open();
        Map<String, String> wx = new HashMap<>();
        // A name mapped to null makes ForeignHosts answer that call with a ConnectException. The
        // proxy reads this same map on every call, so later puts change the answers without
        // calling answer() again.
        wx.put("loginWx1", null);
        ForeignHosts.answer(wx);
        ShadowToast.reset();
        answerFromWeChat(login);
        assertEquals(ERROR_DATA, lastToast());
        // Each step fails in turn: first the token call is unreachable, then the user-info call,
        // and then the shop's own WeChat login fails.
        wx.put("loginWx1", "{\"access_token\":\"AT1\",\"openid\":\"wx-open-1\",\"unionid\":\"wx-union-1\"}");
        wx.put("loginWx2", null);
        ShadowToast.reset();
        answerFromWeChat(login);
        assertEquals(ERROR_DATA, lastToast());
        wx.put("loginWx2", "{\"openid\":\"wx-open-1\",\"unionid\":\"wx-union-1\",\"nickname\":\"小明\"}");
        failing("AppCake/PassportCake/Login4WxV001");
        ShadowToast.reset();
        answerFromWeChat(login);
        assertEquals(ERROR_DATA, lastToast());

        // The same map also answers QQ's user-info call, here as unreachable.
        wx.put("loginQQ2", null);
        Tencent.setNextLoginResponse(new JSONObject().put("access_token", "QQAT").put("openid", "QQOPEN"));
        ShadowToast.reset();
        click(login, R.id.tv_qq_login);
        idle();
        assertEquals(ERROR_DATA, lastToast());
        wx.put("loginQQ2", "{\"ret\":0,\"nickname\":\"QQ友\"}");
        failing("AppCake/PassportCake/Login4QQV001");
        Tencent.setNextLoginResponse(new JSONObject().put("access_token", "QQAT").put("openid", "QQOPEN"));
        ShadowToast.reset();
        click(login, R.id.tv_qq_login);
        idle();
        assertEquals(ERROR_DATA, lastToast());

        Map<String, String> ok = new HashMap<>();
        ok.put("resultStatus", "9000");
        ok.put("result", "success=true&result_code=200&auth_code=AC1&user_id=2088000000000099");
        com.alipay.sdk.app.AuthTask.setNextResult(ok);
        // First the shop's Alipay login fails after a successful auth task, so waitFor polls for
        // the toast. Then the auth-info endpoint fails, and its error is checked at once without
        // waiting.
        failing("AppCake/PassportCake/Login4AliV001");
        ShadowToast.reset();
        click(login, R.id.tv_ali_login);
        waitFor(() -> ERROR_DATA.equals(lastToast()));
        failing("AppCake/PassportCake/GetAlipayAuth");
        ShadowToast.reset();
        click(login, R.id.tv_ali_login);
        assertEquals(ERROR_DATA, lastToast());
        assertFalse(UserConfig.getInstantce().getIsLogin());
        // None of the failed attempts may link an identity.
        assertTrue(server.state().identities.isEmpty());
    }

    /** WeChat signs the user in and hands its code back through WXEntryActivity. */
    private static void answerFromWeChat(LoginActivity login) {
        // errCode 0 with a code is a successful sign-in. The extras added below are the message
        // fields read when WXEntryActivity handles the intent, and the same content string,
        // version and package are passed again to build the checksum extra.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "WXCODE";
        Intent fromWeChat = new Intent().setComponent(new ComponentName(login, WXEntryActivity.class));
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 0x27000000);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000000, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", 1);
        // setup() runs WXEntryActivity with this intent, and idle() then lets the requests it
        // starts be answered.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat.putExtras(extras)).setup();
        idle();
    }

    /**
     * Polls up to 200 times, 10 ms apart (about 2 s), and runs main-looper work between tries so
     * posted callbacks are handled. The final assertTrue fails the test if the condition never
     * holds.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
