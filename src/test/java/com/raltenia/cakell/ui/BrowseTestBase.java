/*
 * Gives the browse tests a consented, intro-seen user and a server whose latest version is 1.0.0.
 * Screens are started through launch, which records each controller so closeScreens can destroy it
 * after the test. The other helpers read the next started screen (skipping the intro), set the
 * delivery area in UserConfig, tap through the city picker, simulate a pull-up and add extra goods
 * to the server catalog.
 */
package com.raltenia.cakell.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cakeserver.Catalog;
import cakeserver.State;

/** Shared steps of the browse tests: the home tab, started screens, lists, the city picker. */
public abstract class BrowseTestBase extends ServerTestBase {

    @Before
    public void browseSetUp() {
        returningUser();
        server.state().setLatestVersion("1.0.0");
    }

    /**
     * Writes the four UserConfig fields that make up the chosen delivery area, for example a
     * province, city, area and code such as 110101.
     */
    protected static void delivery(String province, String city, String area, String code) {
        UserConfig c = UserConfig.getInstantce();
        c.setMyProvince(province);
        c.setMyCity(city);
        c.setMyArea(area);
        c.setMyAreaCode(code);
    }

    /**
     * Per-test list, filled only by launch; screens built any other way are not destroyed here.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys the test's screens, so their EventBus subscribers don't outlive the test. */
    @After
    public void closeScreens() {
        // Each screen goes through the lifecycle in order (pause, stop, destroy), so its teardown
        // code runs.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    protected MainActivity startMain() {
        return open(MainActivity.class, null);
    }

    /** The next screen the activity started, past the intro MainActivity opens itself. */
    protected static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Skips any number of SplashActivity intents. The result is null when nothing else was
        // started.
        while (intent != null && SplashActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    protected static Intent next(Activity activity, Class<?> expected) {
        Intent intent = next(activity);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static GoodsListKeyBean listKey(Intent intent) {
        // The goods-list screens receive their query as the serialized "listKey" extra.
        return (GoodsListKeyBean) intent.getSerializableExtra("listKey");
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        // setup runs create, start and resume. Because Rx io work runs synchronously, the idle
        // afterwards lets the screen's first requests answer.
        c.setup();
        idle();
        return c;
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    protected static View row(RecyclerView list, int position) {
        // Idling first lets pending layout and adapter updates run before the holder is looked up.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps these names in turn in the open city picker (province, [city,] area). */
    protected static void pickCity(String... names) {
        // The decor view is taken once; each tap then idles first so the list shows the level the
        // previous tap opened.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String name : names) {
            idle();
            View row = find(root, name);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            row.performClick();
        }
        idle();
    }

    private static View find(View view, String text) {
        // Matches only views with the row text id tv_address, so other views showing the same name
        // (such as tab titles) are not found.
        if (view.getId() == R.id.tv_address && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A pull-up gesture on a refresh layout whose content is scrolled to its end. */
    protected static void pullUp(View refresh) {
        // One gesture with a shared down time: a press at y=400, moves to 200 and 0, and a
        // release. That is a 400 px upward drag over 30 ms.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 0, 0));
        idle();
    }

    /** n more goods of a brand delivered to an area, copies of the brand's first seed product. */
    protected void moreGoods(int n, String brand, String areaCode) {
        Gson gson = new Gson();
        Catalog cat = server.state().catalog;
        Catalog.Product model = cat.query(brand, "", null, "0").get(0);
        for (int i = 0; i < n; i++) {
            // The Gson round trip gives a deep copy, so the edits below leave the seed product
            // untouched.
            Catalog.Product p = gson.fromJson(gson.toJson(model), Catalog.Product.class);
            p.Name = "加购蛋糕" + i;
            p.Areas = java.util.Collections.singletonList(areaCode);
            p.Skus = p.Skus.subList(0, 1);
            // Each copy keeps only its first SKU and gets a unique item code. For brand "C", i=0
            // and i=1 give XC0 and XC1.
            p.Skus.get(0).ItemCode = "X" + brand + i;
            cat.add(p);
        }
    }

    protected State.Area area() {
        // Looks up the server session by the session id the app stored. There is no area when the
        // server has no such session.
        State.Session s = server.state().sessions.get(UserConfig.getInstantce().gethuaSessionId());
        return s == null ? null : s.area;
    }
}
