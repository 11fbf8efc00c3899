/*
 * Money (part of the shop-server stand-in): the wallet (balance "yue", points "score", small
 * change "lingQian"), its records, paying with the pay password, recharge, transfers, withdrawals
 * and bank cards. Online payments (Alipay, WeChat) answer with an order for the wallet app, which
 * cannot pay here, so nothing is credited for them.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mallserver.ShopServer.ApiError;

class MoneyRoutes {

    /** Kinds of wallet records (resumeType). */
    static final int RECHARGE = 1, SPEND = 2, WITHDRAW = 3, COMMISSION = 4, TRANSFER = 5, REFUND = 6, MEMBER = 7;

    private static final String[][] BANKS = {{"622588", "招商银行"}, {"622202", "工商银行"}, {"621700", "建设银行"}, {"622848", "农业银行"}, {"621661", "中国银行"}};

    static void register(ShopServer server, final Store store) {
        server.route("user/getUserShareRecoed", call -> records(store, call, true));
        server.route("user/getUserResumeRecoed", call -> records(store, call, false));
        server.route("user/getUserLingQianInfo", call -> {
            JsonObject user = call.user();
            JsonObject lingqian = new JsonObject();
            lingqian.add("lingqian", user.get("lingQian"));
            double total = 0;
            for (JsonObject r : store.where("records", r -> r.get("userId").equals(user.get("userId")) && r.get("resumeType").getAsInt() == COMMISSION)) {
                total += r.get("money").getAsDouble();
            }
            lingqian.addProperty("leiji", String.valueOf(CartRoutes.round(total)));
            JsonObject answer = new JsonObject();
            answer.add("lingqian", lingqian);
            return answer;
        });
        server.route("order/recharge", call -> {
            call.user();
            double money = call.doubleParam("money");
            if (money <= 0) {
                throw new ApiError(-1, "请输入正确的金额");
            }
            int payType = call.intParam("payType", 1);
            if (payType != 1 && payType != 2) {
                throw new ApiError(-1, "请选择支付方式");
            }
            JsonObject answer = new JsonObject();
            answer.add("sign", onlineSign(payType, "RC" + System.currentTimeMillis(), money));
            return answer;
        });
        ShopServer.Handler transfer = call -> {
            JsonObject user = call.user();
            boolean points = call.path.equals("user/jifZhuanZhang");
            JsonObject to = store.user(call.required("mobile", "请输入对方手机号"));
            if (to == null) {
                throw new ApiError(-1, "对方账号不存在");
            }
            if (to == user) {
                throw new ApiError(-1, "不能转账给自己");
            }
            double money = call.doubleParam("money");
            if (money <= 0 || (points && money != Math.floor(money))) {
                throw new ApiError(-1, points ? "请输入正确的积分" : "请输入正确的金额");
            }
            String purse = points ? "score" : "yue";
            checkPayPass(user, call.param("paypass"));
            if (user.get(purse).getAsDouble() < money) {
                throw new ApiError(-1, points ? "积分不足" : "余额不足");
            }
            user.addProperty(purse, CartRoutes.round(user.get(purse).getAsDouble() - money));
            to.addProperty(purse, CartRoutes.round(to.get(purse).getAsDouble() + money));
            if (!points) {
                record(store, user, TRANSFER, -money, to);
                record(store, to, TRANSFER, money, user);
            }
            return null;
        };
        server.route("user/yueZhuanZhang", transfer);
        server.route("user/jifZhuanZhang", transfer);
        server.route("order/userLingqianTixian", call -> {
            JsonObject user = call.user();
            double money = call.doubleParam("money");
            if (money <= 0) {
                throw new ApiError(-1, "请输入正确的金额");
            }
            if (money > user.get("lingQian").getAsDouble()) {
                throw new ApiError(-1, "提现金额不能大于可提现金额");
            }
            String payType = call.param("payType");
            if ("2".equals(payType) && user.get("wxNo").getAsString().isEmpty()) {
                return ShopServer.envelope(100, "请先绑定微信");
            }
            if (("1".equals(payType) || "6".equals(payType)) && (call.param("trueName").isEmpty() || call.param("cardNo").isEmpty())) {
                throw new ApiError(-1, "请填写收款账户");
            }
            if ("6".equals(payType)) {
                bank(call.param("cardNo"));
                if (store.where("banks", b -> b.get("userId").equals(user.get("userId")) && b.get("bankcardNo").getAsString().equals(call.param("cardNo"))).isEmpty()) {
                    JsonObject card = new JsonObject();
                    card.addProperty("bankcardId", store.nextId("banks", "bankcardId"));
                    card.add("userId", user.get("userId"));
                    card.addProperty("bankName", call.param("bank"));
                    card.addProperty("bankcardNo", call.param("cardNo"));
                    card.addProperty("trueName", call.param("trueName"));
                    store.list("banks").add(card);
                }
            }
            user.addProperty("lingQian", CartRoutes.round(user.get("lingQian").getAsDouble() - money));
            record(store, user, WITHDRAW, -money, null);
            return ShopServer.envelope(0, "提现申请已提交");
        });
        server.route("checkBankCard", call -> {
            JsonObject result = new JsonObject();
            result.addProperty("bank", bank(call.required("cardNo", "请输入银行卡号")));
            result.addProperty("cardType", "储蓄卡");
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return answer;
        });
        server.route("user/getUserBankCards", call -> {
            JsonObject user = call.user();
            JsonArray cards = new JsonArray();
            for (JsonObject b : store.owned("banks", user)) {
                cards.add(b);
            }
            JsonObject answer = new JsonObject();
            answer.add("bankcards", cards);
            return answer;
        });
        server.route("user/delUserBankcard", call -> {
            JsonObject user = call.user();
            JsonObject card = store.find("banks", "bankcardId", call.intParam("bankcardId", -1));
            if (card == null || !card.get("userId").equals(user.get("userId"))) {
                throw new ApiError(-1, "银行卡不存在");
            }
            store.list("banks").remove(card);
            return null;
        });
    }

    /** The bank of a card number, which must pass the Luhn check. */
    static String bank(String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) {
            throw new ApiError(-1, "银行卡号格式不正确");
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        if (sum % 10 != 0) {
            throw new ApiError(-1, "银行卡号不正确");
        }
        for (String[] bank : BANKS) {
            if (cardNo.startsWith(bank[0])) {
                return bank[1];
            }
        }
        throw new ApiError(-1, "暂不支持该银行");
    }

    /** Refuses a missing or wrong pay password. */
    static void checkPayPass(JsonObject user, String paypass) {
        if (user.get("payPass").getAsString().isEmpty()) {
            throw new ApiError(-1, "请先设置支付密码");
        }
        if (!user.get("payPass").getAsString().equals(paypass)) {
            throw new ApiError(-1, "支付密码错误");
        }
    }

    /** Pays from the balance with the pay password, and records it. */
    static void spend(Store store, JsonObject user, String paypass, double amount, int resumeType) {
        checkPayPass(user, paypass);
        if (user.get("yue").getAsDouble() < amount) {
            throw new ApiError(-1, "余额不足");
        }
        user.addProperty("yue", CartRoutes.round(user.get("yue").getAsDouble() - amount));
        record(store, user, resumeType, -amount, null);
    }

    static void record(Store store, JsonObject user, int type, double money, JsonObject from) {
        JsonObject r = new JsonObject();
        r.add("userId", user.get("userId"));
        r.addProperty("resumeType", type);
        r.addProperty("money", CartRoutes.round(money));
        r.addProperty("fromUserId", from == null ? 0 : from.get("userId").getAsInt());
        r.addProperty("createTime", FeedbackRoutes.now());
        store.list("records").add(r);
    }

    /**
     * What the wallet app needs to pay: Alipay's order string (1), or WeChat's pay request (2).
     * Neither app is here, so nothing is ever paid with them.
     */
    static JsonElement onlineSign(int payType, String orderNo, double total) {
        if (payType == 1) {
            // Alipay's app pay order string carries out_trade_no and total_amount inside a JSON
            // biz_content parameter, next to timestamp, version, sign_type and an RSA sign over
            // the sorted parameters; this stub puts the two as plain parameters and adds no sign,
            // so the Alipay app cannot pay with it.
            return new com.google.gson.JsonPrimitive("app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                    + orderNo + "&total_amount=" + total);
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("appId", "YOUR_WX_APP_ID");
        sign.addProperty("partnerId", "YOUR_WX_PARTNER_ID");
        sign.addProperty("prepayId", "wx" + orderNo);
        sign.addProperty("packageValue", "Sign=WXPay");
        sign.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        sign.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat signs an app pay request with MD5 over its fields as sorted key=value pairs
        // joined by &, with the merchant's API key appended, in uppercase hex; this stub hashes
        // the JSON text of the object instead and uses no key.
        sign.addProperty("sign", md5(sign.toString()));
        return sign;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's wallet records, newest first; commissions show the friend they came from. */
    private static JsonObject records(Store store, ShopServer.Call call, boolean commissions) {
        int userId = call.user().get("userId").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("records", r -> r.get("userId").getAsInt() == userId
                && (r.get("resumeType").getAsInt() == COMMISSION) == commissions)) {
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
