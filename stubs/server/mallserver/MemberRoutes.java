/*
 * Membership (part of the shop-server stand-in): member details, prices, status of the merchant
 * application, and paying for VIP.
 */
package mallserver;

import com.google.gson.JsonObject;

class MemberRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("member/shopStatus", call -> {
            JsonObject user = call.user();
            if (user.get("memberType").getAsInt() < 2) {
                return ShopServer.envelope(101, "您还不是会员");
            }
            if (user.get("expireDate").getAsString().compareTo(java.time.LocalDate.now().toString()) < 0) {
                return ShopServer.envelope(102, "会员已过期");
            }
            JsonObject data = new JsonObject();
            data.addProperty("shopStatus", user.has("shopState") ? 1 : 4);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
    }
}
