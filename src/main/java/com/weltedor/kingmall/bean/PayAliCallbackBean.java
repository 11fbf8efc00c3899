/*
 * Holds a callback payload: a sign string plus a data part carrying one integer member type, both
 * null until filled.
 */
package com.weltedor.kingmall.bean;

public class PayAliCallbackBean {
    private DataBean data;
    private String sign;

    public DataBean getData() {
        return data;
    }

    public String getSign() {
        return sign;
    }

    public static class DataBean {
        private int memberType;

        public int getMemberType() {
            return memberType;
        }
    }
}
