/*
 * Tests the settings screen: the info rows and the pages they open, clearing the cache, and
 * logging out. Pages are checked through the intents Settings starts, using the started helper.
 * The logout test enters from the Mine tab and then builds Settings again from the same intent, so
 * the logged-out layout is what a fresh screen shows.
 */
package com.raltenia.cakell.ui.activity.setting;

import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.mineTab;
import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.about.AboutUsActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.util.ACache;
import com.raltenia.cakell.util.AppVersionHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import cakeserver.State;

public class SettingTest extends ServerTestBase {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    // About shows the version; the agreement and licence rows open their pages
    @Test
    public void infoRows() {
        // Set first so a long press on the About row has this id to copy to the clipboard.
        UserConfig.getInstantce().setdeviceClientId("cid-42");
        SettingActivity setting = open();
        click(setting, R.id.rl_about);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started(setting, AboutUsActivity.class)).setup().get();
        // The About page shows the app's version name after a "V" prefix.
        assertEquals("版本号：V" + AppVersionHelper.getVersionName(about),
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        click(setting, R.id.rl_yhxy);
        // The agreement and privacy rows open WebBaseActivity with the URL taken from string
        // resources.
        assertEquals(setting.getString(R.string.yhxy), started(setting, WebBaseActivity.class).getStringExtra("url"));
        click(setting, R.id.rl_ystk);
        assertEquals(setting.getString(R.string.yszc), started(setting, WebBaseActivity.class).getStringExtra("url"));
        click(setting, R.id.rl_zzxx);
        // The licence row's URL is fixed rather than taken from a string resource.
        assertEquals("https://img02.shop.example/_html/certificate.html", started(setting, WebBaseActivity.class).getStringExtra("url"));

        setting.findViewById(R.id.rl_about).performLongClick();
        ClipboardManager clip = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cid-42", clip.getText().toString());
    }

    @Test
    public void clearCache() {
        SettingActivity setting = open();
        // A cached entry is stored first so clearing has something to remove.
        ACache.get(setting).put("home", "{}");
        click(setting, R.id.rl_clear_cache);
        assertNull(ACache.get(setting).getAsString("home"));
        assertEquals("清除缓存成功", lastToast());
    }

    // log out from the Mine tab's settings icon; logged out, the account rows are hidden
    @Test
    public void logOut() {
        returningUser();
        State.User user = loggedIn("13812345678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(mineTab(main).findViewById(R.id.iv_setting));
        Intent intent = started(main, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // While logged in, the logout, change-password and account-cancellation rows are all
        // shown.
        for (int row : new int[]{R.id.tv_login_out, R.id.rl_reset_pw, R.id.rl_user_cancellation}) {
            assertEquals(View.VISIBLE, setting.findViewById(row).getVisibility());
        }
        click(setting, R.id.tv_login_out);

        // Logging out closes Settings and clears the login on the client and the server.
        assertTrue(setting.isFinishing());
        assertFalse(UserConfig.getInstantce().getIsLogin());
        assertEquals("", UserConfig.getInstantce().getloginToken());
        assertTrue(user.tokens.isEmpty());
        // A fresh Settings from the same intent now hides those three rows.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        for (int row : new int[]{R.id.tv_login_out, R.id.rl_reset_pw, R.id.rl_user_cancellation}) {
            assertEquals(View.GONE, again.findViewById(row).getVisibility());
        }
    }
}
