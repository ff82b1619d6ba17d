/*
 * Exercises the coupon list screen in the two modes chosen by its TYPE_COUPON extra. In user mode
 * it shows the user's own coupons in three counted tabs. In order mode it shows coupons for the
 * pending checkout in usable and unusable tabs, with a redeem box and a button for going without a
 * coupon. open() starts the screen and idles so the server's answer is shown. give() hands the
 * user a coupon built from a server template, and page() is the first fragment's view, where the
 * rows and buttons live.
 */
package com.raltenia.cakell.ui.activity.coupon.couponnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.cakell.CheckoutTestBase;
import com.raltenia.cakell.R;

import org.junit.Test;

import cakeserver.State;

public class CouponNewTest extends CheckoutTestBase {

    private CouponNewActivity open(String type) {
        CouponNewActivity a = open(CouponNewActivity.class, new Intent().putExtra(CouponNewActivity.TYPE_COUPON, type));
        idle();
        return a;
    }

    /**
     * Tab titles carry their count in brackets, so the tests compare the whole title.
     */
    private static String tab(CouponNewActivity a, int i) {
        return ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(i).getText().toString();
    }

    /** The first tab's page (its fragment's view). */
    private static View page(CouponNewActivity a) {
        return a.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private State.Coupon give(String code) {
        return server.state().giveCoupon(user, server.state().couponTemplate(code));
    }

    @Test
    public void myCouponsAreSplitIntoUnusedUsedAndExpired() {
        checkout("C1001");
        user.checkout = null;
        give("NEW20");
        // A used date moves this coupon from the unused tab to the used one.
        give("CAKE50").usedDate = "2025-01-01";
        CouponNewActivity a = open(CouponNewActivity.TYPE_COUPON_USER);
        assertEquals("我的优惠券", text(a, R.id.tv_head));
        assertEquals("未使用(1)", tab(a, 0));
        assertEquals("已使用(1)", tab(a, 1));
        assertEquals("已失效(0)", tab(a, 2));
        assertTrue(texts(row((RecyclerView) page(a).findViewById(R.id.recycle_canuse), 0)).contains("新人满200减20"));
        // The user's own list has neither the redeem button nor the option to go without a coupon.
        assertFalse(texts(page(a)).contains("兑换") || texts(page(a)).contains("不使用优惠券"));
    }

    @Test
    public void checkoutCouponIsAppliedAndThenStopped() {
        State.Checkout co = checkout("C2002");
        State.Coupon newComer = give("NEW20");
        give("CAKE50");
        CouponNewActivity a = open(CouponNewActivity.TYPE_COUPON_ORDER);
        assertEquals("未使用(1)", tab(a, 0));
        // For this checkout one of the two coupons qualifies and the other is listed as unusable.
        assertEquals("不可用(1)", tab(a, 1));
        click(row((RecyclerView) page(a).findViewById(R.id.recycle_canuse), 0));
        assertEquals(newComer.liquanCode, co.couponCode);
        assertTrue(a.isFinishing());

        a = open(CouponNewActivity.TYPE_COUPON_ORDER);
        // Reopening marks the applied coupon as chosen; the cancel button then clears it from the
        // checkout and closes the screen.
        assertTrue(texts(row((RecyclerView) page(a).findViewById(R.id.recycle_canuse), 0)).contains("已选"));
        click(page(a).findViewById(R.id.tv_cancle_use));
        assertNull(co.couponCode);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aCodeIsRedeemedAndApplied() {
        State.Checkout co = checkout("C2002");
        CouponNewActivity a = open(CouponNewActivity.TYPE_COUPON_ORDER);
        EditText code = page(a).findViewById(R.id.et_coupon_exchange);
        click(page(a).findViewById(R.id.tv_coupon_exchange));
        assertEquals("请输入优惠券兑换码", lastToast());
        code.setText("NOPE");
        click(page(a).findViewById(R.id.tv_coupon_exchange));
        assertEquals("兑换码无效", lastToast());
        assertFalse(a.isFinishing());

        // The lower-case code is accepted as the upper-case template code; the new coupon is
        // applied at once and the screen closes.
        code.setText("new20");
        click(page(a).findViewById(R.id.tv_coupon_exchange));
        assertEquals(1, user.coupons.size());
        assertEquals("NEW20", user.coupons.get(0).template.Code);
        assertEquals(user.coupons.get(0).liquanCode, co.couponCode);
        assertTrue(a.isFinishing());
    }
}
