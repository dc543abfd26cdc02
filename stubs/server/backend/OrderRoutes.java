/*
 * Backend stand-in: the routes of the app's order screens (see BackendServer): the V2 list and goods detail, the mixed
 * ("new") list with its goods / hotel detail and cancel, the old list (order/list, okhttputils) with its detail and the
 * delivery summary, delete, and the server clock.
 * They read the shared "orders" rows that the other areas' routes make (goods, points goods, member zones, cards, hotels,
 * restaurants). A row keeps one status in the old order/list codes ("1" 待支付, "2" 支付成功, "5" 已完成, "7" 待收货,
 * "8" 已发货, "9" 订单关闭); each list maps it to the codes its screen reads. State changed here: status "9" (+ refund,
 * cancelReason) on cancel or expiry, customerDelFlag "Y" on delete, a voucher / tracking number made once per order, and
 * each tracking step's time noted when the step is first reported.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class OrderRoutes {
    /** An unpaid order is closed this long after it was made. */
    static final long PAY_WINDOW = 30L * 60 * 1000;

    private OrderRoutes() {
    }

    static void register(BackendServer.Routes r) {
        r.on("common/system/time", req -> Envelope.ok(Store.now()));
        r.on("order/v2/list", OrderRoutes::v2List);
        r.on("order/v2/detail", OrderRoutes::v2Detail);
        r.on("order/delete", OrderRoutes::delete);
        r.on("order/new/list", OrderRoutes::newList);
        r.on("order/hotel/detail", OrderRoutes::hotelDetail);
        r.on("order/cancel", OrderRoutes::cancel);
        r.on("order/list", OrderRoutes::oldList);
        r.on("order/detail", OrderRoutes::oldDetail);
        r.on("order/express", OrderRoutes::express);
    }

    // ---------------------------------------------------------------- shared rules (other areas may call these)

    /** Closes an order still unpaid 30 minutes after it was made (status "9"). Call before reading an order's status. */
    static void refresh(Store store, JsonObject order) {
        String st = s(order, "status");
        if (("1".equals(st) || "0".equals(st)) && Store.now() >= millis(order) + PAY_WINDOW) {
            order.addProperty("status", "9");
            order.addProperty("closeReason", "超时未支付");
        }
    }

    static boolean isPaid(JsonObject order) {
        String st = s(order, "status");
        return "2".equals(st) || "5".equals(st) || "7".equals(st) || "8".equals(st);
    }

    static long millis(JsonObject order) {
        JsonElement e = order.get("createMillis");
        if (e != null && !e.isJsonNull()) return e.getAsLong();
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(order, "createTime")).getTime();
        } catch (ParseException ex) {
            return Store.now();
        }
    }

    /** "hotel" / "restaurant" / other (goods). */
    static String mainGoodsType(JsonObject o) {
        String t = s(o, "orderType");
        if ("hotel".equals(t)) return "3";
        if ("restaurant".equals(t)) return "4";
        String m = s(o, "mainGoodsType");
        return m.isEmpty() ? "1" : m;
    }

    /** The member's orders not deleted by them, newest first, each refreshed. */
    static List<JsonObject> ordersOf(Store store, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.where("orders", "memberNo", s(m, "memberNo"))) {
            if ("Y".equals(s(o, "customerDelFlag"))) continue;
            refresh(store, o);
            out.add(o);
        }
        out.sort((a, b) -> Long.compare(millis(b), millis(a)));
        return out;
    }

    /** An order of the asking member (by body memberNo or token), or of anyone when the request names no member. */
    static JsonObject order(BackendServer.Req req) {
        JsonObject o = req.store.find("orders", "orderNo", req.str("orderNo"));
        if (o == null || "Y".equals(s(o, "customerDelFlag"))) return null;
        JsonObject m = req.member();
        if (m != null && !s(m, "memberNo").equals(s(o, "memberNo"))) return null;
        refresh(req.store, o);
        return o;
    }

    static Object notFound() {
        return Envelope.fail("007", "订单不存在");
    }

    static Object notLoggedIn() {
        return Envelope.fail("992", "登录已失效，请重新登录");
    }

    // ---------------------------------------------------------------- V2 list ("我的订单") and goods detail

    /** V2 codes: "3" 待支付, "4" 已支付, "5" 已取消, "6" 已完成, "8" 退款中, "9" 已退款. */
    static String v2Status(JsonObject o) {
        switch (s(o, "status")) {
            case "0":
            case "1":
                return "3";
            case "5":
                return "6";
            case "9":
            case "3":
            case "4":
                if ("1".equals(s(o, "refund"))) return "8";
                if ("2".equals(s(o, "refund"))) return "9";
                return "5";
            default:
                return "4";
        }
    }

    static Object v2List(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.page(ordersOf(req.store, m), req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", s(o, "orderNo"));
            row.addProperty("createTime", s(o, "createTime"));
            row.addProperty("status", v2Status(o));
            row.addProperty("orderImgUrl", img(o));
            row.addProperty("orderName", name(o));
            row.addProperty("supplement", supplement(o));
            row.addProperty("orderDescription", description(o));
            row.addProperty("paymentAmount", amount(o));
            row.addProperty("mainGoodsType", mainGoodsType(o));
            list.add(row);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return Envelope.ok(content);
    }

    static Object v2Detail(BackendServer.Req req) {
        JsonObject o = order(req);
        if (o == null) return notFound();
        JsonObject goods = req.store.find("goods", "goodsNo", s(o, "goodsNo"));
        String instructions = s(o, "goodsInstructions");
        if (instructions.isEmpty() && goods != null) instructions = s(goods, "instructions");
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", s(o, "orderNo"));
        d.addProperty("createTime", s(o, "createTime"));
        d.addProperty("paymentAmount", amount(o));
        d.addProperty("goodsName", name(o));
        d.addProperty("supplement", supplement(o));
        d.addProperty("goodsQuantity", String.valueOf(quantity(o)));
        d.addProperty("goodsInstructions", instructions);
        d.addProperty("goodsNo", s(o, "goodsNo"));
        return Envelope.ok(d);
    }

    /** Removes the order from the member's later lists (the row stays for the other areas' lookups). */
    static Object delete(BackendServer.Req req) {
        JsonObject o = order(req);
        if (o == null) return notFound();
        o.addProperty("customerDelFlag", "Y");
        return Envelope.make("000", "删除成功", "1");
    }

    // ---------------------------------------------------------------- mixed list, goods / hotel detail, cancel

    /** Hotel rows: "1" 未确认, "2" 已确认, "5" 已取消, "6" 已完成; goods rows: "3" 待支付, "4" 已支付, "5" 已取消, "6" 已完成. */
    static String newStatus(JsonObject o) {
        boolean hotel = "3".equals(mainGoodsType(o));
        switch (s(o, "status")) {
            case "0":
            case "1":
                return hotel ? "1" : "3";
            case "5":
                return "6";
            case "9":
            case "3":
            case "4":
                return "5";
            default:
                return hotel ? "2" : "4";
        }
    }

    static Object newList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.page(ordersOf(req.store, m), req.integer("pageNum", 1), req.integer("pageSize", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", s(o, "orderNo"));
            row.addProperty("orderImgUrl", img(o));
            row.addProperty("orderName", name(o));
            row.addProperty("orderDescription", description(o));
            row.addProperty("orderStatus", newStatus(o));
            row.addProperty("paymentAmount", amount(o));
            row.addProperty("createTime", s(o, "createTime"));
            row.addProperty("goodsType", mainGoodsType(o));
            row.addProperty("checkinDate", nullable(o, "checkinDate"));
            row.addProperty("checkoutDate", nullable(o, "checkoutDate"));
            list.add(row);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return Envelope.ok(content);
    }

    static Object hotelDetail(BackendServer.Req req) {
        JsonObject o = order(req);
        if (o == null) return notFound();
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", s(o, "orderNo"));
        d.addProperty("orderImgUrl", img(o));
        d.addProperty("orderName", name(o));
        d.addProperty("orderDescription", description(o));
        d.addProperty("orderStatus", newStatus(o));
        d.addProperty("paymentAmount", amount(o));
        d.addProperty("createTime", s(o, "createTime"));
        d.addProperty("phone", s(o, "phone"));
        JsonArray details = new JsonArray();
        JsonArray hotels = new JsonArray();
        if ("3".equals(mainGoodsType(o))) {
            JsonObject h = new JsonObject();
            h.addProperty("quantity", quantity(o));
            h.addProperty("checkinDate", nullable(o, "checkinDate"));
            h.addProperty("checkoutDate", nullable(o, "checkoutDate"));
            h.addProperty("contact", s(o, "contact"));
            h.addProperty("roomType", s(o, "roomType").isEmpty() ? description(o) : s(o, "roomType"));
            hotels.add(h);
        } else {
            JsonObject line = new JsonObject();
            line.addProperty("voucher", isPaid(o) ? voucher(req.store, o) : "");
            line.addProperty("createTime", s(o, "createTime"));
            details.add(line);
        }
        d.add("orderDetails", details);
        d.add("hotelOrderDetails", hotels);
        return Envelope.ok(d);
    }

    /**
     * Cancel (onQuitOrder with a cancelReason, or the old list's cancel): an unpaid order, or a paid hotel order not yet
     * stayed, becomes "9" (a paid one is refunded). content "1" when cancelled, "0" when the order can no longer be cancelled.
     */
    static Object cancel(BackendServer.Req req) {
        JsonObject o = order(req);
        if (o == null) return notFound();
        String st = s(o, "status");
        boolean unpaid = "0".equals(st) || "1".equals(st);
        boolean paidHotel = "2".equals(st) && "3".equals(mainGoodsType(o));
        if (!unpaid && !paidHotel) return Envelope.make("000", "订单当前状态不可取消", "0");
        o.addProperty("status", "9");
        o.addProperty("cancelReason", req.str("cancelReason"));
        if (paidHotel) o.addProperty("refund", "1");
        return Envelope.make("000", "取消订单成功", "1");
    }

    // ---------------------------------------------------------------- old list (okhttputils), old detail, delivery

    static Object oldList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        String status = req.str("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(req.store, m)) {
            String st = s(o, "status");
            if (status.isEmpty() || status.equals(st) || ("1".equals(status) && "0".equals(st))) rows.add(o);
        }
        int size = Math.max(1, (int) Double.parseDouble(req.str("pageSize").isEmpty() ? "10" : req.str("pageSize")));
        int num = (int) Double.parseDouble(req.str("pageNum").isEmpty() ? "1" : req.str("pageNum"));
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.page(rows, num, size)) {
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", s(o, "orderNo"));
            row.addProperty("memberNo", s(o, "memberNo"));
            row.addProperty("status", "0".equals(s(o, "status")) ? "1" : s(o, "status"));
            row.addProperty("orderName", name(o));
            row.addProperty("orderDescription", description(o));
            row.addProperty("orderImgUrl", img(o));
            row.addProperty("paymentAmount", money(amount(o)));
            row.addProperty("orderTotalAmount", money(amount(o)));
            row.addProperty("paymentIntegralAmount", points(o));
            row.addProperty("createTime", millis(o));
            JsonArray subs = new JsonArray();
            JsonObject sub = new JsonObject();
            sub.addProperty("orderSubNo", s(o, "orderNo") + "-1");
            sub.addProperty("goodsNo", s(o, "goodsNo"));
            sub.addProperty("goodsName", name(o));
            sub.addProperty("goodsImgUrl", img(o));
            sub.addProperty("goodsQuantity", quantity(o));
            sub.addProperty("orderType", s(o, "orderType"));
            sub.addProperty("purchaseUnitPrice", amount(o) / Math.max(1, quantity(o)));
            subs.add(sub);
            row.add("orderSubInfos", subs);
            list.add(row);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        content.addProperty("pages", (rows.size() + size - 1) / size);
        content.addProperty("total", rows.size());
        return Envelope.ok(content);
    }

    static Object oldDetail(BackendServer.Req req) {
        JsonObject o = order(req);
        if (o == null) return notFound();
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", s(o, "orderNo"));
        d.addProperty("memberNo", s(o, "memberNo"));
        d.addProperty("status", "0".equals(s(o, "status")) ? "1" : s(o, "status"));
        d.addProperty("orderName", name(o));
        d.addProperty("orderDescription", description(o));
        d.addProperty("orderImgUrl", img(o));
        d.addProperty("createTime", s(o, "createTime"));
        d.addProperty("paymentAmount", money(amount(o)));
        d.addProperty("paymentIntegralAmount", points(o));
        d.addProperty("paymentMethod", s(o, "paymentMethod"));
        JsonObject a = req.store.find("addresses", "addressNo", s(o, "addressNo"));
        d.addProperty("consignee", a == null ? s(o, "contact") : s(a, "contacts"));
        d.addProperty("phone", a == null ? s(o, "phone") : s(a, "contactInformation"));
        for (String k : new String[]{"provinceName", "cityName", "countyName", "townName"}) d.addProperty(k, a == null ? "" : s(a, k));
        d.addProperty("receivingAddress", a == null ? "" : s(a, "address"));
        JsonObject line = new JsonObject();
        line.addProperty("orderNo", s(o, "orderNo"));
        line.addProperty("orderSubNo", s(o, "orderNo") + "-1");
        line.addProperty("createTime", millis(o));
        line.addProperty("goodsNo", s(o, "goodsNo"));
        line.addProperty("goodsImgUrl", img(o));
        line.addProperty("goodsName", name(o));
        line.addProperty("goodsQuantity", String.valueOf(quantity(o)));
        line.addProperty("goodsAmount", money(amount(o)));
        line.addProperty("goodsType", physical(o) ? "2" : "1");
        JsonArray lines = new JsonArray();
        lines.add(line);
        d.add("orderDetails", lines);
        return Envelope.ok(d);
    }

    /** The delivery of a physical order: a tracking number once it is paid, one line per step it has reached. */
    static Object express(BackendServer.Req req) {
        JsonObject o = order(req);
        if (o == null) return notFound();
        JsonObject e = new JsonObject();
        JsonArray data = new JsonArray();
        if (physical(o) && isPaid(o)) {
            if (!o.has("trackingNo")) o.addProperty("trackingNo", "SF" + req.store.digits(12));
            e.addProperty("logisticsCompany", "顺丰速运");
            e.addProperty("logisticsCompanyCode", "shunfeng");
            e.addProperty("trackingNo", s(o, "trackingNo"));
            String st = s(o, "status");
            if ("5".equals(st)) data.add(step("已签收，感谢使用顺丰速运", o, "signTime"));
            if ("5".equals(st) || "7".equals(st)) data.add(step("快件已到达派送网点，正在派送", o, "arriveTime"));
            if (!"2".equals(st)) data.add(step("商家已发货，快件已揽收", o, "shipTime"));
            data.add(step("订单已支付，商家正在备货", o, o.has("paymentTime") ? "paymentTime" : "createTime"));
        } else {
            e.addProperty("logisticsCompany", "");
            e.addProperty("logisticsCompanyCode", "");
            e.addProperty("trackingNo", "");
        }
        e.add("data", data);
        return Envelope.ok(e);
    }

    /** A tracking line at the time kept under timeKey: the time the order reached the step, noted when first reported. */
    static JsonObject step(String text, JsonObject o, String timeKey) {
        if (!o.has(timeKey)) o.addProperty(timeKey, Store.nowText());
        JsonObject j = new JsonObject();
        j.addProperty("context", text);
        j.addProperty("ftime", s(o, timeKey));
        return j;
    }

    // ---------------------------------------------------------------- row fields as the screens show them

    static boolean physical(JsonObject o) {
        return "integral".equals(s(o, "orderType")) && "0".equals(s(o, "goodsType")) || !s(o, "addressNo").isEmpty();
    }

    /** A voucher code made once for a paid goods order. */
    static String voucher(Store store, JsonObject o) {
        if (!o.has("voucher")) o.addProperty("voucher", store.digits(12));
        return s(o, "voucher");
    }

    static String name(JsonObject o) {
        return first(o, "orderName", "goodsName", "title", "hotelName", "foodName");
    }

    static String img(JsonObject o) {
        return first(o, "orderImgUrl", "goodsImgUrl", "img", "hotelImage", "foodImage");
    }

    static String description(JsonObject o) {
        return first(o, "orderDescription", "roomType", "skuName", "supplement", "orderName", "goodsName");
    }

    static String supplement(JsonObject o) {
        return first(o, "supplement", "orderDescription", "roomType", "skuName");
    }

    static double amount(JsonObject o) {
        String a = s(o, "paymentAmount");
        return a.isEmpty() ? 0 : Double.parseDouble(a);
    }

    static int quantity(JsonObject o) {
        String q = first(o, "quantity", "goodsQuantity", "skuNumber");
        return q.isEmpty() ? 1 : (int) Double.parseDouble(q);
    }

    static String points(JsonObject o) {
        String p = s(o, "paymentIntegralAmount");
        return p.isEmpty() ? "0" : p;
    }

    static String money(double v) {
        return new java.math.BigDecimal(String.valueOf(v)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    static String nullable(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? null : v;
    }

    static String s(JsonObject row, String field) {
        String v = row == null ? null : Store.text(row, field);
        return v == null ? "" : v;
    }
}
