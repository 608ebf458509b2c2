// Stand-in for the Baidu navigation SDK's BaiduNaviCommonModule (not served by any registry): the
// guidance screen's content. With no engine it shows the planned route's points as text; leaving
// it (back) ends the guidance. It handles no keys of its own.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class BaiduNaviCommonModule {
    private final Activity activity;
    private final BNRouteGuideManager.OnNavigationListener listener;
    private TextView view;

    BaiduNaviCommonModule(Activity activity, BNRouteGuideManager.OnNavigationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onCreate() {
        view = new TextView(activity);
        StringBuilder text = new StringBuilder();
        List<BNRoutePlanNode> route = BaiduNaviManager.getInstance().route();
        for (BNRoutePlanNode node : route) {
            if (text.length() > 0) {
                text.append("\n→ ");
            }
            text.append(node.getName() == null ? "" : node.getName());
            if (node.getDescription() != null) {
                text.append(" (").append(node.getDescription()).append(')');
            }
        }
        view.setText(text);
    }

    public View getView() {
        return view;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        view = null;
    }

    public void onBackPressed(boolean fromKey) {
        if (listener != null) {
            listener.onNaviGuideEnd();
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void setModuleParams(int key, Bundle bundle) {
        if (bundle != null) {
            bundle.putBoolean("module.ret", false);
        }
    }
}
