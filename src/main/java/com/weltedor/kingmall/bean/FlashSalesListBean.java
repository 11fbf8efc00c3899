package com.weltedor.kingmall.bean;

import java.util.List;

/**
 * Holds a code and a list of sale items, each with an int goods id and a string image, name, price
 * and sale count.
 */
public class FlashSalesListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int goodsId;
        private String goodsMainImg;
        private String goodsName;
        /**
         * Price and sale count are strings here, unlike GoodsListBean's double price and int
         * count, so they need parsing before any arithmetic.
         */
        private String goodsPrice;
        private String goodsSaleNum;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsSaleNum() {
            return goodsSaleNum;
        }
    }
}
