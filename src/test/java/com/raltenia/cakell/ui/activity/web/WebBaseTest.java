/*
 * Tests WebBaseActivity through Robolectric's ShadowWebView. It checks the URL the activity loads,
 * how its WebViewClient handles followed links, title and back handling, and the methods of the
 * JSHook object registered under the name android. open() builds the activity and stores it and
 * its WebView in fields that bridge() and nextStarted() read, so open() must run first in each
 * test. Bridge methods are called directly on the Java object, as page script would call them.
 * Their effects are checked through started intents and the test server's cart and checkout state.
 */
package com.raltenia.cakell.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.order.write.OrderWriteActivity;
import com.raltenia.cakell.ui.activity.shopcar.ShopCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cakeserver.State;

/** The in-app web page, its URL parameters and the JS bridge "android". */
public class WebBaseTest extends ServerTestBase {

    private WebBaseActivity web;
    private WebView webView;

    private ShadowWebView open(String url) {
        Intent intent = new Intent().putExtra(WebBaseActivity.URL_WEB, url);
        web = Robolectric.buildActivity(WebBaseActivity.class, intent).setup().get();
        // The WebView is the first child of linear_web, so it is found by position, not by its own
        // id.
        webView = (WebView) ((LinearLayout) web.findViewById(R.id.linear_web)).getChildAt(0);
        return shadowOf(webView);
    }

    private WebBaseActivity.JSHook bridge() {
        // Returns the object the activity registered as a JavaScript interface under the name
        // android.
        return (WebBaseActivity.JSHook) shadowOf(webView).getJavascriptInterface("android");
    }

    /**
     * Expects an activity to have been started; a null intent would throw here.
     */
    private String nextStarted() {
        return shadowOf(web).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pageAndFollowedLinksCarryAppParametersTitleAndHistory() {
        loggedIn("13800000011");
        String token = UserConfig.getInstantce().getloginToken();
        String page = server.url() + "h5/newcomer";
        ShadowWebView shadow = open(page);

        String loaded = shadow.getLastLoadedUrl();
        // The loaded URL is passed as the assertion message so a failure shows what was loaded.
        // The app parameters are appended after a question mark, starting with sid and ending with
        // AppName.
        assertTrue(loaded, loaded.startsWith(page + "?sid=app_az_cake&deviceModel="));
        assertTrue(loaded, loaded.contains("&loginToken=" + token + "&appVer=1.0.0&promotionChannel=android&"));
        assertTrue(loaded, loaded.contains("&huaSessionId=") && loaded.endsWith("&AppName=appcake"));

        // a link followed inside the page keeps its query and gets the same parameters once
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://cakeshop.example/item?id=7"));
        String followed = shadow.getLastLoadedUrl();
        assertTrue(followed, followed.startsWith("https://cakeshop.example/item?id=7&sid=app_az_cake&"));
        // initUrl returns the URL unchanged when it already carries the parameters, which shows
        // they are not added a second time.
        assertEquals(followed, com.raltenia.cakell.util.UrlUtils.initUrl(followed));
        // A tel: link loads nothing in the WebView, so the last loaded URL is still the followed
        // one.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:4000000000");
        assertEquals(followed, shadow.getLastLoadedUrl());
        // a link to another site opens outside the app, without the app's parameters
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/p"));
        assertEquals(followed, shadow.getLastLoadedUrl());
        // The other site is opened through an intent whose data is the bare URL.
        assertEquals("https://example.org/p", shadowOf(web).getNextStartedActivity().getDataString());

        shadow.getWebChromeClient().onReceivedTitle(webView, "新人礼");
        assertEquals("新人礼", ((TextView) web.findViewById(R.id.tv_head)).getText().toString());

        // back walks the page history first, then closes the screen
        shadow.pushEntryToHistory(loaded);
        shadow.pushEntryToHistory(followed);
        click(web, R.id.iv_back);
        // With two history entries, the first back goes back one page and keeps the screen open.
        // The second back finishes the screen.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        click(web, R.id.iv_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeOpensGoodsCartAndLogin() {
        open(server.url() + "h5/newcomer");

        // The goods list intent carries a GoodsListKeyBean under listKey, holding the type code
        // and keyword passed from the page.
        bridge().JumpGoodsList("T03", "巧克力");
        Intent list = shadowOf(web).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        GoodsListKeyBean key = (GoodsListKeyBean) list.getSerializableExtra("listKey");
        assertEquals("T03", key.getTypeCode());
        assertEquals("巧克力", key.getKeyword());

        bridge().JumpGoodsDetail("C1001");
        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C1001", detail.getStringExtra("itemCode"));

        bridge().JumpShopCar();
        assertEquals(ShopCarActivity.class.getName(), nextStarted());
        bridge().JumpLogin();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void bridgeAddShopCarPutsTheItemInTheCart() {
        State.User user = loggedIn("13800000012");
        open(server.url() + "h5/newcomer");

        // The quantity arrives as the string "2" and becomes quantity 2 on the server cart line.
        // idle lets the cart request and its toast complete.
        bridge().AddShopCar("C2001", "2");
        idle();

        assertEquals(2, user.cart.line("C2001").quantity);
        assertEquals("加入购物车成功", lastToast());
    }

    @Test
    public void bridgeJumpOrderLogsInThenStartsCheckout() {
        open(server.url() + "h5/newcomer");

        // Without a session, the bridge starts LoginActivity and nothing else.
        bridge().JumpOrder("C1001", "2");
        idle();
        Intent login = shadowOf(web).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(shadowOf(web).getNextStartedActivity());

        State.User user = loggedIn("13800000013");
        // the delivery city chosen earlier on the home page
        server.state().setArea(null, user, new State.Area("北京", "北京", "东城区", "110101"));
        // Returning result code 200 for the login intent resumes the pending order. The server
        // creates a checkout with the item and quantity, and OrderWriteActivity starts.
        shadowOf(web).receiveResult(login, 200, null);
        idle();

        assertEquals(OrderWriteActivity.class.getName(), nextStarted());
        assertEquals("C1001", user.checkout.lines.get(0).itemCode);
        assertEquals(2, user.checkout.lines.get(0).quantity);
    }

    // the page's add to cart or buy now that fails shows the error message
    @Test
    public void failedBridgeRequestsShowTheErrorMessage() {
        State.User user = loggedIn("13800000014");
        open(server.url() + "h5/newcomer");
        // Both the cart and the buy-now endpoints fail, so afterwards there is neither a cart line
        // nor an order screen.
        failing("appcake/TradeCake/OperationCartV001", "appcake/TradeCake/GoBuyV001");
        ShadowToast.reset();
        bridge().AddShopCar("C2001", "2");
        idle();
        assertEquals(ERROR_DATA, lastToast());
        assertNull(user.cart.line("C2001"));
        ShadowToast.reset();
        bridge().JumpOrder("C1001", "2");
        idle();
        assertEquals(ERROR_DATA, lastToast());
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
