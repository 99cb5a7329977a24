/*
 * Parses a raw payment result string into its resultStatus and result values. Other keys such as
 * memo are matched but dropped, and a null input leaves both getters returning null.
 */
package com.zenvania.xingshanle.AliPay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果，原文形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // The lookahead ends a value only at a brace followed by ';key={' or by the end, so
        // result={{"a":1}} yields {"a":1} instead of stopping at the inner brace. A repeated key
        // keeps its last value.
        Matcher matcher = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)").matcher(rawResult);
        while (matcher.find()) {
            if (matcher.group(1).equals("resultStatus")) {
                resultStatus = matcher.group(2);
            } else if (matcher.group(1).equals("result")) {
                result = matcher.group(2);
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
