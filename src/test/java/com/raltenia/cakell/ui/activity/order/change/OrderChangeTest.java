/*
 * Robolectric tests of the order-change screen for an unpaid order, run against the stub server's
 * state. Each test seeds a user and an order directly in that state through the Orders helpers and
 * opens the screen with the order id as the "orderid" extra. It then clicks through the screen and
 * checks both the texts shown and the order's fields on the server. Screens the change screen
 * starts, the address list and the plaque card, are built by hand from the intent it started. The
 * controller and change fields are set by open, and back, screen and plaqueRow read them, so open
 * must run first in each test.
 */
package com.raltenia.cakell.ui.activity.order.change;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.ui.activity.address.list.AddressChoiceActivity;
import com.raltenia.cakell.ui.activity.chocolatecard.ChocolatesCardActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cakeserver.State;

import static com.raltenia.cakell.ui.activity.order.Orders.address;
import static com.raltenia.cakell.ui.activity.order.Orders.frames;
import static com.raltenia.cakell.ui.activity.order.Orders.order;
import static com.raltenia.cakell.ui.activity.order.Orders.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderChangeTest extends ServerTestBase {

    /**
     * Kept so that back() can pause and resume this same activity, which makes it load the order
     * again.
     */
    private ActivityController<OrderChangeActivity> controller;
    private OrderChangeActivity change;

    /**
     * frames() runs after idle() so that the lists shown once the reply arrives are laid out;
     * plaqueRow depends on their view holders existing.
     */
    private void open(State.Order o) {
        Intent intent = new Intent().putExtra("orderid", String.valueOf(o.orderId));
        controller = Robolectric.buildActivity(OrderChangeActivity.class, intent).setup();
        change = controller.get();
        idle();
        frames();
    }

    /** Back on the screen after another one: it loads the order again. */
    private void back() {
        controller.pause().resume();
        idle();
        frames();
    }

    private List<String> screen() {
        return texts(change.getWindow().getDecorView());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so a position
     * past the shown rows throws NullPointerException here.
     */
    private View plaqueRow(int position) {
        return ((RecyclerView) change.findViewById(R.id.rv_chocolate)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loadsTheUnpaidOrder() {
        State.User user = loggedIn("13800000021");
        State.Order o = order(server, user, State.Order.UNPAID, "C1001", "C2002");
        o.cardMsg = "生日快乐";
        o.remarks = "请下午送";
        open(o);
        // The 4/50 counter follows from the card message 生日快乐 set above, which is 4 characters
        // long.
        assertTrue(screen().containsAll(Arrays.asList("张三", "13900001111", "北京 北京 东城区 " + o.consignee.toAddress, "4/50")));
        assertEquals("生日快乐", ((EditText) change.findViewById(R.id.et_heka)).getText().toString());
        assertEquals("请下午送", ((EditText) change.findViewById(R.id.et_bz)).getText().toString());
        // The plaque rows follow the order lines: each shows the item's name and size, then 选填
        // while that line has no plaque text.
        assertEquals(Arrays.asList("黑森林巧克力蛋糕 1磅", "选填"), texts(plaqueRow(0)));
        assertEquals(Arrays.asList("草莓鲜果蛋糕 2磅", "选填"), texts(plaqueRow(1)));
    }

    @Test
    public void addressIsChangedThroughTheAddressList() {
        State.User user = loggedIn("13800000022");
        State.Order o = order(server, user, State.Order.UNPAID, "C1001");
        State.Address shanghai = address(server, user, "310115", "李四");
        open(o);
        click(change, R.id.rl_address);
        Intent intent = started(change, AddressChoiceActivity.class);
        assertEquals(String.valueOf(o.orderId), intent.getStringExtra("orderid"));
        AddressChoiceActivity choice = Robolectric.buildActivity(AddressChoiceActivity.class, intent).setup().get();
        idle();
        frames();
        RecyclerView list = choice.findViewById(R.id.swipe_recycle);
        // The loop has no bound: it scans rows until the one with 李四, and a missing row ends the
        // test with a NullPointerException.
        for (int i = 0; ; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains("李四")) {
                // The click goes to the layout that holds the name text, not to the text itself.
                click((View) row.findViewById(R.id.tv_name).getParent());
                break;
            }
        }
        assertTrue(choice.isFinishing());
        // The choice is already stored on the server's order before the change screen reloads it
        // in back().
        assertEquals(shanghai.addId, o.consignee.addId);
        back();
        assertTrue(screen().contains("上海 上海 浦东新区 " + shanghai.toAddress));
    }

    @Test
    public void plaqueIsWrittenPerItem() {
        State.User user = loggedIn("13800000023");
        State.Order o = order(server, user, State.Order.UNPAID, "C1001", "C2001");
        open(o);
        click(plaqueRow(1).findViewById(R.id.ll_brand));
        Intent intent = started(change, ChocolatesCardActivity.class);
        assertEquals("stayPay", intent.getStringExtra("payType"));
        ChocolatesCardActivity card = Robolectric.buildActivity(ChocolatesCardActivity.class, intent).setup().get();
        idle();
        frames();
        TagFlowLayout tips = card.findViewById(R.id.id_flowlayout);
        // The first suggested tag fills in the text, which the test expects to be 生日快乐.
        click(tips.getChildAt(0));
        click(card, R.id.tv_card_submit);
        assertTrue(card.isFinishing());
        assertEquals("生日快乐", o.lines.get(1).chocolateCard);
        assertNull(o.lines.get(0).chocolateCard);
        back();
        assertTrue(texts(plaqueRow(1)).contains("生日快乐"));
    }

    @Test
    public void cardTypeTextAndRemarkAreSubmitted() {
        State.User user = loggedIn("13800000024");
        State.Order o = order(server, user, State.Order.UNPAID, "C1001");
        o.cardType = "2"; // no card so far: the screen shows 纸质贺卡 chosen and sends no cardType
        open(o);
        ((EditText) change.findViewById(R.id.et_heka)).setText("永远爱你");
        ((EditText) change.findViewById(R.id.et_bz)).setText("放门口");
        click(change, R.id.tv_submit);
        // Even though no cardType is sent, the stored value changes from the seeded "2" to "0"
        // after the submit.
        assertEquals("0", o.cardType);
        assertEquals("永远爱你", o.cardMsg);
        assertEquals("放门口", o.remarks);
        assertTrue(change.isFinishing());

        // "no card" with a text asks first; choosing no card drops the text
        open(o);
        TagFlowLayout tags = change.findViewById(R.id.tag_heka);
        // Tag 1 is no card; because a card text exists, a confirmation dialog is shown first.
        click(tags.getChildAt(1));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // tv_cancle in that dialog confirms no card: the paper-card section is hidden, and the
        // submit stores "2" with no message.
        click(ask.findViewById(R.id.tv_cancle));
        assertEquals(View.GONE, change.findViewById(R.id.ll_heka_zz).getVisibility());
        click(change, R.id.tv_submit);
        assertEquals("2", o.cardType);
        assertNull(o.cardMsg);
    }

    /** A failed load or save of an item's plaque shows the error message and keeps the card screen open. */
    @Test
    public void failedPlaqueRequestsShowTheErrorMessage() {
        State.User user = loggedIn("13800000025");
        State.Order o = order(server, user, State.Order.UNPAID, "C1001");
        open(o);
        // Both plaque endpoints are made to fail before the click, so the card screen's load and
        // its save each get an error reply.
        failing("appcake/MyInfoCake/StayPayGetChocolateCardInfoV001", "appcake/MyInfoCake/StayPaySetChocolateCardInfoV001");
        click(plaqueRow(0).findViewById(R.id.ll_brand));
        // The toast list is reset so that the next toast can only come from the card screen's
        // failed load.
        ShadowToast.reset();
        ChocolatesCardActivity card = Robolectric.buildActivity(ChocolatesCardActivity.class, started(change, ChocolatesCardActivity.class)).setup().get();
        idle();
        assertEquals(ERROR_DATA, lastToast());
        ((EditText) card.findViewById(R.id.ed_detail)).setText("生日快乐");
        ShadowToast.reset();
        click(card, R.id.tv_card_submit);
        assertEquals(ERROR_DATA, lastToast());
        assertFalse(card.isFinishing());
        assertNull(o.lines.get(0).chocolateCard);
    }
}
