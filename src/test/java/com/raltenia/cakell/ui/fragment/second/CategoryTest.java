/*
 * Robolectric tests of the Category tab. categories() starts MainActivity, picks the tab in the
 * bottom bar and returns the SecondFragment's view. It keeps the activity in main so next() can
 * find what it started. The tests cover which sections appear for the current area, opening a
 * goods list, the search bar, a city change and error toasts from failing endpoints.
 */
package com.raltenia.cakell.ui.fragment.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ui.BrowseTestBase;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.search.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class CategoryTest extends BrowseTestBase {

    private MainActivity main;

    /** The Category tab, chosen in the bottom bar. */
    private View categories() {
        // Each call builds a new MainActivity and overwrites main; if no SecondFragment is
        // attached this returns null and the caller fails on its first view lookup.
        main = startMain();
        click(main, R.id.radio_fenlei);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void categoriesShowSectionsWithGoodsInTheArea() {
        View page = categories();
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        List<String> screen = texts(page);
        assertTrue(screen.containsAll(Arrays.asList("蛋糕分类", "生日蛋糕", "送给谁", "口味", "巧克力", "品牌", "北京可配送蛋糕品牌")));
        assertFalse(screen.contains("抹茶")); // no matcha cake is delivered to 东城区
    }

    @Test
    public void categoryItemOpensItsGoodsList() {
        View page = categories();
        // Takes the category list inside the first child of linear_class and clicks its first row;
        // the goods list is expected to show 生日蛋糕 and only the birthday cakes delivered to the
        // current area.
        RecyclerView first = ((ViewGroup) page.findViewById(R.id.linear_class)).getChildAt(0).findViewById(R.id.recycle_class);
        click(row(first, 0));
        GoodsListActivity list = open(GoodsListActivity.class, next(main, GoodsListActivity.class));
        List<String> screen = texts(list.getWindow().getDecorView());
        assertTrue(screen.containsAll(Arrays.asList("生日蛋糕", "黑森林巧克力蛋糕", "草莓鲜果蛋糕", "卡通小熊儿童蛋糕")));
        assertFalse(screen.contains("抹茶红豆蛋糕")); // a birthday cake not delivered to 东城区
    }

    @Test
    public void searchBarOpensSearch() {
        View page = categories();
        click(page.findViewById(R.id.layout_search));
        next(main, SearchActivity.class);
    }

    @Test
    public void changedCityReloadsTheCategories() {
        View page = categories();
        click(page.findViewById(R.id.tv_address));
        // The same page view is read again without calling categories(), so the fragment must
        // reload in place once the area code becomes 310115.
        pickCity("上海", "浦东新区");
        assertEquals("310115", area().areaCode);
        List<String> screen = texts(page);
        assertTrue(screen.containsAll(Arrays.asList("上海浦东新区", "抹茶", "上海可配送蛋糕品牌")));
    }

    /** A city choice and a category list that fail show the error message. */
    @Test
    public void failedRequestsShowTheErrorMessage() {
        View page = categories();
        failing("appcake/ItemCake/RecordAreaCodeV001");
        // Toasts are reset right before each action so lastToast can only come from that action.
        ShadowToast.reset();
        click(page.findViewById(R.id.tv_address));
        pickCity("上海", "浦东新区");
        assertEquals(ERROR_DATA, lastToast());

        failing("AppCake/CategoryCake/IndexV001");
        ShadowToast.reset();
        // A fresh MainActivity is built so the category list request runs again while it is set to
        // fail.
        categories();
        assertEquals(ERROR_DATA, lastToast());
    }
}
