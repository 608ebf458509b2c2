// Stand-in for the Baidu navigation SDK's BNOuterTTSPlayerCallback (not served by any registry):
// an outside speech player; the stand-in speaks nothing, so it is only a parameter type.
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
}
