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

    private State.Coupon setUp(int cakes) {
        user = loggedIn("13800000021");
        user.checkout = new State.Checkout();
        user.checkout.lines.add(new State.OrderLine("C1001", cakes, "198.00"));
        State.Coupon new20 = server.state().giveCoupon(user, server.state().couponTemplate("NEW20"));
        server.state().giveCoupon(user, server.state().couponTemplate("CAKE50")).usedDate = "2024-05-01";
        return new20;
    }

    private static RecyclerView list(CouponActivity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void pickACouponForTheCheckoutThenStopUsingIt() {
        State.Coupon new20 = setUp(2);
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle();

        RecyclerView usable = list(screen, R.id.recycle_coupon);
        assertEquals(1, usable.getAdapter().getItemCount());
        assertEquals(1, list(screen, R.id.recycle_coupon_canuse).getAdapter().getItemCount());
        View row = usable.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("满减券 每满200.00减20.00"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_right).getVisibility());

        click(row);
        assertEquals(new20.liquanCode, user.checkout.couponCode);
        assertTrue(screen.isFinishing());

        CouponActivity again = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_right).getVisibility());
        click(again, R.id.tv_right);
        assertNull(user.checkout.couponCode);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aCouponAboveTheCheckoutTotalIsRefused() {
        setUp(1);
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle();

        View row = list(screen, R.id.recycle_coupon).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_check).getVisibility());
        click(row);

        assertNull(user.checkout.couponCode);
        assertTrue(lastToast(), lastToast().contains("未满200"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void noCouponsShowsTheEmptyState() {
        user = loggedIn("13800000022");
        user.checkout = new State.Checkout();
        user.checkout.lines.add(new State.OrderLine("C1001", 1, "198.00"));
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_null_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.linear_has_data).getVisibility());
    }
}
