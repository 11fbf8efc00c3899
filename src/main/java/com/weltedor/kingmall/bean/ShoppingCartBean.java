/*
 * Holds a cart in three levels (the cart, its shops and each shop's goods), with a settable select
 * flag at every level and a settable goods count. The flags are stored independently: setting one
 * level does not set the levels above or below it, so callers keep them in step.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class ShoppingCartBean {
    private int code;
    /**
     * Cart-wide flag; setSelect(true) leaves every shop and goods flag as it was.
     */
    private boolean select;
    private List<ShopCarBean> shopCar;

    public int getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public List<ShopCarBean> getShopCar() {
        return shopCar;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class ShopCarBean {
        private List<GoodsBean> goods;
        /**
         * A shop-level flag, kept apart from its goods' flags.
         */
        private boolean select;
        private int shopId;
        private String shopName;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public boolean isSelect() {
            return select;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class GoodsBean {
            private String goodsName;
            private String goodsSpec;
            private String goodsMainImg;
            private int goodsId;
            private int goodsNum;
            /**
             * The unit price is a double here, unlike the string price in the settlement goods
             * entry.
             */
            private double goodsPerFee;
            private boolean select;
            private String shopCarId;

            public int getGoodsId() {
                return goodsId;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public double getGoodsPerFee() {
                return goodsPerFee;
            }

            public boolean isSelect() {
                return select;
            }

            public String getShopCarId() {
                return shopCarId;
            }
            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * No bounds are checked, so zero or negative counts are stored as given.
             */
            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public String getGoodsMainImg() {
                return goodsMainImg;
            }

        }
    }
}
