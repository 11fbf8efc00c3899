package com.weltedor.kingmall.bean;

import java.util.List;

public class IndexCatsList {
    private List<CatsBean> cats;
    private int code;

    public List<CatsBean> getCats() {
        return cats;
    }

    public int getCode() {
        return code;
    }

    public static class CatsBean {
        private String catIcon;
        private String catName;
        private int id;

        public String getCatIcon() {
            return catIcon;
        }

        public String getCatName() {
            return catName;
        }

        public int getId() {
            return id;
        }
    }
}
