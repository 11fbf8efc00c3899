/*
 * Models a response made of sections of goods: message and success wrap a list of DataBean, each
 * with a title, an int type and a list of CommGoodsBean. Every goods field is a String, except
 * layoutType, an int marked as a custom type that stays 0 until setLayoutType is called. Each
 * goods item may carry a TehuiInfoBean whose four fields are typed Object, so their runtime type
 * depends on how the JSON was parsed.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

/**
 * Description:机会大兑换
 */
public class JiFenCaiNiXihuanBean {

    private String message;
    /**
     * Nothing in this class ties this flag to whether data is null or empty.
     */
    private boolean success;
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One section of goods. This class does not define the values of its type.
     */
    public static class DataBean {

        private String title;
        private int type;
        private List<CommGoodsBean> commGoods;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<CommGoodsBean> getCommGoods() {
            return commGoods;
        }

        public void setCommGoods(List<CommGoodsBean> commGoods) {
            this.commGoods = commGoods;
        }

        /**
         * goodsId, integarlNum, goodsSalNum and shopId are Strings, so arithmetic or ordering
         * needs parsing first. As text, "10" sorts before "9".
         */
        public static class CommGoodsBean {

            /**
             * 是否参与特惠，1参与，0不参与
             */
            private String blJoinTehui;
            private String goodsId;
            private String goodsName;
            private String integarlNum;
            private String mainPic;
            private String goodsSalNum;
            private String shopId;
            private TehuiInfoBean tehuiInfo;
            /**
             * The only int field on an item. It defaults to 0, so an item never given a layout
             * reports type 0.
             */
            private int layoutType;//自定义类型

            public int getLayoutType() {
                return layoutType;
            }

            public void setLayoutType(int layoutType) {
                this.layoutType = layoutType;
            }

            /**
             * Returns the flag as a String, so compare it with "1" or "0", not with an int.
             */
            public String getBlJoinTehui() {
                return blJoinTehui;
            }

            public void setBlJoinTehui(String blJoinTehui) {
                this.blJoinTehui = blJoinTehui;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getIntegarlNum() {
                return integarlNum;
            }

            public void setIntegarlNum(String integarlNum) {
                this.integarlNum = integarlNum;
            }

            public String getMainPic() {
                return mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
            }

            public String getGoodsSalNum() {
                return goodsSalNum;
            }

            public void setGoodsSalNum(String goodsSalNum) {
                this.goodsSalNum = goodsSalNum;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public TehuiInfoBean getTehuiInfo() {
                return tehuiInfo;
            }

            public void setTehuiInfo(TehuiInfoBean tehuiInfo) {
                this.tehuiInfo = tehuiInfo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * All four fields are Object, so any JSON value fits. Callers check the runtime type
             * before casting, because a wrong cast throws ClassCastException.
             */
            public static class TehuiInfoBean {

                private Object tehuiId;
                private Object tehuiName;
                private Object tehuiZhekou;
                private Object tehuiPrice;

                /**
                 * Returns the raw Object with no conversion.
                 */
                public Object getTehuiId() {
                    return tehuiId;
                }

                public void setTehuiId(Object tehuiId) {
                    this.tehuiId = tehuiId;
                }

                public Object getTehuiName() {
                    return tehuiName;
                }

                public void setTehuiName(Object tehuiName) {
                    this.tehuiName = tehuiName;
                }

                public Object getTehuiZhekou() {
                    return tehuiZhekou;
                }

                public void setTehuiZhekou(Object tehuiZhekou) {
                    this.tehuiZhekou = tehuiZhekou;
                }

                public Object getTehuiPrice() {
                    return tehuiPrice;
                }

                public void setTehuiPrice(Object tehuiPrice) {
                    this.tehuiPrice = tehuiPrice;
                }
            }
        }
    }
}
