/*
 * Feedback and complaints with their replies (part of the shop-server stand-in).
 */
package mallserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

class FeedbackRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("user/subFeed", call -> {
            JsonObject feed = new JsonObject();
            feed.addProperty("feedId", store.nextId("feeds", "feedId"));
            feed.add("userId", call.user().get("userId"));
            feed.addProperty("itemName", "");
            feed.addProperty("content", call.required("content", "请输入您的意见"));
            feed.addProperty("createTime", now());
            feed.addProperty("feedStatus", 0);
            feed.addProperty("reply", "");
            feed.addProperty("replyTime", "");
            store.list("feeds").add(feed);
            return null;
        });
        server.route("user/reportShop", call -> {
            report(store, call.user(), call.required("shopName", "请输入店铺名称"), call.required("repReason", "请输入您的意见"));
            return null;
        });
        server.route("user/lookFeed", call -> Store.page(newestFirst(store.where("feeds",
                f -> f.get("userId").equals(call.user().get("userId"))), "feedId"), call));
        server.route("user/lookReport", call -> Store.page(newestFirst(store.where("reports",
                r -> r.get("userId").equals(call.user().get("userId"))), "repId"), call));
    }

    /** Keeps a complaint about a shop; it waits for a reply. */
    static void report(Store store, JsonObject user, String shopName, String content) {
        JsonObject report = new JsonObject();
        report.addProperty("repId", store.nextId("reports", "repId"));
        report.add("userId", user.get("userId"));
        report.addProperty("itemName", shopName);
        report.addProperty("repContent", content);
        report.addProperty("createTime", now());
        report.addProperty("repStatus", 0);
        report.addProperty("reply", "");
        report.addProperty("replyTime", "");
        store.list("reports").add(report);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        rows.sort((a, b) -> b.get(key).getAsInt() - a.get(key).getAsInt());
        return rows;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
