/*
 * The catalogue (part of the shop-server stand-in): categories, goods lists with their sort
 * orders, goods details, comments, adverts, and the app version.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CatalogueRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("getIndexCats", call -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : store.list("cats")) {
                cats.add(cat(e.getAsJsonObject(), false));
            }
            JsonObject answer = new JsonObject();
            answer.add("cats", cats);
            return answer;
        });
        server.route("getCatsList", call -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : store.list("cats")) {
                JsonObject top = cat(e.getAsJsonObject(), false);
                JsonArray children = new JsonArray();
                for (JsonElement sub : e.getAsJsonObject().getAsJsonArray("children")) {
                    children.add(cat(sub.getAsJsonObject(), false));
                }
                top.add("children", children);
                cats.add(top);
            }
            JsonObject answer = new JsonObject();
            answer.add("cats", cats);
            return answer;
        });
        server.route("getThirdCats", call -> {
            JsonObject user = call.userOrNull();
            JsonArray cats = new JsonArray();
            JsonObject sub = subCat(store, call.intParam("subCatId", -1));
            if (sub != null) {
                for (JsonElement e : sub.getAsJsonArray("children")) {
                    JsonObject third = cat(e.getAsJsonObject(), false);
                    int num = 0;
                    double total = 0;
                    for (JsonObject line : CartRoutes.lines(store, user)) {
                        JsonObject goods = store.find("goods", "goodsId", line.get("goodsId").getAsInt());
                        if (goods.get("catId").getAsInt() == third.get("id").getAsInt()) {
                            num += line.get("goodsNum").getAsInt();
                            total += line.get("goodsNum").getAsInt() * CartRoutes.unitPrice(goods, line.get("goodsPropIds").getAsString());
                        }
                    }
                    third.addProperty("shopCarGoodsCatNum", num);
                    third.addProperty("totalPrice", Math.round(total * 100) / 100.0);
                    cats.add(third);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("cats", cats);
            return answer;
        });
        server.route("getCatGoods", call -> {
            List<Integer> catIds = catIds(store.list("cats"), call.intParam("catId", -1), false);
            return goodsPage(store, call, g -> catIds.contains(g.get("catId").getAsInt()));
        });
        server.route("searchGoods", call -> {
            String keyword = call.param("keyword");
            int shopId = call.intParam("shopId", -1);
            return goodsPage(store, call, g -> g.get("goodsName").getAsString().contains(keyword)
                    && (shopId == -1 || g.get("shopId").getAsInt() == shopId));
        });
        server.route("getPinpaiGoods", call -> goodsPage(store, call, g -> g.get("pinpai").getAsBoolean()));
        server.route("getYourLikes", call -> goodsPage(store, call, g -> g.get("goodsType").getAsInt() == 1));
        server.route("getHaggleGoods", call -> goodsPage(store, call, g -> g.get("goodsType").getAsInt() == 4));
        server.route("getFlashSales", call -> {
            int hour = call.intParam("hour", -1);
            JsonObject answer = goodsPage(store, call, g -> g.get("goodsType").getAsInt() == 3
                    && (hour == -1 || g.get("flashHour").getAsInt() == hour));
            for (JsonElement e : answer.getAsJsonArray("data")) {
                JsonObject row = e.getAsJsonObject();
                row.addProperty("goodsPrice", store.find("goods", "goodsId", row.get("goodsId").getAsInt()).get("flashPrice").getAsDouble());
            }
            return answer;
        });
        server.route("adverts", call -> {
            JsonArray ads = new JsonArray();
            for (JsonObject ad : store.where("adverts", a -> a.get("adType").getAsInt() == call.intParam("type", 0))) {
                ads.add(ad);
            }
            JsonObject answer = new JsonObject();
            answer.add("ads", ads);
            return answer;
        });
        server.route("getGoodsInfo", call -> {
            JsonObject goods = store.require("goods", "goodsId", call.intParam("goodsId", -1), "商品不存在").deepCopy();
            JsonObject user = call.userOrNull();
            goods.addProperty("collectState", user != null && store.find("favorites", "key", user.get("userId") + "/" + goods.get("goodsId")) != null ? 1 : 0);
            goods.addProperty("commentNum", store.where("comments", c -> c.get("goodsId").equals(goods.get("goodsId"))).size());
            goods.addProperty("shopPhone", store.find("shops", "shopId", goods.get("shopId").getAsInt()).get("shopPhone").getAsString());
            if (goods.get("goodsType").getAsInt() == 3) {
                goods.add("basePrice", goods.get("flashPrice"));
            }
            if (user != null) {
                FavoriteRoutes.foot(store, user, goods.get("goodsId").getAsInt());
            }
            JsonObject answer = new JsonObject();
            answer.add("goods", goods);
            return answer;
        });
        server.route("getGoodsInfoShopInfo", call -> {
            JsonObject goods = store.require("goods", "goodsId", call.intParam("goodsId", -1), "商品不存在");
            JsonObject answer = new JsonObject();
            answer.add("shop", ShopRoutes.shopInfo(store, goods.get("shopId").getAsInt()));
            return answer;
        });
        server.route("getShopRecoGoods", call -> {
            JsonObject goods = store.require("goods", "goodsId", call.intParam("goodsId", -1), "商品不存在");
            JsonArray reco = new JsonArray();
            for (JsonObject g : store.where("goods", g -> g.get("shopId").equals(goods.get("shopId")) && !g.get("goodsId").equals(goods.get("goodsId")))) {
                reco.add(row(store, g, null));
            }
            JsonObject answer = new JsonObject();
            answer.add("recoGoods", reco);
            return answer;
        });
        server.route("goodsComments", call -> Store.page(store.where("comments",
                c -> c.get("goodsId").getAsInt() == call.intParam("goodsId", -1)), call));
        server.route("app/version/info", call -> {
            JsonObject answer = new JsonObject();
            answer.add("data", store.data.get("version"));
            return answer;
        });
    }

    private static JsonObject cat(JsonObject c, boolean withChildren) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("catName", c.get("catName"));
        out.addProperty("catIcon", "");
        return out;
    }

    /** The id of the category with this id and the ids of every category below it. */
    private static List<Integer> catIds(JsonArray cats, int id, boolean below) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : cats) {
            JsonObject cat = e.getAsJsonObject();
            boolean in = below || cat.get("id").getAsInt() == id;
            if (in) {
                ids.add(cat.get("id").getAsInt());
            }
            if (cat.has("children")) {
                ids.addAll(catIds(cat.getAsJsonArray("children"), id, in));
            }
        }
        return ids;
    }

    private static JsonObject subCat(Store store, int id) {
        for (JsonElement top : store.list("cats")) {
            for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("children")) {
                if (sub.getAsJsonObject().get("id").getAsInt() == id) {
                    return sub.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A goods item as the lists show it, with how many of it the user has in the cart without a
     * spec chosen (the line the lists' counters change).
     */
    static JsonObject row(Store store, JsonObject g, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"goodsId", "goodsName", "goodsMainImg", "goodsPrice", "goodsSaleNum", "props", "shopId"}) {
            row.add(key, g.get(key));
        }
        row.addProperty("shopCarGoodsNum", inCart(store, g, user, ""));
        return row;
    }

    /**
     * A page of a shop's goods whose rows carry, for each spec group, only its default (first)
     * option: the spec the shop's quick "+" adds, and whose cart line the row counts.
     */
    static JsonObject defaultSpecs(Store store, ShopServer.Call call, JsonObject page) {
        JsonObject user = call.userOrNull();
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject row = e.getAsJsonObject();
            JsonArray props = new JsonArray();
            StringBuilder spec = new StringBuilder();
            for (JsonElement group : row.getAsJsonArray("props")) {
                JsonObject first = group.getAsJsonObject().deepCopy();
                JsonArray options = new JsonArray();
                options.add(first.getAsJsonArray("prop").get(0));
                first.add("prop", options);
                props.add(first);
                spec.append(',').append(options.get(0).getAsJsonObject().get("goodsPropId"));
            }
            row.add("props", props);
            row.addProperty("shopCarGoodsNum", inCart(store, row, user, CartRoutes.propIds(spec.toString())));
        }
        return page;
    }

    /** How many of the goods the user's cart holds in the spec of these prop ids. */
    private static int inCart(Store store, JsonObject g, JsonObject user, String props) {
        int inCart = 0;
        for (JsonObject line : CartRoutes.lines(store, user)) {
            if (line.get("goodsId").equals(g.get("goodsId")) && line.get("goodsPropIds").getAsString().equals(props)) {
                inCart += line.get("goodsNum").getAsInt();
            }
        }
        return inCart;
    }

    /**
     * One page of the goods that pass the test, in the call's order: "orderby" 1 as listed,
     * 2 by sales, 3 by average score, 4 by distance from "lonlat"; "asc" 1 ascending, else
     * descending (as listed for 1).
     */
    static JsonObject goodsPage(Store store, ShopServer.Call call, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> goods = new ArrayList<>(store.where("goods", test));
        int orderby = call.intParam("orderby", 1);
        Comparator<JsonObject> order = null;
        if (orderby == 2) {
            order = Comparator.comparingInt(g -> g.get("goodsSaleNum").getAsInt());
        } else if (orderby == 3) {
            order = Comparator.comparingDouble(g -> score(store, g.get("goodsId").getAsInt()));
        } else if (orderby == 4 && !call.param("lonlat").isEmpty()) {
            order = Comparator.comparingDouble(g -> ShopRoutes.distance(store.find("shops", "shopId", g.get("shopId").getAsInt()), call.param("lonlat")));
        }
        if (order != null) {
            goods.sort("1".equals(call.param("asc")) ? order : order.reversed());
        }
        JsonObject user = call.userOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) {
            rows.add(row(store, g, user));
        }
        return Store.page(rows, call);
    }

    static double score(Store store, int goodsId) {
        List<JsonObject> comments = store.where("comments", c -> c.get("goodsId").getAsInt() == goodsId);
        double sum = 0;
        for (JsonObject c : comments) {
            sum += c.get("goodsScore").getAsDouble();
        }
        return comments.isEmpty() ? 0 : sum / comments.size();
    }
}
