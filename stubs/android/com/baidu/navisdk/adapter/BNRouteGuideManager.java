// Stand-in for the Baidu navigation SDK's BNRouteGuideManager (not served by any registry).
package com.baidu.navisdk.adapter;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();
    boolean customizedLayerShown;

    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public void showCustomizedLayer(boolean show) {
        customizedLayerShown = show;
    }
}
