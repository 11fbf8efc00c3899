/*
 * Wraps one shop's profile, read through getters, with a setter only for collectState, so that is
 * the one value that can change after filling. Numeric values use Integer and Double rather than
 * primitives, so an absent value reads as null instead of zero.
 */
package com.weltedor.kingmall.bean;

public class ShopInfoBean {
    private ShopBean shop;

    public ShopBean getShop() {
        return shop;
    }

    public static class ShopBean {
        private String businessAddress;
        /**
         * Unboxing a null collectState into an int throws NullPointerException, so callers check
         * it first.
         */
        private Integer collectState;
        /**
         * The coordinates are two strings and need parsing before numeric use.
         */
        private String lat;
        private String lng;
        private String openDate;
        private String shopBgImg;
        private String shopDesc;
        private String shopHeadImg;
        private Integer shopId;
        private String shopName;
        private String shopOwnerName;
        private String shopPhone;
        /**
         * A null Double here means no score, which is distinct from 0.0.
         */
        private Double shopScore;

        public String getBusinessAddress() {
            return businessAddress;
        }

        public Integer getCollectState() {
            return collectState;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getOpenDate() {
            return openDate;
        }

        public String getShopBgImg() {
            return shopBgImg;
        }

        public String getShopDesc() {
            return shopDesc;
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

        public String getShopOwnerName() {
            return shopOwnerName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public Double getShopScore() {
            return shopScore;
        }
        public void setCollectState(Integer collectState) {
            this.collectState = collectState;
        }

    }
}
