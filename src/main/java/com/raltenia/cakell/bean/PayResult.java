package com.raltenia.cakell.bean;

import java.util.Map;

/**
 * Result of the Alipay SDK's PayTask.payV2: a map with the keys resultStatus ("9000" paid, "8000"
 * being confirmed, "6001" cancelled, others failed), result (the raw result string the server
 * verifies) and memo; memo is not read.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (key.equals("resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (key.equals("result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
