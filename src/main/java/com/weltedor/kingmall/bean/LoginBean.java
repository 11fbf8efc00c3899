/*
 * Holds a code and a user whose id, token, name, mobile and photo are all strings. getUser is null
 * when no user was filled in, so reading the token needs a null check first.
 */
package com.weltedor.kingmall.bean;

/**
 * The answer to a login: the session and the user it belongs to.
 */
public class LoginBean {

    private int code;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String userId;
        /**
         * A plain string; no expiry or other metadata is attached to it here.
         */
        private String token;
        private String userName;
        private String userMobile;
        private String userPhoto;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserPhoto() {
            return userPhoto;
        }
    }
}
