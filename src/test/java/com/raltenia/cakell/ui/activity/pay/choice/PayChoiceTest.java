/*
 * Tests the pay-choice screen for one order against the stub server, with Alipay's PayTask and a
 * proxy WeChat API standing in for the payment apps. open() puts an order into server state and
 * opens PayChoiceActivity with an OrderRePayBean for it; the order field is what later assertions
 * read. Alipay answers on a worker thread, so result() waits for the started page before opening
 * it. WeChat answers come in by building WXPayEntryActivity with a PayResp bundle. noWeChat clears
 * the static API after each test so a proxy never leaks into the next.
 */
package com.raltenia.cakell.ui.activity.pay.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.raltenia.cakell.CheckoutTestBase;
import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.ui.activity.pay.result.PayResultActivity;
import com.raltenia.cakell.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import cakeserver.State;

public class PayChoiceTest extends CheckoutTestBase {

    /**
     * Set by open(); later asserts compare its status, payType and id with the screens.
     */
    private State.Order order;

    private PayChoiceActivity open() {
        checkout("C1001");
        // The checkout step leaves a checkout on the user; it is cleared here, and the order below
        // is made directly in server state.
        user.checkout = null;
        order = server.state().newOrder(user);
        order.lines.add(new State.OrderLine("C1001", 1, "198.00"));
        // The order holds "198.00" while the bean carries "198"; the success text shows "¥198",
        // the bean's form.
        order.orderAmount = "198.00";
        OrderRePayBean bean = new OrderRePayBean();
        bean.setOrderId(String.valueOf(order.orderId));
        bean.setOrderAmount("198");
        return open(PayChoiceActivity.class, new Intent().putExtra("orderInfo", bean));
    }

    /** The result page PayChoice opened (once Alipay's worker thread answered). */
    private PayResultActivity result(PayChoiceActivity a) throws InterruptedException {
        // One-element array so the lambda can store the intent it sees; waitFor keeps polling
        // until started(a) returns non-null.
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = started(a)) != null);
        return open(PayResultActivity.class, page[0]);
    }

    @Test
    public void unpaidAlipayLeadsToTheFailurePageWhichPaysAgain() throws Exception {
        PayChoiceActivity a = open();
        click(a, R.id.pay_ali);
        PayResultActivity r = result(a);
        // The order info is URL-encoded JSON, so the text out_trade_no":" appears as
        // out_trade_no%22%3A%22, directly followed by the order id.
        assertTrue(PayTask.getLastOrderInfo().contains("out_trade_no%22%3A%22" + order.orderId));
        assertEquals("支付失败", text(r, R.id.tv_head));
        // No result was queued with setNextResult, so the payment counts as unpaid and the server
        // order is untouched.
        assertEquals(State.Order.UNPAID, order.status);
        click(r, R.id.tv_pay_left);
        Intent again = started(r);
        assertEquals(PayChoiceActivity.class.getName(), again.getComponent().getClassName());
        // The failure page starts PayChoiceActivity again with the same bean, amount "198".
        assertEquals("198", ((OrderRePayBean) again.getSerializableExtra("orderInfo")).getOrderAmount());
    }

    @Test
    public void paidAlipayIsPostedBackAndLeadsToTheSuccessPage() throws Exception {
        PayChoiceActivity a = open();
        Map<String, String> paid = new HashMap<>();
        // Queued as PayTask's next answer; with this result the server marks the order PAID with
        // pay type alipay.
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"" + order.orderId
                + "\",\"total_amount\":\"198.00\"},\"sign\":\"x\"}");
        PayTask.setNextResult(paid);
        click(a, R.id.pay_ali);
        PayResultActivity r = result(a);
        assertEquals(State.Order.PAID, order.status);
        assertEquals("alipay", order.payType);
        assertEquals("支付成功", text(r, R.id.tv_head));
        assertEquals("订单" + order.orderId + "支付成功，支付金额:¥198", text(r, R.id.tv_pay_result));
        click(r, R.id.tv_pay_left);
        // On the success page the left button leads to MainActivity and the right one to
        // OrderDetailActivity.
        assertEquals("MainActivity", next(r));
        click(r, R.id.tv_pay_right);
        assertEquals("OrderDetailActivity", next(r));
    }

    @After
    public void noWeChat() {
        // The field is static, so without this a test's proxy would stay in place for later tests.
        MyApplication.iwxapi = null;
    }

    @Test
    public void weChatGetsTheServersPayRequestACancelLeadsToTheFailurePageAndPaidToSuccess() throws Exception {
        // One-element array so the proxy's handler can record the request it was sent.
        PayReq[] sent = new PayReq[1];
        // WeChat itself: takes the request, and answers through WXPayEntryActivity's intent.
        MyApplication.iwxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // sendReq is captured for the asserts below.
                    if (method.getName().equals("sendReq")) sent[0] = (PayReq) args[0];
                    // handleIntent turns the intent's extras back into a PayResp and hands it to
                    // the handler passed as the second argument, which is how WXPayEntryActivity
                    // receives the answer.
                    if (method.getName().equals("handleIntent")) ((IWXAPIEventHandler) args[1]).onResp(new PayResp(((Intent) args[0]).getExtras()));
                    // Methods returning boolean get true; any other method gets null.
                    return method.getReturnType() == boolean.class ? true : null;
                });
        PayChoiceActivity a = open();
        click(a, R.id.pay_wechat);
        // The prepay id must be the one the server stored on the order.
        assertEquals(order.prepayId, sent[0].prepayId);
        assertEquals("1900000109 Sign=WXPay YOUR_WECHAT_APP_ID", sent[0].partnerId + " " + sent[0].packageValue + " " + sent[0].appId);
        assertTrue(sent[0].sign.length() > 0);

        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        Bundle answer = new Bundle();
        cancelled.toBundle(answer);
        // Building the entry activity with the cancel bundle runs handleIntent, so PayChoice
        // receives errCode -2.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(answer)).setup();
        idle();
        PayResultActivity failed = result(a);
        assertEquals("支付失败", text(failed, R.id.tv_head));

        // pay again from the failure page; WeChat answers "0" this time
        click(failed, R.id.tv_pay_left);
        // The second attempt is opened from the intent the failure page started, as a user tapping
        // it would get.
        PayChoiceActivity again = open(PayChoiceActivity.class, started(failed));
        click(again, R.id.pay_wechat);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        answer = new Bundle();
        paid.toBundle(answer);
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(answer)).setup();
        idle();
        PayResultActivity r = result(again);
        assertEquals("支付成功", text(r, R.id.tv_head));
        assertEquals("订单" + order.orderId + "支付成功，支付金额:¥198", text(r, R.id.tv_pay_result));
    }

    /** A failed pay request, by WeChat or Alipay, shows the error message and takes the spinner down. */
    @Test
    public void failedPayRequestShowsTheErrorMessageAndHidesTheSpinner() {
        PayChoiceActivity a = open();
        failing("appcake/PaymentCake/OrderPaymentV001");
        // Same check for both buttons: with the pay endpoint failing, the toast is the error, the
        // spinner is gone and no page starts.
        for (int button : new int[]{R.id.pay_wechat, R.id.pay_ali}) {
            // Reset on each pass so the second button's toast is not confused with the first's.
            ShadowToast.reset();
            click(a, button);
            assertEquals(ERROR_DATA, lastToast());
            assertFalse(spinnerShowing());
            assertNull(started(a));
        }
    }
}
