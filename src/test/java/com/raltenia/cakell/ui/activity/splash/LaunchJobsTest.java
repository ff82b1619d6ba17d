/*
 * Drives the launch chain under Robolectric against the test server from ServerTestBase.
 * MainActivity, with consent already given, opens SplashActivity. The splash either shows a
 * three-page intro or hands straight to WelComeActivity, the timed launch ad. Every path begins
 * with splashFromMain, because it stores consent, sets the server version and returns the intent
 * the splash is built from; welcome() extends that chain into a built WelComeActivity. The switch
 * between the paths is getIsFirstOpen in the UserConfig singleton: it starts false and the intro
 * sets it true, and setting it true beforehand makes the splash skip the intro.
 */
package com.raltenia.cakell.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.ui.activity.welcome.WelComeActivity;
import com.raltenia.cakell.widget.PositionBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The intro pager on the first start, its skip later, the launch ad. */
public class LaunchJobsTest extends ServerTestBase {

    /** The screen MainActivity (the launcher) opens over itself. */
    private Intent splashFromMain() {
        // Consent is stored and the server's latest version is set to 1.0.0 before Main is built.
        // After idle() runs Main's pending work, the splash intent can be read from its started
        // activities.
        UserConfig.getInstantce().setAgreeYSTK(true);
        server.state().setLatestVersion("1.0.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return splash;
    }

    /** Glide loads off the main thread: wait for the image to arrive. */
    private static Drawable loaded(ImageView view) throws InterruptedException {
        // Polls for up to 10000 ms, sleeping 20 ms and draining the main looper each round,
        // because Glide decodes on a background thread and posts the result to the main thread.
        // The assertion fails the test if no drawable has arrived by then.
        long end = System.currentTimeMillis() + 10000;
        while (view.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(view.getDrawable());
        return view.getDrawable();
    }

    private static String startedClass(Activity activity) {
        // Returns null when the activity started nothing, so a test can assert that no further
        // screen was opened. Each call consumes one started intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** First start shows the three intro pages; tap and swipe through, then enter. */
    @Test
    public void firstStartShowsIntro() {
        Intent intent = splashFromMain();
        // The flag is false before the splash is built and true afterwards, which shows the intro
        // path was taken.
        assertFalse(UserConfig.getInstantce().getIsFirstOpen());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        assertTrue(UserConfig.getInstantce().getIsFirstOpen());
        assertFalse(splash.isFinishing());
        ViewPager pager = splash.findViewById(R.id.mViewPager);
        PositionBar dots = splash.findViewById(R.id.positionBar);
        View enter = splash.findViewById(R.id.iv_in);
        // Three pager pages and three position dots must match. The enter button stays hidden
        // until the last page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(View.GONE, enter.getVisibility());

        // a tap on a page goes to the next page; the last page shows the enter button
        click(pager.getChildAt(0));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, enter.getVisibility());
        // Jumping to index 2 and then idling lets the page change listener run, and that listener
        // is what reveals the enter button.
        pager.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    /** Later starts skip the intro and go on to the launch ad screen. */
    @Test
    public void laterStartSkipsIntro() {
        // Setting the flag true beforehand makes the splash start WelComeActivity and finish
        // without showing the pager.
        UserConfig.getInstantce().setIsFirstOpen(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashFromMain()).setup().get();
        assertEquals(WelComeActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * Builds the launch ad screen from the intent the skipping splash started. idle() lets its
     * startup requests finish before the test reads its views.
     */
    private WelComeActivity welcome() {
        UserConfig.getInstantce().setIsFirstOpen(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashFromMain()).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, intent).setup().get();
        idle();
        return welcome;
    }

    /** The launch ad shows with a countdown and closes itself after 4 s, back to Main. */
    @Test
    public void launchAdCountsDown() throws Exception {
        WelComeActivity welcome = welcome();
        TextView skip = welcome.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The label puts the countdown value first and ends with the seconds suffix and the skip
        // word.
        assertTrue(skip.getText().toString().endsWith("s 跳过"));
        loaded((ImageView) welcome.findViewById(R.id.iv_ad));
        // After 2100 ms of main-looper time the ad is still open. Another 2000 ms brings the total
        // to 4100 ms, past the 4 s limit, and the screen finishes without starting anything, so
        // Main is what remains below it.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertFalse(welcome.isFinishing());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        assertEquals(null, startedClass(welcome));

        // skip closes it at once
        welcome = welcome();
        // A fresh screen is built because the first one has finished. Tapping skip finishes it
        // without waiting for the countdown.
        click(welcome, R.id.tv_skip);
        assertTrue(welcome.isFinishing());
    }

    /** A tap on the ad opens its page. */
    @Test
    public void launchAdTapOpensPage() throws Exception {
        WelComeActivity welcome = welcome();
        ImageView ad = welcome.findViewById(R.id.iv_ad);
        loaded(ad);
        click(ad);
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), web.getComponent().getClassName());
        // The expected extra is the server base URL followed by the LinkTo path of the launch ad
        // in the server catalog.
        assertEquals(server.url() + server.state().catalog.LaunchAd.LinkTo, web.getStringExtra(WebBaseActivity.URL_WEB));
        assertTrue(welcome.isFinishing());
    }
}
