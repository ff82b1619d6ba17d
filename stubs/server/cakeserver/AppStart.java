/*
 * Part of the shop server stand-in folder (tests only): starts the app, not a test (no assertions;
 * surefire runs it only when named): the shop server's stand-in on 127.0.0.1, the app's base-URL and
 * image-host settings pointed at it, then the manifest's launcher activity under Robolectric, and prints the texts
 * the screen shows.  mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package cakeserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            UserConfig.getInstantce().setBaseUrl(server.url());
            UserConfig.getInstantce().setImageHostUrl(server.url());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            System.out.println("== Screen of " + activity.getLocalClassName() + " (server " + server.url() + ")");
            print(activity.getWindow().getDecorView());
            if (android.app.Dialog.class.isInstance(org.robolectric.shadows.ShadowDialog.getLatestDialog())) {
                System.out.println("== Dialog on top");
                print(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
