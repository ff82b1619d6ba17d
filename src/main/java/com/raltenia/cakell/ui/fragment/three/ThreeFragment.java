/*
 * Shows the shopping cart: it asks the presenter for the cart list on resume, on pull-to-refresh,
 * on a sticky "refresh" string event and on a "city" event, and again after each change or check
 * call reports back. A successful list reply is stored in shopCarListBean and posted as message 0
 * to a weak-reference handler, whose callback switches between the filled and empty layouts,
 * rebuilds the hot-goods list, sets the select-all box and fills the unavailable-goods section.
 * Quantity changes, deletes (swipe, row, batch, clear), check toggles and SKU swaps all go through
 * presenter.shopCarChange or shopCarCheck. Click handlers read shopCarListBean, so they expect a
 * list to have loaded already.
 */
package com.raltenia.cakell.ui.fragment.three;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseEventBusMessage;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ShopCarListBean;
import com.raltenia.cakell.interfaces.AttributeOnClickListener;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.interfaces.OrderDeleteOnItemClickListener;
import com.raltenia.cakell.interfaces.ShopCarCheckOnListener;
import com.raltenia.cakell.interfaces.ShopCarCutAddDeleteOnListener;
import com.raltenia.cakell.interfaces.ShopCarSkuClickListener;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.order.write.OrderWriteActivity;
import com.raltenia.cakell.ui.adapter.ShopCarHotAdapter;
import com.raltenia.cakell.ui.adapter.ShopCarListAdapter;
import com.raltenia.cakell.ui.adapter.ShopCarNotSendAdapter;
import com.raltenia.cakell.ui.dialog.ClearShopcarDialog;
import com.raltenia.cakell.ui.dialog.DeleteShopCarDialog;
import com.raltenia.cakell.ui.dialog.DeleteShopcarGoodsDialog;
import com.raltenia.cakell.ui.dialog.GoodsAttributeDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.DensityUtil;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.QuickClickUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.UMengEvenUtils;
import com.raltenia.cakell.util.WeakRefHandler;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.raltenia.cakell.widget.areapickerview.AddressPickerView;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreeFragment extends BaseFragment<ThreeFragmentPresenter> implements ThreeFragmentContract.View, ShopCarCutAddDeleteOnListener, ShopCarCheckOnListener, BaseItemClickListener, ShopCarSkuClickListener, AttributeOnClickListener {

    /**
     * Set through setIvBack and read only once in initView, so it must be set before the view is
     * built to affect the back arrow.
     */
    private boolean isShow;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;


    @Override
    protected ThreeFragmentPresenter initPresenter() {
        return new ThreeFragmentPresenter();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_three;
    }

    /**
     * Call before the fragment's view is created; a later call does not change the arrow that is
     * already shown.
     */
    public void setIvBack(boolean isShow) {
        this.isShow =isShow;
    }

    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right2)
    TextViewSFB tvRight;
    @BindView(R.id.tv_address)
    TextViewSFB tvAddress;
    @BindView(R.id.tv_go_gg)
    TextView tvGoGG;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_not_send)
    LinearLayout llNotSend;
    @BindView(R.id.rv_not_send)
    RecyclerView rvNotSend;

    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_clear_shopcar)
    TextView tvClearShopcar;
    @BindView(R.id.recycle_shopcar_list)
    RecyclerView recyclerShopList;
    @BindView(R.id.tv_shopping)
    TextViewSFB tvShopping;
    @BindView(R.id.tv_shopcar_amount)
    TextViewFM tvShopCarAmount;
    @BindView(R.id.layout_jiesuan)
    LinearLayout layoutJiesuan;
    @BindView(R.id.tv_delete_goods)
    TextView tvDeleteGoods;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;

    @BindView(R.id.rl_no_edit)
    RelativeLayout rlNoEdit;
    @BindView(R.id.linear_null_data)
    LinearLayout linearNullData;

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;


    private ShopCarHotAdapter shopCarHotAdapter;
    private ShopCarListBean shopCarListBean;
    private ShopCarListAdapter shopCarListAdapter;
    /**
     * Rebuilt from scratch in the clear-cart confirmation; the select-all case uses a local list
     * of the same name instead.
     */
    private ArrayList<String> itemCodes = new ArrayList<>();
    /**
     * Item codes of the unavailable goods, refilled by the handler callback whenever that section
     * is non-empty, and sent as one delete by the tv_clear button.
     */
    private ArrayList<String> clearItemCodes = new ArrayList<>();

    @Override
    protected void initView() {
        // Pads the header by the status bar height so it sits below the immersive status bar; any
        // failure is only printed.
        try {
            if (rlCommonHead != null) {
                rlCommonHead.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ivBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivBack.setOnClickListener(v -> {
           getActivity().finish();
        });
        tvHead.setText("购物车");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        // Shows city and area joined with no separator, read from the shared UserConfig.
        tvAddress.setText(UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());

        // Starts with the two-column grid; the bean is still null here, so the hot adapter is
        // created with a null list.
        setRvHotUI(false);
        rvHot.setHasFixedSize(true);
        rvHot.setNestedScrollingEnabled(false);

        initRecycle(recyclerShopList);
        recyclerShopList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Delete by swipe: the list (a SwipeMenuRecyclerView in the layout) gets the row menu and
        // its click listener.
        initSwipeMenu();
        ((SwipeMenuRecyclerView) recyclerShopList).setSwipeMenuCreator(mSwipeMenuCreator);
        ((SwipeMenuRecyclerView) recyclerShopList).setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter starts with no data and is filled later through update() from the handler
        // callback; this fragment is passed for the listener arguments, so row events come back to
        // the interface methods below.
        shopCarListAdapter = new ShopCarListAdapter(getActivity(), null, this, this, this, this);
        recyclerShopList.setAdapter(shopCarListAdapter);
        // Pull-to-refresh only requests the list; setShopCarList ends the spinner on both success
        // and failure.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getShopCarList();
            }
        });

        rvNotSend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNotSend.setHasFixedSize(true);
        rvNotSend.setNestedScrollingEnabled(false);

        // Paired with unregister in onDestroy, so events keep arriving for the fragment's whole
        // life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Horizontal single-row list when the cart has goods, two-column grid when it is empty; a new
     * adapter is built on every call from the current bean's hot list, and its click handler reads
     * the bean again at click time.
     */
    private void setRvHotUI(boolean horizontal) {
        if (horizontal) {
            LogUtil.e("usususus", "" + horizontal);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvHot.setLayoutManager(layoutManager);
        } else {
            LogUtil.e("usususus", "" + horizontal);
            rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        shopCarHotAdapter = new ShopCarHotAdapter(getActivity(), shopCarListBean != null ? shopCarListBean.getHotCakeList() : null, new BaseItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("itemCode",
                        "" + shopCarListBean.getHotCakeList().get(position).getItemCode());
                startActivity(GoodsDetailActivity.class, bundle, false);
            }
        }, this, horizontal);
        rvHot.setAdapter(shopCarHotAdapter);
    }

    /**
     * Refetches on every resume, so changes made on other screens show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getShopCarList();
    }


    /**
     * EventBus事件接收
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String string) {
        // Because the subscription is sticky, a "refresh" posted before register() is still
        // delivered on registration; any other string is ignored.
        switch (string) {
            case "refresh":
                getShopCarList();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BaseEventBusMessage event) {
        // The "city" message is also posted by showDefalutCity in this fragment, so a city change
        // made here comes back through this handler and triggers a refetch.
        if ("city".equals(event.getMessage())) {
            LogUtil.e("fenlei","分类event");
            tvAddress.setText(UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
            mPresenter.getShopCarList();
        }
    }

    SwipeMenuCreator mSwipeMenuCreator;

    /**
     * The creator is built only once; each row then gets a single orange "删除" item on its right
     * side, 56dp wide and as tall as the row.
     */
    private void initSwipeMenu() {
        if (mSwipeMenuCreator == null) {

            mSwipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                    SwipeMenuItem deleteItem = null;
                    deleteItem = new SwipeMenuItem(mContext);
                    deleteItem.setBackgroundColor(getResources().getColor(com.raltenia.cakell.R.color.base_orange));
                    deleteItem.setWidth(DensityUtil.dip2px(getActivity(), 56));
                    deleteItem.setTextColor(getResources().getColor(R.color.white));
                    deleteItem.setTextSize(13);
                    deleteItem.setText("删除");
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                }
            };
        }
    }

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 先关闭菜单
            menuBridge.closeMenu();
            // The swipe position is used as an index into the current cart list when the user
            // confirms, and that item is deleted with quantity "1".
            deleteShopCarDialog = new DeleteShopCarDialog(getActivity(), position, new OrderDeleteOnItemClickListener() {
                @Override
                public void OnDeleteClick(int position, int delAddress) {
                    mPresenter.shopCarChange(shopCarListBean.getCartList().get(position).getItemCode(), "delete", "1", null);
                }
            });
            deleteShopCarDialog.show();
        }
    };

    /**
     * Holds the most recent delete dialog; both the swipe menu and the row delete button overwrite
     * it.
     */
    private DeleteShopCarDialog deleteShopCarDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getShopCarList() {
        mPresenter.getShopCarList();
    }

    private void initRecycle(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setShopCarList(BaseResult<ShopCarListBean> baseResult) {
        // Ends the refresh spinner before checking the status so the spinner never stays open
        // after a failed request.
        refresh.finishRefresh();
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            shopCarListBean = baseResult.getData();
            // Only the bean is stored here; all view updates run in the handler callback under
            // message 0.
            handler.sendEmptyMessage(0);
            getShopCarNumber();
        } else {
            // On failure the previous bean is kept, but the empty layout is shown and the list and
            // checkout bar are hidden.
            linearNullData.setVisibility(View.VISIBLE);
            recyclerShopList.setVisibility(View.GONE);
            layoutJiesuan.setVisibility(View.GONE);
        }
    }

    private void getShopCarNumber() {
        // Casts the host to MainActivity to update the cart count, so a successful list reply
        // assumes this fragment sits in MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getShopCarNum();
    }

    @Override
    public void setShopCarChange(BaseResult baseResult) {
        // Change replies are not applied locally; the whole list is fetched again and redrawn.
        mPresenter.getShopCarList();
    }

    @Override
    public void setShopCarCheck(BaseResult baseResult) {
        mPresenter.getShopCarList();
    }

    @Override
    public void showGoBuy(BaseResult<BaseMessageBean> beanBaseResult) {
        // Status "0" opens order entry; a login-required status opens LoginActivity for a result;
        // any other status shows the server message in a toast.
        if (BaseResultUtils.isChecked(beanBaseResult)) {
            if ("0".equals(beanBaseResult.getDataStatus())) {
                startActivity(OrderWriteActivity.class, false);
            } else {
                if (BaseResultUtils.checkLogin(beanBaseResult.getDataStatus())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 200);
                } else {
                    MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_GANTAN, beanBaseResult.getData().getMessage());
                }
            }
        }
    }

    @Override
    public void showDefalutCity(BaseResult<BaseMessageBean> baseResult) {
        // On success the city is marked confirmed and the "city" event is posted, which this
        // fragment also receives to refetch the cart for the new area.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            UserConfig.getInstantce().setSureCity(true);
            tvAddress.setText(UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
            BaseEventBusMessage eventBusMessage = new BaseEventBusMessage();
            eventBusMessage.setMessage("city");
            EventBus.getDefault().post(eventBusMessage);  //发送EventBus事件
        } else {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, baseResult.getData().getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so the login screen must finish with
        // result code 200 for checkout to be retried.
        if (resultCode == 200) {
            mPresenter.goBuy();
        }
    }

    @OnClick({R.id.tv_shopping, R.id.tv_delete_goods, R.id.cb_all_select, R.id.tv_clear_shopcar, R.id.tv_clear, R.id.tv_go_gg, R.id.tv_head_right2, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shopping:
                UMengEvenUtils.UMBuryingPoint(getActivity(), "gopayClick_CartPage");
                mPresenter.goBuy();
                break;
            case R.id.tv_delete_goods:
                ArrayList<String> itemCodeDelete = new ArrayList<>();
                // Collects only rows whose isChooseBuy is 1; with none selected a toast is shown
                // and no dialog opens.
                for (int i = 0; i < shopCarListBean.getCartList().size(); i++) {
                    if (shopCarListBean.getCartList().get(i).getIsChooseBuy() == 1) {
                        itemCodeDelete.add(shopCarListBean.getCartList().get(i).getItemCode());
                    }
                }
                if (itemCodeDelete.size() == 0) {
                    ToastUtils.s(getActivity(), "您还没有选择商品哦");
                    return;
                }

                new DeleteShopcarGoodsDialog(getActivity(), itemCodeDelete.size(), () -> {
                    // All selected codes are joined into one string and deleted in a single
                    // request.
                    mPresenter.shopCarChange(StringUtils.ArrayList2String(itemCodeDelete), "delete", "1", null);
                }).show();
                break;
            case R.id.cb_all_select: {
                // The CheckBox has already toggled when the click arrives, so isChecked() is the
                // new state; every row is marked locally and the adapter redrawn at once, while
                // the server call makes the same change for all codes.
                ArrayList<String> itemCodes = new ArrayList<>();
                for (int i = 0; i < shopCarListBean.getCartList().size(); i++) {
                    itemCodes.add(shopCarListBean.getCartList().get(i).getItemCode());
                    shopCarListBean.getCartList().get(i).setIsChooseBuy(cbAllSelect.isChecked() ? 1 : 0);
                }
                mPresenter.shopCarCheck(StringUtils.ArrayList2String(itemCodes), cbAllSelect.isChecked());
                shopCarListAdapter.update(shopCarListBean.getCartList());
                break;
            }
            case R.id.tv_address:
                // isNoFastClick drops rapid repeat taps so only one address picker opens.
                if (QuickClickUtils.isNoFastClick()) {
                    LogUtil.e("address",UserConfig.getInstantce().getMyProvince() + UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
                    showCityDialog(UserConfig.getInstantce().getMyProvince(),
                            UserConfig.getInstantce().getMyCity(),
                            UserConfig.getInstantce().getMyArea());
                }
                break;
            case R.id.tv_clear_shopcar:
                // Nothing happens on an empty cart; otherwise the delete also covers unavailable
                // goods, e.g. two cart rows plus one unavailable item send three codes in one
                // call.
                if (shopCarListBean.getCartList() != null && shopCarListBean.getCartList().size() > 0) {
                    new ClearShopcarDialog(getActivity(), () -> {
                        itemCodes = new ArrayList<>();
                        for (int i = 0; i < shopCarListBean.getCartList().size(); i++) {
                            itemCodes.add(shopCarListBean.getCartList().get(i).getItemCode());
                        }
                        if (shopCarListBean.getNotAvailableCart() != null && shopCarListBean.getNotAvailableCart().size() > 0) {
                            for (int i = 0; i < shopCarListBean.getNotAvailableCart().size(); i++) {
                                itemCodes.add(shopCarListBean.getNotAvailableCart().get(i).getItemCode());
                            }
                        }
                        mPresenter.shopCarChange(StringUtils.ArrayList2String(itemCodes), "delete", "1", null);
                    }).show();
                }
                break;
            case R.id.tv_clear:
                // Deletes every unavailable item at once using the codes collected in the handler
                // callback; the position 0 passed to the dialog is not used here.
                new DeleteShopCarDialog(getActivity(), 0, new OrderDeleteOnItemClickListener() {
                    @Override
                    public void OnDeleteClick(int position, int delAddress) {
                        mPresenter.shopCarChange(StringUtils.ArrayList2String(clearItemCodes), "delete", "1", null);
                    }
                }).show();
                break;
            case R.id.tv_go_gg:
                // Opens MainActivity and then switches its bottom tab to home through the static
                // selector.
                startActivity(MainActivity.class,false);
                MainActivity.SelecteBottoma(MainActivity.FRAGMENT_TYPE_HOME);
                break;
            case R.id.tv_head_right2:
                // The button's own text holds the mode: "编辑" switches to the rlEdit bar and shows
                // "完成", any other text switches back.
                if ("编辑".equals(tvRight.getText().toString().trim())) {
                    tvRight.setText("完成");
                    rlEdit.setVisibility(View.VISIBLE);
                    rlNoEdit.setVisibility(View.GONE);
                } else {
                    tvRight.setText("编辑");
                    rlEdit.setVisibility(View.GONE);
                    rlNoEdit.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void showCityDialog(String addressProvince, String addressCity, String addressArea) {
        // If any part of the passed address is blank, all three parts are re-read from UserConfig
        // before opening the picker.
        if (StringUtils.isBlank(addressProvince) || StringUtils.isBlank(addressCity) || StringUtils.isBlank(addressArea)) {
            addressProvince = UserConfig.getInstantce().getMyProvince();
            addressCity = UserConfig.getInstantce().getMyCity();
            addressArea = UserConfig.getInstantce().getMyArea();
        }
        new AddressPickerView(getActivity(), new AddressPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int[] value, String[] s) {
                // The picker returns province, city, area and area code in s[0] to s[3]; the
                // server is asked to save them first, its reply arrives in showDefalutCity, and
                // the values are also stored locally right away.
                mPresenter.setDefultCity(s[0], s[1], s[2], s[3]);
                UserConfig.getInstantce().setMyProvince(s[0]);
                UserConfig.getInstantce().setMyCity(s[1]);
                UserConfig.getInstantce().setMyArea(s[2]);
                UserConfig.getInstantce().setMyAreaCode(s[3]);
            }
        }, addressProvince, addressCity, addressArea).show();
    }

    @Override
    public void onChangeListerner(String itemCode, String status, String quantity, String rItemCode, ImageView img) {
        LogUtil.e("status", status);
        // Only a delete needs confirmation; other statuses go straight to the presenter with the
        // row's quantity and replacement code.
        if ("delete".equals(status)) {
            deleteShopCarDialog = new DeleteShopCarDialog(getActivity(), new OrderDeleteOnItemClickListener() {
                @Override
                public void OnDeleteClick(int position, int delAddress) {
                    mPresenter.shopCarChange(itemCode, "delete", "1", null);
                }
            });
            deleteShopCarDialog.show();
        } else {
            mPresenter.shopCarChange(itemCode, status, quantity, rItemCode);
        }
    }

    @Override
    public void shopcarCheckOnListener(String itemCode, Boolean aBoolean) {
        // Toggles one item's check state; the reply in setShopCarCheck reloads the list so totals
        // and select-all are recomputed.
        mPresenter.shopCarCheck(itemCode, aBoolean);
    }

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 0 is handled; the callback returns true for every message.
            if (msg.what == 0) {
                // A non-null bean is assumed to carry a non-null cart list here.
                if (shopCarListBean != null && shopCarListBean.getCartList().size() > 0) {
                    tvRight.setVisibility(View.VISIBLE);
                    cbAllSelect.setVisibility(View.VISIBLE);
                    recyclerShopList.setVisibility(View.VISIBLE);
                    layoutJiesuan.setVisibility(View.VISIBLE);
                    linearNullData.setVisibility(View.GONE);
                    shopCarListAdapter.update(shopCarListBean.getCartList());
                    setRvHotUI(true);

                    // The total is shown as the server sends it, prefixed with "¥ ".
                    tvShopCarAmount.setText("¥ " + shopCarListBean.getCartTotalAmount());

                    // Select-all ends checked only if every row has isChooseBuy 1: for [1, 1, 0]
                    // it is set true twice, then false at the third row and the loop stops.
                    for (int i = 0; i < shopCarListBean.getCartList().size(); i++) {
                        if (shopCarListBean.getCartList().get(i).getIsChooseBuy() != 1) {
                            cbAllSelect.setChecked(false);
                            break;
                        }
                        cbAllSelect.setChecked(true);

                    }
                } else {
                    tvRight.setVisibility(View.GONE);
                    linearNullData.setVisibility(View.VISIBLE);
                    recyclerShopList.setVisibility(View.GONE);
                    layoutJiesuan.setVisibility(View.GONE);
                    cbAllSelect.setChecked(false);
                    setRvHotUI(false);
                }
                // The unavailable section is driven separately from the main list, so it can show
                // even when the cart list is empty.
                if (shopCarListBean != null && shopCarListBean.getNotAvailableCart() != null && shopCarListBean.getNotAvailableCart().size() > 0) {
                    clearItemCodes = new ArrayList<>();
                    for (int i = 0; i < shopCarListBean.getNotAvailableCart().size(); i++) {
                        clearItemCodes.add("" + shopCarListBean.getNotAvailableCart().get(i).getItemCode());
                    }
                    llNotSend.setVisibility(View.VISIBLE);
                    rvNotSend.setAdapter(new ShopCarNotSendAdapter(getActivity(), shopCarListBean.getNotAvailableCart()));
                } else {
                    llNotSend.setVisibility(View.GONE);
                }
            }
            return true;
        }
    };
    /**
     * Messages sent by setShopCarList are handled by the callback above through WeakRefHandler.
     */
    private Handler handler = new WeakRefHandler(callback);


    /**
     * Opens goods detail for the tapped cart row, passing its item code as a string under
     * "itemCode".
     */
    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("itemCode",
                "" + shopCarListBean.getCartList().get(position).getItemCode());
        startActivity(GoodsDetailActivity.class, bundle, false);
    }

    @Override
    public void onSkuItemClick(int position) {
        // Remembers the row in index, which onAttributeClick reads when the user picks a SKU; rows
        // without a SKU list only get a toast.
        if (shopCarListBean.getCartList().get(position).getSkuList() != null) {
            index = position;
            new GoodsAttributeDialog(getActivity(), shopCarListBean.getCartList().get(position).getSkuList(), this,
                    shopCarListBean.getCartList().get(position).getItemCode(), true, false).show();
        } else {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, "无可选规格");
        }
    }

    /**
     * Row chosen in onSkuItemClick; stays at its last value until another SKU dialog opens.
     */
    private int index;

    @Override
    public void onAttributeClick(String attributeId, int position, String num) {
        // Replaces the remembered row's item with the chosen SKU at quantity "1", passing the old
        // item code as the code to replace; it assumes the cart list has not been reloaded since
        // the dialog opened.
        mPresenter.shopCarChange(shopCarListBean.getCartList().get(index).getSkuList().get(position).getItemCode(),
                "replace",
                "1", shopCarListBean.getCartList().get(index).getItemCode());
    }
}
