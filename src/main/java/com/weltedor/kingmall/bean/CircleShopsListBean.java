/*
 * A BaseBean response whose getData override narrows the result to this class's own DataBean list.
 * Each entry is a shop with a name, description, head image, float score, int id and distance.
 */
package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

public class CircleShopsListBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private String shopName;
        private String shopDesc;
        private String shopHeadImg;
        private float shopScore;
        /**
         * A boxed Double, so a missing distance stays null rather than 0.0, and unboxing that null
         * throws NullPointerException.
         */
        private Double juli;
        private int shopId;

        public int getShopId() {
            return shopId;
        }
        public String getShopName() {
            return shopName;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public String getShopHeadImg() {
            return shopHeadImg;
        }

        public float getShopScore() {
            return shopScore;
        }

        public Double getJuli() {
            return juli;
        }

    }
}
