/*
 * Backend stand-in: the routes of the app's main screens (see BackendServer): the member lookup every tab makes, the version
 * check, the home recommendations, the banners of the three tabs and their detail pages, and the paged hotel and restaurant
 * lists (also used by the hotel list and restaurant search screens).
 * Seed (stubs/server/seed/main.json): versions, homeSections, banners, and the home goods rows of the shared "goods" table.
 * Reads the shared tables "members" (account's seed), "hotels" and "restaurants" (hotel's seed) and "goods" (mall's and mine).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class MainRoutes {
    private MainRoutes() {
    }

    static void register(BackendServer.Routes r) {
        r.on("member/info/find", MainRoutes::findUserInfo);
        r.on("common/version/check", MainRoutes::checkVersion);
        r.on("home/info", MainRoutes::homeInfo);
        r.on("home/banner/list", MainRoutes::bannerList);
        r.on("home/banner/detail", MainRoutes::bannerDetail);
        r.on("hotel/list", MainRoutes::hotelList);
        r.on("restaurant/list", MainRoutes::restaurantList);
    }

    /** findUserInfo: the member named by memberNo (else by the token); "992" when there is none. */
    static Object findUserInfo(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return Envelope.fail("992", "登录已失效，请重新登录");
        return Envelope.ok(m.deepCopy());
    }

    /** The newest version published for the device type. */
    static Object checkVersion(BackendServer.Req req) {
        JsonObject newest = null;
        for (JsonObject v : req.store.where("versions", "deviceType", req.str("deviceType"))) {
            if (newest == null || v.get("serverVersionCode").getAsInt() > newest.get("serverVersionCode").getAsInt()) newest = v;
        }
        if (newest == null) return Envelope.fail("007", "没有该设备类型的版本");
        return Envelope.ok(newest.deepCopy());
    }

    /** Home recommendations: for each section its title and the first `size` rows (best-starred hotels, dearest menus, home goods). */
    static Object homeInfo(BackendServer.Req req) {
        JsonObject out = new JsonObject();
        for (JsonObject sec : req.store.table("homeSections")) {
            String section = s(sec, "section");
            int size = sec.get("size").getAsInt();
            JsonArray list = new JsonArray();
            if (section.equals("hotel")) {
                List<JsonObject> rows = new ArrayList<>(req.store.table("hotels"));
                rows.sort(Comparator.comparing((JsonObject h) -> -num(h, "hotelStar")).thenComparing(h -> num(h, "hotelID")));
                for (JsonObject h : first(rows, size)) list.add(hotelItem(h, ""));
                out.addProperty("hotelTitle", s(sec, "title"));
                out.add("hotelList", list);
            } else if (section.equals("food")) {
                List<JsonObject> rows = new ArrayList<>(req.store.table("restaurants"));
                rows.sort(Comparator.comparing((JsonObject f) -> -num(f, "foodPriceOriginal")).thenComparing(f -> num(f, "foodID")));
                for (JsonObject f : first(rows, size)) list.add(foodItem(f, 0));
                out.addProperty("foodTitle", s(sec, "title"));
                out.add("foodList", list);
            } else if (section.equals("goods")) {
                for (JsonObject g : first(req.store.where("goods", "goodsTypeNo", s(sec, "goodsTypeNo")), size)) {
                    list.add(row("goodsNo", s(g, "goodsNo"), "goodsName", s(g, "goodsName"), "goodsImg", s(g, "thumbnail"),
                            "price", s(g, "price"), "marketPrice", s(g, "marketPrice")));
                }
                out.addProperty("goodsTitle", s(sec, "title"));
                out.add("goodsList", list);
            }
        }
        return Envelope.ok(out);
    }

    /** The banners of a tab (position 1 home, 2 hotels, 3 restaurants) in their order; linkAddress is the banner's id. */
    static Object bannerList(BackendServer.Req req) {
        List<JsonObject> rows = req.store.where("banners", "position", req.str("position"));
        rows.sort(Comparator.comparing(b -> num(b, "sort")));
        JsonArray list = new JsonArray();
        for (JsonObject b : rows) list.add(row("img", s(b, "img"), "linkAddress", s(b, "id")));
        return Envelope.ok(row("list", list));
    }

    /**
     * A banner's page: title, HTML and its goods. Each goods rule of the banner ({goodType, field, value, size}) picks the
     * hotels (1), restaurants (2) or goods (3) whose field has that value; activityID is the id the detail screen opens.
     */
    static Object bannerDetail(BackendServer.Req req) {
        JsonObject b = req.store.find("banners", "id", req.str("id"));
        if (b == null) return Envelope.fail("007", "活动不存在或已结束");
        JsonArray goods = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("goods")) {
            JsonObject rule = e.getAsJsonObject();
            int type = rule.get("goodType").getAsInt();
            String table = type == 1 ? "hotels" : type == 2 ? "restaurants" : "goods";
            for (JsonObject x : first(req.store.where(table, s(rule, "field"), s(rule, "value")), rule.get("size").getAsInt())) {
                if (type == 1) {
                    goods.add(row("goodType", 1, "activityID", s(x, "hotelID"), "goodName", s(x, "hotelName"), "goodPackage", "",
                            "goodSupplement", s(x, "hotelAddress"), "goodImgUrl", s(x, "hotelImage"),
                            "goodPrice", s(x, "price"), "goodMarketPrice", s(x, "marketPrice")));
                } else if (type == 2) {
                    goods.add(row("goodType", 2, "activityID", s(x, "foodID"), "goodName", s(x, "foodName"), "goodPackage", s(x, "productName"),
                            "goodSupplement", s(x, "foodAddress"), "goodImgUrl", s(x, "foodImage"),
                            "goodPrice", s(x, "foodPriceOriginal"), "goodMarketPrice", s(x, "foodPrice")));
                } else {
                    goods.add(row("goodType", 3, "activityID", s(x, "goodsNo"), "goodName", s(x, "goodsName"), "goodPackage", s(x, "goodsDesc"),
                            "goodSupplement", s(x, "sales").isEmpty() ? "" : "已售" + s(x, "sales"), "goodImgUrl", s(x, "thumbnail"),
                            "goodPrice", s(x, "price"), "goodMarketPrice", s(x, "marketPrice")));
                }
            }
        }
        return Envelope.ok(row("title", s(b, "title"), "details", s(b, "details"), "goodsList", goods));
    }

    /** Hotels of a city (all cities without cityCode), by star and name part; nearest first when a position is sent. */
    static Object hotelList(BackendServer.Req req) {
        String city = req.str("cityCode"), star = req.str("hotelStar"), name = req.str("hotelName");
        Double lat = dbl(req.str("latitude")), lon = dbl(req.str("longitude"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : req.store.table("hotels")) {
            if (!city.isEmpty() && !city.equals(s(h, "cityCode"))) continue;
            if (!star.isEmpty() && !star.equals(s(h, "hotelStar"))) continue;
            if (!name.isEmpty() && !s(h, "hotelName").contains(name)) continue;
            rows.add(h);
        }
        if (lat != null && lon != null) rows.sort(Comparator.comparing(h -> km(h, lat, lon)));
        else rows.sort(Comparator.comparing(h -> num(h, "hotelID")));
        JsonArray list = new JsonArray();
        for (JsonObject h : Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            list.add(hotelItem(h, lat != null && lon != null ? String.format(Locale.US, "%.1fkm", km(h, lat, lon)) : ""));
        }
        return Envelope.ok(row("hotelList", list));
    }

    /** Restaurants of a city (all cities without cityCode), by food type and name part; the list sits at content.content. */
    static Object restaurantList(BackendServer.Req req) {
        String city = req.str("cityCode"), type = req.str("foodType"), name = req.str("foodName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : req.store.table("restaurants")) {
            if (!city.isEmpty() && !city.equals(s(f, "cityCode"))) continue;
            if (!type.isEmpty() && !type.equals(s(f, "foodType"))) continue;
            if (!name.isEmpty() && !s(f, "foodName").contains(name) && !s(f, "productName").contains(name)) continue;
            rows.add(f);
        }
        rows.sort(Comparator.comparing(f -> num(f, "foodID")));
        JsonArray list = new JsonArray();
        for (JsonObject f : Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) list.add(foodItem(f, 0));
        return Envelope.ok(row("content", list));
    }

    static JsonObject hotelItem(JsonObject h, String distance) {
        return row("hotelID", num(h, "hotelID").intValue(), "hotelName", s(h, "hotelName"), "hotelImage", s(h, "hotelImage"),
                "hotelAddress", s(h, "hotelAddress"), "hotelStar", s(h, "hotelStar"), "distance", distance,
                "price", s(h, "price"), "marketPrice", s(h, "marketPrice"));
    }

    static JsonObject foodItem(JsonObject f, double distance) {
        return row("foodID", num(f, "foodID").intValue(), "foodName", s(f, "foodName"), "productName", s(f, "productName"),
                "foodAddress", s(f, "foodAddress"), "foodImage", s(f, "foodImage"), "distance", distance,
                "longitude", num(f, "longitude"), "latitude", num(f, "latitude"),
                "foodPrice", num(f, "foodPrice"), "foodPriceOriginal", num(f, "foodPriceOriginal"));
    }

    /** Great-circle distance in km from (lat, lon) to the row's position. */
    static double km(JsonObject row, double lat, double lon) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num(row, "latitude"));
        double dla = la2 - la1, dlo = Math.toRadians(num(row, "longitude") - lon);
        double a = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static <T> List<T> first(List<T> rows, int n) {
        return new ArrayList<>(rows.subList(0, Math.min(n, rows.size())));
    }

    static Double num(JsonObject row, String field) {
        Double d = dbl(s(row, field));
        return d == null ? 0d : d;
    }

    static Double dbl(String text) {
        try {
            return text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String s(JsonObject row, String field) {
        String t = Store.text(row, field);
        return t == null ? "" : t;
    }

    static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }
}
