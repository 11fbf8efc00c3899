/*
 * A BaseBean list response of orders. Each DataBean carries an order id and statuses, fees,
 * receiver and shop details, and a list of goods lines. It can be built empty for filling field by
 * field, or from an OrderDetailBean order, which copies only some of its fields. DataBean and its
 * goods lines both implement Serializable, so a whole order together with its goods can be written
 * with Java serialization.
 */
package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Declares no serialVersionUID, so the JVM computes one from the class shape, and adding or
     * removing a field changes it. BaseBean.DataBean's fields are serialized only if that class is
     * Serializable too.
     */
    public static class DataBean extends BaseBean.DataBean implements Serializable {
        private String checkCode;
        private int distributionStatus;
        private List<GoodslistBean> goodslist;
        /**
         * The installation fee is a double, while orderFee and postFee are strings, so totals that
         * mix them need parsing first.
         */
        private double installationFee;
        private String orderFee;
        private String orderGoodsNum;
        private int orderId;
        private int orderStatus;
        private String orderTime;
        private String postFee;
        private int postType;
        private String receiverAddr;
        private String receiverName;
        private String receiverTel;
        private String shopName;
        private String shopPhone;

        /**
         * Needed as well, since declaring the copying constructor below removes Java's implicit
         * no-argument one.
         */
        public DataBean() {
        }

        /** The row of an order shown in detail. */
        public DataBean(OrderDetailBean.OrderBean order) {
            // Copies 11 of the 16 fields. distributionStatus, orderGoodsNum, receiverAddr,
            // receiverName and receiverTel are not taken from the order, so they stay 0 or null.
            checkCode = order.getCheckCode();
            // The goods list is assigned, not copied, so this row and the detail order share one
            // list object, and a change made through either shows in both.
            goodslist = order.getGoodslist();
            installationFee = order.getInstallationFee();
            orderFee = order.getOrderFee();
            orderId = order.getOrderId();
            orderStatus = order.getOrderStatus();
            orderTime = order.getOrderTime();
            postFee = order.getPostFee();
            postType = order.getPostType();
            shopName = order.getShopName();
            shopPhone = order.getShopPhone();
        }

        public String getCheckCode() {
            return checkCode;
        }

        public int getDistributionStatus() {
            return distributionStatus;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public double getInstallationFee() {
            return installationFee;
        }

        public String getOrderFee() {
            return orderFee;
        }

        public String getOrderGoodsNum() {
            return orderGoodsNum;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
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

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        /**
         * Must be Serializable because it is held by the Serializable DataBean. A non-serializable
         * element would make writing the order fail with NotSerializableException.
         */
        public static class GoodslistBean implements Serializable {
            private int goodsId;
            private String goodsImg;
            private String goodsName;
            /**
             * Count and per-item fee are strings, so a line total needs both parsed before they
             * can be multiplied.
             */
            private String goodsNum;
            private String goodsPerFee;
            private String goodsSpec;
            private String orderGoodsId;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsPerFee() {
                return goodsPerFee;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public String getOrderGoodsId() {
                return orderGoodsId;
            }
        }
    }
}
