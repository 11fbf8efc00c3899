/*
 * Holds a list of named price entries, each with a price and a discount price as doubles. With no
 * setters, an unfilled entry reports 0.0 for both.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class BuyVipPriceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private double price;
        private double discountPrice;

        public double getDiscountPrice() {
            return discountPrice;
        }
        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

    }
}
