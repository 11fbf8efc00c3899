/*
 * Models a bargain detail response: msg and code wrap one HaggleInfoBean. It holds the goods, the
 * original, reduced and remaining prices, the end time, the order flag and type, plus a list of
 * HaggleHelpsBean entries, each with a helper's id, amount, time, name and photo.
 * GoodsDetailBean.GoodsBean has a constructor that reads the goods id, name, main image,
 * goodsPrice and orderPostFee from HaggleInfoBean. All amounts are primitive, so missing values
 * read as 0 rather than null.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

/**
 * 砍价详情bean
 */

public class HaggleDetailBean {

    private String msg;
    private int code;
    /**
     * Null until it is set, so callers check it before reading bargain fields.
     */
    private HaggleInfoBean haggleInfo;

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

    public HaggleInfoBean getHaggleInfo() {
        return haggleInfo;
    }

    public void setHaggleInfo(HaggleInfoBean haggleInfo) {
        this.haggleInfo = haggleInfo;
    }

    /**
     * Every numeric field is primitive, so an absent value reads as 0 and cannot be told apart
     * from a real zero. installationFee is an int here, whereas GoodsBean keeps its own as a
     * Double and does not copy this one.
     */
    public static class HaggleInfoBean {
        /**
         * 安装费
         */
        private int installationFee;
        /**
         * 价格（到手价）
         */
        private double orderPostFee;
        /**
         * 砍价id
         */
        private int haggleId;
        /**
         * 砍价发起人id
         */
        private int userId;
        /**
         * 砍价商品id
         */
        private int goodsId;
        /**
         * 砍价商品名称
         */
        private String goodsName;
        /**
         * 砍价商品主图
         */
        private String goodsMainImg;
        /**
         * 商品原价
         */
        private double goodsPrice;
        /**
         * 砍价已减去的价格
         */
        private double hagglePrice;
        /**
         * 砍价剩余价格
         */
        private double unhagglePrice;
        /**
         * 砍价结束时间
         */
        private int endTime;
        /**
         * 是否下单 0否  1是
         */
        private int blOrder;
        /**
         * 订单id
         */
        private int orderId;
        /**
         * 砍价类型（1:定时砍价）,2:无限刀
         */
        private int haggleType;

        /**
         * Null, not empty, when never set, so check for null before iterating.
         */
        private List<HaggleHelpsBean> haggleHelps;

        public int getInstallationFee() {
            return installationFee;
        }

        public void setInstallationFee(int installationFee) {
            this.installationFee = installationFee;
        }

        /**
         * GoodsDetailBean.GoodsBean's bargain constructor copies this into postFee, not into a
         * price field.
         */
        public double getOrderPostFee() {
            return orderPostFee;
        }

        public void setOrderPostFee(double orderPostFee) {
            this.orderPostFee = orderPostFee;
        }

        public int getHaggleId() {
            return haggleId;
        }

        public void setHaggleId(int haggleId) {
            this.haggleId = haggleId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        /**
         * The same constructor copies this into GoodsBean.basePrice.
         */
        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Stored independently of goodsPrice and unhagglePrice. For example, 100.0, 30.0 and 70.0
         * are three separate values, and changing one does not update the others.
         */
        public double getHagglePrice() {
            return hagglePrice;
        }

        public void setHagglePrice(double hagglePrice) {
            this.hagglePrice = hagglePrice;
        }

        /**
         * Kept only as received, so after changing hagglePrice a caller sets this too if the two
         * must agree.
         */
        public double getUnhagglePrice() {
            return unhagglePrice;
        }

        public void setUnhagglePrice(double unhagglePrice) {
            this.unhagglePrice = unhagglePrice;
        }

        /**
         * Stored as received in an int, and this class does no time conversion.
         */
        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        /**
         * An int flag rather than a boolean, holding 0 or 1 as described on the field.
         */
        public int getBlOrder() {
            return blOrder;
        }

        public void setBlOrder(int blOrder) {
            this.blOrder = blOrder;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        /**
         * The type is an int as well, so callers match it against the numbers listed on the field.
         */
        public int getHaggleType() {
            return haggleType;
        }

        public void setHaggleType(int haggleType) {
            this.haggleType = haggleType;
        }

        public List<HaggleHelpsBean> getHaggleHelps() {
            return haggleHelps;
        }

        public void setHaggleHelps(List<HaggleHelpsBean> haggleHelps) {
            this.haggleHelps = haggleHelps;
        }

        /**
         * One helper entry. helpTime stays a String as received, while helpHagglePrice is a
         * primitive double that defaults to 0.0.
         */
        public static class HaggleHelpsBean {
            /**
             * 砍价帮助人id
             */
            private int helpUserId;
            /**
             * 帮忙砍价金额
             */
            private double helpHagglePrice;
            /**
             * 砍价时间
             */
            private String helpTime;
            /**
             * 砍价帮助人用户名
             */
            private String userName;
            /**
             * 帮忙砍价用户头像
             */
            private String userPhoto;

            public int getHelpUserId() {
                return helpUserId;
            }

            public void setHelpUserId(int helpUserId) {
                this.helpUserId = helpUserId;
            }

            public double getHelpHagglePrice() {
                return helpHagglePrice;
            }

            public void setHelpHagglePrice(double helpHagglePrice) {
                this.helpHagglePrice = helpHagglePrice;
            }

            public String getHelpTime() {
                return helpTime;
            }

            public void setHelpTime(String helpTime) {
                this.helpTime = helpTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }
        }
    }
}
