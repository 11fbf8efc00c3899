/*
 * Models the goods detail response: msg and code wrap one GoodsBean, which carries prices, fees,
 * stock counters, state and shop data, plus nested lists of property groups and images. GoodsBean
 * can also be built from a GoodsListBean.DataBean or a HaggleDetailBean.HaggleInfoBean. Each of
 * these constructors copies only the fields its source has and leaves the rest null or zero.
 * Property groups nest two levels deep: each PropsBean holds a name and a list of PropBean values,
 * each with its own add-on fee and selection flag.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class GoodsDetailBean {

    private String msg;
    private int code;
    /**
     * Null until it is set. This class never creates it.
     */
    private GoodsBean goods;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Fee and price fields are boxed Double, so they stay null when the response omits them or a
     * constructor does not set them, and unboxing them unchecked throws NullPointerException. The
     * int fields fall back to 0 instead.
     */
    public static class GoodsBean {
        /**
         * 安装费
         */

        private Double installationFee;
        /**
         * 积分抵扣金额
         */

        private Double jiFenDeductFee;

         /**
          * Set only from the response or through its setter. Both constructors leave it at 0.
          */
         private int repertoryTim;

         /**
          * Like repertoryTim, left at 0 by both constructors.
          */
         private int repertoryNum;

        /**
         * 邮费类型（1:邮费详谈,2:包邮,3:固额）
         */

        private int postType;

        /**
         * 商品状态（0:待上架,1:已上架,2:已售罄）
         */
        private int goodsState;

        /**
         * 店铺id
         */
        private int shopOwnerId;

        /**
         * 商品类型 （4:普通商品）
         */
        private int goodsType;

        /**
         * 商品积分 购买该商品赠送积分
         */
        private int giveScore;

        /**
         * 评论数
         */
        private int commentNum;

        /**
         * 商品店铺电话
         */
        private String shopPhone;

        /**
         * 收藏状态(0:未收藏,1:已收藏)
         */
        private int collectState;

        /**
         * 商品描述
         */
        private String goodsDesc;

        /**
         * 最高可用余额
         */
        private Double yueDeduct;

        /**
         * goodsId, goodsName, goodsMainImg and basePrice are the only fields that both
         * constructors set.
         */
        private int goodsId;

        /**
         * 限时抢购 goodsSaleNum
         */
        private int goodsSaleNum;

        /**
         * 限时抢购 goodsPropList
         */
        private List<PropsBean> props;

        private String goodsName;

        private String goodsMainImg;

        /**
         * 商品售价（基本售价，不含商品规格）
         */
        private Double basePrice;

        /**
         * 邮费
         */
        private Double postFee;

        /**
         * 商品图片
         */

        private List<ImgsBean> imgs;


        public Double getInstallationFee() {
            return installationFee;
        }

        public void setInstallationFee(Double installationFee) {
            this.installationFee = installationFee;
        }

        public Double getJiFenDeductFee() {
            return jiFenDeductFee;
        }

        public void setJiFenDeductFee(Double jiFenDeductFee) {
            this.jiFenDeductFee = jiFenDeductFee;
        }

        public int getRepertoryTim() {
            return repertoryTim;
        }

        public void setRepertoryTim(int repertoryTim) {
            this.repertoryTim = repertoryTim;
        }

        public int getRepertoryNum() {
            return repertoryNum;
        }

        public void setRepertoryNum(int repertoryNum) {
            this.repertoryNum = repertoryNum;
        }


        /**
         * Builds a goods bean from a list item. It copies the id, name, main image, price, sale
         * count and the props list that getProps returns, and fixes goodsType at 4. postFee, the
         * other fees, postType and collectState stay unset. For example, an item priced 99.0 gives
         * basePrice 99.0 and postFee null.
         */
        public GoodsBean(GoodsListBean.DataBean data) {
            this.goodsId = data.getGoodsId();
            this.goodsType = 4;
            this.goodsName = data.getGoodsName();
            this.goodsMainImg = data.getGoodsMainImg();
            this.basePrice = data.getGoodsPrice();
            this.goodsSaleNum = data.getGoodsSaleNum();
            // Shares the same list object as the source, so changes to a value's selection through
            // either bean show in both.
            this.props = data.getProps();
        }


        /**
         * Builds a goods bean from bargain info. The source's orderPostFee becomes postFee and its
         * goodsPrice becomes basePrice. goodsType stays 0 and props stays null, unlike the
         * list-item constructor.
         */
        public GoodsBean(HaggleDetailBean.HaggleInfoBean data) {
            this.goodsId = data.getGoodsId();
            this.goodsName = data.getGoodsName();
            this.goodsMainImg = data.getGoodsMainImg();
            // getOrderPostFee returns a primitive double, which is boxed here, so on this path
            // postFee is never null and reads 0.0 when the response had no value.
            this.postFee = data.getOrderPostFee();
            this.basePrice = data.getGoodsPrice();
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

        public void setGoodsMainImg(String goodsMainImg) {
            this.goodsMainImg = goodsMainImg;
        }

        public Double getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(Double basePrice) {
            this.basePrice = basePrice;
        }

        public Double getPostFee() {
            return postFee;
        }

        public void setPostFee(Double postFee) {
            this.postFee = postFee;
        }

        public int getPostType() {
            return postType;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }

        public int getGoodsState() {
            return goodsState;
        }

        public void setGoodsState(int goodsState) {
            this.goodsState = goodsState;
        }

        public int getShopOwnerId() {
            return shopOwnerId;
        }

        public void setShopOwnerId(int shopOwnerId) {
            this.shopOwnerId = shopOwnerId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getGiveScore() {
            return giveScore;
        }

        public void setGiveScore(int giveScore) {
            this.giveScore = giveScore;
        }

        /**
         * Reads yueDeductFee, the field declared just below this block, which is separate from the
         * yueDeduct returned by getYueDeduct.
         */
        public Double getYueDeductFee() {
            return yueDeductFee;
        }

        public void setYueDeductFee(Double yueDeductFee) {
            this.yueDeductFee = yueDeductFee;
        }

        public int getGoodsSaleNum() {
            return goodsSaleNum;
        }

        public void setGoodsSaleNum(int goodsSaleNum) {
            this.goodsSaleNum = goodsSaleNum;
        }

        /**
         * 最高可用积分抵扣金额(积分抵扣金额减余额即可)
         */
        private Double yueDeductFee;
        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public int getCollectState() {
            return collectState;
        }

        public void setCollectState(int collectState) {
            this.collectState = collectState;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        /**
         * Returns yueDeduct, not yueDeductFee. The two are independent nullable values, and
         * nothing here derives one from the other.
         */
        public Double getYueDeduct() {
            return yueDeduct;
        }

        public void setYueDeduct(Double yueDeduct) {
            this.yueDeduct = yueDeduct;
        }


        /**
         * Filled only from the response. Both constructors leave it null.
         */
        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * Null for a bean built from bargain info, since that constructor does not set props.
         */
        public List<PropsBean> getProps() {
            return props;
        }

        public void setProps(List<PropsBean> props) {
            this.props = props;
        }

        /**
         * One named property group, whose prop list holds its selectable values.
         */
        public static class PropsBean {
            public String getPropName() {
                return propName;
            }

            public void setPropName(String propName) {
                this.propName = propName;
            }

            private String propName;


            public List<PropBean> getProp() {
                return prop;
            }

            public void setProp(List<PropBean> prop) {
                this.prop = prop;
            }

            private List<PropBean> prop;

            /**
             * One value within a property group. Unlike the boxed fees on GoodsBean, addFee is a
             * primitive and reads 0.0 when absent.
             */
            public static class PropBean {

                public int getGoodsPropId() {
                    return goodsPropId;
                }

                public void setGoodsPropId(int goodsPropId) {
                    this.goodsPropId = goodsPropId;
                }

                public double getAddFee() {
                    return addFee;
                }

                public void setAddFee(double addFee) {
                    this.addFee = addFee;
                }

                public String getGoodsPropVal() {
                    return goodsPropVal;
                }

                public void setGoodsPropVal(String goodsPropVal) {
                    this.goodsPropVal = goodsPropVal;
                }


                 private int goodsPropId;

                /**
                 * 规格加价费用
                 */

                 private double addFee;

                private String goodsPropVal;

                /**
                 * The selection state is an int rather than a boolean, and it stays 0 until
                 * setSelect changes it.
                 */
                private int isSelect;


                /**
                 * Despite its boolean-style name, this returns the stored int unchanged, so
                 * callers compare it against a number.
                 */
                public int isSelect() {
                    return isSelect;
                }

                public void setSelect(int select) {
                    isSelect = select;
                }
            }
        }

        /**
         * One image entry: an int id and an image string.
         */
        public static class ImgsBean {

            private int id;
            private String img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
