/*
 * Backend stand-in: the routes of the app's mall screens (see BackendServer): points mall and points history, goods detail and
 * exchange (order/submit), stores, the address book and the region tree, member zones, exclusive cards and coupons, the daily
 * check-in and its banner, and the message box.
 * Seed (stubs/server/seed/mall.json): goodsTypes, goods, stores, regions, specialAreas, advertisements. State kept per member:
 * the points balance (members.integralValue), integralLedger, addresses, checkins, coupons, messages, and the shared "orders"
 * rows of orderType "integral" (points goods) and "special" (member zones).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MallRoutes {
    /** Order status of the mall's order/submit answer and of its orders rows: waiting for payment, paid (to ship), done. */
    static final String WAIT_PAY = "1", PAID = "2", DONE = "5";
    static final long DAY = 24L * 3600 * 1000;

    private MallRoutes() {
    }

    static void register(BackendServer.Routes r) {
        // points mall
        r.on("goods/type", MallRoutes::goodsTypes);
        r.on("goods/list", MallRoutes::goodsList);
        r.on("goods/detail", MallRoutes::goodsDetail);
        r.on("goods/store/list", MallRoutes::storeList);
        r.on("member/integral/find", MallRoutes::integralFind);
        r.on("member/integral/list", MallRoutes::integralList);
        r.on("order/submit", MallRoutes::submit);
        // addresses and regions
        r.on("member/address/list", MallRoutes::addressList);
        r.on("member/address/default", MallRoutes::addressDefault);
        r.on("member/address/add", req -> saveAddress(req, false));
        r.on("member/address/update", req -> saveAddress(req, true));
        r.on("member/address/delete", MallRoutes::addressDelete);
        r.on("area/province", req -> Envelope.ok(regions(req.store, "0")));
        r.on("area/children", req -> Envelope.ok(regions(req.store, req.str("addressId"))));
        // member zones, card wallet
        r.on("member/special/goods/list", MallRoutes::specialList);
        r.on("member/special/goods/detail", MallRoutes::specialDetail);
        r.on("member/exclusive/card/list", MallRoutes::exclusiveList);
        r.on("member/exclusive/card/detail", MallRoutes::exclusiveDetail);
        r.on("member/coupon/list", MallRoutes::couponList);
        // check-in
        r.on("home/advertisement/list", MallRoutes::adList);
        r.on("home/isoverdue/advertisement", MallRoutes::adOverdue);
        r.on("member/checkin/days", MallRoutes::checkinDays);
        r.on("member/checkin/submit", MallRoutes::checkinSubmit);
        // message box
        r.on("message/list", MallRoutes::messageList);
        r.on("message/unread", MallRoutes::messageUnread);
        r.on("message/delete", req -> messageUpdate(req, "customerDelFlag"));
        r.on("message/delete/all", req -> messageUpdate(req, "customerDelFlag"));
        r.on("message/read/all", req -> messageUpdate(req, "isRead"));
    }

    // ---------------------------------------------------------------- helpers

    static Object notLoggedIn() {
        return Envelope.fail("992", "登录已失效，请重新登录");
    }

    static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) o.add((String) kv[i], null);
            else if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static String s(JsonObject row, String field) {
        String t = Store.text(row, field);
        return t == null ? "" : t;
    }

    static BigDecimal num(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Rows newest first by createMillis. */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(b.has("createMillis") ? b.get("createMillis").getAsLong() : 0,
                a.has("createMillis") ? a.get("createMillis").getAsLong() : 0));
        return out;
    }

    static String pages(int total, int pageSize) {
        return String.valueOf(pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize);
    }

    /** The member's points balance ("0" when never set). */
    static int balance(JsonObject member) {
        return num(s(member, "integralValue")).intValue();
    }

    /** Changes the member's balance by delta and writes the points history row. */
    static void changePoints(Store store, JsonObject member, int delta, String remark) {
        int now = balance(member) + delta;
        member.addProperty("integralValue", String.valueOf(now));
        long t = Store.now();
        store.table("integralLedger").add(row("memberNo", s(member, "memberNo"), "remark", remark, "createTime", time(t),
                "createMillis", t, "changeType", delta >= 0 ? "INCREASE" : "DECREASE", "changeValue", String.valueOf(Math.abs(delta))));
    }

    /** Adds a message to the member's box; messageType "1" gift, "2" seat, "3" order. Other areas may call it too. */
    static JsonObject addMessage(Store store, JsonObject member, String messageType, String title, String content) {
        long t = Store.now();
        JsonObject m = row("mid", store.nextNo("MSG"), "memberNo", s(member, "memberNo"), "memberPhone", s(member, "phone"),
                "messageType", messageType, "title", title, "content", content, "isRead", "0", "delFlag", "0", "customerDelFlag", "0",
                "sendTime", time(t), "receiveTime", time(t), "createTime", time(t), "updateTime", time(t), "createMillis", t);
        store.table("messages").add(m);
        return m;
    }

    /** Whether an order has been paid: a status past waiting, or a payment row for it that is paid. */
    static boolean paid(Store store, JsonObject order) {
        String status = s(order, "status");
        if (!status.isEmpty() && !WAIT_PAY.equals(status) && !"0".equals(status) && !"3".equals(status) && !"9".equals(status)) {
            return true;
        }
        for (JsonObject p : store.where("payments", "orderNo", s(order, "orderNo"))) {
            if ("1".equals(s(p, "status"))) return true;
        }
        return false;
    }

    /** Points taken by a mall order that was closed unpaid (order/cancel, or the 30-minute window) go back to the member, once. */
    static void refundClosed(Store store, JsonObject m) {
        for (JsonObject o : store.where("orders", "memberNo", s(m, "memberNo"))) {
            if (!"integral".equals(s(o, "orderType"))) continue;
            OrderRoutes.refresh(store, o);
            int points = num(s(o, "paymentIntegralAmount")).intValue();
            if ("9".equals(s(o, "status")) && points > 0 && !o.has("pointsRefunded")) {
                o.addProperty("pointsRefunded", "1");
                changePoints(store, m, points, "订单关闭退还" + s(o, "goodsName"));
            }
        }
    }

    static JsonObject goods(Store store, String goodsNo) {
        return store.find("goods", "goodsNo", goodsNo);
    }

    // ---------------------------------------------------------------- points mall

    static Object goodsTypes(BackendServer.Req req) {
        List<JsonObject> types = new ArrayList<>(req.store.table("goodsTypes"));
        types.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject t : types) out.add(row("goodsTypeNo", s(t, "goodsTypeNo"), "goodsTypeName", s(t, "goodsTypeName")));
        return Envelope.ok(out);
    }

    static JsonObject goodsItem(JsonObject g) {
        return row("goodsNo", s(g, "goodsNo"), "goodsName", s(g, "goodsName"), "goodsType", s(g, "goodsType"),
                "thumbnail", s(g, "thumbnail"), "integral", s(g, "integral"), "price", s(g, "price"));
    }

    static Object goodsList(BackendServer.Req req) {
        List<JsonObject> rows = req.store.where("goods", "goodsTypeNo", req.str("goodsTypeNo"));
        JsonArray list = new JsonArray();
        for (JsonObject g : Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) list.add(goodsItem(g));
        return Envelope.ok(row("total", rows.size(), "list", list));
    }

    static Object goodsDetail(BackendServer.Req req) {
        JsonObject g = goods(req.store, req.str("goodsNo"));
        if (g == null) return Envelope.fail("007", "商品不存在");
        JsonObject d = goodsItem(g);
        d.addProperty("marketPrice", g.has("marketPrice") ? s(g, "marketPrice") : s(g, "price"));
        d.addProperty("sales", s(g, "sales"));
        d.addProperty("storeSwitch", g.getAsJsonArray("storeNos").size() > 0 ? "1" : "0");
        d.addProperty("instructions", s(g, "instructions"));
        d.add("goodsImgs", g.get("goodsImgs").deepCopy());
        return Envelope.ok(d);
    }

    /** Stores of a goods (any goods or member-zone sub-goods number); all stores when it names none. */
    static Object storeList(BackendServer.Req req) {
        String goodsNo = req.str("goodsNo");
        JsonObject g = goods(req.store, goodsNo);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : req.store.table("stores")) {
            if (g == null || g.getAsJsonArray("storeNos").size() == 0 || g.getAsJsonArray("storeNos").toString().contains("\"" + s(st, "storeNo") + "\"")) {
                rows.add(st);
            }
        }
        // The app sends the located city (or "" / "获取失败") as storeName: it matches a store's name, city or province.
        String key = req.str("storeName").trim();
        if (!key.isEmpty() && !"获取失败".equals(key)) {
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject st : rows) {
                if (s(st, "storeName").contains(key) || key.contains(s(st, "cityName")) || s(st, "cityName").contains(key)
                        || s(st, "provinceName").contains(key)) {
                    hit.add(st);
                }
            }
            rows = hit;
        }
        // Stores of the located city come first.
        final String city = req.str("cityName");
        rows.sort((a, b) -> Boolean.compare(!city.isEmpty() && s(b, "cityName").equals(city), !city.isEmpty() && s(a, "cityName").equals(city)));
        int size = req.integer("pageSize", 10);
        JsonArray list = new JsonArray();
        for (JsonObject st : Store.page(rows, req.integer("pageNum", 1), size)) {
            list.add(row("storeName", s(st, "storeName"), "provinceName", s(st, "provinceName"), "detailAddress", s(st, "detailAddress")));
        }
        return Envelope.ok(row("list", list, "pages", pages(rows.size(), size)));
    }

    static Object integralFind(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        refundClosed(req.store, m);
        return Envelope.ok(String.valueOf(balance(m)));
    }

    static Object integralList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        refundClosed(req.store, m);
        List<JsonObject> rows = newestFirst(req.store.where("integralLedger", "memberNo", s(m, "memberNo")));
        int size = req.integer("pageSize", 10);
        JsonArray list = new JsonArray();
        for (JsonObject l : Store.page(rows, req.integer("pageNum", 1), size)) {
            list.add(row("remark", s(l, "remark"), "createTime", s(l, "createTime"), "changeType", s(l, "changeType"), "changeValue", s(l, "changeValue")));
        }
        return Envelope.ok(row("list", list, "pages", pages(rows.size(), size), "total", rows.size()));
    }

    /**
     * order/submit of the mall: orderChannel "1" points goods (goodsNo), "2" a member zone (goodsNo = specialAreaNo); without
     * orderChannel the cashier area's goods order.
     * Points are taken at once (and given back if the order is closed unpaid); a cash part leaves the order waiting for
     * payment (status "1", paid through the cashier), otherwise a coupon goods is done (status "5", its coupon is issued)
     * and a physical goods is paid, to ship (status "2").
     */
    static Object submit(BackendServer.Req req) {
        // Without orderChannel it is the goods detail screen's order of a privilege goods (the cashier area's).
        if (req.str("orderChannel").isEmpty()) return CashierRoutes.submitGoods(req);
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        Store store = req.store;
        String channel = req.str("orderChannel");
        String goodsNo = req.str("goodsNo");
        long t = Store.now();
        if ("2".equals(channel)) {
            JsonObject area = store.find("specialAreas", "specialAreaNo", goodsNo);
            if (area == null) return Envelope.fail("007", "会员专区不存在");
            BigDecimal price = num(s(area, "price"));
            JsonObject order = newOrder(store, m, "special", goodsNo, s(area, "specialAreaName"), s(area, "img"), price, 0,
                    price.signum() > 0 ? WAIT_PAY : PAID, t);
            order.addProperty("phone", req.str("phone"));
            area.addProperty("sales", String.valueOf(num(s(area, "sales")).intValue() + 1));
            return Envelope.ok(answer(order));
        }
        JsonObject g = goods(store, goodsNo);
        if (g == null) return Envelope.fail("007", "商品不存在");
        boolean physical = !"1".equals(s(g, "goodsType"));
        String addressNo = req.str("addressNo");
        JsonObject address = null;
        if (physical) {
            address = store.find("addresses", "addressNo", addressNo);
            if (address == null || !s(address, "memberNo").equals(s(m, "memberNo")) || "1".equals(s(address, "deleted"))) {
                return Envelope.fail("006", "请添加收货地址");
            }
        }
        int integral = num(s(g, "integral")).intValue();
        refundClosed(store, m);
        if (balance(m) < integral) return Envelope.fail("009", "积分不足");
        BigDecimal price = num(s(g, "price"));
        String status = price.signum() > 0 ? WAIT_PAY : physical ? PAID : DONE;
        JsonObject order = newOrder(store, m, "integral", goodsNo, s(g, "goodsName"), s(g, "thumbnail"), price, integral, status, t);
        order.addProperty("goodsType", s(g, "goodsType"));
        order.addProperty("phone", req.str("phone"));
        if (address != null) {
            order.addProperty("addressNo", addressNo);
            order.addProperty("address", s(address, "contacts") + " " + s(address, "contactInformation") + " " + s(address, "provinceName")
                    + s(address, "cityName") + s(address, "countyName") + s(address, "address"));
        }
        if (integral > 0) changePoints(store, m, -integral, "兑换" + s(g, "goodsName"));
        g.addProperty("sales", String.valueOf(num(s(g, "sales")).intValue() + 1));
        if (DONE.equals(status)) {
            JsonObject c = issueCoupon(store, m, g, order);
            addMessage(store, m, "1", "兑换成功", "您已成功兑换" + s(g, "goodsName") + "，券码：" + s(c, "coupon") + "，请在卡包中查看。");
        } else if (PAID.equals(status)) {
            addMessage(store, m, "3", "兑换成功", "您已成功兑换" + s(g, "goodsName") + "，我们将尽快为您发货。");
        }
        return Envelope.ok(answer(order));
    }

    static JsonObject newOrder(Store store, JsonObject m, String orderType, String goodsNo, String name, String img,
                               BigDecimal price, int integral, String status, long t) {
        JsonObject order = row("orderNo", store.nextNo("JF"), "memberNo", s(m, "memberNo"), "orderType", orderType, "mainGoodsType", "1",
                "goodsNo", goodsNo, "goodsName", name, "title", name, "orderName", name, "orderDescription", name, "orderImgUrl", img,
                "quantity", 1, "status", status, "paymentAmount", price.doubleValue(), "paymentIntegralAmount", String.valueOf(integral),
                "createTime", time(t), "createMillis", t);
        store.table("orders").add(order);
        return order;
    }

    static JsonObject answer(JsonObject order) {
        return row("orderNo", s(order, "orderNo"), "status", s(order, "status"), "paymentAmount", order.get("paymentAmount").getAsDouble(),
                "createTime", s(order, "createTime"));
    }

    /** The coupon of a coupon goods order (made once). */
    static JsonObject issueCoupon(Store store, JsonObject m, JsonObject g, JsonObject order) {
        JsonObject c = store.find("coupons", "orderNo", s(order, "orderNo"));
        if (c != null) return c;
        long t = Store.now();
        c = row("orderNo", s(order, "orderNo"), "memberNo", s(m, "memberNo"), "goodsNo", s(g, "goodsNo"), "goodsName", s(g, "goodsName"),
                "coupon", store.digits(12), "couponPass", store.digits(6), "brandLogo", s(g, "brandLogo"),
                "effectiveDate", day(t), "expirationDate", day(t + 90 * DAY), "goodsInstructions", s(g, "instructions"), "createMillis", t);
        store.table("coupons").add(c);
        return c;
    }

    // ---------------------------------------------------------------- addresses

    static JsonObject addressItem(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"addressNo", "contacts", "contactInformation", "provinceId", "provinceName", "cityId", "cityName",
                "countyId", "countyName", "townId", "townName", "address", "isDefault", "tag"}) {
            o.addProperty(k, s(a, k));
        }
        return o;
    }

    static List<JsonObject> addresses(Store store, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newestFirst(store.where("addresses", "memberNo", s(m, "memberNo")))) {
            if (!"1".equals(s(a, "deleted"))) out.add(a);
        }
        return out;
    }

    static Object addressList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        List<JsonObject> rows = addresses(req.store, m);
        int size = req.integer("pageSize", 10);
        JsonArray list = new JsonArray();
        for (JsonObject a : Store.page(rows, req.integer("pageNum", 1), size)) list.add(addressItem(a));
        return Envelope.ok(row("list", list, "pages", pages(rows.size(), size), "total", rows.size()));
    }

    static Object addressDefault(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        for (JsonObject a : addresses(req.store, m)) {
            if ("1".equals(s(a, "isDefault"))) return Envelope.ok(addressItem(a));
        }
        return Envelope.ok(null);
    }

    /** add / update: checks the fields, keeps exactly one default address per member. */
    static Object saveAddress(BackendServer.Req req, boolean update) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        Store store = req.store;
        if (req.str("contacts").trim().isEmpty()) return Envelope.fail("101", "请输入收货人名称");
        if (!req.str("contactInformation").matches("1\\d{10}")) return Envelope.fail("101", "请输入正确的手机号码");
        if (req.str("provinceName").isEmpty() || req.str("cityName").isEmpty() || req.str("areaName").isEmpty()) {
            return Envelope.fail("101", "请选择省市区");
        }
        if (req.str("address").trim().isEmpty()) return Envelope.fail("101", "请输入详细地址");
        JsonObject a;
        if (update) {
            a = store.find("addresses", "addressNo", req.str("addressNo"));
            if (a == null || !s(a, "memberNo").equals(s(m, "memberNo")) || "1".equals(s(a, "deleted"))) {
                return Envelope.fail("007", "地址不存在");
            }
        } else {
            a = row("addressNo", store.nextNo("AD"), "memberNo", s(m, "memberNo"), "townId", "", "townName", "", "createMillis", Store.now());
            store.table("addresses").add(a);
        }
        a.addProperty("contacts", req.str("contacts"));
        a.addProperty("contactInformation", req.str("contactInformation"));
        a.addProperty("provinceId", req.str("provinceCode"));
        a.addProperty("provinceName", req.str("provinceName"));
        a.addProperty("cityId", req.str("cityCode"));
        a.addProperty("cityName", req.str("cityName"));
        a.addProperty("countyId", req.str("areaCode"));
        a.addProperty("countyName", req.str("areaName"));
        a.addProperty("address", req.str("address"));
        a.addProperty("tag", req.str("tag"));
        a.addProperty("isDefault", "1".equals(req.str("isDefault")) ? "1" : "0");
        keepOneDefault(store, m, "1".equals(s(a, "isDefault")) ? a : null);
        return Envelope.make("000", update ? "修改成功" : "添加成功", null);
    }

    /** The given address becomes the only default; with none given, the newest address is default if none is. */
    static void keepOneDefault(Store store, JsonObject m, JsonObject chosen) {
        List<JsonObject> rows = addresses(store, m);
        if (chosen == null) {
            for (JsonObject a : rows) if ("1".equals(s(a, "isDefault"))) chosen = a;
            if (chosen == null && !rows.isEmpty()) chosen = rows.get(0);
        }
        for (JsonObject a : rows) a.addProperty("isDefault", a == chosen ? "1" : "0");
    }

    static Object addressDelete(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonObject a = req.store.find("addresses", "addressNo", req.str("addressNo"));
        if (a == null || !s(a, "memberNo").equals(s(m, "memberNo")) || "1".equals(s(a, "deleted"))) {
            return Envelope.fail("007", "地址不存在");
        }
        a.addProperty("deleted", "1");
        a.addProperty("isDefault", "0");
        keepOneDefault(req.store, m, null);
        return Envelope.ok(s(a, "addressNo"));
    }

    static JsonArray regions(Store store, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.where("regions", "parentId", parentId)) {
            out.add(row("cityId", s(r, "cityId"), "cityName", s(r, "cityName")));
        }
        return out;
    }

    // ---------------------------------------------------------------- member zones and the card wallet

    /** The member's paid member-zone orders, newest first. */
    static List<JsonObject> paidSpecialOrders(Store store, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(store.where("orders", "memberNo", s(m, "memberNo")))) {
            if ("special".equals(s(o, "orderType")) && paid(store, o)) out.add(o);
        }
        return out;
    }

    static Object specialList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        List<JsonObject> bought = paidSpecialOrders(req.store, m);
        List<JsonObject> rows = req.store.table("specialAreas");
        JsonArray list = new JsonArray();
        for (JsonObject a : Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            String flag = "-1";
            for (JsonObject o : bought) if (s(o, "goodsNo").equals(s(a, "specialAreaNo"))) flag = "1";
            list.add(row("specialAreaNo", s(a, "specialAreaNo"), "specialAreaName", s(a, "specialAreaName"), "price", s(a, "price"),
                    "img", s(a, "img"), "logos", a.get("logos").deepCopy(), "memberBuyFlag", flag));
        }
        return Envelope.ok(row("list", list));
    }

    static Object specialDetail(BackendServer.Req req) {
        JsonObject a = req.store.find("specialAreas", "specialAreaNo", req.str("specialAreaNo"));
        if (a == null) return Envelope.fail("007", "会员专区不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"detailImg", "integral", "limitPurchaseQuantity", "price", "sales", "specialAreaName", "specialAreaNo"}) {
            d.addProperty(k, s(a, k));
        }
        d.add("subGoodsList", a.get("subGoodsList").deepCopy());
        return Envelope.ok(d);
    }

    static Object exclusiveList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        List<JsonObject> rows = paidSpecialOrders(req.store, m);
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            JsonObject a = req.store.find("specialAreas", "specialAreaNo", s(o, "goodsNo"));
            list.add(row("orderNo", s(o, "orderNo"), "groupGoodsName", s(a, "specialAreaName"), "cardImgUrl", s(a, "img"),
                    "goodsLogos", a.get("logos").deepCopy()));
        }
        return Envelope.ok(row("list", list));
    }

    /** One exclusive card: its zone's goods as coupons, each with a code made once for the order, valid a year from purchase. */
    static Object exclusiveDetail(BackendServer.Req req) {
        Store store = req.store;
        JsonObject o = store.find("orders", "orderNo", req.str("orderNo"));
        if (o == null || !"special".equals(s(o, "orderType")) || !paid(store, o)) return Envelope.fail("007", "专属卡不存在");
        JsonObject a = store.find("specialAreas", "specialAreaNo", s(o, "goodsNo"));
        if (!o.has("cardCoupons")) {
            JsonArray codes = new JsonArray();
            for (int i = 0; i < a.getAsJsonArray("subGoodsList").size(); i++) codes.add(store.digits(12));
            o.add("cardCoupons", codes);
        }
        long t = o.get("createMillis").getAsLong();
        JsonArray coupons = new JsonArray();
        JsonArray subs = a.getAsJsonArray("subGoodsList");
        for (int i = 0; i < subs.size(); i++) {
            JsonObject sub = subs.get(i).getAsJsonObject();
            coupons.add(row("goodsNo", s(sub, "goodsNo"), "goodsName", s(sub, "goodsName"), "goodsInstructions", s(sub, "instructions"),
                    "coupon", o.getAsJsonArray("cardCoupons").get(i).getAsString(), "effectiveDate", day(t), "expirationDate", day(t + 365 * DAY),
                    "goodsImgUrl", s(sub, "detailImg")));
        }
        return Envelope.ok(row("cardDetailImg", s(a, "cardDetailImg"), "cardImgUrl", s(a, "img"), "createTime", s(o, "createTime"),
                "groupGoodsName", s(a, "specialAreaName"), "groupGoodsNo", s(a, "specialAreaNo"), "memberNo", s(o, "memberNo"),
                "orderNo", s(o, "orderNo"), "updateTime", s(o, "createTime"), "couponInfos", coupons));
    }

    /** The member's coupons, newest first; a coupon goods order paid through the cashier gets its coupon here. */
    static Object couponList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        Store store = req.store;
        for (JsonObject o : store.where("orders", "memberNo", s(m, "memberNo"))) {
            if ("integral".equals(s(o, "orderType")) && "1".equals(s(o, "goodsType")) && paid(store, o)) {
                issueCoupon(store, m, goods(store, s(o, "goodsNo")), o);
            }
        }
        List<JsonObject> rows = newestFirst(store.where("coupons", "memberNo", s(m, "memberNo")));
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            list.add(row("goodsName", s(c, "goodsName"), "coupon", s(c, "coupon"), "couponPass", s(c, "couponPass"), "brandLogo", s(c, "brandLogo"),
                    "effectiveDate", s(c, "effectiveDate"), "expirationDate", s(c, "expirationDate"), "goodsInstructions", s(c, "goodsInstructions")));
        }
        return Envelope.ok(row("list", list));
    }

    // ---------------------------------------------------------------- check-in

    /** Advertisements of a location that are running now. */
    static Object adList(BackendServer.Req req) {
        String now = Store.nowText();
        JsonArray out = new JsonArray();
        for (JsonObject ad : req.store.where("advertisements", "locationNo", req.str("locationNo"))) {
            if (s(ad, "startTime").compareTo(now) <= 0 && s(ad, "endTime").compareTo(now) >= 0) {
                JsonObject o = ad.deepCopy();
                o.remove("locationNo");
                out.add(o);
            }
        }
        return Envelope.ok(out);
    }

    /** "1" still running, "2" ended. */
    static Object adOverdue(BackendServer.Req req) {
        JsonObject ad = req.store.find("advertisements", "advertisementNo", req.str("advertisementNo"));
        if (ad == null) return Envelope.fail("007", "广告不存在");
        return Envelope.ok(s(ad, "endTime").compareTo(Store.nowText()) >= 0 ? "1" : "2");
    }

    static int daysBetween(String fromDay, String toDay) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar a = Calendar.getInstance();
            a.setTime(f.parse(fromDay));
            Calendar b = Calendar.getInstance();
            b.setTime(f.parse(toDay));
            return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) DAY);
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    /** Days in the running streak: the stored count while the last check-in was today or yesterday, else 0. */
    static int streak(JsonObject c) {
        if (c == null) return 0;
        int gap = daysBetween(s(c, "lastDate"), day(Store.now()));
        return gap == 0 || gap == 1 ? c.get("days").getAsInt() : 0;
    }

    static Object checkinDays(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonObject c = req.store.find("checkins", "memberNo", s(m, "memberNo"));
        return Envelope.ok(row("continuousCheckInDays", streak(c), "recentCheckInDate", c == null ? 0L : c.get("lastMillis").getAsLong(),
                "memberNo", s(m, "memberNo")));
    }

    /** One check-in a day; the streak runs 1..7 and starts again at 1; day n earns 5 x n points. */
    static Object checkinSubmit(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        Store store = req.store;
        JsonObject c = store.find("checkins", "memberNo", s(m, "memberNo"));
        String today = day(Store.now());
        if (c != null && today.equals(s(c, "lastDate"))) return Envelope.fail("008", "今天已经签到过了，明天再来吧");
        int days = streak(c) % 7 + 1;
        if (c == null) {
            c = row("memberNo", s(m, "memberNo"));
            store.table("checkins").add(c);
        }
        c.addProperty("days", days);
        c.addProperty("lastDate", today);
        c.addProperty("lastMillis", Store.now());
        int points = 5 * days;
        changePoints(store, m, points, "第" + days + "天签到");
        return Envelope.ok("连续签到" + days + "天，获得" + points + "积分");
    }

    // ---------------------------------------------------------------- message box

    static List<JsonObject> messages(Store store, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject msg : newestFirst(store.where("messages", "memberNo", s(m, "memberNo")))) {
            if (!"1".equals(s(msg, "customerDelFlag"))) out.add(msg);
        }
        return out;
    }

    static JsonObject messagePage(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray list = new JsonArray();
        for (JsonObject msg : Store.page(rows, pageNum, pageSize)) {
            JsonObject o = msg.deepCopy();
            o.remove("createMillis");
            list.add(o);
        }
        return row("pages", pages(rows.size(), pageSize), "total", String.valueOf(rows.size()), "list", list);
    }

    /** A member's first look at the box finds a welcome message. */
    static Object messageList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        if (!m.has("welcomed")) {
            m.addProperty("welcomed", "1");
            addMessage(req.store, m, "1", "欢迎加入", "欢迎您成为会员，每日签到可领取积分，积分可在积分商城兑换好礼。");
        }
        return Envelope.ok(messagePage(messages(req.store, m), req.integer("pageNum", 1), req.integer("pageSize", 10)));
    }

    static Object messageUnread(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        List<JsonObject> unread = new ArrayList<>();
        for (JsonObject msg : messages(req.store, m)) if ("0".equals(s(msg, "isRead"))) unread.add(msg);
        return Envelope.ok(messagePage(unread, 1, 10));
    }

    /** Sets a flag ("isRead" or "customerDelFlag") to "1" on the member's messages named in body.list[].mid. */
    static Object messageUpdate(BackendServer.Req req, String flag) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonElement list = req.body.get("list");
        Map<String, JsonObject> mine = new LinkedHashMap<>();
        for (JsonObject msg : messages(req.store, m)) mine.put(s(msg, "mid"), msg);
        List<String> mids = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("mid")) mids.add(s(e.getAsJsonObject(), "mid"));
            }
        }
        int n = 0;
        for (String mid : mids) {
            JsonObject msg = mine.get(mid);
            if (msg != null) {
                msg.addProperty(flag, "1");
                msg.addProperty("updateTime", Store.nowText());
                n++;
            }
        }
        if (n == 0 && !mids.isEmpty()) return Envelope.fail("007", "消息不存在");
        return Envelope.ok(String.valueOf(n));
    }
}
