/*
 * Holds one goods tile as four strings (image URL, name, price and xiaoliang) read through
 * getters, so any numeric use needs parsing.
 */
package com.weltedor.kingmall.bean;

public class ShopGoodsBean {
    private String imageUrl;
    private String name;
    private String price;
    private String xiaoliang;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getXiaoliang() {
        return xiaoliang;
    }
}
