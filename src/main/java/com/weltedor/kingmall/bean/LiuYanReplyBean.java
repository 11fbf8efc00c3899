package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

/**
 * A BaseBean list response whose entries each hold content with its creation time, an item name,
 * feedStatus and repStatus ints, and reply text in both reply and repContent with a replyTime.
 */
public class LiuYanReplyBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private String content;
        private String createTime;
        private int feedStatus;
        private String itemName;
        /**
         * repContent and reply are separate fields, and this class never fills one from the other,
         * so each reads null unless its own value was set.
         */
        private String repContent;
        private int repStatus;
        private String reply;
        private String replyTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFeedStatus() {
            return feedStatus;
        }

        public String getItemName() {
            return itemName;
        }

        public String getRepContent() {
            return repContent;
        }

        public int getRepStatus() {
            return repStatus;
        }

        public String getReply() {
            return reply;
        }

        public String getReplyTime() {
            return replyTime;
        }
    }
}
