package com.raltenia.cakell.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Start-up jobs 6-8: the intro pager on the first start, its skip later, the launch ad. */
public class LaunchJobsTest extends ServerTestBase {

    /** The screen MainActivity (the launcher) opens over itself. */
    private Intent splashFromMain() {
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
        long end = System.currentTimeMillis() + 10000;
        while (view.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(view.getDrawable());
        return view.getDrawable();
    }

    /** The colour of a drawable's art as the resources hold it (a generated single-colour placeholder). */
    private static int colour(Activity activity, int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableId);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Job 6: first start shows the three intro pages; tap and swipe through, then enter. */
    @Test
    public void firstStartShowsIntro() throws Exception {
        Intent intent = splashFromMain();
        assertFalse(UserConfig.getInstantce().getIsFirstOpen());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        assertTrue(UserConfig.getInstantce().getIsFirstOpen());
        assertFalse(splash.isFinishing());
        ViewPager pager = splash.findViewById(R.id.mViewPager);
        PositionBar dots = splash.findViewById(R.id.positionBar);
        View enter = splash.findViewById(R.id.iv_in);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(View.GONE, enter.getVisibility());

        // each page shows its art: bg_splash_01..03, placeholders of three different colours
        // (the page's own bitmap is Glide's scaled copy, which Robolectric's legacy graphics
        // leave blank, so the colours are read from the resources)
        assertEquals(3, pager.getChildCount());
        Set<Integer> colours = new HashSet<>();
        int[] art = {R.drawable.bg_splash_01, R.drawable.bg_splash_02, R.drawable.bg_splash_03};
        for (int i = 0; i < 3; i++) {
            assertTrue(loaded((ImageView) pager.getChildAt(i).findViewById(R.id.photo)) instanceof BitmapDrawable);
            colours.add(colour(splash, art[i]));
        }
        assertEquals(3, colours.size());

        // a tap on a page goes to the next page; the last page shows the enter button
        click(pager.getChildAt(0));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    /** Job 7: later starts skip the intro and go on to the launch ad screen. */
    @Test
    public void laterStartSkipsIntro() {
        UserConfig.getInstantce().setIsFirstOpen(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashFromMain()).setup().get();
        assertEquals(WelComeActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    private WelComeActivity welcome() {
        UserConfig.getInstantce().setIsFirstOpen(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashFromMain()).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, intent).setup().get();
        idle();
        return welcome;
    }

    /** Job 8: the launch ad shows with a countdown and closes itself after 4 s, back to Main. */
    @Test
    public void launchAdCountsDown() throws Exception {
        WelComeActivity welcome = welcome();
        TextView skip = welcome.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().endsWith("s 跳过"));
        loaded((ImageView) welcome.findViewById(R.id.iv_ad));
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertFalse(welcome.isFinishing());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        assertEquals(null, startedClass(welcome));

        // skip closes it at once
        welcome = welcome();
        click(welcome, R.id.tv_skip);
        assertTrue(welcome.isFinishing());
    }

    /** Job 8: a tap on the ad opens its page. */
    @Test
    public void launchAdTapOpensPage() throws Exception {
        WelComeActivity welcome = welcome();
        ImageView ad = welcome.findViewById(R.id.iv_ad);
        loaded(ad);
        click(ad);
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + server.state().catalog.LaunchAd.LinkTo, web.getStringExtra(WebBaseActivity.URL_WEB));
        assertTrue(welcome.isFinishing());
    }
}
