/*
 * Robolectric tests of the cart tab that check both the views and the server-side State.User
 * record. openCart builds MainActivity, taps the cart button, keeps the ThreeFragment's view in
 * tab and lays out the window. row lays out again before every lookup, and tapInRow idles and lays
 * out after each tap, so reads reflect the latest data. Cart contents and selection are asserted
 * on user.cart and user.checkout, while names, counts and amounts come from the views. nextStarted
 * pops one started intent per call, and some tests call it only to drop an earlier intent.
 */
package com.raltenia.cakell.ui.fragment.three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.raltenia.cakell.ui.Screen.findText;
import static com.raltenia.cakell.ui.Screen.layout;
import static com.raltenia.cakell.ui.Screen.pickArea;
import static com.raltenia.cakell.ui.Screen.tap;
import static com.raltenia.cakell.ui.Screen.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.order.write.OrderWriteActivity;
import com.raltenia.cakell.ui.Screen;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cakeserver.State;

/** The cart tab (ThreeFragment) of MainActivity against the stub server. */
public class CartTabTest extends ServerTestBase {

    /**
     * main, tab and user are reset by each openCart or openCartWithGoods call; user stays null
     * when only openCart is used.
     */
    private MainActivity main;
    private View tab;
    private State.User user;

    /** A logged-in user whose cart holds 2 x C1001 (1磅 198), 1 x C2002 (2磅 258), 1 x C3001 (not sent to 北京东城区). */
    private void openCartWithGoods() {
        user = loggedIn("13800000001");
        user.cart.add("C1001", 2);
        user.cart.add("C2002", 1);
        user.cart.add("C3001", 1);
        openCart();
    }

    private void openCart() {
        returningUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tap(main.findViewById(R.id.radio_shopcar));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // There is no break, so if several ThreeFragment instances are attached the last one's
            // view wins; if none is, tab is left unchanged.
            if (f instanceof ThreeFragment) tab = f.getView();
        }
        // Laying out the whole window is needed before rows can be looked up in the lists.
        layout(main.getWindow().getDecorView());
    }

    private void refreshLayout() {
        // Idling first lets queued work finish; the layout pass after it turns any changed adapter
        // data into rows.
        idle();
        layout(main.getWindow().getDecorView());
    }

    private View row(int listId, int position) {
        layout(main.getWindow().getDecorView());
        return Screen.row(tab.findViewById(listId), position);
    }

    private void tapInRow(int listId, int position, int viewId) {
        tap(row(listId, position).findViewById(viewId));
        refreshLayout();
    }

    /**
     * Taps the sure button of whichever dialog was shown last, so it must follow the tap that
     * opened the confirm dialog.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_sure));
    }

    private String shown(int id) {
        return text(tab.findViewById(id));
    }

    private List<String> rowNames(int listId, int nameId) {
        RecyclerView list = tab.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Counts rows from the adapter, not from laid-out children, and fetches each through row()
        // so every position gets a layout first.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(listId, i).findViewById(nameId)));
        }
        return names;
    }

    private List<String> cartCodes() {
        // Reads the server-side cart, not the screen; the ordered comparisons rely on the
        // iteration order of lines, and the SKU-change test expects a replaced line to keep its
        // place.
        return new ArrayList<>(user.cart.lines.keySet());
    }

    private Intent nextStarted() {
        // Removes the intent it returns, so calling it and discarding the result clears an intent
        // queued earlier.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void viewCartWithTotalsUndeliverableAndHotItems() {
        openCartWithGoods();
        assertEquals(Arrays.asList("黑森林巧克力蛋糕", "草莓鲜果蛋糕"), rowNames(R.id.recycle_shopcar_list, R.id.tv_goods_name));
        assertEquals("2", text(row(R.id.recycle_shopcar_list, 0).findViewById(R.id.tv_number)));
        assertEquals("2磅", text(row(R.id.recycle_shopcar_list, 1).findViewById(R.id.tv_sku_name)));
        // 2 x 198 + 1 x 258, all selected; the undeliverable 芒果慕斯 is not counted
        assertEquals("¥ 654", shown(R.id.tv_shopcar_amount));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_not_send).getVisibility());
        assertEquals(Arrays.asList("[6寸]芒果慕斯"), rowNames(R.id.rv_not_send, R.id.tv_name));
        // recommendations: delivered to 东城区, not in the cart, best sellers first
        assertEquals(Arrays.asList("卡通小熊儿童蛋糕", "经典提拉米苏"), rowNames(R.id.rv_hot, R.id.tv_goods_name));
        // The badge shows 4 = 2 + 1 + 1, counting the undeliverable C3001 even though it is left
        // out of the total.
        assertEquals("4", text(main.findViewById(R.id.tv_activity_main_shopcar)));
    }

    @Test
    public void plusAndMinusChangeQuantityAndTotal() {
        openCartWithGoods();
        tapInRow(R.id.recycle_shopcar_list, 0, R.id.iv_add);
        assertEquals(3, user.cart.line("C1001").quantity);
        // 852 = 3 × 198 + 258 once the first line goes up to three.
        assertEquals("¥ 852", shown(R.id.tv_shopcar_amount));
        tapInRow(R.id.recycle_shopcar_list, 0, R.id.iv_cut);
        assertEquals(2, user.cart.line("C1001").quantity);
        assertEquals("¥ 654", shown(R.id.tv_shopcar_amount));
    }

    @Test
    public void deleteOneItemByMinusAtOneOrBySwipe() {
        openCartWithGoods();
        // minus at quantity 1 asks first; cancel keeps the line
        tapInRow(R.id.recycle_shopcar_list, 1, R.id.iv_cut);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle));
        assertNotNull(user.cart.line("C2002"));
        // Tapping minus a second time reopens the dialog, and this time the sure button removes
        // the C2002 line.
        tapInRow(R.id.recycle_shopcar_list, 1, R.id.iv_cut);
        confirm();
        refreshLayout();
        assertEquals(Arrays.asList("C1001", "C3001"), cartCodes());
        // swipe the first row open and tap its 删除
        SwipeMenuRecyclerView list = tab.findViewById(R.id.recycle_shopcar_list);
        // Row 0 is now the C1001 line; once its 删除 is confirmed only the undeliverable C3001 is
        // left.
        list.smoothOpenRightMenu(0);
        tap(findText(list.findViewHolderForAdapterPosition(0).itemView, "删除"));
        confirm();
        refreshLayout();
        assertEquals(Arrays.asList("C3001"), cartCodes());
    }

    @Test
    public void editModeDeletesSelectedItems() {
        openCartWithGoods();
        tapInRow(R.id.recycle_shopcar_list, 1, R.id.cb_shopcar); // unselect 草莓
        tap(tab.findViewById(R.id.tv_head_right2));
        assertEquals("完成", shown(R.id.tv_head_right2));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_edit).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_no_edit).getVisibility());
        tap(tab.findViewById(R.id.tv_delete_goods));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only 黑森林 is still selected, so the dialog counts one kind of goods.
        assertEquals("确定要删除这1种商品吗？", text(dialog.findViewById(R.id.tv_num)));
        confirm();
        // No refresh is needed before this check because cartCodes reads the server state
        // directly.
        assertEquals(Arrays.asList("C2002", "C3001"), cartCodes());
        tap(tab.findViewById(R.id.tv_head_right2));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_no_edit).getVisibility());
    }

    @Test
    public void clearWholeCartThenGoShopping() {
        openCartWithGoods();
        tap(tab.findViewById(R.id.tv_head_right2));
        tap(tab.findViewById(R.id.tv_clear_shopcar));
        confirm();
        refreshLayout();
        assertTrue(user.cart.lines.isEmpty());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_null_data).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_jiesuan).getVisibility());
        // the empty cart's 去逛逛 goes to the home tab
        tap(tab.findViewById(R.id.tv_go_gg));
        // viewPager is a static field, so the page index is read without holding the activity; 0
        // is the home page.
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void clearUndeliverableItems() {
        openCartWithGoods();
        tap(tab.findViewById(R.id.tv_clear));
        confirm();
        refreshLayout();
        // Confirming removes only the undeliverable C3001; both deliverable lines stay.
        assertEquals(Arrays.asList("C1001", "C2002"), cartCodes());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_not_send).getVisibility());
    }

    @Test
    public void selectItemAndSelectAll() {
        openCartWithGoods();
        CheckBox all = tab.findViewById(R.id.cb_all_select);
        assertTrue(all.isChecked());
        tapInRow(R.id.recycle_shopcar_list, 0, R.id.cb_shopcar);
        assertFalse(user.cart.line("C1001").selected);
        // With C1001 unselected only C2002 counts: 1 × 258.
        assertEquals("¥ 258", shown(R.id.tv_shopcar_amount));
        assertFalse(all.isChecked());
        // Tapping select-all while it is unchecked selects both deliverable lines (654 again);
        // tapping it once more clears them, giving ¥ 0.
        tap(all);
        refreshLayout();
        assertTrue(user.cart.line("C1001").selected && user.cart.line("C2002").selected);
        assertEquals("¥ 654", shown(R.id.tv_shopcar_amount));
        tap(all);
        refreshLayout();
        assertFalse(user.cart.line("C1001").selected || user.cart.line("C2002").selected);
        assertEquals("¥ 0", shown(R.id.tv_shopcar_amount));
    }

    @Test
    public void changeSkuOfALine() {
        openCartWithGoods();
        tapInRow(R.id.recycle_shopcar_list, 0, R.id.linear_sku);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog has its own window, so it needs its own layout pass before its SKU rows can
        // be searched.
        layout(dialog.getWindow().getDecorView());
        RecyclerView skus = dialog.findViewById(R.id.recycle_guige);
        tap(findText(skus, "2磅"));
        tap(dialog.findViewById(R.id.tv_sure));
        refreshLayout();
        // the 2磅 SKU takes the line's place and quantity
        assertEquals(Arrays.asList("C1002", "C2002", "C3001"), cartCodes());
        assertEquals(2, user.cart.line("C1002").quantity);
        // 854 = 2 × 298 + 258, so the 2磅 SKU of this cake is priced 298 and keeps the quantity of
        // 2.
        assertEquals("¥ 854", shown(R.id.tv_shopcar_amount));
    }

    @Test
    public void checkoutOpensOrderWriteWithSelectedLines() {
        openCartWithGoods();
        tapInRow(R.id.recycle_shopcar_list, 1, R.id.cb_shopcar); // only 黑森林 stays selected
        // Drops an intent already queued, so the next nextStarted returns the one started by the
        // checkout tap.
        nextStarted();
        tap(tab.findViewById(R.id.tv_shopping));
        assertEquals(OrderWriteActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(user.checkout.fromCart);
        assertEquals(1, user.checkout.lines.size());
        assertEquals("C1001", user.checkout.lines.get(0).itemCode);
        assertEquals(2, user.checkout.lines.get(0).quantity);
        // The price stays the two-decimal string held on the server, not a number.
        assertEquals("198.00", user.checkout.lines.get(0).price);
    }

    @Test
    public void checkoutWithExpiredLoginGoesToLoginAndRetries() {
        openCartWithGoods();
        // The token is dropped on the server only, so the app still believes it is logged in when
        // checkout is tapped.
        server.state().logout(UserConfig.getInstantce().getloginToken());
        tap(tab.findViewById(R.id.tv_shopping));
        // Login is started for a result, so the intent comes from the for-result queue; no
        // checkout has reached the server yet.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(user.checkout);
        // A new token is stored before the result arrives, so the retried checkout passes; both
        // deliverable lines, not the undeliverable C3001, then reach checkout.
        UserConfig.getInstantce().setloginToken(server.state().login(user));
        shadowOf(main).receiveResult(login, 200, null);
        idle();
        assertEquals(OrderWriteActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(2, user.checkout.lines.size());
    }

    @Test
    public void addRecommendedItem() {
        openCartWithGoods();
        // Row 0 of the hot list is 卡通小熊儿童蛋糕, code C5001, which is not yet in the cart, so adding
        // it creates a line with quantity 1.
        tapInRow(R.id.rv_hot, 0, R.id.iv_add_shopcar);
        assertEquals(1, user.cart.line("C5001").quantity);
        assertTrue(rowNames(R.id.recycle_shopcar_list, R.id.tv_goods_name).contains("卡通小熊儿童蛋糕"));
    }

    @Test
    public void navigateFromCart() {
        openCartWithGoods();
        nextStarted();
        // Row 1 of the cart list is C2002; tapping its picture must open its detail with that item
        // code.
        tapInRow(R.id.recycle_shopcar_list, 1, R.id.img_goods);
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C2002", detail.getStringExtra(GoodsDetailActivity.GOODS_ITMECODE));
        // The whole row of the second recommendation, 经典提拉米苏, opens detail for C4001.
        tap(row(R.id.rv_hot, 1));
        assertEquals("C4001", nextStarted().getStringExtra(GoodsDetailActivity.GOODS_ITMECODE));
        tap(row(R.id.rv_not_send, 0).findViewById(R.id.tv_else));
        assertEquals(GoodsListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changeCityReloadsCartForTheNewArea() {
        openCartWithGoods();
        tap(tab.findViewById(R.id.tv_address));
        pickArea("上海", "浦东新区");
        refreshLayout();
        // The new area is checked on the server-side user, and the header shows city and district
        // joined.
        assertEquals("310115", user.area.areaCode);
        assertEquals("上海浦东新区", shown(R.id.tv_address));
        // in 浦东新区 芒果慕斯 is delivered and 草莓鲜果蛋糕 is not
        assertEquals(Arrays.asList("黑森林巧克力蛋糕", "芒果慕斯"), rowNames(R.id.recycle_shopcar_list, R.id.tv_goods_name));
        assertEquals(Arrays.asList("[2磅]草莓鲜果蛋糕"), rowNames(R.id.rv_not_send, R.id.tv_name));
        // 554 = 2 × 198 + 158: C2002 is now undeliverable and out of the total, while the C3001
        // line counts at 158.
        assertEquals("¥ 554", shown(R.id.tv_shopcar_amount));
    }

    /** Cart requests that fail show the error message and leave the cart as it was. */
    @Test
    public void failedRequestsShowTheErrorMessage() {
        openCartWithGoods();
        // All four endpoints fail from here on, and each action below is checked separately after
        // a fresh toast reset.
        failing("appcake/TradeCake/OperationCartV001", "appcake/TradeCake/SelectCartV001",
                "appcake/TradeCake/GoSubmitV001", "appcake/ItemCake/RecordAreaCodeV001");
        ShadowToast.reset();
        tapInRow(R.id.recycle_shopcar_list, 0, R.id.iv_add);
        assertEquals(ERROR_DATA, lastToast());
        ShadowToast.reset();
        tapInRow(R.id.recycle_shopcar_list, 0, R.id.cb_shopcar);
        assertEquals(ERROR_DATA, lastToast());
        nextStarted();
        ShadowToast.reset();
        tap(tab.findViewById(R.id.tv_shopping));
        assertEquals(ERROR_DATA, lastToast());
        // A failed checkout must start nothing, so the queue drained just before stays empty.
        assertNull(nextStarted());
        ShadowToast.reset();
        tap(tab.findViewById(R.id.tv_address));
        pickArea("上海", "浦东新区");
        assertEquals(ERROR_DATA, lastToast());
        // After all four failures the server cart still holds two selected C1001 and no checkout
        // was recorded.
        assertEquals(2, user.cart.line("C1001").quantity);
        assertTrue(user.cart.line("C1001").selected);
        assertNull(user.checkout);

        failing("appcake/TradeCake/CartInfoV001");
        ShadowToast.reset();
        // openCart builds a new activity, replacing main and tab, so the cart info request runs
        // again while failing.
        openCart();
        assertEquals(ERROR_DATA, lastToast());
    }

    @Test
    public void notLoggedInCartIsEmptyAndOffersRecommendations() {
        openCart();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_null_data).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_jiesuan).getVisibility());
        assertEquals(4, ((RecyclerView) tab.findViewById(R.id.rv_hot)).getAdapter().getItemCount());
    }
}
