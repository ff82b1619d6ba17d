/*
 * Shows one brand's products in a two-column grid under a header with the brand picture, logo,
 * name and a collapsible intro, loading them page by page through the presenter. The intent's
 * "listKey" bean supplies the type code and keyword. getCakeList sends these with the sort code in
 * orderBy, pageIndex, pageSize and the user's city, and showCakeList receives each result, appends
 * it to mList and refills the header. Sort buttons, price taps and pull-to-refresh all restart at
 * page 1 with a new list, while load-more only advances the page. Cart changes made from grid
 * items keep their arguments so they can be sent again after a login round trip.
 */
package com.raltenia.cakell.ui.activity.goods.brand;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CakeListBean;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.interfaces.CityChoiceOnListener;
import com.raltenia.cakell.interfaces.GoodsListItemOnclick;
import com.raltenia.cakell.interfaces.ShopCarCutAddDeleteOnListener;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.adapter.CakeListAdapter;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌商品列表
 */
public class BrandGoodsListActivity extends BaseActivity<BrandGoodsListPresenter> implements BrandGoodsListContract.View, GoodsListItemOnclick, ShopCarCutAddDeleteOnListener, CityChoiceOnListener {
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_goods_title)
    TextViewSFR tvGoodsTitle;
    @BindView(R.id.view_home)
    View viewHome;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.view_shopcar)
    View viewShopcar;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextViewSFB tvBrand;
    @BindView(R.id.tv_content)
    TextViewSFR tvContent;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_sale)
    RadioButton rbSale;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recycle_brand_goods)
    RecyclerView recycleCakeList;
    @BindView(R.id.layout_null_data)
    LinearLayout layoutNull;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.app_bar)
    AppBarLayout indexAppBar;

    /**
     * Sort code sent to the server: "0" all, "3" new, "4" sales, and "1" or "2" for the two price
     * directions picked by rbPrice.
     */
    private String orderBy = "0";//排序

    /**
     * Page number starting at 1. Load-more advances it, any new query resets it to 1, and a failed
     * load-more steps it back by one.
     */
    private int pageIndex = 1;//页码

    private int pageSize = 10;//每页显示条数

    /**
     * Products gathered across pages. A new empty list is put in place before page 1 is requested,
     * so the next result starts from nothing.
     */
    private List<CakeListBean.ProductListBean> mList = new ArrayList<>();

    private CakeListAdapter cakeListAdapter;

    /**
     * Decides the next rbPrice tap: true picks "1" and flips to false, false picks "2" and flips
     * back; the other sort buttons set it to true again.
     */
    private Boolean isPriceUp = true;

    /**
     * True while the intro text is expanded.
     */
    private Boolean isShow = false;

    private String typeCode, keword;

    /**
     * Arguments of the last cart change, kept so onActivityResult can send the same change again.
     */
    private String itemCodeCar, statusCar, quantityCar, rItemCodeCar;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_brand_goods;
    }

    @Override
    protected void initView() {
        // The home button is hidden on this screen.
        rlHome.setVisibility(View.GONE);
        initReFresh(refreshLayout);
        initScrollView(nScrollView);
        initRecycle(recycleCakeList);
        // initIntent sends the first request. The radio listener is attached after it and fires
        // only on later checked changes.
        initIntent();
        initRadioGroup();

        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //控制ctv 简介展开时：图片箭头转变
                if (!isShow) {
                    isShow = true;
                    // 10000 lines works as no limit; collapsing goes back to 3 lines with the down
                    // arrow.
                    tvContent.setMaxLines(10000);
                    ivContent.setImageResource(R.drawable.brand_icon_top);
                } else {
                    isShow = false;
                    tvContent.setMaxLines(3);
                    ivContent.setImageResource(R.drawable.brand_icon_bottom);
                }
            }
        });
    }

    private void initScrollView(NestedScrollView nScrollView) {
        nScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Pixel threshold for the back-to-top button, read once when the listener is created.
            final float height = getResources().getDimensionPixelSize(R.dimen.dp_200);

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The top bar is transparent only at scrollY 0 and solid white anywhere below. For
                // example, scrollY 1 gives argb(255, 255, 255, 255) and shows the title.
                int alpha = 255;
                if (scrollY > 0) {
                    alpha = 255;
                    tvGoodsTitle.setVisibility(View.VISIBLE);
                }
                if (scrollY == 0) {
                    alpha = 0;
                    tvGoodsTitle.setVisibility(View.GONE);
                }
                // The back-to-top button shows only past dp_200 and stays hidden at exactly that
                // height. At scrollY 0 neither branch runs, so it keeps its last state.
                if (scrollY > 0 && scrollY <= height) {
                    ivBackTop.setVisibility(View.GONE);
                }
                if (scrollY > height) {
                    ivBackTop.setVisibility(View.VISIBLE);
                }
                rlTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
        });
    }

    @Override
    protected BrandGoodsListPresenter initPresenter() {
        return new BrandGoodsListPresenter();
    }

    private void initRecycle(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BrandGoodsListActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The NestedScrollView does all scrolling, so the header and grid move together.
        recyclerView.setNestedScrollingEnabled(false); // 禁用RecyclerView的滑动事件，用来解决嵌套滑动
        recyclerView.setHasFixedSize(true);
    }

    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_price has no case here. Its click listener sets the order, because tapping an
                // already checked button must still flip the direction and would fire no checked
                // change.
                switch (checkedId) {
                    case R.id.rb_all:
                        orderBy = "0";
                        isPriceUp = true;
                        break;
                    case R.id.rb_sale:
                        orderBy = "4";
                        isPriceUp = true;
                        break;
                    case R.id.rb_new:
                        orderBy = "3";
                        isPriceUp = true;
                        break;
                }

                // Any other button starts a new query: clear the no-more-data flag, start a new
                // list, fetch page 1 and reset the price icon to neutral.
                if (checkedId != R.id.rb_price) {
                    pageIndex = 1;
                    // Drops a delayed no-more-data message from the previous query so it can't
                    // mark the new one as finished.
                    weakHandler.removeMessages(0);
                    refreshLayout.setNoMoreData(false);
                    mList = new ArrayList<>();
                    getCakeList(typeCode, keword, orderBy, pageIndex, pageSize, UserConfig.getInstantce().getMyCity());
                    setPriceButtonDrawable(0);
                }
            }
        });

        rbPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPriceUp) {
                    orderBy = "1";
                    isPriceUp = false;
                    setPriceButtonDrawable(1);
                } else {
                    orderBy = "2";
                    isPriceUp = true;
                    setPriceButtonDrawable(2);
                }
                // Same reset as the other sort buttons. The first tap after another sort gives "1"
                // with the up icon, the next gives "2" with the bottom icon, and so on.
                pageIndex = 1;
                weakHandler.removeMessages(0);
                refreshLayout.setNoMoreData(false);
                mList = new ArrayList<>();
                getCakeList(typeCode, keword, orderBy, pageIndex, pageSize, UserConfig.getInstantce().getMyCity());
                LogUtil.e("rbPrice", "rbPrice");
            }
        });
    }

    private void initReFresh(SmartRefreshLayout refreshLayout) {
        // Load-more stays off while the grid doesn't fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //设置 Header 为 经典
        ClassicsHeader classicsHeader = new ClassicsHeader(BrandGoodsListActivity.this);
        classicsHeader.setArrowResource(R.drawable.icon_main_refresh);
        refreshLayout.setRefreshHeader(classicsHeader);
        // 设置刷新Footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(BrandGoodsListActivity.this));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh keeps the current orderBy and restarts at page 1 with a new list.
                pageIndex = 1;
                mList = new ArrayList<>();
                refreshLayout.setNoMoreData(false);
                getCakeList(typeCode, keword, orderBy, pageIndex, pageSize, UserConfig.getInstantce().getMyCity());
            }
        });
        //上拉 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mList is kept, so the next page is appended. If the request fails,
                // showCakeList's error branch moves pageIndex back.
                pageIndex++;
                getCakeList(typeCode, keword, orderBy, pageIndex, pageSize, UserConfig.getInstantce().getMyCity());
            }
        });
    }

    private void initIntent() {
        // Without a "listKey" extra nothing is fetched, and typeCode and keword stay null for
        // later queries.
        if (getIntent() != null && getIntent().getSerializableExtra("listKey") != null) {
            GoodsListKeyBean bean = (GoodsListKeyBean) getIntent().getSerializableExtra("listKey");
            typeCode = bean.getTypeCode();
            keword = bean.getKeyword();

            getCakeList(typeCode, keword, orderBy, pageIndex, pageSize, UserConfig.getInstantce().getMyCity());
        }
    }

    /**
     * which: 0 for the neutral icon, 1 for up, 2 for bottom.
     */
    private void setPriceButtonDrawable(int which) {
        Drawable drawable = null;
        switch (which) {
            case 0:
                drawable = getResources().getDrawable(R.drawable.icon_price_defualt);
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.icon_price_up);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.icon_price_bottom);
                break;
            default:
                break;
        }
        // setCompoundDrawables draws only within set bounds, so the icon is sized to its minimum
        // width and height and placed right of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rbPrice.setCompoundDrawables(null, null, drawable, null);
    }

    private void getCakeList(String typeCode, String keyword, String orderBy, int pageIndex, int pageSize, String city) {
        // This screen always sends isRelateCity as false.
        mPresenter.getCakeList(typeCode, keyword, orderBy, pageIndex, pageSize, city, false);
    }

    @OnClick({R.id.back, R.id.iv_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_back_top:
                // Scrolls the content to the top and also expands the app bar.
                nScrollView.fullScroll(ScrollView.FOCUS_UP);
                indexAppBar.setExpanded(true);
                break;
        }
    }

    @Override
    public void showCakeList(BaseResult<CakeListBean> baseResult) {
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            // Success: stop whichever indicator is running, append the page, then show either the
            // grid or the empty view.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
            this.mList.addAll(baseResult.getData().getProductList());

            if (mList != null && mList.size() > 0) {
                layoutNull.setVisibility(View.GONE);
                recycleCakeList.setVisibility(View.VISIBLE);
                // An empty page leaves the adapter alone. The adapter is built once with this
                // activity as item-click and cart listener, and later gets the current list
                // through upData.
                if (baseResult.getData().getProductList() != null && baseResult.getData().getProductList().size() > 0) {
                    if (cakeListAdapter == null) {
                        cakeListAdapter = new CakeListAdapter(this, mList, this, this);
                        recycleCakeList.setAdapter(cakeListAdapter);
                    } else {
                        cakeListAdapter.upData(mList);
                    }
                }
            } else {
                recycleCakeList.setVisibility(View.GONE);
                layoutNull.setVisibility(View.VISIBLE);
            }

            // On the last page, message 0 is sent after 2000 ms, and weakHandler then marks the
            // footer as having no more data.
            if (baseResult.getData().isIsEnd()) {
                weakHandler.sendEmptyMessageDelayed(0, 2000);
            }

            //填充品牌数据
            Glide.with(this).load(baseResult.getData().getBrandInfo().getMainPic()).into(ivBg);
            // The brand header, picture and logo included, is refilled from brandInfo on every
            // successful page, not only the first.
            Glide.with(this).load(baseResult.getData().getBrandInfo().getLogoPic()).into(ivBrand);
            tvBrand.setText(baseResult.getData().getBrandInfo().getBrandName());
            tvGoodsTitle.setText(baseResult.getData().getBrandInfo().getBrandName());
            tvContent.setText(baseResult.getData().getBrandInfo().getBrandIntro());

        } else {//错误信息
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            // A failed load-more rolls pageIndex back, so the next load-more asks for the same
            // page again.
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
                pageIndex--;
            }

            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, baseResult.getData().getErrMsg());
        }
    }

    /**
     * Handles only message 0, turning the footer into its no-more-data state. New queries and
     * onDestroy remove pending copies.
     */
    WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending message so it can't touch refreshLayout after the activity is gone.
        weakHandler.removeMessages(0);
    }

    @Override
    public void setShopCarChange(BaseResult<BaseMessageBean> baseResult) {
        // Success shows a toast. A status that checkLogin accepts opens LoginActivity with request
        // code 200, and anything else shows the server message.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, "加入购物车成功");
        } else if (BaseResultUtils.checkLogin(baseResult.getDataStatus())) {
            toLogin(200);
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, baseResult.getData().getMessage());
        }
    }

    @Override
    public void OnCityChoiceListener(String city) {

    }

    private void toLogin(int key) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, key);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested: any activity that returns 200 here makes the remembered
        // cart change be sent again.
        if (resultCode == 200) {
            mPresenter.shopCarChange(itemCodeCar, statusCar, quantityCar, rItemCodeCar);
        }
    }

    @Override
    public void goodsItemOnclick(String goodsId) {
        Bundle bundle = new Bundle();
        // The detail screen reads the product code under "itemCode".
        bundle.putString("itemCode", goodsId);
        startActivity(GoodsDetailActivity.class, bundle, false);
    }

    @Override
    public void onChangeListerner(String ItemCode, String status, String quantity, String rItemCode, ImageView img) {
        // The arguments are stored before sending so the same change can be sent again after a
        // login.
        itemCodeCar = ItemCode;
        statusCar = status;
        quantityCar = quantity;
        rItemCodeCar = rItemCode;
        mPresenter.shopCarChange(ItemCode, status, quantity, rItemCode);
    }
}
