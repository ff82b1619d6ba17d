/*
 * Walks account closing end to end, from Main's Mine tab to SettingActivity to
 * UserCancellationActivity, and through its four step panels. On step 3 it checks each refused
 * input by its toast and checks the server state after each attempt. The server's State.User
 * record and its token list back the app's session. Clearing and restoring those tokens in the
 * test therefore decides whether the app's closing request counts as logged in.
 */
package com.raltenia.cakell.ui.activity.user.cancellation;

import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.mineTab;
import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cakeserver.State;

public class UserCancellationTest extends ServerTestBase {

    private static final String MOBILE = "13812345678";

    /**
     * visible is 1-based. For visible 3, ll_step3 must be VISIBLE and the other three GONE; any
     * value outside 1 to 4 expects all four to be GONE.
     */
    private static void assertStep(UserCancellationActivity c, int visible) {
        int[] steps = {R.id.ll_step1, R.id.ll_step2, R.id.ll_step3, R.id.ll_step4};
        for (int i = 0; i < 4; i++) {
            assertEquals(i + 1 == visible ? View.VISIBLE : View.GONE, c.findViewById(steps[i]).getVisibility());
        }
    }

    // Mine tab -> Settings -> 账号注销, four steps; the account is gone on the server
    @Test
    public void closeAccountInFourSteps() {
        returningUser();
        State.User user = loggedIn(MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(mineTab(main).findViewById(R.id.iv_setting));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        click(setting, R.id.rl_user_cancellation);
        UserCancellationActivity close = Robolectric.buildActivity(UserCancellationActivity.class,
                started(setting, UserCancellationActivity.class)).setup().get();
        idle();

        // Submitting before the checkbox is ticked keeps the screen on step 1.
        click(close, R.id.tv_step1_submit);
        assertStep(close, 1);
        ((CheckBox) close.findViewById(R.id.cb_step1_check)).setChecked(true);
        click(close, R.id.tv_step1_submit);
        assertStep(close, 2);
        click(close, R.id.tv_step2_mobile);
        assertStep(close, 3);
        assertTrue(((TextView) close.findViewById(R.id.tv_step3_content)).getText().toString().contains(MOBILE));

        // Step 3 checks its inputs in order: first a code must be typed, then a reason chosen,
        // then text written when rb_04 is the chosen reason. Each refusal is identified by its
        // toast.
        click(close, R.id.tv_step3_submit);
        assertEquals("请输入验证码", lastToast());
        click(close, R.id.tv_get_yzm);
        EditText code = close.findViewById(R.id.et_yzm);
        // This code differs from the one the server sent. It passes the local checks and is
        // refused by the server later.
        code.setText("1234567");
        click(close, R.id.tv_step3_submit);
        assertEquals("请选择原因", lastToast());
        click(close, R.id.rb_04);
        click(close, R.id.tv_step3_submit);
        assertEquals("请填写原因", lastToast());
        // a reason typed under 其他 still counts after another reason was picked in between
        ((EditText) close.findViewById(R.id.et_reson)).setText("搬家了");
        click(close, R.id.rb_02);
        click(close, R.id.rb_04);
        click(close, R.id.tv_step3_submit);
        assertEquals("验证码错误或已过期", lastToast());
        // With rb_02 selected, the wrong code is still refused, and the user still exists on the
        // server afterwards.
        click(close, R.id.rb_02);
        click(close, R.id.tv_step3_submit);
        assertEquals("验证码错误或已过期", lastToast());
        assertStep(close, 3);
        assertEquals(user, server.state().userByMobile(MOBILE));
        // a session that ended meanwhile is refused, and the screen stays on step 3
        List<String> tokens = new ArrayList<>(user.tokens);
        user.tokens.clear();
        code.setText(server.state().lastSmsCode(MOBILE));
        click(close, R.id.tv_step3_submit);
        assertEquals("请先登录", lastToast());
        assertStep(close, 3);
        user.tokens.addAll(tokens);
        click(close, R.id.tv_step3_submit);

        // Once the server deletes the user and empties its tokens, confirming logs the app out and
        // starts Main and then Login. Each started() call consumes one intent, in that order.
        assertStep(close, 4);
        assertNull(server.state().userByMobile(MOBILE));
        assertTrue(user.tokens.isEmpty());
        click(close, R.id.tv_step4_sure);
        assertFalse(UserConfig.getInstantce().getIsLogin());
        started(close, MainActivity.class);
        started(close, LoginActivity.class);
    }
}
