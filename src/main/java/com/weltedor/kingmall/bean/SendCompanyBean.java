/*
 * Holds a list of entries, each with a company code, a company name and an integer id, read
 * through getters; the list is null until filled.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class SendCompanyBean {
    private List<SendCosBean> sendCos;

    public List<SendCosBean> getSendCos() {
        return sendCos;
    }

    public static class SendCosBean {
        private String companyCode;
        private String companyName;
        private int id;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getId() {
            return id;
        }
    }
}
