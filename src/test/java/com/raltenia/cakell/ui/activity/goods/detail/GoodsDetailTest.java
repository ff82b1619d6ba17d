/*
 * Drives the goods detail screen against the stub server. The screen is opened either straight
 * from an item code or by tapping a product on the home screen. After each tap the tests check the
 * shown texts, dialogs, started intents and the server's State. The detail field holds the screen
 * under test. refresh() must follow any tap or result that reaches the server: it idles and lays
 * the window out again so that rows and dialogs can be found. userIn() logs a user in with a
 * delivery area, review() seeds reviews, and skuDialog() opens the spec picker.
 */
package com.raltenia.cakell.ui.activity.goods.detail;

import static com.raltenia.cakell.ui.Screen.findText;
import static com.raltenia.cakell.ui.Screen.layout;
import static com.raltenia.cakell.ui.Screen.pickArea;
import static com.raltenia.cakell.ui.Screen.row;
import static com.raltenia.cakell.ui.Screen.tap;
import static com.raltenia.cakell.ui.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.ui.activity.goods.brand.BrandGoodsListActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.detail.EvaluateDetailActivity;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.order.write.OrderWriteActivity;
import com.raltenia.cakell.ui.activity.shopcar.ShopCarActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.sackcentury.shinebuttonlib.ShineButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import cakeserver.State;

/** The goods detail screen against the stub server. */
public class GoodsDetailTest extends ServerTestBase {

    /**
     * Replaced on each open; every helper reads the screen from here.
     */
    private GoodsDetailActivity detail;

    private void open(String itemCode) {
        Intent intent = new Intent().putExtra(GoodsDetailActivity.GOODS_ITMECODE, itemCode);
        detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        refresh();
    }

    /** Home → the hot product with this name, as a user reaches the detail page. */
    private void openFromHome(String name) {
        // Idling and a layout pass come before the search, so the home screen's server data is
        // drawn and its rows are measured.
        returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        layout(main.getWindow().getDecorView());
        tap(findText(main.getWindow().getDecorView(), name));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent from the tap is reused as is, so the detail screen gets exactly the extras
        // the home screen set.
        assertEquals(GoodsDetailActivity.class.getName(), target(intent));
        detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        refresh();
    }

    private void refresh() {
        idle();
        layout(detail.getWindow().getDecorView());
    }

    private String shown(int id) {
        return text(detail.findViewById(id));
    }

    private int visibility(int id) {
        return detail.findViewById(id).getVisibility();
    }

    /**
     * Each call takes the next started intent, and returns null when none are left.
     */
    private Intent nextStarted() {
        return shadowOf(detail).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The class of the next screen the detail page started. */
    private String next() {
        return target(nextStarted());
    }

    private State.User userIn(String province, String area, String code) {
        State.User user = loggedIn("13900000002");
        user.area = new State.Area(province, province, area, code);
        return user;
    }

    private void review(String itemCode, int score, String content, String... images) {
        // Reviews go straight into the server state, so the detail page shows them when it loads
        // after this.
        State.Review r = new State.Review();
        r.itemCode = itemCode;
        r.nickName = "小王";
        r.score = score;
        r.content = content;
        r.city = "北京";
        r.images.addAll(Arrays.asList(images));
        server.state().reviews.add(r);
    }

    /** Opens the SKU dialog from the 规格 row and lays it out. */
    private Dialog skuDialog() {
        // The dialog is laid out so that its spec rows can be found by their text.
        tap(detail.findViewById(R.id.iv_guige_show));
        Dialog dialog = ShadowDialog.getLatestDialog();
        layout(dialog.getWindow().getDecorView());
        return dialog;
    }

    @Test
    public void viewProduct() throws InterruptedException {
        State.User user = userIn("北京", "东城区", "110101");
        // One cart line is enough for the cart badge asserted at the end.
        user.cart.add("C2001", 1);
        review("C1001", 5, "很好吃，奶油不腻", "img/r1.png");
        openFromHome("黑森林巧克力蛋糕");
        assertEquals("生日蛋糕/黑森林巧克力蛋糕", shown(R.id.tv_goods_name));
        assertEquals("¥198", shown(R.id.tv_price));
        assertEquals("已售356件", shown(R.id.tv_sale));
        assertEquals("1磅", shown(R.id.tv_sku_name));
        assertEquals("/2", shown(R.id.tv_num_all));
        assertEquals("黑巧克力、动物奶油、樱桃", shown(R.id.tv_ingredients));
        assertEquals("甜悦坊", shown(R.id.tv_brand_name));
        assertEquals("北京 东城区", shown(R.id.tv_now_address));
        // The item is delivered to this area: there is no delivery tip and the buy buttons show.
        assertEquals(View.GONE, visibility(R.id.tv_address_tips));
        assertEquals(View.VISIBLE, visibility(R.id.lr_support));
        RecyclerView info = detail.findViewById(R.id.recycle_info);
        // Three info rows for this item; the first gives the size text of the shown spec.
        assertEquals(3, info.getAdapter().getItemCount());
        assertEquals("约1磅", text(row(info, 0).findViewById(R.id.tv_info)));
        // the city's notice, and the review preview
        assertEquals(View.VISIBLE, visibility(R.id.rl_message));
        ImageView notice = row(detail.findViewById(R.id.rv_message), 0).findViewById(R.id.iv_message);
        int placeholderWidth = detail.getDrawable(R.drawable.word_notice).getIntrinsicWidth();
        // The notice picture arrives after the page loads, so the loop sleeps 10 ms and idles up
        // to 300 times, about 3 seconds, until the view holds a drawable whose width differs from
        // the placeholder's.
        for (int i = 0; i < 300 && (notice.getDrawable() == null
                || notice.getDrawable().getIntrinsicWidth() == placeholderWidth); i++) {
            Thread.sleep(10);
            idle();
        }
        // the notice's own picture, fetched from its URL, replaces the layout's
        assertTrue(notice.getDrawable() instanceof BitmapDrawable);
        assertNotEquals(placeholderWidth, notice.getDrawable().getIntrinsicWidth());
        assertEquals("最近已有1条评价", shown(R.id.tv_evaluate_num));
        View review = row(detail.findViewById(R.id.rv_evaluate), 0);
        assertEquals("小王", text(review.findViewById(R.id.tv_name)));
        assertEquals("很好吃，奶油不腻", text(review.findViewById(R.id.tv_detail)));
        // logged in with something in the cart: badge shown, login bar hidden
        assertEquals(View.VISIBLE, visibility(R.id.tv_shopcar_num));
        assertEquals(View.GONE, visibility(R.id.view_login));
    }

    @Test
    public void chooseDeliveryAreaRunsThePendingAdd() {
        State.User user = loggedIn("13900000002");
        open("C2001");
        // Without a chosen area, the address row shows a prompt instead of a place.
        assertEquals("选择配送地区", shown(R.id.tv_now_address));
        // no area yet: add to cart asks for one first
        tap(detail.findViewById(R.id.tv_add_shopcar));
        pickArea("上海", "黄浦区");
        refresh();
        // The chosen area is kept both on the server's user and in the app's local config.
        assertEquals("310101", user.area.areaCode);
        assertEquals("310101", UserConfig.getInstantce().getMyAreaCode());
        assertEquals("上海 黄浦区", shown(R.id.tv_now_address));
        // The pending add ran once the area was set: one unit is in the cart and the cart screen
        // was started.
        assertEquals(1, user.cart.line("C2001").quantity);
        assertEquals(ShopCarActivity.class.getName(), next());
        // an area it is not delivered to: the buttons give way to 不支持配送, nothing pending runs
        tap(detail.findViewById(R.id.iv_chocie_address));
        pickArea("上海", "浦东新区");
        refresh();
        assertEquals("上海 浦东新区", shown(R.id.tv_now_address));
        // The tip names the province and district as they were picked.
        assertEquals("该商品暂不支持配送至上海浦东新区", shown(R.id.tv_address_tips));
        assertEquals(View.GONE, visibility(R.id.lr_support));
        assertEquals(View.VISIBLE, visibility(R.id.tv_unsupport));
        // Picking an area the item is not delivered to leaves the cart at its single line.
        assertEquals(1, user.cart.count());
    }

    @Test
    public void chooseSkuAndQuantityInTheDialog() {
        State.User user = userIn("北京", "东城区", "110101");
        open("C1001");
        Dialog dialog = skuDialog();
        assertEquals("¥ 198.00", text(dialog.findViewById(R.id.tv_goods_price)));
        // Picking 2磅 switches the item: later asserts find the cart line under C1002 and none
        // under C1001.
        tap(findText(dialog.findViewById(R.id.recycle_guige), "2磅"));
        refresh();
        assertEquals("2磅", shown(R.id.tv_sku_name));
        assertEquals("¥298", shown(R.id.tv_price));
        assertEquals("¥ 298.00", text(dialog.findViewById(R.id.tv_goods_price)));
        // the quantity never goes below 1
        tap(dialog.findViewById(R.id.relative_cut));
        assertEquals("1", text(dialog.findViewById(R.id.tv_goods_nums)));
        // Two adds from 1 give 3, and that quantity is what the dialog's add button sends.
        tap(dialog.findViewById(R.id.relative_add));
        tap(dialog.findViewById(R.id.relative_add));
        assertEquals("3", text(dialog.findViewById(R.id.tv_goods_nums)));
        tap(dialog.findViewById(R.id.tv_add_shopcar));
        // Adding from the dialog closes it.
        assertFalse(dialog.isShowing());
        assertEquals(3, user.cart.line("C1002").quantity);
        assertNull(user.cart.line("C1001"));
    }

    @Test
    public void addToCartAsksToLogInAndReplaysTheAdd() {
        open("C1001");
        // not logged in, the login bar shows and opens the login screen
        tap(detail.findViewById(R.id.view_login));
        assertEquals(LoginActivity.class.getName(), next());
        tap(detail.findViewById(R.id.tv_add_shopcar));
        pickArea("北京", "朝阳区");
        refresh();
        // the server answers "log in": the login screen opens for the add's result
        IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), target(login.intent));
        // Request code 600 marks a login started by add-to-cart; result code 200 then replays the
        // add for the new user.
        assertEquals(600, login.requestCode);
        State.User user = loggedIn("13900000003");
        shadowOf(detail).receiveResult(login.intent, 200, null);
        refresh();
        assertEquals("加入购物车成功", lastToast());
        assertEquals(1, user.cart.line("C1001").quantity);
        assertEquals(ShopCarActivity.class.getName(), next());
    }

    @Test
    public void buyNowOpensCheckoutForOneItem() {
        State.User user = userIn("北京", "东城区", "110101");
        user.cart.add("C4001", 1);
        open("C1001");
        tap(detail.findViewById(R.id.tv_buy_now));
        assertEquals(OrderWriteActivity.class.getName(), next());
        // Buy now builds a checkout holding only this item, not one taken from the cart.
        assertFalse(user.checkout.fromCart);
        assertEquals(1, user.checkout.lines.size());
        assertEquals("C1001", user.checkout.lines.get(0).itemCode);
        assertEquals(1, user.checkout.lines.get(0).quantity);
        // from the dialog, with its quantity; the cart stays as it was
        Dialog dialog = skuDialog();
        tap(dialog.findViewById(R.id.relative_add));
        tap(dialog.findViewById(R.id.tv_buy_now));
        assertEquals(OrderWriteActivity.class.getName(), next());
        // Buying from the dialog carries its quantity, here 1 + 1 = 2, into the checkout line.
        assertEquals(2, user.checkout.lines.get(0).quantity);
        // The cart keeps only its earlier line; neither purchase added to it.
        assertEquals(Arrays.asList("C4001"), new ArrayList<>(user.cart.lines.keySet()));
    }

    @Test
    public void buyNowNotLoggedInGoesToLoginAndRetries() {
        open("C1001");
        tap(detail.findViewById(R.id.iv_chocie_address));
        pickArea("北京", "东城区");
        refresh();
        tap(detail.findViewById(R.id.tv_buy_now));
        IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        // Buy now uses request code 800 for its login, apart from the 600 used by add-to-cart, so
        // the result replays the right action.
        assertEquals(800, login.requestCode);
        State.User user = loggedIn("13900000004");
        shadowOf(detail).receiveResult(login.intent, 200, null);
        refresh();
        assertEquals(OrderWriteActivity.class.getName(), next());
        assertEquals("C1001", user.checkout.lines.get(0).itemCode);
    }

    @Test
    public void navigateFromTheDetailPage() {
        userIn("上海", "浦东新区", "310115");
        review("C2001", 4, "草莓很新鲜", "img/r1.png");
        openFromHome("草莓鲜果蛋糕");
        tap(detail.findViewById(R.id.tv_shopcar));
        assertEquals(ShopCarActivity.class.getName(), next());
        tap(detail.findViewById(R.id.rl_shopcar));
        assertEquals(ShopCarActivity.class.getName(), next());
        tap(detail.findViewById(R.id.relative_brand));
        Intent brand = nextStarted();
        assertEquals(BrandGoodsListActivity.class.getName(), target(brand));
        // The brand screen receives a GoodsListKeyBean under listKey whose type code is the
        // product's brand.
        assertEquals("B01", ((GoodsListKeyBean) brand.getSerializableExtra("listKey")).getTypeCode());
        // not delivered to 浦东新区: 不支持配送 lists what is
        tap(detail.findViewById(R.id.tv_unsupport));
        Intent list = nextStarted();
        assertEquals(GoodsListActivity.class.getName(), target(list));
        // The unsupported button lists goods for the user's own area code.
        assertEquals("310115", list.getStringExtra(GoodsListActivity.KEY_AREACODE));
        tap(detail.findViewById(R.id.tv_evaluate_num));
        Intent web = nextStarted();
        assertEquals(WebBaseActivity.class.getName(), target(web));
        // Tapping the review count opens a web page under the stub server's URL that ends in the
        // item code.
        assertEquals(server.url() + "h5/comments/C2001", web.getStringExtra(WebBaseActivity.URL_WEB));
        tap(detail.findViewById(R.id.iv_mq));
        // The service icon opens the chat screen.
        assertEquals(MQConversationActivity.class.getName(), next());
        tap(detail.findViewById(R.id.rl_home));
        assertEquals(MainActivity.class.getName(), next());
        // The home button starts the main screen and finishes the detail page.
        assertTrue(detail.isFinishing());
    }

    /** The heart keeps the item among the user's favourites and shows it when the item loads. */
    @Test
    public void heartKeepsTheFavourite() {
        State.User user = userIn("北京", "东城区", "110101");
        openFromHome("黑森林巧克力蛋糕");
        ShineButton heart = detail.findViewById(R.id.shine_collect);
        assertFalse(heart.isChecked());
        tap(heart);
        // A tap stores the item among the user's favourites on the server.
        assertEquals(Collections.singleton("C1001"), user.favourites);
        open("C1001");
        heart = detail.findViewById(R.id.shine_collect);
        // Reopening the item shows the heart checked from the server's favourites, and a second
        // tap removes the favourite.
        assertTrue(heart.isChecked());
        tap(heart);
        assertTrue(user.favourites.isEmpty());
    }

    /** Requests that fail show the error message; a failed load also takes the spinner down. */
    @Test
    public void failedRequestsShowTheErrorMessage() {
        State.User user = userIn("北京", "东城区", "110101");
        // Only these three requests fail, so the detail itself still loads and each button can be
        // tapped.
        failing("appcake/ItemCake/AttentionItemV001", "appcake/TradeCake/OperationCartV001",
                "appcake/TradeCake/GoBuyV001");
        open("C1001");
        // Toasts are reset before each tap, so lastToast() can only come from that tap.
        ShadowToast.reset();
        tap(detail.findViewById(R.id.shine_collect));
        assertEquals(ERROR_DATA, lastToast());
        ShadowToast.reset();
        tap(detail.findViewById(R.id.tv_add_shopcar));
        assertEquals(ERROR_DATA, lastToast());
        ShadowToast.reset();
        tap(detail.findViewById(R.id.tv_buy_now));
        assertEquals(ERROR_DATA, lastToast());
        // None of the failed requests started a screen or added a cart line.
        assertNull(nextStarted());
        assertEquals(0, user.cart.count());

        // The detail request fails on a fresh open, which checks both the toast and that the
        // loading spinner is hidden.
        failing("appcake/ItemCake/DetailsV001");
        ShadowToast.reset();
        open("C1001");
        assertEquals(ERROR_DATA, lastToast());
        assertFalse(spinnerShowing());
    }

    /** A review photo opens full screen with the review's stars and text. */
    @Test
    public void reviewPhotoOpensFullScreen() {
        userIn("北京", "东城区", "110101");
        review("C1001", 4, "生日会上大家都喜欢", "img/r1.png", "img/r2.png");
        open("C1001");
        RecyclerView images = row(detail.findViewById(R.id.rv_evaluate), 0).findViewById(R.id.recycler_img);
        // Tapping the second photo of the first review opens the viewer at that photo.
        tap(row(images, 1).findViewById(R.id.iv_evaluate));
        Intent photos = nextStarted();
        assertEquals(EvaluateDetailActivity.class.getName(), target(photos));
        EvaluateDetailActivity viewer = Robolectric.buildActivity(EvaluateDetailActivity.class, photos).setup().get();
        idle();
        // The counter reads position over count, 2 of 2, while the pager index is 1 because it
        // counts from 0.
        assertEquals("2/2", text(viewer.findViewById(R.id.tv_position)));
        assertEquals("生日会上大家都喜欢", text(viewer.findViewById(R.id.tv_content)));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
        tap(((ViewPager) viewer.findViewById(R.id.viewpager)).getChildAt(0));
        // A tap on the photo hides the bottom bar that holds the review text.
        assertEquals(View.GONE, viewer.findViewById(R.id.rl_bottom).getVisibility());
        tap(viewer.findViewById(R.id.iv_back));
        // The back icon finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
