package com.weltedor.kingmall.bean;

public class PayResult {
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }
}
