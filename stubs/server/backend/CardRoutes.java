/*
 * Backend stand-in: the routes of the app's card screens (see BackendServer): the card list, the member's card, the benefits
 * of a card level, card orders (the membership plan, open / upgrade / renew with chosen benefits), the price list of a card,
 * the benefit strip, and the member's coupons with voucher / coupon binding.
 * Seed (stubs/server/seed/card.json): cardProducts (one card per level, in list order), cardPrices (4 or more options per
 * card; the 4th is the one-year option the pay page shows), interestTypes, interests (minLevel; fixed = part of every card of
 * that level, not chosen), vouchers (single-use codes: kind "member" = days of gold membership, kind "coupon" = a coupon).
 * State kept per member: members.memberLevel / memberLevelName / membershipExpireDate, memberInterests (the chosen benefits of
 * the member's card), discounts (bound coupons), and the shared "orders" rows of orderType "card". A card order changes the
 * member only when it is paid: the cashier's routes call applyPaid for it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CardRoutes {
    /** Order status of card orders: waiting for payment, paid. */
    static final String WAIT_PAY = "1", PAID = "2";
    static final long DAY = 24L * 3600 * 1000;

    private CardRoutes() {
    }

    static void register(BackendServer.Routes r) {
        r.on("card/list", CardRoutes::cardList);
        r.on("card/member/detail", CardRoutes::memberCard);
        r.on("card/interests/list", CardRoutes::interestsOfLevel);
        r.on("card/interests/compare", CardRoutes::compare);
        r.on("card/interests/buy", CardRoutes::buyWithInterests);
        r.on("card/level/buy", CardRoutes::buyPlan);
        r.on("card/upgrade/list", CardRoutes::priceList);
        r.on("card/upgrade/interests", CardRoutes::interestsStrip);
        r.on("member/coupon/bind", CardRoutes::bind);
        r.on("member/discount/list", CardRoutes::discountList);
    }

    // ---------------------------------------------------------------- helpers

    static Object notLoggedIn() {
        return Envelope.fail("992", "登录已失效，请重新登录");
    }

    static String s(JsonObject row, String field) {
        String t = row == null ? null : Store.text(row, field);
        return t == null ? "" : t;
    }

    static int level(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 1;
        }
    }

    static int integer(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The member's level, "1" (not a member) when unset. */
    static int memberLevel(JsonObject m) {
        return level(s(m, "memberLevel"));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    static JsonObject productOfLevel(Store store, int level) {
        return store.find("cardProducts", "level", String.valueOf(level));
    }

    /** The card's price options in seed order; the pay page shows and charges the 4th (one year). */
    static List<JsonObject> prices(Store store, String productNo) {
        return store.where("cardPrices", "productNo", productNo);
    }

    static JsonObject yearPrice(Store store, String productNo) {
        List<JsonObject> p = prices(store, productNo);
        return p.size() > 3 ? p.get(3) : null;
    }

    /** Days a price option buys: its quantity of years / months / days plus its gift days. */
    static int days(JsonObject price) {
        int q = integer(s(price, "quantity"));
        String unit = s(price, "timeUnit");
        int base = "1".equals(unit) ? 365 * q : "2".equals(unit) ? 30 * q : q;
        return base + integer(s(price, "giftDays"));
    }

    /** The benefits a card of that level offers, in seed order. */
    static List<JsonObject> interestsOf(Store store, int level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : store.table("interests")) {
            if (level(s(i, "minLevel")) <= level) out.add(i);
        }
        return out;
    }

    static boolean fixed(JsonObject interest) {
        return "1".equals(s(interest, "fixed"));
    }

    /** The benefits the member chose for the card they hold. */
    static Set<String> owned(Store store, String memberNo) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject r : store.where("memberInterests", "memberNo", memberNo)) out.add(s(r, "interestsNo"));
        return out;
    }

    /** The newest card order of the member for that level that is still waiting for payment, or null. */
    static JsonObject pendingOrder(Store store, String memberNo, int level) {
        JsonObject newest = null;
        for (JsonObject o : store.where("orders", "memberNo", memberNo)) {
            if (!"card".equals(s(o, "orderType")) || !WAIT_PAY.equals(s(o, "status")) || level(s(o, "level")) != level) continue;
            if (Store.now() - o.get("createMillis").getAsLong() > 30 * 60 * 1000L) continue;
            if (newest == null || o.get("createMillis").getAsLong() >= newest.get("createMillis").getAsLong()) newest = o;
        }
        return newest;
    }

    /** One benefit as the app's entities read it (OptionalSubResponse / SubItemResponse), with checked when given. */
    static JsonObject benefit(JsonObject i, String checked) {
        JsonObject o = new JsonObject();
        o.addProperty("interestsNo", s(i, "interestsNo"));
        o.addProperty("interestsTypeNo", s(i, "interestsTypeNo"));
        o.addProperty("interestsName", s(i, "interestsName"));
        o.addProperty("interestsIconUrl", s(i, "interestsIconUrl"));
        o.addProperty("interestsCharacteristic", s(i, "interestsCharacteristic"));
        o.addProperty("interestsSku", s(i, "interestsNo"));
        o.addProperty("description", s(i, "description"));
        o.addProperty("memberLevel", s(i, "minLevel"));
        if (checked != null) o.addProperty("checked", checked);
        return o;
    }

    /** The member's profile fields (OptionalResponse / OptionalInterestsResponse). */
    static void profile(JsonObject out, JsonObject m) {
        for (String f : new String[]{"memberNo", "memberLevelName", "membershipExpireDate", "nickname", "headImgUrl", "phone",
                "openid", "gender", "creditScore", "integralValue"}) {
            out.addProperty(f, s(m, f));
        }
        out.addProperty("memberLevel", String.valueOf(memberLevel(m)));
    }

    /** A card of the list for this member: openState "1" a lower card than theirs, "2" their card, "3" not opened. */
    static JsonObject card(JsonObject product, int memberLevel) {
        int lv = level(s(product, "level"));
        JsonObject o = new JsonObject();
        o.addProperty("productNo", s(product, "productNo"));
        o.addProperty("productName", s(product, "productName"));
        o.addProperty("level", s(product, "level"));
        o.addProperty("icon", s(product, "icon"));
        o.addProperty("openState", lv < memberLevel ? "1" : lv == memberLevel ? "2" : "3");
        return o;
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonNull() ? "" : x.getAsString());
        return out;
    }

    /** A new unpaid card order in the shared orders table. */
    static JsonObject newOrder(Store store, JsonObject m, JsonObject product, JsonObject price, String purpose, BigDecimal amount,
                               List<String> interestsNos) {
        long now = Store.now();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", store.nextNo("VIP"));
        o.addProperty("memberNo", s(m, "memberNo"));
        o.addProperty("orderType", "card");
        o.addProperty("mainGoodsType", "2");
        o.addProperty("status", WAIT_PAY);
        o.addProperty("paymentAmount", amount);
        o.addProperty("createTime", time(now));
        o.addProperty("createMillis", now);
        o.addProperty("goodsName", s(product, "productName"));
        o.addProperty("title", purpose + s(product, "productName"));
        o.addProperty("orderName", purpose + s(product, "productName"));
        o.addProperty("orderDescription", s(price, "productDescription"));
        o.addProperty("orderImgUrl", s(product, "icon"));
        o.addProperty("productNo", s(product, "productNo"));
        o.addProperty("productSubNo", s(price, "productSubNo"));
        o.addProperty("level", s(product, "level"));
        o.addProperty("days", days(price));
        JsonArray ids = new JsonArray();
        for (String id : interestsNos) ids.add(id);
        o.add("interestsNos", ids);
        store.table("orders").add(o);
        return o;
    }

    /**
     * The card part of a paid payment: the member gets the order's card level and its days (added to the current expiry when
     * the card is the one they hold) and the benefits chosen in the order. The order becomes paid. Called by the cashier's
     * routes for an order of orderType "card"; a paid order is applied once.
     */
    static void applyPaid(Store store, JsonObject order) {
        if (!"card".equals(s(order, "orderType")) || PAID.equals(s(order, "status"))) return;
        JsonObject m = store.memberByNo(s(order, "memberNo"));
        order.addProperty("status", PAID);
        order.addProperty("paymentTime", time(Store.now()));
        if (m == null) return;
        int lv = level(s(order, "level"));
        JsonObject product = productOfLevel(store, lv);
        long from = Store.now();
        boolean sameCard = memberLevel(m) == lv;
        if (sameCard) from = Math.max(from, millis(s(m, "membershipExpireDate")));
        m.addProperty("memberLevel", String.valueOf(lv));
        m.addProperty("memberLevelName", s(product, "productName"));
        m.addProperty("membershipExpireDate", time(from + order.get("days").getAsLong() * DAY));
        List<String> chosen = strings(order.get("interestsNos"));
        if (!chosen.isEmpty() || !sameCard) store.table("memberInterests").removeIf(r -> s(m, "memberNo").equals(s(r, "memberNo")));
        for (String id : chosen) {
            JsonObject r = new JsonObject();
            r.addProperty("memberNo", s(m, "memberNo"));
            r.addProperty("interestsNo", id);
            store.table("memberInterests").add(r);
        }
    }

    // ---------------------------------------------------------------- cards

    /** cardListInfo: every card in seed order with its openState for the member. */
    static Object cardList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonArray out = new JsonArray();
        for (JsonObject p : req.store.table("cardProducts")) out.add(card(p, memberLevel(m)));
        return Envelope.ok(out);
    }

    /** cardDetails: the member's profile, the card they hold and its benefits (the fixed ones and the chosen ones). */
    static Object memberCard(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonObject out = new JsonObject();
        profile(out, m);
        int lv = memberLevel(m);
        JsonObject product = productOfLevel(req.store, lv);
        JsonArray benefits = new JsonArray();
        if (product != null) {
            JsonObject c = card(product, lv);
            for (Map.Entry<String, JsonElement> e : c.entrySet()) out.add(e.getKey(), e.getValue());
            Set<String> owned = owned(req.store, s(m, "memberNo"));
            for (JsonObject i : interestsOf(req.store, lv)) {
                if (fixed(i) || owned.contains(s(i, "interestsNo"))) benefits.add(benefit(i, null));
            }
        }
        out.add("interestsInfos", benefits);
        return Envelope.ok(out);
    }

    /**
     * onOptionalInterests: the benefits of the card of the requested level in groups, each with checked "2" (part of the
     * card, not chosen), "1" (chosen: held on the member's card of that level, or in their order waiting for payment) or
     * "0" (can be chosen); interestsQuantity is how many to choose.
     */
    static Object interestsOfLevel(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        int lv = level(req.str("level"));
        JsonObject product = productOfLevel(req.store, lv);
        if (product == null) return Envelope.fail("001", "该等级没有会员卡");
        Set<String> chosen = new LinkedHashSet<>();
        if (memberLevel(m) == lv) chosen.addAll(owned(req.store, s(m, "memberNo")));
        JsonObject pending = pendingOrder(req.store, s(m, "memberNo"), lv);
        if (pending != null) chosen.addAll(strings(pending.get("interestsNos")));
        JsonObject out = new JsonObject();
        profile(out, m);
        out.addProperty("cardLevel", String.valueOf(memberLevel(m)));
        out.addProperty("productNo", s(product, "productNo"));
        out.addProperty("productName", s(product, "productName"));
        out.addProperty("productInterests", s(product, "productInterests"));
        out.addProperty("interestsQuantity", s(product, "interestsQuantity"));
        List<JsonObject> offered = interestsOf(req.store, lv);
        JsonArray groups = new JsonArray();
        for (JsonObject t : req.store.table("interestTypes")) {
            JsonArray items = new JsonArray();
            for (JsonObject i : offered) {
                if (!s(i, "interestsTypeNo").equals(s(t, "interestsTypeNo"))) continue;
                items.add(benefit(i, fixed(i) ? "2" : chosen.contains(s(i, "interestsNo")) ? "1" : "0"));
            }
            if (items.size() == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("interestsTypeNo", s(t, "interestsTypeNo"));
            g.addProperty("interestsTypeName", s(t, "interestsTypeName"));
            g.add("interestsInfos", items);
            groups.add(g);
        }
        out.add("interestsTypeInfos", groups);
        return Envelope.ok(out);
    }

    /** onCompare: every card with all the benefits it offers. */
    static Object compare(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonArray out = new JsonArray();
        for (JsonObject p : req.store.table("cardProducts")) {
            JsonObject c = card(p, memberLevel(m));
            JsonArray benefits = new JsonArray();
            for (JsonObject i : interestsOf(req.store, level(s(p, "level")))) benefits.add(benefit(i, null));
            c.add("interestsInfos", benefits);
            out.add(c);
        }
        return Envelope.ok(out);
    }

    /**
     * onBuy: an order for the card of productNo with the chosen benefits. It opens the card for a non-member, upgrades a
     * member of a lower card (10% off) and renews the member's own card, for the card's one-year price. "102" when the
     * member has no phone; "006" when the number of chosen benefits is not the card's interestsQuantity.
     */
    static Object buyWithInterests(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        if (s(m, "phone").isEmpty()) return Envelope.fail("102", "请先绑定手机号");
        JsonObject product = req.store.find("cardProducts", "productNo", req.str("productNo"));
        JsonObject price = product == null ? null : yearPrice(req.store, s(product, "productNo"));
        if (price == null) return Envelope.fail("001", "会员卡不存在");
        int lv = level(s(product, "level")), mine = memberLevel(m);
        if (mine > lv) return Envelope.fail("005", "您不能续费低等级的会员服务");
        Set<String> optional = new LinkedHashSet<>(), all = new LinkedHashSet<>();
        for (JsonObject i : interestsOf(req.store, lv)) {
            all.add(s(i, "interestsNo"));
            if (!fixed(i)) optional.add(s(i, "interestsNo"));
        }
        List<String> picked = new ArrayList<>();
        for (String id : new LinkedHashSet<>(strings(req.body.get("interestsNos")))) {
            if (!all.contains(id)) return Envelope.fail("005", "所选权益不属于该会员卡");
            if (optional.contains(id)) picked.add(id);
        }
        if (picked.size() != integer(s(product, "interestsQuantity"))) {
            return Envelope.fail("006", "自选权益数量应为" + s(product, "interestsQuantity") + "项");
        }
        String purpose = mine == 1 ? "开通" : mine < lv ? "升级" : "续费";
        BigDecimal amount = new BigDecimal(s(price, "sellPrice"));
        if (mine > 1 && mine < lv) amount = amount.multiply(new BigDecimal("0.9"));
        amount = new BigDecimal(money(amount));
        JsonObject o = newOrder(req.store, m, product, price, purpose, amount, picked);
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", s(o, "orderNo"));
        out.addProperty("orderName", s(o, "orderName"));
        out.addProperty("orderType", "2");
        out.addProperty("orderDescription", s(o, "orderDescription"));
        out.addProperty("memberNo", s(m, "memberNo"));
        out.addProperty("phone", s(m, "phone"));
        out.addProperty("productNo", s(product, "productNo"));
        out.addProperty("productName", s(product, "productName"));
        out.addProperty("productSubNo", s(price, "productSubNo"));
        out.addProperty("productDescription", s(price, "productDescription"));
        out.addProperty("purchaseMethod", req.str("purchaseMethod"));
        out.addProperty("purchaseQuantity", s(price, "quantity"));
        out.addProperty("timeUnit", integer(s(price, "timeUnit")));
        out.addProperty("giftDays", s(price, "giftDays"));
        out.addProperty("originalAmount", s(price, "sellPrice"));
        out.addProperty("actualPaymentAmount", money(amount));
        out.addProperty("status", WAIT_PAY);
        out.addProperty("createTime", o.get("createMillis").getAsLong());
        JsonArray benefits = new JsonArray();
        for (JsonObject i : interestsOf(req.store, lv)) if (picked.contains(s(i, "interestsNo"))) benefits.add(benefit(i, "1"));
        out.add("interestsInfos", benefits);
        return Envelope.ok(out);
    }

    /** onEarnCardInfo: an order for a price option of a card (the membership plan: MP002 month or year). */
    static Object buyPlan(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        if (s(m, "phone").isEmpty()) return Envelope.fail("102", "请先绑定手机号");
        JsonObject product = req.store.find("cardProducts", "productNo", req.str("productNo"));
        JsonObject price = req.store.find("cardPrices", "productSubNo", req.str("productSubNo"));
        if (product == null || price == null || !s(price, "productNo").equals(s(product, "productNo"))) {
            return Envelope.fail("001", "会员套餐不存在");
        }
        if (memberLevel(m) > level(s(product, "level"))) return Envelope.fail("005", "您已是更高等级的会员");
        String purpose = memberLevel(m) == 1 ? "开通" : "续费";
        BigDecimal amount = new BigDecimal(s(price, "sellPrice"));
        JsonObject o = newOrder(req.store, m, product, price, purpose, amount, new ArrayList<>());
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", s(o, "orderNo"));
        out.addProperty("actualPaymentAmount", amount);
        return Envelope.ok(out);
    }

    /** onUpgrade: the price options of a card. */
    static Object priceList(BackendServer.Req req) {
        List<JsonObject> p = prices(req.store, req.str("productNo"));
        if (p.isEmpty()) return Envelope.fail("001", "会员卡不存在");
        JsonArray out = new JsonArray();
        for (JsonObject row : p) out.add(row.deepCopy());
        return Envelope.ok(out);
    }

    /** onUpgradeOnPayPage: every benefit a card of memberLevel offers (all benefits when no level is given). */
    static Object interestsStrip(BackendServer.Req req) {
        int lv = req.str("memberLevel").isEmpty() ? Integer.MAX_VALUE : level(req.str("memberLevel"));
        JsonArray out = new JsonArray();
        for (JsonObject i : interestsOf(req.store, lv)) out.add(benefit(i, null));
        return Envelope.ok(out);
    }

    // ---------------------------------------------------------------- coupons

    /**
     * bindCount: binds a single-use code to the member. A membership voucher gives its days of gold membership (a non-member
     * becomes gold; a member's expiry moves on) and shows in the coupon list as a used VIP coupon; a coupon code adds that
     * coupon, valid for its days.
     */
    static Object bind(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        JsonObject v = req.store.find("vouchers", "couponNo", req.str("couponNo").trim());
        if (v == null) return Envelope.fail("003", "券码不存在");
        if ("1".equals(s(v, "used"))) return Envelope.fail("004", "该券已被使用");
        long now = Store.now();
        int days = integer(s(v, "days"));
        JsonObject d = new JsonObject();
        d.addProperty("memberNo", s(m, "memberNo"));
        d.addProperty("couponNo", s(v, "couponNo"));
        d.addProperty("name", s(v, "name"));
        d.addProperty("validityStart", time(now));
        d.addProperty("validityEnd", time(now + days * DAY));
        d.addProperty("createMillis", now);
        if ("member".equals(s(v, "kind"))) {
            long from = now;
            if (memberLevel(m) == 1) {
                JsonObject gold = productOfLevel(req.store, 2);
                m.addProperty("memberLevel", "2");
                m.addProperty("memberLevelName", s(gold, "productName"));
            } else {
                from = Math.max(now, millis(s(m, "membershipExpireDate")));
            }
            m.addProperty("membershipExpireDate", time(from + days * DAY));
            d.addProperty("couponType", "1");
            d.addProperty("value", "");
            d.addProperty("isUsed", "1");
            d.addProperty("useTime", time(now));
        } else {
            d.addProperty("couponType", s(v, "couponType"));
            d.addProperty("value", s(v, "value"));
            d.addProperty("isUsed", "0");
            d.addProperty("useTime", "");
        }
        req.store.table("discounts").add(d);
        v.addProperty("used", "1");
        v.addProperty("usedBy", s(m, "memberNo"));
        return Envelope.ok("兑换成功");
    }

    /** earnDiscountData: the member's coupons, newest first, isValid 0 once past validityEnd; "007" when they have none. */
    static Object discountList(BackendServer.Req req) {
        JsonObject m = req.member();
        if (m == null) return notLoggedIn();
        List<JsonObject> rows = req.store.where("discounts", "memberNo", s(m, "memberNo"));
        if (rows.isEmpty()) return Envelope.fail("007", "暂无优惠券");
        rows.sort((a, b) -> Long.compare(b.get("createMillis").getAsLong(), a.get("createMillis").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = r.deepCopy();
            o.addProperty("isValid", millis(s(r, "validityEnd")) < Store.now() ? 0 : 1);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Envelope.ok(out);
    }
}
