/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * browsing. Home page and category page for a city/area, recording the chosen delivery area, goods
 * lists (type code, keyword, sort, paging, area), keyword search with hot and history keywords,
 * goods detail with SKUs and delivery to the current area, the user's favourites, and the delivery
 * check of an item.
 * Every reply is computed from the seed catalogue and the State.
 */
package cakeserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static cakeserver.Catalog.blank;
import static cakeserver.StubServer.fail;
import static cakeserver.StubServer.needLogin;
import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class CatalogApi implements StubServer.Group {

    @Override
    public void register(StubServer server) {
        server.on("AppCake/HomeCake/IndexV001", this::home);
        server.on("AppCake/CategoryCake/IndexV001", this::categories);
        server.on("appcake/ItemCake/RecordAreaCodeV001", this::recordArea);
        server.on("appcake/ItemListcake/CakeListV001", this::cakeList);
        server.on("appcake/ItemListCake/SearchProductV001", this::search);
        server.on("appcake/ItemListCake/SearchInfoV001", this::searchInfo);
        server.on("appcake/ItemCake/DetailsV001", this::details);
        server.on("appcake/ItemCake/AttentionItemV001", this::attention);
        server.on("appcake/ItemCake/JudgeCityShowNoticeV001", this::judgeCity);
    }

    // ---- home and categories ----

    /** HomeBean for the request's city/areaCode: only what is delivered there. */
    private Object home(Call call) {
        Catalog cat = call.state.catalog;
        Set<String> codes = cat.areaCodes(call.param("city"), call.param("areaCode"));
        Catalog.City city = cat.cityOf(codes);
        if (city == null) city = cat.city(call.param("city"));

        Map<String, Object> home = new LinkedHashMap<>();
        if (city != null && city.Notice != null) {
            home.put("GongGao", obj("ImgUrl", call.abs(city.Notice.ImgUrl), "Tit1", city.Notice.Tit1, "Tit2", city.Notice.Tit2));
        }
        List<Object> banners = new ArrayList<>();
        for (Catalog.Banner b : cat.Banners) {
            if (b.Cities != null && (city == null || !b.Cities.contains(city.City))) continue;
            if (!bannerHasGoods(cat, b, codes)) continue;
            banners.add(obj("Image", call.abs(b.Image), "NavigateType", b.NavigateType, "Type", b.Type,
                    "Keyword", b.Keyword, "OrderBy", b.OrderBy, "ItemCode", b.ItemCode, "Url", call.abs(b.Url)));
        }
        home.put("BannerList", banners);
        home.put("ProcateList", tiles(call, cat.Home.Procate, codes, true));
        home.put("LoveList", tiles(call, cat.Home.Love, codes, false));
        home.put("TasteList", tiles(call, cat.Home.Taste, codes, false));
        List<Object> hot = new ArrayList<>();
        for (Catalog.Product p : cat.query("", "", codes, "4")) {
            if (hot.size() >= cat.Home.HotCount) break;
            hot.add(product(call, p));
        }
        home.put("HotProduct", obj("Title", cat.Home.HotTitle, "List", hot));
        List<Object> brands = new ArrayList<>();
        for (Catalog.Brand b : cat.brandsIn(codes)) {
            brands.add(obj("Image", call.abs(b.Image), "Type", b.Code));
        }
        home.put("BrandCakeList", brands);
        return ok(home);
    }

    private static boolean bannerHasGoods(Catalog cat, Catalog.Banner b, Set<String> codes) {
        switch (b.NavigateType) {
            case "product":
                Catalog.Sku sku = cat.sku(b.ItemCode);
                return sku != null && sku.product().deliversToAny(codes);
            case "list":
            case "search":
            case "brand":
                return !cat.query(b.Type, b.Keyword, codes, "0").isEmpty();
            default:
                return true;
        }
    }

    /** The tiles that lead to at least one product delivered to codes. */
    private static List<Object> tiles(Call call, List<Catalog.Tile> tiles, Set<String> codes, boolean withOrder) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Tile t : tiles) {
            if (call.state.catalog.query(t.Type, t.Keyword, codes, "0").isEmpty()) continue;
            Map<String, Object> tile = obj("Image", call.abs(t.Image), "Title", t.Title, "Type", t.Type == null ? "" : t.Type,
                    "Keyword", t.Keyword == null ? "" : t.Keyword);
            if (withOrder) tile.put("OrderBy", t.OrderBy);
            list.add(tile);
        }
        return list;
    }

    /** ClassListBean: the seed's category page blocks, with tiles that have goods in the area. */
    private Object categories(Call call) {
        Catalog cat = call.state.catalog;
        Set<String> codes = cat.areaCodes(call.param("city"), call.param("areaCode"));
        List<Object> blocks = new ArrayList<>();
        for (Catalog.Group g : cat.CategoryPage) {
            List<Catalog.Tile> source = new ArrayList<>();
            if ("Categories".equals(g.From)) {
                for (Catalog.Category c : cat.Categories) source.add(tile(c.Image, c.Title, c.Code));
            } else if ("Brands".equals(g.From)) {
                for (Catalog.Brand b : cat.Brands) source.add(tile(b.Image, b.Name, b.Code));
            } else if ("Love".equals(g.From)) {
                source.addAll(cat.Home.Love);
            } else if ("Taste".equals(g.From)) {
                source.addAll(cat.Home.Taste);
            }
            List<Object> list = tiles(call, source, codes, false);
            if (list.isEmpty()) continue;
            blocks.add(obj("Title", g.Title, "Layout", g.Layout, "List", list));
        }
        return ok(obj("CategoryList", blocks));
    }

    private static Catalog.Tile tile(String image, String title, String type) {
        Catalog.Tile t = new Catalog.Tile();
        t.Image = image;
        t.Title = title;
        t.Type = type;
        t.Keyword = "";
        return t;
    }

    // ---- delivery area ----

    /** Records the chosen delivery area for this session (and the user when logged in). */
    private Object recordArea(Call call) {
        String code = call.param("areaCode", "");
        if (code.isEmpty()) {
            return fail("1", "请选择配送地区", null);
        }
        State.Area area = new State.Area(call.param("province", ""), call.param("city", ""), call.param("area", ""), code);
        call.state.setArea(call.session, call.user, area);
        return ok(obj("Message", "配送地区已设为" + place(area)));
    }

    /** "北京东城区", "上海浦东新区", "江苏南京玄武区": the city is left out when it repeats the province. */
    static String place(State.Area a) {
        String province = a.province == null ? "" : a.province;
        String city = a.city == null ? "" : a.city;
        String s = city.startsWith(province) && !province.isEmpty() ? city : province + city;
        return s + (a.area == null ? "" : a.area);
    }

    // ---- goods lists and search ----

    /** CakeListBean page; filtered by city/areaCode when isRelateCity is true. */
    private Object cakeList(Call call) {
        Catalog cat = call.state.catalog;
        String typeCode = call.param("typeCode", "");
        String keyword = call.param("keyword", "");
        Set<String> codes = call.boolParam("isRelateCity") ? cat.areaCodes(call.param("city"), call.param("areaCode")) : null;
        List<Catalog.Product> found = cat.query(typeCode, keyword, codes, call.param("orderBy", "0"));
        Map<String, Object> page = page(call, found);
        Catalog.Brand brand = typeCode.isEmpty() ? null : cat.brand(typeCode);
        Catalog.Category category = typeCode.isEmpty() ? null : cat.category(typeCode);
        String title = brand != null ? brand.Name : category != null ? category.Title : !keyword.isEmpty() ? keyword : "全部蛋糕";
        page.put("Title", title);
        if (brand != null) {
            page.put("BrandInfo", obj("MainPic", call.abs(brand.MainPic), "LogoPic", call.abs(brand.LogoPic),
                    "BrandName", brand.Name, "BrandIntro", brand.Intro));
        }
        return ok(page);
    }

    /** Keyword search (CakeListBean page) in the given area; page 1 records the keyword. */
    private Object search(Call call) {
        Catalog cat = call.state.catalog;
        String keyword = call.param("keyword", "");
        String areaCode = call.param("areaCode", "");
        Set<String> codes = areaCode.isEmpty() ? null : Collections.singleton(areaCode);
        if (!keyword.isEmpty() && call.intParam("pageIndex", 1) <= 1) {
            call.state.recordSearch(call.session, call.user, keyword);
        }
        List<Catalog.Product> found = cat.query(call.param("typeCode", ""), keyword, codes, call.param("orderBy", "0"));
        Map<String, Object> page = page(call, found);
        page.put("Title", keyword.isEmpty() ? "全部蛋糕" : keyword);
        return ok(page);
    }

    private static Map<String, Object> page(Call call, List<Catalog.Product> found) {
        int index = Math.max(1, call.intParam("pageIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(found.size(), (index - 1) * size);
        int to = Math.min(found.size(), from + size);
        List<Object> list = new ArrayList<>();
        for (Catalog.Product p : found.subList(from, to)) list.add(product(call, p));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("IsEnd", to >= found.size());
        page.put("ProductList", list);
        return page;
    }

    /** A product as the lists show it: its first SKU's item code and price. */
    static Map<String, Object> product(Call call, Catalog.Product p) {
        Catalog.Brand brand = call.state.catalog.brand(p.Brand);
        return obj("ItemCode", p.itemCode(), "Name", p.Name, "Image", call.abs(p.Images.get(0)),
                "Price", p.firstSku().Price, "Sales", String.valueOf(p.Sales),
                "BrandName", brand == null ? "" : brand.Name, "PreBookingTips", p.PreBookingTips);
    }

    /** SearchBean: hot keywords (seed ones and searched ones, most searched first) and my history. */
    private Object searchInfo(Call call) {
        Map<String, Integer> counts = call.state.searchCounts;
        Set<String> candidates = new LinkedHashSet<>(call.state.catalog.HotKeywords);
        candidates.addAll(counts.keySet());
        List<String> hot = new ArrayList<>(candidates);
        hot.sort((a, b) -> counts.getOrDefault(b, 0) - counts.getOrDefault(a, 0));
        if (hot.size() > 8) hot = new ArrayList<>(hot.subList(0, 8));
        return ok(obj("HotSearch", hot, "HistorySearch", call.state.searchHistory(call.session, call.user)));
    }

    // ---- detail ----

    /** GoodsDetailBean of one SKU item code, with delivery to the current area. */
    private Object details(Call call) {
        Catalog cat = call.state.catalog;
        Catalog.Sku sku = cat.sku(call.param("itemCode"));
        if (sku == null) {
            return fail("1", "商品不存在或已下架", null);
        }
        Catalog.Product p = sku.product();
        Catalog.Brand brand = cat.brand(p.Brand);
        State.Area area = call.area();
        boolean deliverable = area == null || p.deliversTo(area.areaCode);

        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ItemCode", sku.ItemCode);
        item.put("Name", p.Name);
        item.put("Introduction", p.Introduction);
        item.put("Price", sku.priceInt());
        item.put("Ingredients", p.Ingredients);
        item.put("Preservation", p.Preservation);
        item.put("IsDistribution", deliverable);
        item.put("CartNum", call.user == null ? 0 : call.user.cart.count());
        item.put("Sale", "已售" + p.Sales + "件");
        Catalog.Category type = p.Types.isEmpty() ? null : cat.category(p.Types.get(0));
        item.put("ItemType", type == null ? "" : type.Title);
        List<Object> skus = new ArrayList<>();
        for (Catalog.Sku s : p.Skus) {
            skus.add(obj("ItemCode", s.ItemCode, "SkuName", s.SkuName, "ItemName", p.Name,
                    "ImageUrl", call.abs(p.Images.get(0)), "Price", s.Price, "CakeInfo", s.CakeInfo));
        }
        item.put("SkuList", skus);
        if (area != null) {
            item.put("ChoosedArea", obj("Province", area.province, "City", area.city, "Area", area.area, "AreaCode", area.areaCode));
        }
        if (brand != null) {
            item.put("ItemBrandInfo", obj("BrandCode", brand.Code, "LogoPic", call.abs(brand.LogoPic),
                    "BrandName", brand.Name, "BrandIntro", brand.Intro));
        }
        item.put("SkuName", sku.SkuName);
        item.put("IsCollect", call.user != null && call.user.favourites.contains(sku.ItemCode));
        item.put("ShowCityTips", deliverable ? "" : "该商品暂不支持配送至" + place(area));
        item.put("Comments", comments(call, p, sku));
        List<Object> notices = new ArrayList<>();
        Catalog.District district = area == null ? null : cat.district(area.areaCode);
        if (district != null && district.city().Notice != null) {
            Catalog.Notice n = district.city().Notice;
            notices.add(obj("ImaUrl", call.abs(n.ImgUrl), "Tit1", n.Tit1, "Tit2", n.Tit2));
        }
        item.put("GongGaoList", notices);
        List<String> images = new ArrayList<>();
        for (String i : p.Images) images.add(call.abs(i));
        item.put("ItemImages", images);
        List<String> details = new ArrayList<>();
        for (String d : p.Details) details.add(call.abs(d));
        item.put("GraphicDetails", details);
        item.put("CakeInfo", sku.CakeInfo);

        String message = area == null ? "请选择配送地区"
                : deliverable ? "该商品可配送至" + place(area) : "该商品暂不支持配送至" + place(area);
        return ok(obj("Message", message, "Item", item));
    }

    /** AttentionItemV001: operation "add" / "delete" puts the item in or out of the user's favourites. */
    private Object attention(Call call) {
        if (call.user == null) return needLogin();
        Catalog.Sku sku = call.state.catalog.sku(call.param("itemCode"));
        if (sku == null) return fail("1", "商品不存在或已下架", null);
        switch (call.param("operation", "")) {
            case "add":
                call.user.favourites.add(sku.ItemCode);
                return ok(obj("Message", "收藏成功"));
            case "delete":
                call.user.favourites.remove(sku.ItemCode);
                return ok(obj("Message", "已取消收藏"));
            default:
                return fail("1", "未知的操作", null);
        }
    }

    private static Map<String, Object> comments(Call call, Catalog.Product p, Catalog.Sku sku) {
        List<State.Review> reviews = call.state.reviewsOf(p);
        List<Object> list = new ArrayList<>();
        for (State.Review r : reviews) {
            if (list.size() >= 3) break;
            List<String> images = new ArrayList<>();
            for (String i : r.images) images.add(call.abs(i));
            list.add(obj("UserHeadImg", call.abs(r.avatar), "NickName", reviewerName(r), "CommentGrade", r.score,
                    "CommentContent", r.content, "CommentAddress", r.city, "CommentImgs", images));
        }
        return obj("CommentCount", String.valueOf(reviews.size()), "CommentLink", call.abs("h5/comments/" + sku.ItemCode),
                "ItemComments", list);
    }

    /** The reviewer's name; an anonymous review shows only the first character. */
    static String reviewerName(State.Review r) {
        String name = blank(r.nickName) ? "蛋糕用户" : r.nickName;
        return r.anonymous ? name.substring(0, 1) + "***" : name;
    }

    /** Whether an item is delivered to an area (AddressTipsBean; the message says which). */
    private Object judgeCity(Call call) {
        Catalog cat = call.state.catalog;
        Catalog.Sku sku = cat.sku(call.param("itemCode"));
        if (sku == null) {
            return fail("1", "商品不存在或已下架", null);
        }
        String code = call.param("areaCode", "");
        if (code.isEmpty()) {
            return fail("1", "请选择配送地区", null);
        }
        Catalog.District d = cat.district(code);
        String where = d == null ? code : place(new State.Area(d.city().Province, d.city().City, d.Area, code));
        boolean deliverable = sku.product().deliversTo(code);
        return ok(obj("Message", deliverable ? "该商品可配送至" + where : "该商品暂不支持配送至" + where));
    }
}
