/*
 * Narrows BaseBean's getData to a list of collected shops, each with an integer shop id, a shop
 * image and a shop name, read through getters; the list is null until filled.
 */
package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

public class UserShopCollectBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private int shopId;
        private String shopImg;
        private String shopName;

        public int getShopId() {
            return shopId;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
