/*
 * Tests the home tab, FirstFragment inside MainActivity, against the test server's catalog. It
 * covers what is shown for the delivery area, the located-city bar, changing city, where banners,
 * tiles and links lead, quick add after login, a pushed-message popup and back-to-top. Helpers
 * from BrowseTestBase build Main, pick rows, choose a city and read the next started intent.
 * home() looks up the fragment's view again each time a new Main is built. Navigation is checked
 * by the class and extras of the next started intent.
 */
package com.raltenia.cakell.ui.fragment.first;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.igexin.sdk.PushManager;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.BrowseTestBase;
import com.raltenia.cakell.ui.activity.goods.brand.BrandGoodsListActivity;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.search.SearchActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.widget.areapickerview.AddressBean;
import com.raltenia.cakell.widget.areapickerview.AddressUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cakeserver.Catalog;

public class HomeTest extends BrowseTestBase {

    /**
     * Returns null when no FirstFragment is attached, and any later findViewById on the result
     * then throws.
     */
    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstFragment) return f.getView();
        }
        return null;
    }

    private static RecyclerView list(View home, int id) {
        return home.findViewById(id);
    }

    @Test
    public void homeShowsWhatIsDeliveredToTheAreaAndKeepsACopy() {
        View home = home(startMain());
        List<String> screen = texts(home);
        Catalog cat = server.state().catalog;
        assertTrue(screen.contains(cat.city("北京").Notice.Tit2));
        assertTrue(screen.containsAll(Arrays.asList("生日蛋糕", "送恋人", "巧克力", "热销蛋糕", "草莓鲜果蛋糕")));
        assertFalse(screen.contains("抹茶")); // no matcha cake is delivered to 东城区
        assertFalse(screen.contains("榴莲千层"));
        // The area's catalog lists three brands, and the yanxuan section is visible.
        assertEquals(3, list(home, R.id.recycle_brand).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_yanxuan).getVisibility());

        // the copy is shown when the server can't be reached
        UserConfig.getInstantce().setBaseUrl("http://127.0.0.1:1/");
        // A second Main built against an unreachable base URL still shows the Beijing notice,
        // taken from the copy kept by the earlier load.
        assertTrue(texts(home(startMain())).contains(cat.city("北京").Notice.Tit2));
    }

    @Test
    public void locatedCityIsConfirmedOrClosed() {
        View home = home(startMain());
        View bar = home.findViewById(R.id.rl_sure_city);
        assertTrue(texts(bar).contains("当前定位城市为北京，是否为你期望配送的城市？"));
        click(home.findViewById(R.id.iv_close_city));
        assertEquals(View.GONE, bar.getVisibility());

        // the location service found 上海黄浦区
        RuntimeEnvironment.getApplication().getSharedPreferences("user_config", 0).edit()
                .putString("BDProvince", "上海").putString("BDCity", "上海").putString("BDDistrict", "黄浦区")
                .putString("BDAddCode", "310101").commit();
        // The location keys are written into the user_config preferences before Main is built, so
        // the bar reads the new location. Its text joins province, city and district.
        home = home(startMain());
        bar = home.findViewById(R.id.rl_sure_city);
        assertTrue(texts(bar).contains("当前定位城市为上海上海黄浦区，是否为你期望配送的城市？"));
        // Confirming stores area code 310101, hides the bar, sets the sure-city flag and reloads
        // the Shanghai notice. Because of that flag, a later Main no longer shows the bar.
        click(home.findViewById(R.id.tv_sure_city));
        assertEquals("310101", area().areaCode);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(UserConfig.getInstantce().getSureCity());
        assertTrue(texts(home).contains(server.state().catalog.city("上海").Notice.Tit2));
        assertEquals(View.GONE, home(startMain()).findViewById(R.id.rl_sure_city).getVisibility());
    }

    @Test
    public void changedCityReloadsTheHomePage() {
        View home = home(startMain());
        click(home.findViewById(R.id.tv_address));
        // The picked district's code becomes the area, and the page reloads with that area's cakes
        // and its address label.
        pickCity("上海", "浦东新区");
        assertEquals("310115", area().areaCode);
        List<String> screen = texts(home);
        assertTrue(screen.contains("上海浦东新区"));
        assertTrue(screen.contains("榴莲千层"));
        assertFalse(screen.contains("卡通小熊儿童蛋糕"));
    }

    @Test
    public void pickerStartsOnTheSavedCityWhenItsAreaIsNotListed() {
        List<AddressBean> all = AddressUtils.initData(null);
        // getProvinceIndex returns the province, city and area positions within the list from
        // initData; 朝阳区 is area 2 under 北京.
        assertArrayEquals(new int[]{0, 0, 2}, AddressUtils.getProvinceIndex(all, "北京", "北京", "朝阳区"));
        // 广州 lists two areas: an area index kept from the lookup before would be out of range
        assertArrayEquals(new int[]{2, 0, -1}, AddressUtils.getProvinceIndex(all, "广东", "广州", "番禺区"));
    }

    @Test
    public void searchIconOpensSearch() {
        MainActivity main = startMain();
        click(home(main).findViewById(R.id.iv_search));
        next(main, SearchActivity.class);
    }

    @Test
    public void bannersOpenTheirTargets() {
        // With the Shanghai delivery area there are five banners, one for each entry of targets,
        // in that order.
        delivery("上海", "上海", "黄浦区", "310101");
        MainActivity main = startMain();
        ViewPager pages = (ViewPager) ((Banner) home(main).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(5, pages.getAdapter().getCount());
        Class<?>[] targets = {GoodsDetailActivity.class, GoodsListActivity.class, BrandGoodsListActivity.class,
                GoodsListActivity.class, WebBaseActivity.class};
        Intent[] started = new Intent[5];
        for (int i = 0; i < 5; i++) {
            // instantiateItem returns the page view for index i so it can be clicked without
            // swiping. next consumes the started intent and checks its class.
            click((View) pages.getAdapter().instantiateItem(pages, i));
            started[i] = next(main, targets[i]);
        }
        assertEquals("C2001", started[0].getStringExtra("itemCode"));
        assertEquals("T03", listKey(started[1]).getTypeCode());
        assertEquals("4", listKey(started[1]).getOrderBy());
        assertEquals("B02", listKey(started[2]).getTypeCode());
        assertTrue(listKey(started[3]).getSearch());
        assertEquals("水果", listKey(started[3]).getKeyword());
        assertEquals(server.url() + "h5/newcomer", started[4].getStringExtra("url"));
    }

    @Test
    public void tilesOpenTheGoodsList() {
        MainActivity main = startMain();
        View home = home(main);
        click(row(list(home, R.id.recycle_one), 0));
        assertEquals("T01", listKey(next(main, GoodsListActivity.class)).getTypeCode());
        click(row(list(home, R.id.recycle_send_who), 0));
        assertEquals("恋人", listKey(next(main, GoodsListActivity.class)).getKeyword());
        click(row(list(home, R.id.recycle_flavor), 0));
        assertEquals("巧克力", listKey(next(main, GoodsListActivity.class)).getKeyword());
        click(row(list(home, R.id.recycle_brand), 0));
        assertEquals("B01", listKey(next(main, GoodsListActivity.class)).getTypeCode());
    }

    @Test
    public void moreLinksOpenAllGoodsAndTheCategoryTab() {
        MainActivity main = startMain();
        click(home(main).findViewById(R.id.tv_more_all));
        // The all-goods link uses an empty type code. The keyword link switches MainActivity's
        // static pager to tab 1.
        assertEquals("", listKey(next(main, GoodsListActivity.class)).getTypeCode());
        click(home(main).findViewById(R.id.tv_more_kw));
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void hotProductOpensItsDetail() {
        MainActivity main = startMain();
        click(row(list(home(main), R.id.recycle_goods), 0));
        assertEquals("C2001", next(main, GoodsDetailActivity.class).getStringExtra("itemCode"));
    }

    @Test
    public void quickAddAsksForLoginThenAddsTheCake() {
        MainActivity main = startMain();
        // Tapping the add icon while logged out starts login. After logging in on the server,
        // returning result 200 completes the add, and one second of looper time lets the cart
        // badge show 1.
        click(row(list(home(main), R.id.recycle_goods), 0).findViewById(R.id.iv_add_shopcar));
        Intent login = next(main, LoginActivity.class);
        cakeserver.State.User user = loggedIn("13800000017");
        assertEquals(0, user.cart.count());
        shadowOf(main).receiveResult(login, 200, null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, user.cart.count());
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tv_activity_main_shopcar)).getText().toString());
    }

    /** A quick add and a city choice that fail show the error message. */
    @Test
    public void failedRequestsShowTheErrorMessage() {
        MainActivity main = startMain();
        View home = home(main);
        // Both endpoints fail, so the quick add shows the error toast and starts no screen, and
        // the city choice shows the same toast.
        failing("appcake/TradeCake/OperationCartV001", "appcake/ItemCake/RecordAreaCodeV001");
        ShadowToast.reset();
        click(row(list(home, R.id.recycle_goods), 0).findViewById(R.id.iv_add_shopcar));
        assertEquals(ERROR_DATA, lastToast());
        assertNull(next(main));
        ShadowToast.reset();
        click(home.findViewById(R.id.tv_address));
        pickCity("上海", "浦东新区");
        assertEquals(ERROR_DATA, lastToast());
    }

    @Test
    public void pushedMessageShowsAPopupThatOpensItsPage() {
        MainActivity main = startMain();
        // The pushed JSON carries a title, a detail and a URL. Main's popup is picked out by
        // comparing each shown dialog's base context with main.
        PushManager.getInstance().sendMessage("{\"title\":\"新品上架\",\"detail\":\"芒果慕斯今日上市\",\"url\":\"https://cakeshop.example/new\"}");
        idle();
        Dialog popup = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (((android.content.ContextWrapper) d.getContext()).getBaseContext() == main) popup = d;
        }
        assertTrue(texts(popup.getWindow().getDecorView()).containsAll(Arrays.asList("新品上架", "芒果慕斯今日上市")));
        // The popup's button with the id search opens the pushed URL in WebBaseActivity.
        click(popup.findViewById(R.id.search));
        assertEquals("https://cakeshop.example/new", next(main, WebBaseActivity.class).getStringExtra("url"));
    }

    @Test
    public void backToTopScrollsUp() {
        View home = home(startMain());
        androidx.core.widget.NestedScrollView scroll = home.findViewById(R.id.scrollView);
        // Scrolling 2000 px down shows the back-to-top button. Forty rounds of 50 ms, 2 s of
        // looper time in all, give the scroll time to reach 0.
        scroll.scrollTo(0, 2000);
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_back_top).getVisibility());
        click(home.findViewById(R.id.iv_back_top));
        for (int i = 0; i < 40; i++) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, scroll.getScrollY());
    }
}
