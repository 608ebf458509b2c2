// Stand-in for the iFlytek speech SDK's SpeechUtility (not served by any registry): keeps the
// "appid=..." parameters the app starts the SDK with; a recognizer needs them.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    boolean hasAppId() {
        return params != null && params.contains("appid=") && !params.endsWith("appid=");
    }
}
