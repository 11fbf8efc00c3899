package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

/**
 * A BaseBean list response of haggle entries. Each entry has an int id and an int status, a goods
 * name, a main image, and the current price as a string.
 */
public class HaggleListBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private String goodsName;
        private String currentPrice;
        /**
         * A bare int, and this class defines no meaning for its values.
         */
        private int haggleStatus;
        private String goodsMainImg;
        private int haggleId;

        public int getHaggleId() {
            return haggleId;
        }
        public String getGoodsName() {
            return goodsName;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public int getHaggleStatus() {
            return haggleStatus;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

    }
}
