/*
 * Wraps the map returned by the payment SDK and keeps only two of its string values.
 */
package com.common.syc.sycutil;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果 Map：resultStatus（9000 为成功）、result
 */
public class AlipayResult {

    private String resultStatus;
    private String result;

    /**
     * Copies the two keys once; a missing key leaves its field null, and a null map throws
     * NullPointerException.
     */
    public AlipayResult(Map<String, String> rawResult) {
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
