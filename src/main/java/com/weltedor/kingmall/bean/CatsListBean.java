/*
 * Holds a two-level category tree: a code, then top categories that each have a name, an int id
 * and a list of child categories. Each child has its own icon, name and id.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class CatsListBean {
    private List<CatsBean> cats;
    private int code;

    public List<CatsBean> getCats() {
        return cats;
    }

    public int getCode() {
        return code;
    }

    public static class CatsBean {
        private String catName;
        private List<ChildrenBean> children;
        private int id;
        /**
         * Unlike the other fields these two are public with no getter, so other classes read and
         * write them directly. Both start at 0.
         */
        public int shopCarGoodsCatNum;
        public double totalPrice;

        public String getCatName() {
            return catName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public static class ChildrenBean {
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
}
