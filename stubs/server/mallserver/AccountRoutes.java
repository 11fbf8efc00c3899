/*
 * Accounts (part of the shop-server stand-in): login (by password, or by a bound WeChat or QQ
 * account), codes, registration and the user's delivery addresses. The travel-ticket partner's
 * sign-up, a partner's sign-in service, is not rebuilt: it answers that it is not available.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import mallserver.ShopServer.ApiError;

class AccountRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("loginByPass", call -> {
            JsonObject user = store.user(call.required("mobile", "请输入手机号"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                throw new ApiError(-1, "手机号或密码错误");
            }
            return session(store, user);
        });
        server.route("getMachCaptcha", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("machCaptcha", store.newCaptcha());
            return answer;
        });
        server.route("sendSmsCode", call -> {
            if (!store.captchas.containsKey(call.param("machCaptcha"))) {
                throw new ApiError(-1, "请求无效");
            }
            String mobile = call.required("mobile", "手机号不能为空");
            String type = call.param("type");
            boolean registered = store.user(mobile) != null;
            if (("1".equals(type) || "2".equals(type)) && registered) {
                throw new ApiError(-1, "该手机号已注册");
            }
            if ("4".equals(type) && !registered) {
                throw new ApiError(-1, "该手机号未注册");
            }
            store.newSmsCode(mobile, type);
            return null;
        });
        server.route("register", call -> {
            String mobile = call.required("mobile", "手机号不能为空");
            if (store.user(mobile) != null) {
                throw new ApiError(-1, "该手机号已注册");
            }
            String password = call.required("password", "请输入密码");
            JsonObject inviter = null;
            if (!call.param("inviteCode").isEmpty()) {
                inviter = store.find("users", "inviteCode", call.param("inviteCode"));
                if (inviter == null) {
                    throw new ApiError(-1, "邀请码不存在");
                }
            }
            store.useSmsCode(mobile, "1", call.param("code"));
            newUser(store, mobile, password, inviter);
            return null;
        });
        server.route("user/getUserAddrs", call -> {
            JsonObject user = call.user();
            JsonArray addrs = new JsonArray();
            for (JsonObject addr : store.owned("addrs", user)) {
                addrs.add(addr);
            }
            JsonObject answer = new JsonObject();
            answer.add("addrs", addrs);
            return answer;
        });
        server.route("user/addUserAddr", call -> {
            JsonObject addr = new JsonObject();
            int addrId = store.nextId("addrs", "addrId");
            addr.addProperty("addrId", addrId);
            addr.addProperty("id", addrId);
            addr.add("userId", call.user().get("userId"));
            saveAddr(store, call, addr);
            store.list("addrs").add(addr);
            return null;
        });
        server.route("user/editUserAddr", call -> saveAddr(store, call, ownAddr(store, call)));
        server.route("user/delUserAddr", call -> {
            store.list("addrs").remove(ownAddr(store, call));
            return null;
        });
        ShopServer.Handler thirdParty = call -> {
            boolean qq = call.path.equals("loginByQQ");
            String id = call.required(qq ? "qqId" : "wxId", "授权信息为空");
            JsonObject user = store.find("users", qq ? "qqId" : "wxId", id);
            if (user == null) {
                return ShopServer.envelope(1, "请绑定手机号");
            }
            return session(store, user);
        };
        server.route("proxy/shenzhenair/register", call -> {
            call.user();
            throw new ApiError(-1, "商旅票务在此不可用");
        });
        server.route("loginByWx", thirdParty);
        server.route("loginByQQ", thirdParty);
        server.route("chat/chatToken", call -> {
            JsonObject answer = new JsonObject();
            JsonObject user = call.user();
            if (!user.has("chatToken")) {
                user.addProperty("chatToken", java.util.UUID.randomUUID().toString());
            }
            answer.add("chatToken", user.get("chatToken"));
            return answer;
        });
    }

    private static JsonObject ownAddr(Store store, ShopServer.Call call) {
        JsonObject addr = store.find("addrs", "addrId", call.param("addrId"));
        if (addr == null || !addr.get("userId").equals(call.user().get("userId"))) {
            throw new ApiError(-1, "地址不存在");
        }
        return addr;
    }

    /** Fills the address from the form; one marked default becomes the user's only default. */
    private static JsonObject saveAddr(Store store, ShopServer.Call call, JsonObject addr) {
        for (String key : new String[]{"receiver", "telephone", "region", "address"}) {
            addr.addProperty(key, call.required(key, "请填写完整的地址"));
        }
        int blDefault = call.intParam("blDefault", 0);
        if (blDefault == 1) {
            for (JsonObject other : store.where("addrs", a -> a.get("userId").equals(addr.get("userId")))) {
                other.addProperty("blDefault", 0);
            }
        }
        addr.addProperty("blDefault", blDefault);
        return null;
    }

    /** A new account, with an empty wallet. */
    static JsonObject newUser(Store store, String mobile, String password, JsonObject inviter) {
        JsonObject user = new JsonObject();
        int userId = store.nextId("users", "userId");
        user.addProperty("userId", userId);
        user.addProperty("userName", mobile);
        user.addProperty("userMobile", mobile);
        user.addProperty("userPhoto", "");
        user.addProperty("password", password);
        user.addProperty("payPass", "");
        user.addProperty("inviteCode", userId);
        user.addProperty("inviterId", inviter == null ? 0 : inviter.get("userId").getAsInt());
        user.addProperty("yue", 0);
        user.addProperty("score", 0);
        user.addProperty("lingQian", 0);
        user.addProperty("userSex", 0);
        user.addProperty("memberType", 1);
        user.addProperty("expireDate", "");
        user.addProperty("totalSave", 0);
        user.addProperty("way", 0);
        user.addProperty("wxNo", "");
        user.addProperty("qqNo", "");
        user.addProperty("createTime", FeedbackRoutes.now());
        store.list("users").add(user);
        return user;
    }

    /** The answer to a login: the new session and the user it belongs to. */
    static JsonObject session(Store store, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("userId", user.get("userId").getAsString());
        session.addProperty("token", store.login(user));
        session.addProperty("userName", user.get("userName").getAsString());
        session.addProperty("userMobile", user.get("userMobile").getAsString());
        session.addProperty("userPhoto", user.get("userPhoto").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("user", session);
        return answer;
    }
}
