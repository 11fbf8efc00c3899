/*
 * Narrows BaseBean's getData to a list of wallet records, each with a create time, money amount,
 * integer resumeType, user name and user photo.
 */
package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

public class WalletRecoedBean extends BaseBean {
    private List<DataBean> data;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean.DataBean {
        private String createTime;
        /**
         * The amount is a double, so decimal amounts can pick up binary rounding when summed.
         */
        private double money;
        private int resumeType;
        private String userName;
        private String userPhoto;

        public String getCreateTime() {
            return createTime;
        }

        public double getMoney() {
            return money;
        }

        public int getResumeType() {
            return resumeType;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }
    }
}
