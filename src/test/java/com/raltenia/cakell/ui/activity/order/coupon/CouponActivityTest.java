/*
 * Drives the coupon screen against the stub server. open gives a logged-in user a one-line
 * checkout and the named coupons, then builds the activity. Each test reads the rows and buttons,
 * then checks the coupon code written back to that checkout. The user field is shared so
 * assertions inspect the same server-side checkout the screen changed.
 */
package com.raltenia.cakell.ui.activity.order.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import cakeserver.State;

/** The old checkout coupon screen (started from nowhere): CouponListV001, UseCouponV001, CancelUseCouponV001. */
public class CouponActivityTest extends ServerTestBase {

    private State.User user;

    /** A checkout of cakes x 198.00; returns the coupon screen opened on it. */
    private CouponActivity open(int cakes, String... coupons) {
        user = loggedIn("13800000021");
        user.checkout = new State.Checkout();
        user.checkout.lines.add(new State.OrderLine("C1001", cakes, "198.00"));
        // Each named template is granted once; with no names the user has no coupons, which is
        // what the empty-state test relies on.
        for (String coupon : coupons) server.state().giveCoupon(user, server.state().couponTemplate(coupon));
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle();
        return screen;
    }

    private static View firstRow(CouponActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycle_coupon);
        // A zero measure and an explicit layout give the list a size under Robolectric so position
        // 0 gets a bound view holder; without them the lookup below finds no holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void pickACouponForTheCheckoutThenStopUsingIt() {
        CouponActivity screen = open(2, "NEW20");
        View row = firstRow(screen);
        // Two cakes at 198.00 make 396.00, which reaches the 200.00 threshold, so the row shows
        // its check mark.
        assertTrue(texts(row).contains("满减券 每满200.00减20.00"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_check).getVisibility());
        // The right-hand button stays hidden while the checkout has no coupon in use.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_right).getVisibility());

        click(row);
        assertEquals(user.coupons.get(0).liquanCode, user.checkout.couponCode);
        assertTrue(screen.isFinishing());

        // A second screen on the same checkout now sees the stored code and offers the button that
        // clears it.
        CouponActivity again = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_right).getVisibility());
        click(again, R.id.tv_right);
        assertNull(user.checkout.couponCode);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aCouponAboveTheCheckoutTotalIsRefused() {
        CouponActivity screen = open(1, "NEW20");
        View row = firstRow(screen);
        // One cake is 198.00, below the 200.00 threshold, so the mark is invisible and the tap
        // only toasts without storing a code.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_check).getVisibility());
        click(row);

        assertNull(user.checkout.couponCode);
        assertTrue(lastToast(), lastToast().contains("未满200"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noCouponsShowsTheEmptyState() {
        CouponActivity screen = open(1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_null_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.linear_has_data).getVisibility());
    }
}
