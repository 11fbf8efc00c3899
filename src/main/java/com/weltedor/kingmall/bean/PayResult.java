package com.weltedor.kingmall.bean;

import java.util.Map;

/**
 * The result of an Alipay payment: "9000" is paid, "6001" cancelled.
 */
public class PayResult {

    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map gives a null status, as does a map without resultStatus.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
