/*
 * Bargains (part of the shop-server stand-in): a user starts one on a bargain goods item, friends
 * each cut a random part of what remains, and the third friend's cut takes the price to nothing;
 * then the starter may order it, paying the postage only (order/submitHaggleOrder). A bargain
 * lasts 24 hours.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mallserver.ShopServer.ApiError;

class HaggleRoutes {

    /** The friends' cuts that take a bargain to nothing. */
    static final int HELPS = 3;
    private static final long DAY = 24 * 3600 * 1000L;

    static void register(ShopServer server, final Store store) {
        server.route("haggle/launchHaggle", call -> {
            JsonObject user = call.user();
            JsonObject goods = store.require("goods", "goodsId", call.intParam("goodsId", -1), "商品不存在");
            if (goods.get("goodsType").getAsInt() != 4) {
                throw new ApiError(-1, "该商品不是砍价商品");
            }
            JsonObject answer = new JsonObject();
            for (JsonObject open : store.where("haggles", h -> h.get("userId").equals(user.get("userId"))
                    && h.get("goodsId").equals(goods.get("goodsId")) && h.get("blOrder").getAsInt() == 0 && left(h) > 0)) {
                answer.add("haggleId", open.get("haggleId"));
                answer.addProperty("code", 1);
                answer.addProperty("msg", "您已发起过该商品的砍价");
                return answer;
            }
            String props = CartRoutes.propIds(call.param("goodsPropId"));
            double price = CartRoutes.unitPrice(goods, props);
            JsonObject haggle = new JsonObject();
            haggle.addProperty("haggleId", store.nextId("haggles", "haggleId"));
            haggle.add("userId", user.get("userId"));
            haggle.add("goodsId", goods.get("goodsId"));
            haggle.add("goodsName", goods.get("goodsName"));
            haggle.add("goodsMainImg", goods.get("goodsMainImg"));
            haggle.addProperty("goodsPropIds", props);
            haggle.addProperty("goodsPrice", price);
            haggle.addProperty("hagglePrice", 0);
            haggle.addProperty("unhagglePrice", price);
            haggle.addProperty("endAt", System.currentTimeMillis() + DAY);
            haggle.addProperty("blOrder", 0);
            haggle.addProperty("orderId", 0);
            haggle.add("installationFee", goods.get("installationFee"));
            haggle.add("orderPostFee", goods.get("postFee"));
            haggle.add("haggleHelps", new JsonArray());
            store.list("haggles").add(haggle);
            answer.add("haggleId", haggle.get("haggleId"));
            return answer;
        });
        server.route("haggle/haggleInfo", call -> {
            JsonObject haggle = store.require("haggles", "haggleId", call.intParam("haggleId", -1), "砍价不存在");
            JsonObject viewer = call.userOrNull();
            JsonObject info = haggle.deepCopy();
            info.remove("endAt");
            info.addProperty("endTime", left(haggle) / 1000);
            info.addProperty("haggleType", viewer != null && viewer.get("userId").equals(haggle.get("userId")) ? 1 : 2);
            JsonObject answer = new JsonObject();
            answer.add("haggleInfo", info);
            return answer;
        });
        server.route("haggle/helpHaggle", call -> {
            JsonObject user = call.user();
            JsonObject haggle = store.require("haggles", "haggleId", call.intParam("haggleId", -1), "砍价不存在");
            if (haggle.get("userId").equals(user.get("userId"))) {
                throw new ApiError(-1, "不能给自己砍价");
            }
            if (left(haggle) <= 0 || haggle.get("blOrder").getAsInt() == 1) {
                throw new ApiError(-1, "活动已结束");
            }
            JsonArray helps = haggle.getAsJsonArray("haggleHelps");
            for (JsonElement e : helps) {
                if (e.getAsJsonObject().get("helpUserId").equals(user.get("userId"))) {
                    throw new ApiError(-1, "您已经帮他砍过了");
                }
            }
            double remaining = haggle.get("unhagglePrice").getAsDouble();
            if (remaining <= 0) {
                throw new ApiError(-1, "已经砍到0元了");
            }
            double cut = helps.size() + 1 >= HELPS ? remaining
                    : CartRoutes.round(Math.max(0.01, remaining * (0.2 + 0.4 * store.random.nextDouble())));
            JsonObject help = new JsonObject();
            help.add("helpUserId", user.get("userId"));
            help.addProperty("helpHagglePrice", cut);
            help.addProperty("helpTime", FeedbackRoutes.now());
            help.add("userName", user.get("userName"));
            help.add("userPhoto", user.get("userPhoto"));
            helps.add(help);
            haggle.addProperty("hagglePrice", CartRoutes.round(haggle.get("hagglePrice").getAsDouble() + cut));
            haggle.addProperty("unhagglePrice", CartRoutes.round(remaining - cut));
            JsonObject answer = new JsonObject();
            answer.addProperty("hagglePrice", String.valueOf(cut));
            return answer;
        });
        server.route("haggle/haggleRoles", call -> {
            JsonObject answer = new JsonObject();
            answer.add("haggleRole", store.list("haggleRoles"));
            return answer;
        });
        server.route("haggle/launchedHaggles", call -> {
            JsonObject user = call.user();
            return rows(store, call, h -> h.get("userId").equals(user.get("userId")));
        });
        server.route("haggle/helpedHaggles", call -> {
            JsonObject user = call.user();
            return rows(store, call, h -> {
                for (JsonElement e : h.getAsJsonArray("haggleHelps")) {
                    if (e.getAsJsonObject().get("helpUserId").equals(user.get("userId"))) {
                        return true;
                    }
                }
                return false;
            });
        });
    }

    /** Milliseconds until the bargain ends; 0 once it has. */
    static long left(JsonObject haggle) {
        return Math.max(0, haggle.get("endAt").getAsLong() - System.currentTimeMillis());
    }

    private static JsonObject rows(Store store, ShopServer.Call call, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : store.where("haggles", test)) {
            JsonObject row = new JsonObject();
            row.add("haggleId", h.get("haggleId"));
            row.add("goodsName", h.get("goodsName"));
            row.add("goodsMainImg", h.get("goodsMainImg"));
            row.addProperty("currentPrice", h.get("unhagglePrice").getAsString());
            row.addProperty("haggleStatus", h.get("unhagglePrice").getAsDouble() == 0 ? 1 : 0);
            rows.add(0, row);
        }
        return Store.page(rows, call);
    }
}
