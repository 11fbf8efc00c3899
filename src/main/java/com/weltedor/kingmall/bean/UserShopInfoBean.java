/*
 * Holds a shop application's details under applyInfo: names, addresses, description, phone,
 * registration fields, region and state. Every one is a string read through a getter, and there
 * are no setters.
 */
package com.weltedor.kingmall.bean;

public class UserShopInfoBean {
    private ApplyInfoBean applyInfo;

    public ApplyInfoBean getApplyInfo() {
        return applyInfo;
    }

    public static class ApplyInfoBean {
        private String businessAddress;
        private String catId;
        private String ownerName;
        private String shopAddr;
        private String shopDesc;
        /**
         * Unlike ShopInfoBean, the shop id, category id and state are strings here, so comparing
         * them with integer ids needs parsing.
         */
        private String shopId;
        /**
         * Both coordinates share one string here, whereas ShopInfoBean keeps lat and lng apart.
         */
        private String shopLonLat;
        private String shopName;
        private String shopPhone;
        private String shopRegImg;
        private String shopRegNm;
        private String shopRegNo;
        private String shopRegion;
        private String shopState;

        /**
         * businessAddress and shopAddr are two separate fields, and nothing here ties one to the
         * other.
         */
        public String getBusinessAddress() {
            return businessAddress;
        }

        public String getCatId() {
            return catId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getShopAddr() {
            return shopAddr;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopLonLat() {
            return shopLonLat;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShopRegImg() {
            return shopRegImg;
        }

        public String getShopRegNm() {
            return shopRegNm;
        }

        public String getShopRegNo() {
            return shopRegNo;
        }

        public String getShopRegion() {
            return shopRegion;
        }

        public String getShopState() {
            return shopState;
        }
    }
}
