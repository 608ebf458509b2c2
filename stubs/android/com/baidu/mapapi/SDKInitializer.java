// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry). The stand-in map has
// no engine to load; it keeps the application context that the map views and searches use.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }
}
