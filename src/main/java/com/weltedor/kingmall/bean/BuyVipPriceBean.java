package com.weltedor.kingmall.bean;

import java.util.List;

public class BuyVipPriceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private double discountPrice;

        public double getDiscountPrice() {
            return discountPrice;
        }
    }
}
