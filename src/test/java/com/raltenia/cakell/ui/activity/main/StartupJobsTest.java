package com.raltenia.cakell.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.service.DownloadApkService;
import com.raltenia.cakell.ui.activity.splash.SplashActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.ui.dialog.UpDataAppDialog;
import com.raltenia.cakell.ui.dialog.YinSiTiaoKuanDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import cakeserver.State;

/**
 * The start-up of MainActivity, the launcher. What System.exit(0) ends (disagree, cancelling
 * or any key on an enforced update, the second back press) is not run here: it would end the test
 * JVM; the tests stop at the state that leads to it.
 */
public class StartupJobsTest extends ServerTestBase {

    private static <T extends Dialog> List<T> shown(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) out.add(type.cast(d));
        }
        return out;
    }

    private static boolean keyConsumed(Dialog dialog, int keyCode) {
        return dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** The first start asks for consent; the links open the web page; agreeing sets up the SDKs. */
    @Test
    public void consentGateOnFirstStart() {
        UserConfig.getInstantce().setIsFirstOpen(true);
        server.state().setLatestVersion("1.0.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        YinSiTiaoKuanDialog dialog = shown(YinSiTiaoKuanDialog.class).get(0);
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《用户协议》和《隐私政策》"));
        // back and every other key are swallowed: the dialog stays until a button is pressed
        assertTrue(keyConsumed(dialog, KeyEvent.KEYCODE_BACK));
        assertTrue(keyConsumed(dialog, KeyEvent.KEYCODE_SEARCH));
        assertTrue(dialog.isShowing());

        // the two links open the agreement and the privacy policy
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] expected = {main.getString(R.string.yhxy), main.getString(R.string.yszc)};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebBaseActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(expected[i], web.getStringExtra(WebBaseActivity.URL_WEB));
        }
        assertFalse(UserConfig.getInstantce().getAgreeYSTK());
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());

        server.state().setLatestVersion("1.1.0");
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        assertTrue(UserConfig.getInstantce().getAgreeYSTK());
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        assertFalse(UserConfig.getInstantce().getdeviceClientId().isEmpty());
        // the version is asked again: the server now offers 1.1.0
        assertEquals(1, shown(UpDataAppDialog.class).size());
        // a second later the location permission is asked for
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        // the disagree button (tv_cancel) runs System.exit(0): not pressed here
    }

    /** Later starts: no consent dialog; an optional update is offered and can be closed. */
    @Test
    public void optionalUpdateOffered() {
        returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(shown(YinSiTiaoKuanDialog.class).isEmpty());
        List<UpDataAppDialog> dialogs = shown(UpDataAppDialog.class);
        assertEquals(1, dialogs.size());
        UpDataAppDialog dialog = dialogs.get(0);
        String description = server.state().catalog.Version.Description;
        assertEquals(description.replace("|", "\n"),
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancle).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());

        click(dialog.findViewById(R.id.updata));
        assertEquals("正在下载中...", lastToast());
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.url() + server.state().catalog.Version.DownloadUrl, service.getStringExtra("url"));

        // closing instead of updating
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        dialog = shown(UpDataAppDialog.class).get(0);
        click(dialog.findViewById(R.id.cancle));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedService());
    }

    /** An enforced update: no close icon, not cancelable; updating keeps the dialog up while downloading. */
    @Test
    public void enforcedUpdateCannotBeDismissed() {
        returningUser();
        server.state().setEnforce(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        UpDataAppDialog dialog = shown(UpDataAppDialog.class).get(0);
        assertEquals(View.GONE, dialog.findViewById(R.id.cancle).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        TextView update = dialog.findViewById(R.id.updata);
        click(update);
        assertNotNull(shadowOf(main).getNextStartedService());
        assertTrue(dialog.isShowing());
        assertEquals("升级中", update.getText().toString());
        assertFalse(update.isClickable());
        // any key here, or cancel, runs System.exit(0): not pressed
    }

    /** The cart badge shows the server's count for the user and follows it on resume. */
    @Test
    public void cartBadge() {
        returningUser();
        server.state().setLatestVersion("1.0.0");
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.INVISIBLE, guest.findViewById(R.id.tv_activity_main_shopcar).getVisibility());

        State.User user = loggedIn("13800000001");
        user.cart.add("C1001", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        TextView badge = controller.get().findViewById(R.id.tv_activity_main_shopcar);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        user.cart.add("C2001", 1);
        controller.pause().resume();
        idle();
        assertEquals("3", badge.getText().toString());
    }

    /** The bottom tabs switch pages and each switch sends its analytics event. */
    @Test
    public void bottomTabs() {
        returningUser();
        server.state().setLatestVersion("1.0.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShadowLog.clear();
        int[] tabs = {R.id.radio_fenlei, R.id.radio_shopcar, R.id.radio_mine, R.id.radio_home};
        int[] pages = {1, 2, 3, 0};
        String[] events = {"categoryPage", "cartPage", "membercenterPage", "homePage"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(pages[i], MainActivity.viewPager.getCurrentItem());
        }
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            sent.add(item.msg);
        }
        List<String> want = new ArrayList<>();
        for (String e : events) want.add("event cake_event: " + e);
        assertEquals(want, sent);
    }

    /** The first back press only warns; the second (within 2 s) would run System.exit(0). */
    @Test
    public void firstBackPressWarns() {
        returningUser();
        server.state().setLatestVersion("1.0.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(shown(UpDataAppDialog.class).isEmpty());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("再按一次退出~", lastToast());
        assertFalse(main.isFinishing());
    }
}
