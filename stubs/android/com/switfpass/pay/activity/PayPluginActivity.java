// Stand-in for the SwiftPass (WFT) pay SDK's pay screen (not served by any registry). No payment
// can be made on this machine: the screen answers at once with resultCode "fail" (no token given
// also fails), as a payment left unpaid.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.switfpass.pay.bean.RequestMsg;

public class PayPluginActivity extends Activity {
    static final String EXTRA_REQUEST = "com.switfpass.pay.request";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestMsg msg = (RequestMsg) getIntent().getSerializableExtra(EXTRA_REQUEST);
        Intent data = new Intent();
        data.putExtra("resultCode", "fail");
        data.putExtra("tokenId", msg == null ? null : msg.getTokenId());
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
