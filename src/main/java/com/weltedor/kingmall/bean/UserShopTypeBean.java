/*
 * Holds a list of shop categories, each an integer id with a category name, read through getters;
 * the list is null until filled.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class UserShopTypeBean {
    private List<ShopCatsBean> shopCats;

    public List<ShopCatsBean> getShopCats() {
        return shopCats;
    }

    public static class ShopCatsBean {
        private String catName;
        private int id;

        public String getCatName() {
            return catName;
        }

        public int getId() {
            return id;
        }
    }
}
