/*
 * Holds one data object: expiry date, user name and photo as strings, memberType and way as ints,
 * and totalSave as a double.
 */
package com.weltedor.kingmall.bean;

public class GetVipCenterInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The expiry date stays plain text; no date parsing happens in this class.
         */
        private String expireDate;
        private int memberType;
        private double totalSave;
        private String userName;
        private String userPhoto;
        private int way;

        public String getExpireDate() {
            return expireDate;
        }

        public int getMemberType() {
            return memberType;
        }

        public double getTotalSave() {
            return totalSave;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public int getWay() {
            return way;
        }
    }
}
