/*
 * Robolectric tests of the Mine tab that seed the stub server or UserConfig, launch MainActivity
 * through startMine, then read the tab's views or tap its entries. startMine settles the activity,
 * switches to the tab via openMine and empties the queue of started activities. After that, the
 * first tap sees only its own intent. tap clicks a view and pops the next started Intent, so a
 * loop of taps checks each entry against exactly the intent it launched.
 */
package com.raltenia.cakell.ui.fragment.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.bean.AddressEventBean;
import com.raltenia.cakell.ui.activity.address.list.AddressChoiceActivity;
import com.raltenia.cakell.ui.activity.coupon.couponnew.CouponNewActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.order.list.OrderListActivity;
import com.raltenia.cakell.ui.activity.setting.SettingActivity;
import com.raltenia.cakell.ui.activity.user.info.UserInfoActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import cakeserver.State;

/** The Mine tab of MainActivity. */
public class MineTabTest extends ServerTestBase {

    /**
     * Set by startMine and read by tap, so tap works only after startMine in the same test.
     */
    private MainActivity main;

    /** Starts the app and switches to the Mine tab; returns the tab's view. */
    static View openMine(MainActivity activity) {
        activity.findViewById(R.id.radio_mine).performClick();
        idle();
        // Returns the view of the first FourFragment found; if none is attached the test fails
        // below with an AssertionError instead of getting a null view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    private View startMine() {
        // Called before the activity is built, so whatever it prepares is in place before setup()
        // runs create, start and resume.
        returningUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View mine = openMine(main);
        // Intents queued while the activity started up are discarded here; without this, tap would
        // return a launch-time intent rather than the one its click started.
        shadowOf(main).clearNextStartedActivities();
        return mine;
    }

    private Intent tap(View mine, int id) {
        click(mine.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so consecutive taps never see each
        // other's intents; a click that starts nothing fails on the null check.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void headerShowsNameAndOrderDots() {
        State.User user = loggedIn("13800000001");
        user.nickName = "小王";
        // Only the second order is set to DONE; the first keeps the status newOrder gives it, so
        // the two orders should light two different dots.
        server.state().newOrder(user).lines.add(new State.OrderLine("C1001", 1, "198.00"));
        State.Order done = server.state().newOrder(user);
        done.lines.add(new State.OrderLine("C2001", 1, "168.00"));
        done.status = State.Order.DONE;

        View mine = startMine();

        assertEquals("小王", ((TextView) mine.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linear_info).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_dfk).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.view_ps).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_pj).getVisibility());
    }

    @Test
    public void expiredLoginShowsTheLoginEntryAgain() {
        // A token the stub server does not recognise, with a stored login flag of true; startup is
        // expected to clear the flag and show the logged-out header.
        UserConfig.getInstantce().setloginToken("no-longer-valid");
        UserConfig.getInstantce().setIsLogin(true);

        View mine = startMine();

        assertFalse(UserConfig.getInstantce().getIsLogin());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.linear_info).getVisibility());
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        View mine = startMine();
        assertTrue(texts(mine).contains("登录/注册"));
        // With no loggedIn call the user is logged out, so each of these seven entries, order and
        // coupon rows included, must route to LoginActivity.
        for (int id : new int[]{R.id.tv_login, R.id.rl_coupon, R.id.rl_address, R.id.rl_all_order,
                R.id.rl_fragment_user_payment, R.id.rl_fragment_user_receive, R.id.rl_fragment_user_evaluate}) {
            assertEquals(LoginActivity.class.getName(), tap(mine, id).getComponent().getClassName());
        }
    }

    @Test
    public void loggedInEntriesOpenProfileOrdersCouponsAndAddresses() {
        loggedIn("13800000002");
        View mine = startMine();

        assertEquals(UserInfoActivity.class.getName(), tap(mine, R.id.linear_info).getComponent().getClassName());
        int[] orderEntries = {R.id.rl_all_order, R.id.rl_fragment_user_payment, R.id.rl_fragment_user_receive, R.id.rl_fragment_user_evaluate};
        // Positions follow the array order, so the receive entry at index 2 must send position 2;
        // the default of -1 makes a missing extra fail.
        for (int position = 0; position < 4; position++) {
            Intent orders = tap(mine, orderEntries[position]);
            assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(position, orders.getIntExtra("position", -1));
        }
        Intent coupons = tap(mine, R.id.rl_coupon);
        assertEquals(CouponNewActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("type_coupon_user", coupons.getStringExtra("type_coupon"));
        Intent addresses = tap(mine, R.id.rl_address);
        assertEquals(AddressChoiceActivity.class.getName(), addresses.getComponent().getClassName());
        assertTrue(addresses.getBooleanExtra("isUser", false));
        // removeStickyEvent both reads and clears the event, so it cannot leak into later tests; a
        // null return, meaning nothing was posted, ends the test with a NullPointerException.
        assertEquals("user", EventBus.getDefault().removeStickyEvent(AddressEventBean.class).getType());
    }

    @Test
    public void chatAboutAndSettingsEntries() {
        View mine = startMine();

        Intent chat = tap(mine, R.id.rl_mq);
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // the session the server gave the app identifies the customer in the chat
        String session = UserConfig.getInstantce().gethuaSessionId();
        // Checking for emptiness first stops two empty values from passing the equality check
        // below.
        assertFalse(session.isEmpty());
        assertEquals(session, chat.getStringExtra(MQConversationActivity.CLIENT_ID));

        Intent about = tap(mine, R.id.rl_about_us);
        assertEquals(WebBaseActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("https://cakeshop.example/home/appcakeabout", about.getStringExtra(WebBaseActivity.URL_WEB));

        assertEquals(SettingActivity.class.getName(), tap(mine, R.id.iv_setting).getComponent().getClassName());
    }
}
