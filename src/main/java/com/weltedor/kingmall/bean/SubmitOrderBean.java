/*
 * Builds the request body for submitting an order: address, pay type, pay password, cart ids and
 * total fee at the top level, plus one ShopsBean per shop. Each ShopsBean is built from a
 * SettleCartBean.ShopGoodsBean, copying its shop, delivery and installation choices, turning its
 * deduction selections into a type code and amount, and wrapping every cart goods item in a
 * GoodsBean. Numbers from the cart are turned into strings on the way in, so most outgoing fields
 * are text. The top-level fields and the shops list are filled through setters, not by a
 * constructor.
 */
package com.weltedor.kingmall.bean;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderBean {

    /**
     * addrId : 2
     * payType : 1
     * paypass : 123456
     * shopCarIds : 2,3,7,9
     * orderFee : 54.6
     * "shopId": "8",
     * "postType": 1,
     * "installationType": 1,
     * "deductionType": "0",
     * "deduction": "0",
     * "userRemark": "早点送到",
     */

    private String addrId;
    /**
     * 支付方式 1 支付宝 2 微信 3云币网银 4 联动优势 5 传化支付 6 威富通
     */
    private String payType;
    private String paypass;
    /**
     * Per the sample above, several cart ids held as one comma-separated string.
     */
    private String shopCarIds;
    private String orderFee;
    /**
     * shopId : 8
     * postType : 1
     * installationType : 1
     * deductionType : 0
     * deduction : 0
     * userRemark : 早点送到
     * goods : [{"goodsId":"416","goodsPropId":"","goodsNum":"1"}]
     */

    private List<ShopsBean> shops;

    public String getShopCarIds() {
        return shopCarIds;
    }

    public void setShopCarIds(String shopCarIds) {
        this.shopCarIds = shopCarIds;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    public static class ShopsBean {

        /**
         * Copies one settlement-cart shop into submission form; the source's goods list must not
         * be null, because the loop reads its size.
         */
        public ShopsBean(SettleCartBean.ShopGoodsBean shopGoodsBean) {
            shopId = shopGoodsBean.getShopId() + "";
            postType = shopGoodsBean.getPostType();
            installationType = shopGoodsBean.getInstallationType();
            // The balance option wins over the score option: if both are selected the code is "1",
            // if only score is selected it is "2", and with neither it is "0".
            deductionType = shopGoodsBean.isYueFeeSelect() ? "1" : (shopGoodsBean.isScoreFeeSelect()? "2" : "0");
            // Follows the same precedence as the line above, so the amount always matches the
            // chosen type; for example, with balance selected it is the string form of the balance
            // deduct fee, and with neither selected it is "0".
            deduction = shopGoodsBean.isYueFeeSelect() ? shopGoodsBean.getYueDeductFee() + "" : (shopGoodsBean.isScoreFeeSelect()?shopGoodsBean.getScoreDeductFee() + "" : "0");
            userRemark = shopGoodsBean.getRemark();
            goods = new ArrayList<>();
            // Builds one GoodsBean per cart item in the same order, calling getGoods() again on
            // every pass.
            for (int i = 0; i < shopGoodsBean.getGoods().size(); i++) {
                goods.add(new GoodsBean(shopGoodsBean.getGoods().get(i)));
            }
        }

        private String shopId;
        /**
         * 配送方式 0快递免邮 1物流 2自取
         */
        private int postType;
        /**
         * Copied straight from the cart shop with no range check.
         */
        private int installationType;
        private String deductionType;
        private String deduction;
        private String userRemark;
        private List<GoodsBean> goods;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getPostType() {
            return postType;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }

        public int getInstallationType() {
            return installationType;
        }

        public void setInstallationType(int installationType) {
            this.installationType = installationType;
        }

        public String getDeductionType() {
            return deductionType;
        }

        public void setDeductionType(String deductionType) {
            this.deductionType = deductionType;
        }

        public String getDeduction() {
            return deduction;
        }

        public void setDeduction(String deduction) {
            this.deduction = deduction;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            /**
             * goodsId and goodsNum are turned into strings by concatenation, while goodsPropId is
             * copied as is, so an empty property id stays empty.
             */
            public GoodsBean(SettleCartBean.ShopGoodsBean.GoodsBean goodsBean) {
                goodsId = goodsBean.getGoodsId() + "";
                goodsPropId = goodsBean.getGoodsPropId();
                goodsNum = goodsBean.getGoodsNum() + "";
            }

            /**
             * goodsId : 416
             * goodsPropId :
             * goodsNum : 1
             */
            private String goodsId;
            private String goodsPropId;
            private String goodsNum;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsPropId() {
                return goodsPropId;
            }

            public void setGoodsPropId(String goodsPropId) {
                this.goodsPropId = goodsPropId;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }
        }
    }
}
