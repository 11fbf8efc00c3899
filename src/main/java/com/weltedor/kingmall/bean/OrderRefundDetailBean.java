/*
 * Models a refund-detail response: a status code and message alongside one refund record and the
 * shipping trace tied to it. RefundBean keeps the refund's identifiers, state, courier details,
 * amount, timestamps and the list of goods being returned. The trace type and the goods element
 * type come from FollowInfoBean and OrderBean, so changing those nested classes changes the shape
 * of this bean too. Every member is a plain field with a getter and setter, with no checks or
 * conversions.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class OrderRefundDetailBean {

    private String msg;
    /**
     * A primitive int, so it reads as 0 until set rather than null.
     */
    private int code;
    /**
     * Reuses the send-info type nested in FollowInfoBean instead of a type of its own; it stays
     * null until set.
     */
    private FollowInfoBean.SendInfoBean trace;
    private RefundBean refund;

    public FollowInfoBean.SendInfoBean getTrace() {
        return trace;
    }

    public void setTrace(FollowInfoBean.SendInfoBean trace) {
        this.trace = trace;
    }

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

    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

    /**
     * Flat holder of one refund; the id, state and fee are primitives, so an unset value reads as
     * 0 rather than null.
     */
    public static class RefundBean {
        /**
         * orderNo : 订单流水号
         * refundId : 1
         * refundNo : 退款流水号
         * applyTime : 申请时间
         * refundState : 0：待审核，1审核通过，2审核驳回，3完成，4拒绝
         * sendNo : 快递单号
         * sendCoNm : 配送公司名称
         * sendCoCode : 配送公司编号
         * refundFee : 18
         * replyTime : 审批或拒绝时间
         * goodslist : 商品列表
         * errMsg:拒绝原因
         */

        private String orderNo;
        private int refundId;
        private String refundNo;
        /**
         * Both timestamps are kept as raw strings; nothing here parses or validates their format.
         */
        private String applyTime;
        private int refundState;
        private String sendNo;
        private String sendCoNm;
        private String sendCoCode;
        /**
         * Held as a double even though the sample above shows a whole number, so fractional
         * amounts fit.
         */
        private double refundFee;
        private String replyTime;
        /**
         * Uses the same element type that OrderBean.DataBean declares, so the two beans change
         * together.
         */
        private List<OrderBean.DataBean.GoodslistBean> goodslist;
        private String errMsg;


        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getRefundId() {
            return refundId;
        }

        public void setRefundId(int refundId) {
            this.refundId = refundId;
        }

        public String getRefundNo() {
            return refundNo;
        }

        public void setRefundNo(String refundNo) {
            this.refundNo = refundNo;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public int getRefundState() {
            return refundState;
        }

        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public String getSendNo() {
            return sendNo;
        }

        public void setSendNo(String sendNo) {
            this.sendNo = sendNo;
        }

        public String getSendCoNm() {
            return sendCoNm;
        }

        public void setSendCoNm(String sendCoNm) {
            this.sendCoNm = sendCoNm;
        }

        public String getSendCoCode() {
            return sendCoCode;
        }

        public void setSendCoCode(String sendCoCode) {
            this.sendCoCode = sendCoCode;
        }

        public double getRefundFee() {
            return refundFee;
        }

        public void setRefundFee(double refundFee) {
            this.refundFee = refundFee;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public List<OrderBean.DataBean.GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<OrderBean.DataBean.GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }
    }
}
