/*
 * Orders (part of the shop-server stand-in): placing them from the cart, a flash sale or a
 * bargain; paying from the wallet (Alipay and WeChat answer with an order to pay in their app,
 * which cannot pay here, so those orders stay unpaid); and the states after that: cancel, remind,
 * ship, receive, pickup check, review, refund and return.
 * Order states: 0 cancelled, 1 refunding, 2 returning, 10 unpaid, 20 paid, 30 shipped,
 * 40 received (to review), 50 reviewed. Refund states: 0 refused, 1 refunded, 2 applied for.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mallserver.ShopServer.ApiError;

class OrderRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("order/submitOrder", call -> {
            JsonObject user = call.user();
            JsonObject order = new JsonParser().parse(call.required("order", "订单为空")).getAsJsonObject();
            int payType = order.get("payType").getAsInt();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : order.getAsJsonArray("shops")) {
                JsonObject shop = e.getAsJsonObject();
                JsonArray lines = new JsonArray();
                for (JsonElement g : shop.getAsJsonArray("goods")) {
                    JsonObject line = g.getAsJsonObject();
                    lines.add(line(store, line.get("goodsId").getAsInt(), string(line, "goodsPropId"), line.get("goodsNum").getAsInt()));
                }
                int postType = shop.get("postType").getAsInt();
                orders.add(newOrder(store, orders.size(), user, shop.get("shopId").getAsInt(), lines, postType,
                        shop.get("installationType").getAsInt() == 1, string(shop, "deductionType"), deduction(shop, user), string(shop, "userRemark"),
                        postType == 2 ? null : store.require("addrs", "addrId", string(order, "addrId"), "请填写收货地址！")));
            }
            return pay(store, user, orders, payType, string(order, "paypass"), () -> {
                for (int id : CartRoutes.ids(string(order, "shopCarIds"))) {
                    store.list("cart").remove(store.find("cart", "shopCarId", id));
                }
            });
        });
        server.route("order/submitFlashSaleOrder", call -> single(store, call, null));
        server.route("order/submitHaggleOrder", call -> {
            JsonObject user = call.user();
            JsonObject haggle = store.require("haggles", "haggleId", call.intParam("haggleId", -1), "砍价不存在");
            if (!haggle.get("userId").equals(user.get("userId"))) {
                throw new ApiError(-1, "只能购买自己发起的砍价");
            }
            if (haggle.get("orderId").getAsInt() > 0) {
                throw new ApiError(-1, "该砍价已下单");
            }
            if (HaggleRoutes.left(haggle) <= 0) {
                throw new ApiError(-1, "活动已结束");
            }
            if (haggle.get("unhagglePrice").getAsDouble() > 0) {
                throw new ApiError(-1, "还没有砍到0元");
            }
            return single(store, call, haggle);
        });
        server.route("order/orderpay", call -> {
            JsonObject user = call.user();
            JsonObject order = own(store, user, call.intParam("orderId", -1));
            if (order.get("orderStatus").getAsInt() != 10) {
                return ShopServer.envelope(1, "订单已支付");
            }
            List<JsonObject> orders = new ArrayList<>();
            orders.add(order);
            return pay(store, user, orders, call.intParam("payType", 3), call.param("paypass"), () -> {
            });
        });
        server.route("order/getUserOrders", call -> {
            JsonObject user = call.user();
            String state = call.param("orderState");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.owned("orders", user)) {
                int status = o.get("orderStatus").getAsInt();
                boolean wanted = state.isEmpty() ? status >= 20 : "60".equals(state) ? store.find("refunds", "orderId", o.get("orderId").getAsInt()) != null
                        : String.valueOf(status).equals(state);
                if (wanted) {
                    JsonObject row = view(store, o);
                    if ("60".equals(state)) {
                        row.add("orderStatus", store.find("refunds", "orderId", o.get("orderId").getAsInt()).get("refundState"));
                    }
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("orderId").getAsInt() - a.get("orderId").getAsInt());
            return Store.page(rows, call);
        });
        server.route("order/getUserOrderInfo", call -> {
            JsonObject answer = new JsonObject();
            answer.add("order", view(store, own(store, call.user(), call.intParam("orderId", -1))));
            return answer;
        });
        server.route("order/userCancleOrder", call -> {
            JsonObject order = own(store, call.user(), call.intParam("orderId", -1));
            state(order, 10, "只能取消待付款的订单");
            order.addProperty("orderStatus", 0);
            return null;
        });
        server.route("order/cuidan", call -> {
            JsonObject order = own(store, call.user(), call.intParam("orderId", -1));
            state(order, 20, "只能提醒待发货的订单");
            order.addProperty("remindCount", order.get("remindCount").getAsInt() + 1);
            return ShopServer.envelope(0, "已提醒商家尽快发货");
        });
        server.route("order/receiveOrder", call -> {
            JsonObject order = own(store, call.user(), call.intParam("orderId", -1));
            state(order, 30, "只能确认待收货的订单");
            order.addProperty("orderStatus", 40);
            return null;
        });
        server.route("order/checkOrder", call -> {
            JsonObject user = call.user();
            JsonObject order = store.require("orders", "checkCode", call.required("checkCode", "消费码错误"), "消费码错误");
            JsonObject shop = store.find("shops", "shopId", order.get("shopId").getAsInt());
            if (!shop.get("userId").equals(user.get("userId"))) {
                throw new ApiError(-1, "不是本店的订单");
            }
            if (order.get("postType").getAsInt() != 2) {
                throw new ApiError(-1, "该订单不是到店消费订单");
            }
            state(order, 30, "该订单不能核销");
            order.addProperty("orderStatus", 40);
            return null;
        });
        server.route("order/orderComment", call -> {
            JsonObject user = call.user();
            JsonObject order = own(store, user, call.intParam("orderId", -1));
            state(order, 40, "该订单不能评价");
            JsonArray comments = new JsonParser().parse(call.required("goodsComments", "请填写评价")).getAsJsonArray();
            int images = 0;
            for (JsonElement e : comments) {
                images += e.getAsJsonObject().get("imgNum").getAsInt();
            }
            if (images != call.fileCount("commImgs")) {
                throw new ApiError(-1, "图片数量不符");
            }
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                JsonObject line = null;
                for (JsonElement g : order.getAsJsonArray("goodslist")) {
                    if (g.getAsJsonObject().get("orderGoodsId").getAsString().equals(c.get("orderGoodsId").getAsString())) {
                        line = g.getAsJsonObject();
                    }
                }
                if (line == null) {
                    throw new ApiError(-1, "订单中没有该商品");
                }
                JsonObject comment = new JsonObject();
                comment.add("goodsId", line.get("goodsId"));
                comment.add("userName", user.get("userName"));
                comment.add("userPhoto", user.get("userPhoto"));
                comment.add("commentContent", c.get("comment"));
                comment.addProperty("goodsScore", c.get("goodsScore").getAsInt());
                comment.addProperty("commentTime", FeedbackRoutes.now());
                comment.add("buyTime", order.get("orderTime"));
                comment.add("goodsSpec", line.get("goodsSpec"));
                JsonArray imgs = new JsonArray();
                for (int i = 0; i < c.get("imgNum").getAsInt(); i++) {
                    JsonObject img = new JsonObject();
                    img.addProperty("img", "");
                    imgs.add(img);
                }
                comment.add("imgs", imgs);
                store.list("comments").add(comment);
            }
            order.addProperty("shopScore", call.intParam("shopScore", 5));
            order.addProperty("orderStatus", 50);
            return null;
        });
        server.route("order/applyRefund", call -> {
            JsonObject order = own(store, call.user(), call.intParam("orderId", -1));
            int status = order.get("orderStatus").getAsInt();
            if (status != 20 && status != 30 && status != 40) {
                throw new ApiError(-1, "该订单不能申请退款");
            }
            boolean goodsBack = !call.param("sendNo").isEmpty();
            JsonObject refund = new JsonObject();
            refund.addProperty("refundId", store.nextId("refunds", "refundId"));
            refund.add("orderId", order.get("orderId"));
            refund.add("orderNo", order.get("orderNo"));
            refund.addProperty("refundNo", "RF" + order.get("orderNo").getAsString().substring(2));
            refund.addProperty("applyTime", FeedbackRoutes.now());
            refund.addProperty("refundState", 2);
            refund.add("refundFee", order.get("orderFee"));
            refund.addProperty("refundInfo", call.param("refundInfo"));
            refund.addProperty("sendNo", call.param("sendNo"));
            refund.addProperty("sendCoNm", call.param("sendCoNm"));
            refund.addProperty("sendCoCode", call.param("sendCoNo"));
            refund.addProperty("imgNum", call.fileCount("imgs"));
            refund.addProperty("replyTime", "");
            refund.addProperty("errMsg", "");
            refund.addProperty("statusBefore", status);
            store.list("refunds").add(refund);
            order.addProperty("orderStatus", goodsBack ? 2 : 1);
            return null;
        });
        server.route("order/getRefundInfo", call -> {
            JsonObject order = own(store, call.user(), call.intParam("orderId", -1));
            JsonObject refund = store.require("refunds", "orderId", order.get("orderId").getAsInt(), "没有退款记录").deepCopy();
            refund.add("goodslist", order.get("goodslist"));
            JsonObject answer = new JsonObject();
            answer.add("refund", refund);
            answer.add("trace", trace(store, refund.get("sendNo").getAsString(), refund.get("sendCoNm").getAsString()));
            return answer;
        });
        server.route("order/getOrderSendInfo", call -> {
            JsonObject order = own(store, call.user(), call.intParam("orderId", -1));
            if (!order.has("sendNo")) {
                throw new ApiError(-1, "暂无物流信息");
            }
            JsonObject answer = new JsonObject();
            answer.add("sendCo", order.get("sendCo"));
            answer.add("sendNo", order.get("sendNo"));
            answer.add("sendInfo", trace(store, order.get("sendNo").getAsString(), order.get("sendCo").getAsString()));
            return answer;
        });
        server.route("order/getOrderRecoGoods", call -> {
            JsonObject order = own(store, call.user(), call.intParam("orderId", -1));
            List<Integer> bought = new ArrayList<>();
            for (JsonElement g : order.getAsJsonArray("goodslist")) {
                bought.add(g.getAsJsonObject().get("goodsId").getAsInt());
            }
            return CatalogueRoutes.goodsPage(store, call, g -> g.get("shopId").equals(order.get("shopId")) && !bought.contains(g.get("goodsId").getAsInt()));
        });
        server.route("getSendCompany", call -> {
            JsonObject answer = new JsonObject();
            answer.add("sendCos", store.list("sendCos"));
            return answer;
        });
    }

    /** An order of one goods item: a flash sale, or a bargain at the price it was cut to. */
    private static JsonObject single(Store store, ShopServer.Call call, JsonObject haggle) {
        JsonObject user = call.user();
        JsonObject goods = store.require("goods", "goodsId", call.intParam("goodsId", -1), "商品不存在");
        if (haggle == null && goods.get("goodsType").getAsInt() != 3) {
            throw new ApiError(-1, "该商品不是限时抢购商品");
        }
        int num = call.intParam("goodsNum", 1);
        if (haggle == null && goods.get("repertoryTim").getAsInt() > 0 && num > goods.get("repertoryTim").getAsInt()) {
            throw new ApiError(-1, "限购" + goods.get("repertoryTim").getAsInt() + "件");
        }
        JsonObject line = line(store, goods.get("goodsId").getAsInt(), haggle == null ? call.param("goodsPropIds") : haggle.get("goodsPropIds").getAsString(),
                haggle == null ? num : 1);
        if (haggle != null) {
            line.addProperty("goodsPerFee", haggle.get("unhagglePrice").getAsDouble());
        }
        JsonArray lines = new JsonArray();
        lines.add(line);
        int postType = call.intParam("postType", 1);
        List<JsonObject> orders = new ArrayList<>();
        orders.add(newOrder(store, 0, user, goods.get("shopId").getAsInt(), lines, postType, call.intParam("installationType", 0) == 1, "0", 0,
                call.param("userRemark"), postType == 2 ? null : store.require("addrs", "addrId", call.param("addrId"), "请填写收货地址！")));
        return pay(store, user, orders, call.intParam("payType", 3), call.param("paypass"), () -> {
            if (haggle != null) {
                haggle.add("orderId", orders.get(0).get("orderId"));
                haggle.addProperty("blOrder", 1);
            }
        });
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** What the user's points or balance pay of one shop's part, by its deduction choice. */
    private static double deduction(JsonObject shop, JsonObject user) {
        String type = string(shop, "deductionType");
        double amount = string(shop, "deduction").isEmpty() ? 0 : shop.get("deduction").getAsDouble();
        if ("1".equals(type) && amount > user.get("yue").getAsDouble()) {
            throw new ApiError(-1, "余额不足");
        }
        if ("2".equals(type) && amount * 100 > user.get("score").getAsDouble()) {
            throw new ApiError(-1, "积分不足");
        }
        return "1".equals(type) || "2".equals(type) ? amount : 0;
    }

    static JsonObject line(Store store, int goodsId, String rawProps, int num) {
        JsonObject goods = store.require("goods", "goodsId", goodsId, "商品不存在");
        if (num < 1) {
            throw new ApiError(-1, "数量不能少于1");
        }
        if (num > goods.get("repertoryNum").getAsInt()) {
            throw new ApiError(-1, "库存不足");
        }
        String props = CartRoutes.propIds(rawProps);
        JsonObject line = new JsonObject();
        line.add("goodsId", goods.get("goodsId"));
        line.add("goodsName", goods.get("goodsName"));
        line.add("goodsImg", goods.get("goodsMainImg"));
        line.addProperty("goodsSpec", CartRoutes.spec(goods, props));
        line.addProperty("goodsNum", num);
        line.addProperty("goodsPerFee", CartRoutes.unitPrice(goods, props));
        line.addProperty("commented", false);
        return line;
    }

    /** A new unpaid order; placed is how many orders of the same call come before it. */
    private static JsonObject newOrder(Store store, int placed, JsonObject user, int shopId, JsonArray lines, int postType, boolean installation,
                                       String deductionType, double deduction, String remark, JsonObject addr) {
        int orderId = store.nextId("orders", "orderId") + placed;
        double goodsFee = 0;
        double postFee = 0;
        double installationFee = 0;
        int index = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            line.addProperty("orderGoodsId", orderId * 10 + ++index);
            JsonObject goods = store.find("goods", "goodsId", line.get("goodsId").getAsInt());
            goodsFee += line.get("goodsPerFee").getAsDouble() * line.get("goodsNum").getAsInt();
            postFee = Math.max(postFee, goods.get("postFee").getAsDouble());
            installationFee += installation ? goods.get("installationFee").getAsDouble() * line.get("goodsNum").getAsInt() : 0;
        }
        postFee = postType == 2 ? 0 : postFee;
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", String.format("KM2026%06d", orderId));
        order.add("userId", user.get("userId"));
        order.addProperty("shopId", shopId);
        order.addProperty("orderStatus", 10);
        order.addProperty("postType", postType);
        order.addProperty("postFee", postFee);
        order.addProperty("installationFee", CartRoutes.round(installationFee));
        order.addProperty("goodsFee", CartRoutes.round(goodsFee));
        order.addProperty("orderFee", CartRoutes.round(Math.max(0, goodsFee + postFee + installationFee - deduction)));
        order.addProperty("orderTime", FeedbackRoutes.now());
        order.addProperty("payTime", "");
        order.addProperty("sendTime", "");
        order.addProperty("receiverName", addr == null ? "" : addr.get("receiver").getAsString());
        order.addProperty("receiverTel", addr == null ? "" : addr.get("telephone").getAsString());
        order.addProperty("receiverAddr", addr == null ? "" : addr.get("region").getAsString() + addr.get("address").getAsString());
        order.addProperty("checkCode", "C" + UUID.randomUUID().toString().substring(0, 5).toUpperCase());
        order.addProperty("distributionStatus", 0);
        order.addProperty("autoReceiveDay", 7 * 24 * 3600);
        order.addProperty("userRemark", remark);
        order.addProperty("payType", 0);
        order.addProperty("remindCount", 0);
        order.addProperty("deductionType", "1".equals(deductionType) || "2".equals(deductionType) ? deductionType : "0");
        order.addProperty("deduction", deduction);
        order.add("goodslist", lines);
        return order;
    }

    /**
     * Places the orders and pays them: from the wallet with the right pay password and enough
     * balance (then the orders are paid, and what the balance or the points (100 to the yuan) were
     * chosen to pay of them is taken too), or by Alipay (1) or WeChat (2), which answer with an
     * order for their app to pay and leave the orders unpaid. Nothing is kept on a refusal.
     */
    static JsonObject pay(Store store, JsonObject user, List<JsonObject> orders, int payType, String paypass, Runnable placed) {
        double total = 0;
        for (JsonObject o : orders) {
            total += o.get("orderFee").getAsDouble();
        }
        total = CartRoutes.round(total);
        JsonObject answer = new JsonObject();
        if (payType == 1 || payType == 2) {
            answer.add("sign", MoneyRoutes.onlineSign(payType, orders.get(0).get("orderNo").getAsString(), total));
        } else {
            double points = 0;
            for (JsonObject o : orders) {
                double deduction = o.get("deduction").getAsDouble();
                total += "1".equals(o.get("deductionType").getAsString()) ? deduction : 0;
                points += "2".equals(o.get("deductionType").getAsString()) ? deduction * 100 : 0;
            }
            if (points > user.get("score").getAsDouble()) {
                throw new ApiError(-1, "积分不足");
            }
            MoneyRoutes.spend(store, user, paypass, CartRoutes.round(total), 2);
            user.addProperty("score", CartRoutes.round(user.get("score").getAsDouble() - points));
            for (JsonObject o : orders) {
                o.addProperty("orderStatus", 20);
                o.addProperty("payTime", FeedbackRoutes.now());
                o.addProperty("payType", 3);
            }
            answer.addProperty("sign", "");
        }
        for (JsonObject o : orders) {
            if (store.find("orders", "orderId", o.get("orderId").getAsInt()) == null) {
                store.list("orders").add(o);
            }
        }
        placed.run();
        answer.addProperty("orderId", orders.get(0).get("orderId").getAsInt());
        return answer;
    }

    static JsonObject own(Store store, JsonObject user, int orderId) {
        JsonObject order = store.find("orders", "orderId", orderId);
        if (order == null || !order.get("userId").equals(user.get("userId"))) {
            throw new ApiError(-1, "订单不存在");
        }
        return order;
    }

    private static void state(JsonObject order, int status, String msg) {
        if (order.get("orderStatus").getAsInt() != status) {
            throw new ApiError(-1, msg);
        }
    }

    /**
     * The order as the lists and the detail show it: with its shop and goods count, and for an
     * order awaiting receipt the milliseconds left until it is received automatically, its
     * autoReceiveDay seconds after it was sent (0 in every other state).
     */
    private static JsonObject view(Store store, JsonObject o) {
        JsonObject view = o.deepCopy();
        JsonObject shop = store.find("shops", "shopId", o.get("shopId").getAsInt());
        view.add("shopName", shop.get("shopName"));
        view.add("shopPhone", shop.get("shopPhone"));
        int count = 0;
        for (JsonElement g : o.getAsJsonArray("goodslist")) {
            count += g.getAsJsonObject().get("goodsNum").getAsInt();
        }
        view.addProperty("orderGoodsNum", count);
        view.addProperty("autoReceiveDay", o.get("orderStatus").getAsInt() != 30 ? 0 : Math.max(0, LocalDateTime.parse(o.get("sendTime").getAsString(),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).plusSeconds(o.get("autoReceiveDay").getAsLong()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis()));
        return view;
    }

    private static JsonObject trace(Store store, String sendNo, String company) {
        JsonObject traces = store.data.getAsJsonObject("traces");
        if (traces.has(sendNo)) {
            return traces.getAsJsonObject(sendNo);
        }
        JsonObject none = new JsonObject();
        none.addProperty("state", sendNo.isEmpty() ? "0" : "1");
        JsonArray steps = new JsonArray();
        if (!sendNo.isEmpty()) {
            JsonObject step = new JsonObject();
            step.addProperty("acceptTime", FeedbackRoutes.now());
            step.addProperty("acceptStation", company + " 已揽收，单号 " + sendNo);
            steps.add(step);
        }
        none.add("traces", steps);
        return none;
    }
}
