package com.weltedor.kingmall.bean;

import java.util.List;

/**
 * Holds a code and a list of ads, each an image reference paired with an int goods id. Until the
 * fields are filled, getAds returns null and getCode returns 0.
 */
public class AdvertsBean {
    private List<AdsBean> ads;
    private int code;

    public List<AdsBean> getAds() {
        return ads;
    }

    public int getCode() {
        return code;
    }

    public static class AdsBean {
        private String adImg;
        private int goodsId;

        public String getAdImg() {
            return adImg;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
