/*
 * Drives the address choice screen against the stub server's state. Each test seeds a checkout, an
 * order or addresses through the base class, opens the screen, and taps rows, swipe menu items or
 * dialog buttons. It then reads the server's State objects and the intents the screen started. A
 * tap sends the address to the pending checkout, or to an unpaid order when an "orderid" extra is
 * given. If the address is incomplete, an editor opens first; if some items are not delivered to
 * its area, a dialog opens first. rowOf and tap locate rows in the swipe list, and menu opens a
 * row's right-hand menu.
 */
package com.raltenia.cakell.ui.activity.address.list;

import static com.raltenia.cakell.ui.Screen.pickArea;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltenia.cakell.CheckoutTestBase;
import com.raltenia.cakell.R;
import com.raltenia.cakell.ui.activity.address.add.AddressAddActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cakeserver.State;

public class AddressChoiceTest extends CheckoutTestBase {

    /**
     * Rows are looked up by adapter position, so position 0 is the first address in the screen's
     * order, not the first one seeded.
     */
    private static View rowOf(AddressChoiceActivity a, int position) {
        return row((SwipeMenuRecyclerView) a.findViewById(R.id.swipe_recycle), position);
    }

    /** Taps the row's content (the swipe menu layout around it is no click target). */
    private static void tap(AddressChoiceActivity a, int position) {
        click((View) rowOf(a, position).findViewById(R.id.tv_name).getParent());
    }

    @Test
    public void listShowsTheBookAndATapChoosesTheConsignee() {
        State.Checkout co = checkout("C1001");
        State.Address other = address("王五", "310101");
        State.Address home = address("张三", "110101");
        // Only this flag is set after both addresses exist; the asserts below show the default
        // address listed first even though it was added last.
        home.isDefault = true;
        AddressChoiceActivity a = open(AddressChoiceActivity.class, null);
        assertTrue(texts(rowOf(a, 0)).containsAll(Arrays.asList("张三", "北京东城区幸福路1号")));
        assertTrue(texts(rowOf(a, 1)).contains("王五"));
        // The edit icon of row 1 opens the editor for a result, carrying that address's id as a
        // string and the edit flag.
        click(rowOf(a, 1).findViewById(R.id.iv_address_edit));
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(String.valueOf(other.addId), edit.getStringExtra("addressId"));
        assertTrue(edit.getBooleanExtra("addressEdit", false));
        tap(a, 0);
        // A plain tap, with no order extra, writes the chosen address id into the pending checkout
        // and closes the screen.
        assertEquals(home.addId, co.addressId);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTapGivesAnUnpaidOrderTheAddress() {
        checkout("C1001");
        // Clearing the checkout leaves the order as the only place the tapped address can go.
        user.checkout = null;
        State.Order order = server.state().newOrder(user);
        order.lines.add(new State.OrderLine("C1001", 1, "198.00"));
        address("张三", "110101");
        // The order id travels as a string extra; with it, the tap fills the order's consignee
        // instead of a checkout.
        Intent intent = new Intent().putExtra("orderid", String.valueOf(order.orderId));
        AddressChoiceActivity a = open(AddressChoiceActivity.class, intent);
        tap(a, 0);
        assertEquals("张三", order.consignee.toName);
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUndeliverableNewAddressOfAnUnpaidOrderIsSavedOnlyOnce() {
        checkout("C5001");
        user.checkout = null;
        State.Order order = server.state().newOrder(user);
        order.lines.add(new State.OrderLine("C5001", 1, "218.00"));
        AddressChoiceActivity a = open(AddressChoiceActivity.class, new Intent().putExtra("orderid", String.valueOf(order.orderId)));
        click(a, R.id.tv_add_address);
        // The editor is opened with the very intent the choice screen started, so it receives
        // whatever extras that screen passed on.
        AddressAddActivity add = open(AddressAddActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13600000004");
        click(add, R.id.linear_address);
        pickArea("上海", "黄浦区");
        type(add, R.id.et_address_detail, "南京路3号");
        click(add, R.id.tv_submit);
        // Submitting an address whose area cannot receive the ordered item saves nothing yet and
        // raises a dialog.
        assertTrue(user.addresses.isEmpty());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仍然保存地址"));
        assertEquals(1, user.addresses.size());
        // The single save comes from the dialog's keep-anyway button, and the order is still left
        // without a consignee.
        assertNull(order.consignee);
    }

    /** Opens the row's swipe menu and taps its item. */
    private static void menu(AddressChoiceActivity a, int position, String item) {
        // The returned row is discarded; the call is kept for its effect on the list before the
        // menu is opened at that position.
        rowOf(a, position);
        ((SwipeMenuRecyclerView) a.findViewById(R.id.swipe_recycle)).smoothOpenRightMenu(position);
        click(withText(rowOf(a, position), item));
    }

    @Test
    public void swipeMenuSetsTheDefaultAndDeletes() {
        checkout("C1001");
        address("张三", "110101");
        State.Address second = address("王五", "310101");
        AddressChoiceActivity a = open(AddressChoiceActivity.class, null);
        menu(a, 1, "设为默认");
        // Setting row 1 as default moves that address to row 0, so the next menu on row 1 deletes
        // the other address.
        assertTrue(second.isDefault);
        assertTrue(texts(rowOf(a, 0)).contains("王五"));
        menu(a, 1, "删除");
        assertEquals(Arrays.asList(second), user.addresses);
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void anIncompleteAddressOpensTheEditorWithTips() {
        checkout("C1001");
        State.Address a1 = address("张三", "110101");
        // An empty area is enough to make the address count as incomplete.
        a1.toArea = "";
        AddressChoiceActivity a = open(AddressChoiceActivity.class, null);
        tap(a, 0);
        Intent edit = started(a);
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(a1.addId), edit.getStringExtra("addressId"));
        assertEquals("当前收货地址信息不完整，请补充后再使用", edit.getStringExtra("tips"));
        // Address id 0 means none chosen: the tap on an incomplete address did not apply it to the
        // checkout.
        assertEquals(0, user.checkout.addressId);
    }

    @Test
    public void undeliverableItemsCanBeRemovedToKeepTheAddress() {
        State.Checkout co = checkout("C1001", "C5001");
        State.Address shanghai = address("王五", "310101");
        AddressChoiceActivity a = open(AddressChoiceActivity.class, null);
        tap(a, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lists the item the area cannot receive, and the address is not applied while
        // the dialog is open.
        assertTrue(texts(row((RecyclerView) dialog.findViewById(R.id.rv_list), 0)).contains("[6寸]卡通小熊儿童蛋糕"));
        assertEquals(0, co.addressId);
        click(withText(dialog.getWindow().getDecorView(), "移除商品继续购买"));
        // Removing the undeliverable line applies the address and keeps only the deliverable item.
        assertEquals(shanghai.addId, co.addressId);
        assertEquals(1, co.lines.size());
        assertEquals("C1001", co.lines.get(0).itemCode);
        assertTrue(a.isFinishing());
    }

    @Test
    public void undeliverableItemsLeadToTheGoodsOfTheAddressCityOrTheCart() {
        // one item, none delivered: "查看可配送商品" records the address's area and lists its goods
        State.Checkout co = checkout("C5001");
        address("王五", "310101");
        AddressChoiceActivity a = open(AddressChoiceActivity.class, null);
        tap(a, 0);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看可配送商品"));
        assertEquals("310101", user.area.areaCode);
        Intent goods = started(a); // the latest first
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        // With the goods list taken first, the intent left is the main screen, which was started
        // before it.
        assertEquals("MainActivity", next(a));
        assertEquals("310101", goods.getStringExtra("areaCode"));
        assertEquals(user.area.city, goods.getStringExtra("city"));
        assertTrue(a.isFinishing());
        // Choosing to browse other goods leaves the checkout without an address.
        assertEquals(0, co.addressId);

        // two items, both undelivered: "重新选择商品" records the area and turns Main to the cart tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        while (started(main) != null) ; // what Main itself started
        // Clearing the area shows that the second dialog records it again by itself.
        user.area = null;
        checkout("C5001", "C6001");
        a = open(AddressChoiceActivity.class, null);
        tap(a, 0);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新选择商品"));
        assertEquals("310101", user.area.areaCode);
        String first = null;
        // Drains every started intent and keeps the last one read, which is the earliest started.
        for (String n = next(a); n != null; n = next(a)) first = n;
        assertEquals("MainActivity", first);
        // The main screen that was already running is the one turned to page index 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(a.isFinishing());
    }
}
