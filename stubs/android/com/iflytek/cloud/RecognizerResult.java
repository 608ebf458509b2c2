// Stand-in for the iFlytek speech SDK's RecognizerResult (not served by any registry): one result in
// the SDK's JSON form, {"sn":..,"ls":..,"ws":[{"cw":[{"w":"..."}]}]}.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
