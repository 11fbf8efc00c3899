/*
 * Narrows BaseBean's getData to a list of collected goods, each with a name, price, image, favId,
 * goods id and a select flag.
 */
package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

public class UserCollectGoodsBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private String goodsName;
        private String goodsPrice;
        private String goodsMainImg;
        /**
         * favId is a string and is separate from the integer goodsId; nothing here links the two.
         */
        private String favId;
        private int goodsId;
        /**
         * The only field with a setter, so it is the one value callers can change after filling.
         */
        private boolean select;

        public String getFavId() {
            return favId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public boolean isSelect() {
            return select;
        }
        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

    }
}
