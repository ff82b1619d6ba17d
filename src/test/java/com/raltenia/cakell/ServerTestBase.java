package com.raltenia.cakell;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltenia.cakell.ui.dialog.YUWaitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cakeserver.State;
import cakeserver.StubServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app against the in-process shop server: each test gets a fresh server, the app's
 * base-URL and image-host settings point at it, and Rx's io work runs synchronously so a request has its answer
 * once the main looper is idle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        UserConfig.getInstantce().setBaseUrl(server.url());
        UserConfig.getInstantce().setImageHostUrl(server.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // ButterKnife drops clicks until a static flag is reset by a task on the main looper; a
        // test that ended before that task ran would leave every later ButterKnife click dead.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // the app's double-tap guard keeps its last tap in a static field: no tap of an
            // earlier test may count
            java.lang.reflect.Field last = com.raltenia.cakell.util.QuickClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            // screens of earlier tests stay alive: they must not hear this test's events
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Consent given and the intro seen, as on every start after the first. */
    protected void returningUser() {
        UserConfig.getInstantce().setAgreeYSTK(true);
        UserConfig.getInstantce().setIsFirstOpen(true);
    }

    /** A user with this mobile on the server (created when new), logged in: token + IsLogin in UserConfig. */
    protected State.User loggedIn(String mobile) {
        State.User user = server.state().userByMobile(mobile);
        if (user == null) {
            user = server.state().newUser(mobile, null);
        }
        UserConfig.getInstantce().setloginToken(server.state().login(user));
        UserConfig.getInstantce().setIsLogin(true);
        return user;
    }

    /** The message a request that fails shows (R.string.error_data). */
    protected static final String ERROR_DATA = "数据错误，请稍后重试";

    /** From now on each path answers 404, as a call fails when the server can't be reached. */
    protected void failing(String... paths) {
        for (String path : paths) {
            server.on(path, call -> StubServer.notFound());
        }
    }

    /** True while a screen's loading spinner (YUWaitDialog) shows. */
    protected static boolean spinnerShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof YUWaitDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** Texts of the visible text views under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
