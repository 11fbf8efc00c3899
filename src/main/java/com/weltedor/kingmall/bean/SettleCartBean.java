/*
 * Holds a cart settlement: a result code, a total fee and a list of per-shop groups, each listing
 * its goods and carrying post, installation, remark and deduction values. Setters let callers
 * change a group's choices (post, post type, installation type, both select flags, score real fee,
 * remark and goods) and the top-level code, total and shop list. Fee amounts such as the post fee,
 * the goods sum and the deduction fees have only getters. Nothing here works out one value from
 * another; every amount is stored as given.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class SettleCartBean {
    private int code;
    /**
     * Inside this class ShopGoodsBean resolves to the nested group type below, not to the
     * top-level ShopGoodsBean of the same package, which has different fields.
     */
    private List<ShopGoodsBean> shopGoods;
    /**
     * Stored as set; nothing here sums it from the groups' fees, so a caller that changes a group
     * must update it separately.
     */
    private double totalFee;

    public int getCode() {
        return code;
    }

    public List<ShopGoodsBean> getShopGoods() {
        return shopGoods;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setShopGoods(List<ShopGoodsBean> shopGoods) {
        this.shopGoods = shopGoods;
    }

    public static class ShopGoodsBean {
        private List<GoodsBean> goods;
        /**
         * A single goods entry held beside the goods list, with no link kept between the two.
         */
        private GoodsBean goodsInfo;
        private double installationFee;
        private int installationType;
        /**
         * post and postType are set independently, and setting one does not change the other.
         */
        private boolean post;
        private double postFee;
        private int postType;
        private String remark;
        private double scoreDeductFee;
        /**
         * Each select flag pairs with a deduction fee that has only a getter, so toggling the flag
         * leaves that fee as it is.
         */
        private boolean scoreFeeSelect;
        private double scoreRealFee;
        private int shopId;
        private String shopName;
        private double sumGoodsFee;
        private double yueDeductFee;
        private boolean yueFeeSelect;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public GoodsBean getGoodsInfo() {
            return goodsInfo;
        }

        public double getInstallationFee() {
            return installationFee;
        }

        public int getInstallationType() {
            return installationType;
        }

        public boolean isPost() {
            return post;
        }

        public double getPostFee() {
            return postFee;
        }

        public int getPostType() {
            return postType;
        }

        public String getRemark() {
            return remark;
        }

        public double getScoreDeductFee() {
            return scoreDeductFee;
        }

        public boolean isScoreFeeSelect() {
            return scoreFeeSelect;
        }

        public double getScoreRealFee() {
            return scoreRealFee;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public double getSumGoodsFee() {
            return sumGoodsFee;
        }

        public double getYueDeductFee() {
            return yueDeductFee;
        }

        public boolean isYueFeeSelect() {
            return yueFeeSelect;
        }

        public void setPost(boolean post) {
            this.post = post;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }

        public void setInstallationType(int installationType) {
            this.installationType = installationType;
        }

        public void setScoreRealFee(double scoreRealFee) {
            this.scoreRealFee = scoreRealFee;
        }

        public void setYueFeeSelect(boolean yueFeeSelect) {
            this.yueFeeSelect = yueFeeSelect;
        }

        public void setScoreFeeSelect(boolean scoreFeeSelect) {
            this.scoreFeeSelect = scoreFeeSelect;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {
            private int goodsId;
            private String goodsMainImg;
            private String goodsName;
            private int goodsNum;
            private String goodsPerFee;
            /**
             * Unlike the cart's goods entry, the unit price here is text, and the shop cart id is
             * a string.
             */
            private String goodsPropId;
            private String goodsSpec;
            private String shopCarId;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsMainImg() {
                return goodsMainImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsPerFee() {
                return goodsPerFee;
            }

            public String getGoodsPropId() {
                return goodsPropId;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public String getShopCarId() {
                return shopCarId;
            }
        }
    }
}
