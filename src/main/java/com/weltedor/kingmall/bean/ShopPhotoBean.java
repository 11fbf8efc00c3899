/*
 * Narrows BaseBean's getData to a list of entries, each a BaseBean.DataBean with one added image
 * string; the list is null until filled.
 */
package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

public class ShopPhotoBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
