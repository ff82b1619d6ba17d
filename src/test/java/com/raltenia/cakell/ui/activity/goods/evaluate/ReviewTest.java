/*
 * Drives the review screens of a finished order against the test server: the per-order item list,
 * the write screen and the read screen. Each test logs a user in and creates an order, and
 * sometimes a review, directly in the server state. It then starts an activity with Robolectric,
 * acts on its views, and checks either the screen's texts or what the server recorded. item()
 * builds the intent that both the write and read screens take, write() starts the write screen and
 * lets its loading finish, and stars() and say() fill in the form.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.bean.EvaluateBean;
import com.raltenia.cakell.ui.activity.goods.evaluate.list.EvaluateListActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.read.EvaluateReadActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.write.EvaluateActivity;
import com.raltenia.cakell.widget.StarIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cakeserver.State;

import static com.raltenia.cakell.ui.activity.order.Orders.frames;
import static com.raltenia.cakell.ui.activity.order.Orders.order;
import static com.raltenia.cakell.ui.activity.order.Orders.payload;
import static com.raltenia.cakell.ui.activity.order.Orders.review;
import static com.raltenia.cakell.ui.activity.order.Orders.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewTest extends ServerTestBase {

    /**
     * Both the write and read screens take the order and item through one EvaluateBean extra named
     * "evaluate". The order id is carried as a string, so the server order's numeric id is
     * converted first.
     */
    private static Intent item(State.Order o, String itemCode) {
        EvaluateBean bean = new EvaluateBean();
        bean.setOrderId(String.valueOf(o.orderId));
        bean.setItemCode(itemCode);
        return new Intent().putExtra("evaluate", bean);
    }

    /**
     * setup() takes the activity through its create-to-resume steps. idle() then runs the queued
     * main-looper work, so the screen's first request has been answered before the test reads any
     * views.
     */
    private EvaluateActivity write(State.Order o, String itemCode) {
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class, item(o, itemCode)).setup().get();
        idle();
        return a;
    }

    /** Touches the star row at the middle of star n (1-5). */
    private static void stars(EvaluateActivity a, int n) {
        StarIndicator star = a.findViewById(R.id.star);
        // The row is split into five equal slots and x lands in the middle of slot n: with a 500
        // px row and n = 4, x = 500 × 3.5 / 5 = 350. For n = 0, x is negative (−50 on that row),
        // left of the first star; the test below expects that to leave the form without a score.
        float x = star.getWidth() * (n - 0.5f) / 5f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap. Both events are placed at mid
        // height so they fall inside the view.
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, star.getHeight() / 2f, 0));
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, star.getHeight() / 2f, 0));
    }

    private static void say(EvaluateActivity a, String text) {
        ((EditText) a.findViewById(R.id.ed_cotent)).setText(text);
    }

    @Test
    public void listShowsEachItemWithItsReviewState() {
        State.User user = loggedIn("13800000031");
        // The order holds two items and only the second gets a review, so the two rows must differ
        // both in their button text and in which screen that button opens.
        State.Order o = order(server, user, State.Order.DONE, "C1001", "C4001");
        review(server, o, "C4001", 5, "提拉米苏很正宗");
        EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class,
                new Intent().putExtra("orderId", String.valueOf(o.orderId))).setup().get();
        idle();
        // Rows are looked up only after idle() and frames(). findViewHolderForAdapterPosition
        // returns null for a position with no laid-out holder, and the itemView reads would then
        // throw.
        frames();
        RecyclerView rows = list.findViewById(R.id.recycle_evaluate);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(Arrays.asList("黑森林巧克力蛋糕", "¥198.0", "评价有礼"), texts(first));
        assertEquals(Arrays.asList("经典提拉米苏", "¥188.0", "查看评价"), texts(second));
        click(first.findViewById(R.id.button_status));
        // The payload is expected to be the order id and the item code joined by one space. The
        // unreviewed row leads to the write screen, the reviewed one to the read screen.
        assertEquals(o.orderId + " C1001", payload(started(list, EvaluateActivity.class)));
        click(second.findViewById(R.id.button_status));
        assertEquals(o.orderId + " C4001", payload(started(list, EvaluateReadActivity.class)));
    }

    @Test
    public void reviewIsSubmittedAndTheNextItemFollows() throws Exception {
        State.User user = loggedIn("13800000032");
        State.Order o = order(server, user, State.Order.DONE, "C1001", "C2001");
        EvaluateActivity a = write(o, "C1001");
        assertTrue(texts(a.getWindow().getDecorView()).contains("黑森林巧克力蛋糕"));
        // linear_next is visible because the order has another item left to review after this one;
        // the last item's screen hides it, as checked at the end of the test.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_next).getVisibility());

        stars(a, 4);
        // Four stars must switch the level label at once, before anything is submitted.
        assertEquals("满意", texts(a.findViewById(R.id.tv_level)).get(0));
        say(a, "蛋糕很好吃，奶油不腻");
        ((CheckBox) a.findViewById(R.id.cb_next)).setChecked(true);
        // 匿名评价 starts ticked; untick it
        CheckBox anonymous = a.findViewById(R.id.cb_anonymous);
        assertTrue(anonymous.isChecked());
        click(anonymous);
        // one photo from the album, uploaded to the review-photo host's stand-in
        click(a, R.id.img_add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        // The album answer only needs a readable file URI. A 1024-byte file is therefore written
        // to the cache directory and returned as the data of a RESULT_OK answer to the activity
        // the album click started.
        File photo = new File(a.getCacheDir(), "cake.png");
        Files.write(photo.toPath(), new byte[1024]);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One idle() does not finish the upload, so the loop sleeps 10 ms and idles again until
        // the server holds a picture, at most 200 times (about 2 s). The loop asserts nothing
        // itself: if no picture arrives, the image check below fails.
        for (int i = 0; i < 200 && server.state().pictures.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        // A last idle() runs any callback the upload queued on the main looper before submit is
        // clicked.
        idle();
        click(a, R.id.btn_submit);

        // get(0) is the first review the server stored, and in this test the only one.
        State.Review r = server.state().reviews.get(0);
        assertEquals(o.orderId, r.orderId);
        assertEquals("C1001", r.itemCode);
        assertEquals(4, r.score);
        assertEquals("满意", r.title);
        assertEquals("蛋糕很好吃，奶油不腻", r.content);
        assertFalse(r.anonymous);
        // The image list must hold exactly one URL under the server's own address, with the first
        // picture numbered 1.
        assertEquals(Collections.singletonList(server.url() + "upload/reviewpic/app/1.png"), r.images);
        assertEquals("评价成功", lastToast());
        // On success the screen finishes and, because the next-item box is ticked, opens the write
        // screen for the order's other item.
        assertTrue(a.isFinishing());
        assertEquals(o.orderId + " C2001", payload(started(a, EvaluateActivity.class)));

        // the last item offers no next one
        EvaluateActivity last = write(o, "C2001");
        assertEquals(View.GONE, last.findViewById(R.id.linear_next).getVisibility());
    }

    @Test
    public void reviewNeedsStarsAndMoreThanFiveCharacters() {
        State.User user = loggedIn("13800000033");
        State.Order o = order(server, user, State.Order.DONE, "C1001");
        EvaluateActivity a = write(o, "C1001");
        stars(a, 5);
        // With its two spaces the text is seven characters long; without them it is five. The test
        // expects it to be refused, so the spaces must not count toward the length.
        say(a, " 好吃好吃好 ");
        click(a, R.id.btn_submit);
        assertEquals("请输入大于5个字的评价~", lastToast());

        // Zero stars and six characters: the length check now passes, and only the missing score
        // is reported.
        stars(a, 0);
        say(a, "好吃好吃好吃");
        click(a, R.id.btn_submit);
        assertEquals("您还没给我们的服务打分哦~", lastToast());
        // Neither refused attempt may reach the server.
        assertTrue(server.state().reviews.isEmpty());

        // The six-character text from before is kept, and one star is enough to submit.
        stars(a, 1);
        assertEquals("很不满意", texts(a.findViewById(R.id.tv_level)).get(0));
        click(a, R.id.btn_submit);
        assertEquals(1, server.state().reviews.get(0).score);
    }

    @Test
    public void readShowsTheReviewAndTheShopsReply() {
        State.User user = loggedIn("13800000034");
        State.Order o = order(server, user, State.Order.DONE, "C1001");
        State.Review r = review(server, o, "C1001", 5, "非常好吃的蛋糕");
        // The reply is set on the server's stored review object itself before the read screen
        // starts, so the screen's first request already returns it.
        r.reply = "感谢您的支持";
        r.replyTime = System.currentTimeMillis();
        EvaluateReadActivity a = Robolectric.buildActivity(EvaluateReadActivity.class, item(o, "C1001")).setup().get();
        idle();
        List<String> screen = texts(a.getWindow().getDecorView());
        assertTrue(screen.contains("订单号：" + o.orderId));
        assertTrue(screen.contains("评价内容：非常好吃的蛋糕"));
        assertTrue(screen.contains("评价回复：感谢您的支持"));
        // The reply time must be shown formatted; a string containing a 'T' would be a raw
        // ISO-style date-time.
        assertTrue(screen.stream().anyMatch(s -> s.startsWith("回复时间：") && !s.contains("T")));
    }
}
