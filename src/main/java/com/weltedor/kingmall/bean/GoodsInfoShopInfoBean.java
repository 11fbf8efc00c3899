/*
 * Holds one shop summary: goods, order and follower counts as strings, a head image, a name and a
 * phone, plus a boxed id and a boxed score.
 */
package com.weltedor.kingmall.bean;

public class GoodsInfoShopInfoBean {
    private ShopBean shop;

    public ShopBean getShop() {
        return shop;
    }

    public static class ShopBean {
        private String goodsNum;
        private String orderNum;
        private String shopFocusNum;
        private String shopHeadImg;
        /**
         * shopId and shopScore are boxed, so either can be null. Passing a null one where an int
         * or double is expected unboxes it and throws NullPointerException.
         */
        private Integer shopId;
        private String shopName;
        private String shopPhone;
        private Double shopScore;

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getShopFocusNum() {
            return shopFocusNum;
        }

        public String getShopHeadImg() {
            return shopHeadImg;
        }

        public Integer getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public Double getShopScore() {
            return shopScore;
        }
    }
}
