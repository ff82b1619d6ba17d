/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * the Mine tab's header (MyInfoCake/indexv001: name, avatar, order dots from the user's orders) and
 * the endpoints of the screens nothing in the app opens: the old coupon lists (my coupons
 * UserCouponListV001, checkout coupons CouponListV001; applying and dropping one are CheckoutApi's
 * UseCouponV001 / CancelUseCouponV001) from the user's coupons and checkout in State, with
 * CheckoutApi's rules of a valid and a usable coupon, the template book search (book/search, unwrapped
 * BookModel, books from seed.json's "Books") and the banner floors (/ace-app/bannerInfo/{id}: floor
 * "1" is the home page's banners of the seed).
 */
package cakeserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static cakeserver.StubServer.fail;
import static cakeserver.StubServer.needLogin;
import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class MineApi implements StubServer.Group {

    /** A book of the template book search (seed.json "Books"). */
    public static class Book {
        public String id;
        public String title;
        public List<String> author;
        public List<String> tags;
    }

    private static class BookSeed {
        List<Book> Books;
    }

    private static List<Book> books;

    @Override
    public void register(StubServer server) {
        server.on("MyInfoCake/indexv001", this::myInfo);
        server.on("appcake/MyInfoCake/UserCouponListV001", this::userCoupons);
        server.on("appcake/TradeCake/CouponListV001", this::checkoutCoupons);
        server.on("book/search", this::bookSearch);
        server.onPrefix("ace-app/bannerInfo/", this::bannerInfo);
    }

    // ---- Mine header ----

    /**
     * MyInfoBean. An unknown loginToken gets IsLogined false and an empty UserName (the app then
     * shows the login entry again). The dots: an order in the order list's tab dfk (unpaid), jrps
     * (paid or sent: to be delivered), dpj (delivered with an item not yet reviewed).
     */
    private Object myInfo(Call call) {
        State.User u = call.user;
        if (u == null) {
            return ok(obj("IsLogined", false, "UserName", "", "Avatar", "", "Grade", 0,
                    "WaitPay", false, "WaitSend", false, "WaitEvaluation", false));
        }
        boolean waitPay = false, waitSend = false, waitEvaluation = false;
        for (State.Order o : call.state.ordersOf(u)) {
            if (o.deleted) continue;
            if (State.Order.UNPAID.equals(o.status)) waitPay = true;
            if (State.Order.PAID.equals(o.status) || State.Order.SENT.equals(o.status)) waitSend = true;
            if (OrderApi.toReview(call.state, o)) waitEvaluation = true;
        }
        return ok(obj("IsLogined", true, "UserName", u.showName(), "Avatar", u.avatar == null ? "" : call.abs(u.avatar),
                "Grade", 0, "WaitPay", waitPay, "WaitSend", waitSend, "WaitEvaluation", waitEvaluation));
    }

    // ---- old coupon lists ----

    /** One LqCanUse / LqCanNoUse entry of UserCouponBean; selectable null leaves the key out. */
    private static Map<String, Object> lq(State.Coupon c, Boolean selectable) {
        Catalog.CouponTemplate t = c.template;
        return obj("LqCode3", c.liquanCode, "Selectable", selectable, "MinBuyAmountLimit", t.Limit,
                "LqSum3", t.Discount, "LqName3", t.Name, "CouponTypeName", t.TypeName, "LqEnd3", t.End);
    }

    /** UserCouponBean of the old my-coupons screen: valid coupons, and used or expired ones. */
    private Object userCoupons(Call call) {
        if (call.user == null) return needLogin();
        List<Object> canUse = new ArrayList<>();
        List<Object> canNoUse = new ArrayList<>();
        for (State.Coupon c : call.user.coupons) {
            if (CheckoutApi.valid(c)) canUse.add(lq(c, true));
            else canNoUse.add(lq(c, null));
        }
        return ok(obj("SelectCouponCode", "", "LqCanUse", canUse, "LqCanNoUse", canNoUse));
    }

    /**
     * UserCouponBean for the checkout in progress: the user's valid coupons (Selectable when the
     * goods total reaches the coupon's limit), the used or expired ones, and the applied code.
     */
    private Object checkoutCoupons(Call call) {
        if (call.user == null) return needLogin();
        State.Checkout checkout = call.user.checkout;
        if (checkout == null) return fail("1", "没有正在结算的订单", null);
        List<Object> canUse = new ArrayList<>();
        List<Object> canNoUse = new ArrayList<>();
        for (State.Coupon c : call.user.coupons) {
            if (CheckoutApi.valid(c)) canUse.add(lq(c, CheckoutApi.usable(c, checkout.lines)));
            else canNoUse.add(lq(c, null));
        }
        return ok(obj("SelectCouponCode", checkout.couponCode == null ? "" : checkout.couponCode,
                "LqCanUse", canUse, "LqCanNoUse", canNoUse));
    }

    // ---- template leftovers: books and banner floors ----

    private static synchronized List<Book> books() {
        if (books == null) {
            try (Reader reader = new InputStreamReader(
                    MineApi.class.getClassLoader().getResourceAsStream("cakeserver/seed.json"), StandardCharsets.UTF_8)) {
                BookSeed seed = new Gson().fromJson(reader, BookSeed.class);
                books = seed.Books == null ? new ArrayList<Book>() : seed.Books;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return books;
    }

    /**
     * Unwrapped BookModel {start, count, total, books}: books whose title, author or tags hold q
     * and whose tags hold tag (each when given), from index start up to end (exclusive).
     */
    private Object bookSearch(Call call) {
        String q = call.param("q", "").toLowerCase(Locale.ROOT);
        String tag = call.param("tag", "");
        List<Book> found = new ArrayList<>();
        for (Book b : books()) {
            String text = (b.title + " " + String.join(" ", b.author) + " " + String.join(" ", b.tags)).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && !text.contains(q)) continue;
            if (!tag.isEmpty() && !b.tags.contains(tag)) continue;
            found.add(b);
        }
        int start = Math.max(0, Math.min(call.intParam("start", 0), found.size()));
        int end = Math.max(start, Math.min(call.intParam("end", found.size()), found.size()));
        List<Book> page = found.subList(start, end);
        return StubServer.json(obj("start", start, "count", page.size(), "total", found.size(), "books", page));
    }

    /**
     * List of OtherProductModel for a banner floor: floor 1 is the home page's banners, named after
     * what each opens (product, category, brand, keyword or page); other floors are empty.
     */
    private Object bannerInfo(Call call) {
        String floor = call.path.substring("ace-app/bannerinfo/".length());
        List<Object> list = new ArrayList<>();
        if (!"1".equals(floor)) return ok(list);
        Catalog cat = call.state.catalog;
        for (int i = 0; i < cat.Banners.size(); i++) {
            Catalog.Banner b = cat.Banners.get(i);
            String name = b.Keyword;
            String html = "";
            if ("product".equals(b.NavigateType) && cat.sku(b.ItemCode) != null) {
                name = cat.sku(b.ItemCode).product().Name;
            } else if ("list".equals(b.NavigateType) && cat.category(b.Type) != null) {
                name = cat.category(b.Type).Title;
            } else if ("brand".equals(b.NavigateType) && cat.brand(b.Type) != null) {
                name = cat.brand(b.Type).Name;
            } else if ("h5".equals(b.NavigateType)) {
                Catalog.Page page = cat.Pages.get(b.Url.substring(b.Url.lastIndexOf('/') + 1));
                name = page == null ? b.Url : page.Title;
                html = call.abs(b.Url);
            }
            list.add(obj("bannerId", String.valueOf(i + 1), "bannerName", name, "imageUrl", call.abs(b.Image), "htmlUrl", html));
        }
        return ok(list);
    }
}
