package com.raltenia.cakell.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.raltenia.cakell.bean.EvaluateBean;
import com.raltenia.cakell.bean.OrderRePayBean;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import cakeserver.State;
import cakeserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Orders made directly in the server state for the order and review tests. */
public final class Orders {

    private Orders() {
    }

    /** An address of the user in an area of the seed (北京 东城区 110101, 上海 浦东新区 310115). */
    public static State.Address address(StubServer server, State.User user, String areaCode, String name) {
        State.Address a = new State.Address(server.state().newAddressId());
        a.toName = name;
        a.toMobile = "13900001111";
        boolean shanghai = areaCode.startsWith("31");
        a.toState = shanghai ? "上海" : "北京";
        a.toCity = a.toState;
        a.toArea = shanghai ? "浦东新区" : "东城区";
        a.toAddress = "幸福路" + a.addId + "号";
        a.toAreaCode = areaCode;
        user.addresses.add(a);
        return a;
    }

    /** An order of one piece of each item, sent to a new Beijing address, with the times its status implies. */
    public static State.Order order(StubServer server, State.User user, String status, String... itemCodes) {
        State.Order o = server.state().newOrder(user);
        for (String code : itemCodes) {
            o.lines.add(new State.OrderLine(code, 1, server.state().catalog.sku(code).Price));
        }
        o.status = status;
        o.consignee = address(server, user, "110101", "张三").copy();
        o.sendDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        o.timeText = "14:00-16:00";
        long now = System.currentTimeMillis();
        if (!State.Order.UNPAID.equals(status) && !State.Order.CANCELLED.equals(status)) {
            o.payType = "alipay";
            o.paidTime = now;
        }
        if (State.Order.SENT.equals(status) || State.Order.DONE.equals(status)) o.sentTime = now;
        if (State.Order.DONE.equals(status)) o.doneTime = now;
        return o;
    }

    /** A review of an order line, as the review screen leaves it. */
    public static State.Review review(StubServer server, State.Order o, String itemCode, int score, String content) {
        State.Review r = new State.Review();
        r.orderId = o.orderId;
        r.itemCode = itemCode;
        r.userId = o.userId;
        r.score = score;
        r.content = content;
        server.state().reviews.add(r);
        return r;
    }

    /** Runs the main looper, frames included (layout of lists shown after a reply). */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The intent the activity started last, checked to open the screen cls. */
    public static Intent started(Activity a, Class<?> cls) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** "orderId itemCode" of a started review screen, "orderId amount" of a started pay or detail screen. */
    public static String payload(Intent intent) {
        if (intent.hasExtra("evaluate")) {
            EvaluateBean b = (EvaluateBean) intent.getSerializableExtra("evaluate");
            return b.getOrderId() + " " + b.getItemCode();
        }
        OrderRePayBean b = (OrderRePayBean) intent.getSerializableExtra("orderInfo");
        return b.getOrderId() + " " + b.getOrderAmount();
    }
}
