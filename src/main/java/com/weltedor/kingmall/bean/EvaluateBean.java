package com.weltedor.kingmall.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Mutable holder for one review: its text, a goods id, an image URL, the locally picked media as
 * LocalMedia items, and a rating. Every field has both a setter and a getter, so the object can be
 * filled step by step and read back whole.
 */
public class EvaluateBean {
    private String content;
    private String goodsId;
    private String imageUrl;
    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show through
     * getLocalMediaList.
     */
    private List<LocalMedia> localMediaList;
    private double rating;

    public String getContent() {
        return content;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public double getRating() {
        return rating;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

}
