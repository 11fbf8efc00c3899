package com.weltedor.kingmall.bean;

public class UserBanksBean {

    public static class BankcardsBean {
        private String bankName;
        private String bankcardNo;

        public String getBankName() {
            return bankName;
        }

        public String getBankcardNo() {
            return bankcardNo;
        }
    }
}
