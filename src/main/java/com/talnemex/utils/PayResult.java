/*
 * Wraps a payment result map by copying its resultStatus and result entries into fields that the
 * two getters return.
 */
package com.talnemex.utils;

import java.util.Map;

/**
 * The result map of Alipay's payV2: resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A key missing from the map leaves its field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
