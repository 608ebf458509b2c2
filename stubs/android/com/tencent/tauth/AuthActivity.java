// Stand-in for the QQ open SDK's sign-in screen (not served by any registry). QQ cannot be reached
// on this machine, so the screen answers at once "cancelled" to the caller's onActivityResult.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
