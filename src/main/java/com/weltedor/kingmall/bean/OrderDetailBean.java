/*
 * Holds one order's details behind a single order field, read through getters only. The nested
 * OrderBean is Serializable while the outer wrapper is not, so only the inner order can travel as
 * a serialized object. An inner order is either created empty, with every field at its default, or
 * copied from a row of the top-level order list type. That copy fills fourteen of its nineteen
 * fields and leaves autoReceiveDay, orderNo, payTime, sendTime and shopId at 0 or null.
 */
package com.weltedor.kingmall.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean {
    /**
     * Null until filled, and getOrder returns it as is, so callers check for null.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean implements Serializable {
        private long autoReceiveDay;
        private String checkCode;
        /**
         * The full name is needed because inside this class the simple name OrderBean means this
         * nested class, not the top-level order list type whose goods entries are reused here.
         */
        private List<com.weltedor.kingmall.bean.OrderBean.DataBean.GoodslistBean> goodslist;
        private double installationFee;
        /**
         * The order fee and post fee are kept as text while the installation fee is a double, so
         * callers parse the strings themselves.
         */
        private String orderFee;
        private int orderId;
        private String orderNo;
        private int orderStatus;
        private String orderTime;
        private String payTime;
        private String postFee;
        private int postType;
        private String receiverAddr;
        private String receiverName;
        private String receiverTel;
        private String sendTime;
        private int shopId;
        private String shopName;
        private String shopPhone;

        public OrderBean() {
        }

        /** The order as a row of the order lists has it. */
        public OrderBean(com.weltedor.kingmall.bean.OrderBean.DataBean row) {
            checkCode = row.getCheckCode();
            // The list is assigned as the row returns it; no copy is made here.
            goodslist = row.getGoodslist();
            installationFee = row.getInstallationFee();
            orderFee = row.getOrderFee();
            orderId = row.getOrderId();
            orderStatus = row.getOrderStatus();
            orderTime = row.getOrderTime();
            postFee = row.getPostFee();
            postType = row.getPostType();
            receiverAddr = row.getReceiverAddr();
            receiverName = row.getReceiverName();
            receiverTel = row.getReceiverTel();
            shopName = row.getShopName();
            shopPhone = row.getShopPhone();
        }

        public long getAutoReceiveDay() {
            return autoReceiveDay;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public List<com.weltedor.kingmall.bean.OrderBean.DataBean.GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public double getInstallationFee() {
            return installationFee;
        }

        public String getOrderFee() {
            return orderFee;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPostFee() {
            return postFee;
        }

        public int getPostType() {
            return postType;
        }

        public String getReceiverAddr() {
            return receiverAddr;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverTel() {
            return receiverTel;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }
    }
}
