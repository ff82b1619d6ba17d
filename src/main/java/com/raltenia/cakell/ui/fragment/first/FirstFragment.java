/*
 * Drives the shop's home screen: it shows cached home data at once, asks the presenter for fresh
 * data for the chosen city, and fills five recycler lists, a notice marquee, a banner and a
 * section title from the returned HomeBean. Cached and network data both go through setHomeData,
 * which stores the bean in the shared homeBean field and posts message 0 to a handler whose
 * callback does the view updates. City choice flows through UserConfig: confirming the located
 * city or picking one in the address dialog updates UserConfig, tells the presenter, reloads data
 * and posts a "city" EventBus message that this fragment also receives. Cart changes from the
 * goods list go to the presenter; on success a copy of the tapped image flies along a curve to the
 * cart tab, and a login status replays the saved change after login.
 */
package com.raltenia.cakell.ui.fragment.first;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseEventBusMessage;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.bean.HomeBean;
import com.raltenia.cakell.bean.PushBean;
import com.raltenia.cakell.interfaces.BrandItemClickListener;
import com.raltenia.cakell.interfaces.ClassOnItemClickListener;
import com.raltenia.cakell.interfaces.GoodsListItemOnclick;
import com.raltenia.cakell.interfaces.ShopCarCutAddDeleteOnListener;
import com.raltenia.cakell.ui.activity.goods.brand.BrandGoodsListActivity;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.search.SearchActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.ui.adapter.HomeBrandAdapter;
import com.raltenia.cakell.ui.adapter.HomeFlavorAdapter;
import com.raltenia.cakell.ui.adapter.HomeGoodsAdapter;
import com.raltenia.cakell.ui.adapter.HomeOneAdapter;
import com.raltenia.cakell.ui.adapter.HomeSendWhoAdapter;
import com.raltenia.cakell.ui.dialog.PushShowDialog;
import com.raltenia.cakell.util.ACache;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.DensityUtil;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.util.GlideImageLoader;
import com.raltenia.cakell.util.GridSpacingItemDecoration;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.QuickClickUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.UMengEvenUtils;
import com.raltenia.cakell.util.WeakRefHandler;
import com.raltenia.cakell.widget.MarqueeTextView;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.raltenia.cakell.widget.areapickerview.AddressBean;
import com.raltenia.cakell.widget.areapickerview.AddressPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstFragment extends BaseFragment<FirstFragmentPresenter> implements FirstFragmentContract.View
        , GoodsListItemOnclick, ShopCarCutAddDeleteOnListener, BrandItemClickListener, LifecycleProvider<FragmentEvent>
        , ClassOnItemClickListener {

    @BindView(R.id.recycle_one)
    RecyclerView recycleOne;
    @BindView(R.id.recycle_send_who)
    RecyclerView recycleSendWho;
    @BindView(R.id.recycle_flavor)
    RecyclerView recycleFlavor;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_more_all)
    TextViewSFR tvMoreAll;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_goods_list_title)
    TextViewSFB tvGoodsListTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_sure_city)
    RelativeLayout rlSureCity;
    @BindView(R.id.tv_sure_city)
    TextViewSFB tvSureCity;
    @BindView(R.id.iv_close_city)
    ImageView ivCloseCity;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recycle_brand)
    RecyclerView recycleBrand;
    /**
     * Container of the brand section; setBrandData hides it unless at least two brands are
     * present.
     */
    @BindView(R.id.linear_yanxuan)
    LinearLayout linearYanxuan;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.tv_bd_address)
    TextViewSFR tvBdAddress;
    @BindView(R.id.tv_address)
    TextViewSFR tvAddress;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message)
    MarqueeTextView tvMessage;
    @BindView(R.id.tv_more_kw)
    TextViewSFR tvMoreKw;
    @BindView(R.id.tv_set_default_add)
    TextViewSFB tvSetDefaultAdd;

    /**
     * Each adapter is created once with no data in initAdapter and is later filled through upData;
     * only the brand adapter is replaced by a new instance whenever brand data arrives.
     */
    private HomeOneAdapter homeOneAdapter;
    private HomeSendWhoAdapter homeSendWhoAdapter;
    private HomeFlavorAdapter homeFlavorAdapter;
    private HomeGoodsAdapter homeGoodsAdapter;
    private HomeBrandAdapter homeBrandAdapter;
    /**
     * Latest home data, from cache or network; the handler callback, setBrandData and
     * onBrandItemClick all read it, so brand click positions index into this bean's brand list.
     */
    private HomeBean homeBean;
    private List<AddressBean> addressBeans;
    /**
     * 购物车变更参数
     */
    private String itemCodeCar, statusCar, quantityCar, rItemCodeCar;
    /**
     * The image tapped for the last cart change; setShopCarChange uses it as the picture and start
     * point of the fly-to-cart animation.
     */
    private ImageView thisgoodsImg;
    /**
     * Rebuilt from each new animation path; the update listener reads points from it by distance
     * along the path.
     */
    private PathMeasure mPathMeasure;
    /**
     * Output buffer that getPosTan fills in place on every frame with the x and y of the current
     * point.
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * 选择城市弹出框
     */
    private AddressPickerView areaPickerView = null;

    @Override
    protected FirstFragmentPresenter initPresenter() {
        return new FirstFragmentPresenter();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initView() {
        LogUtil.e("testprovice", "上海".replace("省", ""));
        /**友盟统计-进入的首页*/
        UMengEvenUtils.UMBuryingPoint(getActivity(), "homePage");
        // Pads the top bar down by the status bar height so its content sits below the immersive
        // status bar; a failure here is only logged so the rest of the setup still runs.
        try {
            if (rlTop != null) {
                rlTop.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化定位城市
        tvAddress.setText(UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
        // The cached data is shown before the network request is sent, so the screen has content
        // while the request is pending.
        initSureCity();
        initScrollView();
        initRecycle(recycleOne);
        initRecycle(recycleSendWho);
        initRecycle(recycleFlavor);
        initRecycle(recycleGoods);
        initRecycle(recycleBrand);
        initAdapter();
        // Category and recipient lists use three-column grids, flavours and hot goods two-column
        // grids; each decoration gets the same span count as its layout manager, and the goods
        // grid passes 1 dp converted to pixels instead of a raw value.
        recycleOne.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycleOne.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));

        recycleSendWho.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycleSendWho.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));

        recycleFlavor.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleFlavor.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));

        recycleGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleGoods.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(getActivity(), 1), false));
        initSmart();
        initBanner();
        //初始化首页缓存
        initCaChe();
        //设置fragment首页数据
        setHomeCityData(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());
        // Registered last, after all views and adapters exist, because both subscriber methods
        // touch views; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for every PushBean posted while registered and opens a new dialog
     * with its title, detail and url each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPush(PushBean bean) {
        LogUtil.e("pushbean", bean.getTitle());
        PushShowDialog dialog = new PushShowDialog(getActivity(), bean.getTitle(), bean.getDetail(), bean.getUrl());
        dialog.show();
    }

    /**
     * Adapters start with null data and are built only while the field is still null, so a
     * repeated initView reuses them; HomeGoodsAdapter receives this twice, as item click listener
     * and as cart change listener.
     */
    private void initAdapter() {
        if (null == homeOneAdapter) {
            homeOneAdapter = new HomeOneAdapter(getActivity(), null, this);
        }
        recycleOne.setAdapter(homeOneAdapter);

        if (null == homeSendWhoAdapter) {
            homeSendWhoAdapter = new HomeSendWhoAdapter(getActivity(), null, this);
        }
        recycleSendWho.setAdapter(homeSendWhoAdapter);

        if (null == homeFlavorAdapter) {
            homeFlavorAdapter = new HomeFlavorAdapter(getActivity(), null, this);
        }
        recycleFlavor.setAdapter(homeFlavorAdapter);

        if (null == homeGoodsAdapter) {
            homeGoodsAdapter = new HomeGoodsAdapter(getActivity(), null, this, this);
        }
        recycleGoods.setAdapter(homeGoodsAdapter);

        if (null == homeBrandAdapter) {
            homeBrandAdapter = new HomeBrandAdapter(getActivity(), null, this);
        }
        recycleBrand.setAdapter(homeBrandAdapter);
    }

    /**
     * Shows the last HomeBean saved by showHomeData before any network reply; with no cache the
     * value is null and setHomeData does nothing, so the lists stay empty until the request
     * returns.
     */
    private void initCaChe() {
        homeBean = (HomeBean) ACache.get(getActivity()).getAsObject(ACache.CACHE_HOME);
        setHomeData(homeBean);
    }

    /**
     * A blank city falls back to the city and area code stored in UserConfig; otherwise the given
     * pair is sent unchanged, including an empty code.
     */
    private void setHomeCityData(String city, String code) {
        if (!StringUtils.isBlank(city)) {
            mPresenter.getHomeData(city, code);
        } else {
            mPresenter.getHomeData(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());
        }
    }

    /**
     * The confirm-city bar stays visible until a city has been confirmed; the located-city text
     * needs all four located fields (province, city, district and area code), and any blank one
     * switches to the fixed Beijing text.
     */
    private void initSureCity() {
        if (UserConfig.getInstantce().getSureCity() == false) {
            rlSureCity.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(UserConfig.getInstantce().getBDProvince()) && !StringUtils.isBlank(UserConfig.getInstantce().getBDCity()) && !StringUtils.isBlank(UserConfig.getInstantce().getBDDistrict()) && !StringUtils.isBlank(UserConfig.getInstantce().getBDAddCode())) {
                tvBdAddress.setText("当前定位城市为" + UserConfig.getInstantce().getBDProvince() + UserConfig.getInstantce().getBDCity() + UserConfig.getInstantce().getBDDistrict() + "，是否为你期望配送的城市？");
            } else {
                tvBdAddress.setText("当前定位城市为北京，是否为你期望配送的城市？");
            }
        } else {
            rlSureCity.setVisibility(View.GONE);
        }
    }

    /**
     * @param message BaseMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BaseEventBusMessage message) {
        // Handles the "city" message posted by showDefalutCity and by the address dialog,
        // including posts from this fragment itself: it redraws the address label from UserConfig,
        // reloads home data and marks the city confirmed. Other messages are ignored.
        if ("city".equals(message.getMessage())) {
            LogUtil.e("接收", "首页接收");
            tvAddress.setText(UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
            setHomeCityData(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());
            UserConfig.getInstantce().setSureCity(true);
            rlSureCity.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh reloads with the city stored in UserConfig; showHomeData stops the spinner
     * on success and on error.
     */
    private void initSmart() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.icon_main_refresh);
        refresh.setRefreshHeader(classicsHeader);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setHomeCityData(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());
            }
        });
    }

    /**
     * Nested scrolling is off so the outer NestedScrollView does all the scrolling and these lists
     * lay out in full inside it.
     */
    private void initRecycle(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }


    private void initScrollView() {
        // Threshold is the dp_200 dimension in pixels, for example 600 px on a density-3 screen.
        final float height = getResources().getDimensionPixelSize(R.dimen.dp_200);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling past the threshold shows the back-to-top button and scrolling back
                // within it hides it; at scrollY 0 neither branch runs, so the button keeps its
                // last state. With a 600 px threshold, 700 shows it and 300 hides it.
                if (scrollY > 0 && scrollY <= height) {
                    ivBackTop.setVisibility(View.GONE);
                }
                if (scrollY > height) {
                    ivBackTop.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @OnClick({R.id.iv_search, R.id.tv_address, R.id.tv_more_all, R.id.iv_close_city, R.id.iv_back_top, R.id.tv_more_kw, R.id.tv_sure_city, R.id.tv_set_default_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With all four located fields present they are copied into UserConfig, the province
            // with 省 removed locally while the presenter receives the unstripped province; the
            // home data then reloads for that city.
            case R.id.tv_sure_city:
                /**设置用户默认城市地址*/
                if (!StringUtils.isBlank(UserConfig.getInstantce().getBDProvince()) && !StringUtils.isBlank(UserConfig.getInstantce().getBDCity()) && !StringUtils.isBlank(UserConfig.getInstantce().getBDDistrict()) && !StringUtils.isBlank(UserConfig.getInstantce().getBDAddCode())) {
                    /**设置默认地址*/
                    UserConfig.getInstantce().setMyProvince(UserConfig.getInstantce().getBDProvince().replace("省", ""));
                    UserConfig.getInstantce().setMyCity(UserConfig.getInstantce().getBDCity());
                    UserConfig.getInstantce().setMyArea(UserConfig.getInstantce().getBDDistrict());
                    UserConfig.getInstantce().setMyAreaCode(UserConfig.getInstantce().getBDAddCode());
                    mPresenter.setDefultCity(UserConfig.getInstantce().getBDProvince(), UserConfig.getInstantce().getBDCity(), UserConfig.getInstantce().getBDDistrict(), UserConfig.getInstantce().getBDAddCode());
                } else {
                    // With no usable location this loads a fixed fallback city with an empty area
                    // code and marks the city confirmed without telling the presenter; the break
                    // skips the reload below.
                    setHomeCityData("北京东城区", "");
                    UserConfig.getInstantce().setSureCity(true);
                    rlSureCity.setVisibility(View.GONE);
                    break;
                }
                // Loads data for the values just copied into UserConfig; hiding the bar and
                // setting the confirmed flag wait for showDefalutCity.
                setHomeCityData(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());
                break;
            case R.id.iv_close_city:
                rlSureCity.setVisibility(View.GONE);
                break;
            case R.id.iv_back_top:
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.iv_search:
                startActivity(SearchActivity.class, false);
                break;
            case R.id.tv_address:
                /**选择城市*/
                if (!QuickClickUtils.isNoFastClick()) {
                    return;
                }
                // Taps rejected by the fast-click check return before this point; the dialog opens
                // at the stored province, city and area.
                LogUtil.e("address", UserConfig.getInstantce().getMyProvince() + UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
                String province = UserConfig.getInstantce().getMyProvince();
                String Mycity = UserConfig.getInstantce().getMyCity();
                String area = UserConfig.getInstantce().getMyArea();
                showCityDialog(province, Mycity, area);
                break;
            case R.id.tv_more_all:
                toCakeList("", "", null);
                break;
            case R.id.tv_more_kw:
                // Switches the main activity's bottom tab to the class page through a static call
                // instead of starting a new screen.
                MainActivity.SelecteBottoma(MainActivity.FRAGMENT_TYPE_CLASS);
                break;
            case R.id.tv_set_default_add:
                /**设置默认地址*/
                if (!QuickClickUtils.isNoFastClick()) {
                    return;
                }
                // A blank located province is passed on unchanged and a non-blank one has 省
                // removed; showCityDialog falls back to the stored address if any of the three
                // parts is blank.
                String province_bd = "";
                if (StringUtils.isBlank(UserConfig.getInstantce().getBDProvince())) {
                    province_bd = UserConfig.getInstantce().getBDProvince();
                } else {
                    province_bd = UserConfig.getInstantce().getBDProvince().replace("省", "");
                }
                String city_bd = UserConfig.getInstantce().getBDCity();
                String area_bd = UserConfig.getInstantce().getBDDistrict();
                showCityDialog(province_bd, city_bd, area_bd);
                break;
            default:
                break;
        }
    }

    /**
     * 展示首页数据
     *
     * @param baseResult
     */
    @Override
    public void showHomeData(BaseResult<HomeBean> baseResult) {
        // Stops the pull-to-refresh spinner first, whether or not the request succeeded. On
        // success the bean is written to the ACache home entry that initCaChe reads on the next
        // start and then shown; otherwise the error message inside the data is shown as a toast.
        refresh.finishRefresh();
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            homeBean = baseResult.getData();
            ACache.get(getActivity()).put(ACache.CACHE_HOME, homeBean);
            setHomeData(homeBean);
        } else {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, baseResult.getData().getErrMsg());
        }
    }

    private void setBrandData() {
        // Brand data needs at least two entries: more than three use a horizontal scrolling list
        // with no padding, while two or three use a grid with one column per brand and 16 dp side
        // padding, so three brands give three columns.
        if (homeBean != null && homeBean.getBrandCakeList() != null && homeBean.getBrandCakeList().size() > 1) {
            linearYanxuan.setVisibility(View.VISIBLE);
            if (homeBean.getBrandCakeList().size() > 3) {
                recycleBrand.setPadding(0, 0, 0, 0);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycleBrand.setLayoutManager(manager);
            } else {
                recycleBrand.setPadding(DensityUtil.dip2px(getActivity(), 16), 0, DensityUtil.dip2px(getActivity(), 16), 0);
                recycleBrand.setLayoutManager(new GridLayoutManager(getActivity(), homeBean.getBrandCakeList().size()));
            }
            // A fresh adapter replaces the one from initAdapter each time brand data is shown, so
            // onBrandItemClick positions match this list.
            homeBrandAdapter = new HomeBrandAdapter(getActivity(), homeBean.getBrandCakeList(), this);
            recycleBrand.setAdapter(homeBrandAdapter);
        } else {
            linearYanxuan.setVisibility(View.GONE);
        }
    }

    /**
     * Null data is ignored, so an empty cache never clears the screen; otherwise the bean is
     * stored and the view work happens in the handler callback, not here.
     */
    public void setHomeData(HomeBean homeData) {
        if (homeData != null) {
            homeBean = homeData;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Declared before handler because field initializers run in textual order; with the two
     * swapped, WeakRefHandler would receive a null callback.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // The notice bar is redrawn only when its second title differs from the marquee
                // text, which avoids reloading the image and restarting the scroll on every
                // refresh; with no notice the bar is hidden.
                if (null != homeBean.getGongGao()) {
                    LogUtil.e("gonggao", "显示公告");
                    if (!homeBean.getGongGao().getTit2().equals(tvMessage.getText().toString())) {
                        LogUtil.e("gonggaoduibi", "不一样");
                        llMessage.setVisibility(View.VISIBLE);
                        GlideApp.with(getActivity())
                                .load(homeBean.getGongGao().getImgUrl())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .into(ivMessage);
                        tvMessageTitle.setText(homeBean.getGongGao().getTit1());
                        tvMessage.setText(homeBean.getGongGao().getTit2());
                        tvMessage.startScroll();
                    }
                } else {
                    llMessage.setVisibility(View.GONE);
                }

                //专属类型
                homeOneAdapter.upData(homeBean.getProcateList());
                //送给谁
                homeSendWhoAdapter.upData(homeBean.getLoveList());
                //发现口味
                homeFlavorAdapter.upData(homeBean.getTasteList());
                //热门商品
                homeGoodsAdapter.upData(homeBean.getHotProduct().getList());
                // The hot goods list and its title both come from getHotProduct, so that object
                // must be present; the brand and banner updates that follow handle their own empty
                // cases.
                tvGoodsListTitle.setText(homeBean.getHotProduct().getTitle());
                //品牌
                setBrandData();
                //banner图
                setBannerData(homeBean.getBannerList());
            }
            // Returning true marks the message as handled.
            return true;
        }
    };
    private Handler handler = new WeakRefHandler(callback);

    @Override
    public void setShopCarChange(BaseResult baseSrc) {
        // Status "0" means the cart changed: the main activity reloads its cart count, the
        // fly-to-cart animation starts from the tapped image, and a sticky "refresh" string is
        // posted so subscribers that register later still receive it. Status -1 or -2 opens login
        // with request code 200; other statuses do nothing.
        if (baseSrc != null && baseSrc.getDataStatus().equals("0")) {
            MainActivity activity = (MainActivity) getActivity();
            activity.getShopCarNum();
            addGoodsToCart(thisgoodsImg);
            EventBus.getDefault().postSticky("refresh");
        } else if ("-2".equals(baseSrc.getDataStatus()) || "-1".equals(baseSrc.getDataStatus())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, for 200, then after one second replays the
        // cart change saved in onChangeListerner with the same four values.
        if (resultCode == 200) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.shopCarChange(itemCodeCar, statusCar, quantityCar, rItemCodeCar);
                }
            }, 1000);
        }
    }

    @Override
    public void showDefalutCity(BaseResult<BaseMessageBean> data) {
        // On success the city is marked confirmed, the bar hidden, the label redrawn and a "city"
        // message posted; this fragment receives that message too, so Event reloads the home data
        // for the new city.
        if (BaseResultUtils.checkData(data.getDataStatus())) {
            UserConfig.getInstantce().setSureCity(true);
            rlSureCity.setVisibility(View.GONE);
            tvAddress.setText(UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
            BaseEventBusMessage eventBusMessage = new BaseEventBusMessage();
            eventBusMessage.setMessage("city");
            EventBus.getDefault().post(eventBusMessage);
        } else {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, data.getData().getMessage());
        }
    }

    private void initBanner() {
        // Images load through Glide and slides advance every 4000 ms.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(4000);
    }

    private void setBannerData(List<HomeBean.BannerListBean> images) {
        try {
            // A null or empty list leaves the previous banner images in place; the click listener
            // captures this list, so banner positions map to these entries. Any exception is only
            // logged.
            if (images != null && images.size() > 0) {
                ArrayList<String> imgs = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    imgs.add(images.get(i).getImage());
                }
                banner.setImages(imgs);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        toBannerDetail(images, position);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toBannerDetail(List<HomeBean.BannerListBean> images, int position) {
        String navigateType = images.get(position).getNavigateType();
        // The navigate type string is first mapped to an index; an unknown type leaves -1, and the
        // click then does nothing.
        int navigateIndex = -1;
        switch (navigateType) {
            case "list":
                navigateIndex = 0;
                break;
            case "search":
                navigateIndex = 1;
                break;
            case "brand":
                navigateIndex = 2;
                break;
            case "product":
                navigateIndex = 3;
                break;
            case "h5":
                navigateIndex = 4;
                break;
        }
        // list and search both open the goods list with type, keyword and order, and search also
        // sets the search flag; brand opens the brand list with an empty keyword; product opens
        // the detail screen by item code; h5 opens the web screen at the entry's url.
        switch (navigateIndex) {
            case 0:
                GoodsListKeyBean bean = new GoodsListKeyBean();
                bean.setTypeCode(images.get(position).getType());
                bean.setKeyword(images.get(position).getKeyword());
                bean.setOrderBy(images.get(position).getOrderBy() + "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("listKey", bean);
                startActivity(GoodsListActivity.class, bundle, false);
                break;
            case 1:
                GoodsListKeyBean beanSearch = new GoodsListKeyBean();
                beanSearch.setTypeCode(images.get(position).getType());
                beanSearch.setKeyword(images.get(position).getKeyword());
                beanSearch.setOrderBy(images.get(position).getOrderBy() + "");
                beanSearch.setSearch(true);
                Bundle bundleSearch = new Bundle();
                bundleSearch.putSerializable("listKey", beanSearch);
                startActivity(GoodsListActivity.class, bundleSearch, false);
                break;
            case 2:
                Bundle bundleBrand = new Bundle();
                GoodsListKeyBean beanBrand = new GoodsListKeyBean();
                beanBrand.setTypeCode(images.get(position).getType());
                beanBrand.setKeyword("");
                bundleBrand.putSerializable("listKey", beanBrand);
                startActivity(BrandGoodsListActivity.class, bundleBrand, false);
                break;
            case 3:
                Bundle bundleProduct = new Bundle();
                bundleProduct.putString("itemCode", images.get(position).getItemCode());
                startActivity(GoodsDetailActivity.class, bundleProduct, false);
                break;
            case 4:
                Bundle bundleH5 = new Bundle();
                bundleH5.putString("url", images.get(position).getUrl());
                startActivity(WebBaseActivity.class, bundleH5, false);
                break;
        }
    }

    private int[] positionArray;

    @Override
    public void goodsItemOnclick(String typeCode) {
        // The value named typeCode is passed on as the item code of the detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("itemCode", typeCode);
        startActivity(GoodsDetailActivity.class, bundle, false);
    }

    /**
     * Saves the four change values and the tapped image before calling the presenter, so
     * setShopCarChange can animate from that image and onActivityResult can replay the same change
     * after login.
     */
    @Override
    public void onChangeListerner(String itemCode, String status, String quantity, String rItemCode, ImageView img) {
        thisgoodsImg = img;
        itemCodeCar = itemCode;
        statusCar = status;
        quantityCar = quantity;
        rItemCodeCar = rItemCode;
        mPresenter.shopCarChange(itemCode, status, quantity, rItemCode);
    }

    /**
     * Overlay that holds the temporary flying image; its window location is the origin for all
     * animation coordinates.
     */
    @BindView(R.id.rly_bezier_curve_shopping_cart)
    RelativeLayout mShoppingCartRly;

    private void addGoodsToCart(final ImageView goodsImg) {
        // A temporary 200 by 200 px copy of the tapped image is added to the overlay so it can
        // move above the lists without touching the original view.
        final ImageView goods = new ImageView(getActivity());

        goods.setImageDrawable(goodsImg.getDrawable());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 200);

        mShoppingCartRly.addView(goods, params);

        // All three locations are window coordinates; subtracting the overlay's own location
        // converts them into the overlay's space, which is the space translation uses.
        int[] parentLocation = new int[2];
        mShoppingCartRly.getLocationInWindow(parentLocation);

        int startLoc[] = new int[2];
        goodsImg.getLocationInWindow(startLoc);

        int endLoc[] = new int[2];
        MainActivity.cartTabButton.getLocationInWindow(endLoc);

        // 开始掉落的商品的起始点：商品起始点-父布局起始点+该商品图片的一半
        float startX = startLoc[0] - parentLocation[0] + goodsImg.getWidth() / 2;
        // The start is the centre of the tapped image, with halves from integer division: an image
        // at window (100, 800), 200 px square, in an overlay at (0, 0) gives (200, 900).
        float startY = startLoc[1] - parentLocation[1] + goodsImg.getHeight() / 2;

        // 商品掉落后的终点坐标：购物车起始点-父布局起始点+购物车图片的1/8
        float toX = endLoc[0] - parentLocation[0] + MainActivity.cartTabButton.getWidth() / 8;
        // The end is one eighth across the cart tab at its top edge: a tab at (900, 1800) that is
        // 160 px wide gives (920, 1800).
        float toY = endLoc[1] - parentLocation[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // Quadratic curve with its control point halfway across at the start height, so the image
        // leaves sideways and bends down to the cart; with the numbers above the control point is
        // (560, 900).
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        mPathMeasure = new PathMeasure(path, false);

        // Animates the distance along the path from 0 to its full length over 1200 ms at constant
        // speed, and each frame looks up the point at that distance.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1200);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();

                // The tangent is not needed, so null is passed; the copy sits at the overlay's
                // origin, so translating by this point moves its top-left corner onto the curve.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);

                // mCurrentPosition此时就是中间change的坐标值
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);

                // Scale stays at 1.5 for the first 50 px, then falls as the image travels and
                // approaches 0.5. At 50 px along the path it is 1.5, and at 100 px it is 1.0.
                goods.setScaleX(50 / Math.max(value, 50) + 0.5f);
                // Math.max returns a float here, so the division is floating point and the scale
                // changes smoothly instead of in whole steps.
                goods.setScaleY(50 / Math.max(value, 50) + 0.5f);
            }
        });

        valueAnimator.start();

        // 动画监听
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the copy at the end keeps the overlay from gaining one view per cart
                // change.
                mShoppingCartRly.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    public void onBrandItemClick(int position) {
        // The brand's type becomes the goods list type code with an empty keyword and null order;
        // the position indexes homeBean's brand list, from which the current brand adapter was
        // built.
        toCakeList(homeBean.getBrandCakeList().get(position).getType() + "", "", null);
    }

    /**
     * Wraps type, keyword and order in a GoodsListKeyBean under the same "listKey" extra that the
     * banner list and search paths use.
     */
    public void toCakeList(String typeCode, String Keyword, String orderBy) {
        Bundle bundle = new Bundle();
        GoodsListKeyBean bean = new GoodsListKeyBean();
        bean.setTypeCode(typeCode);
        bean.setKeyword(Keyword);
        bean.setOrderBy(orderBy);
        bundle.putSerializable("listKey", bean);
        startActivity(GoodsListActivity.class, bundle, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register at the end of initView, so neither subscriber method runs after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 定位权限申请
     */
    public void initLocationPermission() {
        //定位权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a one-second delay, asks for coarse and fine location at run time on API
                // 23 and above; the granted callback does nothing, and older versions skip the
                // request.
                if (Build.VERSION.SDK_INT >= 23) {
                    AndPermission.with(getActivity()).runtime().permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                }
                            }).start();
                }
            }
        }, 1000);
    }

    @Override
    public void OnClassItemClick(String type, String Keyword, String orderBy) {
        toCakeList(type, Keyword, orderBy);
    }

    /**
     * 弹出选择城市弹出框
     *
     * @param addProvince
     * @param addCity
     * @param addDistrict
     */
    private void showCityDialog(String addProvince, String addCity, String addDistrict) {
        // Starts the delayed location request, then opens the picker at the given place; if any of
        // the three parts is blank, all three come from UserConfig instead. The picked array is
        // read as province, city, district and area code: the presenter is told first, data
        // reloads for city and code, UserConfig is updated, and a "city" message is posted that
        // also reaches Event here.
        initLocationPermission();
        if (StringUtils.isBlank(addProvince) || StringUtils.isBlank(addCity) || StringUtils.isBlank(addDistrict)) {
            addProvince = UserConfig.getInstantce().getMyProvince();
            addCity = UserConfig.getInstantce().getMyCity();
            addDistrict = UserConfig.getInstantce().getMyArea();
        }
        new AddressPickerView(getActivity(), new AddressPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int[] value, String[] address) {
                mPresenter.setDefultCity(address[0], address[1], address[2], address[3]);
                setHomeCityData(address[1], address[3]);

                UserConfig.getInstantce().setMyProvince(address[0]);
                UserConfig.getInstantce().setMyCity(address[1]);
                UserConfig.getInstantce().setMyArea(address[2]);
                UserConfig.getInstantce().setMyAreaCode(address[3]);
                BaseEventBusMessage baseEventBusMessage = new BaseEventBusMessage();
                baseEventBusMessage.setMessage("city");
                EventBus.getDefault().post(baseEventBusMessage);
            }
        }, addProvince, addCity, addDistrict).show();
    }
}
