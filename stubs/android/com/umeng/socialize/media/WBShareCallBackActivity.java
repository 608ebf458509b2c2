// Stand-in for the Umeng share SDK's WBShareCallBackActivity (not served by any registry): the
// screen the Weibo client returns to after a share. The stand-in share never leaves the app, so
// this screen only closes itself.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
