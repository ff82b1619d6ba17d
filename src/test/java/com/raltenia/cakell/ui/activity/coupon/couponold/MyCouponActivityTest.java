/*
 * Checks the old coupon screen through its two fragments, each holding a list or an empty-data
 * layout. page() finds a fragment's view by class and fails the test when none is attached.
 * firstRow() lays a list out before taking its first holder.
 */
package com.raltenia.cakell.ui.activity.coupon.couponold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.fragment.coupon.canuse.CanUseFragment;
import com.raltenia.cakell.ui.fragment.coupon.timeout.TimeOutFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import cakeserver.State;

/** The old my-coupons screen (started from nowhere): UserCouponListV001 in two tabs. */
public class MyCouponActivityTest extends ServerTestBase {

    /**
     * Fragments are matched with isInstance, so a subclass of the requested type also matches.
     */
    private static View page(MyCouponActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * findViewHolderForAdapterPosition only sees rows that are bound, so the list is measured and
     * laid out on a tall frame first.
     */
    private static View firstRow(View page) {
        RecyclerView rv = page.findViewById(R.id.recycle_canuse);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void unusedAndInvalidCouponsInTwoTabsAndUseLeadsHome() {
        returningUser();
        // the app's main screen is always below this one
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        State.User user = loggedIn("13800000031");
        server.state().giveCoupon(user, server.state().couponTemplate("CAKE50"));
        // The used coupon is the one shown in the second tab, with its end-of-validity text.
        server.state().giveCoupon(user, server.state().couponTemplate("NEW20")).usedDate = "2024-05-01";

        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        idle();

        View row = firstRow(page(screen, CanUseFragment.class));
        assertTrue(texts(row).contains("满减券 每满300.00减50.00"));
        assertTrue(texts(firstRow(page(screen, TimeOutFragment.class))).contains("有效期至：2099-12-31"));

        // Tapping an unused coupon starts the main screen and closes this one.
        click(row);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noCouponsShowsEmptyTabs() {
        loggedIn("13800000032");
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        idle();

        // With no coupons, both tabs show their empty-data layout instead of a list.
        assertEquals(View.VISIBLE, page(screen, CanUseFragment.class).findViewById(R.id.layout_null_data).getVisibility());
        assertEquals(View.VISIBLE, page(screen, TimeOutFragment.class).findViewById(R.id.layout_null_data).getVisibility());
    }
}
