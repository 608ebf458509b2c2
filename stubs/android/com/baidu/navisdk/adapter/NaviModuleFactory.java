// Stand-in for the Baidu navigation SDK's NaviModuleFactory (not served by any registry).
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class NaviModuleFactory {
    private static final NaviModuleManager MANAGER = new NaviModuleManager();

    public static NaviModuleManager getNaviModuleManager() {
        return MANAGER;
    }

    public static class NaviModuleManager {
        public BaiduNaviCommonModule getNaviCommonModule(int moduleType, Activity activity, int bizType,
                                                         BNRouteGuideManager.OnNavigationListener listener) {
            return new BaiduNaviCommonModule(activity, listener);
        }
    }
}
