// Stand-in for the Baidu navigation SDK's BNaviSettingManager (not served by any registry): keeps
// the guidance settings that the stand-in navigation view shows.
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {
    static int showTotalRoadConditionBar;
    static int voiceMode;
    static int realRoadCondition;

    public static void setShowTotalRoadConditionBar(int value) {
        showTotalRoadConditionBar = value;
    }

    public static void setVoiceMode(int value) {
        voiceMode = value;
    }

    public static void setRealRoadCondition(int value) {
        realRoadCondition = value;
    }
}
