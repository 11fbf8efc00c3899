/*
 * Models the user-info response: a status code and message wrapping one UserInfoBean. UserInfoBean
 * is a flat record of the account's identity, profile, balances, counters and a few display flags,
 * each with a plain getter and setter. No field is computed or checked here; whatever value is set
 * is returned unchanged.
 */
package com.weltedor.kingmall.bean;

public class UserInfosBean {

    /**
     * msg : success
     * userInfo : {"userId":6,"userName":"13800000000","userPhoto":"/static/api/image/avatar.jpg",
     * "userMobile":13800000000,"yue":6000,"score":40,"lingQian":50,"userSex":0,"inviteCode":6,"collectGoodsCount":0,"collectShopCount":0,
     * "collectmsgCount": 0, "collectdaiFuCount": 0, "collectdaiFaCount": 0, "collectdaiShouCount": 0, "collectdaiPingCount": 0,
     * "collectdaiTuiCount": 0 }
     */

    private String msg;
    /**
     * Null until set; the nested record below is the only payload this response carries.
     */
    private UserInfoBean userInfo;
    /**
     * A primitive int, so it reads as 0 until set.
     */
    private int      code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Every numeric field is a primitive, so a value never set reads as 0 or 0.0 instead of null;
     * only the string fields can be null.
     */
    public static class UserInfoBean {
        /**
         * userId : 6
         * userName : 13800000000
         * userPhoto : /static/api/image/avatar.jpg
         * userMobile : 13800000000
         * yue : 6000.0
         * score : 40.0
         * lingQian : 50.0
         * userSex : 0
         * inviteCode : 6
         * collectGoodsCount : 0
         * collectShopCount : 0
         * collectmsgCount : 0
         * collectdaiFuCount : 0
         * collectdaiFaCount : 0
         * collectdaiShouCount : 0
         * collectdaiPingCount : 0
         * collectdaiTuiCount : 0
         * userFootCount : 9
         * shopStatus : 0   1、说明该用户是商家，并且绑定了商家了。
         */

        private int userId;
        private String userName;
        private String userPhoto;
        /**
         * Held as a String, although the object sample above writes the mobile number without
         * quotes.
         */
        private String userMobile;
        /**
         * yue, score and lingQian are doubles, matching the 6000.0-style values in the field list
         * above, while the object sample shows them as whole numbers.
         */
        private double yue;
        private double score;
        private double lingQian;
        private int userSex;
        /**
         * Kept as an int, so only numeric values fit.
         */
        private int inviteCode;
        /**
         * The counters from here through userFootCount are plain ints taken as given; nothing
         * checks that they are non-negative or that they agree with one another.
         */
        private int collectGoodsCount;
        private int collectShopCount;
        private int collectmsgCount;
        private int collectdaiFuCount;
        private int collectdaiFaCount;
        private int collectdaiShouCount;
        private int collectdaiPingCount;
        private int collectdaiTuiCount;
        private int userFootCount;
        /**
         * Read against the note above, where 1 marks a user bound to a merchant; this class
         * defines no meaning for other values.
         */
        private int shopStatus;
        /**
         * Not listed in the samples above; it stays 0.0 until set.
         */
        private double totalSave;

        /**
         * Also absent from the samples above; 0 is its default.
         */
        private int way;//0 以上

        /**
         * Absent from the samples; the note beside it gives the only meaning for 1, and this class
         * defines none for other values.
         */
        private int userType;//1表示距离商户24km  不显示按钮：
        public int getWay() {
            return way;
        }

        public void setWay(int way) {
            this.way = way;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public double getTotalSave() {
            return totalSave;
        }

        public void setTotalSave(double totalSave) {
            this.totalSave = totalSave;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        /**
         * Returns the balance exactly as set; no rounding or formatting is applied here.
         */
        public double getYue() {
            return yue;
        }

        public void setYue(double yue) {
            this.yue = yue;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getLingQian() {
            return lingQian;
        }

        public void setLingQian(double lingQian) {
            this.lingQian = lingQian;
        }

        public int getUserSex() {
            return userSex;
        }

        public void setUserSex(int userSex) {
            this.userSex = userSex;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(int inviteCode) {
            this.inviteCode = inviteCode;
        }

        public int getCollectGoodsCount() {
            return collectGoodsCount;
        }

        public void setCollectGoodsCount(int collectGoodsCount) {
            this.collectGoodsCount = collectGoodsCount;
        }

        public int getCollectShopCount() {
            return collectShopCount;
        }

        public void setCollectShopCount(int collectShopCount) {
            this.collectShopCount = collectShopCount;
        }

        public int getCollectmsgCount() {
            return collectmsgCount;
        }

        public void setCollectmsgCount(int collectmsgCount) {
            this.collectmsgCount = collectmsgCount;
        }

        public int getCollectdaiFuCount() {
            return collectdaiFuCount;
        }

        public void setCollectdaiFuCount(int collectdaiFuCount) {
            this.collectdaiFuCount = collectdaiFuCount;
        }

        public int getCollectdaiFaCount() {
            return collectdaiFaCount;
        }

        public void setCollectdaiFaCount(int collectdaiFaCount) {
            this.collectdaiFaCount = collectdaiFaCount;
        }

        public int getCollectdaiShouCount() {
            return collectdaiShouCount;
        }

        public void setCollectdaiShouCount(int collectdaiShouCount) {
            this.collectdaiShouCount = collectdaiShouCount;
        }

        public int getCollectdaiPingCount() {
            return collectdaiPingCount;
        }

        public void setCollectdaiPingCount(int collectdaiPingCount) {
            this.collectdaiPingCount = collectdaiPingCount;
        }

        public int getCollectdaiTuiCount() {
            return collectdaiTuiCount;
        }

        public void setCollectdaiTuiCount(int collectdaiTuiCount) {
            this.collectdaiTuiCount = collectdaiTuiCount;
        }

        /**
         * Returns 0 if never set, as the other counters do.
         */
        public int getUserFootCount() {
            return userFootCount;
        }

        public void setUserFootCount(int userFootCount) {
            this.userFootCount = userFootCount;
        }

        /**
         * Returns the raw status; this bean holds no logic that acts on 0 or 1.
         */
        public int getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(int shopStatus) {
            this.shopStatus = shopStatus;
        }
    }
}
