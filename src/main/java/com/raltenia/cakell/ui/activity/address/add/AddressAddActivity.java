/*
 * Form for creating or editing a delivery address, backed by AddressAddPresenter. initView
 * registers for a sticky AddressEventBean, reads the intent extras and requests the stored address
 * for addId, which showAddDetail copies into the form. The event sets isSavaToTrade, which every
 * submit sends and which showAdd reads to decide whether to set a result before finishing. The
 * region picker, the detail loader, canSubmit and the submit calls all share the region names and
 * code (toState, toCity, toArea, lastCode), and the contact picker can fill in the name and phone.
 */
package com.raltenia.cakell.ui.activity.address.add;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressEventBean;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.bean.AddressToEditBean;
import com.raltenia.cakell.ui.activity.address.list.AddressChoiceActivity;
import com.raltenia.cakell.ui.dialog.OutSendListDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.QuickClickUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.ZxCityUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFR;
import com.raltenia.cakell.widget.areapickerview.AddressPickerView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressAddActivity extends BaseActivity<AddressAddContract.Presenter> implements AddressAddContract.View {

    /**
     * Request code for the contact picker; onActivityResult sends results with this code to
     * handlerContactResult.
     */
    private final static int CODE_PHONEBOOK = 0x526;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_read_contact)
    RelativeLayout rlReadContact;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_submit)
    TextViewSFR tvSubmit;
    /**
     * Area code of the chosen region, sent as toAreaCode; empty means no region is chosen, and
     * canSubmit rejects that.
     */
    private String lastCode = "";
    private String toState;
    private String toCity;
    private String toArea;
    /**
     * Set by the picker callback to the three region names joined by single spaces.
     */
    private String address = "";//省市县地址
    /**
     * Empty for a new address; filled from the addressId extra or from the loaded detail, and sent
     * with every submit.
     */
    private String addId = "";
    private Boolean isEdit = false;
    public static final String KEY_ADDRESS_ID = "addressId";
    public static final String KEY_ADDRESS_EDIT = "addressEdit";

    private String orderId;
    /**
     * String "true" or "false" from the sticky event, or null when no event arrived; "true" makes
     * showAdd set a result before finishing.
     */
    private String isSavaToTrade;
    @BindView(R.id.tv_address)
    TextViewSFR tvAddress;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_address_add;
    }

    /**
     * Handles a save result that the presenter has already passed through isChecked. A status
     * accepted by checkData finishes the screen, first returning KEY_ADDRESS_CODE as the result
     * code when isSavaToTrade is "true". Status "204" opens OutSendListDialog with the returned
     * data and lastCode: "save" resubmits with isSavaToTrade forced to "false", and "change"
     * reopens the region picker. Any other status shows the returned message as an error toast.
     */
    @Override
    public void showAdd(BaseResult<AddressListSelecte2Bean> listBaseResult) {
        //成功
        if (BaseResultUtils.checkData(listBaseResult.getDataStatus())) {
            if ("true".equals(isSavaToTrade)) {
                setResult(AddressChoiceActivity.KEY_ADDRESS_CODE);
            }
            finish();
        } else if ("204".equals(listBaseResult.getDataStatus())) {
            OutSendListDialog outSendListDialog = new OutSendListDialog(this, listBaseResult.getData(), lastCode, "", new OutSendListDialog.OnSaveOrChangeListener() {
                @Override
                public void OnSaveOrChangeClick(String type) {
                    switch (type) {
                        case "save":
                            isSavaToTrade = "false";
                            // This resubmit goes through sendAddData even when orderId is set, and
                            // because the value is now "false" its success only finishes the
                            // screen.
                            mPresenter.sendAddData(etName.getText().toString().trim(), toState, toCity, toArea, etAddressDetail.getText().toString().trim(), etPhone.getText().toString().trim(), lastCode, addId, cbDefault.isChecked() ? "1" : "0", isSavaToTrade);
                            break;
                        case "change":
                            showCityDialog();
                            break;
                    }
                }
            });
            outSendListDialog.show();

        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, listBaseResult.getData().getMessage());
        }
    }

    /**
     * Copies the loaded address into the form when checkData accepts the status; name, phone,
     * addId and the default box are always copied. While the tips banner is visible, the region
     * shows the grey placeholder and the four region fields stay unset, so canSubmit fails until a
     * region is picked. Otherwise the region text, the detail and all four region fields are
     * loaded.
     */
    @Override
    public void showAddDetail(BaseResult<AddressToEditBean> listBaseResult) {
        if (BaseResultUtils.checkData(listBaseResult.getDataStatus())) {
            etName.setText(listBaseResult.getData().getAddressInfo().getToName());
            etPhone.setText(listBaseResult.getData().getAddressInfo().getToMobile());
            // Dark text is set first; the tips branch below replaces it with the grey placeholder
            // colour.
            tvAddress.setTextColor(getResources().getColor(R.color.color_232628));
            if (tvTips.getVisibility() == View.VISIBLE) {
                tvAddress.setTextColor(getResources().getColor(R.color.color_B4BABF));
                tvAddress.setText("收货人所在省市区/县");
            } else {
                // Display depends on the state: a ZxCity state shows state and area without the
                // city, a GAT state shows only the state plus a space, and any other state shows
                // all three names.
                if (ZxCityUtils.isZxCity(listBaseResult.getData().getAddressInfo().getToState())) {
                    tvAddress.setText(listBaseResult.getData().getAddressInfo().getToState() + " " + listBaseResult.getData().getAddressInfo().getToArea());
                } else if (ZxCityUtils.isGATCity(listBaseResult.getData().getAddressInfo().getToState())) {
                    tvAddress.setText(listBaseResult.getData().getAddressInfo().getToState() + " ");
                } else {
                    tvAddress.setText(listBaseResult.getData().getAddressInfo().getToState() + " " + listBaseResult.getData().getAddressInfo().getToCity() + " " + listBaseResult.getData().getAddressInfo().getToArea());
                }
                etAddressDetail.setText(listBaseResult.getData().getAddressInfo().getToAddress());
                lastCode = listBaseResult.getData().getAddressInfo().getToAreaCode();
                toState = listBaseResult.getData().getAddressInfo().getToState();
                toCity = listBaseResult.getData().getAddressInfo().getToCity();
                toArea = listBaseResult.getData().getAddressInfo().getToArea();
            }
            addId = listBaseResult.getData().getAddressInfo().getAddId() + "";
            // An addCode of 1 checks the default box; any other value clears it.
            if (listBaseResult.getData().getAddressInfo().getAddCode() == 1) {
                cbDefault.setChecked(true);
            } else {
                cbDefault.setChecked(false);
            }
        }

    }

    @Override
    protected void initView() {
        // Registered before initIntent; because the subscriber is sticky, an AddressEventBean
        // posted before this screen opened is delivered on registration. The title is set after
        // initIntent, so it follows isEdit.
        EventBus.getDefault().register(this);
        initIntent();
        tvHead.setText(isEdit ? "编辑地址" : "新增收货地址");
    }

    /**
     * Maps the event type onto isSavaToTrade: "user" gives "false", "order" gives "true", and any
     * other type leaves the field unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(AddressEventBean event) {
        switch (event.getType()) {
            case "user":
                isSavaToTrade = "false";
                break;
            case "order":
                isSavaToTrade = "true";
                break;
        }
    }

    /**
     * Reads addressId (and only then the addressEdit flag), orderid, which later selects the
     * change-order call, and tips, which shows the banner that makes showAddDetail skip the stored
     * region. The detail is requested even when addId is still empty.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString(KEY_ADDRESS_ID) != null) {
            addId = getIntent().getExtras().getString(KEY_ADDRESS_ID);
            isEdit = getIntent().getExtras().getBoolean(KEY_ADDRESS_EDIT);
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("orderid") != null) {
            orderId = getIntent().getExtras().getString("orderid");
        }

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("tips") != null) {

            tvHead.setText("编辑收货地址");
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(getIntent().getExtras().getString("tips"));
        } else {
            tvTips.setVisibility(View.GONE);
        }
        mPresenter.getAddDetail(addId);
    }


    @Override
    protected AddressAddContract.Presenter initPresenter() {
        return new AddressAddPresenter();
    }

    @OnClick({R.id.iv_back, R.id.linear_address, R.id.rl_read_contact, R.id.tv_submit, R.id.tv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.linear_address:
                // Opens the picker only when QuickClickUtils reports that the tap is not a fast
                // repeat.
                if (QuickClickUtils.isNoFastClick()) {
                    showCityDialog();
                }

                break;
            case R.id.rl_read_contact:
                readContact();
                break;
            case R.id.tv_submit:
                if (canSubmit()) {
                    // Without an orderId the address is saved on its own; otherwise the
                    // change-order call also sends orderId. Both send "1" for a checked default
                    // box and "0" otherwise.
                    if (StringUtils.isBlank(orderId)) {
                        mPresenter.sendAddData(etName.getText().toString().trim(), toState, toCity, toArea, etAddressDetail.getText().toString().trim(), etPhone.getText().toString().trim(), lastCode, addId, cbDefault.isChecked() ? "1" : "0", isSavaToTrade);
                    } else {
                        mPresenter.sendAddDataChangeOrder(orderId, etName.getText().toString().trim(), toState, toCity, toArea, etAddressDetail.getText().toString().trim(), etPhone.getText().toString().trim(), lastCode, addId, cbDefault.isChecked() ? "1" : "0", isSavaToTrade);
                    }
                }
                break;
        }
    }

    /**
     * On Android 6.0 and later, AndPermission requests READ_CONTACTS at runtime. Granting it opens
     * the contact picker. A denial with "don't ask again" shows a toast and opens the permission
     * settings, and a plain denial does nothing. Older versions open the picker directly.
     */
    private void readContact() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.READ_CONTACTS")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Intent i1 = new Intent(
                                    Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            // 启动新的Activity
                            startActivityForResult(i1, CODE_PHONEBOOK);
                        }

                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {

                            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                            if (AndPermission.hasAlwaysDeniedPermission(AddressAddActivity.this, "android.permission.READ_CONTACTS")) {
                                MyToastView.MakeMyToast(AddressAddActivity.this, MyToastView.MY_TOAST_GANTAN, "请手动开启通讯录权限");
                                AndPermission.permissionSetting(AddressAddActivity.this)
                                        .execute();
                            }
                        }
                    })
                    .start();
        } else {
            Intent i1 = new Intent(
                    Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // 启动新的Activity
            startActivityForResult(i1, CODE_PHONEBOOK);
        }

    }

    /**
     * Reads the picked contact's display name and _ID, then queries every phone row with that
     * CONTACT_ID. Each row overwrites the name and phone fields, so when a contact has several
     * numbers the last row wins. Any exception, including the one from a null result intent, is
     * only printed.
     */
    private void handlerContactResult(Intent data) {
        try {
            ContentResolver resolver = getContentResolver();
            Uri contactData = data.getData();

            // managedQuery leaves this cursor to the activity; only the phone cursor is closed
            // below.
            @SuppressWarnings("deprecation")
            Cursor c = managedQuery(contactData, null, null, null, null);
            c.moveToFirst();
            String username = c.getString(c
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = c.getString(c
                    .getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                            + contactId, null, null);

            try {
                while (phone.moveToNext()) {
                    String usernumber = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    etName.setText(username);
                    etPhone.setText(initMobile(usernumber));
                    LogUtil.e("usernumber", usernumber.replace(" ", "").replace("-", ""));
                }
            } finally {
                phone.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only digits: any "+" drops the first three characters, then spaces and every other
     * non-digit are removed. For "+86 139 1234 5678", substring(3) gives " 139 1234 5678", and the
     * result is "13912345678".
     */
    private String initMobile(String mobile) {
        if (mobile.contains("+")) {
            mobile = mobile.substring(3, mobile.length());
        }
        mobile = mobile.replace(" ", "");

        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(mobile);
        mobile = m.replaceAll("");
        LogUtil.e("-----我最后的结果是---------", mobile + "----");

        return mobile;
    }

    /**
     * Checks the fields in order and stops at the first failure with a warning toast. It needs a
     * name, a phone of exactly 11 characters after trimming, a region text that is neither blank
     * nor the placeholder, a detail, and finally non-blank region names and code.
     */
    private boolean canSubmit() {
        if (StringUtils.isBlank(etName.getText().toString())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入姓名");
            return false;
        }
        if (StringUtils.isBlank(etPhone.getText().toString()) || !(etPhone.getText().toString().trim().length() == 11)) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入11位数字的手机号码");
            return false;
        }
        if (StringUtils.isBlank(tvAddress.getText().toString())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请选择收货人省市区/县");
            return false;
        }


        if (tvAddress.getText().toString().contains("收货人所在")) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请选择收货人省市区/县");
            return false;
        }
        if (StringUtils.isBlank(etAddressDetail.getText().toString())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入详细地址");
            return false;
        }

        // The text can name a region while a stored field is blank, for example when a loaded
        // address lacks a city or a code. In that case all four fields are cleared and the
        // placeholder is restored, which forces a new pick.
        if (StringUtils.isBlank(toState)
                || StringUtils.isBlank(toCity)
                || StringUtils.isBlank(toArea)
                || StringUtils.isBlank(lastCode)) {
            toState = "";
            toCity = "";
            toArea = "";
            lastCode = "";
            tvAddress.setText("收货人所在省市区/县");
            tvAddress.setTextColor(getResources().getColor(R.color.color_B4BABF));
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "当前收货人地址省市区信息不完整，请重新编辑");
            return false;
        }

        return true;
    }

    /**
     * Placeholder text means there is no usable selection, so the four fields are cleared and the
     * picker opens with nothing preset; otherwise the current names preselect it. The callback
     * gets the three names in address[0..2] and the area code in address[3].
     */
    private void showCityDialog() {
        if (tvAddress.getText().toString().startsWith("收货人所在")) {
            toState = "";
            toCity = "";
            toArea = "";
            lastCode = "";
        }
        LogUtil.e("cityprovince", toState + toCity + toArea + lastCode + "!");
        AddressPickerView addressPickerView = new AddressPickerView(this, new AddressPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int[] index, String[] address) {
                toState = address[0];
                toCity = address[1];
                toArea = address[2];
                lastCode = address[3];
                AddressAddActivity.this.address = address[0] + " " + address[1] + " " + address[2];
                if (ZxCityUtils.isZxCity(toState)) {
                    tvAddress.setText(toState + " " + toArea);
                } else if (ZxCityUtils.isGATCity(toState)) {
                    tvAddress.setText(toState + " ");
                } else {
                    tvAddress.setText(toState + " " + toCity + " " + toArea);
                }
                tvAddress.setTextColor(getResources().getColor(R.color.color_232628));
            }
        }, toState, toCity, toArea);

        addressPickerView.show();
    }

    /**
     * Only the request code is checked, so a cancelled pick still reaches handlerContactResult,
     * where its failure is caught.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_PHONEBOOK) {
            handlerContactResult(data);
        }

    }

    /**
     * Pairs with the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
