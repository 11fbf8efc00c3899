package com.weltedor.kingmall.bean;

import java.util.List;

/**
 * Holds a code and a list of categories, each with an icon, a name and an int id.
 */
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

        /**
         * Kept alongside the name constructor; once that one is declared, Java supplies no default
         * constructor, so this is the only way to build an empty entry.
         */
        public CatsBean() {
        }

        /** An entry of the app's own, shown beside the server's categories. */
        public CatsBean(String catName) {
            // Only the name is set, so getCatIcon returns null and getId returns 0 for such an
            // entry.
            this.catName = catName;
        }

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
