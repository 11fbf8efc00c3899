package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

/**
 * A BaseBean list response of comments. Each entry has buy and comment times, the content, a goods
 * spec, the user's name and photo, and a list of image wrappers that each carry one img string.
 */
public class GoodCommentsBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private String buyTime;
        private String commentContent;
        private String commentTime;
        private String goodsSpec;
        /**
         * Each image is wrapped in ImgsBean rather than kept as a plain string, so getting the
         * references means calling getImg on each element. The list itself is null when it was
         * never filled.
         */
        private List<ImgsBean> imgs;
        private String userName;
        private String userPhoto;

        public String getBuyTime() {
            return buyTime;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public static class ImgsBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
