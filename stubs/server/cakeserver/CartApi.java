/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * the cart and the start of a checkout. The cart of a logged-in user is State.User.cart (lines per
 * SKU item code); a request without a known loginToken has no cart: reading it gives an empty cart
 * with recommendations, changing it answers DataStatus -1 (log in). Cart info splits the lines into
 * those delivered to the area and those that are not, with totals of the selected deliverable lines.
 * GoSubmit (the selected deliverable lines) and GoBuy (one SKU and a quantity) open the checkout
 * session State.User.checkout that the checkout screens read.
 */
package cakeserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static cakeserver.StubServer.fail;
import static cakeserver.StubServer.needLogin;
import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class CartApi implements StubServer.Group {

    /** How many recommendations the cart page shows. */
    static final int HOT_COUNT = 4;
    /** Session value: the area code the cart was last shown for. */
    static final String CART_AREA = "cartAreaCode";

    @Override
    public void register(StubServer server) {
        server.on("appcake/TradeCake/CartNumV001", this::cartNum);
        server.on("appcake/TradeCake/CartInfoV001", this::cartInfo);
        server.on("appcake/TradeCake/OperationCartV001", this::operation);
        server.on("appcake/TradeCake/SelectCartV001", this::select);
        server.on("appcake/TradeCake/GoSubmitV001", this::goSubmit);
        server.on("appcake/TradeCake/GoBuyV001", this::goBuy);
    }

    /** The cart of the request's user, or null when not logged in. */
    static State.Cart cartOf(Call call) {
        return call.user == null ? null : call.user.cart;
    }

    /** ShopCarNumBean: pieces in the user's cart; 0 when not logged in. */
    private Object cartNum(Call call) {
        State.Cart cart = cartOf(call);
        return ok(obj("CartNum", cart == null ? 0 : cart.count()));
    }

    /** The area code a request means: its areaCode parameter, else the area chosen on the server. */
    private static String areaCode(Call call) {
        String code = call.param("areaCode", "");
        if (code.isEmpty() && call.area() != null) code = call.area().areaCode;
        return code;
    }

    /** True when the line's product is delivered to areaCode (no area known: everything is). */
    private static boolean deliverable(Catalog.Sku sku, String areaCode) {
        return areaCode.isEmpty() || sku.product().deliversTo(areaCode);
    }

    /** ShopCarListBean: deliverable lines with totals, undeliverable lines, recommendations. */
    private Object cartInfo(Call call) {
        Catalog cat = call.state.catalog;
        String code = areaCode(call);
        // GoSubmit checks out what this page showed as deliverable.
        call.session.values.put(CART_AREA, code);
        State.Cart cart = cartOf(call);
        List<Object> lines = new ArrayList<>();
        List<Object> notAvailable = new ArrayList<>();
        List<Catalog.Product> inCart = new ArrayList<>();
        int count = 0, selectedCount = 0, total = 0;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (cart != null) {
            for (State.CartLine line : cart.lines.values()) {
                Catalog.Sku sku = cat.sku(line.itemCode);
                if (sku == null) continue;
                Catalog.Product p = sku.product();
                inCart.add(p);
                count += line.quantity;
                if (!deliverable(sku, code)) {
                    notAvailable.add(obj("ItemPic", call.abs(p.Images.get(0)), "Class1", sku.SkuName,
                            "ItemName", p.Name, "ItemCode", sku.ItemCode));
                    continue;
                }
                if (line.selected) {
                    selectedCount += line.quantity;
                    total += sku.priceInt() * line.quantity;
                }
                List<Object> skus = new ArrayList<>();
                for (Catalog.Sku s : p.Skus) {
                    skus.add(obj("ItemCode", s.ItemCode, "SkuName", s.SkuName, "ItemName", p.Name,
                            "ImageUrl", call.abs(p.Images.get(0)), "Price", s.Price, "CakeInfo", s.CakeInfo));
                }
                lines.add(obj("ItemCode", sku.ItemCode, "IsChooseBuy", line.selected ? 1 : 0,
                        "ItemImage", call.abs(p.Images.get(0)), "ItemClass", sku.SkuName, "ItemName", p.Name,
                        "ItemDeliveryTips", p.PreBookingTips, "ItemQuantity", line.quantity, "ItemPrice", sku.priceInt(),
                        "SkuList", skus, "SkuName", sku.SkuName, "AddTime", time.format(new Date(line.addTime))));
            }
        }
        List<Object> hot = new ArrayList<>();
        for (Catalog.Product p : cat.query("", "", code.isEmpty() ? null : Collections.singleton(code), "4")) {
            if (hot.size() >= HOT_COUNT) break;
            if (inCart.contains(p)) continue;
            hot.add(obj("ItemCode", p.itemCode(), "ItemImage", call.abs(p.Images.get(0)), "ItemName", p.Name,
                    "ItemPrice", p.firstSku().Price, "Instro", p.Introduction));
        }
        return ok(obj("CartNum", count, "CartSelectNum", selectedCount, "CartTotalAmount", total,
                "CartList", lines, "NotAvailableCart", notAvailable, "HotCakeList", hot));
    }

    /** Item codes of a comma-joined parameter, blanks left out. */
    private static List<String> codes(String joined) {
        List<String> list = new ArrayList<>();
        for (String c : (joined == null ? "" : joined).split(",")) {
            if (!c.trim().isEmpty()) list.add(c.trim());
        }
        return list;
    }

    /** OperationCartV001: add / update / delete (one or comma-joined) / replace (SKU change). */
    private Object operation(Call call) {
        State.Cart cart = cartOf(call);
        if (cart == null) return needLogin();
        Catalog cat = call.state.catalog;
        String status = call.param("operationStatus", "");
        String itemCode = call.param("itemCode", "");
        int quantity = call.intParam("quantity", 0);
        switch (status) {
            case "add": {
                Catalog.Sku sku = cat.sku(itemCode);
                if (sku == null) return fail("1", "商品不存在或已下架", null);
                if (quantity < 1) return fail("1", "商品数量至少为1", null);
                cart.add(sku.ItemCode, quantity);
                return ok(obj("Message", "加入购物车成功"));
            }
            case "update": {
                State.CartLine line = cart.line(itemCode);
                if (line == null) return fail("1", "购物车中没有该商品", null);
                if (quantity < 1) return fail("1", "商品数量至少为1", null);
                line.quantity = quantity;
                return ok(obj("Message", "修改成功"));
            }
            case "delete": {
                int removed = 0;
                for (String c : codes(itemCode)) {
                    if (cart.remove(c) != null) removed++;
                }
                if (removed == 0) return fail("1", "购物车中没有该商品", null);
                return ok(obj("Message", "删除成功"));
            }
            case "replace": {
                State.CartLine old = cart.line(call.param("replaceItemCode", ""));
                Catalog.Sku sku = cat.sku(itemCode);
                if (old == null) return fail("1", "购物车中没有该商品", null);
                if (sku == null || sku.product() != cat.sku(old.itemCode).product()) {
                    return fail("1", "请选择该商品的规格", null);
                }
                if (sku.ItemCode.equals(old.itemCode)) return ok(obj("Message", "修改成功"));
                // The new SKU takes the old line's place, quantity and selection (merged into a line
                // of that SKU already in the cart).
                Map<String, State.CartLine> lines = new LinkedHashMap<>(cart.lines);
                cart.lines.clear();
                State.CartLine existing = lines.remove(sku.ItemCode);
                for (State.CartLine line : lines.values()) {
                    if (line != old) {
                        cart.lines.put(line.itemCode, line);
                        continue;
                    }
                    State.CartLine now = new State.CartLine(sku.ItemCode, old.quantity + (existing == null ? 0 : existing.quantity));
                    now.selected = old.selected;
                    now.addTime = old.addTime;
                    cart.lines.put(now.itemCode, now);
                }
                return ok(obj("Message", "修改成功"));
            }
            default:
                return fail("1", "未知的操作", null);
        }
    }

    /** SelectCartV001: selects or unselects one or comma-joined lines. */
    private Object select(Call call) {
        State.Cart cart = cartOf(call);
        if (cart == null) return needLogin();
        boolean selected = call.boolParam("selectOrNo");
        for (String c : codes(call.param("itemCode"))) {
            State.CartLine line = cart.line(c);
            if (line != null) line.selected = selected;
        }
        return ok(obj("Message", ""));
    }

    /** GoSubmitV001: a checkout of the selected cart lines delivered to the current area. */
    private Object goSubmit(Call call) {
        State.Cart cart = cartOf(call);
        if (cart == null) return needLogin();
        String code = call.session.values.containsKey(CART_AREA) ? call.session.values.get(CART_AREA) : areaCode(call);
        State.Checkout checkout = new State.Checkout();
        checkout.fromCart = true;
        for (State.CartLine line : cart.selected()) {
            Catalog.Sku sku = call.state.catalog.sku(line.itemCode);
            if (sku == null || !deliverable(sku, code)) continue;
            checkout.lines.add(new State.OrderLine(sku.ItemCode, line.quantity, sku.Price));
        }
        if (checkout.lines.isEmpty()) return fail("1", "请选择要结算的商品", null);
        call.user.checkout = checkout;
        return ok(obj("Message", ""));
    }

    /** GoBuyV001: a checkout of one SKU and quantity ("buy now"), the cart left as it is. */
    private Object goBuy(Call call) {
        if (call.user == null) return needLogin();
        Catalog.Sku sku = call.state.catalog.sku(call.param("itemCode"));
        if (sku == null) return fail("1", "商品不存在或已下架", null);
        int quantity = call.intParam("quantity", 0);
        if (quantity < 1) return fail("1", "商品数量至少为1", null);
        String code = areaCode(call);
        if (code.isEmpty()) return fail("1", "请选择配送地区", null);
        if (!deliverable(sku, code)) return fail("1", "该商品暂不支持配送至当前地区", null);
        State.Checkout checkout = new State.Checkout();
        checkout.lines.add(new State.OrderLine(sku.ItemCode, quantity, sku.Price));
        call.user.checkout = checkout;
        return ok(obj("Message", ""));
    }
}
