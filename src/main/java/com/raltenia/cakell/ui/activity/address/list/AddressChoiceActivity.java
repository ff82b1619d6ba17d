/*
 * Shows the user's saved delivery addresses and lets them pick one for an order, add or edit one,
 * or use a swipe menu to make one the default or delete it. Each onResume asks the presenter for
 * the list, and results come back through the View callbacks, which switch between the list and an
 * empty layout or reload after a change. Tapping a row stores its position in index and asks the
 * server to bind that address. The server's data status then closes the screen, opens the edit
 * form, or shows a dialog whose actions read the same index. When opened from the user profile,
 * row taps do nothing and the list is requested with the trade flag off.
 */
package com.raltenia.cakell.ui.activity.address.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressListBean;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.bean.BaseEventBusMessage;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.interfaces.AddressEditListener;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.ui.activity.address.add.AddressAddActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.adapter.AddressListAdapter;
import com.raltenia.cakell.ui.dialog.OutSendListDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.DensityUtil;
import com.raltenia.cakell.util.GridSpacingItemDecoration;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFR;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter results as the View, and receives row taps and edit taps from the adapter as
 * both listeners.
 */
public class AddressChoiceActivity extends BaseActivity<AddressChoicePresenter> implements AddressChoiceContract.View, AddressEditListener, BaseItemClickListener {

    /**
     * Intent extra key; when the extra is true the screen runs in profile mode, as set up in
     * initIntent.
     */
    public static final String KEY_ADDRESS_USER = "isUser";
    public static final String ADDRESS_ID = "addressid";
    /**
     * Request code for the add/edit screen. onActivityResult compares the returned result code
     * against this same value.
     */
    public static int KEY_ADDRESS_CODE = 200;
    private Boolean isUser = false;//用户资料页进入
    public final static String LISTTYPE = "type";
    public final static String LISTTYPE_ORDER = "order";
    @BindView(R.id.tv_add_address)
    TextViewSFR tvAddAddress;
    @BindView(R.id.tv_add_address_orange)
    TextViewSFR tvAddAddressOrange;
    @BindView(R.id.layout_null)
    LinearLayout layoutNull;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;

    /**
     * Holds the last result whose list was non-empty. Swipe actions, row taps and the dialog
     * callbacks all index into its consignee list by adapter position, so they rely on it matching
     * the adapter on screen.
     */
    private BaseResult<AddressListBean> addressBean;
    private AddressListAdapter addressListAdapter;
    @BindView(R.id.swipe_recycle)
    SwipeMenuRecyclerView swipeRecycle;
    /**
     * Passed to every list request and to the adapter; stays true unless the profile extra is set.
     */
    public Boolean IsTrade = true;
    /**
     * Order to bind the address to. When blank, the two-argument setAddressOrder is used instead;
     * it is also forwarded to the add/edit screen.
     */
    private String orderId = "";

    @Override
    protected AddressChoicePresenter initPresenter() {
        return new AddressChoicePresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        tvHead.setText("收货地址");
        initIntent();
        // initSwipeMenu must run before the creator is handed to the recycler below, because it is
        // what creates mSwipeMenuCreator; otherwise a null creator would be set.
        initSwipeMenu();
        initRecycleView(swipeRecycle);
        swipeRecycle.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    private void initIntent() {
        // getBoolean returns false when the key is absent, so isUser changes only when the extra
        // is present and true, and only then is IsTrade cleared.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean(KEY_ADDRESS_USER)) {
            isUser = getIntent().getExtras().getBoolean(KEY_ADDRESS_USER);
            IsTrade = false;
        }

        // orderId keeps its empty default unless an orderid string extra is present.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("orderid") != null) {
            orderId = getIntent().getExtras().getString("orderid");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add/edit screen.
        mPresenter.getAddressList(IsTrade);
    }

    @Override
    public void showAddressList(BaseResult<AddressListBean> baseResult) {
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {

            // A null or empty list shows the empty layout and leaves addressBean and the current
            // adapter as they were.
            if (baseResult.getData().getConsigneeAddress() != null && baseResult.getData().getConsigneeAddress().size() > 0) {
                layoutNull.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);

                addressBean = baseResult;
                // A new adapter is built on each successful load; the activity is passed both as
                // the edit listener and as the item-click listener.
                addressListAdapter = new AddressListAdapter(this, baseResult.getData(), this, AddressChoiceActivity.this, IsTrade);
                swipeRecycle.setAdapter(addressListAdapter);
            } else {
                rlList.setVisibility(View.GONE);
                layoutNull.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed data status shows the error message from the data object as an error toast.
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, baseResult.getData().getErrMsg());
        }
    }

    @Override
    public void showDeleteAddres(BaseResult<BaseMessageBean> beanBaseResult) {
        // Success and failure pick the toast icon, but the list below is reloaded in both cases.
        if (BaseResultUtils.isChecked(beanBaseResult)) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, beanBaseResult.getData().getMessage());
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getMessage());
        }
        mPresenter.getAddressList(IsTrade);
    }

    @Override
    public void showDefaultAddress(BaseResult<BaseMessageBean> beanBaseResult) {
        // On success the list is reloaded so the new default shows; otherwise only the message is
        // shown.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            mPresenter.getAddressList(IsTrade);
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getMessage());
        }
    }

    /**
     * addId is the id that was sent. A success data status closes the screen. "-3" opens the add
     * screen in edit mode for that address, with the server message as tips. "204" opens
     * OutSendListDialog with the response data and the chosen address's area code. Any other
     * status shows the message.
     */
    @Override
    public void showAddressOrder(BaseResult<AddressListSelecte2Bean> beanBaseResult, String addId) {
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            finish();
        } else {
            if ("-3".equals(beanBaseResult.getDataStatus())) {
                Bundle bundle = new Bundle();
                bundle.putString("addressId", addId);
                bundle.putBoolean("addressEdit", true);
                bundle.putString("tips", beanBaseResult.getData().getMessage());
                startActivity(AddressAddActivity.class, bundle, false);
            } else if ("204".equals(beanBaseResult.getDataStatus())) {
                // The dialog and both of its callbacks read the address at index, which
                // onItemClick set before sending the request, so index must still point at the
                // tapped row.
                new OutSendListDialog(AddressChoiceActivity.this, beanBaseResult.getData(),
                        "" + addressBean.getData().getConsigneeAddress().get(index).getToAreaCode(),
                        "", new OutSendListDialog.OnMoveGoodsListener() {
                    @Override
                    public void OnMoveGoodsClick() {
                        // Resends the same binding with the flag "1" instead of "0", with or
                        // without the order id, as on the first attempt.
                        if (!StringUtils.isBlank(orderId)) {
                            mPresenter.setAddressOrder(orderId,
                                    "" + addressBean.getData().getConsigneeAddress().get(index).getAddId(),
                                    "1");
                        } else {
                            mPresenter.setAddressOrder(
                                    "" + addressBean.getData().getConsigneeAddress().get(index).getAddId(),
                                    "1");
                        }
                    }

                    @Override
                    public void OnSetAllCityClick() {
                        // Stores the chosen address's province, city, area and area code in
                        // UserConfig, sends them to the server, and posts a "city" EventBus
                        // message. showAllCity runs only if the server accepts.
                        UserConfig.getInstantce().setMyProvince(addressBean.getData().getConsigneeAddress().get(index).getToState());
                        UserConfig.getInstantce().setMyCity(addressBean.getData().getConsigneeAddress().get(index).getToCity());
                        UserConfig.getInstantce().setMyArea(addressBean.getData().getConsigneeAddress().get(index).getToArea());
                        UserConfig.getInstantce().setMyAreaCode("" + addressBean.getData().getConsigneeAddress().get(index).getToAreaCode());
                        mPresenter.setAllCity(
                                UserConfig.getInstantce().getMyProvince(),
                                UserConfig.getInstantce().getMyCity(),
                                UserConfig.getInstantce().getMyArea(),
                                UserConfig.getInstantce().getMyAreaCode());
                        BaseEventBusMessage eventBusMessage = new BaseEventBusMessage();
                        eventBusMessage.setMessage("city");
                        EventBus.getDefault().post(eventBusMessage);
                    }
                }).show();
            } else {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getMessage());
            }
        }
    }

    @Override
    public void showAllCity(BaseResult<BaseMessageBean> baseResult) {
        // The result content is not read. It starts MainActivity, then GoodsListActivity with the
        // city and area code just saved in UserConfig.
        Bundle bundle = new Bundle();
        startActivity(MainActivity.class, false);
        bundle.putString("city", UserConfig.getInstantce().getMyCity());
        bundle.putString("areaCode", UserConfig.getInstantce().getMyAreaCode());
        startActivity(GoodsListActivity.class, bundle, true);

    }

    private void initRecycleView(SwipeMenuRecyclerView swipeRecycle) {
        swipeRecycle.setHasFixedSize(true);
        swipeRecycle.setNestedScrollingEnabled(false);
        swipeRecycle.setLayoutManager(new LinearLayoutManager(this));
        swipeRecycle.addItemDecoration(new GridSpacingItemDecoration(1, 30, false));
        // mMenuItemClickListener is a field initializer, so it already exists when initView calls
        // this.
        swipeRecycle.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }

    SwipeMenuCreator mSwipeMenuCreator;


    private void initSwipeMenu() {

        // The creator is built only once. Both items go on the right menu in order, so menu
        // position 0 is set default and 1 is delete, which is what mMenuItemClickListener relies
        // on.
        if (mSwipeMenuCreator == null) {
            mSwipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                                         int viewType) {
                    SwipeMenuItem defaultItem = new SwipeMenuItem(mContext);
                    defaultItem.setBackgroundColor(getResources().getColor(R.color.color_B4BABF));
                    defaultItem
                            .setWidth(DensityUtil.dip2px(AddressChoiceActivity.this, 56f));
                    defaultItem
                            .setHeight(-1);
                    defaultItem.setTextColor(getResources().getColor(R.color.white));
                    defaultItem.setTextSize(13);
                    defaultItem.setText("设为默认");
                    rightMenu.addMenuItem(defaultItem);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                    deleteItem.setBackgroundColor(getResources().getColor(R.color.base_orange));
                    deleteItem
                            .setWidth(DensityUtil.dip2px(AddressChoiceActivity.this, 56f));
                    deleteItem.setTextColor(getResources().getColor(R.color.white));
                    deleteItem.setTextSize(13);
                    deleteItem.setText("删除");
                    deleteItem.setHeight(-1);
                    rightMenu.addMenuItem(deleteItem);
                }
            };
        }
    }

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        /**
         * @param menuBridge the menu bridge, action menuBridge.XXX.
         * @param adapterPosition   the position in adapter.
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {

            // The menu is closed first, so the row slides back before the request is sent.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            // adapterPosition indexes addressBean's list, and "1" is sent as the default flag; the
            // view reloads the list once the server accepts.
            if (menuPosition == 0) {//设置默认
                mPresenter.setAddressDefault("" + addressBean.getData().getConsigneeAddress().get(adapterPosition).getAddId(), "1");
            } else if (menuPosition == 1) {//删除
                // Deletion runs without a confirmation step; showDeleteAddres reloads the list
                // afterward.
                mPresenter.deleteAddress("" + addressBean.getData().getConsigneeAddress().get(adapterPosition).getAddId());
            }
        }
    };

    @Override
    public void onAddressEditLister(int position, String addId) {//编辑地址
        // Opens the form in edit mode for that address id; position is not used.
        toAddress(addId, true);
    }

    @Override
    public void onItemClick(int position) {

        LogUtil.e("position", "" + position);
        // Profile mode: a tap does nothing.
        if (isUser) {
        } else {
            // index is kept for the dialog callbacks in showAddressOrder. The first request sends
            // the flag "0"; the order id is added when one was passed in.
            index = position;
            city = addressBean.getData().getConsigneeAddress().get(position).getToCity();
            if (!StringUtils.isBlank(orderId)) {
                mPresenter.setAddressOrder(orderId,
                        "" + addressBean.getData().getConsigneeAddress().get(position).getAddId(),
                        "0");
            } else {
                mPresenter.setAddressOrder(
                        "" + addressBean.getData().getConsigneeAddress().get(position).getAddId(),
                        "0");
            }
        }
    }

    String city;
    /**
     * Position of the last tapped row, read later by the OutSendListDialog callbacks.
     */
    int index;

    @OnClick({R.id.tv_add_address, R.id.tv_add_address_orange, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both add buttons open a blank form: null id and edit flag false.
            case R.id.tv_add_address:
                toAddress(null, false);
                break;
            case R.id.tv_add_address_orange:
                toAddress(null, false);
                break;
        }
    }

    /**
     * s is the address id (null for a new address) and b the edit flag; orderId is always
     * forwarded. In profile mode the form starts without expecting a result, otherwise with
     * KEY_ADDRESS_CODE so onActivityResult can react.
     */
    private void toAddress(String s, Boolean b) {
        Intent intent = new Intent(this, AddressAddActivity.class);
        intent.putExtra("addressId", s);
        intent.putExtra("addressEdit", b);
        intent.putExtra("orderid", orderId);
        if (isUser) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, KEY_ADDRESS_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("addcode", "" + resultCode);
        // Example: if the form returns result code 200, which equals KEY_ADDRESS_CODE, this list
        // closes as well. Any other result code leaves it open, and onResume reloads the list.
        if (resultCode == KEY_ADDRESS_CODE) {
            finish();
        }
    }
}
