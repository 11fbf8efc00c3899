/*
 * Narrows BaseBean's getData to a list of DataBean entries and adds a separate userGroup list
 * whose members carry create time, mobile, name and photo strings.
 */
package com.weltedor.kingmall.bean;

import com.weltedor.kingmall.base.BaseBean;

import java.util.List;

public class UserGroupsBean extends BaseBean {
    private List<DataBean> data;
    private List<UserGroupBean> userGroup;

    @Override
    public List<DataBean> getData() {
        return data;
    }

    public List<UserGroupBean> getUserGroup() {
        return userGroup;
    }

    public static class UserGroupBean {
        private String createTime;
        private String userMobile;
        private String userName;
        private String userPhoto;

        public String getCreateTime() {
            return createTime;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }
    }

    /**
     * Adds no fields, so each data entry holds only what BaseBean.DataBean defines.
     */
    public static class DataBean extends BaseBean.DataBean {
    }
}
