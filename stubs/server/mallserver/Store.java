/*
 * The shop server's state (part of the shop-server stand-in): the seed data as JSON trees, the
 * sessions, and the codes it has texted.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    public final JsonObject data;
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Boolean> captchas = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    Store() {
        data = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first entry of the list whose key has the value, or null. */
    public JsonObject find(String list, String key, Object value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public JsonObject require(String list, String key, Object value, String msg) {
        JsonObject o = find(list, key, value);
        if (o == null) {
            throw new ShopServer.ApiError(-1, msg);
        }
        return o;
    }

    public int nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : list(list)) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    /** One page of the rows, by the call's "page" (from 1) and "limit" (10 if absent). */
    public static JsonObject page(java.util.List<JsonObject> rows, ShopServer.Call call) {
        int limit = call.intParam("limit", 10);
        int from = (call.intParam("page", 1) - 1) * limit;
        JsonArray data = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + limit, rows.size()); i++) {
            data.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The entries of a list that pass the test. */
    public java.util.List<JsonObject> where(String list, java.util.function.Predicate<JsonObject> test) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : list(list)) {
            if (test.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The entries of a list that belong to the user. */
    public java.util.List<JsonObject> owned(String list, JsonObject user) {
        return where(list, o -> o.get("userId").equals(user.get("userId")));
    }

    public JsonObject userByToken(String token) {
        Integer userId = sessions.get(token);
        return userId == null ? null : find("users", "userId", userId);
    }

    public JsonObject user(String mobile) {
        return find("users", "userMobile", mobile);
    }

    /** Opens a session for the user and returns its token. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userId").getAsInt());
        return token;
    }

    /** The last code texted to this phone for this purpose, or null (tests read it here). */
    public String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "/" + type);
    }

    String newSmsCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        return code;
    }

    /** Checks and uses up a texted code. */
    void useSmsCode(String mobile, String type, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile + "/" + type))) {
            throw new ShopServer.ApiError(-1, "验证码错误");
        }
        smsCodes.remove(mobile + "/" + type);
    }

    String newCaptcha() {
        String captcha = UUID.randomUUID().toString();
        captchas.put(captcha, true);
        return captcha;
    }
}
