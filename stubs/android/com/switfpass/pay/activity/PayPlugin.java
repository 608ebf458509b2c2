// Stand-in for the SwiftPass (WFT) pay SDK's PayPlugin (not served by any registry). It opens the
// stand-in pay screen for the order's token; that screen answers "not paid" (resultCode "fail")
// to the calling activity's onActivityResult. Nothing is ever paid through it.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    public static final int REQUEST_CODE = 0x7f0f;

    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        Intent intent = new Intent(activity, PayPluginActivity.class);
        intent.putExtra(PayPluginActivity.EXTRA_REQUEST, msg);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
