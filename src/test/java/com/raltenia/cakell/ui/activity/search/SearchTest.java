/*
 * Tests the search screen opened from the home tab: the hot and history keyword lists, and how a
 * search opens the goods list. openSearch returns the activity controller so a test can pause and
 * resume the screen. search() types a keyword, fires the keyboard's search action and opens the
 * goods list it started. Results are checked by collecting every text on the list's window.
 */
package com.raltenia.cakell.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ui.BrowseTestBase;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

public class SearchTest extends BrowseTestBase {

    /** Search, opened from the home tab's search icon. */
    private ActivityController<SearchActivity> openSearch() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.iv_search));
        // A controller, not just the activity, so hotAndHistoryKeywordsAreShown can pause and
        // resume it.
        return launch(SearchActivity.class, next(main, SearchActivity.class));
    }

    /** Types a keyword and presses the keyboard's search key; returns the goods list it opens. */
    private GoodsListActivity search(SearchActivity search, String keyword) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(keyword);
        // Sends the same action the keyboard's search key does, which is what starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return open(GoodsListActivity.class, next(search, GoodsListActivity.class));
    }

    /**
     * Every text shown in the activity's window, used to check which goods made the list.
     */
    private static List<String> screen(android.app.Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void hotAndHistoryKeywordsAreShown() {
        ActivityController<SearchActivity> c = openSearch();
        SearchActivity search = c.get();
        // No search has been made yet, so the history block is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.lr_history).getVisibility());
        assertTrue(texts(search.findViewById(R.id.flow_layout_hot)).containsAll(server.state().catalog.HotKeywords));

        search(search, "芒果");
        // Pausing and resuming makes the screen reload its lists, now holding the search just
        // made.
        c.pause().resume();
        idle();
        assertEquals(Arrays.asList("芒果"), texts(search.findViewById(R.id.flow_layout_history)));
        assertEquals("芒果", texts(search.findViewById(R.id.flow_layout_hot)).get(0)); // most searched first
    }

    @Test
    public void searchOpensTheListInSearchMode() {
        SearchActivity search = openSearch().get();
        GoodsListActivity list = search(search, "巧克力");
        // The list opens in search mode: the search header is shown and holds the keyword.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_search_head).getVisibility());
        assertEquals("巧克力", ((EditText) list.findViewById(R.id.et_search)).getText().toString());
        // Only matching goods are listed: the chocolate cake appears, the fruit cake does not.
        assertTrue(screen(list).contains("黑森林巧克力蛋糕"));
        assertFalse(screen(list).contains("草莓鲜果蛋糕"));

        // a tapped hot keyword searches too
        ((TagFlowLayout) search.findViewById(R.id.flow_layout_hot)).getChildAt(1).performClick();
        idle();
        Intent tapped = next(search, GoodsListActivity.class);
        assertEquals("水果", listKey(tapped).getKeyword());
        // The started intent carries a list key with the keyword and the search flag set.
        assertTrue(listKey(tapped).getSearch());
    }
}
