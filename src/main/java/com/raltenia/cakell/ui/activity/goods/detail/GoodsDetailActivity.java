/*
 * Shows one product's detail page and drives its cart, buy, delivery-area and spec actions through
 * GoodsDetailPresenter. An item code from the launching or a new intent goes to getGoodsData; the
 * presenter answers through setdata, which posts message 0 to mHandler, and the handler callback
 * rebuilds every section of the page in one pass. Buying or adding to the cart needs a chosen
 * delivery area. When none is set, the address picker runs first and the isAddShopCar and
 * isToOrderInfo flags remember the pending action. The chain choiceAddress, setchoiceAddress,
 * getAddressTips, setAddressTips then reloads the product, and the handler resumes that action.
 * Login-required responses open LoginActivity for a result, and onActivityResult retries the
 * action.
 */
package com.raltenia.cakell.ui.activity.goods.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressTipsBean;
import com.raltenia.cakell.bean.BaseEventBusMessage;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.bean.ShopCarNumBean;
import com.raltenia.cakell.bean.SkuListBean;
import com.raltenia.cakell.interfaces.AttributeOnClickListener;
import com.raltenia.cakell.ui.activity.goods.brand.BrandGoodsListActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.order.write.OrderWriteActivity;
import com.raltenia.cakell.ui.activity.shopcar.ShopCarActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.ui.adapter.GoodsDetailInfoAdapter;
import com.raltenia.cakell.ui.adapter.ProductDetailEvaluateAdapter;
import com.raltenia.cakell.ui.adapter.ProductDetailMessageAdapter;
import com.raltenia.cakell.ui.dialog.GoodsAttributeDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.util.GlideImageLoader;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.MQUtils;
import com.raltenia.cakell.util.QuickClickUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.UMengEvenUtils;
import com.raltenia.cakell.util.WeakRefHandler;
import com.raltenia.cakell.util.ZxCityUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewFB;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.raltenia.cakell.widget.areapickerview.AddressPickerView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter results as GoodsDetailContract.View and clicks from the spec dialog as
 * AttributeOnClickListener; the views above are filled in by the ButterKnife bindings.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, AttributeOnClickListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.view_shopcar)
    View viewShopcar;
    @BindView(R.id.view_home)
    View viewHome;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.tv_goods_title)
    TextViewSFR tvGoodsTitle;
    @BindView(R.id.tv_num_now)
    TextViewFM tvNumNow;
    @BindView(R.id.tv_num_all)
    TextViewFB tvNumAll;
    @BindView(R.id.linear_banner_num)
    LinearLayout linearBannerNum;
    @BindView(R.id.tv_shopcar_num)
    TextViewSFR tvShopCarNum;
    @BindView(R.id.view_login)
    View viewLogin;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_goods_name)
    TextViewSFR tvGoodsName;
    @BindView(R.id.tv_brand_name)
    TextViewSFB tvBrandName;
    @BindView(R.id.tv_price)
    TextViewFM tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.recycle_info)
    RecyclerView recycleInfo;
    @BindView(R.id.tv_now_address)
    TextViewSFB tvNowAddress;
    @BindView(R.id.iv_chocie_address)
    RelativeLayout ivChocieAddress;
    @BindView(R.id.tv_address_tips)
    TextViewSFR tvAddressTips;

    @BindView(R.id.iv_guige_show)
    RelativeLayout ivGuigeShow;
    @BindView(R.id.tv_sku_name)
    TextViewSFB tvSkuName;
    @BindView(R.id.tv_ingredients)
    TextViewFM tvIngredients;
    @BindView(R.id.linear_ingredients)
    LinearLayout linearIngredients;
    @BindView(R.id.tv_preservation)
    TextViewFM tvPreservation;
    @BindView(R.id.linear_preservation)
    LinearLayout linearPreservation;

    @BindView(R.id.relative_brand)
    RelativeLayout relativeBrand;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.tv_brand_intro)
    TextViewSFR tvBrandIntro;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_more_evaluate)
    TextView tvMoreEvaluate;
    @BindView(R.id.lr_support)
    LinearLayout lrSupport;
    @BindView(R.id.tv_unsupport)
    TextViewSFB tvUnsupport;

    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.linear_tv_img)
    LinearLayout linearTvImg;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.shine_collect)
    ShineButton shineButton;
    @BindView(R.id.iv_mq)
    ImageView ivMq;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.tv_shopcar)
    ImageView tvShopcar;
    @BindView(R.id.tv_add_shopcar)
    TextViewSFB tvAddShopcar;
    @BindView(R.id.tv_buy_now)
    TextViewSFB tvBuyNow;
    /**
     * Extra key that initView and onNewIntent read the product's item code from.
     */
    public static final String GOODS_ITMECODE = "itemCode";
    /**
     * Last product loaded by setdata; it stays null until the first response, which is why several
     * click paths check it before use.
     */
    private GoodsDetailBean goodsBean;
    /**
     * Province, city and area entries from the picker callback, joined with no separator.
     */
    private String address = "";
    /**
     * lastCode is the fourth picker entry, sent with the address-tips request; itemCode is copied
     * from each loaded product, so it follows SKU switches; quantity is the buy amount, reset to
     * "1" by the main buy button and taken from the spec dialog otherwise.
     */
    private String lastCode = "", itemCode = "", quantity = "1";
    private Banner banner;
    /**
     * Pending "buy now" flag: the handler runs toOrderInfon when a reload shows the area is
     * deliverable, and toOrderInfon clears it once it sends the order request.
     */
    private Boolean isToOrderInfo = false;
    private GoodsDetailInfoAdapter goodsDetailInfoAdapter;
    private GoodsAttributeDialog attributeDialog;
    /**
     * Request codes for the login screen, so onActivityResult knows whether to retry adding to the
     * cart or buying.
     */
    private static final int KEY_REQUEST_CAR = 600, KEY_REQUEST_BUY = 800;
    /**
     * Cart quantity, "1" by default and replaced by the dialog's amount; kept so that a retry
     * after login adds the same number.
     */
    private String numCar = "1";
    /**
     * Pending add-to-cart flag set before the area check; addShopcar clears it, so a later reload
     * does not add a second time.
     */
    private Boolean isAddShopCar = false;
    private int shopCarNum = 0;
    /**
     * SKU list for the spec dialog; it is only overwritten with a non-null list, so a product
     * without SKUs keeps the previous list.
     */
    private List<SkuListBean> relateProductBean;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        // Pads the header by the status bar height; the try block means a failure here leaves the
        // default layout rather than stopping initView.
        try {
            if (rlTop != null)
                rlTop.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        UMengEvenUtils.UMBuryingPoint(this, "productPage");//商品详情页
        initScrollView();
        initBanner();
        // The message and evaluation lists are vertical and the info list is a two-column grid;
        // all three have nested scrolling turned off, so they move with the NestedScrollView.
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        initRecycle(rvMessage);
        initRecycle(recycleInfo);
        recycleInfo.setLayoutManager(new GridLayoutManager(this, 2));
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        initRecycle(rvEvaluate);
        // The info adapter starts with no data and is filled later through upData in the handler.
        initAdapter();
        // Toggling the collect button sends "add" when checked and "delete" otherwise, for the
        // current itemCode.
        shineButton.setOnCheckStateChangeListener((view, checked) -> mPresenter.goodsCollect(itemCode, checked ? "add" : "delete"));
        // Only loads when the item-code extra is present; without it the page stays empty and no
        // request is made.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString(GOODS_ITMECODE) != null) {
            getGoodsData(getIntent().getExtras().getString(GOODS_ITMECODE));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null && intent.getExtras().getString(GOODS_ITMECODE) != null) {
            // The activity is reused for another product, so the scroll resets to the top before
            // the new load.
            scrollView.scrollTo(0, 0);
            getGoodsData(intent.getExtras().getString(GOODS_ITMECODE));
        }
    }

    private void initAdapter() {
        // Creates the adapter only once, so repeated calls keep the same instance and its data.
        if (goodsDetailInfoAdapter == null) {
            goodsDetailInfoAdapter = new GoodsDetailInfoAdapter(this, null, null);
        }
        recycleInfo.setAdapter(goodsDetailInfoAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so returning from the login screen hides the login overlay,
        // and the cart badge is refreshed each time.
        if (UserConfig.getInstantce().getIsLogin()) {
            viewLogin.setVisibility(View.GONE);
        } else {
            viewLogin.setVisibility(View.VISIBLE);
        }
        getShocapNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        banner.stopAutoPlay();
    }

    private void initBanner() {
        banner = findViewById(R.id.banner);
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        // Four seconds per page; the built-in indicator is turned off because linearBannerNum
        // shows a page counter.
        banner.setDelayTime(4000);
    }

    private void initRecycle(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }


    private void getGoodsData(String itemCode) {
        // Loading shows before the request and is hidden only in the handler after data arrives.
        showLoading();
        mPresenter.getData(itemCode);

    }

    @Override
    public void setdata(BaseResult<GoodsDetailBean> baseResults) {
        // Stores the product and defers all view work to the handler's message 0.
        goodsBean = baseResults.getData();
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void setCollect(BaseResult baseResult) {

    }

    @Override
    public void setchoiceAddress(BaseResult baseResult) {
        // Once the area is saved, asks for the area tips using the area code kept in lastCode.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            mPresenter.getAddressTips(itemCode, lastCode);
        }
    }

    @Override
    public void setAddressTips(BaseResult<AddressTipsBean> baseResult) {
        // After the tips succeed, reloads the product so its chosen area and delivery flag are
        // current; that reload's handler pass then runs any pending cart or buy action.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            getGoodsData(itemCode);
        }
    }

    @Override
    public void setOrderInfo(BaseResult<BaseMessageBean> baseResult) {
        // On success opens the order form; a login status starts login with KEY_REQUEST_BUY so the
        // buy is retried afterwards.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            startActivity(OrderWriteActivity.class, false);
        } else if (BaseResultUtils.checkLogin(baseResult.getDataStatus())) {
            toLogin(KEY_REQUEST_BUY);
        } else {
            // The toast shows the message of this order result.
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, baseResult.getData().getMessage());
        }
    }


    private void toLogin(int key) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, key);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the login screen triggers a retry. Cart retries reuse numCar
        // and return at once; buy retries go ahead only if the loaded product delivers to its
        // area.
        if (resultCode == 200) {
            switch (requestCode) {
                case KEY_REQUEST_CAR:
                    addShopcar(numCar);
                    return;
                case KEY_REQUEST_BUY:
                    if (goodsBean.getItem().isIsDistribution()) {
                        toOrderInfon();
                    }
                    break;
            }
        }
    }

    public void addShopcar(String num) {
        // Clears the pending flag before the request so the handler does not add again on the next
        // reload.
        isAddShopCar = false;
        mPresenter.shopCarChange(itemCode, "add", num, null);
    }


    @Override
    public void setShopCarChange(BaseResult<BaseMessageBean> baseResult) {
        // On success: toast, refresh the badge and open the cart; a login status stores
        // KEY_REQUEST_CAR so the add is retried after login.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, "加入购物车成功");
            getShocapNum();
            startActivity(ShopCarActivity.class, false);
        } else if (BaseResultUtils.checkLogin(baseResult.getDataStatus())) {
            toLogin(KEY_REQUEST_CAR);
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, baseResult.getData().getMessage());
        }
    }


    public void getShocapNum() {
        mPresenter.getShopcarNum();
    }

    @Override
    public void showShopcarNum(BaseResult<ShopCarNumBean> beanBaseResult) {
        LogUtil.e("check", beanBaseResult.getDataStatus());
        // The badge is only shown or hidden by whether the count is above zero; its text is not
        // set here, and a failed status leaves it unchanged.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            if (beanBaseResult.getData().getCartNum() > 0) {
                tvShopCarNum.setVisibility(View.VISIBLE);
            } else {
                tvShopCarNum.setVisibility(View.GONE);
            }
        }
    }

    private void initScrollView() {
        // 200dp in pixels, held as a float so that scrollY / height below is a fractional division
        // rather than integer division.
        final float height = getResources().getDimensionPixelSize(R.dimen.dp_200);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int mAlpha = 255;
                // Fades the header from clear to white over the first 200dp. For example, with a
                // height of 600px and scrollY 300, alpha is 0.5 × 255 = 127. Past the height,
                // alpha stays 255 and the visibilities set earlier stay as they were.
                if (scrollY <= height) {
                    mAlpha = (int) ((scrollY / height) * 255);
                    viewBack.setVisibility(View.GONE);
                    viewShopcar.setVisibility(View.GONE);
                    viewHome.setVisibility(View.GONE);
                    tvGoodsTitle.setVisibility(View.VISIBLE);
                }
                // Runs after the previous block, so at the very top it overrides it: alpha becomes
                // 0, the floating back, cart and home views return, and the title hides.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    mAlpha = 0;
                    viewBack.setVisibility(View.VISIBLE);
                    viewShopcar.setVisibility(View.VISIBLE);
                    viewHome.setVisibility(View.VISIBLE);
                    tvGoodsTitle.setVisibility(View.GONE);
                }
                if (scrollY > 0 && scrollY <= height) {
                    ivBackTop.setVisibility(View.GONE);
                }
                // The back-to-top button only appears once scrolling passes the fade height.
                if (scrollY > height) {
                    ivBackTop.setVisibility(View.VISIBLE);
                }
                rlTop.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
            }
        });
    }

    @Override
    protected GoodsDetailPresenter initPresenter() {
        return new GoodsDetailPresenter();
    }

    /**
     * Single ButterKnife handler for the listed ids; fast repeat taps are filtered by
     * QuickClickUtils on the address, cart and buy buttons.
     */
    @OnClick({R.id.iv_mq, R.id.tv_unsupport, R.id.iv_back_top, R.id.relative_brand, R.id.iv_chocie_address, R.id.iv_guige_show, R.id.tv_add_shopcar, R.id.tv_buy_now, R.id.tv_shopcar, R.id.back, R.id.view_login, R.id.rl_home, R.id.rl_shopcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_top:
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_chocie_address:
                if (QuickClickUtils.isNoFastClick()) {
                    // Clears both pending flags so that picking an area on its own does not
                    // trigger a cart add or purchase on the reload that follows.
                    isAddShopCar = false;
                    isToOrderInfo = false;
                    showCityDialog();
                }
                break;
            case R.id.iv_guige_show:
                if (relateProductBean != null) {
                    isAddShopCar = false;
                    isToOrderInfo = false;
                    // The dialog gets the current SKUs, this activity as its listener, the current
                    // item code, and whether the cart badge is showing.
                    attributeDialog = new GoodsAttributeDialog(this, relateProductBean, this, itemCode, false, tvShopCarNum.getVisibility() == View.VISIBLE);
                    attributeDialog.show();
                } else {
                    MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, "无可选规格");
                }
                break;
            //未登录入口
            case R.id.view_login:
                startActivity(LoginActivity.class, false);
                break;
            //店铺入口
            case R.id.relative_brand:
                if (goodsBean != null) {
                    Bundle bundle = new Bundle();
                    GoodsListKeyBean bean = new GoodsListKeyBean();
                    // Opens the brand list keyed by the brand code, with an empty keyword.
                    bean.setTypeCode(goodsBean.getItem().getItemBrandInfo().getBrandCode());
                    bean.setKeyword("");
                    bundle.putSerializable("listKey", bean);
                    startActivity(BrandGoodsListActivity.class, bundle, false);
                }
                break;
            //meiqia入口
            case R.id.iv_mq:
                MQUtils.openMQ(this);
                break;
            case R.id.tv_add_shopcar:
                if (QuickClickUtils.isNoFastClick()) {
                    UMengEvenUtils.UMBuryingPoint(this, "addCartClick_ProductPage");//详情加入购物车按钮
                    // Flag set first. With no area chosen, the picker starts the chain that ends
                    // in the handler adding to the cart. Otherwise the add happens now, and
                    // addShopcar clears the flag.
                    isAddShopCar = true;
                    if (goodsBean != null && goodsBean.getItem().getChoosedArea() == null) {
                        showCityDialog();
                    } else {
                        addShopcar(numCar);
                    }
                }
                break;
            case R.id.tv_buy_now:
                if (QuickClickUtils.isNoFastClick()) {
                    UMengEvenUtils.UMBuryingPoint(this, "buyNowClick_ProductPage");//商品详情页的 立即购买按钮
                    isAddShopCar = false;
                    isToOrderInfo = true;
                    // The bottom buy button always orders one piece; only the dialog path passes a
                    // chosen quantity.
                    quantity = "1";
                    if (goodsBean != null && goodsBean.getItem().getChoosedArea() == null) {
                        showCityDialog();
                    } else {
                        toOrderInfon();
                    }
                }
                break;
            // Falls through to the rl_shopcar case, so both open the cart the same way.
            case R.id.tv_shopcar:
                //点击购物车
            case R.id.rl_shopcar:
                UMengEvenUtils.UMBuryingPoint(this, "cartClick_ProductPage");//详情购物车按钮
                startActivity(ShopCarActivity.class, false);
                break;
            //点击首页
            case R.id.rl_home:
                // Opens MainActivity with true as the flag, then selects its home tab.
                startActivity(MainActivity.class, true);
                MainActivity.SelecteBottoma(MainActivity.FRAGMENT_TYPE_HOME);
                break;
            case R.id.tv_unsupport:
                // 支持类目
                Bundle bundlec = new Bundle();
                // Passes the chosen area's city and area code to the goods list.
                bundlec.putString("city", goodsBean.getItem().getChoosedArea().getCity());
                bundlec.putString("areaCode", goodsBean.getItem().getChoosedArea().getAreaCode());
                startActivity(GoodsListActivity.class, bundlec, false);
                break;
        }
    }

    private void toOrderInfon() {
        // Sends the order only when the product delivers to its area; otherwise the pending flag
        // stays set, so a later deliverable reload still runs it.
        if (goodsBean != null && goodsBean.getItem().isIsDistribution()) {
            isToOrderInfo = false;
            mPresenter.sendOrderInfo(itemCode, quantity);
        }
    }


    private void showCityDialog() {
        // The picker opens prefilled with the province, city and area stored in UserConfig.
        new AddressPickerView(this, new AddressPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int[] value, String[] addressCode) {
                // The code array is read as province, city, area and area code, matching the
                // UserConfig setters below.
                lastCode = addressCode[3];
                address = addressCode[0] + addressCode[1] + addressCode[2];
                // Starts the chain setchoiceAddress, setAddressTips, product reload, which then
                // runs any pending action.
                mPresenter.choiceAddress(addressCode[0], addressCode[1], addressCode[2], addressCode[3]);
                UserConfig.getInstantce().setMyProvince(addressCode[0]);
                UserConfig.getInstantce().setMyCity(addressCode[1]);
                UserConfig.getInstantce().setMyArea(addressCode[2]);
                UserConfig.getInstantce().setMyAreaCode(addressCode[3]);
                // Posted as a sticky "city" event so that subscribers registering later still
                // receive the latest area change.
                BaseEventBusMessage baseEventBusMessage = new BaseEventBusMessage();
                baseEventBusMessage.setMessage("city");
                EventBus.getDefault().postSticky(baseEventBusMessage);
            }
        }, UserConfig.getInstantce().getMyProvince(), UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyArea()).show();
    }

    /**
     * Builds the whole page from goodsBean; only message 0 is handled, and every message is
     * reported as consumed.
     */
    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                hideLoading();
                // Takes the item code from the loaded product, so cart, collect and order requests
                // target the SKU on screen.
                itemCode = goodsBean.getItem().getItemCode();
                shineButton.setChecked(Boolean.TRUE.equals(goodsBean.getItem().getCollect()));
                if (goodsBean.getItem().getSkuList() == null) {
                    ivGuigeShow.setVisibility(View.GONE);
                } else {
                    ivGuigeShow.setVisibility(View.VISIBLE);
                }
                if (goodsBean.getItem().getGongGaoList() != null && goodsBean.getItem().getGongGaoList().size() > 0) {
                    rlMessage.setVisibility(View.VISIBLE);
                    rvMessage.setAdapter(new ProductDetailMessageAdapter(GoodsDetailActivity.this, goodsBean.getItem().getGongGaoList()));
                } else {
                    rlMessage.setVisibility(View.GONE);
                }
                // Clears the earlier detail images so that a reload or SKU switch does not append
                // duplicates.
                linearTvImg.removeAllViews();
                if (goodsBean.getItem().getGraphicDetails() != null && goodsBean.getItem().getGraphicDetails().size() > 0) {
                    LogUtil.e("add", "add");
                    for (int i = 0; i < goodsBean.getItem().getGraphicDetails().size(); i++) {
                        ImageView imageView = new ImageView(GoodsDetailActivity.this);
                        // Full width with wrap-content height and adjusted view bounds, so each
                        // image's height follows its aspect ratio.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setAdjustViewBounds(true);
                        GlideApp.with(GoodsDetailActivity.this).asDrawable()
                                .load(goodsBean.getItem().getGraphicDetails().get(i))
                                .into(imageView);
                        linearTvImg.addView(imageView);
                    }
                }
                // The evaluation section appears only when the comment list is non-empty; the
                // count text and the "more" link both open the comment link in WebBaseActivity.
                if (goodsBean.getItem().getComments() != null && goodsBean.getItem().getComments().getItemComments().size() > 0) {
                    llEvaluate.setVisibility(View.VISIBLE);
                    tvEvaluateNum.setText("最近已有" + goodsBean.getItem().getComments().getCommentCount() + "条评价");
                    tvEvaluateNum.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", goodsBean.getItem().getComments().getCommentLink());
                        startActivity(WebBaseActivity.class, bundle, false);
                    });
                    // The "more" link shows only when the count parses above 3; for example "5"
                    // shows it, and "3" or a blank count hides it.
                    if (!StringUtils.isBlank(goodsBean.getItem().getComments().getCommentCount()) && Integer.parseInt(goodsBean.getItem().getComments().getCommentCount()) > 3) {
                        tvMoreEvaluate.setVisibility(View.VISIBLE);
                        tvMoreEvaluate.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", goodsBean.getItem().getComments().getCommentLink());
                            startActivity(WebBaseActivity.class, bundle, false);
                        });
                    } else {
                        tvMoreEvaluate.setVisibility(View.GONE);
                    }
                    rvEvaluate.setAdapter(new ProductDetailEvaluateAdapter(GoodsDetailActivity.this, goodsBean.getItem().getComments().getItemComments()));
                } else {
                    llEvaluate.setVisibility(View.GONE);
                }
                if (goodsBean.getItem().getItemImages() != null && goodsBean.getItem().getItemImages().size() > 0) {
                    // With five images the counter reads "/5", and each page change writes the
                    // 1-based index, so page 0 shows "1".
                    banner.setImages(goodsBean.getItem().getItemImages());
                    banner.start();
                    linearBannerNum.setVisibility(View.VISIBLE);
                    tvNumAll.setText("/" + goodsBean.getItem().getItemImages().size());
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            tvNumNow.setText("" + (i + 1));
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {


                        }
                    });
                }
                if (goodsBean.getItem().getName() != null) {
                    tvGoodsTitle.setText(goodsBean.getItem().getName());
                    // With item type "A" and name "B", the name row reads "A/B"; the header title
                    // always shows just the name.
                    if (!StringUtils.isBlank(goodsBean.getItem().getItemType())) {
                        tvGoodsName.setText(goodsBean.getItem().getItemType() + "/" + goodsBean.getItem().getName());
                    } else {
                        tvGoodsName.setText(goodsBean.getItem().getName());
                    }
                }
                tvPrice.setText("¥" + goodsBean.getItem().getPrice());
                if (!StringUtils.isBlank(goodsBean.getItem().getSale())) {
                    tvSale.setText(goodsBean.getItem().getSale());
                }
                if (goodsBean.getItem().getCakeInfo() != null) {
                    int img[] = {R.drawable.icon_info_01, R.drawable.icon_info_02, R.drawable.icon_info_03, R.drawable.icon_info_04};
                    List<String> infoList = new ArrayList<>();
                    List<Integer> imgList = new ArrayList<>();
                    // Blank entries are skipped, but the icon is picked by the original index. For
                    // ["a", "", "c", "d", "e", "f"] the kept items get icons 01, 03, 04, 01, 01,
                    // since any index of 4 or more falls back to icon 01.
                    for (int i = 0; i < goodsBean.getItem().getCakeInfo().size(); i++) {
                        if (goodsBean.getItem().getCakeInfo().get(i) != null && !goodsBean.getItem().getCakeInfo().get(i).equals("")) {
                            infoList.add(goodsBean.getItem().getCakeInfo().get(i));
                            if (i < 4) {
                                imgList.add(img[i]);
                            } else {
                                imgList.add(R.drawable.icon_info_01);
                            }
                        }
                    }
                    goodsDetailInfoAdapter.upData(infoList, imgList);
                }
                if (goodsBean.getItem().getSkuName() != null) {
                    tvSkuName.setText(goodsBean.getItem().getSkuName());
                }
                if (goodsBean.getItem().getIngredients() != null && !goodsBean.getItem().getIngredients().equals("")) {
                    linearIngredients.setVisibility(View.VISIBLE);
                    tvIngredients.setText(goodsBean.getItem().getIngredients());
                } else {
                    linearIngredients.setVisibility(View.GONE);
                }
                if (goodsBean.getItem().getPreservation() != null && !goodsBean.getItem().getPreservation().equals("")) {
                    linearPreservation.setVisibility(View.VISIBLE);
                    tvPreservation.setText(goodsBean.getItem().getPreservation());
                } else {
                    linearPreservation.setVisibility(View.GONE);
                }
                if (goodsBean.getItem().getItemBrandInfo() != null) {
                    relativeBrand.setVisibility(View.VISIBLE);
                    Glide.with(GoodsDetailActivity.this).load(goodsBean.getItem().getItemBrandInfo().getLogoPic()).into(imgBrand);
                    tvBrandName.setText(goodsBean.getItem().getItemBrandInfo().getBrandName());
                    tvBrandIntro.setText(goodsBean.getItem().getItemBrandInfo().getBrandIntro());
                } else {
                    relativeBrand.setVisibility(View.GONE);
                }
                if (goodsBean.getItem().getSkuList() != null) {
                    relateProductBean = goodsBean.getItem().getSkuList();
                }
                // A province for which isZxCity holds shows the province and area; one for which
                // isGATCity holds shows only the province; any other shows the province, city and
                // area.
                if (goodsBean.getItem().getChoosedArea() != null) {
                    if(ZxCityUtils.isZxCity(goodsBean.getItem().getChoosedArea().getProvince())){
                        tvNowAddress.setText(goodsBean.getItem().getChoosedArea().getProvince() + " " + goodsBean.getItem().getChoosedArea().getArea());
                    }else if(ZxCityUtils.isGATCity(goodsBean.getItem().getChoosedArea().getProvince())){
                        tvNowAddress.setText(goodsBean.getItem().getChoosedArea().getProvince());
                    }else{
                        tvNowAddress.setText(goodsBean.getItem().getChoosedArea().getProvince() + " " + goodsBean.getItem().getChoosedArea().getCity() + " " + goodsBean.getItem().getChoosedArea().getArea());

                    }
                } else {
                    tvNowAddress.setText("选择配送地区");
                }
                if (!StringUtils.isBlank(goodsBean.getItem().getShowCityTips())) {
                    tvAddressTips.setVisibility(View.VISIBLE);
                    tvAddressTips.setText(goodsBean.getItem().getShowCityTips());
                } else {
                    tvAddressTips.setVisibility(View.GONE);
                }
                // A deliverable area shows the buy buttons and resumes the pending buy and then
                // the pending cart add; otherwise it shows the unsupported row and a toast, and
                // the pending flags stay set.
                if (goodsBean.getItem().isIsDistribution()) {
                    tvUnsupport.setVisibility(View.GONE);
                    lrSupport.setVisibility(View.VISIBLE);
                    if (isToOrderInfo){
                        toOrderInfon();
                    }
                    if (isAddShopCar) {
                        addShopcar(numCar);
                    }
                } else {
                    lrSupport.setVisibility(View.GONE);
                    tvUnsupport.setVisibility(View.VISIBLE);
                    MyToastView.MakeMyToast(GoodsDetailActivity.this, MyToastView.MY_TOAST_GANTAN, "该商品不支持配送当前地区。" );
                }
                // Copies the product's cart count, then refreshes the badge from the server.
                shopCarNum = goodsBean.getItem().getCartNum();
                getShocapNum();

            }
            return true;
        }
    };
    /**
     * Field initializers run in source order, so callback is already assigned when it is passed
     * here.
     */
    private Handler mHandler = new WeakRefHandler(callback);


    /**
     * Handles the spec dialog's actions by type string; a type not listed does nothing.
     */
    @Override
    public void onAttributeClick(String type, int position, String num) {
        switch (type) {
            //规格弹框的规格点击
            case "guige":
                // Loads the tapped SKU directly through the presenter, without showLoading; the
                // handler's hideLoading still runs when it arrives.
                mPresenter.getData(goodsBean.getItem().getSkuList().get(position).getItemCode());
                break;
            //属性弹框的购物车
            case "addshopcar":
                if (QuickClickUtils.isNoFastClick()) {
                    UMengEvenUtils.UMBuryingPoint(this, "addCartClick_ProductPage");//详情加入购物车按钮
                    isAddShopCar = true;
                    // Keeps the dialog's amount so a retry after login adds the same quantity.
                    numCar = num;
                    attributeDialog.dismiss();
                    if (goodsBean != null && goodsBean.getItem().getChoosedArea() == null) {
                        showCityDialog();
                    } else {
                        addShopcar(numCar);
                    }

                }
                break;
            //立即购买
            case "buy":
                if (QuickClickUtils.isNoFastClick()) {
                    UMengEvenUtils.UMBuryingPoint(this, "buyNowClick_ProductPage");//商品详情页的 立即购买按钮
                    isAddShopCar = false;
                    isToOrderInfo = true;
                    // The order quantity comes from the dialog; the dialog is dismissed on both
                    // branches before the picker or the order request.
                    quantity = num;
                    if (goodsBean.getItem().getChoosedArea() == null) {
                        //关闭弹框
                        attributeDialog.dismiss();
                        showCityDialog();
                    } else {
                        attributeDialog.dismiss();
                        toOrderInfon();
                    }
                }
                break;
            case "meiqia":
                MQUtils.openMQ(this);
                break;
            //属性弹框的购物车入口
            case "toshopcar":
                // Opens the cart from the dialog, recording the same event as the page's own cart
                // button.
                UMengEvenUtils.UMBuryingPoint(this, "cartClick_ProductPage");//详情购物车按钮
                startActivity(ShopCarActivity.class, false);
                break;
        }
    }
}
