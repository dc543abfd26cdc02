/*
 * Backend stand-in: the routes of the app's hotel and restaurant screens (see BackendServer).
 * Hotels and restaurants come from the "hotels" / "restaurants" tables (seed/hotel.json; main serves their lists);
 * the orders made here are rows of the shared "orders" table (OrderRoutes' convention: status "1" unpaid, "2" paid, "9" closed).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class HotelRoutes {
    /** cityType "0".."3" of the older hotel list: 北京, 上海, 广州, 深圳. */
    private static final String[] CITY_TYPES = {"110100", "310100", "440100", "440300"};
    /** Room types of the older booking form, roomTypeID 1..4. */
    private static final String[] ROOM_TYPES = {"", "大床房", "单人房", "双人房", "套房"};

    private HotelRoutes() {
    }

    static void register(BackendServer.Routes r) {
        r.on("hotel/detail", HotelRoutes::hotelDetail);
        r.on("hotel/search", HotelRoutes::hotelSearch);
        r.on("hotel/price", HotelRoutes::hotelPrice);
        r.on("hotel/order/submit", HotelRoutes::hotelSubmit);
        r.on("hotel/order/detail", HotelRoutes::hotelOrderDetail);
        r.on("hotel/city/list", HotelRoutes::cityList);
        r.on("hotel/info", HotelRoutes::hotelInfo);
        r.on("hotel/order/add", HotelRoutes::hotelOrderAdd);
        r.on("restaurant/search", HotelRoutes::restaurantSearch);
        r.on("restaurant/detail", HotelRoutes::restaurantDetail);
        r.on("restaurant/order/submit", HotelRoutes::restaurantSubmit);
        r.on("restaurant/order/detail", HotelRoutes::restaurantOrderDetail);
    }

    // ---- hotels ----

    /** onHotelInfo {hotelID, checkInDate, checkOutDate}: the hotel with the room types and rate plans that still have rooms for the stay. */
    private static Object hotelDetail(BackendServer.Req req) {
        JsonObject hotel = req.store.find("hotels", "hotelID", req.str("hotelID"));
        if (hotel == null) return Envelope.fail("001", "酒店不存在");
        String in = req.str("checkInDate"), out = req.str("checkOutDate");
        if (nights(in, out) <= 0) return Envelope.fail("101", "请选择正确的入住和离店日期");
        JsonObject c = pick(hotel, "hotelID", "hotelName", "hotelAddress", "phone", "latitude", "longitude", "hotelDescription", "hotelImages");
        JsonArray rooms = new JsonArray();
        for (JsonElement e : hotel.getAsJsonArray("roomTypes")) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            if (available(req.store, room, in, out) <= 0) continue;
            JsonArray plans = new JsonArray();
            for (JsonElement p : room.getAsJsonArray("ratePlanList")) {
                if (available(req.store, p.getAsJsonObject(), in, out) > 0) plans.add(p);
            }
            room.add("ratePlanList", plans);
            rooms.add(room);
        }
        c.add("roomTypes", rooms);
        return Envelope.ok(c);
    }

    /** onSearchHotelInfo {hotelName, cityCode}: hotels of the city whose name contains the words. */
    private static Object hotelSearch(BackendServer.Req req) {
        String words = req.str("hotelName").trim(), city = req.str("cityCode");
        JsonArray list = new JsonArray();
        for (JsonObject h : req.store.table("hotels")) {
            if ((city.isEmpty() || city.equals(Store.text(h, "cityCode"))) && Store.text(h, "hotelName").contains(words) && list.size() < 10) {
                list.add(pick(h, "hotelID", "hotelName"));
            }
        }
        JsonObject c = new JsonObject();
        c.add("list", list);
        return Envelope.ok(c);
    }

    /** onEarnPrice {hotelID, checkInDate, checkOutDate, quantity, ratePlanID}: nightly price × nights × rooms. */
    private static Object hotelPrice(BackendServer.Req req) {
        Object[] checked = checkStay(req);
        if (checked[0] != null) return checked[0];
        JsonObject c = new JsonObject();
        c.addProperty("price", (Double) checked[3]);
        return Envelope.ok(c);
    }

    /** onSubmitInfo: an unpaid hotel order at the server's own price; the answer's content is the order number. */
    private static Object hotelSubmit(BackendServer.Req req) {
        JsonObject member = req.member();
        if (member == null) return Envelope.fail("016", "请先登录");
        if (req.str("contact").trim().isEmpty()) return Envelope.fail("101", "请填写预定人");
        if (!req.str("phone").matches("\\d{11}")) return Envelope.fail("101", "请输入正确的手机号码");
        Object[] checked = checkStay(req);
        if (checked[0] != null) return checked[0];
        JsonObject hotel = (JsonObject) checked[1], plan = (JsonObject) checked[2];
        JsonObject room = roomOf(hotel, req.str("ratePlanID"));
        if (!Store.text(room, "roomTypeID").equals(req.str("roomTypeID"))) return Envelope.fail("101", "房型与价格不符");
        String in = req.str("checkInDate"), out = req.str("checkOutDate");
        int quantity = req.integer("quantity", 0);
        JsonObject o = newOrder(req.store, "HO", member, "hotel", "3", (Double) checked[3], Store.text(hotel, "hotelName"),
                Store.text(plan, "ratePlanName"), in + " 至 " + out + " " + quantity + "间" + nights(in, out) + "晚", Store.text(hotel, "hotelImage"));
        copy(hotel, o, "hotelID", "hotelName", "hotelAddress", "latitude", "longitude");
        o.addProperty("mobileHotel", Store.text(hotel, "phone"));
        o.addProperty("goodsType", "3");
        o.addProperty("roomType", Store.text(room, "name"));
        o.addProperty("checkInDate", in);
        o.addProperty("checkOutDate", out);
        o.addProperty("checkinDate", in);
        o.addProperty("checkoutDate", out);
        o.addProperty("quantity", quantity);
        o.addProperty("contact", req.str("contact").trim());
        o.addProperty("phone", req.str("phone"));
        o.addProperty("remarks", req.str("coRemarks"));
        o.addProperty("cancelPolicy", Store.text(plan, "cancelPolicy"));
        o.add("ratePlanCancelList", req.body.has("ratePlanCancelList") && req.body.get("ratePlanCancelList").isJsonArray()
                ? req.body.getAsJsonArray("ratePlanCancelList") : new JsonArray());
        for (String k : new String[]{"ratePlanID", "roomTypeID", "bedTypeID"}) o.addProperty(k, req.str(k));
        return Envelope.ok(Store.text(o, "orderNo"));
    }

    /** onOrderHotelDetail {orderNo}. */
    private static Object hotelOrderDetail(BackendServer.Req req) {
        JsonObject o = order(req.store, req.str("orderNo"), "hotel");
        if (o == null) return Envelope.fail("001", "订单不存在");
        return Envelope.ok(pick(o, "orderNo", "createTime", "paymentAmount", "hotelID", "hotelName", "hotelAddress", "mobileHotel", "latitude",
                "longitude", "supplement", "contact", "phone", "checkInDate", "checkOutDate", "remarks", "cancelPolicy", "ratePlanCancelList"));
    }

    /** earnHotel {cityType}: the hotels of one of the four cities of the older list. */
    private static Object cityList(BackendServer.Req req) {
        int type = req.integer("cityType", -1);
        if (type < 0 || type >= CITY_TYPES.length) return Envelope.fail("101", "城市不存在");
        JsonArray list = new JsonArray();
        for (JsonObject h : req.store.where("hotels", "cityCode", CITY_TYPES[type])) {
            list.add(pick(h, "hotelID", "hotelName", "hotelAddress", "hotelImage", "price"));
        }
        JsonObject c = new JsonObject();
        c.add("list", list);
        return Envelope.ok(c);
    }

    /** earnHotelDetail {hotelID}. */
    private static Object hotelInfo(BackendServer.Req req) {
        JsonObject h = req.store.find("hotels", "hotelID", req.str("hotelID"));
        if (h == null) return Envelope.fail("001", "酒店不存在");
        JsonObject c = pick(h, "hotelID");
        c.add("name", h.get("hotelName"));
        c.add("description", h.get("hotelDescription"));
        c.add("images", h.get("hotelImages"));
        return Envelope.ok(c);
    }

    /** orderHotel (older form): {checkinDate/checkoutDate "yyyy-MM-dd 00:00:00", hotelID, name, phone, quantity, roomTypeID 1..4, remarks, memberNo}. */
    private static Object hotelOrderAdd(BackendServer.Req req) {
        JsonObject member = req.member();
        if (member == null) return Envelope.fail("016", "请先登录");
        JsonObject hotel = req.store.find("hotels", "hotelID", req.str("hotelID"));
        if (hotel == null) return Envelope.fail("001", "酒店不存在");
        String in = day(req.str("checkinDate")), out = day(req.str("checkoutDate"));
        int nights = nights(in, out), quantity = req.integer("quantity", 0), type = req.integer("roomTypeID", 0);
        if (nights <= 0) return Envelope.fail("101", "请选择正确的入住和离店日期");
        if (quantity < 1 || type < 1 || type >= ROOM_TYPES.length) return Envelope.fail("101", "请选择房型和房间数");
        if (req.str("name").trim().isEmpty() || !req.str("phone").matches("\\d{11}")) return Envelope.fail("101", "请填写入住人和手机号码");
        double amount = hotel.get("price").getAsDouble() * nights * quantity;
        JsonObject o = newOrder(req.store, "HO", member, "hotel", "3", amount, Store.text(hotel, "hotelName"), ROOM_TYPES[type],
                in + " 至 " + out + " " + quantity + "间" + nights + "晚", Store.text(hotel, "hotelImage"));
        copy(hotel, o, "hotelID", "hotelName", "hotelAddress", "latitude", "longitude");
        o.addProperty("mobileHotel", Store.text(hotel, "phone"));
        o.addProperty("goodsType", "3");
        o.addProperty("roomType", ROOM_TYPES[type]);
        o.addProperty("roomTypeID", String.valueOf(type));
        o.addProperty("checkInDate", in);
        o.addProperty("checkOutDate", out);
        o.addProperty("checkinDate", in);
        o.addProperty("checkoutDate", out);
        o.addProperty("quantity", quantity);
        o.addProperty("contact", req.str("name").trim());
        o.addProperty("phone", req.str("phone"));
        o.addProperty("remarks", req.str("remarks"));
        o.addProperty("cancelPolicy", "1");
        o.add("ratePlanCancelList", new JsonArray());
        return Envelope.ok(Store.text(o, "orderNo"));
    }

    // ---- restaurants ----

    /** onSearchRestaurantInfo {foodName, cityCode, typeId?}: name suggestions. */
    private static Object restaurantSearch(BackendServer.Req req) {
        String words = req.str("foodName").trim(), city = req.str("cityCode"), type = req.str("typeId");
        JsonArray list = new JsonArray();
        for (JsonObject f : req.store.table("restaurants")) {
            if ((city.isEmpty() || city.equals(Store.text(f, "cityCode"))) && (type.isEmpty() || type.equals(Store.text(f, "foodType")))
                    && Store.text(f, "foodName").contains(words) && list.size() < 10) {
                list.add(pick(f, "foodID", "foodName"));
            }
        }
        JsonObject c = new JsonObject();
        c.add("list", list);
        return Envelope.ok(c);
    }

    /** onRestaurantDetailInfo {foodID}. */
    private static Object restaurantDetail(BackendServer.Req req) {
        JsonObject f = req.store.find("restaurants", "foodID", req.str("foodID"));
        if (f == null) return Envelope.fail("001", "餐厅不存在");
        JsonObject c = pick(f, "foodID", "foodName", "productName", "foodAddress", "contact", "latitude", "longitude", "itemDescribe", "reminder",
                "exquisiteGallery", "foodImages");
        JsonArray skus = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("foodList")) skus.add(pick(e.getAsJsonObject(), "skuID", "skuName", "skuPriceOriginal"));
        c.add("foodList", skus);
        return Envelope.ok(c);
    }

    /** onRestaurantFillInfo {foodID, memberNo, customerName, mobile, skuID, skusNumber}: an unpaid order with one voucher per item. */
    private static Object restaurantSubmit(BackendServer.Req req) {
        JsonObject member = req.member();
        if (member == null) return Envelope.fail("016", "请先登录");
        JsonObject f = req.store.find("restaurants", "foodID", req.str("foodID"));
        JsonObject sku = null;
        if (f != null) {
            for (JsonElement e : f.getAsJsonArray("foodList")) {
                if (req.str("skuID").equals(Store.text(e.getAsJsonObject(), "skuID"))) sku = e.getAsJsonObject();
            }
        }
        if (sku == null) return Envelope.fail("001", "套餐不存在");
        int n = req.integer("skusNumber", 0);
        if (n < 1) return Envelope.fail("101", "请选择购买数量");
        if (req.str("customerName").trim().isEmpty() || !req.str("mobile").matches("\\d{11}")) return Envelope.fail("101", "请填写预订人和手机号码");
        double amount = sku.get("skuPriceOriginal").getAsDouble() * n;
        JsonObject o = newOrder(req.store, "FO", member, "restaurant", "4", amount, Store.text(f, "foodName"), Store.text(sku, "skuName"),
                Store.text(sku, "skuName") + " ×" + n, Store.text(f, "foodImage"));
        copy(f, o, "foodID", "foodName", "foodAddress", "contact", "latitude", "longitude", "reminder");
        copy(sku, o, "skuID", "skuName");
        o.addProperty("orderPrice", amount);
        o.addProperty("skuNumber", n);
        o.addProperty("customerName", req.str("customerName").trim());
        o.addProperty("mobile", req.str("mobile"));
        o.addProperty("phone", req.str("mobile"));
        JsonArray codes = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject code = new JsonObject();
            code.addProperty("orderCode", req.store.digits(12));
            code.addProperty("orderStatus", "0");
            codes.add(code);
        }
        o.add("codeList", codes);
        JsonObject c = new JsonObject();
        c.addProperty("orderNo", Store.text(o, "orderNo"));
        return Envelope.ok(c);
    }

    /** onOrderRestaurantInfo {orderNo}. */
    private static Object restaurantOrderDetail(BackendServer.Req req) {
        JsonObject o = order(req.store, req.str("orderNo"), "restaurant");
        if (o == null) return Envelope.fail("001", "订单不存在");
        return Envelope.ok(pick(o, "orderNo", "createTime", "orderPrice", "foodID", "foodName", "foodAddress", "contact", "latitude", "longitude",
                "skuName", "skuNumber", "customerName", "mobile", "reminder", "codeList"));
    }

    // ---- helpers ----

    /**
     * Checks a stay request {hotelID, ratePlanID, checkInDate, checkOutDate, quantity} against the rooms left;
     * returns {failure or null, hotel, plan, total price}.
     */
    private static Object[] checkStay(BackendServer.Req req) {
        JsonObject hotel = req.store.find("hotels", "hotelID", req.str("hotelID"));
        JsonObject plan = hotel == null ? null : plan(hotel, req.str("ratePlanID"));
        if (plan == null) return new Object[]{Envelope.fail("001", "房型不存在")};
        String in = req.str("checkInDate"), out = req.str("checkOutDate");
        int nights = nights(in, out), quantity = req.integer("quantity", 0);
        if (nights <= 0) return new Object[]{Envelope.fail("101", "请选择正确的入住和离店日期")};
        if (quantity < 1) return new Object[]{Envelope.fail("101", "请选择房间数")};
        int left = available(req.store, plan, in, out);
        if (quantity > left) return new Object[]{Envelope.fail("102", "房量不足，仅剩" + Math.max(left, 0) + "间")};
        return new Object[]{null, hotel, plan, plan.get("price").getAsDouble() * nights * quantity};
    }

    /** The rate plan (a room type's own or one of its ratePlanList) with this id. */
    private static JsonObject plan(JsonObject hotel, String ratePlanID) {
        JsonObject room = roomOf(hotel, ratePlanID);
        if (room == null) return null;
        if (ratePlanID.equals(Store.text(room, "ratePlanID"))) return room;
        for (JsonElement p : room.getAsJsonArray("ratePlanList")) {
            if (ratePlanID.equals(Store.text(p.getAsJsonObject(), "ratePlanID"))) return p.getAsJsonObject();
        }
        return null;
    }

    /** The room type holding the rate plan. */
    private static JsonObject roomOf(JsonObject hotel, String ratePlanID) {
        for (JsonElement e : hotel.getAsJsonArray("roomTypes")) {
            JsonObject room = e.getAsJsonObject();
            if (ratePlanID.equals(Store.text(room, "ratePlanID"))) return room;
            for (JsonElement p : room.getAsJsonArray("ratePlanList")) {
                if (ratePlanID.equals(Store.text(p.getAsJsonObject(), "ratePlanID"))) return room;
            }
        }
        return null;
    }

    /** Rooms of a rate plan left for the stay: its stock less the rooms of live orders whose stays overlap. */
    private static int available(Store store, JsonObject plan, String in, String out) {
        int left = plan.get("stock").getAsInt();
        for (JsonObject o : store.where("orders", "ratePlanID", Store.text(plan, "ratePlanID"))) {
            OrderRoutes.refresh(store, o);
            if (!"9".equals(Store.text(o, "status")) && Store.text(o, "checkInDate").compareTo(out) < 0 && Store.text(o, "checkOutDate").compareTo(in) > 0) {
                left -= o.get("quantity").getAsInt();
            }
        }
        return left;
    }

    /** Nights from check-in to check-out ("yyyy-MM-dd"); 0 or less when the stay is not valid (check-in before today, or not before check-out). */
    static int nights(String in, String out) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            Date a = f.parse(in), b = f.parse(out);
            if (in.compareTo(f.format(new Date(Store.now()))) < 0) return 0;
            return (int) Math.round((b.getTime() - a.getTime()) / 86400000.0);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** A hotel or restaurant order of this kind, closed if it went unpaid for 30 minutes. */
    private static JsonObject order(Store store, String orderNo, String orderType) {
        JsonObject o = store.find("orders", "orderNo", orderNo);
        if (o == null || !orderType.equals(Store.text(o, "orderType"))) return null;
        OrderRoutes.refresh(store, o);
        return o;
    }

    /** A new unpaid row of the shared orders table. */
    private static JsonObject newOrder(Store store, String prefix, JsonObject member, String orderType, String mainGoodsType, double amount,
                                       String name, String supplement, String description, String image) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", store.nextNo(prefix));
        o.addProperty("memberNo", Store.text(member, "memberNo"));
        o.addProperty("orderType", orderType);
        o.addProperty("mainGoodsType", mainGoodsType);
        o.addProperty("status", "1");
        o.addProperty("paymentAmount", amount);
        o.addProperty("createTime", Store.nowText());
        o.addProperty("createMillis", Store.now());
        o.addProperty("goodsName", name);
        o.addProperty("title", name);
        o.addProperty("orderName", name);
        o.addProperty("supplement", supplement);
        o.addProperty("orderDescription", description);
        o.addProperty("orderImgUrl", image);
        store.table("orders").add(o);
        return o;
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject c = new JsonObject();
        copy(row, c, fields);
        return c;
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String k : fields) {
            if (from.has(k)) to.add(k, from.get(k).deepCopy());
        }
    }
}
