package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

/**
 * A BaseBean list response of goods. Each entry has an int id, a main image, a name, a double
 * price, an int sale count and a list of props that reuses GoodsDetailBean's PropsBean type.
 */
public class GoodsListBean extends BaseBean {
    private List<DataBean> data;


    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private int goodsId;
        private String goodsMainImg;
        private String goodsName;
        private double goodsPrice;
        private int goodsSaleNum;
        /**
         * The element type belongs to GoodsDetailBean, so a change to PropsBean there changes
         * these entries too.
         */
        private List<GoodsDetailBean.GoodsBean.PropsBean> props;
        /**
         * Public and outside the getter set, so other classes write it directly. It stays 0 until
         * they do.
         */
        public int shopCarGoodsNum;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsSaleNum() {
            return goodsSaleNum;
        }

        public List<GoodsDetailBean.GoodsBean.PropsBean> getProps() {
            return props;
        }
    }
}
