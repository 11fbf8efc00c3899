/*
 * Money (part of the shop-server stand-in): wallet records.
 */
package mallserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MoneyRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("user/getUserShareRecoed", call -> records(store, call, true));
        server.route("user/getUserResumeRecoed", call -> records(store, call, false));
    }

    /** The user's wallet records, newest first; commissions show the friend they came from. */
    private static JsonObject records(Store store, ShopServer.Call call, boolean commissions) {
        int userId = call.user().get("userId").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("records", r -> r.get("userId").getAsInt() == userId
                && (r.get("resumeType").getAsInt() == 4) == commissions)) {
            JsonObject from = store.find("users", "userId", commissions ? r.get("fromUserId").getAsInt() : userId);
            JsonObject row = r.deepCopy();
            row.addProperty("userName", from == null ? "" : from.get("userName").getAsString());
            row.addProperty("userPhoto", from == null ? "" : from.get("userPhoto").getAsString());
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return Store.page(rows, call);
    }
}
