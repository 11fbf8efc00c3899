/*
 * Holds a list of bank cards, each with an integer id, bank name and card number.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class UserBanksBean {
    private List<BankcardsBean> bankcards;

    public List<BankcardsBean> getBankcards() {
        return bankcards;
    }

    public static class BankcardsBean {
        private int bankcardId;
        private String bankName;
        /**
         * A string, so leading zeros and long digit runs keep their form.
         */
        private String bankcardNo;

        public String getBankName() {
            return bankName;
        }

        public String getBankcardNo() {
            return bankcardNo;
        }
        public int getBankcardId() {
            return bankcardId;
        }

    }
}
