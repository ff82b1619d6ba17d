/*
 * Reaches a brand page the way a user does: the delivery area is set to a Shanghai district and
 * the banner page at pager position 2 is tapped. The tests then check the page's goods list and
 * paging, the login-then-add path of the quick add button, error toasts and the link to a
 * product's detail. brandPage() opens the brand screen with the intent the main screen started, so
 * each call gives a fresh page.
 */
package com.raltenia.cakell.ui.activity.goods.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ui.BrowseTestBase;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class BrandGoodsListTest extends BrowseTestBase {

    /** The brand page of 森林烘焙, through its banner on the home tab in 上海黄浦区. */
    private BrandGoodsListActivity brandPage() {
        delivery("上海", "上海", "黄浦区", "310101");
        MainActivity main = startMain();
        // The banner's pager is its first child; instantiateItem returns the page view at that
        // position so it can be clicked without scrolling.
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        click((View) pages.getAdapter().instantiateItem(pages, 2));
        return open(BrandGoodsListActivity.class, next(main, BrandGoodsListActivity.class));
    }

    private static RecyclerView rows(BrandGoodsListActivity page) {
        return page.findViewById(R.id.recycle_brand_goods);
    }

    @Test
    public void brandPageShowsTheBrandAndPagesItsGoodsEverywhere() {
        // These ten goods are delivered only to a Guangzhou district, yet they count below, so the
        // brand list is not limited to the chosen area.
        moreGoods(10, "B02", "440106"); // delivered only in 广州天河区
        BrandGoodsListActivity page = brandPage();
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(Arrays.asList(
                "森林烘焙", server.state().catalog.brand("B02").Intro, "芒果慕斯", "经典提拉米苏")));
        // The first page holds 10 rows; scrolling to the bottom and pulling up loads the remaining
        // 2, for 12.
        assertEquals(10, rows(page).getAdapter().getItemCount());
        NestedScrollView scroll = page.findViewById(R.id.n_scroll_view);
        scroll.scrollTo(0, 100000);
        idle();
        pullUp(page.findViewById(R.id.refresh));
        assertEquals(12, rows(page).getAdapter().getItemCount());

        click(page.findViewById(R.id.iv_content)); // the whole intro
        // Tapping the intro arrow lifts the line limit to 10000, which shows the whole text.
        assertEquals(10000, ((TextView) page.findViewById(R.id.tv_content)).getMaxLines());
    }

    @Test
    public void quickAddAsksForLoginThenAddsTheCake() {
        BrandGoodsListActivity page = brandPage();
        click(row(rows(page), 0).findViewById(R.id.iv_add_shopcar));
        Intent login = next(page, LoginActivity.class);
        cakeserver.State.User user = loggedIn("13800000054");
        // Result code 200 from the login screen replays the pending add for the user who is now
        // logged in.
        shadowOf(page).receiveResult(login, 200, null);
        idle();
        assertEquals("加入购物车成功", lastToast());
        assertEquals(1, user.cart.line("C3001").quantity);
    }

    /** A quick add and a goods list that fail show the error message. */
    @Test
    public void failedRequestsShowTheErrorMessage() {
        BrandGoodsListActivity page = brandPage();
        failing("appcake/TradeCake/OperationCartV001");
        ShadowToast.reset();
        click(row(rows(page), 0).findViewById(R.id.iv_add_shopcar));
        assertEquals(ERROR_DATA, lastToast());
        // A failed add starts no screen.
        assertNull(next(page));

        failing("appcake/ItemListcake/CakeListV001");
        ShadowToast.reset();
        // A fresh page whose goods request fails shows the same toast.
        brandPage();
        assertEquals(ERROR_DATA, lastToast());
    }

    @Test
    public void productOpensItsDetail() {
        BrandGoodsListActivity page = brandPage();
        click(row(rows(page), 1));
        assertEquals("C4001", next(page, GoodsDetailActivity.class).getStringExtra("itemCode"));
    }
}
