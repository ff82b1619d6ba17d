/*
 * Checks the order list screen's four tabs, their paging and the per-row actions against orders
 * seeded in the stub server. open builds the activity with a tab position or with an intent
 * started by another screen. rows finds a tab's RecyclerView inside its pager fragment, and row
 * scrolls a position into view and returns its item view. ids reads the order numbers from every
 * row of a tab so they can be compared with ids built from State.Order objects. Actions go through
 * tap, which clicks a view inside the 全部 row showing a given order.
 */
package com.raltenia.cakell.ui.activity.order.list;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.ui.activity.goods.evaluate.list.EvaluateListActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.read.EvaluateReadActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.write.EvaluateActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.order.change.OrderChangeActivity;
import com.raltenia.cakell.ui.activity.order.detail.OrderDetailActivity;
import com.raltenia.cakell.ui.activity.pay.choice.PayChoiceActivity;
import com.raltenia.cakell.ui.activity.shopcar.ShopCarActivity;
import com.raltenia.cakell.ui.dialog.TuikuanDetaiDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cakeserver.State;

import static com.raltenia.cakell.ui.activity.order.Orders.frames;
import static com.raltenia.cakell.ui.activity.order.Orders.order;
import static com.raltenia.cakell.ui.activity.order.Orders.payload;
import static com.raltenia.cakell.ui.activity.order.Orders.review;
import static com.raltenia.cakell.ui.activity.order.Orders.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends ServerTestBase {

    private OrderListActivity list;

    private void open(Intent intent) {
        list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        idle();
        frames();
    }

    private void open(int tab) {
        open(new Intent().putExtra("position", tab));
    }

    private RecyclerView rows(int tab) {
        // The tag follows the "android:switcher:<pager id>:<position>" form FragmentPagerAdapter
        // gives its pages, so a tab's fragment is found once the pager has created it.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return f.getView().findViewById(R.id.recycle_order);
    }

    /** The row at a position of a tab's list, scrolled into view. */
    private View row(int tab, int i) {
        // Only attached rows have view holders, so the position is scrolled in and frames run
        // before the holder is looked up.
        rows(tab).scrollToPosition(i);
        frames();
        return rows(tab).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The order ids a tab's list shows, top to bottom. */
    private List<String> ids(int tab) {
        List<String> ids = new ArrayList<>();
        // A tab whose adapter is not yet set counts as empty instead of throwing.
        int n = rows(tab).getAdapter() == null ? 0 : rows(tab).getAdapter().getItemCount();
        // Each row is scrolled in before reading, and the "订单号：" prefix is stripped so the result
        // compares with plain ids.
        for (int i = 0; i < n; i++) ids.add(texts(row(tab, i).findViewById(R.id.tv_order_id)).get(0).replace("订单号：", ""));
        return ids;
    }

    private static List<String> ids(State.Order... orders) {
        List<String> ids = new ArrayList<>();
        for (State.Order o : orders) ids.add(String.valueOf(o.orderId));
        return ids;
    }

    /** The row of the 全部 tab that shows this order. */
    private View row(State.Order o) {
        // An order missing from tab 0 gives index -1, for which no row holder is found.
        return row(0, ids(0).indexOf(String.valueOf(o.orderId)));
    }

    private void tap(State.Order o, int id) {
        click(row(o).findViewById(id));
        // Frames run after the click so what the tap changes is drawn before the caller checks it.
        frames();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void mineAllOrdersOpensTabsWithTheirStatus() {
        returningUser();
        State.User user = loggedIn("13800000001");
        State.Order unpaid = order(server, user, State.Order.UNPAID, "C1001");
        State.Order paid = order(server, user, State.Order.PAID, "C2001");
        // A send date of tomorrow keeps the paid order out of the 今日配送 tab, which then holds only
        // the sent order.
        paid.sendDate = java.time.LocalDate.now().plusDays(1).toString();
        State.Order sent = order(server, user, State.Order.SENT, "C4001");
        State.Order toReview = order(server, user, State.Order.DONE, "C1002");
        State.Order cancelled = order(server, user, State.Order.CANCELLED, "C2002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.rl_all_order);
        // The list is opened with the intent the main screen started, so tab 0 and its extras come
        // from the real entry point.
        open(started(main, OrderListActivity.class));
        // 全部 / 待付款 / 今日配送 / 待评价, newest first
        assertEquals(ids(cancelled, toReview, sent, paid, unpaid), ids(0));
        assertEquals(ids(unpaid), ids(1));
        assertEquals(ids(sent), ids(2));
        assertEquals(ids(toReview), ids(3));
    }

    @Test
    public void pagingLoadsTheNextPageAndStopsAtTheEnd() {
        State.User user = loggedIn("13800000002");
        State.Order[] orders = new State.Order[12];
        // Creating from index 11 down makes orders[0] the newest, so under newest-first sorting
        // the array order equals the display order.
        for (int i = 11; i >= 0; i--) orders[i] = order(server, user, State.Order.UNPAID, "C1001");
        open(1);
        // The first page holds 10 of the 12 orders; scrolling to the end loads page 2 with the
        // remaining 2.
        assertEquals(10, rows(1).getAdapter().getItemCount());
        rows(1).scrollBy(0, 100000);
        frames();
        assertEquals(ids(orders), ids(1));
        // page 2 was the last: ten more orders would fill a page 3, which is not asked for
        for (int i = 0; i < 10; i++) order(server, user, State.Order.UNPAID, "C1001");
        rows(1).scrollBy(0, 100000);
        frames();
        // The count stays at 12 although the server now holds 22 unpaid orders.
        assertEquals(12, rows(1).getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesTheRowAndOptionallyTheAddress() {
        State.User user = loggedIn("13800000003");
        State.Order done = order(server, user, State.Order.DONE, "C1001");
        State.Order cancelled = order(server, user, State.Order.CANCELLED, "C2001");
        State.Order unpaid = order(server, user, State.Order.UNPAID, "C2001");
        open(0);
        // An unpaid order's delete icon is invisible, so only the finished and cancelled orders
        // can be deleted here.
        assertEquals(View.INVISIBLE, row(unpaid).findViewById(R.id.iv_delete).getVisibility());
        tap(done, R.id.iv_delete);
        ((CheckBox) dialog().findViewById(R.id.cb_delete_address)).setChecked(true);
        click(dialog().findViewById(R.id.tv_sure));
        frames();
        assertEquals(ids(unpaid, cancelled), ids(0));
        assertTrue(done.deleted);
        // Two addresses remain and none has the deleted order's consignee id.
        assertEquals(2, user.addresses.size());
        assertTrue(user.addresses.stream().noneMatch(a -> a.addId == done.consignee.addId));
        tap(cancelled, R.id.iv_delete);
        click(dialog().findViewById(R.id.tv_sure));
        frames();
        assertEquals(ids(unpaid), ids(0));
        // The second delete, with the box left unticked, leaves the address count at 2.
        assertEquals(2, user.addresses.size());
    }

    @Test
    public void buyAgainPutsTheOrderIntoTheCart() {
        State.User user = loggedIn("13800000004");
        State.Order done = order(server, user, State.Order.DONE, "C1001", "C2001");
        open(0);
        tap(done, R.id.tv_bug_again);
        // Each line of the order is added at quantity 1 and the cart opens after the 添加成功 toast.
        assertEquals("添加成功", lastToast());
        started(list, ShopCarActivity.class);
        assertEquals(1, user.cart.line("C1001").quantity);
        assertEquals(1, user.cart.line("C2001").quantity);
    }

    @Test
    public void buyAgainReportsWhatCannotBeBoughtAndAddsTheRestOnConfirm() {
        State.User user = loggedIn("13800000005");
        // A Shanghai area makes the two cakes differ in whether they can be delivered.
        user.area = new State.Area("上海", "上海", "浦东新区", "310115");
        // 卡通小熊儿童蛋糕 (C5001) is delivered in Beijing only, 黑森林 (C1001) in Shanghai too
        State.Order some = order(server, user, State.Order.DONE, "C1001", "C5001");
        State.Order none = order(server, user, State.Order.DONE, "C5001");
        open(0);
        tap(some, R.id.tv_bug_again);
        // The dialog names the unbuyable cake and nothing reaches the cart until tv_right
        // confirms; then only the buyable cake is added.
        assertEquals("卡通小熊儿童蛋糕", texts(dialog().findViewById(R.id.tv_one_name)).get(0));
        assertTrue(user.cart.lines.isEmpty());
        click(dialog().findViewById(R.id.tv_right));
        started(list, ShopCarActivity.class);
        assertEquals(1, user.cart.line("C1001").quantity);
        assertNull(user.cart.line("C5001"));

        tap(none, R.id.tv_bug_again);
        // With nothing buyable the item list is hidden, tv_sure starts no screen, and the cart
        // keeps its single earlier line.
        assertEquals(View.GONE, dialog().findViewById(R.id.ll_list).getVisibility());
        assertTrue(texts(dialog()).contains("订单中的商品均无法购买"));
        click(dialog().findViewById(R.id.tv_sure));
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(1, user.cart.lines.size());
    }

    @Test
    public void refundIsRequestedOnceThenShowsItsState() {
        State.User user = loggedIn("13800000006");
        State.Order paid = order(server, user, State.Order.PAID, "C1001");
        open(0);
        assertEquals("申请退款", texts(row(paid).findViewById(R.id.tv_tuikuan)).get(0));
        // The first tap submits the request and relabels the button; a second tap opens a
        // TuikuanDetaiDialog instead of asking again.
        tap(paid, R.id.tv_tuikuan);
        assertTrue(paid.refundRequested);
        assertEquals("退款申请已提交", lastToast());
        assertEquals("退款中", texts(row(paid).findViewById(R.id.tv_tuikuan)).get(0));
        tap(paid, R.id.tv_tuikuan);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TuikuanDetaiDialog);
    }

    @Test
    public void rowActionsOpenTheirScreens() {
        State.User user = loggedIn("13800000007");
        State.Order unpaid = order(server, user, State.Order.UNPAID, "C1001");
        State.Order toReview = order(server, user, State.Order.DONE, "C2001");
        State.Order reviewed = order(server, user, State.Order.DONE, "C4001");
        // review() gives this order a stored review, so its main button reads 查看评价.
        review(server, reviewed, "C4001", 5, "非常好吃的蛋糕");
        State.Order several = order(server, user, State.Order.DONE, "C1001", "C4001");
        open(0);
        assertEquals("去支付", texts(row(unpaid).findViewById(R.id.tv_status)).get(0));
        tap(unpaid, R.id.tv_status);
        assertEquals(unpaid.orderId + " 198", payload(started(list, PayChoiceActivity.class)));
        tap(unpaid, R.id.tv_change_order);
        assertEquals(String.valueOf(unpaid.orderId), started(list, OrderChangeActivity.class).getStringExtra("orderid"));
        tap(toReview, R.id.tv_status);
        assertEquals(toReview.orderId + " C2001", payload(started(list, EvaluateActivity.class)));
        assertEquals("查看评价", texts(row(reviewed).findViewById(R.id.tv_status)).get(0));
        tap(reviewed, R.id.tv_status);
        assertEquals(reviewed.orderId + " C4001", payload(started(list, EvaluateReadActivity.class)));
        // An order with two cakes opens EvaluateListActivity with the id under "orderId", while
        // single-item orders go straight to EvaluateActivity.
        tap(several, R.id.tv_status);
        assertEquals(String.valueOf(several.orderId), started(list, EvaluateListActivity.class).getStringExtra("orderId"));
        click(row(toReview));
        // Tapping the row body, not a button, opens the detail screen.
        assertEquals(toReview.orderId + " 168", payload(started(list, OrderDetailActivity.class)));
    }
}
