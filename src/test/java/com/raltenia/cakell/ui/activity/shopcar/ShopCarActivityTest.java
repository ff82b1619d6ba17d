/*
 * Exercises the cart screen against the stub server's cart for one user, checking the screen's
 * rows and total against the server's cart lines after each change. Covers raising a quantity,
 * removing a line by minus and by swipe, selecting, and checkout, including a login that has
 * expired. list() lays the screen out again before each row lookup, so rows reflect the latest
 * data.
 */
package com.raltenia.cakell.ui.activity.shopcar;

import static com.raltenia.cakell.ui.Screen.layout;
import static com.raltenia.cakell.ui.Screen.row;
import static com.raltenia.cakell.ui.Screen.findText;
import static com.raltenia.cakell.ui.Screen.tap;
import static com.raltenia.cakell.ui.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.order.write.OrderWriteActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import cakeserver.State;

/** The cart jobs in the stand-alone cart screen (ShopCarActivity hosting Three2Fragment). */
public class ShopCarActivityTest extends ServerTestBase {

    /**
     * The screen under test, set in the test and read by list() and total().
     */
    private ShopCarActivity activity;

    /**
     * Lays the window out again first, so the row at this position is bound to the current data.
     */
    private View list(int position, int id) {
        layout(activity.getWindow().getDecorView());
        return row(activity.findViewById(R.id.recycle_shopcar_list), position).findViewById(id);
    }

    private String total() {
        return text(activity.findViewById(R.id.tv_shopcar_amount));
    }

    @Test
    public void cartScreenChangesTheCartAndChecksOut() {
        State.User user = loggedIn("13700000005");
        user.cart.add("C1001", 2);
        user.cart.add("C2002", 1);
        user.cart.add("C4001", 1);
        activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        idle();
        // the cart with its total
        assertEquals("黑森林巧克力蛋糕", text(list(0, R.id.tv_goods_name)));
        // Two of C1001, one of C2002 and one of C4001 come to 842.
        assertEquals("¥ 842", total());
        // plus changes the quantity and total
        tap(list(0, R.id.iv_add));
        assertEquals(3, user.cart.line("C1001").quantity);
        // A third C1001 brings 842 up to 1040, so C1001 costs 198.
        assertEquals("¥ 1040", total());
        // minus at 1, then swipe
        tap(list(1, R.id.iv_cut));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(Arrays.asList("C1001", "C4001"), new ArrayList<>(user.cart.lines.keySet()));
        layout(activity.getWindow().getDecorView());
        SwipeMenuRecyclerView rows = activity.findViewById(R.id.recycle_shopcar_list);
        // Opens row 1's swipe menu (now C4001) and taps its delete item, which again needs
        // confirming.
        rows.smoothOpenRightMenu(1);
        tap(findText(rows.findViewHolderForAdapterPosition(1).itemView, "删除"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(Arrays.asList("C1001"), new ArrayList<>(user.cart.lines.keySet()));
        // select and unselect a line
        tap(list(0, R.id.cb_shopcar));
        assertFalse(user.cart.line("C1001").selected);
        // With the only line unselected, nothing counts toward the total.
        assertEquals("¥ 0", total());
        tap(list(0, R.id.cb_shopcar));
        assertTrue(user.cart.line("C1001").selected);
        // checkout, first with an expired login: log in, and checkout runs again
        server.state().logout(UserConfig.getInstantce().getloginToken());
        tap(activity.findViewById(R.id.tv_shopping));
        // The refused checkout starts LoginActivity for a result.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        UserConfig.getInstantce().setloginToken(server.state().login(user));
        // The test logs the user in on the server, stores the new token, and returns result code
        // 200; the screen then runs checkout again.
        shadowOf(activity).receiveResult(login, 200, null);
        idle();
        assertEquals(OrderWriteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The checkout uses the cart line's current quantity of 3.
        assertEquals(3, user.checkout.lines.get(0).quantity);
        // the back arrow closes the screen
        tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }
}
