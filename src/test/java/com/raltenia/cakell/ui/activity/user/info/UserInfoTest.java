/*
 * Covers UserInfoActivity, treating the test server's State.User record as the source of truth.
 * The tests cover viewing and saving profile fields, uploading an avatar, replacing a bound mobile
 * through YzMobileActivity and then BindMobileActivity, and binding a mobile to an account that
 * has none. They also cover the error toast when an SMS code request fails. Tests set user fields
 * on the server record before a screen loads and read them back after saving. Each chained screen
 * is built from the intent the previous one started, using started() from LoginActivityTest.
 */
package com.raltenia.cakell.ui.activity.user.info;

import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.mineTab;
import static com.raltenia.cakell.ui.activity.login.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.user.bind.BindMobileActivity;
import com.raltenia.cakell.ui.activity.user.verification.YzMobileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cakeserver.State;

public class UserInfoTest extends ServerTestBase {

    private static final String MOBILE = "13812345678";
    private static final String NEW_MOBILE = "13998765432";

    /**
     * Reads the text of a TextView, or of an EditText since it extends TextView, as a plain
     * string.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the profile screen without an intent, then drains the looper so its profile request
     * has filled the fields.
     */
    private static UserInfoActivity open() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        idle();
        return info;
    }

    // from the Mine tab's header, the profile as the server holds it; name, sex
    // and birthday changed and saved
    @Test
    public void viewEditAndSaveProfile() {
        returningUser();
        State.User user = loggedIn(MOBILE);
        user.realName = "王小明";
        user.sex = "男";
        user.birthday = "1990-05-06";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(mineTab(main).findViewById(R.id.linear_info));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, started(main, UserInfoActivity.class)).setup().get();
        idle();
        assertEquals("王小明", text(info, R.id.et_real_name));
        // The server's sex value 男 shows as the checked man radio button.
        assertTrue(((RadioButton) info.findViewById(R.id.rb_man)).isChecked());
        assertEquals("1990-05-06", text(info, R.id.tv_date));
        assertEquals(MOBILE, text(info, R.id.tv_mobile));
        assertEquals("已绑定", text(info, R.id.tv_mobile_bind));

        ((EditText) info.findViewById(R.id.et_real_name)).setText("王小红");
        click(info, R.id.rb_woman);
        click(info, R.id.tv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the year of the shown date. The date 1992-02-29 tests a leap day,
        // and it also shows that the picker's 0-based month 1 is written as 02.
        assertEquals(1990, picker.getDatePicker().getYear());
        picker.updateDate(1992, 1, 29);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1992-02-29", text(info, R.id.tv_date));
        click(info, R.id.tv_save);

        // Saving sends all three edited fields. The server record then holds 王小红, 女 and the new
        // birthday, and the screen finishes.
        assertEquals("保存成功", lastToast());
        assertTrue(info.isFinishing());
        assertEquals("王小红", user.realName);
        assertEquals("女", user.sex);
        assertEquals("1992-02-29", user.birthday);
    }

    // album photo -> Luban -> the avatar host's stand-in -> shown, and saved on the user
    @Test
    public void changeAvatar() throws Exception {
        State.User user = loggedIn(MOBILE);
        UserInfoActivity info = open();
        click(info, R.id.iv_head);
        // Tapping the avatar opens a chooser dialog. Its album entry starts a picker, and that
        // picker's result is fed back below.
        Dialog choose = ShadowDialog.getLatestDialog();
        click(choose.findViewById(R.id.tv_album));
        Intent pick = shadowOf(info).getNextStartedActivity();
        // A PNG from the app's resources is copied into the cache directory and returned as the
        // file URI of the picked image.
        File photo = new File(info.getCacheDir(), "head.png");
        Files.copy(new File("src/main/res/drawable/bg_placeholder_square.png").toPath(), photo.toPath());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Glide shows the picture once it has fetched it from the URL the host answered
        ImageView head = info.findViewById(R.id.iv_head);
        // Waits up to 300 rounds of a 10 ms sleep plus a looper drain, about 3 s in all.
        for (int i = 0; i < 300 && head.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(head.getDrawable() instanceof BitmapDrawable);

        click(info, R.id.tv_save);
        // The saved avatar is a URL under upload/head/ followed by the user's id. Its part after
        // the base URL is the key in the server's pictures map, and the stored body must have the
        // same byte length as the file that was sent.
        assertTrue(user.avatar.startsWith(server.url() + "upload/head/" + user.id + "/"));
        assertEquals(photo.length(), server.state().pictures.get(user.avatar.substring(server.url().length())).body.length);
    }

    // a bound mobile is verified by SMS (YzMobile), then replaced (BindMobile),
    // and the profile screen shows the new one
    @Test
    public void replaceBoundMobile() {
        State.User user = loggedIn(MOBILE);
        UserInfoActivity info = open();
        click(info, R.id.tv_mobile_bind);
        YzMobileActivity verify = Robolectric.buildActivity(YzMobileActivity.class, started(info, YzMobileActivity.class)).setup().get();
        assertEquals(MOBILE, text(verify, R.id.tv_mobile));
        // Requesting a code makes the server record it, so lastSmsCode returns the exact code to
        // type.
        click(verify, R.id.tv_phone_yzm);
        ((EditText) verify.findViewById(R.id.et_yzm)).setText(server.state().lastSmsCode(MOBILE));
        click(verify, R.id.tv_next);
        assertEquals("验证成功", lastToast());
        // After a successful check, the verify screen finishes and starts the bind screen, which
        // is built next from that intent.
        assertTrue(verify.isFinishing());

        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, started(verify, BindMobileActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(NEW_MOBILE);
        click(bind, R.id.tv_phone_yzm);
        ((EditText) bind.findViewById(R.id.et_yzm)).setText(server.state().lastSmsCode(NEW_MOBILE));
        click(bind, R.id.tv_bind);
        // idle lets the bind result reach the profile screen, which then shows the new mobile.
        idle();

        assertTrue(bind.isFinishing());
        // The same user record now answers to the new number, and the old number maps to no user.
        assertSame(user, server.state().userByMobile(NEW_MOBILE));
        assertNull(server.state().userByMobile(MOBILE));
        assertEquals(NEW_MOBILE, text(info, R.id.tv_mobile));
    }

    // an account without a mobile (QQ sign-in) binds one directly
    @Test
    public void unboundAccountBindsMobile() {
        // identityUser creates a user tied to a third-party identity with no mobile. Its token is
        // written into UserConfig by hand, as a login would do.
        State.User user = server.state().identityUser("qq:OPEN1", "QQ友", null);
        UserConfig.getInstantce().setloginToken(server.state().login(user));
        UserConfig.getInstantce().setIsLogin(true);
        UserInfoActivity info = open();
        assertEquals("请绑定手机以获得更好的安全性", text(info, R.id.tv_mobile));
        assertEquals("未绑定", text(info, R.id.tv_mobile_bind));
        // The tip opens the customer service conversation screen.
        click(info, R.id.tv_tip);
        started(info, com.meiqia.meiqiasdk.activity.MQConversationActivity.class);
        click(info, R.id.tv_mobile_bind);
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, started(info, BindMobileActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("1399876");
        click(bind, R.id.tv_phone_yzm);
        assertEquals("手机号必须为11位", lastToast());
        ((EditText) bind.findViewById(R.id.et_phone)).setText(NEW_MOBILE);
        click(bind, R.id.tv_phone_yzm);
        ((EditText) bind.findViewById(R.id.et_yzm)).setText("000000".equals(server.state().lastSmsCode(NEW_MOBILE)) ? "111111" : "000000");
        click(bind, R.id.tv_bind);
        assertEquals("验证码错误或已过期", lastToast());
        ((EditText) bind.findViewById(R.id.et_yzm)).setText(server.state().lastSmsCode(NEW_MOBILE));
        click(bind, R.id.tv_bind);
        idle();
        assertSame(user, server.state().userByMobile(NEW_MOBILE));
        assertEquals(NEW_MOBILE, text(info, R.id.tv_mobile));
    }

    // a code request that fails, on the verify or the bind screen, shows the error message
    @Test
    public void failedCodeRequestsShowTheErrorMessage() {
        loggedIn(MOBILE);
        UserInfoActivity info = open();
        click(info, R.id.tv_mobile_bind);
        YzMobileActivity verify = Robolectric.buildActivity(YzMobileActivity.class, started(info, YzMobileActivity.class)).setup().get();
        // Failing is switched on after the verify screen is built, so only requests made from this
        // point on return errors.
        failing("AppCake/PassportCake/SendSmsCodeV002");
        ShadowToast.reset();
        click(verify, R.id.tv_phone_yzm);
        assertEquals(ERROR_DATA, lastToast());
        // the code comes by another way, so the bind screen can be reached
        ((EditText) verify.findViewById(R.id.et_yzm)).setText(server.state().sendSms(MOBILE));
        click(verify, R.id.tv_next);
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, started(verify, BindMobileActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(NEW_MOBILE);
        ShadowToast.reset();
        click(bind, R.id.tv_phone_yzm);
        assertEquals(ERROR_DATA, lastToast());
        // The failed bind request leaves no code recorded for the new number.
        assertNull(server.state().lastSmsCode(NEW_MOBILE));
    }
}
