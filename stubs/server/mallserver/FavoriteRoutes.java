/*
 * Favourite goods and browsing footprints (part of the shop-server stand-in).
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mallserver.ShopServer.ApiError;

class FavoriteRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("favorite/collectGoods", call -> {
            JsonObject user = call.user();
            JsonObject goods = store.require("goods", "goodsId", call.intParam("goodsId", -1), "商品不存在");
            if (store.find("favorites", "key", user.get("userId") + "/" + goods.get("goodsId")) == null) {
                JsonObject fav = new JsonObject();
                fav.addProperty("favId", store.nextId("favorites", "favId"));
                fav.addProperty("key", user.get("userId") + "/" + goods.get("goodsId"));
                fav.add("userId", user.get("userId"));
                fav.add("goodsId", goods.get("goodsId"));
                store.list("favorites").add(fav);
            }
            return null;
        });
        server.route("favorite/cancleCollectGoods", call -> {
            JsonObject user = call.user();
            store.list("favorites").remove(store.find("favorites", "key", user.get("userId") + "/" + call.intParam("goodsId", -1)));
            return null;
        });
        server.route("favorite/getUserCollectGoods", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fav : store.owned("favorites", user)) {
                JsonObject goods = store.find("goods", "goodsId", fav.get("goodsId").getAsInt());
                if (goods.get("goodsName").getAsString().contains(call.param("keyword"))) {
                    JsonObject row = CatalogueRoutes.row(store, goods, null);
                    row.add("favId", fav.get("favId"));
                    rows.add(row);
                }
            }
            return Store.page(rows, call);
        });
        server.route("favorite/delUserFavorite", call -> {
            JsonObject user = call.user();
            List<Integer> ids = CartRoutes.ids(call.required("favIds", "请选择要删除的商品"));
            for (int id : ids) {
                JsonObject fav = store.find("favorites", "favId", id);
                if (fav == null || !fav.get("userId").equals(user.get("userId"))) {
                    throw new ApiError(-1, "收藏不存在");
                }
            }
            for (int id : ids) {
                store.list("favorites").remove(store.find("favorites", "favId", id));
            }
            return null;
        });
        server.route("history/getUserGoodsFoots", call -> {
            JsonObject user = call.user();
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            List<JsonObject> foots = store.owned("foots", user);
            foots.sort((a, b) -> b.get("footId").getAsInt() - a.get("footId").getAsInt());
            for (JsonObject foot : foots) {
                JsonObject goods = store.find("goods", "goodsId", foot.get("goodsId").getAsInt());
                JsonObject row = CatalogueRoutes.row(store, goods, null);
                row.add("footId", foot.get("footId"));
                byDate.computeIfAbsent(foot.get("footDate").getAsString(), k -> new JsonArray()).add(row);
            }
            List<JsonObject> days = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("footDate", e.getKey());
                day.add("dateFoots", e.getValue());
                days.add(day);
            }
            return Store.page(days, call);
        });
        server.route("history/delUserFoot", call -> {
            JsonObject user = call.user();
            List<Integer> ids = CartRoutes.ids(call.required("footIds", "请选择要删除的足迹"));
            for (int id : ids) {
                JsonObject foot = store.find("foots", "footId", id);
                if (foot != null && foot.get("userId").equals(user.get("userId"))) {
                    store.list("foots").remove(foot);
                }
            }
            return null;
        });
    }

    /** Notes that the user looked at the goods today (once a day per goods). */
    static void foot(Store store, JsonObject user, int goodsId) {
        String today = java.time.LocalDate.now().toString();
        for (JsonObject f : store.where("foots", f -> f.get("userId").equals(user.get("userId")) && f.get("goodsId").getAsInt() == goodsId)) {
            if (f.get("footDate").getAsString().equals(today)) {
                return;
            }
        }
        JsonObject foot = new JsonObject();
        foot.addProperty("footId", store.nextId("foots", "footId"));
        foot.add("userId", user.get("userId"));
        foot.addProperty("goodsId", goodsId);
        foot.addProperty("footDate", today);
        store.list("foots").add(foot);
    }
}
