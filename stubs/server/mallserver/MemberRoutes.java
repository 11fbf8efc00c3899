/*
 * Membership (part of the shop-server stand-in): member details, prices, paying for VIP or
 * merchant membership, and the merchant application with its status. Member types: 1 ordinary,
 * 2 VIP, 3 merchant; a lapsed membership counts as ordinary. Shop status: 1 approved (the user has
 * a shop), 2 applied for, 3 refused, 4 none.
 */
package mallserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import mallserver.ShopServer.ApiError;

class MemberRoutes {

    /** member/pay types: open a membership (1, 3), renew VIP (2), renew merchant (4), VIP to merchant (5). */
    static void register(ShopServer server, final Store store) {
        server.route("member/shopStatus", call -> {
            JsonObject user = call.user();
            if (user.get("memberType").getAsInt() < 2) {
                return ShopServer.envelope(101, "您还不是会员");
            }
            if (memberType(user) == 1) {
                return ShopServer.envelope(102, "会员已过期");
            }
            JsonObject data = new JsonObject();
            data.addProperty("shopStatus", shopStatus(store, user));
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
        server.route("member/detail", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"userName", "userPhoto", "expireDate", "totalSave"}) {
                data.add(key, user.get(key));
            }
            data.addProperty("memberType", memberType(user));
            data.addProperty("way", way(user));
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
        server.route("member/price", call -> {
            JsonObject answer = new JsonObject();
            answer.add("data", store.list("vipPrices"));
            return answer;
        });
        server.route("member/pay", call -> {
            JsonObject user = call.user();
            int type = call.intParam("type", 1);
            double vip = price(store, 0);
            double merchant = price(store, 1);
            double money = call.doubleParam("money");
            int becomes;
            double due;
            if (type == 1 || type == 3) {
                becomes = money == merchant ? 3 : 2;
                due = becomes == 3 ? merchant : vip;
            } else if (type == 2 || type == 4) {
                becomes = type == 2 ? 2 : 3;
                due = becomes == 2 ? vip : merchant;
                if (user.get("memberType").getAsInt() != becomes) {
                    throw new ApiError(-1, "只能续费当前的会员");
                }
            } else if (type == 5) {
                if (user.get("memberType").getAsInt() != 2 || memberType(user) != 2) {
                    throw new ApiError(-1, "只有VIP会员可以升级");
                }
                becomes = 3;
                due = way(user) == 1 ? merchant : CartRoutes.round(merchant - vip);
            } else {
                throw new ApiError(-1, "参数错误: type");
            }
            if (money != due) {
                throw new ApiError(-1, "金额不正确");
            }
            int payType = call.intParam("payType", 3);
            JsonObject answer = new JsonObject();
            if (payType == 1 || payType == 2) {
                answer.add("sign", MoneyRoutes.onlineSign(payType, "VIP" + System.currentTimeMillis(), due));
                return answer;
            }
            MoneyRoutes.spend(store, user, call.param("paypass"), due, MoneyRoutes.MEMBER);
            LocalDate from = memberType(user) == 1 ? LocalDate.now() : LocalDate.parse(user.get("expireDate").getAsString());
            user.addProperty("expireDate", (type == 5 ? from : from.plusYears(1)).toString());
            user.addProperty("memberType", becomes);
            answer.addProperty("sign", "");
            return answer;
        });
        server.route("shop/getShopApplyInfo", call -> {
            JsonObject user = call.user();
            JsonObject answer = new JsonObject();
            JsonObject apply = store.find("shopApplies", "userId", user.get("userId").getAsInt());
            if (apply != null) {
                JsonObject info = apply.deepCopy();
                info.addProperty("shopState", String.valueOf(shopStatus(store, user)));
                answer.add("applyInfo", info);
            } else {
                for (JsonObject shop : store.owned("shops", user)) {
                    JsonObject info = new JsonObject();
                    info.addProperty("shopState", "1");
                    info.addProperty("shopId", shop.get("shopId").getAsString());
                    for (String key : new String[]{"shopName", "businessAddress", "shopDesc", "shopPhone"}) {
                        info.add(key, shop.get(key));
                    }
                    info.add("ownerName", shop.get("shopOwnerName"));
                    info.add("shopAddr", shop.get("businessAddress"));
                    info.addProperty("catId", shop.get("shopCatId").getAsString());
                    info.addProperty("shopLonLat", shop.get("lng").getAsString() + "," + shop.get("lat").getAsString());
                    for (String key : new String[]{"shopRegion", "shopRegNo", "shopRegNm", "shopRegImg"}) {
                        info.addProperty(key, "");
                    }
                    answer.add("applyInfo", info);
                }
            }
            return answer;
        });
        server.route("shop/applyShop", call -> {
            JsonObject user = call.user();
            if (shopStatus(store, user) == 1) {
                throw new ApiError(-1, "您已经是商家");
            }
            JsonObject apply = store.find("shopApplies", "userId", user.get("userId").getAsInt());
            if (apply != null && apply.get("status").getAsInt() == 2) {
                throw new ApiError(-1, "申请审核中");
            }
            store.require("shopCats", "id", call.param("catId"), "请选择店铺类别");
            if (apply == null) {
                apply = new JsonObject();
                int applyId = store.nextId("shopApplies", "applyId");
                apply.addProperty("applyId", applyId);
                apply.addProperty("shopId", String.valueOf(applyId));
                apply.add("userId", user.get("userId"));
                store.list("shopApplies").add(apply);
            }
            for (String key : new String[]{"shopName", "businessAddress", "shopDesc", "ownerName", "shopPhone", "shopLonLat", "shopAddr",
                    "shopRegNo", "shopRegNm", "catId"}) {
                apply.addProperty(key, call.required(key, "请将数据填写完整"));
            }
            apply.addProperty("shopRegion", call.param("shopRegion"));
            if (call.uploads.containsKey("shopRegImg") || !apply.has("shopRegImg")) {
                apply.addProperty("shopRegImg", UserRoutes.picture(call, "shopRegImg", "请上传照片"));
            }
            apply.addProperty("status", 2);
            return null;
        });
    }

    /** The member type now: 2 or 3 while the membership runs, else 1. */
    static int memberType(JsonObject user) {
        int type = user.get("memberType").getAsInt();
        String expire = user.get("expireDate").getAsString();
        return type > 1 && expire.compareTo(LocalDate.now().toString()) >= 0 ? type : 1;
    }

    /**
     * How the membership came: 0 bought (or never a member), 1 given; a given VIP pays the whole
     * merchant price to upgrade, a bought one the difference.
     */
    static int way(JsonObject user) {
        return user.get("way").getAsInt();
    }

    static int shopStatus(Store store, JsonObject user) {
        if (!store.owned("shops", user).isEmpty()) {
            return 1;
        }
        JsonObject apply = store.find("shopApplies", "userId", user.get("userId").getAsInt());
        return apply == null ? 4 : apply.get("status").getAsInt();
    }

    private static double price(Store store, int index) {
        return store.list("vipPrices").get(index).getAsJsonObject().get("discountPrice").getAsDouble();
    }
}
