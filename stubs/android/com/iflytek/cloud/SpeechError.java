// Stand-in for the iFlytek speech SDK's SpeechError (not served by any registry).
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(int errorCode, String description) {
        super(description);
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
