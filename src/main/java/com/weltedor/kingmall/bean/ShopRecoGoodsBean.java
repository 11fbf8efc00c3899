/*
 * Holds a result code and a list of recommended goods, each with an integer id, image, name, price
 * and sale count, read through getters.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class ShopRecoGoodsBean {
    private int code;
    private List<RecoGoodsBean> recoGoods;

    public int getCode() {
        return code;
    }

    public List<RecoGoodsBean> getRecoGoods() {
        return recoGoods;
    }

    public static class RecoGoodsBean {
        private int goodsId;
        private String goodsMainImg;
        private String goodsName;
        /**
         * Price and sale count arrive as strings and need parsing before numeric use.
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
