/*
 * Opens the order detail screen on orders seeded in the stub server and checks what it shows and
 * what each button does to the server state. open builds the activity from an intent carrying the
 * order id, keeps the controller and screen in fields, then runs pending work; screen, text and
 * dialog read views from that screen or the latest dialog. Tests change State.Order objects
 * directly, which the screen sees on its next load, and assert both those objects and the intents
 * the screen starts.
 */
package com.raltenia.cakell.ui.activity.order.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.ui.activity.goods.evaluate.read.EvaluateReadActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.write.EvaluateActivity;
import com.raltenia.cakell.ui.activity.order.change.OrderChangeActivity;
import com.raltenia.cakell.ui.activity.order.wuliu.OrderWuliuActivity;
import com.raltenia.cakell.ui.activity.pay.choice.PayChoiceActivity;
import com.raltenia.cakell.ui.activity.shopcar.ShopCarActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cakeserver.State;

import static com.raltenia.cakell.ui.activity.order.Orders.frames;
import static com.raltenia.cakell.ui.activity.order.Orders.order;
import static com.raltenia.cakell.ui.activity.order.Orders.payload;
import static com.raltenia.cakell.ui.activity.order.Orders.review;
import static com.raltenia.cakell.ui.activity.order.Orders.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDetailTest extends ServerTestBase {

    private OrderDetailActivity detail;
    /**
     * Kept so a test can pause and resume the same screen to make it reload the order.
     */
    private ActivityController<OrderDetailActivity> controller;

    private void open(State.Order o) {
        OrderRePayBean bean = new OrderRePayBean();
        bean.setOrderId(String.valueOf(o.orderId));
        // The screen finds the order only through the id in an OrderRePayBean under "orderInfo";
        // the bean's other fields are left unset.
        controller = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderInfo", bean)).setup();
        detail = controller.get();
        idle();
        frames();
    }

    private List<String> screen() {
        return texts(detail.getWindow().getDecorView());
    }

    private String text(int id) {
        // Returns the first text found under the view, so it suits single-label views such as the
        // main button.
        return texts(detail.findViewById(id)).get(0);
    }

    private static View dialog() {
        // Reads the most recent dialog Robolectric recorded, so each call made after a click sees
        // the dialog that click opened.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void showsTheOrder() {
        State.User user = loggedIn("13800000011");
        State.Order o = order(server, user, State.Order.PAID, "C1001", "C2001");
        o.cardMsg = "生日快乐";
        o.remarks = "请下午送";
        o.lines.get(0).chocolateCard = "宝贝";
        open(o);
        // The expected texts cover status, consignee, address, delivery slot, order id, card
        // message, remark, payment name, both cakes with the first one's plaque, and the total.
        assertTrue(screen().containsAll(Arrays.asList("待配送", "张三", "北京北京东城区" + o.consignee.toAddress,
                o.sendDate + " 14:00-16:00", String.valueOf(o.orderId), "生日快乐", "请下午送", "支付宝",
                "黑森林巧克力蛋糕", "巧克力牌：宝贝", "草莓鲜果蛋糕", "¥366")));
        // A paid order offers buy-again but no cancel button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_buy_again).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancle).getVisibility());
    }

    @Test
    public void cancelSendsTheChosenOrTheDefaultReason() {
        State.User user = loggedIn("13800000012");
        State.Order other = order(server, user, State.Order.UNPAID, "C1001");
        open(other);
        click(detail, R.id.tv_cancle);
        // rb_07 is the choice that reveals the free-text field; the typed note is trimmed and
        // prefixed with "其它原因：" in the stored reason.
        click(dialog().findViewById(R.id.rb_07));
        EditText note = dialog().findViewById(R.id.et_else);
        assertEquals(View.VISIBLE, note.getVisibility());
        note.setText("  送达时间太晚 ");
        click(dialog().findViewById(R.id.sure));
        frames();
        // After confirming, the server order is cancelled and the reloaded screen shows 已取消 with
        // both the cancel and pay buttons hidden.
        assertEquals(State.Order.CANCELLED, other.status);
        assertEquals("其它原因：送达时间太晚", other.cancelReason);
        assertEquals("订单已取消", lastToast());
        assertTrue(screen().contains("已取消"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancle).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.go_pay).getVisibility());

        // A second unpaid order confirmed with no choice made stores the default reason 不想买了.
        State.Order plain = order(server, user, State.Order.UNPAID, "C1001");
        open(plain);
        click(detail, R.id.tv_cancle);
        click(dialog().findViewById(R.id.sure));
        assertEquals("不想买了", plain.cancelReason);
    }

    @Test
    public void deleteClosesTheDetail() {
        State.User user = loggedIn("13800000013");
        State.Order o = order(server, user, State.Order.DONE, "C1001");
        open(o);
        click(detail, R.id.order_delete);
        // Confirming in the dialog both marks the order deleted on the server and closes the
        // detail screen.
        click(dialog().findViewById(R.id.tv_sure));
        assertTrue(o.deleted);
        assertTrue(detail.isFinishing());
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void buyAgainPutsTheOrderIntoTheCart() {
        State.User user = loggedIn("13800000014");
        open(order(server, user, State.Order.DONE, "C4001"));
        click(detail, R.id.tv_buy_again);
        started(detail, ShopCarActivity.class);
        // The order's single line lands in the cart with quantity 1 and the cart screen opens.
        assertEquals(1, user.cart.line("C4001").quantity);
    }

    @Test
    public void mainButtonFollowsTheOrderState() {
        State.User user = loggedIn("13800000015");
        State.Order unpaid = order(server, user, State.Order.UNPAID, "C1001");
        open(unpaid);
        assertEquals("去支付", text(R.id.go_pay));
        click(detail, R.id.go_pay);
        // The pay screen receives the order id and the amount 198 for one C1001.
        assertEquals(unpaid.orderId + " 198", payload(started(detail, PayChoiceActivity.class)));
        // paid meanwhile: the reload on return hides the button
        unpaid.status = State.Order.PAID;
        // Pausing and resuming the same controller makes the screen reload the order, which now
        // reports PAID.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, detail.findViewById(R.id.go_pay).getVisibility());

        State.Order done = order(server, user, State.Order.DONE, "C2001");
        open(done);
        // A finished order without a review invites one; once review() stores a review, reopening
        // switches the button to reading it.
        assertEquals("评价有礼", text(R.id.go_pay));
        click(detail, R.id.go_pay);
        assertEquals(done.orderId + " C2001", payload(started(detail, EvaluateActivity.class)));
        review(server, done, "C2001", 5, "草莓很新鲜的蛋糕");
        open(done);
        assertEquals("查看评价", text(R.id.go_pay));
        click(detail, R.id.go_pay);
        started(detail, EvaluateReadActivity.class);
    }

    @Test
    public void cardLogisticsCopyChatAndInvoice() {
        State.User user = loggedIn("13800000016");
        State.Order unpaid = order(server, user, State.Order.UNPAID, "C1001");
        open(unpaid);
        click(detail, R.id.tv_change_heka);
        // The card edit screen receives the order id as a string under "orderid".
        assertEquals(String.valueOf(unpaid.orderId), started(detail, OrderChangeActivity.class).getStringExtra("orderid"));

        State.Order sent = order(server, user, State.Order.SENT, "C1001");
        sent.needInvoice = true;
        sent.invoiceType = "单位";
        sent.invoiceHead = "某某科技有限公司";
        sent.invoiceTaxNo = "91310000MA1K000000";
        open(sent);
        // tv_copy puts the bare order id on the system clipboard.
        click(detail, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(sent.orderId), clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail, R.id.tv_kf);
        started(detail, MQConversationActivity.class);
        // The invoice block starts collapsed; fp_visiable expands it to show the invoice type and
        // head.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_fp).getVisibility());
        click(detail, R.id.fp_visiable);
        assertTrue(screen().containsAll(Arrays.asList("单位发票", "发票抬头：某某科技有限公司")));

        click(detail, R.id.relativeToWuliu);
        // The logistics screen is built from the intent the detail screen started, so it loads the
        // same sent order.
        OrderWuliuActivity traces = Robolectric.buildActivity(OrderWuliuActivity.class, started(detail, OrderWuliuActivity.class)).setup().get();
        frames();
        List<String> pack = texts(((RecyclerView) traces.findViewById(R.id.recycleWuliu)).findViewHolderForAdapterPosition(0).itemView);
        // The first package row begins with its label, carrier, a tracking number of "CK" plus the
        // order id, a copy button and a trace text; "订单已提交" also appears in that row.
        assertEquals(Arrays.asList("包裹1", "蛋糕速递", "CK" + sent.orderId, "复制", "蛋糕已出发，配送员正在送货途中"), pack.subList(0, 5));
        assertTrue(pack.contains("订单已提交"));
    }
}
