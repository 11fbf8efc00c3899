/*
 * Data holder for one goods comment: the order goods id, score, text and images, all kept as
 * strings, with matching getters and setters.
 */
package com.weltedor.kingmall.bean;

public class GoodsComment {

    /**
     * 订单id
     */
    private String orderGoodsId;

    /**
     * 评分
     */
    private String goodsScore;

    /**
     * 评论内容
     */
    private String comment;

    /**
     * 多张图片用逗号隔开
     */
    private String imgNum;

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    /**
     * The score is a String, so callers parse it before comparing or averaging, and a non-numeric
     * value fails only at that point.
     */
    public String getGoodsScore() {
        return goodsScore;
    }

    public void setGoodsScore(String goodsScore) {
        this.goodsScore = goodsScore;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the image list as one string, so callers split it themselves.
     */
    public String getImgNum() {
        return imgNum;
    }

    public void setImgNum(String imgNum) {
        this.imgNum = imgNum;
    }
}
