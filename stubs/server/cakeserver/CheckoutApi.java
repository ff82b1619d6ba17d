/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * checkout. The checkout in progress is State.User.checkout (started by GoSubmitV001 from the cart
 * or GoBuyV001 for one item); these endpoints read and edit it: consignee, delivery date and slot,
 * coupon, purchaser, greeting card, remark, invoice and chocolate plaques, with totals computed from
 * the line prices, the coupon and the delivery fee; submitting makes an unpaid State.Order and takes
 * the bought lines out of the cart. Also the user's address book (with a default address), the
 * delivery calendar and slots, and the user's coupons (redeem codes are the seed's coupons).
 * Every call needs a logged-in user.
 */
package cakeserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static cakeserver.Catalog.blank;
import static cakeserver.StubServer.fail;
import static cakeserver.StubServer.needLogin;
import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class CheckoutApi implements StubServer.Group {

    /** Longest greeting-card text, remark and chocolate-plaque text (characters). */
    public static final int CARD_MSG_LIMIT = 50;
    public static final int REMARKS_LIMIT = 200;
    public static final int PLAQUE_LIMIT = 12;
    /** Texts suggested for a chocolate plaque. */
    public static final List<String> PLAQUE_TIPS = Arrays.asList("生日快乐", "宝贝生日快乐", "永远爱你", "Love You", "节日快乐");
    /** Delivery is possible from tomorrow on, for this many days. */
    public static final int DELIVERY_DAYS = 30;

    /** A delivery time slot of a day; fee is charged on top of the goods (fixed-time delivery). */
    public static final class Slot {
        public final String timeId;
        public final String name;
        public final BigDecimal fee;

        Slot(String timeId, String name, String fee) {
            this.timeId = timeId;
            this.name = name;
            this.fee = new BigDecimal(fee);
        }
    }

    public static final List<Slot> SLOTS = Collections.unmodifiableList(Arrays.asList(
            new Slot("1", "09:00-12:00", "0"),
            new Slot("2", "12:00-15:00", "0"),
            new Slot("3", "15:00-18:00", "0"),
            new Slot("4", "18:00-21:00", "0"),
            new Slot("5", "19:00定时达", "20")));

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @Override
    public void register(StubServer server) {
        server.on("appcake/TradeCake/OrderInfoV001", this::orderInfo);
        server.on("appcake/TradeCake/SubmitOrderV001", this::submit);
        server.on("AppCake/TradeCake/OrderInfoBackV001", this::backNotice);
        server.on("appcake/TradeCake/GetCardMsgInfoV002", c -> withCheckout(c, this::getCardMsg));
        server.on("appcake/TradeCake/SetCardMsgInfoV001", c -> withCheckout(c, this::setCardMsg));
        server.on("appcake/TradeCake/GetRemarksV001", c -> withCheckout(c, this::getRemarks));
        server.on("appcake/TradeCake/SetRemarksV001", c -> withCheckout(c, this::setRemarks));
        server.on("appcake/TradeCake/GetPurchaserInfoV001", c -> withCheckout(c, this::getPurchaser));
        server.on("appcake/TradeCake/SetPurchaserInfoV001", c -> withCheckout(c, this::setPurchaser));
        server.on("appcake/TradeCake/GetInvoiceInfoV001", c -> withCheckout(c, this::getInvoice));
        server.on("appcake/TradeCake/SetInvoiceInfoV002", c -> withCheckout(c, (call, co) -> setInvoice(call, co, true)));
        server.on("appcake/TradeCake/SetIsNeedInvoiceV002", c -> withCheckout(c, (call, co) -> setInvoice(call, co, "1".equals(call.param("needFp")))));
        server.on("appcake/TradeCake/GetChocolateBrandInfo", c -> withCheckout(c, (call, co) -> getPlaque(line(co.lines, call))));
        server.on("appcake/TradeCake/SetOrderItemChocolateBrand", c -> withCheckout(c, (call, co) -> setPlaque(call, line(co.lines, call))));
        server.on("appcake/TradeCake/GetDeliTimeV001", c -> withCheckout(c, this::getDeliTime));
        server.on("appcake/TradeCake/DateRange", c -> withCheckout(c, this::dateRange));
        server.on("appcake/TradeCake/TimeRange", c -> withCheckout(c, this::timeRange));
        server.on("appcake/TradeCake/SetDeliTimeV001", c -> withCheckout(c, this::setDeliTime));
        server.on("appcake/MyInfoCake/UserAddressInfoV001", this::addressList);
        server.on("appcake/MyInfoCake/SelectDefaultAddressV001", this::setDefault);
        server.on("appcake/MyInfoCake/DeleteAddressV001", this::deleteAddress);
        server.on("appcake/MyInfoCake/AddressInfoByIdV001", this::addressInfo);
        server.on("appcake/MyInfoCake/AddOrUpdateAddressInfoV002", this::saveAddress);
        server.on("appcake/TradeCake/SelectConsigneeV002", c -> withCheckout(c, this::selectConsignee));
        server.on("appcake/MyInfoCake/UserCouponListV002", this::userCoupons);
        server.on("appcake/TradeCake/CouponListV002", c -> withCheckout(c, this::checkoutCoupons));
        server.on("appcake/TradeCake/UseCouponV001", c -> withCheckout(c, this::useCoupon));
        server.on("appcake/TradeCake/CancelUseCouponV001", c -> withCheckout(c, this::cancelCoupon));
    }

    private interface CheckoutEndpoint {
        Object handle(Call call, State.Checkout checkout);
    }

    private static Object withCheckout(Call call, CheckoutEndpoint endpoint) {
        if (call.user == null) return needLogin();
        if (call.user.checkout == null) return fail("1", "没有正在结算的订单，请重新下单", null);
        return endpoint.handle(call, call.user.checkout);
    }

    // ---- money ----

    static BigDecimal money(String text) {
        return blank(text) ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }

    /** As stored ("198.00"). */
    static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** As shown to the user: no trailing zeros ("198", "19.5"). */
    static String shown(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static int whole(BigDecimal v) {
        return v.setScale(0, RoundingMode.HALF_UP).intValue();
    }

    static BigDecimal goodsTotal(List<State.OrderLine> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.OrderLine l : lines) sum = sum.add(money(l.price).multiply(BigDecimal.valueOf(l.quantity)));
        return sum;
    }

    static Slot slot(String timeId) {
        for (Slot s : SLOTS) {
            if (s.timeId.equals(timeId)) return s;
        }
        return null;
    }

    static BigDecimal fee(String timeId) {
        Slot s = slot(timeId);
        return s == null ? BigDecimal.ZERO : s.fee;
    }

    // ---- coupons ----

    static String today() {
        return LocalDate.now().toString();
    }

    /** Not used and within its dates. */
    static boolean valid(State.Coupon c) {
        String today = today();
        return c.usedDate == null && c.template.Start.compareTo(today) <= 0 && c.template.End.compareTo(today) >= 0;
    }

    /** Valid and the goods total reaches its limit. */
    static boolean usable(State.Coupon c, List<State.OrderLine> lines) {
        return valid(c) && goodsTotal(lines).compareTo(money(c.template.Limit)) >= 0;
    }

    static State.Coupon coupon(State.User u, String liquanCode) {
        for (State.Coupon c : u.coupons) {
            if (c.liquanCode.equalsIgnoreCase(liquanCode == null ? "" : liquanCode.trim())) return c;
        }
        return null;
    }

    /** The applied coupon while it still applies; one that no longer does is dropped. */
    static State.Coupon applied(State.User u, State.Checkout co) {
        State.Coupon c = co.couponCode == null ? null : coupon(u, co.couponCode);
        if (c != null && !usable(c, co.lines)) c = null;
        if (c == null) co.couponCode = null;
        return c;
    }

    static BigDecimal finalTotal(List<State.OrderLine> lines, State.Coupon coupon, String timeId) {
        BigDecimal goods = goodsTotal(lines);
        if (coupon != null) goods = goods.subtract(money(coupon.template.Discount)).max(BigDecimal.ZERO);
        return goods.add(fee(timeId));
    }

    // ---- addresses ----

    static State.Address address(State.User u, int addId) {
        for (State.Address a : u.addresses) {
            if (a.addId == addId) return a;
        }
        return null;
    }

    /** Name, mobile, region (state, city, area and area code) and street all given. */
    static boolean complete(State.Address a) {
        return !blank(a.toName) && !blank(a.toMobile) && !blank(a.toState) && !blank(a.toCity)
                && !blank(a.toArea) && !blank(a.toAreaCode) && !blank(a.toAddress);
    }

    /** The lines whose product is not delivered to the area. */
    static List<State.OrderLine> undeliverable(Catalog cat, List<State.OrderLine> lines, String areaCode) {
        List<State.OrderLine> out = new ArrayList<>();
        for (State.OrderLine l : lines) {
            Catalog.Sku sku = cat.sku(l.itemCode);
            if (sku == null || blank(areaCode) || !sku.product().deliversTo(areaCode.trim())) out.add(l);
        }
        return out;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, Object> addressBean(State.Address a, String idKey) {
        return obj(idKey, a.addId, "AddCode", a.isDefault ? 1 : 0, "ToName", orEmpty(a.toName), "ToMobile", orEmpty(a.toMobile),
                "ToState", orEmpty(a.toState), "ToCity", orEmpty(a.toCity), "ToArea", orEmpty(a.toArea), "ToAddress", orEmpty(a.toAddress),
                "ToAreaCode", orEmpty(a.toAreaCode));
    }

    /**
     * AddressListSelecte2Bean: the undeliverable lines (CurrentCart) out of itemNum lines; with
     * DataStatus 204 when there are any.
     */
    private static Object deliveryAnswer(Call call, List<State.OrderLine> out, int itemNum, String okMessage) {
        List<Object> cart = new ArrayList<>();
        for (State.OrderLine l : out) {
            Catalog.Sku sku = call.state.catalog.sku(l.itemCode);
            cart.add(obj("ItemPic", sku == null ? "" : call.abs(sku.product().Images.get(0)),
                    "ItemName", sku == null ? l.itemCode : sku.product().Name, "Class1", sku == null ? "" : sku.SkuName));
        }
        Map<String, Object> datas = obj("CurrentCart", cart, "OrderInfoItemNum", itemNum);
        if (out.isEmpty()) {
            datas.put("Message", okMessage);
            return ok(datas);
        }
        return fail("204", out.size() == itemNum ? "所选商品均不在该地址的配送范围内" : "部分商品不在该地址的配送范围内", datas);
    }

    // ---- the checkout form ----

    private Object cartInfo(Call call, State.OrderLine l) {
        Catalog.Sku sku = call.state.catalog.sku(l.itemCode);
        return obj("ItemCode", l.itemCode, "ItemImage", sku == null ? "" : call.abs(sku.product().Images.get(0)),
                "ItemClass", sku == null ? "" : sku.SkuName, "ItemName", sku == null ? l.itemCode : sku.product().Name,
                "ItemQuantity", l.quantity, "ItemPrice", whole(money(l.price)), "MaxChocolateCardNum", l.quantity,
                "ChocolateCardContent", orEmpty(l.chocolateCard));
    }

    /**
     * OrderInfoBean of the checkout. Not being logged in or having no checkout fails the envelope
     * (Status "1": the form is only built from a checkout).
     */
    private Object orderInfo(Call call) {
        State.User u = call.user;
        if (u == null || u.checkout == null) {
            StubServer.Envelope e = u == null ? needLogin() : fail("1", "没有正在结算的订单，请重新下单", null);
            e.Status = "1";
            return e;
        }
        State.Checkout co = u.checkout;
        State.Address a = address(u, co.addressId);
        if (a == null) co.addressId = 0;
        State.Coupon c = applied(u, co);
        int canUse = 0;
        for (State.Coupon k : u.coupons) {
            if (usable(k, co.lines)) canUse++;
        }
        List<Object> lines = new ArrayList<>();
        for (State.OrderLine l : co.lines) lines.add(cartInfo(call, l));
        Slot slot = slot(co.timeId);
        Map<String, Object> consignee = null;
        if (a != null) {
            consignee = addressBean(a, "AddressID");
            consignee.put("AddCode", a.isDefault ? "1" : "0");
        }
        boolean company = "单位".equals(co.invoiceType);
        Map<String, Object> userInfo = obj(
                "Coupon", obj("CouponCode", c == null ? "" : c.liquanCode, "CouponValue", c == null ? "" : shown(money(c.template.Discount)),
                        "CanUseCouponCnt", canUse),
                "CardMsg", orEmpty(co.cardMsg),
                "Purchaser", co.purchaserName == null ? null : obj("RealName", co.purchaserName, "Mobile", co.purchaserMobile),
                "DeliTime", co.sendDate == null || slot == null ? null
                        : obj("SendDate", co.sendDate, "DayTimeZone", slot.name, "FixTime", shown(slot.fee)),
                "HasAddress", !u.addresses.isEmpty(),
                "Remarks", orEmpty(co.remarks),
                "Consignee", consignee,
                "Invoice", obj("NeedInvoice", co.needInvoice ? 1 : 0, "NeedToWrite", true,
                        "ShowHead", company ? co.invoiceHead : "个人"),
                "AddressOpNotice", a != null ? "" : u.addresses.isEmpty() ? "请添加收货地址" : "请选择收货地址");
        return ok(obj("UserInfo", userInfo, "CartInfo", lines, "IsShowCard", true,
                "ItemsTotalPrice", whole(goodsTotal(co.lines)), "FinalPrice", shown(finalTotal(co.lines, c, co.timeId))));
    }

    /** The leave-checkout notice (OrderWriteFinishBean): what the user would save with a coupon. */
    private Object backNotice(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        State.Checkout co = u.checkout;
        List<State.OrderLine> lines = co == null ? Collections.<State.OrderLine>emptyList() : co.lines;
        Catalog.CouponTemplate newComer = null;
        for (Catalog.CouponTemplate t : call.state.catalog.Coupons) {
            if (t.NewComer) newComer = t;
        }
        boolean isNewComer = call.state.ordersOf(u).isEmpty();
        boolean received = false;
        BigDecimal discount = BigDecimal.ZERO;
        for (State.Coupon c : u.coupons) {
            if (newComer != null && c.template == newComer) received = true;
            if (usable(c, lines)) discount = discount.max(money(c.template.Discount));
        }
        if (isNewComer && !received && newComer != null && goodsTotal(lines).compareTo(money(newComer.Limit)) >= 0) {
            discount = money(newComer.Discount);
        }
        return ok(obj("IsNewComer", isNewComer, "IsReceiveCoupon", received, "NewComerH5Url", call.abs("h5/newcomer"),
                "NewComerCouponText", newComer == null ? "" : newComer.Name, "DiscountPrice", whole(discount)));
    }

    private Object getCardMsg(Call call, State.Checkout co) {
        return ok(obj("CardMsg", orEmpty(co.cardMsg), "CardMsgNumber", CARD_MSG_LIMIT));
    }

    private static int length(String s) {
        return s.codePointCount(0, s.length());
    }

    private Object setCardMsg(Call call, State.Checkout co) {
        String msg = call.param("cardMsg", "");
        if (length(msg) > CARD_MSG_LIMIT) return fail("1", "贺卡留言不能超过" + CARD_MSG_LIMIT + "个字", null);
        co.cardMsg = msg.isEmpty() ? null : msg;
        return ok(obj("Message", "保存成功"));
    }

    private Object getRemarks(Call call, State.Checkout co) {
        return ok(obj("Remarks", orEmpty(co.remarks)));
    }

    private Object setRemarks(Call call, State.Checkout co) {
        String remarks = call.param("remarks", "");
        if (length(remarks) > REMARKS_LIMIT) return fail("1", "备注不能超过" + REMARKS_LIMIT + "个字", null);
        co.remarks = remarks.isEmpty() ? null : remarks;
        return ok(obj("Message", "保存成功"));
    }

    /** BuyerInfoBean; before one is set, the user's own name and mobile are offered. */
    private Object getPurchaser(Call call, State.Checkout co) {
        String name = co.purchaserName != null ? co.purchaserName : orEmpty(call.user.realName);
        String mobile = co.purchaserMobile != null ? co.purchaserMobile : orEmpty(call.user.mobile);
        return ok(obj("Purchaser", obj("RealName", name, "Mobile", mobile)));
    }

    static boolean mobile(String s) {
        return s != null && s.trim().matches("1\\d{10}");
    }

    private Object setPurchaser(Call call, State.Checkout co) {
        String name = call.param("purchaserName", "");
        String mobile = call.param("purchaserMobile", "");
        if (name.isEmpty()) return fail("1", "请输入您的姓名", null);
        if (!mobile(mobile)) return fail("1", "请输入正确的手机号", null);
        co.purchaserName = name;
        co.purchaserMobile = mobile;
        return ok(obj("Message", "保存成功"));
    }

    private Object getInvoice(Call call, State.Checkout co) {
        return ok(obj("Invoice", obj("Type", co.invoiceType == null ? "个人" : co.invoiceType, "BillHead", orEmpty(co.invoiceHead),
                "TaxNumber", orEmpty(co.invoiceTaxNo), "Tel", orEmpty(co.invoiceTel), "FpEmail", orEmpty(co.invoiceEmail),
                "ReceivePerson", "", "Address", "", "SendWay", "电子发票", "UserId", call.user.id, "NeedInvoice", co.needInvoice ? 1 : 0)));
    }

    /** Stores the invoice details (checked when an invoice is wanted) and whether one is wanted. */
    private Object setInvoice(Call call, State.Checkout co, boolean need) {
        if (need) {
            String type = call.param("type", "");
            String head = call.param("head", "");
            String taxNo = call.param("taxNo", "");
            String tel = call.param("tel", "");
            String email = call.param("email", "");
            if (!"个人".equals(type) && !"单位".equals(type)) return fail("1", "请选择发票类型", null);
            if ("单位".equals(type) && head.isEmpty()) return fail("1", "请输入单位名称", null);
            if ("单位".equals(type) && taxNo.isEmpty()) return fail("1", "请输入纳税人识别号", null);
            if (!mobile(tel)) return fail("1", "请输入正确的接收发票的手机号", null);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("1", "请输入正确的电子邮箱", null);
            co.invoiceType = type;
            co.invoiceHead = head;
            co.invoiceTaxNo = taxNo;
            co.invoiceTel = tel;
            co.invoiceEmail = email;
        }
        co.needInvoice = need;
        return ok(obj("Message", need ? "发票信息已保存" : "本单不开发票"));
    }

    // ---- chocolate plaques ----

    private static State.OrderLine line(List<State.OrderLine> lines, Call call) {
        for (State.OrderLine l : lines) {
            if (l.itemCode.equalsIgnoreCase(call.param("itemCode", ""))) return l;
        }
        return null;
    }

    /** ChocolateCardBean of a line. */
    private Object getPlaque(State.OrderLine l) {
        if (l == null) return fail("1", "该商品不在订单中", null);
        return ok(obj("ChocolateCard", orEmpty(l.chocolateCard), "RecommendTips", PLAQUE_TIPS,
                "MaxChocolateBrandNum", PLAQUE_LIMIT, "WriteableNumber", PLAQUE_LIMIT));
    }

    private Object setPlaque(Call call, State.OrderLine l) {
        if (l == null) return fail("1", "该商品不在订单中", null);
        String text = call.param("chocolateBrandContent", "");
        if (text.isEmpty()) return fail("1", "请输入巧克力牌内容", null);
        if (length(text) > PLAQUE_LIMIT) return fail("1", "巧克力牌内容不能超过" + PLAQUE_LIMIT + "个字", null);
        l.chocolateCard = text;
        return ok(obj("Message", "保存成功"));
    }

    // ---- delivery date and slot ----

    static boolean deliverable(LocalDate d) {
        LocalDate today = LocalDate.now();
        return d.isAfter(today) && !d.isAfter(today.plusDays(DELIVERY_DAYS));
    }

    /** DeliVeryBean: the chosen delivery date, else the first possible one. */
    private Object getDeliTime(Call call, State.Checkout co) {
        LocalDate d = co.sendDate != null ? LocalDate.parse(co.sendDate) : LocalDate.now().plusDays(1);
        return ok(obj("DeliTime", obj("Year", d.getYear(), "Month", d.getMonthValue(), "Day", d.getDayOfMonth())));
    }

    /** CalendarBean of a month: every day, those that can be delivered on are Selectable. */
    private Object dateRange(Call call, State.Checkout co) {
        int year = call.intParam("year", 0);
        int month = call.intParam("month", 0);
        if (year < 2000 || month < 1 || month > 12) return fail("1", "日期有误", null);
        YearMonth ym = YearMonth.of(year, month);
        LocalDate today = LocalDate.now();
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            LocalDate d = ym.atDay(day);
            int week = d.getDayOfWeek().getValue() % 7;
            days.add(obj("CYear", year, "CMonth", month, "CDay", day, "IsToday", d.equals(today), "Selectable", deliverable(d),
                    "NWeek", week, "NcWeek", WEEK[week], "CFestival", "", "IDayCn", "",
                    "UserSelected", d.toString().equals(co.sendDate)));
        }
        return ok(obj("HasLastMonth", ym.isAfter(YearMonth.from(today)), "Message", "", "Calendar", days));
    }

    private static LocalDate date(Call call) {
        try {
            return LocalDate.of(call.intParam("year", 0), call.intParam("month", 0), call.intParam("day", 0));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** TimeRangeBean of a day: the slots, selectable when the day can be delivered on. */
    private Object timeRange(Call call, State.Checkout co) {
        LocalDate d = date(call);
        if (d == null) return fail("1", "日期有误", null);
        boolean chosenDay = d.toString().equals(co.sendDate);
        List<Object> frames = new ArrayList<>();
        for (Slot s : SLOTS) {
            frames.add(obj("TimeId", Integer.parseInt(s.timeId), "OptionName", s.fee.signum() == 0 ? s.name : s.name + " +¥" + shown(s.fee),
                    "StoreName", "", "Show", true, "Selectable", deliverable(d), "UserSelected", chosenDay && s.timeId.equals(co.timeId)));
        }
        return ok(obj("TimeFrames", frames));
    }

    private Object setDeliTime(Call call, State.Checkout co) {
        LocalDate d = date(call);
        if (d == null) return fail("1", "请选择送达日期", null);
        if (!deliverable(d)) return fail("1", "该日期不能配送，请选择其他日期", null);
        Slot s = slot(call.param("timeId", ""));
        if (s == null) return fail("1", "请选择送达时段", null);
        co.sendDate = d.toString();
        co.timeId = s.timeId;
        return ok(obj("Message", "已选择送达时间"));
    }

    // ---- address book ----

    /**
     * AddressListBean: for a checkout (IsTrade) the chosen consignee comes first, then the default
     * address, then the others in the order added; for the address book the default comes first.
     */
    private Object addressList(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        List<State.Address> list = new ArrayList<>(u.addresses);
        int first = call.boolParam("IsTrade") && u.checkout != null ? u.checkout.addressId : 0;
        list.sort((x, y) -> Integer.compare(rank(x, first), rank(y, first)));
        List<Object> out = new ArrayList<>();
        for (State.Address a : list) out.add(addressBean(a, "AddId"));
        return ok(obj("ConsigneeAddress", out));
    }

    private static int rank(State.Address a, int first) {
        return a.addId == first ? 0 : a.isDefault ? 1 : 2;
    }

    private Object setDefault(Call call) {
        if (call.user == null) return needLogin();
        State.Address a = address(call.user, call.intParam("addId", 0));
        if (a == null) return fail("1", "地址不存在", null);
        boolean on = "1".equals(call.param("selectDefault"));
        for (State.Address other : call.user.addresses) {
            if (on) other.isDefault = false;
        }
        a.isDefault = on;
        return ok(obj("Message", on ? "已设为默认地址" : "已取消默认地址"));
    }

    private Object deleteAddress(Call call) {
        if (call.user == null) return needLogin();
        State.Address a = address(call.user, call.intParam("delAddId", 0));
        if (a == null) return fail("1", "地址不存在", null);
        call.user.addresses.remove(a);
        if (call.user.checkout != null && call.user.checkout.addressId == a.addId) call.user.checkout.addressId = 0;
        return ok(obj("Message", "删除成功"));
    }

    /** AddressToEditBean; addId "" (or 0) gives an empty address, the default one when it is the first. */
    private Object addressInfo(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        int addId = call.intParam("addId", 0);
        State.Address a = addId == 0 ? null : address(u, addId);
        if (addId != 0 && a == null) return fail("1", "地址不存在", null);
        if (a == null) {
            a = new State.Address(0);
            a.isDefault = u.addresses.isEmpty();
        }
        return ok(obj("AddressInfo", addressBean(a, "AddId")));
    }

    /**
     * Adds (addId "" or 0) or updates an address of the book. With isSaveToTrade "true" it also
     * becomes the consignee of the checkout: then lines of the checkout that are not delivered there
     * give 204 and nothing is saved.
     */
    private Object saveAddress(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        String name = call.param("toName", "");
        String mobile = call.param("toMobile", "");
        String areaCode = call.param("toAreaCode", "");
        if (name.isEmpty()) return fail("1", "请输入姓名", null);
        if (!mobile(mobile)) return fail("1", "请输入11位数字的手机号码", null);
        if (blank(call.param("toState")) || blank(call.param("toCity")) || blank(call.param("toArea")) || areaCode.isEmpty()) {
            return fail("1", "请选择收货人省市区/县", null);
        }
        if (blank(call.param("toAddress"))) return fail("1", "请输入详细地址", null);
        int addId = call.intParam("addId", 0);
        State.Address a = addId == 0 ? null : address(u, addId);
        if (addId != 0 && a == null) return fail("1", "地址不存在", null);
        boolean toTrade = "true".equals(call.param("isSaveToTrade"));
        List<State.OrderLine> lines = u.checkout != null ? u.checkout.lines : null;
        int itemNum = lines == null ? 0 : lines.size();
        if (toTrade && lines != null) {
            List<State.OrderLine> out = undeliverable(call.state.catalog, lines, areaCode);
            if (!out.isEmpty()) return deliveryAnswer(call, out, itemNum, null);
        }
        if (a == null) {
            a = new State.Address(call.state.newAddressId());
            u.addresses.add(a);
        }
        a.toName = name;
        a.toMobile = mobile;
        a.toState = call.param("toState", "");
        a.toCity = call.param("toCity", "");
        a.toArea = call.param("toArea", "");
        a.toAreaCode = areaCode;
        a.toAddress = call.param("toAddress", "");
        if ("1".equals(call.param("addCode"))) {
            for (State.Address other : u.addresses) other.isDefault = false;
        }
        a.isDefault = "1".equals(call.param("addCode"));
        if (toTrade && u.checkout != null) {
            u.checkout.addressId = a.addId;
        }
        return deliveryAnswer(call, Collections.<State.OrderLine>emptyList(), itemNum, "保存成功");
    }

    /**
     * Chooses the checkout's consignee. -3: the address lacks something; 204: lines not delivered
     * there (delCannotDeliveryItems "1" drops them, unless none would be left).
     */
    private Object selectConsignee(Call call, State.Checkout co) {
        State.Address a = address(call.user, call.intParam("addId", 0));
        if (a == null) return fail("1", "地址不存在", null);
        if (!complete(a)) return fail("-3", "当前收货地址信息不完整，请补充后再使用", null);
        int itemNum = co.lines.size();
        List<State.OrderLine> out = undeliverable(call.state.catalog, co.lines, a.toAreaCode);
        if (!out.isEmpty() && "1".equals(call.param("delCannotDeliveryItems")) && out.size() < itemNum) {
            co.lines.removeAll(out);
            out.clear();
        }
        if (out.isEmpty()) co.addressId = a.addId;
        return deliveryAnswer(call, out, itemNum, "已选择收货地址");
    }

    // ---- coupons ----

    private static Map<String, Object> couponBean(State.Coupon c, boolean chosen, boolean inUse) {
        Catalog.CouponTemplate t = c.template;
        return obj("LiquanCode", c.liquanCode, "Discount", shown(money(t.Discount)), "CouponName", t.Name,
                "CouponType", t.Type, "CouponTypeName", t.TypeName, "DiscountTips", "满" + shown(money(t.Limit)) + "元可用",
                "ValidStartDate", t.Start, "ValidEndDate", t.End, "DiscountLimit", "订单商品金额满" + shown(money(t.Limit)) + "元可用",
                "IsChosen", chosen, "IsInUseDate", inUse, "UsedDate", orEmpty(c.usedDate));
    }

    /** CouponNewBean (not wrapped): unused, used and expired coupons of the user. */
    private Object userCoupons(Call call) {
        if (call.user == null) return needLogin();
        List<Object> canUse = new ArrayList<>();
        List<Object> used = new ArrayList<>();
        List<Object> expired = new ArrayList<>();
        for (State.Coupon c : call.user.coupons) {
            if (c.usedDate != null) used.add(couponBean(c, false, false));
            else if (valid(c)) canUse.add(couponBean(c, false, true));
            else expired.add(couponBean(c, false, false));
        }
        return ok(obj("LqCanUse", canUse, "LqCanNoUse", expired, "LqUsed", used));
    }

    /** CouponNewBean for the checkout: coupons usable on it, and the unused ones that are not. */
    private Object checkoutCoupons(Call call, State.Checkout co) {
        State.Coupon chosen = applied(call.user, co);
        List<Object> canUse = new ArrayList<>();
        List<Object> canNoUse = new ArrayList<>();
        for (State.Coupon c : call.user.coupons) {
            if (c.usedDate != null) continue;
            if (usable(c, co.lines)) canUse.add(couponBean(c, c == chosen, true));
            else canNoUse.add(couponBean(c, false, valid(c)));
        }
        return ok(obj("LqCanUse", canUse, "LqCanNoUse", canNoUse));
    }

    /**
     * Applies a coupon of the user (by LiquanCode) to the checkout. A seed redeem code (e.g.
     * NEW20) first gives the user that coupon, once per user; it stays in the account even when the
     * checkout does not reach its limit.
     */
    private Object useCoupon(Call call, State.Checkout co) {
        String code = call.param("couponCode", "");
        State.Coupon c = coupon(call.user, code);
        if (c == null) {
            Catalog.CouponTemplate t = call.state.couponTemplate(code);
            if (t == null) return refuse("兑换码无效");
            for (State.Coupon held : call.user.coupons) {
                if (held.template == t) return refuse("您已兑换过该优惠券");
            }
            c = call.state.giveCoupon(call.user, t);
        }
        if (!valid(c)) return refuse("优惠券已使用或已过期");
        if (!usable(c, co.lines)) return refuse("订单商品金额未满" + shown(money(c.template.Limit)) + "元，不能使用该优惠券");
        co.couponCode = c.liquanCode;
        return ok(obj("Message", "使用成功"));
    }

    /**
     * A refused coupon (or close-account) answer. The coupon page closes on any reply whose Status
     * is "0" (it reads no DataStatus), so a refusal fails the envelope: the page then shows ErrMsg and stays.
     */
    static Object refuse(String msg) {
        StubServer.Envelope e = fail("1", msg, null);
        e.Status = "1";
        return e;
    }

    private Object cancelCoupon(Call call, State.Checkout co) {
        co.couponCode = null;
        return ok(obj("Message", "已取消使用优惠券"));
    }

    // ---- submit ----

    static void amounts(State.Order o, State.Coupon c) {
        o.productAmount = text(goodsTotal(o.lines));
        o.couponAmount = text(c == null ? BigDecimal.ZERO : money(c.template.Discount));
        o.fixTimeAmount = text(fee(o.timeId));
        o.orderAmount = text(finalTotal(o.lines, c, o.timeId));
    }

    /** OrderRePayBean: the unpaid order made from the checkout, which then ends. */
    private Object submit(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        State.Checkout co = u.checkout;
        if (co == null || co.lines.isEmpty()) return fail("1", "没有可提交的商品，请重新下单", null);
        State.Address a = address(u, co.addressId);
        if (a == null) return fail("1", "请选择收货地址", null);
        if (!complete(a)) return fail("1", "当前收货地址信息不完整，请补充后再提交", null);
        if (!undeliverable(call.state.catalog, co.lines, a.toAreaCode).isEmpty()) {
            return fail("1", "部分商品不在该地址的配送范围内，请重新选择收货地址", null);
        }
        if (co.sendDate == null || slot(co.timeId) == null) return fail("1", "请选择送达时间", null);
        if (!deliverable(LocalDate.parse(co.sendDate))) return fail("1", "送达日期已不能配送，请重新选择", null);
        if (co.purchaserName == null) return fail("1", "请填写订购人联系信息", null);
        State.Coupon c = applied(u, co);

        State.Order o = call.state.newOrder(u);
        for (State.OrderLine l : co.lines) {
            State.OrderLine copy = new State.OrderLine(l.itemCode, l.quantity, l.price);
            copy.chocolateCard = l.chocolateCard;
            o.lines.add(copy);
        }
        o.consignee = a.copy();
        o.sendDate = co.sendDate;
        o.timeId = co.timeId;
        o.timeText = slot(co.timeId).name;
        o.remarks = co.remarks;
        o.cardMsg = co.cardMsg;
        o.cardType = blank(co.cardMsg) ? "2" : "0";
        o.couponCode = c == null ? null : c.liquanCode;
        o.needInvoice = co.needInvoice;
        o.invoiceType = co.invoiceType;
        o.invoiceHead = co.invoiceHead;
        o.invoiceTaxNo = co.invoiceTaxNo;
        o.invoiceTel = co.invoiceTel;
        o.invoiceEmail = co.invoiceEmail;
        o.purchaserName = co.purchaserName;
        o.purchaserMobile = co.purchaserMobile;
        amounts(o, c);
        if (c != null) {
            c.usedDate = today();
            c.orderId = o.orderId;
        }
        if (co.fromCart) {
            for (State.OrderLine l : co.lines) u.cart.remove(l.itemCode);
        }
        u.checkout = null;
        return ok(obj("OrderId", String.valueOf(o.orderId), "OrderAmount", shown(money(o.orderAmount)), "Message", "订单提交成功"));
    }
}
