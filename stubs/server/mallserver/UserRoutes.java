/*
 * The user's own side (part of the shop-server stand-in): the "me" page's figures, the profile,
 * passwords, phone, bound WeChat and QQ accounts, real-name certification, messages, the team of
 * invited users and the commission ranking. Pictures sent in are kept as data addresses, which
 * the app's image loader shows as they are.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mallserver.ShopServer.ApiError;

class UserRoutes {

    static void register(ShopServer server, final Store store) {
        server.route("user/getUserInfo", call -> {
            JsonObject user = call.user();
            JsonObject info = new JsonObject();
            for (String key : new String[]{"userId", "userName", "userPhoto", "userMobile", "yue", "score", "lingQian", "userSex", "inviteCode", "totalSave"}) {
                info.add(key, user.get(key));
            }
            info.addProperty("collectGoodsCount", store.owned("favorites", user).size());
            info.addProperty("collectShopCount", store.owned("follows", user).size());
            info.addProperty("userFootCount", store.owned("foots", user).size());
            int unread = 0;
            for (JsonObject m : store.owned("messages", user)) {
                unread += m.get("read").getAsBoolean() ? 0 : 1;
            }
            info.addProperty("collectmsgCount", unread);
            int[] byState = new int[5];
            for (JsonObject o : store.owned("orders", user)) {
                int status = o.get("orderStatus").getAsInt();
                int i = status == 1 || status == 2 ? 4 : status == 10 ? 0 : status == 20 ? 1 : status == 30 ? 2 : status == 40 ? 3 : -1;
                if (i >= 0) {
                    byState[i]++;
                }
            }
            String[] names = {"collectdaiFuCount", "collectdaiFaCount", "collectdaiShouCount", "collectdaiPingCount", "collectdaiTuiCount"};
            for (int i = 0; i < names.length; i++) {
                info.addProperty(names[i], byState[i]);
            }
            info.addProperty("shopStatus", MemberRoutes.shopStatus(store, user));
            info.addProperty("userType", MemberRoutes.memberType(user));
            info.addProperty("way", MemberRoutes.way(user));
            JsonObject answer = new JsonObject();
            answer.add("userInfo", info);
            return answer;
        });
        server.route("user/getUserRoleInfo", call -> {
            JsonObject user = call.user();
            JsonObject role = new JsonObject();
            role.add("userId", user.get("userId"));
            for (JsonObject shop : store.owned("shops", user)) {
                JsonObject own = new JsonObject();
                own.add("tbShopId", shop.get("shopId"));
                own.add("tbShopShopName", shop.get("shopName"));
                role.add("shop", own);
            }
            JsonObject answer = new JsonObject();
            answer.add("userRoleInfo", role);
            return answer;
        });
        server.route("user/editUserName", call -> {
            call.user().addProperty("userName", call.required("userName", "请输入昵称"));
            return null;
        });
        server.route("user/editUserSex", call -> {
            int sex = call.intParam("userSex", -1);
            if (sex < 0 || sex > 2) {
                throw new ApiError(-1, "请选择性别");
            }
            call.user().addProperty("userSex", sex);
            return null;
        });
        server.route("user/editPhoto", call -> {
            call.user().addProperty("userPhoto", picture(call, "photo", "请选择头像"));
            return null;
        });
        server.route("user/changeUserPassword", call -> {
            JsonObject user = call.user();
            if (!user.get("password").getAsString().equals(call.param("priPass"))) {
                throw new ApiError(-1, "原密码错误");
            }
            user.addProperty("password", password(call.param("newPass")));
            return null;
        });
        server.route("user/setPayPass", call -> {
            JsonObject user = call.user();
            if (!user.get("payPass").getAsString().isEmpty()) {
                throw new ApiError(-1, "已设置支付密码");
            }
            user.addProperty("payPass", payPass(call.param("payPass")));
            return null;
        });
        server.route("user/changeUserPayPass", call -> {
            JsonObject user = call.user();
            MoneyRoutes.checkPayPass(user, call.param("priPass"));
            user.addProperty("payPass", payPass(call.param("newPass")));
            return null;
        });
        server.route("user/setPayPassword", call -> {
            JsonObject user = call.user();
            if (!user.get("userMobile").getAsString().equals(call.param("telephone"))) {
                throw new ApiError(-1, "请输入本账号绑定的手机号");
            }
            String payPass = payPass(call.param("payPass"));
            store.useSmsCode(call.param("telephone"), "4", call.param("code"));
            user.addProperty("payPass", payPass);
            return null;
        });
        server.route("user/bindMobile", call -> {
            JsonObject user = call.user();
            String mobile = call.required("mobile", "请输入手机号");
            if (store.user(mobile) != null) {
                throw new ApiError(-1, "该手机号已注册");
            }
            store.useSmsCode(mobile, "2", call.param("code"));
            user.addProperty("userMobile", mobile);
            return null;
        });
        server.route("user/getUserBindInfo", call -> {
            JsonObject user = call.user();
            JsonObject answer = new JsonObject();
            answer.add("wxNo", user.get("wxNo"));
            answer.add("qqNo", user.get("qqNo"));
            return answer;
        });
        server.route("user/bindWx", call -> bind(store, call, "wxId", "wxid", "wxNo"));
        server.route("user/bindQQ", call -> bind(store, call, "qqId", "qqid", "qqNo"));
        ShopServer.Handler bindTel = call -> {
            boolean qq = call.path.equals("qqloginBindTel");
            String openid = call.required("openid", "授权信息为空");
            String mobile = call.required("mobile", "请输入手机号");
            store.useSmsCode(mobile, "3", call.param("code"));
            JsonObject user = store.user(mobile);
            if (user == null) {
                user = AccountRoutes.newUser(store, mobile, "", null);
                user.addProperty("userName", call.param("name").isEmpty() ? mobile : call.param("name"));
                user.addProperty("userPhoto", call.param("photo"));
            }
            user.addProperty(qq ? "qqId" : "wxId", openid);
            user.addProperty(qq ? "qqNo" : "wxNo", call.param("name"));
            return AccountRoutes.session(store, user);
        };
        server.route("wxloginBindTel", bindTel);
        server.route("qqloginBindTel", bindTel);
        server.route("user/getUserCertify", call -> {
            JsonObject user = call.user();
            JsonObject answer = new JsonObject();
            if (user.has("certify")) {
                answer.add("certify", user.get("certify"));
            }
            return answer;
        });
        server.route("user/subCertity", call -> {
            JsonObject user = call.user();
            String trueName = call.required("trueName", "请输入真实姓名");
            String idno = call.required("idno", "请输入身份证号").toUpperCase();
            if (!idNumber(idno)) {
                throw new ApiError(-1, "身份证号不正确");
            }
            JsonObject certify = user.has("certify") ? user.getAsJsonObject("certify") : new JsonObject();
            if (!certify.has("id")) {
                certify.addProperty("id", String.valueOf(user.get("userId").getAsInt()));
            }
            certify.addProperty("idFrontImg", picture(call, "idFrontImg", "请上传身份证正面照片"));
            certify.addProperty("idBackImg", picture(call, "idBackImg", "请上传身份证反面照片"));
            certify.addProperty("trueName", trueName);
            certify.addProperty("idno", idno);
            user.add("certify", certify);
            user.addProperty("trueName", trueName);
            user.addProperty("idno", idno);
            return null;
        });
        server.route("user/userMsgs", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : store.owned("messages", call.user())) {
                m.addProperty("read", true);
                JsonObject row = m.deepCopy();
                JsonObject order = m.get("msgMode").getAsInt() == 1 ? store.find("orders", "orderId", m.get("tag").getAsString()) : null;
                if (order != null) {
                    row.add("orderGoods", order.get("goodslist"));
                }
                rows.add(0, row);
            }
            return Store.page(rows, call);
        });
        server.route("user/userGroupNum", call -> {
            JsonObject user = call.user();
            JsonObject map = new JsonObject();
            map.addProperty("userGroupyiji", team(store, user, 1).size());
            map.addProperty("userGroupererji", team(store, user, 2).size());
            JsonObject answer = new JsonObject();
            answer.add("map", map);
            return answer;
        });
        server.route("user/userGroup", call -> {
            JsonArray group = new JsonArray();
            for (JsonObject member : team(store, call.user(), call.intParam("type", 1))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"userName", "userMobile", "userPhoto", "createTime"}) {
                    row.add(key, member.get(key));
                }
                group.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("userGroup", group);
            return answer;
        });
        server.route("user/sumUpRanking", call -> {
            JsonObject user = call.user();
            String today = LocalDate.now().toString();
            boolean daily = call.intParam("type", 1) == 1;
            Map<Integer, Double> sums = new HashMap<>();
            for (JsonObject r : store.where("records", r -> r.get("resumeType").getAsInt() == MoneyRoutes.COMMISSION
                    && (!daily || r.get("createTime").getAsString().startsWith(today)))) {
                sums.merge(r.get("userId").getAsInt(), r.get("money").getAsDouble(), Double::sum);
            }
            List<Map.Entry<Integer, Double>> ranked = new ArrayList<>(sums.entrySet());
            ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
            JsonArray rows = new JsonArray();
            JsonObject own = rank(user, sums.getOrDefault(user.get("userId").getAsInt(), 0.0), 0);
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject row = rank(store.find("users", "userId", ranked.get(i).getKey()), ranked.get(i).getValue(), i + 1);
                rows.add(row);
                if (ranked.get(i).getKey() == user.get("userId").getAsInt()) {
                    own = row;
                }
            }
            JsonObject map = new JsonObject();
            map.add("recordResumeVos", rows);
            map.add("recordResumeVo", own);
            JsonObject answer = new JsonObject();
            answer.add("map", map);
            return answer;
        });
    }

    /** The users the user invited (level 1), or those they in turn invited (level 2). */
    private static List<JsonObject> team(Store store, JsonObject user, int level) {
        List<JsonObject> first = store.where("users", u -> u.get("inviterId").equals(user.get("userId")));
        if (level == 1) {
            return first;
        }
        List<JsonObject> second = new ArrayList<>();
        for (JsonObject u : first) {
            second.addAll(store.where("users", v -> v.get("inviterId").equals(u.get("userId"))));
        }
        return second;
    }

    private static JsonObject rank(JsonObject user, double money, int place) {
        JsonObject row = new JsonObject();
        row.add("username", user.get("userName"));
        row.add("image", user.get("userPhoto"));
        row.addProperty("money", String.valueOf(CartRoutes.round(money)));
        row.addProperty("runm", place);
        return row;
    }

    private static JsonObject bind(Store store, ShopServer.Call call, String idKey, String idParam, String nameKey) {
        JsonObject user = call.user();
        String id = call.required(idParam, "授权信息为空");
        for (JsonObject other : store.where("users", u -> u.has(idKey) && u.get(idKey).getAsString().equals(id))) {
            if (other != user) {
                throw new ApiError(-1, "该账号已绑定其他用户");
            }
        }
        user.addProperty(idKey, id);
        user.addProperty(nameKey, call.param(nameKey));
        return null;
    }

    static String password(String password) {
        if (password.length() < 6) {
            throw new ApiError(-1, "密码至少6位");
        }
        return password;
    }

    private static String payPass(String payPass) {
        if (!payPass.matches("\\d{6}")) {
            throw new ApiError(-1, "支付密码为6位数字");
        }
        return payPass;
    }

    /** The uploaded picture of the field as a data address, or a refusal when none came. */
    static String picture(ShopServer.Call call, String field, String msg) {
        List<byte[]> files = call.uploads.get(field);
        if (files == null || files.isEmpty()) {
            throw new ApiError(-1, msg);
        }
        return "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(files.get(0));
    }

    /** An 18-character resident ID number: a known birth date and the right check character. */
    static boolean idNumber(String idno) {
        if (!idno.matches("\\d{17}[\\dX]")) {
            return false;
        }
        try {
            LocalDate.parse(idno.substring(6, 10) + "-" + idno.substring(10, 12) + "-" + idno.substring(12, 14));
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idno.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == idno.charAt(17);
    }
}
