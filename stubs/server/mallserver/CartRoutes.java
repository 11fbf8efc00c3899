/*
 * The cart (part of the shop-server stand-in): lines per user, counts, removal, and the settle
 * page of the chosen lines or of one goods item bought at once.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mallserver.ShopServer.ApiError;

class CartRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("shopCar/addShopCar", call -> {
            JsonObject user = call.user();
            JsonObject goods = store.require("goods", "goodsId", call.intParam("goodsId", -1), "商品不存在");
            int num = call.intParam("goodsNum", 1);
            if (num < 1) {
                throw new ApiError(-1, "数量不能少于1");
            }
            String props = propIds(call.param("goodsPropIds"));
            checkProps(goods, props);
            JsonObject line = line(store, user, goods.get("goodsId").getAsInt(), props);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("shopCarId", store.nextId("cart", "shopCarId"));
                line.add("userId", user.get("userId"));
                line.add("goodsId", goods.get("goodsId"));
                line.addProperty("goodsNum", 0);
                line.addProperty("goodsPropIds", props);
                store.list("cart").add(line);
            }
            line.addProperty("goodsNum", line.get("goodsNum").getAsInt() + num);
            return null;
        });
        server.route("shopCar/updateNum", call -> {
            JsonObject user = call.user();
            JsonObject line = line(store, user, call.intParam("goodsId", -1), propIds(call.param("goodsPropIds")));
            if (line == null) {
                throw new ApiError(-1, "购物车中没有该商品");
            }
            int num = call.intParam("num", 0);
            if (num <= 0) {
                store.list("cart").remove(line);
            } else {
                line.addProperty("goodsNum", num);
            }
            return null;
        });
        server.route("shopCar/shopCarGoodsNumChange", call -> {
            JsonObject line = ownLine(store, call.user(), call.intParam("shopCarId", -1));
            int num = line.get("goodsNum").getAsInt() + call.intParam("type", 0);
            if (num < 1) {
                throw new ApiError(-1, "数量不能少于1");
            }
            line.addProperty("goodsNum", num);
            return null;
        });
        server.route("shopCar/userDelShopCar", call -> {
            JsonObject user = call.user();
            for (int id : ids(call.required("shopCarIds", "请选择商品"))) {
                store.list("cart").remove(ownLine(store, user, id));
            }
            return null;
        });
        server.route("shopCar/userShopCar", call -> {
            Map<Integer, JsonArray> byShop = new LinkedHashMap<>();
            for (JsonObject line : lines(store, call.user())) {
                JsonObject goods = store.find("goods", "goodsId", line.get("goodsId").getAsInt());
                byShop.computeIfAbsent(goods.get("shopId").getAsInt(), k -> new JsonArray()).add(goodsLine(store, line));
            }
            JsonArray shops = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : byShop.entrySet()) {
                JsonObject shop = new JsonObject();
                shop.addProperty("shopId", e.getKey());
                shop.add("shopName", store.find("shops", "shopId", e.getKey()).get("shopName"));
                shop.add("goods", e.getValue());
                shops.add(shop);
            }
            JsonObject answer = new JsonObject();
            answer.add("shopCar", shops);
            return answer;
        });
        server.route("shopCar/getShopCarBalancePage", call -> {
            JsonObject user = call.user();
            List<JsonObject> chosen = new ArrayList<>();
            for (int id : ids(call.required("shopCarIds", "请选择商品"))) {
                chosen.add(goodsLine(store, ownLine(store, user, id)));
            }
            Map<Integer, JsonArray> byShop = new LinkedHashMap<>();
            for (JsonObject g : chosen) {
                byShop.computeIfAbsent(g.get("shopId").getAsInt(), k -> new JsonArray()).add(g);
            }
            JsonArray shops = new JsonArray();
            double total = 0;
            for (Map.Entry<Integer, JsonArray> e : byShop.entrySet()) {
                JsonObject shop = shopGoods(store, user, e.getKey(), e.getValue());
                total += shop.get("sumGoodsFee").getAsDouble();
                shops.add(shop);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalFee", round(total));
            answer.add("shopGoods", shops);
            return answer;
        });
        server.route("goodsBalancePage", call -> {
            JsonObject user = call.user();
            JsonObject goods = store.require("goods", "goodsId", call.intParam("goodsId", -1), "商品不存在");
            String props = propIds(call.param("goodsPropId"));
            checkProps(goods, props);
            JsonObject line = new JsonObject();
            line.add("goodsId", goods.get("goodsId"));
            line.addProperty("goodsNum", call.intParam("goodsNum", 1));
            line.addProperty("goodsPropIds", props);
            line.addProperty("shopCarId", "");
            JsonObject item = goodsLine(store, line);
            JsonArray one = new JsonArray();
            one.add(item);
            JsonObject shop = shopGoods(store, user, goods.get("shopId").getAsInt(), one);
            shop.add("goodsInfo", item);
            shop.remove("goods");
            JsonObject answer = new JsonObject();
            answer.add("result", shop);
            return answer;
        });
        server.route("shopCar/getUserDefaultAddr", call -> {
            JsonObject user = call.user();
            JsonObject answer = new JsonObject();
            for (JsonObject addr : store.where("addrs", a -> a.get("userId").equals(user.get("userId")) && a.get("blDefault").getAsInt() == 1)) {
                answer.add("defaultAddr", addr);
            }
            return answer;
        });
    }

    /** The user's cart lines (none without a user). */
    static List<JsonObject> lines(Store store, JsonObject user) {
        if (user == null) {
            return new ArrayList<>();
        }
        return store.owned("cart", user);
    }

    private static JsonObject line(Store store, JsonObject user, int goodsId, String props) {
        for (JsonObject l : lines(store, user)) {
            if (l.get("goodsId").getAsInt() == goodsId && l.get("goodsPropIds").getAsString().equals(props)) {
                return l;
            }
        }
        return null;
    }

    private static JsonObject ownLine(Store store, JsonObject user, int shopCarId) {
        for (JsonObject l : lines(store, user)) {
            if (l.get("shopCarId").getAsInt() == shopCarId) {
                return l;
            }
        }
        throw new ApiError(-1, "购物车中没有该商品");
    }

    /** Sorted, comma-joined prop ids, so the same choice always reads the same. */
    static String propIds(String raw) {
        List<Integer> ids = ids(raw);
        ids.sort(null);
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    static List<Integer> ids(String raw) {
        List<Integer> ids = new ArrayList<>();
        for (String s : raw.split(",")) {
            if (!s.trim().isEmpty()) {
                try {
                    ids.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError(-1, "参数错误");
                }
            }
        }
        return ids;
    }

    /** Every chosen prop belongs to the goods, one per spec group. */
    private static void checkProps(JsonObject goods, String props) {
        List<Integer> chosen = ids(props);
        int matched = 0;
        for (JsonElement group : goods.getAsJsonArray("props")) {
            int inGroup = 0;
            for (JsonElement p : group.getAsJsonObject().getAsJsonArray("prop")) {
                if (chosen.contains(p.getAsJsonObject().get("goodsPropId").getAsInt())) {
                    inGroup++;
                }
            }
            if (inGroup > 1) {
                throw new ApiError(-1, "每种规格只能选一个");
            }
            matched += inGroup;
        }
        if (matched != chosen.size()) {
            throw new ApiError(-1, "规格不存在");
        }
    }

    /** The price of one item with the chosen props. */
    static double unitPrice(JsonObject goods, String props) {
        double price = goods.get(goods.get("goodsType").getAsInt() == 3 ? "flashPrice" : "basePrice").getAsDouble();
        List<Integer> chosen = ids(props);
        StringBuilder spec = new StringBuilder();
        for (JsonElement group : goods.getAsJsonArray("props")) {
            for (JsonElement p : group.getAsJsonObject().getAsJsonArray("prop")) {
                if (chosen.contains(p.getAsJsonObject().get("goodsPropId").getAsInt())) {
                    price += p.getAsJsonObject().get("addFee").getAsDouble();
                }
            }
        }
        return round(price);
    }

    static String spec(JsonObject goods, String props) {
        List<Integer> chosen = ids(props);
        StringBuilder spec = new StringBuilder();
        for (JsonElement group : goods.getAsJsonArray("props")) {
            for (JsonElement p : group.getAsJsonObject().getAsJsonArray("prop")) {
                if (chosen.contains(p.getAsJsonObject().get("goodsPropId").getAsInt())) {
                    spec.append(spec.length() == 0 ? "" : " ").append(p.getAsJsonObject().get("goodsPropVal").getAsString());
                }
            }
        }
        return spec.toString();
    }

    /** A cart line as the cart and settle pages show it. */
    private static JsonObject goodsLine(Store store, JsonObject line) {
        JsonObject goods = store.find("goods", "goodsId", line.get("goodsId").getAsInt());
        String props = line.get("goodsPropIds").getAsString();
        JsonObject g = new JsonObject();
        g.add("shopCarId", line.get("shopCarId"));
        g.add("goodsId", goods.get("goodsId"));
        g.add("shopId", goods.get("shopId"));
        g.add("goodsName", goods.get("goodsName"));
        g.add("goodsMainImg", goods.get("goodsMainImg"));
        g.add("goodsNum", line.get("goodsNum"));
        g.addProperty("goodsPropId", props);
        g.addProperty("goodsSpec", spec(goods, props));
        g.addProperty("goodsPerFee", unitPrice(goods, props));
        return g;
    }

    /** One shop's part of a settle page: goods, postage, fees and what points and balance may pay. */
    private static JsonObject shopGoods(Store store, JsonObject user, int shopId, JsonArray goods) {
        double sum = 0;
        double postFee = 0;
        double installation = 0;
        double yueDeduct = 0;
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            JsonObject item = store.find("goods", "goodsId", g.get("goodsId").getAsInt());
            sum += g.get("goodsPerFee").getAsDouble() * g.get("goodsNum").getAsInt();
            postFee = Math.max(postFee, item.get("postFee").getAsDouble());
            installation += item.get("installationFee").getAsDouble() * g.get("goodsNum").getAsInt();
            yueDeduct += item.get("yueDeductFee").getAsDouble() * g.get("goodsNum").getAsInt();
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("shopId", shopId);
        shop.add("shopName", store.find("shops", "shopId", shopId).get("shopName"));
        shop.addProperty("sumGoodsFee", round(sum));
        shop.addProperty("postType", 1);
        shop.addProperty("postFee", postFee);
        shop.addProperty("installationFee", round(installation));
        shop.addProperty("yueDeductFee", round(Math.min(yueDeduct, user.get("yue").getAsDouble())));
        shop.addProperty("scoreDeductFee", round(Math.min(user.get("score").getAsDouble() / 100, sum / 10)));
        shop.add("goods", goods);
        return shop;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static List<String> split(String s) {
        return new ArrayList<>(Arrays.asList(s.split(",")));
    }
}
