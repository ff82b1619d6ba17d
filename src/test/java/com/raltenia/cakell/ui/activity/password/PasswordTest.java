/*
 * Drives the password screens under Robolectric against the stub server and checks both the
 * screens and the server's record of the user. Covers changing a password from Settings, setting a
 * first one, a refused old-password check, recovery by SMS code, and failing code requests. Each
 * next screen is built from the intent the previous one started, so extras pass along as in the
 * app. The server-side State.User (password, tokens) and the UserConfig singleton are what the
 * tests compare. assertLoggedOut ties the two together after every successful change.
 */
package com.raltenia.cakell.ui.activity.password;

import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.imageCode;
import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.started;
import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.typeImageCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.password.reback.RebackPassWordActivity;
import com.raltenia.cakell.ui.activity.password.reset.ResetPwActivity;
import com.raltenia.cakell.ui.activity.password.result.reset.ResetPwResultActivity;
import com.raltenia.cakell.ui.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cakeserver.State;
import cakeserver.StubServer;

public class PasswordTest extends ServerTestBase {

    /**
     * The account every test logs in with; the SMS tests also seed and count codes on this number.
     */
    private static final String MOBILE = "13812345678";

    /**
     * Sets the text straight on the field; the id must name an EditText in a's layout, or the cast
     * fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Checks both sides of a logout: the client flag and token (an empty string) in UserConfig,
     * and no tokens left on the server's user. A change that only cleared local state would fail
     * the last check.
     */
    private void assertLoggedOut(State.User user) {
        assertFalse(UserConfig.getInstantce().getIsLogin());
        assertEquals("", UserConfig.getInstantce().getloginToken());
        assertTrue(user.tokens.isEmpty());
    }

    // from Settings, change the password (the old one is needed), get logged
    // out, then "log in again" opens Main and Login
    @Test
    public void changePasswordThenLogInAgain() {
        // user is the server's record; setting its password is what makes the screen ask for the
        // old one.
        State.User user = loggedIn(MOBILE);
        user.password = "old12345";
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.rl_reset_pw);
        // Built from the intent Settings started, so it gets whatever extras Settings put on it.
        ResetPwActivity reset = Robolectric.buildActivity(ResetPwActivity.class, started(setting, ResetPwActivity.class)).setup().get();
        idle();
        // Checked after idle(), once the screen has handled the answer about whether an old
        // password is needed.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.linear_has).getVisibility());
        // Both fields are empty, so the first check to fail is the old-password one.
        click(reset, R.id.tv_submit);
        assertEquals("请输入原始密码", lastToast());
        type(reset, R.id.et_old, "old00000");
        type(reset, R.id.et_new, "new12345");
        click(reset, R.id.tv_submit);
        assertEquals("原密码错误", lastToast());
        // The wrong old password is refused, so the server still holds the first password.
        assertEquals("old12345", user.password);
        type(reset, R.id.et_old, "old12345");
        click(reset, R.id.tv_submit);

        assertEquals("new12345", user.password);
        assertLoggedOut(user);
        // A successful change closes this screen; the result page is then built from the intent it
        // started.
        assertTrue(reset.isFinishing());
        ResetPwResultActivity result = Robolectric.buildActivity(ResetPwResultActivity.class,
                started(reset, ResetPwResultActivity.class)).setup().get();
        // tv_login starts MainActivity and then LoginActivity; both starts are asserted in that
        // order, and the result page closes.
        click(result, R.id.tv_login);
        started(result, MainActivity.class);
        started(result, LoginActivity.class);
        assertTrue(result.isFinishing());
    }

    // an account registered by SMS code: no old password asked
    @Test
    public void firstPasswordNeedsNoOldOne() {
        // No password is set on this user, so the screen shows linear_no rather than linear_has.
        State.User user = loggedIn(MOBILE);
        ResetPwActivity reset = Robolectric.buildActivity(ResetPwActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, reset.findViewById(R.id.linear_has).getVisibility());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.linear_no).getVisibility());
        type(reset, R.id.et_new, "first123");
        click(reset, R.id.tv_submit);
        assertEquals("first123", user.password);
        assertLoggedOut(user);
    }

    @Test
    public void submitDoesNothingWhenThePasswordCheckWasRefused() {
        loggedIn(MOBILE);
        // The server answers the old-password check with a need-login reply. Submitting then
        // neither changes anything nor closes the screen.
        server.on("appcake/myinfocake/IsNeedOldPasswordV001", c -> StubServer.needLogin());
        ResetPwActivity reset = Robolectric.buildActivity(ResetPwActivity.class).setup().get();
        idle();
        click(reset, R.id.tv_submit);
        assertFalse(reset.isFinishing());
    }

    // "忘记密码" -> recover by SMS code; this mobile already had two codes, so an image
    // code comes first
    @Test
    public void recoverPasswordBySms() {
        State.User user = loggedIn(MOBILE);
        user.password = "old12345";
        ResetPwActivity reset = Robolectric.buildActivity(ResetPwActivity.class).setup().get();
        click(reset, R.id.tv_reback_pw);
        RebackPassWordActivity reback = Robolectric.buildActivity(RebackPassWordActivity.class,
                started(reset, RebackPassWordActivity.class)).setup().get();
        // With the phone field empty, the check fails before any request is sent.
        click(reback, R.id.tv_get_yzm);
        assertEquals("请输入手机号", lastToast());
        type(reback, R.id.et_phone, "13900000000");
        click(reback, R.id.tv_get_yzm);
        // This number has no account, so the server refuses and its message is shown.
        assertEquals("该手机号未注册", lastToast());

        // Two codes already sent to MOBILE. After the image code the count is 3: those two plus
        // the one this request sends.
        server.state().sendSms(MOBILE);
        server.state().sendSms(MOBILE);
        type(reback, R.id.et_phone, MOBILE);
        click(reback, R.id.tv_get_yzm);
        // The image code is read from server state and entered, which lets the SMS request go
        // through.
        typeImageCode(imageCode(server.state()));
        assertEquals(3, server.state().smsCount(MOBILE));
        // The newest code on the server is the one just sent, so it is valid for the reset.
        type(reback, R.id.et_yzm, server.state().lastSmsCode(MOBILE));
        type(reback, R.id.et_pw, "new23456");
        click(reback, R.id.tv_next);

        assertEquals("new23456", user.password);
        assertLoggedOut(user);
        started(reback, ResetPwResultActivity.class);
    }

    // a code request that fails, with the image code or after the captcha, shows the error message
    @Test
    public void failedCodeRequestsShowTheErrorMessage() {
        loggedIn(MOBILE);
        server.state().sendSms(MOBILE);
        server.state().sendSms(MOBILE);
        RebackPassWordActivity reback = Robolectric.buildActivity(RebackPassWordActivity.class).setup().get();
        type(reback, R.id.et_phone, MOBILE);
        click(reback, R.id.tv_get_yzm);
        // The send-code endpoint fails only from here on, after the image-code prompt is already
        // open.
        failing("appcake/myinfocake/SendSmsCodeV001");
        // Cleared so lastToast sees only the message from the next step.
        ShadowToast.reset();
        typeImageCode(imageCode(server.state()));
        assertEquals(ERROR_DATA, lastToast());
        ShadowToast.reset();
        click(reback, R.id.tv_get_yzm);
        assertEquals(ERROR_DATA, lastToast());
        // Both requests failed, so the count stays at the two seeded codes.
        assertEquals(2, server.state().smsCount(MOBILE));
    }
}
