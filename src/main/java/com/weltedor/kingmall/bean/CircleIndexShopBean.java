/*
 * Holds a code and a list of groups, each tagged with an int circleType and carrying its own list
 * of shops. Each shop has a description, a head image, an int id, a name, a float score and a
 * nullable distance.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class CircleIndexShopBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopsBean> shops;
        private int circleType;

        public int getCircleType() {
            return circleType;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        public static class ShopsBean {
            /**
             * Boxed, so it can be null, and unboxing a null into a double throws
             * NullPointerException.
             */
            private Double juli;
            private String shopDesc;
            private String shopHeadImg;
            private int shopId;
            private String shopName;
            private float shopScore;

            public Double getJuli() {
                return juli;
            }

            public String getShopDesc() {
                return shopDesc;
            }

            public String getShopHeadImg() {
                return shopHeadImg;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            /**
             * The score is a float here, whereas GoodsInfoShopInfoBean keeps it as a nullable
             * Double.
             */
            public float getShopScore() {
                return shopScore;
            }
        }
    }
}
