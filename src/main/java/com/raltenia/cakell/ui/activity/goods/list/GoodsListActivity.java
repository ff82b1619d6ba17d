/*
 * Shows a two-column grid of cakes for a category, keyword and city, and reloads it when the sort,
 * the city or the search changes. Requests go through GoodsListPresenter, and list results come
 * back in showCakeList. That method fills mList page by page and drives the refresh layout, the
 * empty view and the back-to-top button. Paging and query state lives in fields shared by every
 * reload path: pageIndex, orderBy, typeCode, keword, areaCode and nowCity. Each fresh query resets
 * that state, through setRefreshData or the same steps written inline. City changes are stored in
 * UserConfig and broadcast over EventBus, and this screen also receives them. A cart change that
 * needs a login is replayed from saved fields after the login screen returns result code 200.
 */
package com.raltenia.cakell.ui.activity.goods.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseEventBusMessage;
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
import com.raltenia.cakell.util.DensityUtil;
import com.raltenia.cakell.util.GridSpacingItemDecoration;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.QuickClickUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.UMengEvenUtils;
import com.raltenia.cakell.widget.ClearEditText;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.raltenia.cakell.widget.areapickerview.AddressPickerView;
import com.raltenia.cakell.widget.areapickerview.AddressUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity<GoodsListPresenter> implements GoodsListContract.View, GoodsListItemOnclick, ShopCarCutAddDeleteOnListener, CityChoiceOnListener {


    //分类
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    //城市
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    //切换按钮组
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    //价格
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    //视图
    @BindView(R.id.recycle_cake_list)
    RecyclerView recycleCakeList;
    //下拉刷新
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    //空数据
    @BindView(R.id.layout_null_data)
    LinearLayout layoutNull;
    //到底了
    @BindView(R.id.tv_is_bottom)
    TextViewSFR tvIsBottom;
    //返回顶部
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    //初始化adapter
    private CakeListAdapter cakeListAdapter;
    //搜索头部
    @BindView(R.id.rl_search_head)
    RelativeLayout rlSearchHead;
    //搜索内容
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    //全部
    @BindView(R.id.tv_search_all)
    TextViewSFR tvSearchAll;
    //关闭
    @BindView(R.id.iv_close)
    ImageView ivClose;
    //正常头部
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    //返回
    @BindView(R.id.iv_back)
    ImageView ivBack;

    //商品list
    private List<CakeListBean.ProductListBean> mList = new ArrayList<>();
    //参数itemcode
    private String itemCodeCar;
    //参数status
    private String statusCar;
    //参数quantity
    private String quantityCar;
    //参数rItemCode
    private String rItemCodeCar;
    //分类id
    private String typeCode;
    //搜索关键字
    private String keword;
    //排序方式
    private String orderBy = "0";
    //当前页
    private int pageIndex = 1;
    //每页数量
    private int pageSize = 10;
    //是不是搜索结果页
    private Boolean isSearch = false;
    //当前排序方式
    private Boolean isPriceUp = true;
    //当前城市
    private String nowCity;
    //区域编码
    private String areaCode = "";

    //列表跳转参数
    public static final String KEY_LIST = "listKey";
    /**
     * Both this key and KEY_AREACODE must be present in the extras for initView to take the city
     * and area code from the intent. Otherwise the city comes from UserConfig and the query comes
     * from the KEY_LIST bean.
     */
    public static final String KEY_LIST_CITY = "city";
    public static final String KEY_AREACODE = "areaCode";

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_cake_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the "city" broadcasts handled in Event
        // reach this screen while it is alive.
        EventBus.getDefault().register(this);
        // The refresh listeners and the radio group listener are attached before any request is
        // made. This way initSort, reached through initIntent, finds the checked-change listener
        // already in place.
        initReFresh(refreshLayout);
        //设置排序
        initRadioGroup();
        //初始化定位城市
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString(KEY_LIST_CITY) != null &&
                getIntent().getExtras().getString(KEY_AREACODE) != null) {
            LogUtil.e("goofls", "传值");
            UMengEvenUtils.UMBuryingPoint(GoodsListActivity.this, "listPage");//友盟统计,列表页
            nowCity = getIntent().getExtras().getString(KEY_LIST_CITY);
            areaCode = getIntent().getExtras().getString(KEY_AREACODE);
            // An intent carrying city and area code sends the first request straight away, with no
            // category, keyword or sort taken from the intent.
            getMyCakeList(typeCode, keword, orderBy, pageIndex, pageSize, nowCity);
        } else {
            LogUtil.e("goofls", "没传值");
            nowCity = UserConfig.getInstantce().getMyCity();
            initIntent();
        }
        // The header joins the city with the area name from UserConfig into one string.
        tvHeadRight.setText(nowCity + UserConfig.getInstantce().getMyArea());
        tvHeadRight.setVisibility(View.VISIBLE);
        initRecycle(recycleCakeList);
        initAdapter();
        //初始化搜索设置
        initEditText();
        // The span count of 2 here matches the GridLayoutManager set in initRecycle.
        recycleCakeList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(this, 1), false));
    }

    //接收广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BaseEventBusMessage message) {
        // Reacts only to the "city" message, and only outside search mode, where the list stays on
        // the typed keyword.
        if ("city".equals(message.getMessage())) {
            if (!isSearch) {
                LogUtil.e("接收", "list接收");
                pageIndex = 1;
                mList = new ArrayList<>();
                refreshLayout.setNoMoreData(false);
                nowCity = UserConfig.getInstantce().getMyCity();
                tvHeadRight.setText(nowCity + UserConfig.getInstantce().getMyArea());
                // Clearing areaCode makes getMyCakeList take the area code just stored in
                // UserConfig, not one kept from the intent.
                areaCode = "";
                getMyCakeList(typeCode, keword, orderBy, pageIndex, pageSize, nowCity);
            }
        }
    }

    //初始化adapter
    private void initAdapter() {
        // The adapter is created only on the first call. Later pages reach it through upData in
        // showCakeList.
        if (cakeListAdapter == null) {
            cakeListAdapter = new CakeListAdapter(this, mList, this, this);
        }
        recycleCakeList.setAdapter(cakeListAdapter);
    }

    //切换排序
    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each non-price button sets its sort code and resets isPriceUp, so the next tap
                // on price starts ascending again.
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
                // The price button is left out here because its click listener below picks the
                // direction and reloads. Without this check, checking price would also reset its
                // arrow to the neutral icon.
                if (checkedId != R.id.rb_price) {
                    setRefreshData();
                    setPriceButtonDrawable(0);
                }
            }
        });
        rbPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles direction on each tap. With isPriceUp true, a tap sorts ascending ("1",
                // up icon) and clears the flag, so the next tap sorts descending ("2", down icon)
                // and sets it back.
                if (isPriceUp) {
                    initPriceUp();
                } else {
                    initPriceDowm();
                }
                setRefreshData();
                LogUtil.e("rbPrice", "rbPrice");
            }
        });
    }

    //切换排序参数
    private void initSort(String sort) {
        // Applies a sort code passed in through the intent bean; a code other than the five below
        // only sets orderBy. For "0", "3" and "4", the radio check can fire the listener from
        // initRadioGroup, which reloads the list.
        orderBy = sort;
        switch (orderBy) {
            //综合
            case "0":
                radioGroup.check(R.id.rb_all);
                break;
            //上架时间
            case "3":
                radioGroup.check(R.id.rb_new);
                break;
            //价格降序
            case "2":
                // Checking the price button does not reload through the listener, so the direction
                // and the reload are applied here. initPriceDowm leaves isPriceUp true, so the
                // user's next tap sorts ascending.
                radioGroup.check(R.id.rb_price);
                initPriceDowm();
                setRefreshData();
                break;
            //价格升序
            case "1":
                radioGroup.check(R.id.rb_price);
                initPriceUp();
                setRefreshData();
                break;
            //销量
            case "4":
                radioGroup.check(R.id.rb_sale);
                break;
        }
    }

    //先升
    private void initPriceUp() {
        orderBy = "1";
        isPriceUp = false;
        setPriceButtonDrawable(1);
    }

    //先降
    private void initPriceDowm() {
        orderBy = "2";
        isPriceUp = true;
        setPriceButtonDrawable(2);
    }

    //刷新数据
    private void setRefreshData() {
        // Starts the current query over: page 1, an empty list, no pending end-of-list message
        // from the previous query, and load-more enabled again. Sort changes, pull-to-refresh and
        // leaving search all come through here.
        pageIndex = 1;
        mList = new ArrayList<>();
        weakHandler.removeMessages(0);
        refreshLayout.setNoMoreData(false);
        getMyCakeList(typeCode, keword, orderBy, pageIndex, pageSize, nowCity);
    }

    //设置上下小按钮
    private void setPriceButtonDrawable(int type) {
        // Type 0 is the neutral arrow, 1 ascending and 2 descending, as passed by the sort
        // handlers.
        Drawable drawable = null;
        switch (type) {
            case 0:
                drawable = getResources().getDrawable(R.drawable.icon_price_defualt);
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.icon_price_up);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.icon_price_bottom);
                break;
        }
        // setCompoundDrawables draws only drawables whose bounds are set, so the icon gets its
        // natural size before it is placed to the right of the price text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rbPrice.setCompoundDrawables(null, null, drawable, null);
    }

    //搜索初始化编辑框
    private void initEditText() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions keeps their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search resets paging the same way setRefreshData does, and also
                    // scrolls to the top, but it calls the search request instead of the list
                    // request.
                    keword = etSearch.getText().toString().trim();
                    pageIndex = 1;
                    recycleCakeList.smoothScrollToPosition(0);
                    mList = new ArrayList<>();
                    weakHandler.removeMessages(0);
                    refreshLayout.setNoMoreData(false);
                    getCakeSearchList(typeCode, keword, orderBy, pageIndex, pageSize);
                    return true;
                }
                return false;
            }
        });
    }

    //搜索
    private void getCakeSearchList(String typeCode, String keword, String orderBy, int pageIndex, int pageSize) {
        // Search sends the area code stored in UserConfig, not the areaCode field, and passes no
        // city.
        mPresenter.getCakeSearchList(typeCode, keword, orderBy, pageIndex, pageSize, UserConfig.getInstantce().getMyAreaCode());
    }

    //初始化
    private void initIntent() {
        if (getIntent() != null) {
            LogUtil.e("goofls", "2传值");
            // A GoodsListKeyBean extra supplies the category, keyword, search flag and optional
            // sort. Without it, the unfiltered list for nowCity is requested.
            if (getIntent().getSerializableExtra(KEY_LIST) != null) {
                GoodsListKeyBean keyBean = (GoodsListKeyBean) getIntent().getSerializableExtra(KEY_LIST);
                typeCode = keyBean.getTypeCode();
                keword = keyBean.getKeyword();
                if (keyBean.getSearch() != null) {
                    isSearch = keyBean.getSearch();
                }
                // In normal list mode the bean's sort is applied before the request; orderBy stays
                // "0" when the bean has none.
                if (!isSearch) {
                    //普通列表页
                    UMengEvenUtils.UMBuryingPoint(GoodsListActivity.this, "listPage");//友盟统计,列表页
                    if (keyBean.getOrderBy() != null) {
                        initSort(keyBean.getOrderBy());
                    }
                    getMyCakeList(typeCode, keword, orderBy, pageIndex, pageSize, nowCity);
                } else {
                    // Search mode swaps the common header for the search header and fills the box
                    // with the keyword, cursor at the end, so the user can edit it and search
                    // again.
                    rlSearchHead.setVisibility(View.VISIBLE);
                    rlCommonHead.setVisibility(View.GONE);
                    getCakeSearchList(typeCode, keword, orderBy, pageIndex, pageSize);
                    etSearch.setText(keword);
                    etSearch.setSelection(keword.length());//将EditText光标置于末尾
                }
            } else {
                getMyCakeList(typeCode, keword, orderBy, pageIndex, pageSize, nowCity);
            }
        } else {
            LogUtil.e("goofls", "2没传值");
            getMyCakeList(typeCode, keword, orderBy, pageIndex, pageSize, nowCity);
        }
    }

    //初始化下拉刷新参数
    private void initReFresh(SmartRefreshLayout refreshLayout) {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setArrowResource(R.drawable.icon_main_refresh);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh reloads from page 1 through setRefreshData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                setRefreshData();
            }
        });
        // Load-more asks for the next page. If that page fails, showCakeList steps pageIndex back:
        // page 3 failing leaves pageIndex at 2, so the next pull asks for page 3 again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getMyCakeList(typeCode, keword, orderBy, pageIndex, pageSize, nowCity);
            }
        });
    }

    //判断加载状态
    WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Message 0 switches the footer to its no-more-data state. showCakeList posts it 2000
            // ms after a last page arrives. setRefreshData, a new search and onDestroy cancel it,
            // so a pending mark from an old query does not land on the list they start.
            switch (message.what) {
                case 0:
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
            return false;
        }
    });

    //初始化recycle
    private void initRecycle(RecyclerView recyclerView) {
        //默认垂直
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
    }

    //初始化presenter
    @Override
    protected GoodsListPresenter initPresenter() {
        return new GoodsListPresenter();
    }

    //显示数据
    @Override
    public void showCakeList(BaseResult<CakeListBean> baseResult) {
        LogUtil.e("goofls", "显示值");
        // Loading is hidden before the status check, so it goes away on both success and failure.
        hideLoading();
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            // Whichever indicator started this request, pull-to-refresh or load-more, is stopped
            // here.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
            // The page is appended to mList. Page 1 fills an empty list, also when several reloads
            // are answered at once (a city change sends more than one).
            if (pageIndex == 1) mList.clear();
            // With pageSize 10, page 1 gives 10 items and page 2 appends 10 more for 20; the whole
            // list is passed to the adapter again.
            mList.addAll(baseResult.getData().getProductList());
            // An empty list shows the empty layout and hides the sort buttons. The title is
            // updated only when there are items.
            if (mList != null && mList.size() > 0) {
                tvHead.setText(baseResult.getData().getTitle());
                layoutNull.setVisibility(View.GONE);
                recycleCakeList.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.VISIBLE);
                // The adapter receives mList only when this page added items; an empty later page
                // leaves the shown grid as it was.
                if (baseResult.getData().getProductList() != null && baseResult.getData().getProductList().size() > 0) {
                    cakeListAdapter.upData(mList);
                }
            } else {
                recycleCakeList.setVisibility(View.GONE);
                layoutNull.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
            }
            // A last page schedules message 0 on weakHandler instead of stopping load-more at
            // once.
            if (baseResult.getData().isIsEnd()) {
                weakHandler.sendEmptyMessageDelayed(0, 2000);
            }
            // This listener drives only the back-to-top button.
            recycleCakeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 当不滚动时
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    // When scrolling stops, the button is hidden while the first item is the first
                    // visible one and shown otherwise; for example, first visible position 6 shows
                    // it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 第一个可见item在顶部时隐藏返回顶部按钮
                        try {
                            if (firstVisibleItemPosition == 0) {
                                ivBackTop.setVisibility(View.GONE);
                            } else {
                                ivBackTop.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception o) {
                            o.printStackTrace();
                        }

                    }
                }
            });
        } else {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
                // Only a failed load-more steps the page back; a failed refresh leaves pageIndex
                // at 1.
                pageIndex--;
            }
            // The error text shown comes from the response data.
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, baseResult.getData().getErrMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending end-of-list message before the screen goes away.
        weakHandler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    //加入购物车
    @Override
    public void setShopCarChange(BaseResult<BaseMessageBean> baseResult) {
        // A status that calls for login opens the login screen with request code 200, and the cart
        // request is replayed in onActivityResult.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, "加入购物车成功");
        } else if (BaseResultUtils.checkLogin(baseResult.getDataStatus())) {
            //跳转登录
            toLogin(200);
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, baseResult.getData().getMessage());
        }
    }

    //设置城市
    @Override
    public void showDefalutCity(BaseResult<BaseMessageBean> baseResult) {
    }

    //跳转登录
    private void toLogin(int requestCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }

    //返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code. A result of 200 replays the last cart change with the
        // values saved in onChangeListerner.
        switch (resultCode) {
            case 200:
                //登录
                mPresenter.shopCarChange(itemCodeCar, statusCar, quantityCar, rItemCodeCar);
                break;
        }
    }

    //按钮点击事件
    @OnClick({R.id.iv_close,R.id.iv_back, R.id.tv_search_all, R.id.tv_head_right, R.id.iv_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_top:
                recycleCakeList.smoothScrollToPosition(0);
                break;
            case R.id.tv_head_right:
                //切换城市
                if (QuickClickUtils.isNoFastClick()) {
                    showCityDialog();
                }
                break;
            case R.id.tv_search_all:
                // Leaves search results for the full list, clearing both category and keyword,
                // from page 1 with an empty list.
                rlSearchHead.setVisibility(View.GONE);
                rlCommonHead.setVisibility(View.VISIBLE);
                typeCode = "";
                keword = "";
                setRefreshData();
                break;
        }
    }

    private void showCityDialog() {
        new AddressPickerView(this, new AddressPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int[] value, String[] addressCode) {
                // addressCode carries province, city, area and area code in slots 0 to 3, as
                // stored in UserConfig below; all four are also sent to the presenter.
                mPresenter.setDefultCity(addressCode[0], addressCode[1], addressCode[2], addressCode[3]);
                UserConfig.getInstantce().setMyProvince(addressCode[0]);
                UserConfig.getInstantce().setMyCity(addressCode[1]);
                UserConfig.getInstantce().setMyArea(addressCode[2]);
                UserConfig.getInstantce().setMyAreaCode(addressCode[3]);
                //城市回调
                OnCityChoiceListener(AddressUtils.getCity(value));
                //发送广播
                BaseEventBusMessage message = new BaseEventBusMessage();
                // This post and the one in OnCityChoiceListener each reach Event here, and outside
                // search mode each sends a page-1 request.
                message.setMessage("city");
                EventBus.getDefault().post(message);
            }
        }, UserConfig.getInstantce().getMyProvince(), UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyArea()).show();
    }

    //商品点击事件
    @Override
    public void goodsItemOnclick(String goodsId) {
        Bundle bundle = new Bundle();
        // The goods id is passed under the key "itemCode".
        bundle.putString("itemCode", goodsId);
        startActivity(GoodsDetailActivity.class, bundle, false);
    }

    //加入购物车点击事件
    @Override
    public void onChangeListerner(String itemCode, String status, String quantity, String rItemCode, ImageView img) {
        // The request is kept in fields so onActivityResult can send it again after a login.
        itemCodeCar = itemCode;
        statusCar = status;
        quantityCar = quantity;
        rItemCodeCar = rItemCode;
        mPresenter.shopCarChange(itemCode, statusCar, quantity, rItemCodeCar);
    }

    //切换城市
    @Override
    public void OnCityChoiceListener(String city) {
        // Replaces the city name in UserConfig with the one passed in. The header below shows the
        // city alone, without the area name that initView and Event add.
        UserConfig.getInstantce().setMyCity(city);
        //发送广播
        BaseEventBusMessage message = new BaseEventBusMessage();
        message.setMessage("city");
        EventBus.getDefault().post(message);
        nowCity = city;
        tvHeadRight.setText(nowCity);
        mList = new ArrayList<>();
        recycleCakeList.smoothScrollToPosition(0);
        // autoRefresh starts the pull-to-refresh header. areaCode is cleared next so the request
        // below picks up the area code stored in UserConfig.
        refreshLayout.autoRefresh();
        areaCode = "";
        getMyCakeList(typeCode, keword, orderBy, pageIndex, pageSize, city);
    }

    //获取商品列表
    private void getMyCakeList(String typeCode, String keyword, String orderBy, int pageIndex, int pageSize, String city) {
        showLoading();
        // A blank areaCode, as after Event or a city change, is filled from UserConfig. An area
        // code from the intent is kept and reused for later pages.
        if (StringUtils.isBlank(areaCode)) {
            areaCode = UserConfig.getInstantce().getMyAreaCode();
        }
        LogUtil.e("goofls", "3传值");
        mPresenter.getCakeList(typeCode, keyword, orderBy, pageIndex, pageSize, city, areaCode, true);
    }

}
