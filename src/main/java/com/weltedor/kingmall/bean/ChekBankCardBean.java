/*
 * Wraps a result carrying a bank and a card type as strings. getResult returns null when no result
 * was filled in.
 */
package com.weltedor.kingmall.bean;

public class ChekBankCardBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String bank;
        private String cardType;

        public String getBank() {
            return bank;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
