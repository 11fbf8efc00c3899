package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

/**
 * A BaseBean list response that groups entries under a footDate. Each group holds its dateFoots,
 * each with an int goods id, a price and main image as strings, and a footId. Both levels carry a
 * select flag which, unlike every other field, has a setter.
 */
public class HistoryGoodsBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private List<DateFootsBean> dateFoots;
        private String footDate;
        /**
         * Starts false and is separate from the entries' own flags. Setting a group's flag changes
         * none of its entries, so keeping the two levels in step is left to the caller.
         */
        private boolean select;

        public List<DateFootsBean> getDateFoots() {
            return dateFoots;
        }

        public String getFootDate() {
            return footDate;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class DateFootsBean {
            private int goodsId;
            private String goodsPrice;
            private String goodsMainImg;
            private String footId;
            /**
             * Starts false. It is the only field of an entry that can be changed after filling.
             */
            private boolean select;

            public String getFootId() {
                return footId;
            }

            public boolean isSelect() {
                return select;
            }
            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsMainImg() {
                return goodsMainImg;
            }

        }
    }
}
