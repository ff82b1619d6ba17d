/*
 * Shows the shopping cart as a list with swipe-to-delete, a total and a checkout button, and turns
 * each row action into a presenter request. Each list load arrives in setShopCarList, which stores
 * the cart bean and posts message 0 to a handler. The handler's callback then switches between the
 * list and the empty view. Row positions from the adapter, the swipe menu and the dialogs are all
 * looked up in that stored bean, so it has to match the data the adapter was given. A successful
 * change or selection reloads the whole list instead of patching it. Loads start on resume, on
 * pull-to-refresh and on a sticky "refresh" EventBus event; the fragment registers for that event
 * in initView and unregisters in onDestroy.
 */
package com.raltenia.cakell.ui.fragment.three;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ShopCarListBean;
import com.raltenia.cakell.bean.SkuListBean;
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
import com.raltenia.cakell.ui.adapter.ShopCarListAdapter;
import com.raltenia.cakell.ui.dialog.DeleteShopCarDialog;
import com.raltenia.cakell.ui.dialog.GoodsAttributeDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.DensityUtil;
import com.raltenia.cakell.util.GridSpacingItemDecoration;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.UMengEvenUtils;
import com.raltenia.cakell.util.WeakRefHandler;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for ThreeFragmentPresenter. It is also the listener for quantity, selection,
 * item, SKU and attribute callbacks, and is handed to the adapter and dialogs when they are built.
 */
public class Three2Fragment extends BaseFragment<ThreeFragmentPresenter> implements ThreeFragmentContract.View, ShopCarCutAddDeleteOnListener
        , ShopCarCheckOnListener, BaseItemClickListener, ShopCarSkuClickListener, AttributeOnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.recycle_shopcar_list)
    RecyclerView recyclerShopList;
    @BindView(R.id.tv_shopcar_amount)
    TextViewFM tvShopCarAmount;
    @BindView(R.id.tv_shopping)
    TextViewSFB tvShopping;
    @BindView(R.id.layout_jiesuan)
    LinearLayout layoutJiesuan;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.linear_null_data)
    LinearLayout linearNullData;
    /**
     * Last cart loaded from the server. It is null until the first successful load, and every row
     * position is resolved against it.
     */
    private ShopCarListBean shopCarListBean;
    private ShopCarListAdapter shopCarListAdapter;
    private DeleteShopCarDialog deleteShopCarDialog;
    /**
     * Cart row whose SKU dialog is open: onSkuItemClick sets it and onAttributeClick reads it.
     */
    private int index;

    @Override
    protected ThreeFragmentPresenter initPresenter() {
        return new ThreeFragmentPresenter();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_three;
    }


    @Override
    protected void initView() {
        tvHead.setText("购物车");
        initRecycle(recyclerShopList);
        recyclerShopList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Delete by swipe: the list (a SwipeMenuRecyclerView in the layout) gets the row menu and
        // its click listener.
        initSwipeMenu();
        ((SwipeMenuRecyclerView) recyclerShopList).setSwipeMenuCreator(mSwipeMenuCreator);
        ((SwipeMenuRecyclerView) recyclerShopList).setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerShopList.addItemDecoration(new GridSpacingItemDecoration(1, 15, false));
        // Starts with no data, and the handler fills it after a load succeeds. The fragment itself
        // fills all four listener slots.
        shopCarListAdapter = new ShopCarListAdapter(getActivity(), null, this, this, this, this);
        recyclerShopList.setAdapter(shopCarListAdapter);
        // Pull-to-refresh reloads straight through the presenter; setShopCarList calls
        // finishRefresh to stop the spinner.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getShopCarList();
            }
        });
        // Because the subscription is sticky, a "refresh" string posted before registration is
        // still delivered once registration happens here.
        EventBus.getDefault().register(this);
    }

    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so cart changes made on other screens appear
        // when the user comes back.
        getShopCarList();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String registe) {

        // Only the exact string "refresh" triggers a reload; any other string is ignored.
        switch (registe) {
            case "refresh":
                getShopCarList();
                break;
        }
    }

    private void initSwipeMenu() {
        // Builds the creator only once; later calls keep the existing instance.
        if (mSwipeMenuCreator == null) {
            mSwipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                    deleteItem
                            .setBackgroundColor(getResources().getColor(R.color.base_orange));
                    // 56 dp converted to pixels for the current screen density.
                    deleteItem.setWidth(DensityUtil.dip2px(getActivity(), 56));
                    deleteItem
                            .setTextColor(getResources().getColor(R.color.white));
                    deleteItem.setTextSize(13);
                    deleteItem.setText("删除");
                    deleteItem.setHeight(-1);// 高度填满父布局
                    rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
                }
            };
        }
    }

    SwipeMenuCreator mSwipeMenuCreator;

    /**
     * A tap on the swipe "删除" button closes the menu first, then asks for confirmation before
     * anything is sent.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            deleteShopCarDialog = new DeleteShopCarDialog(getActivity(), adapterPosition, new OrderDeleteOnItemClickListener() {
                @Override
                public void OnDeleteClick(int position, int delAddress) {
                    // The position passed back by the dialog, which was given the swipe's adapter
                    // position, is used to index the stored cart. A delete sends quantity "1" and
                    // no replacement code.
                    mPresenter.shopCarChange(shopCarListBean.getCartList().get(position).getItemCode(), "delete", "1", null);

                }
            });
            deleteShopCarDialog.show();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 购物车列表
     */
    public void getShopCarList() {
        mPresenter.getShopCarList();
    }

    private void initRecycle(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setShopCarList(final BaseResult<ShopCarListBean> result) {
        // Stops the refresh spinner whether or not the data check passes.
        refresh.finishRefresh();
        if (BaseResultUtils.checkData(result.getDataStatus())) {
            shopCarListBean = result.getData();
            // The views are updated in the handler callback, which falls back to the empty layout
            // if the cart list is empty.
            handler.sendEmptyMessage(0);
            // Keeps the host's cart badge in step with each successful load.
            getShopCarNumber();
        } else {
            linearNullData.setVisibility(View.VISIBLE);
            recyclerShopList.setVisibility(View.GONE);
            layoutJiesuan.setVisibility(View.GONE);
        }

    }

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A null bean or an empty cart list shows the empty layout and hides both the
                    // list and the checkout bar.
                    if (shopCarListBean != null && shopCarListBean.getCartList().size() > 0) {
                        recyclerShopList.setVisibility(View.VISIBLE);
                        layoutJiesuan.setVisibility(View.VISIBLE);
                        linearNullData.setVisibility(View.GONE);
                        shopCarListAdapter.update(shopCarListBean.getCartList());
                        // Shows the server's total after a yuan sign; an amount of 12.5 appears as
                        // "¥ 12.5".
                        tvShopCarAmount.setText("¥ " + shopCarListBean.getCartTotalAmount());
                    } else {
                        linearNullData.setVisibility(View.VISIBLE);
                        recyclerShopList.setVisibility(View.GONE);
                        layoutJiesuan.setVisibility(View.GONE);
                    }

                    break;

            }
            // Reports every message as handled, including unknown what values.
            return true;
        }
    };
    private Handler handler = new WeakRefHandler(callback);

    /**
     * Refreshes MainActivity's cart badge when hosted there; ShopCarActivity has no badge.
     */
    private void getShopCarNumber() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getShopCarNum();
        }
    }

    @Override
    public void setShopCarChange(BaseResult result) {
        // After any successful change, the cart is reloaded so quantities and the total come from
        // the server.
        mPresenter.getShopCarList();

    }

    @Override
    public void setShopCarCheck(BaseResult result) {
        // A selection change also reloads the list, because it can change the checkout total.
        mPresenter.getShopCarList();
    }

    @Override
    public void showGoBuy(BaseResult<BaseMessageBean> beanBaseResult) {
        if (BaseResultUtils.isChecked(beanBaseResult)) {
            // Data status "0" opens order writing. A status that checkLogin accepts opens login
            // with request code 200. Any other status shows the message from the returned data.
            if ("0".equals(beanBaseResult.getDataStatus())) {
                startActivity(OrderWriteActivity.class, false);
            } else if (BaseResultUtils.checkLogin(beanBaseResult.getDataStatus())) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, 200);
            } else {
                MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_GANTAN, beanBaseResult.getData().getMessage());
            }
        }
    }

    @Override
    public void showDefalutCity(BaseResult<BaseMessageBean> result) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 from a launched activity, such as the login screen opened in
        // showGoBuy, runs the checkout request again.
        if (resultCode == 200) {
            mPresenter.goBuy();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_shopping:
                // Records the analytics event before sending the checkout request.
                UMengEvenUtils.UMBuryingPoint(getActivity(), "gopayClick_CartPage");
                mPresenter.goBuy();
                break;
        }
    }

    @Override
    public void onChangeListerner(final String itemCode, String status, String quantity, String rItemCode, ImageView img) {
        LogUtil.e("status", status);
        // A delete needs confirmation through a dialog; other statuses are sent straight away with
        // the adapter's quantity and replacement code.
        if ("delete".equals(status)) {
            deleteShopCarDialog = new DeleteShopCarDialog(getActivity(), new OrderDeleteOnItemClickListener() {
                @Override
                public void OnDeleteClick(int position, int delAddress) {
                    // itemCode is final so the dialog callback can use it after this method
                    // returns.
                    mPresenter.shopCarChange(itemCode, "delete", "1", null);

                }
            });
            deleteShopCarDialog.show();
        } else {
            mPresenter.shopCarChange(itemCode, status, quantity, rItemCode);
        }
    }

    @Override
    public void shopcarCheckOnListener(String itemCode, Boolean selecte) {
        mPresenter.shopCarCheck(itemCode, selecte);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The item code is turned into a string before it goes into the bundle for the detail
        // screen.
        bundle.putString("itemCode", "" + shopCarListBean.getCartList().get(position).getItemCode());
        startActivity(GoodsDetailActivity.class, bundle, false);
    }

    @Override
    public void onSkuItemClick(int position) {
        // A row without a SKU list gets the "无可选规格" toast and no dialog.
        if (shopCarListBean.getCartList().get(position).getSkuList() != null) {

            // Saves the row so that the attribute callback, which gets no row position, knows
            // which cart line to replace.
            index = position;
            new GoodsAttributeDialog(getActivity(),
                    shopCarListBean.getCartList().get(position).getSkuList(),
                    this, shopCarListBean.getCartList().get(position).getItemCode(), true, false)
                    .show();
        } else {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, "无可选规格");
        }
    }

    @Override
    public void onAttributeClick(String returnCode, int returnNumber, String returnPrice) {
        // returnNumber indexes that row's SKU list. For example, index 2 with returnNumber 1 sends
        // SKU 1's item code as a "replace" with quantity "1", and row 2's current item code as
        // rItemCode.
        mPresenter.shopCarChange(shopCarListBean.getCartList().get(index).getSkuList().get(returnNumber).getItemCode(),
                "replace", "1", shopCarListBean.getCartList().get(index).getItemCode());
    }
}
