/*
 * Shops and the business circle (part of the shop-server stand-in): shop pages, shop goods and
 * photos, shops by section, category or name with distance, follows and complaints.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ShopRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("getShopInfo", call -> {
            JsonObject shop = shopInfo(store, call.intParam("shopId", -1));
            JsonObject user = call.userOrNull();
            shop.addProperty("collectState", user != null && follow(store, user, shop.get("shopId").getAsInt()) != null ? 1 : 0);
            JsonObject answer = new JsonObject();
            answer.add("shop", shop);
            return answer;
        });
        server.route("busicircle/getShopCats", call -> {
            int shopId = call.intParam("shopId", -1);
            JsonObject user = call.userOrNull();
            List<Integer> catIds = new ArrayList<>();
            JsonArray cats = new JsonArray();
            for (JsonObject g : store.where("goods", g -> g.get("shopId").getAsInt() == shopId)) {
                int catId = g.get("catId").getAsInt();
                if (catIds.contains(catId)) {
                    continue;
                }
                catIds.add(catId);
                JsonObject cat = new JsonObject();
                cat.addProperty("id", catId);
                cat.addProperty("catName", catName(store, catId));
                int num = 0;
                double total = 0;
                for (JsonObject line : CartRoutes.lines(store, user)) {
                    JsonObject goods = store.find("goods", "goodsId", line.get("goodsId").getAsInt());
                    if (goods.get("shopId").getAsInt() == shopId && goods.get("catId").getAsInt() == catId) {
                        num += line.get("goodsNum").getAsInt();
                        total += line.get("goodsNum").getAsInt() * CartRoutes.unitPrice(goods, line.get("goodsPropIds").getAsString());
                    }
                }
                cat.addProperty("shopCarGoodsCatNum", num);
                cat.addProperty("totalPrice", CartRoutes.round(total));
                cats.add(cat);
            }
            JsonObject answer = new JsonObject();
            answer.add("cats", cats);
            return answer;
        });
        server.route("busicircle/getGoodsByShopCat", call -> CatalogueRoutes.defaultSpecs(store, call, CatalogueRoutes.goodsPage(store, call,
                g -> g.get("shopId").getAsInt() == call.intParam("shopId", -1) && g.get("catId").getAsInt() == call.intParam("catId", -1))));
        server.route("shopRemGoods", call -> {
            call.params.put("orderby", "2");
            return CatalogueRoutes.defaultSpecs(store, call, CatalogueRoutes.goodsPage(store, call, g -> g.get("shopId").getAsInt() == call.intParam("shopId", -1)));
        });
        server.route("getShopPhotos", call -> {
            List<JsonObject> photos = new ArrayList<>();
            for (JsonElement img : store.require("shops", "shopId", call.intParam("shopId", -1), "店铺不存在").getAsJsonArray("photos")) {
                JsonObject photo = new JsonObject();
                photo.add("img", img);
                photos.add(photo);
            }
            return Store.page(photos, call);
        });
        server.route("busicircle/getBusicircleCats", call -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : store.list("shopCats")) {
                JsonObject cat = e.getAsJsonObject().deepCopy();
                cat.addProperty("catIcon", "");
                cats.add(cat);
            }
            JsonObject answer = new JsonObject();
            answer.add("cats", cats);
            return answer;
        });
        server.route("shop/getShopCats", call -> {
            JsonObject answer = new JsonObject();
            answer.add("shopCats", store.list("shopCats"));
            return answer;
        });
        server.route("busicircle/getCircleIndexShops", call -> {
            JsonArray sections = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                final int circleType = type;
                JsonArray shops = new JsonArray();
                for (JsonObject shop : shops(store, call, s -> s.get("circleType").getAsInt() == circleType)) {
                    shops.add(shop);
                }
                JsonObject section = new JsonObject();
                section.addProperty("circleType", type);
                section.add("shops", shops);
                sections.add(section);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", sections);
            return answer;
        });
        server.route("busicircle/getCatShops", call -> Store.page(shops(store, call, s -> s.get("shopCatId").getAsInt() == call.intParam("catId", -1)), call));
        server.route("busicircle/getCircleShops", call -> Store.page(shops(store, call, s -> s.get("circleType").getAsInt() == call.intParam("circleType", -1)), call));
        server.route("busicircle/searchShops", call -> Store.page(shops(store, call, s -> s.get("shopName").getAsString().contains(call.param("shopName"))), call));
        server.route("reportShop", call -> {
            JsonObject user = call.user();
            JsonObject shop = store.require("shops", "shopId", call.intParam("shopId", -1), "店铺不存在");
            FeedbackRoutes.report(store, user, shop.get("shopName").getAsString(), call.required("repReason", "请输入投诉内容"));
            return null;
        });
        server.route("favorite/collectShop", call -> {
            JsonObject user = call.user();
            JsonObject shop = store.require("shops", "shopId", call.intParam("shopId", -1), "店铺不存在");
            if (follow(store, user, shop.get("shopId").getAsInt()) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("key", user.get("userId") + "/" + shop.get("shopId"));
                f.add("userId", user.get("userId"));
                f.add("shopId", shop.get("shopId"));
                store.list("follows").add(f);
            }
            return null;
        });
        server.route("favorite/cancleCollectShop", call -> {
            store.list("follows").remove(follow(store, call.user(), call.intParam("shopId", -1)));
            return null;
        });
        server.route("favorite/getUserCollectShops", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : store.owned("follows", user)) {
                JsonObject shop = store.find("shops", "shopId", f.get("shopId").getAsInt());
                if (shop.get("shopName").getAsString().contains(call.param("keyword"))) {
                    JsonObject row = new JsonObject();
                    row.add("shopId", shop.get("shopId"));
                    row.add("shopName", shop.get("shopName"));
                    row.addProperty("shopImg", "");
                    rows.add(row);
                }
            }
            return Store.page(rows, call);
        });
    }

    private static JsonObject follow(Store store, JsonObject user, int shopId) {
        return store.find("follows", "key", user.get("userId") + "/" + shopId);
    }

    /** A shop as its page shows it, with its counts. */
    static JsonObject shopInfo(Store store, int shopId) {
        JsonObject shop = store.require("shops", "shopId", shopId, "店铺不存在").deepCopy();
        shop.remove("photos");
        shop.addProperty("shopHeadImg", "");
        shop.addProperty("shopBgImg", "");
        shop.addProperty("lat", shop.get("lat").getAsString());
        shop.addProperty("lng", shop.get("lng").getAsString());
        shop.addProperty("goodsNum", store.where("goods", g -> g.get("shopId").getAsInt() == shopId).size());
        shop.addProperty("orderNum", store.where("orders", o -> o.get("shopId").getAsInt() == shopId).size());
        shop.addProperty("shopFocusNum", store.where("follows", f -> f.get("shopId").getAsInt() == shopId).size());
        return shop;
    }

    /**
     * The shops that pass the test and are in the call's "city" (when given), as rows with their
     * distance in metres from "lonlat" (when given), in the call's order: "orderby" 1 as listed,
     * 2 by orders, 3 by score, 4 by distance; "asc" 1 ascending, else descending.
     */
    static List<JsonObject> shops(Store store, ShopServer.Call call, java.util.function.Predicate<JsonObject> test) {
        String city = call.param("city");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.where("shops", test)) {
            if (!city.isEmpty() && !city.contains(s.get("city").getAsString())) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"shopId", "shopName", "shopDesc", "shopScore"}) {
                row.add(key, s.get(key));
            }
            row.addProperty("shopHeadImg", "");
            row.addProperty("orderNum", store.where("orders", o -> o.get("shopId").equals(s.get("shopId"))).size());
            if (!call.param("lonlat").isEmpty()) {
                row.addProperty("juli", Math.round(distance(s, call.param("lonlat"))));
            }
            rows.add(row);
        }
        int orderby = call.intParam("orderby", 1);
        Comparator<JsonObject> order = orderby == 2 ? Comparator.comparingInt(r -> r.get("orderNum").getAsInt())
                : orderby == 3 ? Comparator.comparingDouble(r -> r.get("shopScore").getAsDouble())
                : orderby == 4 && !call.param("lonlat").isEmpty() ? Comparator.comparingDouble(r -> r.get("juli").getAsDouble()) : null;
        if (order != null) {
            rows.sort("1".equals(call.param("asc")) ? order : order.reversed());
        }
        return rows;
    }

    /** Metres between a shop and "lng,lat". */
    static double distance(JsonObject shop, String lonlat) {
        String[] p = lonlat.split(",");
        double lng = Math.toRadians(Double.parseDouble(p[0])), lat = Math.toRadians(Double.parseDouble(p[1]));
        double sLng = Math.toRadians(shop.get("lng").getAsDouble()), sLat = Math.toRadians(shop.get("lat").getAsDouble());
        double h = Math.pow(Math.sin((sLat - lat) / 2), 2) + Math.cos(lat) * Math.cos(sLat) * Math.pow(Math.sin((sLng - lng) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static String catName(Store store, int catId) {
        for (JsonElement top : store.list("cats")) {
            for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement third : sub.getAsJsonObject().getAsJsonArray("children")) {
                    if (third.getAsJsonObject().get("id").getAsInt() == catId) {
                        return third.getAsJsonObject().get("catName").getAsString();
                    }
                }
            }
        }
        return "";
    }
}
