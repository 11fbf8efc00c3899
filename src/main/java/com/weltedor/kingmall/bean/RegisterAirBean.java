/*
 * Wraps a data part holding two strings, hyid and zcm, exposed only through getters; data is null
 * until filled.
 */
package com.weltedor.kingmall.bean;

public class RegisterAirBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String hyid;
        private String zcm;

        public String getHyid() {
            return hyid;
        }

        public String getZcm() {
            return zcm;
        }
    }
}
