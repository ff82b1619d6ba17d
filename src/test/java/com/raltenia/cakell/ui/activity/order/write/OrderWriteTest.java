/*
 * Checks the checkout review screen: what it shows from the server checkout and which rows start
 * which editors. It also covers the rules that block delivery, coupon and submit, the submit that
 * turns the checkout into an unpaid order, and the dialog shown on the back key. open builds the
 * activity and returns its controller so a test can pause and resume it, which makes the screen
 * reload after the checkout was changed on the server.
 */
package com.raltenia.cakell.ui.activity.order.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.CheckoutTestBase;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.ui.activity.chocolatecard.ChocolatesCardActivity;
import com.raltenia.cakell.ui.activity.coupon.couponnew.CouponNewActivity;
import com.raltenia.cakell.ui.activity.pay.choice.PayChoiceActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cakeserver.State;
import cakeserver.StubServer;

public class OrderWriteTest extends CheckoutTestBase {

    private ActivityController<OrderWriteActivity> open() {
        // No extras are passed; the screen reads the current checkout from the server.
        ActivityController<OrderWriteActivity> c = Robolectric.buildActivity(OrderWriteActivity.class).setup();
        idle();
        return c;
    }

    @Test
    public void reviewShowsTheCheckoutWithTotalsWithAndWithoutCoupon() {
        State.Checkout co = checkout("C1001", "C2001");
        // ready() completes the checkout; the delivery test below runs without it and has no
        // address.
        ready(co);
        co.remarks = "少放糖";
        ActivityController<OrderWriteActivity> c = open();
        List<String> shown = texts(c.get().getWindow().getDecorView());
        assertTrue(shown.contains("张三"));
        assertTrue(shown.contains("黑森林巧克力蛋糕"));
        assertTrue(shown.contains("李四 13700000003"));
        assertTrue(shown.contains("少放糖"));
        assertEquals("¥366", text(c.get(), R.id.tv_total_price));
        assertEquals("¥366", text(c.get(), R.id.tv_shopcar_amount));
        // With no coupon granted, the coupon row reads 无可用 and the payable equals the ¥366 total.
        assertEquals("无可用", text(c.get(), R.id.tv_coupon_status));

        // Two coupons are granted with CAKE50 selected and a delivery slot set; after the pause
        // and resume the total stays ¥366 while the discount row shows ¥50 and the payable ¥336.
        co.couponCode = server.state().giveCoupon(user, server.state().couponTemplate("CAKE50")).liquanCode;
        server.state().giveCoupon(user, server.state().couponTemplate("NEW20"));
        co.timeId = "5";
        c.pause().resume();
        idle();
        assertEquals("已减50元", text(c.get(), R.id.tv_coupon_status));
        assertEquals("-¥50", text(c.get(), R.id.tv_coupon_value));
        assertEquals("¥366", text(c.get(), R.id.tv_total_price));
        assertEquals("¥336", text(c.get(), R.id.tv_shopcar_amount));
    }

    @Test
    public void rowsOpenTheirEditors() {
        ready(checkout("C1001"));
        OrderWriteActivity a = open().get();
        int[] rows = {R.id.rl_address, R.id.rl_delivery, R.id.rl_buyer_info, R.id.rl_message_card, R.id.rl_remarks, R.id.rl_invoice};
        String[] screens = {"AddressChoiceActivity", "DeliVeryActivity", "BuyerInfoActivity", "MessageCardActivity",
                "RemarksActivity", "InvoiceActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            // Each row's started screen is compared by name with its pair in screens.
            assertEquals(screens[i], next(a));
        }
        click(a, R.id.rl_buyer_info);
        // Buyer info receives "13900000002" under "mobile".
        assertEquals("13900000002", started(a).getStringExtra("mobile"));
        click(a, R.id.rl_coupon_list);
        Intent coupons = started(a);
        // The checkout's coupon row opens CouponNewActivity in order mode, not CouponActivity.
        assertEquals("type_coupon_order", coupons.getStringExtra("type_coupon"));
        assertEquals(CouponNewActivity.class.getName(), coupons.getComponent().getClassName());
        // The plaque link in the first goods row passes that line's item code.
        click(row((RecyclerView) a.findViewById(R.id.recycle_goods), 0).findViewById(R.id.ll_qkl_card));
        Intent plaque = started(a);
        assertEquals(ChocolatesCardActivity.class.getName(), plaque.getComponent().getClassName());
        assertEquals("C1001", plaque.getStringExtra("itemCode"));
    }

    @Test
    public void deliveryTimeNeedsAnAddressAndCouponNeedsADeliveryDate() {
        checkout("C1001");
        OrderWriteActivity a = open().get();
        click(a, R.id.rl_delivery);
        // Without an address delivery is refused, and without a delivery date the coupon row is
        // refused too; neither starts a screen.
        assertEquals("请先添加收货地址", lastToast());
        click(a, R.id.rl_coupon_list);
        assertEquals("请先选择“送达日期”", lastToast());
        assertNull(started(a));
    }

    @Test
    public void submitMakesAnUnpaidOrderAndOpensPayment() {
        State.Checkout co = checkout("C1001");
        // An unselected cart line for C4001 must survive the submit, while the ordered C1001 is
        // removed.
        user.cart.add("C4001", 1).selected = false;
        ready(co);
        co.purchaserName = null;
        OrderWriteActivity a = open().get();
        click(a, R.id.tv_shopping);
        // A missing purchaser name blocks submit with a toast.
        assertEquals("请填写订购人联系信息", lastToast());
        co.purchaserName = "李四";
        click(a, R.id.tv_shopping);

        Intent pay = started(a);
        assertEquals(PayChoiceActivity.class.getName(), pay.getComponent().getClassName());
        OrderRePayBean bean = (OrderRePayBean) pay.getSerializableExtra("orderInfo");
        // The bean's order id is the key into the server's order map; that order is unpaid at 198
        // with the checkout's consignee.
        State.Order order = server.state().orders.get(Integer.valueOf(bean.getOrderId()));
        assertEquals(State.Order.UNPAID, order.status);
        assertEquals("198", bean.getOrderAmount());
        assertEquals("张三", order.consignee.toName);
        assertNull(user.cart.line("C1001"));
        assertTrue(user.cart.line("C4001") != null);
        // Submitting also clears the server checkout and closes the screen.
        assertNull(user.checkout);
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingShowsTheNewComerNoticeAndLeaves() {
        checkout("C1001", "C2001");
        OrderWriteActivity a = open().get();
        // The back key goes straight to onKeyDown, which shows the leave dialog with the newcomer
        // notice.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您可享受新人优惠，本单预计可减20元"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_100).getVisibility());
        // tv_100 opens a web screen at the server's h5/newcomer path.
        click(dialog.findViewById(R.id.tv_100));
        Intent web = started(a);
        assertEquals(WebBaseActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "h5/newcomer", web.getStringExtra("url"));
        // tv_sure only dismisses and keeps the screen; a second back press followed by tv_cancle
        // leaves.
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_cancle));
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingStillWorksWhenTheNoticeRequestFails() {
        checkout("C1001");
        // A 404 for the notice request still lets the leave dialog appear, and tv_cancle finishes
        // the screen.
        server.on("AppCake/TradeCake/OrderInfoBackV001", c -> StubServer.notFound());
        OrderWriteActivity a = open().get();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle));
        assertTrue(a.isFinishing());
    }
}
