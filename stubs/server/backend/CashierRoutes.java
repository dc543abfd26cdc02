/*
 * Backend stand-in: the routes of the app's cashier screens (see BackendServer).
 * WeChat Pay and Alipay can't be had: a payment/wechat or payment/alipay call makes a payment order ("payments" row,
 * status "0" not paid) for an existing unpaid order and answers the parameters the SDK would be handed. Nothing here
 * ever marks a payment paid: only test code may set a payments row's status to "1"; the sync/result routes then apply
 * it to its order (applyPaid). Also goods/submit of the privilege goods (order/submit without orderChannel, see
 * submitGoods, called by MallRoutes.submit).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

final class CashierRoutes {
    /** The app id the app registers with the WeChat SDK and the merchant numbers of this stand-in. */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID", WX_PARTNER_ID = "1900000109", ALI_APP_ID = "2016000000000000";
    static final String WECHAT = "wechat", ALIPAY = "alipay";
    /** payStatus of a payment order as the app reads it (utils/PAY_STATUS): not paid, paid, closed. */
    static final String NOT_PAID = "0", PAID = "1", CLOSED = "9";

    private CashierRoutes() {
    }

    static void register(BackendServer.Routes r) {
        r.on("payment/wechat", req -> pay(req, WECHAT));
        r.on("payment/alipay", req -> pay(req, ALIPAY));
        r.on("payment/sync/result", CashierRoutes::syncResult);
        r.on("payment/result", CashierRoutes::result);
    }

    // ---------------------------------------------------------------- orders

    /** The shared orders' codes (OrderRoutes): "1" (or "0") waiting for payment, "2" paid, "9" closed. */
    static boolean unpaid(JsonObject order) {
        String st = s(order, "status");
        return "1".equals(st) || "0".equals(st);
    }

    static boolean closed(JsonObject order) {
        return "9".equals(s(order, "status"));
    }

    /** The order the body names (orderNo), if it is the caller's; refreshed (an unpaid order closes after 30 minutes). */
    static JsonObject order(BackendServer.Req req, String orderNo) {
        JsonObject o = req.store.find("orders", "orderNo", orderNo);
        if (o == null || "Y".equals(s(o, "customerDelFlag"))) return null;
        JsonObject m = req.member();
        if (m != null && !s(m, "memberNo").equals(s(o, "memberNo"))) return null;
        OrderRoutes.refresh(req.store, o);
        return o;
    }

    /**
     * order/submit without orderChannel: the privilege goods bought from the goods detail screen (one piece, no address).
     * A member of level "1" pays the market price, a card member the member price (as the screen shows them).
     */
    static Object submitGoods(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return Envelope.fail("992", "请先登录");
        JsonObject g = req.store.find("goods", "goodsNo", req.str("goodsNo"));
        if (g == null) return Envelope.fail("007", "商品不存在");
        int quantity = Math.max(1, req.integer("goodsQuantity", 1));
        String unit = "1".equals(s(m, "memberLevel")) && !s(g, "marketPrice").isEmpty() ? s(g, "marketPrice") : s(g, "price");
        BigDecimal amount = new BigDecimal(unit.isEmpty() ? "0" : unit).multiply(BigDecimal.valueOf(quantity));
        long t = Store.now();
        String name = s(g, "goodsName");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", req.store.nextNo("GD"));
        o.addProperty("memberNo", s(m, "memberNo"));
        o.addProperty("orderType", "goods");
        o.addProperty("mainGoodsType", "1");
        o.addProperty("goodsNo", s(g, "goodsNo"));
        o.addProperty("goodsName", name);
        o.addProperty("title", name);
        o.addProperty("orderName", name);
        o.addProperty("orderDescription", s(g, "goodsDesc").isEmpty() ? name : s(g, "goodsDesc"));
        o.addProperty("orderImgUrl", s(g, "thumbnail"));
        o.addProperty("quantity", quantity);
        o.addProperty("phone", req.str("phone"));
        o.addProperty("status", amount.signum() > 0 ? "1" : "2");
        o.addProperty("paymentAmount", amount.doubleValue());
        o.addProperty("createTime", time(t));
        o.addProperty("createMillis", t);
        req.store.table("orders").add(o);
        JsonObject c = new JsonObject();
        c.addProperty("orderNo", s(o, "orderNo"));
        c.addProperty("paymentAmount", amount.doubleValue());
        c.addProperty("createTime", s(o, "createTime"));
        return Envelope.ok(c);
    }

    // ---------------------------------------------------------------- payment orders

    /** payment/wechat and payment/alipay: a new payment order ("0" not paid) for an unpaid order of the caller. */
    static Object pay(BackendServer.Req req, String channel) {
        JsonObject o = order(req, req.str("orderNo"));
        if (o == null) return Envelope.fail("007", "订单不存在");
        if (closed(o)) return Envelope.fail("102", "订单已关闭，请重新下单");
        if (!unpaid(o)) return Envelope.fail("101", "订单已支付，请勿重复支付");
        BigDecimal amount = amount(o);
        if (amount.signum() <= 0) return Envelope.fail("103", "订单无需支付");
        long t = Store.now();
        JsonObject p = new JsonObject();
        p.addProperty("paymentOrderNo", req.store.nextNo("PAY"));
        p.addProperty("orderNo", s(o, "orderNo"));
        p.addProperty("memberNo", s(o, "memberNo"));
        p.addProperty("channel", channel);
        p.addProperty("paymentMethod", ALIPAY.equals(channel) ? "1" : "2");
        p.addProperty("paymentOrderType", req.str("paymentOrderType"));
        p.addProperty("amount", amount.doubleValue());
        p.addProperty("status", NOT_PAID);
        p.addProperty("createTime", time(t));
        p.addProperty("createMillis", t);
        req.store.table("payments").add(p);

        JsonObject c = new JsonObject();
        if (WECHAT.equals(channel)) {
            Map<String, String> prepay = new TreeMap<>();
            prepay.put("appid", WX_APP_ID);
            prepay.put("partnerid", WX_PARTNER_ID);
            prepay.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t)) + req.store.digits(18));
            prepay.put("noncestr", req.store.digits(16));
            prepay.put("timestamp", String.valueOf(t / 1000));
            prepay.put("package", "Sign=WXPay");
            for (Map.Entry<String, String> e : prepay.entrySet()) c.addProperty("package".equals(e.getKey()) ? "wxpackage" : e.getKey(), e.getValue());
            c.addProperty("sign", md5(join(prepay, false) + "&key=" + s(p, "paymentOrderNo")).toUpperCase());
            p.addProperty("prepayid", s(c, "prepayid"));
        } else {
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", ALI_APP_ID);
            params.put("biz_content", "{\"out_trade_no\":\"" + s(p, "paymentOrderNo") + "\",\"total_amount\":\"" + amount.toPlainString()
                    + "\",\"subject\":\"" + s(o, "orderName") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("sign_type", "RSA2");
            params.put("timestamp", time(t));
            params.put("version", "1.0");
            c.addProperty("aliParams", join(params, true) + "&sign=" + md5(join(params, false)));
        }
        c.addProperty("paymentOrderNo", s(p, "paymentOrderNo"));
        return Envelope.ok(c);
    }

    /** payment/sync/result: the payment order's state as the app reads it after the SDK returned (applied to its order when paid). */
    static Object syncResult(BackendServer.Req req) {
        JsonObject p = req.store.find("payments", "paymentOrderNo", req.str("paymentOrderNo"));
        if (p == null) return Envelope.fail("007", "支付订单不存在");
        JsonObject o = req.store.find("orders", "orderNo", s(p, "orderNo"));
        String status = payStatus(req.store, p, o);
        JsonObject c = new JsonObject();
        c.addProperty("orderNo", s(p, "orderNo"));
        c.addProperty("paymentMethod", s(p, "paymentMethod"));
        c.addProperty("payStatus", status);
        c.addProperty("totalAmount", o != null && o.has("orderTotalAmount") ? num(o, "orderTotalAmount") : o != null ? num(o, "paymentAmount") : num(p, "amount"));
        c.addProperty("actualAmount", PAID.equals(status) ? num(p, "amount") : 0);
        c.addProperty("actualKB", 0);
        c.addProperty("groupOrderNo", "");
        c.addProperty("shoppingType", s(p, "paymentOrderType"));
        c.addProperty("orderStatus", s(o, "status"));
        c.addProperty("actualIntegralAmount", o == null ? 0 : (int) num(o, "paymentIntegralAmount"));
        return Envelope.ok(c);
    }

    /** payment/result: the payStatus of the payment order. */
    static Object result(BackendServer.Req req) {
        JsonObject p = req.store.find("payments", "paymentOrderNo", req.str("paymentOrderNo"));
        if (p == null) return Envelope.fail("007", "支付订单不存在");
        JsonObject c = new JsonObject();
        c.addProperty("payStatus", payStatus(req.store, p, req.store.find("orders", "orderNo", s(p, "orderNo"))));
        return Envelope.ok(c);
    }

    /** "1" once a test marked the payment paid (then applied to its order), "9" when its order closed unpaid, else "0". */
    static String payStatus(Store store, JsonObject p, JsonObject o) {
        if (PAID.equals(s(p, "status"))) {
            applyPaid(store, p);
            return PAID;
        }
        if (o != null) {
            OrderRoutes.refresh(store, o);
            if (closed(o)) return CLOSED;
        }
        return NOT_PAID;
    }

    /**
     * The effects of a paid payment on its order, once: a card order goes to CardRoutes.applyPaid (status, member level);
     * any other unpaid order becomes "2". A closed order stays closed.
     */
    static void applyPaid(Store store, JsonObject payment) {
        if ("1".equals(s(payment, "applied"))) return;
        JsonObject o = store.find("orders", "orderNo", s(payment, "orderNo"));
        if (o == null) return;
        payment.addProperty("applied", "1");
        if ("card".equals(s(o, "orderType"))) {
            CardRoutes.applyPaid(store, o);
        } else if (unpaid(o)) {
            o.addProperty("status", "2");
            o.addProperty("paymentTime", time(Store.now()));
        }
        o.addProperty("paymentMethod", s(payment, "paymentMethod"));
    }

    // ---------------------------------------------------------------- helpers

    static BigDecimal amount(JsonObject o) {
        JsonElement e = o.get("paymentAmount");
        try {
            return e == null || e.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(e.getAsString());
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    static double num(JsonObject row, String field) {
        try {
            return Double.parseDouble(s(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String join(Map<String, String> params, boolean urlEncode) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (b.length() > 0) b.append('&');
            b.append(e.getKey()).append('=');
            try {
                b.append(urlEncode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return b.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String s(JsonObject row, String field) {
        String v = row == null ? null : Store.text(row, field);
        return v == null ? "" : v;
    }
}
