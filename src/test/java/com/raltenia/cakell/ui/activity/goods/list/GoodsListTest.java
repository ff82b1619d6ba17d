/*
 * Checks the goods list screen against the browse fixtures: paging, sorting, the search mode,
 * quick add to cart, city change, failing requests and opening a product. Most tests reach the
 * list the way a user does, either from the home tab's show-all link or from the search screen.
 * They then act on the RecyclerView rows or on the SmartRefreshLayout footer. Some tests add goods
 * or swap a server endpoint before opening the list, so the screen's first request already sees
 * the change.
 */
package com.raltenia.cakell.ui.activity.goods.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ui.BrowseTestBase;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import cakeserver.StubServer;

public class GoodsListTest extends BrowseTestBase {

    /** All goods, through the home tab's "查看全部". */
    private GoodsListActivity allGoods() {
        // Clicking the link only records a started intent; next() takes that intent and open()
        // turns it into a running GoodsListActivity.
        MainActivity main = startMain();
        click(main.findViewById(R.id.tv_more_all));
        return open(GoodsListActivity.class, next(main, GoodsListActivity.class));
    }

    private static RecyclerView rows(GoodsListActivity list) {
        return list.findViewById(R.id.recycle_cake_list);
    }

    private static String name(GoodsListActivity list, int position) {
        // A row far down has no holder until it is scrolled into view, so row() would find nothing
        // without this scroll.
        rows(list).scrollToPosition(position);
        return ((TextView) row(rows(list), position).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    private static List<String> screen(GoodsListActivity list) {
        return texts(list.getWindow().getDecorView());
    }

    /**
     * Scans only the refresh layout's direct children for the ClassicsFooter and returns the text
     * of that footer's first child. It returns null if the layout has no such footer.
     */
    private static String footer(ViewGroup refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ClassicsFooter) {
                return ((TextView) ((ViewGroup) refresh.getChildAt(i)).getChildAt(0)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void goodsAreSortedAndPaged() {
        // With the eight added goods, the list shows ten rows at first and twelve once the next
        // page is in: pages of ten, with two rows on the second page.
        moreGoods(8, "B01", "110101");
        GoodsListActivity list = allGoods();
        assertEquals("全部蛋糕", ((TextView) list.findViewById(R.id.tv_head)).getText().toString());
        assertEquals(10, rows(list).getAdapter().getItemCount());
        rows(list).scrollBy(0, 100000); // to the end: the next page is loaded
        idle();
        assertEquals(12, rows(list).getAdapter().getItemCount());

        click(list.findViewById(R.id.rb_sale));
        assertEquals("草莓鲜果蛋糕", name(list, 0)); // 512 sold
        click(list.findViewById(R.id.rb_new));
        assertEquals("卡通小熊儿童蛋糕", name(list, 0));
        click(list.findViewById(R.id.rb_price));
        assertEquals("草莓鲜果蛋糕", name(list, 0)); // 168.00
        // A second click on the price button reverses the order, from lowest price first to
        // highest first.
        click(list.findViewById(R.id.rb_price));
        assertEquals("卡通小熊儿童蛋糕", name(list, 0)); // 218.00
        // Each new sort starts again from the first page, so only ten rows remain although twelve
        // were loaded before.
        assertEquals(10, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void lastPageEndsLoading() {
        moreGoods(8, "B01", "110101");
        GoodsListActivity list = allGoods();
        rows(list).scrollBy(0, 100000);
        idle();
        // Extra main-looper time lets the footer reach its no-more-data state before its text is
        // read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        assertEquals("没有更多数据了", footer(refresh));
        // no further request: the server counts the list requests from here on
        AtomicInteger asked = new AtomicInteger();
        server.on("appcake/ItemListcake/CakeListV001", call -> {
            asked.incrementAndGet();
            // Any request still sent would be counted here and answered with a failure.
            return StubServer.fail("1", "没有更多了", null);
        });
        // Scrolling up and back to the end, and then pulling up, are the ways the screen could ask
        // for more. None of them may reach the server, start loading or change the twelve rows.
        rows(list).scrollBy(0, -200);
        rows(list).scrollBy(0, 100000);
        pullUp(refresh);
        assertEquals(0, asked.get());
        assertFalse(refresh.isLoading());
        assertEquals(12, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void searchModeSearchesAgainAndAllLeavesIt() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.iv_search));
        SearchActivity search = open(SearchActivity.class, next(main, SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("水果");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsListActivity list = open(GoodsListActivity.class, next(search, GoodsListActivity.class));
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals("草莓鲜果蛋糕", name(list, 0));

        // In search mode the list has its own search field, and a new search replaces the results
        // rather than adding to them.
        EditText field = list.findViewById(R.id.et_search);
        field.setText("小熊");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals("卡通小熊儿童蛋糕", name(list, 0));

        // Leaving search mode brings back the usual header and reloads the full list for the
        // current area.
        click(list.findViewById(R.id.tv_search_all));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_common_head).getVisibility());
        assertEquals(4, rows(list).getAdapter().getItemCount()); // everything delivered to 东城区
    }

    @Test
    public void quickAddAsksForLoginThenAddsTheCake() {
        GoodsListActivity list = allGoods();
        click(row(rows(list), 0).findViewById(R.id.iv_add_shopcar));
        Intent login = next(list, LoginActivity.class);
        // The user is logged in on the server side, and result code 200 is then handed back to the
        // list as the login screen's answer. The one unit in the cart shows the list repeats the
        // add of the first row's cake.
        cakeserver.State.User user = loggedIn("13800000050");
        shadowOf(list).receiveResult(login, 200, null);
        idle();
        assertEquals("加入购物车成功", lastToast());
        assertEquals(1, user.cart.line("C1001").quantity);
    }

    @Test
    public void changedCityReloadsTheList() {
        GoodsListActivity list = allGoods();
        click(list.findViewById(R.id.tv_head_right));
        pickCity("上海", "浦东新区");
        idle();
        assertEquals("310115", area().areaCode);
        // The expected row count comes from the server's own catalog query for the new area code
        // with empty filters, so the test does not fix a number.
        int count = server.state().catalog.query("", "", java.util.Collections.singleton("310115"), "0").size();
        assertEquals(count, rows(list).getAdapter().getItemCount());
        assertEquals("榴莲千层", name(list, count - 1));
        assertTrue(screen(list).contains("上海浦东新区"));
    }

    /** Requests that fail show the error message; a failed list load also takes the spinner down. */
    @Test
    public void failedRequestsShowTheErrorMessage() {
        GoodsListActivity list = allGoods();
        // failing() makes these endpoints fail from now on. Toasts are reset before each action so
        // that lastToast() can only be that action's message.
        failing("appcake/TradeCake/OperationCartV001", "appcake/ItemCake/RecordAreaCodeV001");
        ShadowToast.reset();
        click(row(rows(list), 0).findViewById(R.id.iv_add_shopcar));
        assertEquals(ERROR_DATA, lastToast());
        ShadowToast.reset();
        click(list.findViewById(R.id.tv_head_right));
        pickCity("上海", "浦东新区");
        assertEquals(ERROR_DATA, lastToast());

        failing("appcake/ItemListcake/CakeListV001", "appcake/ItemListCake/SearchProductV001");
        ShadowToast.reset();
        // With the list endpoint failing, opening the list must show the error and must not leave
        // the spinner up.
        allGoods();
        assertEquals(ERROR_DATA, lastToast());
        assertFalse(spinnerShowing());
        MainActivity main = startMain();
        click(main.findViewById(R.id.iv_search));
        SearchActivity search = open(SearchActivity.class, next(main, SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("水果");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowToast.reset();
        open(GoodsListActivity.class, next(search, GoodsListActivity.class));
        assertEquals(ERROR_DATA, lastToast());
    }

    @Test
    public void productOpensItsDetail() {
        GoodsListActivity list = allGoods();
        // Clicking the second row itself, not a button on it, passes that row's item code to the
        // detail screen.
        click(row(rows(list), 1));
        assertEquals("C2001", next(list, GoodsDetailActivity.class).getStringExtra("itemCode"));
    }
}
