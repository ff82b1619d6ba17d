/*
 * Shows a web page inside the app and lets that page drive native screens. The start URL from the
 * launching intent is loaded into a WebView built in code. Its host becomes the home host, which
 * decides which later links stay in the WebView and which go to an outside app. Page script
 * reaches the activity through the JSHook object registered as "android", which opens goods, cart
 * and login screens or asks the presenter to add to the cart or submit an order. Results come back
 * through showAddShopCar and setOrderInfo, and a login started for an order retries that order
 * when it returns.
 */
package com.raltenia.cakell.ui.activity.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.order.write.OrderWriteActivity;
import com.raltenia.cakell.ui.activity.shopcar.ShopCarActivity;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.UrlUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.MyWebview;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class WebBaseActivity extends BaseActivity<WebBasePresenter> implements WebBaseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.linear_web)
    LinearLayout linearWeb;
    /**
     * Created in initWeb rather than bound from the layout, and added into linearWeb at run time.
     */
    private MyWebview myWebview;
    /**
     * Extra key under which callers pass the start URL, as the welcome screen does for an ad link.
     */
    public static final String URL_WEB = "url";
    /**
     * Request code for the login started when an order needs login; onActivityResult matches it
     * again.
     */
    private static final int KEY_REQUEST_BUY = 800;
    /**
     * Last item code and quantity from the page's JumpOrder call, kept so the order can be resent
     * after login; quantity starts at "1".
     */
    String itemCode;
    String quantity = "1";
    /**
     * Host of the start URL, set in initIntent and read by isShopHost for every later navigation.
     */
    private String homeHost;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_web_base;
    }

    @Override
    protected void initView() {
        // The WebView must exist before initIntent loads into it, so these two calls can't be
        // swapped.
        initWeb();
        initIntent();
    }

    private void initIntent() {
        // Without a non-null URL extra nothing is loaded, homeHost stays null and the page stays
        // blank.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString(URL_WEB) != null) {
            // The host is taken from the raw extra, before UrlUtils.initUrl rewrites the URL for
            // loading.
            homeHost = Uri.parse(getIntent().getExtras().getString(URL_WEB)).getHost();
            myWebview.loadUrl(UrlUtils.initUrl(getIntent().getExtras().getString(URL_WEB)));
            LogUtil.e("webviewUrl", UrlUtils.initUrl(getIntent().getExtras().getString(URL_WEB)));

        }
    }


    private void initWeb() {
        if (myWebview == null) {
            myWebview = new MyWebview(this);
        }
        // Exposes JSHook to page script as the object "android", so a page calls for example
        // android.JumpGoodsDetail(code).
        myWebview.addJavascriptInterface(new JSHook(), "android");
        linearWeb.addView(myWebview);
        // chromeClient is a field initializer, so it is already set by the time initView runs.
        myWebview.setWebChromeClient(chromeClient);
        myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Decides every link the page follows. An http or https link to a shop host is
                // reloaded here through UrlUtils.initUrl, any other http or https link goes to an
                // outside app, and any other scheme is only logged. Every branch returns true, so
                // the WebView never loads the raw URL itself.
                Uri uri = Uri.parse(url);
                boolean web = "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
                if (web && isShopHost(uri.getHost())) {
                    webView.loadUrl(UrlUtils.initUrl(url));
                } else if (web) {
                    try {
                        // If no app handles the link, the exception is printed and the link is
                        // dropped, still returning true.
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                LogUtil.e("webviewUrl", UrlUtils.initUrl(url));
                return true;
            }

        });
    }

    /** The first page's host, the server's host and the shop's own domains stay in the app. */
    private boolean isShopHost(String host) {
        // Compares case-insensitively against the start URL's host, the configured base URL's host
        // and the shop domain pattern. For example "shop.example", "cakeshop.example" and
        // "m.cakeshop.example" match, while "cake.example" does not. A null host never matches.
        return host != null && (host.equalsIgnoreCase(homeHost)
                || host.equalsIgnoreCase(Uri.parse(UserConfig.getInstantce().getBaseUrl()).getHost())
                || host.toLowerCase().matches("(.+\\.)?(cake)?shop\\.example"));
    }

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            try {
                if (!StringUtils.isBlank(title)) {
                    tvHead.setText(title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected WebBasePresenter initPresenter() {
        return new WebBasePresenter();
    }


    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                gobackOrfinish();
                break;
        }
    }

    @Override
    public void showAddShopCar(BaseResult<BaseMessageBean> baseResult) {
        // A toast confirms success; other statuses show nothing here.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, "加入购物车成功");
        }
    }

    /**
     * Shared by JumpOrder and the retry after login, both of which send the stored itemCode and
     * quantity.
     */
    private void toOrderInfon(String itemCode, String quantity) {
        mPresenter.sendOrderInfo(itemCode, quantity);
    }


    @Override
    public void setOrderInfo(BaseResult<BaseMessageBean> baseResult) {
        // There are three outcomes. Accepted data opens the order form. A login status starts
        // LoginActivity for a result so the order can be retried. Anything else toasts the
        // server's message.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            startActivity(OrderWriteActivity.class, false);
        } else if (BaseResultUtils.checkLogin(baseResult.getDataStatus())) {
            toLogin(KEY_REQUEST_BUY);
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, baseResult.getData().getMessage());
        }
    }

    private void toLogin(int key) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, key);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 for the order login request triggers the retry; any other result
        // leaves the order unsent.
        super.onActivityResult(requestCode, resultCode, data);
        // 200: login succeeded, retry the pending order
        if (resultCode == 200 && requestCode == KEY_REQUEST_BUY) {
            toOrderInfon(itemCode, quantity);
        }
    }

    /**
     * Page script calls these methods on a WebView thread, not the main thread, and every argument
     * arrives as a string from the page.
     */
    public class JSHook {
        //商品列表
        @JavascriptInterface
        public void JumpGoodsList(String typeCode, String keyword) {
            // Wraps the category code and keyword in a GoodsListKeyBean, passed under "listKey" to
            // the list screen.
            GoodsListKeyBean bean = new GoodsListKeyBean();
            bean.setTypeCode(typeCode);
            bean.setKeyword(keyword);
            Bundle bundle = new Bundle();
            bundle.putSerializable("listKey", bean);
            startActivity(GoodsListActivity.class, bundle, false);
        }

        //商品详情
        @JavascriptInterface
        public void JumpGoodsDetail(String itemCode) {
            Bundle bundle = new Bundle();
            bundle.putString("itemCode", itemCode);
            startActivity(GoodsDetailActivity.class, bundle, false);
        }

        //确认下单
        @JavascriptInterface
        public void JumpOrder(String itemCodeh, String quantityh) {
            // Stored in the activity fields before sending, so onActivityResult can resend the
            // same order after login.
            itemCode = itemCodeh;
            quantity = quantityh;
            toOrderInfon(itemCode, quantity);
        }

        //购物车
        @JavascriptInterface
        public void JumpShopCar() {
            startActivity(ShopCarActivity.class, false);

        }

        //添加购物车
        @JavascriptInterface
        public void AddShopCar(String itemCode, String quantityh) {
            // Always sends status "add" with no replaced item code; success comes back through
            // showAddShopCar.
            mPresenter.addShopCar(itemCode, "add", quantityh, null);
        }


        //登录
        @JavascriptInterface
        public void JumpLogin() {
            // A plain start, not for a result, so returning from this login triggers no retry.
            startActivity(LoginActivity.class, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that it walks web history first; other keys return false
        // without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gobackOrfinish();
            return true;
        }
        return false;
    }

    // 物理按键返回相关
    private void gobackOrfinish() {
        // The activity closes only once the WebView has no earlier page.
        if (myWebview.canGoBack()) {
            myWebview.goBack();
        } else {
            WebBaseActivity.this.finish();
        }
    }
}
