/*
 * Exercises AddressAddActivity against the stub server, starting from CheckoutTestBase's checkout
 * set-ups. The local open posts the sticky "order" event the checkout flow would post, then starts
 * the screen. list finds a picker column by its adapter class. The tests cover: adding an address
 * through the region picker, filling name and mobile from a fake contacts provider, editing an
 * address with a confirmation dialog before saving, and editing an address for an unpaid order,
 * which closes the address list.
 */
package com.raltenia.cakell.ui.activity.address.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.CheckoutTestBase;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.AddressEventBean;
import com.raltenia.cakell.ui.activity.address.list.AddressChoiceActivity;
import com.raltenia.cakell.widget.areapickerview.AreaAdapter;
import com.raltenia.cakell.widget.areapickerview.ProvinceAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cakeserver.State;

public class AddressAddTest extends CheckoutTestBase {

    /** The add screen as the checkout's address list opens it (after OrderWrite posted type "order"). */
    private AddressAddActivity open(Intent intent) {
        AddressEventBean event = new AddressEventBean();
        event.setType("order");
        // Sticky, so the screen still receives it when it registers while being created, although
        // the post comes first.
        EventBus.getDefault().postSticky(event);
        return open(AddressAddActivity.class, intent);
    }

    /** The picker's list whose adapter is of this class. */
    private static RecyclerView list(View root, Class<?> adapter) {
        // Depth-first search. The loop stops at the first RecyclerView whose adapter is an
        // instance of the class and returns null if none is found.
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) return (RecyclerView) root;
        RecyclerView found = null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = list(((ViewGroup) root).getChildAt(i), adapter);
        }
        return found;
    }

    @Test
    public void aNewAddressWithARegionFromThePickerIsSavedAndBecomesTheConsignee() {
        State.Checkout co = checkout("C1001");
        AddressChoiceActivity choice = open(AddressChoiceActivity.class, null);
        click(choice, R.id.tv_add_address);
        // The add screen gets exactly the intent the choice screen started for a result, extras
        // included.
        Intent intent = shadowOf(choice).getNextStartedActivityForResult().intent;
        AddressAddActivity a = open(intent);
        assertEquals("新增收货地址", text(a, R.id.tv_head));
        type(a, R.id.et_name, "赵六");
        type(a, R.id.et_phone, "13600000004");
        click(a, R.id.tv_submit);
        // Without a region the submit stops at this toast and nothing is saved.
        assertEquals("请选择收货人省市区/县", lastToast());

        click(a, R.id.linear_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Row 0 of the province column, then row 0 of the area column. Beijing has one city, so
        // these two taps give 北京 东城区 (110101).
        click(row(list(picker.getWindow().getDecorView(), ProvinceAdapter.class), 0));
        click(row(list(picker.getWindow().getDecorView(), AreaAdapter.class), 0));
        assertEquals("北京 东城区", text(a, R.id.tv_address));
        type(a, R.id.et_address_detail, "长安街2号");
        click(a, R.id.tv_submit);

        State.Address saved = user.addresses.get(0);
        assertEquals("赵六 北京 东城区 110101", saved.toName + " " + saved.toCity + " " + saved.toArea + " " + saved.toAreaCode);
        // As the user's only address, it becomes the default and is set as the checkout's
        // consignee.
        assertTrue(saved.isDefault);
        assertEquals(saved.addId, co.addressId);
        // KEY_ADDRESS_CODE is the result the address list receives for a saved address.
        assertEquals(AddressChoiceActivity.KEY_ADDRESS_CODE, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** The phone's contacts: one person with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A uri path containing "phones" means a number lookup. Any other path gets the
            // contact's id and name.
            boolean phones = uri.getPath().contains("phones");
            MatrixCursor c = new MatrixCursor(phones ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // The number is stored formatted. The test below expects "13912345678", so the screen
            // drops the +86 prefix, spaces and dashes.
            c.addRow(phones ? new Object[]{"+86 139-1234-5678"} : new Object[]{7, "钱七"});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedContactFillsNameAndMobile() {
        checkout("C1001");
        // The provider is registered under the contacts authority, and the permission granted, so
        // the screen's queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        AddressAddActivity a = open(new Intent().putExtra("addressEdit", false));
        click(a, R.id.rl_read_contact);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The returned uri ends in 7, the _ID of the one contact.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("钱七", text(a, R.id.et_name));
        assertEquals("13912345678", text(a, R.id.et_phone));
    }

    @Test
    public void editingLoadsTheAddressAndAnUndeliverableOneCanStillBeSaved() {
        // The address is in 310101 上海黄浦区, and submitting it brings up a dialog.
        State.Checkout co = checkout("C5001");
        State.Address a1 = address("王五", "310101");
        Intent intent = new Intent().putExtra("addressId", String.valueOf(a1.addId)).putExtra("addressEdit", true);
        AddressAddActivity a = open(intent);
        assertEquals("编辑地址", text(a, R.id.tv_head));
        assertEquals("王五", text(a, R.id.et_name));
        assertEquals("上海 黄浦区", text(a, R.id.tv_address));
        type(a, R.id.et_address_detail, "南京路3号");
        click(a, R.id.tv_submit);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing is saved until the dialog's choice is made.
        assertEquals("幸福路1号", a1.toAddress);
        click(withText(dialog.getWindow().getDecorView(), "仍然保存地址"));
        assertEquals("南京路3号", a1.toAddress);
        // Saved anyway, the address does not become the checkout's consignee, so addressId stays
        // 0.
        assertEquals(0, co.addressId);
        assertTrue(a.isFinishing());
    }

    @Test
    public void anAddressEditedForAnUnpaidOrderBecomesItsConsigneeAndClosesTheList() {
        checkout("C1001");
        // With the checkout cleared, the unpaid order passed as "orderid" is what the choice
        // screen works for.
        user.checkout = null;
        State.Order order = server.state().newOrder(user);
        order.lines.add(new State.OrderLine("C1001", 1, "198.00"));
        State.Address a1 = address("王五", "310101");
        AddressChoiceActivity choice = open(AddressChoiceActivity.class, new Intent().putExtra("orderid", String.valueOf(order.orderId)));
        click(row((RecyclerView) choice.findViewById(R.id.swipe_recycle), 0).findViewById(R.id.iv_address_edit));
        Intent intent = shadowOf(choice).getNextStartedActivityForResult().intent;
        AddressAddActivity a = open(intent);
        type(a, R.id.et_address_detail, "南京路3号");
        click(a, R.id.tv_submit);
        assertEquals("南京路3号", a1.toAddress);
        // The order's consignee picks up both the address's name and its new detail.
        assertEquals("王五 南京路3号", order.consignee.toName + " " + order.consignee.toAddress);
        assertTrue(a.isFinishing());
        // The add screen's result code is handed back to the list, which then closes as well.
        shadowOf(choice).receiveResult(intent, shadowOf(a).getResultCode(), null);
        assertTrue(choice.isFinishing());
    }
}
