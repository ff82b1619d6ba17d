/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * a user's orders and reviews. Order list by status tab (dfk unpaid; jrps paid or sent with the
 * delivery date today; dpj to review; "" all) in pages, detail
 * with logistics traces, cancel with a reason, delete (optionally with the order's address), buy
 * again (the order's lines into the cart; lines not delivered to the current area are reported),
 * refund request, the editable unpaid order (address, chocolate plaques, card, remark:
 * UpdateOrderV1 / EntryUpdateOrderV1 and the StayPay* endpoints), and the reviews of an order's
 * items. Orders themselves are made by the checkout (State.newOrder).
 */
package cakeserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static cakeserver.Catalog.blank;
import static cakeserver.StubServer.fail;
import static cakeserver.StubServer.needLogin;
import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class OrderApi implements StubServer.Group {

    /** Orders per page of the order list. Text limits and plaque tips are the checkout's (CheckoutApi). */
    public static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer server) {
        server.on("appcake/MyInfoCake/OrderListV001", this::list);
        server.on("appcake/MyInfoCake/OrderDetailV001", this::detail);
        server.on("appcake/MyInfoCake/CancelOrderV001", this::cancel);
        server.on("appcake/MyInfoCake/DeleteOrderV001", this::delete);
        server.on("appcake/MyInfoCake/RepurchaseItem", this::buyAgain);
        server.on("appcake/MyInfoCake/CustomApplyRefund", this::refund);
        server.on("appcake/MyInfoCake/UpdateOrderV1", this::editable);
        server.on("appcake/MyInfoCake/EntryUpdateOrderV1", this::saveEdit);
        server.on("appcake/MyInfoCake/StayPaySelectConsigneeV1", this::selectConsignee);
        server.on("appcake/MyInfoCake/StayPayAddOrUpdateAddressInfoV1", this::saveConsignee);
        server.on("appcake/MyInfoCake/StayPayGetChocolateCardInfoV001", this::plaque);
        server.on("appcake/MyInfoCake/StayPaySetChocolateCardInfoV001", this::setPlaque);
        server.on("appcake/MyInfoCake/OrderProductReviewV001", this::reviewItems);
        server.on("appcake/MyInfoCake/OrderReviewV001", this::reviewItem);
        server.on("appcake/MyInfoCake/AddProductReviewV001", this::addReview);
        server.on("appcake/MyInfoCake/ReviewV001", this::readReview);
    }

    // ---- order state as the app shows it ----

    /** The request user's order with the orderId parameter (not deleted), or null. */
    private static State.Order orderOf(Call call) {
        State.Order o = call.state.orders.get(call.intParam("orderId", -1));
        return o == null || o.userId != call.user.id || o.deleted ? null : o;
    }

    static boolean reviewed(State state, State.Order o, String itemCode) {
        for (State.Review r : state.reviews) {
            if (r.orderId == o.orderId && r.itemCode.equals(itemCode)) return true;
        }
        return false;
    }

    /** Delivered with at least one line not reviewed yet. */
    static boolean toReview(State state, State.Order o) {
        if (!State.Order.DONE.equals(o.status)) return false;
        for (State.OrderLine l : o.lines) {
            if (!reviewed(state, o, l.itemCode)) return true;
        }
        return false;
    }

    static String flag(State.Order o) {
        switch (o.status) {
            case State.Order.UNPAID: return "待付款";
            case State.Order.PAID: return "待配送";
            case State.Order.SENT: return "已发货";
            case State.Order.DONE: return "已完成";
            default: return "已取消";
        }
    }

    static String action(State state, State.Order o) {
        if (State.Order.UNPAID.equals(o.status)) return "去支付";
        if (State.Order.DONE.equals(o.status)) return toReview(state, o) ? "评价有礼" : "查看评价";
        if (State.Order.CANCELLED.equals(o.status)) return "恢复订单";
        return "";
    }

    static boolean canDelete(State.Order o) {
        return State.Order.DONE.equals(o.status) || State.Order.CANCELLED.equals(o.status);
    }

    /** 1 may apply (paid, not sent), 2 applied; 0 otherwise. */
    static int refundStatus(State.Order o) {
        if (!State.Order.PAID.equals(o.status)) return 0;
        return o.refundRequested ? 2 : 1;
    }

    /** The amounts as the submit stored them; for an order made without them, as the submit computes them. */
    static State.Order withAmounts(Call call, State.Order o) {
        if (o.orderAmount == null) CheckoutApi.amounts(o, o.couponCode == null ? null : CheckoutApi.coupon(call.user, o.couponCode));
        return o;
    }

    /** The whole yuan the int amount fields of the beans hold. */
    static int yuan(String amount) {
        return CheckoutApi.whole(CheckoutApi.money(amount));
    }

    static String time(long millis, String pattern) {
        return millis == 0 ? null : new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static String image(Call call, Catalog.Sku sku) {
        return sku == null || sku.product().Images.isEmpty() ? null : call.abs(sku.product().Images.get(0));
    }

    // ---- list and detail ----

    private static boolean inTab(State state, State.Order o, String tab) {
        switch (tab) {
            case "dfk":
                return State.Order.UNPAID.equals(o.status);
            case "jrps":
                return (State.Order.PAID.equals(o.status) || State.Order.SENT.equals(o.status))
                        && CheckoutApi.today().equals(o.sendDate);
            case "dpj":
                return toReview(state, o);
            default:
                return true;
        }
    }

    /** OrderListBean: the user's orders of a tab, newest first, PAGE_SIZE per page (pageIndex from 1). */
    private Object list(Call call) {
        if (call.user == null) return needLogin();
        String tab = call.param("orderStatus", "");
        List<State.Order> all = new ArrayList<>();
        for (State.Order o : call.state.ordersOf(call.user)) {
            if (!o.deleted && inTab(call.state, o, tab)) all.add(0, o);
        }
        int page = Math.max(1, call.intParam("pageIndex", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        List<Object> rows = new ArrayList<>();
        for (State.Order o : all.subList(from, to)) {
            List<String> images = new ArrayList<>();
            for (State.OrderLine l : o.lines) images.add(image(call, call.state.catalog.sku(l.itemCode)));
            State.OrderLine first = o.lines.isEmpty() ? null : o.lines.get(0);
            Catalog.Sku sku = first == null ? null : call.state.catalog.sku(first.itemCode);
            int count = 0;
            for (State.OrderLine l : o.lines) count += l.quantity;
            rows.add(obj("OrderId", o.orderId, "ItemCode", first == null ? null : first.itemCode,
                    "ProductName1", sku == null ? null : sku.product().Name, "ProductClass1", sku == null ? null : sku.SkuName,
                    "ActionStatus", action(call.state, o), "OrderAmount", yuan(withAmounts(call, o).orderAmount), "OrderFlag", flag(o),
                    "OrderProductCount", count, "OrderProductImageUrls", images, "CanDelete", canDelete(o),
                    "MayRefundStatus", refundStatus(o)));
        }
        return ok(obj("IsEnd", to >= all.size(), "OrderList", rows));
    }

    /** OrderTraces: one package; its traces newest first, from the order's times. */
    private static List<Object> traces(State.Order o) {
        List<Object> traces = new ArrayList<>();
        String p = "yyyy-MM-dd HH:mm:ss";
        if (State.Order.CANCELLED.equals(o.status)) {
            traces.add(obj("AcceptStation", "订单已取消：" + o.cancelReason));
        }
        if (o.doneTime != 0) traces.add(obj("AcceptTime", time(o.doneTime, p), "AcceptStation", "蛋糕已送达，感谢您的惠顾"));
        if (o.sentTime != 0) traces.add(obj("AcceptTime", time(o.sentTime, p), "AcceptStation", "蛋糕已出发，配送员正在送货途中"));
        if (o.paidTime != 0) traces.add(obj("AcceptTime", time(o.paidTime, p), "AcceptStation", "订单已支付，蛋糕房开始制作"));
        traces.add(obj("AcceptTime", time(o.created, p), "AcceptStation", "订单已提交"));
        boolean sent = o.sentTime != 0;
        List<Object> packages = new ArrayList<>();
        packages.add(obj("SentCompany", sent ? "蛋糕速递" : null, "LogisticCode", sent ? "CK" + o.orderId : null,
                "TracesStatus", flag(o), "Traces", traces));
        return packages;
    }

    /** OrderDetailBean. */
    private Object detail(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        if (o == null) return fail("1", "订单不存在", null);
        withAmounts(call, o);
        State.Address c = o.consignee;
        List<Object> items = new ArrayList<>();
        for (State.OrderLine l : o.lines) {
            Catalog.Sku sku = call.state.catalog.sku(l.itemCode);
            items.add(obj("ItemCode", l.itemCode, "ProductName", sku == null ? l.itemCode : sku.product().Name,
                    "ClassName", sku == null ? null : sku.SkuName, "ItemImageUrl", image(call, sku), "Quantity", l.quantity,
                    "Price", yuan(l.price), "ChocolateCardContent", l.chocolateCard));
        }
        Object fp = null;
        if (o.needInvoice) {
            fp = obj("Type", blank(o.invoiceType) ? "个人" : o.invoiceType, "BillHead", o.invoiceHead, "TaxNumber", o.invoiceTaxNo,
                    "Tel", o.invoiceTel, "FpEmail", o.invoiceEmail, "ReceivePerson", o.purchaserName, "SendWay", "电子邮箱",
                    "NeedInvoice", 1, "UserId", o.userId);
        }
        String pays = o.payType == null ? null : "alipay".equals(o.payType) ? "支付宝" : "weixin".equals(o.payType) ? "微信支付" : o.payType;
        String send = o.sendDate == null ? null : o.sendDate + (o.timeText == null ? "" : " " + o.timeText);
        return ok(obj("OrderId", o.orderId, "Regtime", time(o.created, "yyyy-MM-dd HH:mm:ss"), "OrderFlag", flag(o),
                "ActionStatus", action(call.state, o), "OrderAmount", yuan(o.orderAmount),
                "ProductTotalAmount", yuan(o.productAmount), "LiQuanAmount", yuan(o.couponAmount),
                "FixTimeAmount", yuan(o.fixTimeAmount),
                "Pays", pays, "PayTime", time(o.paidTime, "yyyy-MM-dd HH:mm:ss"), "CanDelete", canDelete(o),
                "CanCancel", State.Order.UNPAID.equals(o.status),
                "ToName", c == null ? null : c.toName, "ToMobile", c == null ? null : c.toMobile,
                "ToState", c == null ? null : c.toState, "ToCity", c == null ? null : c.toCity,
                "ToArea", c == null ? null : c.toArea, "ToAddress", c == null ? null : c.toAddress,
                "SendTimezone", send, "Words", o.cardMsg, "Request", o.remarks, "FpInfoDTO", fp,
                "OrderTraces", traces(o), "ShopItems", items));
    }

    // ---- cancel, delete, buy again, refund ----

    /** Cancels an unpaid order; the reason is required. A coupon it used is given back. */
    private Object cancel(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        if (o == null) return fail("1", "订单不存在", null);
        if (!State.Order.UNPAID.equals(o.status)) return fail("1", "该订单不能取消", null);
        String reason = call.param("cancelContent", "");
        if (reason.isEmpty()) return fail("1", "请选择取消原因", null);
        o.status = State.Order.CANCELLED;
        o.cancelReason = reason;
        for (State.Coupon coupon : call.user.coupons) {
            if (coupon.orderId == o.orderId) {
                coupon.orderId = 0;
                coupon.usedDate = null;
            }
        }
        return ok(obj("Message", "订单已取消"));
    }

    /** Hides a finished or cancelled order; isDelAddress 1 also deletes its address from the address book. */
    private Object delete(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        if (o == null) return fail("1", "订单不存在", null);
        if (!canDelete(o)) return fail("1", "该订单不能删除", null);
        o.deleted = true;
        if (call.intParam("isDelAddress", 0) == 1 && o.consignee != null) {
            call.user.addresses.removeIf(a -> a.addId == o.consignee.addId);
        }
        return ok(obj("Message", "删除成功"));
    }

    /**
     * BuyAgainBean. Lines whose goods are not delivered to the current area (or the order's, when
     * none is chosen) can't be bought: all of them -> DataStatus -102; some -> DataStatus 1 with
     * CannotBuy, until the call comes again with isConfirm "true", which adds the others to the cart.
     */
    private Object buyAgain(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        if (o == null) return fail("1", "订单不存在", null);
        State.Area area = call.area();
        String code = area != null ? area.areaCode : o.consignee == null ? null : o.consignee.toAreaCode;
        List<State.OrderLine> can = new ArrayList<>();
        List<Object> cannot = new ArrayList<>();
        for (State.OrderLine l : o.lines) {
            Catalog.Sku sku = call.state.catalog.sku(l.itemCode);
            if (sku != null && (code == null || sku.product().deliversTo(code))) {
                can.add(l);
            } else {
                cannot.add(obj("ItemImageUrl", image(call, sku), "ProductName", sku == null ? l.itemCode : sku.product().Name));
            }
        }
        if (can.isEmpty()) return fail("-102", "订单中的商品均无法购买", obj("CannotBuy", cannot));
        if (!cannot.isEmpty() && !call.boolParam("isConfirm")) {
            return fail("1", "以下商品无法购买，是否继续购买其他商品？", obj("CannotBuy", cannot));
        }
        for (State.OrderLine l : can) call.user.cart.add(l.itemCode, l.quantity);
        return ok(obj("CannotBuy", cannot, "Message", "添加成功"));
    }

    /** A paid order not sent yet may ask for a refund once. */
    private Object refund(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        if (o == null) return fail("1", "订单不存在", null);
        if (refundStatus(o) != 1) return fail("1", "该订单不能申请退款", null);
        o.refundRequested = true;
        return ok(obj("Message", "退款申请已提交"));
    }

    // ---- the editable unpaid order ----

    /** The request user's unpaid order, or null. */
    private static State.Order unpaid(Call call) {
        State.Order o = orderOf(call);
        return o != null && State.Order.UNPAID.equals(o.status) ? o : null;
    }

    /** ChangeOrderBean. */
    private Object editable(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = unpaid(call);
        if (o == null) return fail("1", "该订单不能修改", null);
        State.Address c = o.consignee;
        Object consignee = c == null ? null : obj("AddressID", c.addId, "ToName", c.toName, "ToState", c.toState,
                "ToCity", c.toCity, "ToArea", c.toArea, "ToAddress", c.toAddress, "ToMobile", c.toMobile,
                "ToAreaCode", c.toAreaCode, "UserID", o.userId);
        List<Object> plaques = new ArrayList<>();
        for (State.OrderLine l : o.lines) {
            Catalog.Sku sku = call.state.catalog.sku(l.itemCode);
            plaques.add(obj("ItemName", sku == null ? l.itemCode : sku.product().Name + " " + sku.SkuName,
                    "ItemCode", l.itemCode, "ChocolateBrandContent", l.chocolateCard));
        }
        return ok(obj("Consignee", consignee, "CardType", "2".equals(o.cardType) ? 2 : 0, "CardMsg", o.cardMsg,
                "Remark", o.remarks, "CardMsgCount", CheckoutApi.CARD_MSG_LIMIT, "OrderChocolate", plaques,
                "Purchaser", obj("RealName", o.purchaserName, "Mobile", o.purchaserMobile),
                "DeliTime", obj("SendDate", o.sendDate, "DayTimeZone", o.timeText)));
    }

    /** Card type (the screen's default, the paper card "0", when not sent), card text (dropped with "no card"), remark. */
    private Object saveEdit(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = unpaid(call);
        if (o == null) return fail("1", "该订单不能修改", null);
        String cardType = call.param("cardType", "0");
        String cardMsg = call.param("cardMsg", "");
        String remarks = call.param("remarks", "");
        if (!"0".equals(cardType) && !"2".equals(cardType)) return fail("1", "贺卡类型有误", null);
        if (length(cardMsg) > CheckoutApi.CARD_MSG_LIMIT) return fail("1", "贺卡留言不能超过" + CheckoutApi.CARD_MSG_LIMIT + "个字", null);
        if (length(remarks) > CheckoutApi.REMARKS_LIMIT) return fail("1", "备注不能超过" + CheckoutApi.REMARKS_LIMIT + "个字", null);
        o.cardType = cardType;
        o.cardMsg = "2".equals(cardType) || cardMsg.isEmpty() ? null : cardMsg;
        o.remarks = remarks.isEmpty() ? null : remarks;
        return ok(obj("Message", "订单修改成功"));
    }

    private static int length(String s) {
        return s.codePointCount(0, s.length());
    }

    /**
     * Puts an address of the user on an unpaid order (AddressListSelecte2Bean), as the checkout's
     * SelectConsigneeV002 does: -3 when the address lacks a part, 204 listing the lines not
     * delivered there, unless dropUndeliverable and some lines stay: those are dropped from the
     * order and its amounts computed again.
     */
    private static Object attach(Call call, State.Order o, State.Address a, boolean dropUndeliverable) {
        if (!CheckoutApi.complete(a)) return fail("-3", "当前收货地址信息不完整，请补充后再使用", null);
        int itemNum = o.lines.size();
        List<State.OrderLine> out = CheckoutApi.undeliverable(call.state.catalog, o.lines, a.toAreaCode);
        if (!out.isEmpty() && (!dropUndeliverable || out.size() == itemNum)) {
            List<Object> cart = new ArrayList<>();
            for (State.OrderLine l : out) {
                Catalog.Sku sku = call.state.catalog.sku(l.itemCode);
                cart.add(obj("ItemPic", image(call, sku), "Class1", sku == null ? "" : sku.SkuName,
                        "ItemName", sku == null ? l.itemCode : sku.product().Name));
            }
            return fail("204", out.size() == itemNum ? "所选商品均不在该地址的配送范围内" : "部分商品不在该地址的配送范围内",
                    obj("CurrentCart", cart, "OrderInfoItemNum", itemNum));
        }
        if (!out.isEmpty()) {
            o.lines.removeAll(out);
            CheckoutApi.amounts(o, o.couponCode == null ? null : CheckoutApi.coupon(call.user, o.couponCode));
        }
        o.consignee = a.copy();
        return ok(obj("Message", "收货地址已修改"));
    }

    private Object selectConsignee(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = unpaid(call);
        if (o == null) return fail("1", "该订单不能修改", null);
        int addId = call.intParam("addId", -1);
        for (State.Address a : call.user.addresses) {
            if (a.addId == addId) return attach(call, o, a, "1".equals(call.param("delCannotDeliveryItems")));
        }
        return fail("1", "地址不存在", null);
    }

    /**
     * Adds (addId blank or 0) or edits an address of the user's address book and puts it on the
     * order. The typed address is checked first (-3, 204), as the book's own save does, and saved
     * only when it goes on the order.
     */
    private Object saveConsignee(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = unpaid(call);
        if (o == null) return fail("1", "该订单不能修改", null);
        State.Address a = CheckoutApi.address(call.user, call.intParam("addId", 0));
        State.Address typed = typed(call, new State.Address(a == null ? call.state.newAddressId() : a.addId));
        StubServer.Envelope answer = (StubServer.Envelope) attach(call, o, typed, false);
        if (!"0".equals(answer.DataStatus)) return answer;
        if (a == null) call.user.addresses.add(a = typed);
        else typed(call, a);
        if ("1".equals(call.param("addCode"))) {
            for (State.Address each : call.user.addresses) each.isDefault = each == a;
        }
        return answer;
    }

    /** The address with the parts the request gives. */
    private static State.Address typed(Call call, State.Address a) {
        a.toName = call.param("toName", "");
        a.toMobile = call.param("toMobile", "");
        a.toState = call.param("toState", "");
        a.toCity = call.param("toCity", "");
        a.toArea = call.param("toArea", "");
        a.toAddress = call.param("toAddress", "");
        a.toAreaCode = call.param("toAreaCode", "");
        return a;
    }

    private static State.OrderLine line(State.Order o, String itemCode) {
        for (State.OrderLine l : o.lines) {
            if (l.itemCode.equals(itemCode)) return l;
        }
        return null;
    }

    /** ChocolateCardBean of an order line. */
    private Object plaque(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = unpaid(call);
        State.OrderLine l = o == null ? null : line(o, call.param("itemCode"));
        if (l == null) return fail("1", "该订单不能修改", null);
        return ok(obj("ChocolateCard", l.chocolateCard == null ? "" : l.chocolateCard, "RecommendTips", CheckoutApi.PLAQUE_TIPS,
                "MaxChocolateBrandNum", CheckoutApi.PLAQUE_LIMIT, "WriteableNumber", CheckoutApi.PLAQUE_LIMIT));
    }

    private Object setPlaque(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = unpaid(call);
        State.OrderLine l = o == null ? null : line(o, call.param("itemCode"));
        if (l == null) return fail("1", "该订单不能修改", null);
        String text = call.param("chocolateBrandContent", "");
        if (text.isEmpty()) return fail("1", "请输入巧克力牌内容", null);
        if (length(text) > CheckoutApi.PLAQUE_LIMIT) return fail("1", "巧克力牌内容不能超过" + CheckoutApi.PLAQUE_LIMIT + "个字", null);
        l.chocolateCard = text;
        return ok(obj("Message", "保存成功"));
    }

    // ---- reviews ----

    /** EvaluateListBean: the lines of an order, each with whether it is reviewed. */
    private Object reviewItems(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        if (o == null) return fail("1", "订单不存在", null);
        List<Object> items = new ArrayList<>();
        for (State.OrderLine l : o.lines) {
            Catalog.Sku sku = call.state.catalog.sku(l.itemCode);
            items.add(obj("Cpmc", sku == null ? l.itemCode : sku.product().Name, "Cpsl", l.quantity,
                    "Cpjg", CheckoutApi.money(l.price).doubleValue(), "CommentState", reviewed(call.state, o, l.itemCode) ? 1 : 0,
                    "Cppp", l.itemCode, "Gmrid", o.orderId, "Class", sku == null ? null : sku.SkuName,
                    "ItemImageUrl", image(call, sku)));
        }
        return ok(obj("Items", items));
    }

    /** EvaluateGoodsBean: the line to review and the next line not reviewed yet ("" when none). */
    private Object reviewItem(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        String itemCode = call.param("itemCode", "");
        State.OrderLine l = o == null ? null : line(o, itemCode);
        if (l == null) return fail("1", "订单中没有该商品", null);
        int index = o.lines.indexOf(l);
        String next = "";
        for (int i = 1; i < o.lines.size() && next.isEmpty(); i++) {
            State.OrderLine other = o.lines.get((index + i) % o.lines.size());
            if (!reviewed(call.state, o, other.itemCode)) next = other.itemCode;
        }
        Catalog.Sku sku = call.state.catalog.sku(itemCode);
        return ok(obj("ProductName", sku == null ? itemCode : sku.product().Name, "ProductImageUrl", image(call, sku),
                "ProductCount", o.lines.size(), "CurrentProductIndex", index + 1, "OrderId", String.valueOf(o.orderId),
                "ItemCode", itemCode, "NextItemCode", next));
    }

    /** A review of a delivered order's line: score 1-5, content longer than 5 characters, once per line. */
    private Object addReview(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        String itemCode = call.param("itemCode", "");
        if (o == null || line(o, itemCode) == null) return fail("1", "订单中没有该商品", null);
        if (!State.Order.DONE.equals(o.status)) return fail("1", "订单完成后才能评价", null);
        if (reviewed(call.state, o, itemCode)) return fail("1", "该商品已评价", null);
        int score = call.intParam("score", 0);
        if (score < 1 || score > 5) return fail("1", "请给商品打分", null);
        String content = call.param("content", "");
        if (length(content) <= 5) return fail("1", "请输入大于5个字的评价", null);
        State.Review r = new State.Review();
        r.orderId = o.orderId;
        r.itemCode = itemCode;
        r.userId = call.user.id;
        r.nickName = call.user.showName();
        r.avatar = call.user.avatar;
        r.score = score;
        r.title = call.param("title", "");
        r.content = content;
        r.images.addAll(call.params("imagesUrls"));
        r.anonymous = call.boolParam("anonymous");
        r.city = o.consignee == null ? null : o.consignee.toCity;
        call.state.reviews.add(r);
        return ok(obj("Message", "评价成功"));
    }

    /** EvaluateReadBean: the user's review of an order line and the shop's reply. */
    private Object readReview(Call call) {
        if (call.user == null) return needLogin();
        State.Order o = orderOf(call);
        String itemCode = call.param("itemCode", "");
        State.Review review = null;
        for (State.Review r : call.state.reviews) {
            if (o != null && r.orderId == o.orderId && r.itemCode.equals(itemCode)) review = r;
        }
        if (review == null) return fail("1", "还没有评价", null);
        String p = "yyyy-MM-dd'T'HH:mm:ss";
        Map<String, Object> body = obj("Content", review.content, "Datetime", time(review.time, p), "Fen", review.score,
                "Remarks", review.reply, "ReplyDate", time(review.replyTime, p));
        return ok(obj("ReviewInfo", obj("OrderId", String.valueOf(o.orderId), "RegTime", time(o.created, p),
                "ToName", o.consignee == null ? null : o.consignee.toName, "Review", body)));
    }
}
