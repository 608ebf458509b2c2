// Stand-in for the Baidu navigation SDK's BaiduNaviManager (old 3.x adapter API; not served by any
// registry). There is no navigation engine here: init checks that the given folder can hold the
// engine's data and reports success or failure; a route plan needs at least two nodes with
// coordinates in range, and then "jumps to the navigator" (the stand-in guidance view shows the
// planned route) or reports that the plan failed. Callbacks come on the main thread.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static boolean inited;

    private final Handler main = new Handler(Looper.getMainLooper());
    private List<BNRoutePlanNode> route = new ArrayList<>();

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNaviInited() {
        return inited;
    }

    public void init(Activity activity, final String sdcardPath, final String appFolderName,
                     final NaviInitListener listener, BNOuterTTSPlayerCallback ttsCallback,
                     Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.initStart();
                File folder = sdcardPath == null ? null : new File(sdcardPath, appFolderName);
                boolean usable = folder != null && (folder.isDirectory() || folder.mkdirs());
                listener.onAuthResult(usable ? 0 : 1, usable ? "ok" : "no data folder");
                if (usable) {
                    inited = true;
                    listener.initSuccess();
                } else {
                    listener.initFailed();
                }
            }
        });
    }

    public boolean launchNavigator(Activity activity, final List<BNRoutePlanNode> nodes, int preference,
                                   boolean realGps, final RoutePlanListener listener) {
        if (!inited) {
            return false;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (plannable(nodes)) {
                    route = new ArrayList<>(nodes);
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
        return true;
    }

    List<BNRoutePlanNode> route() {
        return route;
    }

    private static boolean plannable(List<BNRoutePlanNode> nodes) {
        if (nodes == null || nodes.size() < 2) {
            return false;
        }
        for (BNRoutePlanNode node : nodes) {
            if (node == null || Math.abs(node.getLatitude()) > 90 || Math.abs(node.getLongitude()) > 180
                    || (node.getLatitude() == 0 && node.getLongitude() == 0)) {
                return false;
            }
        }
        return true;
    }
}
