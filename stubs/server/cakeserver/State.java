/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * everything the server holds in memory, one State per server instance. Requests change it and
 * later requests read it; tests read and set it through the public methods (lastSmsCode,
 * setEnforce, setLatestVersion, newUser, login, ...). The server handles one request at a time
 * while holding this object's lock, and the public methods take the same lock.
 */
package cakeserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class State {

    /** A delivery area as the app's city picker gives it. */
    public static class Area {
        public String province;
        public String city;
        public String area;
        public String areaCode;

        public Area(String province, String city, String area, String areaCode) {
            this.province = province;
            this.city = city;
            this.area = area;
            this.areaCode = areaCode;
        }
    }

    public static class Session {
        public final String id;
        /** Delivery area chosen while not logged in. */
        public Area area;
        /** Keywords searched while not logged in, newest first. */
        public final LinkedList<String> searches = new LinkedList<>();
        /** Flow flags of this session (captcha passed, image code shown, mobile verified, ...). */
        public final Map<String, String> values = new HashMap<>();

        Session(String id) {
            this.id = id;
        }
    }

    public static class User {
        public final int id;
        public String mobile;
        /** null while the account has no password (registered by SMS code). */
        public String password;
        public String realName;
        public String nickName;
        /** 男 / 女 */
        public String sex;
        /** yyyy-MM-dd */
        public String birthday;
        /** Avatar URL. */
        public String avatar;
        public final Set<String> tokens = new LinkedHashSet<>();
        public final Cart cart = new Cart();
        /** Item codes of the user's favourites (the heart on the goods detail page). */
        public final Set<String> favourites = new LinkedHashSet<>();
        public final List<Address> addresses = new ArrayList<>();
        /** The checkout in progress (GoSubmit / GoBuy), or null. */
        public Checkout checkout;
        public final List<Coupon> coupons = new ArrayList<>();
        /** Delivery area chosen while logged in. */
        public Area area;
        /** Keywords searched while logged in, newest first. */
        public final LinkedList<String> searches = new LinkedList<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        /** The name to show: nick name, else real name, else the mobile with the middle hidden. */
        public String showName() {
            if (nickName != null && !nickName.isEmpty()) return nickName;
            if (realName != null && !realName.isEmpty()) return realName;
            if (mobile != null && mobile.length() == 11) return mobile.substring(0, 3) + "****" + mobile.substring(7);
            return mobile;
        }
    }

    public static class CartLine {
        public final String itemCode;
        public int quantity;
        public boolean selected = true;
        public long addTime = System.currentTimeMillis();

        public CartLine(String itemCode, int quantity) {
            this.itemCode = itemCode;
            this.quantity = quantity;
        }
    }

    /** A user's cart: one line per SKU item code, in the order added. */
    public static class Cart {
        public final LinkedHashMap<String, CartLine> lines = new LinkedHashMap<>();

        /** Number of pieces in the cart (the badge number). */
        public int count() {
            int n = 0;
            for (CartLine line : lines.values()) n += line.quantity;
            return n;
        }

        public CartLine line(String itemCode) {
            return lines.get(itemCode);
        }

        /** Adds quantity pieces (a new line, or more of an existing one) and selects the line. */
        public CartLine add(String itemCode, int quantity) {
            CartLine line = lines.get(itemCode);
            if (line == null) {
                line = new CartLine(itemCode, quantity);
                lines.put(itemCode, line);
            } else {
                line.quantity += quantity;
                line.selected = true;
            }
            return line;
        }

        public CartLine remove(String itemCode) {
            return lines.remove(itemCode);
        }

        public List<CartLine> selected() {
            List<CartLine> list = new ArrayList<>();
            for (CartLine line : lines.values()) {
                if (line.selected) list.add(line);
            }
            return list;
        }
    }

    public static class Address {
        public final int addId;
        public String toName;
        public String toMobile;
        public String toState;
        public String toCity;
        public String toArea;
        public String toAddress;
        public String toAreaCode;
        public boolean isDefault;

        public Address(int addId) {
            this.addId = addId;
        }

        public Address copy() {
            Address a = new Address(addId);
            a.toName = toName;
            a.toMobile = toMobile;
            a.toState = toState;
            a.toCity = toCity;
            a.toArea = toArea;
            a.toAddress = toAddress;
            a.toAreaCode = toAreaCode;
            a.isDefault = isDefault;
            return a;
        }
    }

    /** One product line of a checkout or an order; price is the unit price as text ("198.00"). */
    public static class OrderLine {
        public String itemCode;
        public int quantity;
        public String price;
        /** Text for the chocolate plaque, or null. */
        public String chocolateCard;

        public OrderLine(String itemCode, int quantity, String price) {
            this.itemCode = itemCode;
            this.quantity = quantity;
            this.price = price;
        }
    }

    /** The checkout in progress, built by GoSubmit (from the cart) or GoBuy (one item). */
    public static class Checkout {
        public final List<OrderLine> lines = new ArrayList<>();
        /** true when started from the cart (the ordered lines then leave the cart). */
        public boolean fromCart;
        /** Chosen consignee address id, 0 = none. */
        public int addressId;
        /** Delivery date yyyy-MM-dd and time slot, or null. */
        public String sendDate;
        public String timeId;
        public String remarks;
        public String cardMsg;
        /** LiquanCode of the applied coupon, or null. */
        public String couponCode;
        public boolean needInvoice;
        public String invoiceType;
        public String invoiceHead;
        public String invoiceTaxNo;
        public String invoiceTel;
        public String invoiceEmail;
        public String purchaserName;
        public String purchaserMobile;
    }

    public static class Order {
        public static final String UNPAID = "unpaid";
        public static final String PAID = "paid";
        public static final String SENT = "sent";
        public static final String DONE = "done";
        public static final String CANCELLED = "cancelled";

        public final int orderId;
        public final int userId;
        public final List<OrderLine> lines = new ArrayList<>();
        public String status = UNPAID;
        /** Copy of the consignee address at ordering time. */
        public Address consignee;
        public String sendDate;
        public String timeId;
        public String remarks;
        /** 0 paper card, 2 no card. */
        public String cardType;
        public String cardMsg;
        public String couponCode;
        /** Amounts as text ("198.00"). */
        public String productAmount;
        public String couponAmount;
        public String orderAmount;
        public boolean needInvoice;
        public String purchaserName;
        public String purchaserMobile;
        /** Fee of a fixed-time delivery slot as text ("0.00" when none); orderAmount includes it. */
        public String fixTimeAmount;
        /** Invoice details as the checkout had them: type 个人 / 单位, title, tax number, phone, e-mail. */
        public String invoiceType;
        public String invoiceHead;
        public String invoiceTaxNo;
        public String invoiceTel;
        public String invoiceEmail;
        /** The WeChat prepay id of the last WeChat payment request, and the result string Alipay's post-back sent. */
        public String prepayId;
        public String payResult;
        public long created = System.currentTimeMillis();
        public String payType;
        public long paidTime;
        public String cancelReason;
        /** Hidden from the order list by the user. */
        public boolean deleted;
        public boolean refundRequested;
        /** When the order was sent (SENT) and delivered (DONE), 0 = not yet; the logistics traces. */
        public long sentTime;
        public long doneTime;
        /** The chosen delivery slot as shown (e.g. "14:00-16:00"), or null. */
        public String timeText;

        public Order(int orderId, int userId) {
            this.orderId = orderId;
            this.userId = userId;
        }
    }

    /** A coupon a user holds; template is the seed's redeemable coupon it came from. */
    public static class Coupon {
        public final String liquanCode;
        public final Catalog.CouponTemplate template;
        /** yyyy-MM-dd when used, or null. */
        public String usedDate;
        public int orderId;

        public Coupon(String liquanCode, Catalog.CouponTemplate template) {
            this.liquanCode = liquanCode;
            this.template = template;
        }
    }

    public static class Review {
        public int orderId;
        public String itemCode;
        public int userId;
        public String nickName;
        public String avatar;
        /** 1-5 */
        public int score;
        public String title;
        public String content;
        public final List<String> images = new ArrayList<>();
        public boolean anonymous;
        public long time = System.currentTimeMillis();
        /** City of the order's address. */
        public String city;
        /** The shop's reply, or null. */
        public String reply;
        public long replyTime;
    }

    public final Catalog catalog;
    public final Map<String, Session> sessions = new HashMap<>();
    /** Users by mobile; one without a mobile (signed in through WeChat, QQ or Alipay) is kept under its identity key. */
    public final Map<String, User> usersByMobile = new LinkedHashMap<>();
    /** Users signed in through another service, by identity key ("wx:unionid", "qq:openid", "ali:user_id"). */
    public final Map<String, User> identities = new HashMap<>();
    /** Every SMS code sent, per mobile, oldest first. */
    public final Map<String, List<String>> smsCodes = new HashMap<>();
    /** How long an SMS code can be used after it was sent. */
    public static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;
    /** When the last code of each mobile was sent; the mobiles whose last code has been used. */
    private final Map<String, Long> smsSentAt = new HashMap<>();
    private final Set<String> smsUsed = new java.util.HashSet<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final List<Review> reviews = new ArrayList<>();
    /** Pictures uploaded to the image hosts, by the path they are served under (see ImageApi). */
    public final Map<String, StubServer.Raw> pictures = new LinkedHashMap<>();
    /** How often each keyword was searched, by everybody. */
    public final Map<String, Integer> searchCounts = new HashMap<>();

    private final Random random = new Random();
    private int nextUserId = 10001;
    private int nextAddressId = 1;
    private int nextOrderId = 880001;
    private int nextCouponId = 1;
    private String latestVersion;
    private boolean enforce;

    public State(Catalog catalog) {
        this.catalog = catalog;
        this.latestVersion = catalog.Version.Version;
        this.enforce = catalog.Version.Enforce;
    }

    // ---- sessions and users ----

    /** The session with this id, or a new one (with a new id) when the id is blank or unknown. */
    public synchronized Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null) {
            s = new Session(UUID.randomUUID().toString().replace("-", ""));
            sessions.put(s.id, s);
        }
        return s;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : usersByMobile.values()) {
            if (u.tokens.contains(token)) return u;
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        return mobile == null ? null : usersByMobile.get(mobile.trim());
    }

    /** Registers a user with this mobile (and password, may be null). */
    public synchronized User newUser(String mobile, String password) {
        User u = new User(nextUserId++, mobile);
        u.password = password;
        usersByMobile.put(mobile, u);
        return u;
    }

    /** Logs the user in: returns a new login token (the app's loginToken). */
    public synchronized String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.tokens.add(token);
        return token;
    }

    /**
     * The user of an identity of another sign-in service ("wx:unionid", ...), created without a
     * mobile on its first sign-in with the nick name and avatar that service gave.
     */
    public synchronized User identityUser(String identity, String nickName, String avatar) {
        User u = identities.get(identity);
        if (u == null) {
            u = new User(nextUserId++, null);
            u.nickName = nickName;
            u.avatar = avatar;
            usersByMobile.put(identity, u);
            identities.put(identity, u);
        }
        return u;
    }

    /** Binds the user to this mobile (in place of its old mobile or identity key). */
    public synchronized void changeMobile(User user, String mobile) {
        usersByMobile.values().remove(user);
        usersByMobile.put(mobile, user);
        user.mobile = mobile;
    }

    /** Closes the account: the user, its sign-in identities and its tokens are gone. */
    public synchronized void removeUser(User user) {
        usersByMobile.values().remove(user);
        identities.values().removeIf(u -> u == user);
        user.tokens.clear();
    }

    public synchronized void logout(String token) {
        User u = userByToken(token);
        if (u != null) u.tokens.remove(token);
    }

    // ---- SMS codes ----

    /** "Sends" an SMS code: keeps it, prints it to the server log and returns it. */
    public synchronized String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.computeIfAbsent(mobile, k -> new ArrayList<>()).add(code);
        smsSentAt.put(mobile, System.currentTimeMillis());
        smsUsed.remove(mobile);
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        List<String> codes = smsCodes.get(mobile);
        return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** True when code is the last code sent to this mobile. */
    public synchronized boolean checkSms(String mobile, String code) {
        String last = lastSmsCode(mobile);
        return last != null && last.equals(code == null ? null : code.trim());
    }

    /**
     * Uses an SMS code: true, once, when it is the last code sent to this mobile and is not older
     * than SMS_VALID_MILLIS.
     */
    public synchronized boolean useSms(String mobile, String code) {
        Long sent = smsSentAt.get(mobile);
        if (sent == null || !checkSms(mobile, code) || smsUsed.contains(mobile)
                || System.currentTimeMillis() - sent > SMS_VALID_MILLIS) {
            return false;
        }
        smsUsed.add(mobile);
        return true;
    }

    /** Ages the last code sent to this mobile past its validity. */
    public synchronized void expireSms(String mobile) {
        if (smsSentAt.containsKey(mobile)) smsSentAt.put(mobile, System.currentTimeMillis() - SMS_VALID_MILLIS - 1);
    }

    /** How many codes were sent to this mobile. */
    public synchronized int smsCount(String mobile) {
        List<String> codes = smsCodes.get(mobile);
        return codes == null ? 0 : codes.size();
    }

    // ---- delivery area ----

    /** The area chosen by the user (when logged in and chosen), else by the session; may be null. */
    public synchronized Area currentArea(Session session, User user) {
        if (user != null && user.area != null) return user.area;
        return session == null ? null : session.area;
    }

    /** Records the chosen area for the session and, when logged in, for the user. */
    public synchronized void setArea(Session session, User user, Area area) {
        if (session != null) session.area = area;
        if (user != null) user.area = area;
    }

    // ---- searches ----

    /** Records a search for the history of the user (when logged in) or the session. */
    public synchronized void recordSearch(Session session, User user, String keyword) {
        String k = keyword.trim();
        LinkedList<String> history = user != null ? user.searches : session.searches;
        history.remove(k);
        history.addFirst(k);
        while (history.size() > 10) history.removeLast();
        searchCounts.merge(k, 1, Integer::sum);
    }

    public synchronized List<String> searchHistory(Session session, User user) {
        return new ArrayList<>(user != null ? user.searches : session.searches);
    }

    // ---- ids, orders, coupons, reviews ----

    public synchronized int newAddressId() {
        return nextAddressId++;
    }

    public synchronized Order newOrder(User user) {
        Order o = new Order(nextOrderId++, user.id);
        orders.put(o.orderId, o);
        return o;
    }

    public synchronized List<Order> ordersOf(User user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == user.id) list.add(o);
        }
        return list;
    }

    /** Gives the user a coupon of a seed template, with a new LiquanCode. */
    public synchronized Coupon giveCoupon(User user, Catalog.CouponTemplate template) {
        Coupon c = new Coupon(String.format("LQ%06d", nextCouponId++), template);
        user.coupons.add(c);
        return c;
    }

    /** The seed's redeemable coupon with this code (any case), or null. */
    public synchronized Catalog.CouponTemplate couponTemplate(String code) {
        if (code == null) return null;
        for (Catalog.CouponTemplate t : catalog.Coupons) {
            if (t.Code.equalsIgnoreCase(code.trim())) return t;
        }
        return null;
    }

    /** Reviews of any SKU of a product, newest first. */
    public synchronized List<Review> reviewsOf(Catalog.Product product) {
        List<Review> list = new ArrayList<>();
        for (Review r : reviews) {
            Catalog.Sku sku = catalog.sku(r.itemCode);
            if (sku != null && sku.product() == product) list.add(0, r);
        }
        return list;
    }

    // ---- app version ----

    public synchronized String latestVersion() {
        return latestVersion;
    }

    /** Sets the version UpgradeV001 offers (e.g. "1.0.0" = no update for the app 1.0.0). */
    public synchronized void setLatestVersion(String version) {
        this.latestVersion = version;
    }

    public synchronized boolean enforce() {
        return enforce;
    }

    /** Sets whether the offered update is forced. */
    public synchronized void setEnforce(boolean enforce) {
        this.enforce = enforce;
    }
}
