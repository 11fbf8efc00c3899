/*
 * Holds a code and a data object with a single int shopStatus. getData is null until the object is
 * filled.
 */
package com.weltedor.kingmall.bean;

public class GetShopStatusBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int shopStatus;

        public int getShopStatus() {
            return shopStatus;
        }
    }
}
