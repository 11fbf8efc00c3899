/*
 * Keeps the signed-in user's identity, tokens and app settings in one private SharedPreferences
 * file, opened once from MyApplication.mContext when the class is first loaded. Each save method
 * writes a single key through a new editor and apply(), so the getters see the value at once while
 * the disk write happens in the background. Getters never fail on a missing key and return a
 * per-key default instead: 1 for the role type, 0 for the article id, null for user id, invite
 * code and captcha, and an empty string for the rest. The clear method empties the whole file, not
 * only the two keys its name mentions.
 */
package com.weltedor.kingmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltedor.kingmall.app.MyApplication;

public class SharedPreferencesHelper {

    private static SharedPreferences sp;

    static {
        // MyApplication.mContext must already be set when any member of this class is first used;
        // a null context here throws during class initialization and leaves the class unusable.
        // Reading KEY_SPS_NAME before its declaration works because it is a compile-time constant.
        sp = MyApplication.mContext.getSharedPreferences(SharedPreferencesHelper.KEY_SPS_NAME, Context.MODE_PRIVATE);
    }

    private static final String KEY_SPS_NAME = "SharedPreferences_name";

    private static final String KEY_ROLE_TYPE = "KEY_ROLE_TYPE";
    private static final String KEY_UserId = "key_userId";
    private static final String KEY_UserInviteCode = "key_userInviteCode";
    private static final String KEY_ARTICLE_ID = "key_articleId";
    private static final String KEY_USER_NAME = "key_userName";
    private static final String KEY_SHOP_STATUS = "KEY_ShopStatus";
    private static final String KEY_RY_TOKEN = "key_ryToken";
    private static final String KEY_USER_IMG = "key_userImg";
    private static final String KEY_USER_PHONE = "key_userPhone";
    private static final String KEY_SETTING_VOICE = "key_settingVoice";
    private static final String KEY_SETTING_SHOCK = "key_settingShock";
    private static final String KEY_SETTING_SYSTEM = "key_settingSystem";
    private static final String KEY_CITY = "KEY_City";
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_MachCaptcha = "machCaptcha";

    public static void saveRoleType(int roleType) {
        sp.edit().putInt(KEY_ROLE_TYPE, roleType).apply();
    }

    public static int getRoleType() {
        // With nothing saved, or after the clear method, the role type reads as 1.
        return sp.getInt(KEY_ROLE_TYPE, 1);
    }

    public static void saveUserId(String userId) {
        sp.edit().putString(KEY_UserId, userId).apply();
    }

    public static String getUserId() {
        // Returns null rather than an empty string when no id is stored, so callers can test for
        // null to tell that no id is present.
        return sp.getString(KEY_UserId, null);
    }

    public static void saveUserInviteCode(String userInviteCode) {
        sp.edit().putString(KEY_UserInviteCode, userInviteCode).apply();
    }

    public static String getUserInviteCode() {
        return sp.getString(KEY_UserInviteCode, null);
    }

    public static void saveMachCaptcha(String machCaptcha) {
        sp.edit().putString(KEY_MachCaptcha, machCaptcha).apply();
    }

    public static String getMachCaptcha() {
        return sp.getString(KEY_MachCaptcha, null);
    }

    public static void saveArticleId(int articleId) {
        sp.edit().putInt(KEY_ARTICLE_ID, articleId).apply();
    }

    public static int getArticleId() {
        return sp.getInt(KEY_ARTICLE_ID, 0);
    }

    /**
     * After removal getArticleId falls back to 0 again; the other keys are kept.
     */
    public static void clearArticleId() {
        sp.edit().remove(KEY_ARTICLE_ID).apply();
    }

    public static void saveUserName(String userName) {
        sp.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public static String getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public static void saveShopStatus(String shopStatus) {
        sp.edit().putString(KEY_SHOP_STATUS, shopStatus).apply();
    }

    public static String getShopStatus() {
        return sp.getString(KEY_SHOP_STATUS, "");
    }

    public static void saveRyToken(String ryToken) {
        sp.edit().putString(KEY_RY_TOKEN, ryToken).apply();
    }

    public static String getRyToken() {
        return sp.getString(KEY_RY_TOKEN, "");
    }

    public static void saveUserImg(String userImg) {
        sp.edit().putString(KEY_USER_IMG, userImg).apply();
    }

    public static String getUserImg() {
        return sp.getString(KEY_USER_IMG, "");
    }

    public static void saveUserPhone(String userPhone) {
        sp.edit().putString(KEY_USER_PHONE, userPhone).apply();
    }

    public static String getUserPhone() {
        return sp.getString(KEY_USER_PHONE, "");
    }

    public static void saveSettingVoice(String settingVoice) {
        sp.edit().putString(KEY_SETTING_VOICE, settingVoice).apply();
    }

    public static String getSettingVoice() {
        return sp.getString(KEY_SETTING_VOICE, "");
    }

    public static void saveSettingShock(String settingShock) {
        sp.edit().putString(KEY_SETTING_SHOCK, settingShock).apply();
    }

    public static String getSettingShock() {
        return sp.getString(KEY_SETTING_SHOCK, "");
    }

    public static void saveSettingSystem(String settingSystem) {
        sp.edit().putString(KEY_SETTING_SYSTEM, settingSystem).apply();
    }

    public static String getSettingSystem() {
        return sp.getString(KEY_SETTING_SYSTEM, "");
    }

    public static void saveCity(String city) {
        sp.edit().putString(KEY_CITY, city).apply();
    }

    public static String getCity() {
        return sp.getString(KEY_CITY, "");
    }

    public static void saveToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public static void clearTokenAndUserId() {
        // clear() removes every key in this file, so role type, settings, city and article id are
        // reset to their defaults along with the token and user id.
        sp.edit().clear().apply();
    }
}
