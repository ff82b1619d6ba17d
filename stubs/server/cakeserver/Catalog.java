/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * the seed catalogue read from the classpath resource cakeserver/seed.json (cities with area codes
 * and notices, categories, brands, goods with SKUs, banners, home tiles, hot keywords, app version,
 * launch ad, redeemable coupons, small web pages), with the look-ups and the goods query the
 * endpoints share. One copy per State, so sales counts may change.
 */
package cakeserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Catalog {

    public static class City {
        public String Province;
        public String City;
        public List<District> Areas;
        public Notice Notice;
    }

    public static class District {
        public String Area;
        public String AreaCode;
        transient City city;

        public City city() {
            return city;
        }
    }

    public static class Notice {
        public String ImgUrl;
        public String Tit1;
        public String Tit2;
    }

    public static class Category {
        public String Code;
        public String Title;
        public String Image;
    }

    public static class Brand {
        public String Code;
        public String Name;
        public String Image;
        public String LogoPic;
        public String MainPic;
        public String Intro;
    }

    /** A product; its first SKU's item code and price stand for it in lists. */
    public static class Product {
        public String Name;
        public String Brand;
        public List<String> Types;
        public List<String> Tags;
        /** Area codes it is delivered to. */
        public List<String> Areas;
        public int Sales;
        /** yyyy-MM-dd, for the "new" sort. */
        public String OnSale;
        public String PreBookingTips;
        public String Introduction;
        public String Ingredients;
        public String Preservation;
        public List<String> Images;
        public List<String> Details;
        public List<Sku> Skus;
        transient int index;

        public Sku firstSku() {
            return Skus.get(0);
        }

        public String itemCode() {
            return firstSku().ItemCode;
        }

        public boolean deliversTo(String areaCode) {
            return areaCode != null && Areas.contains(areaCode);
        }

        public boolean deliversToAny(Set<String> areaCodes) {
            for (String code : areaCodes) {
                if (Areas.contains(code)) return true;
            }
            return false;
        }
    }

    public static class Sku {
        public String ItemCode;
        public String SkuName;
        /** Yuan as text, e.g. "198.00". */
        public String Price;
        public List<String> CakeInfo;
        transient Product product;

        public Product product() {
            return product;
        }

        public BigDecimal price() {
            return new BigDecimal(Price);
        }

        /** The price as the whole number the int price fields of the beans hold. */
        public int priceInt() {
            return price().setScale(0, RoundingMode.HALF_UP).intValue();
        }
    }

    /** A home or category tile: Type (type code) and Keyword open the goods list. */
    public static class Tile {
        public String Image;
        public String Title;
        public String Type;
        public String Keyword;
        public String OrderBy;
    }

    public static class Banner {
        public String Image;
        public String NavigateType;
        public String Type;
        public String Keyword;
        public int OrderBy;
        public String ItemCode;
        public String Url;
        /** Cities it is shown in; absent = everywhere. */
        public List<String> Cities;
    }

    /** A block of the category page; From names its tiles: Categories, Love, Taste or Brands. */
    public static class Group {
        public String Title;
        public int Layout;
        public String From;
    }

    public static class Home {
        public List<Tile> Procate;
        public List<Tile> Love;
        public List<Tile> Taste;
        public String HotTitle;
        public int HotCount;
    }

    public static class Version {
        public String Version;
        public boolean Enforce;
        public String DownloadUrl;
        public String Description;
        public int Size;
    }

    public static class LaunchAd {
        public String Image;
        public String LinkTo;
    }

    /** A redeemable coupon: Code is what the user types. */
    public static class CouponTemplate {
        public String Code;
        public String Name;
        public int Type;
        public String TypeName;
        public String Discount;
        public String Limit;
        public String Start;
        public String End;
        /** The new-comer coupon (offered to users without orders). */
        public boolean NewComer;
    }

    public static class Page {
        public String Title;
        public String Body;
    }

    public List<City> Cities;
    public List<Category> Categories;
    public List<Brand> Brands;
    public List<Product> Goods;
    public List<Banner> Banners;
    public Home Home;
    public List<Group> CategoryPage;
    public List<String> HotKeywords;
    public Version Version;
    public LaunchAd LaunchAd;
    public List<CouponTemplate> Coupons;
    public Map<String, Page> Pages;

    public static Catalog load() {
        InputStream in = Catalog.class.getClassLoader().getResourceAsStream("cakeserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("cakeserver/seed.json is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Catalog c = new Gson().fromJson(reader, Catalog.class);
            for (City city : c.Cities) {
                for (District d : city.Areas) d.city = city;
            }
            for (int i = 0; i < c.Goods.size(); i++) {
                Product p = c.Goods.get(i);
                p.index = i;
                for (Sku s : p.Skus) s.product = p;
            }
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds a product (e.g. more goods for a test) as load() does: SKUs linked, last in overall order. */
    public Product add(Product p) {
        p.index = Goods.size();
        for (Sku s : p.Skus) s.product = p;
        Goods.add(p);
        return p;
    }

    // ---- look-ups ----

    /** The SKU with this item code, or null. */
    public Sku sku(String itemCode) {
        if (itemCode == null) return null;
        for (Product p : Goods) {
            for (Sku s : p.Skus) {
                if (s.ItemCode.equalsIgnoreCase(itemCode.trim())) return s;
            }
        }
        return null;
    }

    public Brand brand(String code) {
        for (Brand b : Brands) {
            if (b.Code.equalsIgnoreCase(code)) return b;
        }
        return null;
    }

    public Category category(String code) {
        for (Category c : Categories) {
            if (c.Code.equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    public District district(String areaCode) {
        for (City city : Cities) {
            for (District d : city.Areas) {
                if (d.AreaCode.equals(areaCode)) return d;
            }
        }
        return null;
    }

    /** The seed city a name such as "北京", "北京市" or "北京东城区" starts with, or null. */
    public City city(String name) {
        if (name == null) return null;
        String n = name.trim();
        for (City city : Cities) {
            if (!city.City.isEmpty() && n.startsWith(city.City)) return city;
        }
        return null;
    }

    /**
     * The area codes a request means: its areaCode when given, else the area its city name ends
     * with (as in "北京东城区"), else every area of its city, else none (nothing is delivered there).
     */
    public Set<String> areaCodes(String cityName, String areaCode) {
        Set<String> codes = new LinkedHashSet<>();
        if (areaCode != null && !areaCode.trim().isEmpty()) {
            codes.add(areaCode.trim());
            return codes;
        }
        City city = city(cityName);
        if (city != null) {
            for (District d : city.Areas) {
                if (cityName.trim().endsWith(d.Area)) codes.add(d.AreaCode);
            }
            if (codes.isEmpty()) {
                for (District d : city.Areas) codes.add(d.AreaCode);
            }
        }
        return codes;
    }

    /** The seed city of a set of area codes (the first that is known), or null. */
    public City cityOf(Set<String> areaCodes) {
        for (String code : areaCodes) {
            District d = district(code);
            if (d != null) return d.city;
        }
        return null;
    }

    // ---- goods query ----

    /**
     * Goods matching a type code (a category or a brand code; blank = any) and a keyword (blank =
     * any; every space-separated word must be in the name, brand, tags, category titles or SKU
     * names), delivered to one of areaCodes (null = no area filter), sorted by orderBy: 0 overall
     * (seed order), 1 price ascending, 2 price descending, 3 newest, 4 sales.
     */
    public List<Product> query(String typeCode, String keyword, Set<String> areaCodes, String orderBy) {
        List<Product> found = new ArrayList<>();
        for (Product p : Goods) {
            if (!blank(typeCode) && !hasType(p, typeCode.trim())) continue;
            if (!blank(keyword) && !matches(p, keyword)) continue;
            if (areaCodes != null && !p.deliversToAny(areaCodes)) continue;
            found.add(p);
        }
        Comparator<Product> order;
        switch (orderBy == null ? "0" : orderBy.trim()) {
            case "1":
                order = Comparator.comparing(p -> p.firstSku().price());
                break;
            case "2":
                order = Comparator.comparing((Product p) -> p.firstSku().price()).reversed();
                break;
            case "3":
                order = Comparator.comparing((Product p) -> p.OnSale).reversed();
                break;
            case "4":
                order = Comparator.comparingInt((Product p) -> p.Sales).reversed();
                break;
            default:
                order = null;
        }
        if (order != null) {
            Collections.sort(found, order.thenComparingInt(p -> p.index));
        }
        return found;
    }

    public boolean hasType(Product p, String typeCode) {
        if (p.Brand.equalsIgnoreCase(typeCode)) return true;
        for (String t : p.Types) {
            if (t.equalsIgnoreCase(typeCode)) return true;
        }
        return false;
    }

    public boolean matches(Product p, String keyword) {
        StringBuilder text = new StringBuilder(p.Name);
        Brand brand = brand(p.Brand);
        if (brand != null) text.append(' ').append(brand.Name);
        for (String tag : p.Tags) text.append(' ').append(tag);
        for (String t : p.Types) {
            Category c = category(t);
            if (c != null) text.append(' ').append(c.Title);
        }
        for (Sku s : p.Skus) text.append(' ').append(s.SkuName);
        String all = text.toString().toLowerCase(Locale.ROOT);
        for (String word : keyword.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!all.contains(word)) return false;
        }
        return true;
    }

    /** Brands with at least one product delivered to one of areaCodes (null = all brands). */
    public List<Brand> brandsIn(Set<String> areaCodes) {
        Set<String> codes = new HashSet<>();
        for (Product p : Goods) {
            if (areaCodes == null || p.deliversToAny(areaCodes)) codes.add(p.Brand);
        }
        List<Brand> list = new ArrayList<>();
        for (Brand b : Brands) {
            if (codes.contains(b.Code)) list.add(b);
        }
        return list;
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
