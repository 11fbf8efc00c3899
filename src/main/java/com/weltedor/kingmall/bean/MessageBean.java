package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

/**
 * A BaseBean list response of messages. Each has a title, content, an int msgMode, a tag, and a
 * list of order goods that each give an image and a name.
 */
public class MessageBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private String msgContent;
        private int msgMode;
        private String msgTitle;
        /**
         * This list is independent of msgMode here and is null when it was never filled, so
         * readers check it before iterating.
         */
        private List<OrderGoodsBean> orderGoods;
        private String tag;

        public String getMsgContent() {
            return msgContent;
        }

        public int getMsgMode() {
            return msgMode;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public String getTag() {
            return tag;
        }

        public static class OrderGoodsBean {
            private String goodsImg;
            private String goodsName;

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }
        }
    }
}
