/*
 * Builds app-scoped broadcast action strings and sends or registers for them. A sender and its
 * receiver match only because both go through buildAction with the same suffix. Each message type
 * has a send/register pair sharing one suffix. Two of them also carry an extra, a boolean under
 * isUnRead and a String under version, which receivers must read with the same key.
 */
package com.wx.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class BroadcastUtil {
    /**
     * 以包名为前缀生成广播的action
     */
    public static String buildAction(Context context, String action) {
        // Prefixes the package name to the suffix. For example, package a.b with NEW_AREA_DATA
        // gives a.b.NEW_AREA_DATA.
        return getPackageInfo(context).packageName + "." + action;
    }

    /**
     * 发送广播
     */
    public static void sendBroadcastAction(Context context, String action) {
        context.sendBroadcast(new Intent(buildAction(context, action)));
    }

    /**
     * 注册广播
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(buildAction(context, action));
        // The filter matches only this one exact action string.
        context.registerReceiver(receiver, filter);
    }

    /**
     * 反注册广播
     */
    public static void unregisterReceivers(Context context, BroadcastReceiver... receivers) {
        for (BroadcastReceiver receiver : receivers) {
            // Every receiver passed must currently be registered on this context. Otherwise
            // Android throws IllegalArgumentException, and the receivers after it in the array are
            // not unregistered.
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * 发送未读消息的广播
     */
    public static void sendUnreadMessageCount(Context context, boolean isUnRead) {
        Intent intent = new Intent(buildAction(context, "UNREAD_MESSAGE_COUNT"));
        // Receivers must read this flag with getBooleanExtra under the same key and supply their
        // own default.
        intent.putExtra("isUnRead", isUnRead);
        context.sendBroadcast(intent);
    }

    /**
     * 注册未读消息广播
     */
    public static void registerUnreadMessageCount(Context context, BroadcastReceiver receiver) {
        registerReceiver(context, receiver, "UNREAD_MESSAGE_COUNT");
    }

    /**
     * 发送地区数据版本号
     */
    public static void sendUpdateAreaData(Context context, String version) {
        Intent intent = new Intent(buildAction(context, "UPDATE_AREA_DATA"));
        intent.putExtra("version", version);
        context.sendBroadcast(intent);
    }

    /**
     * 注册地区数据版本号广播
     */
    public static void registerUpdateAreaData(Context context, BroadcastReceiver receiver) {
        registerReceiver(context, receiver, "UPDATE_AREA_DATA");
    }

    /**
     * 发送更新地区数据广播
     */
    public static void sendNewAreaData(Context context) {
        sendBroadcastAction(context, "NEW_AREA_DATA");
    }

    /**
     * 注册更新地区数据广播
     */
    public static void registerNewAreaData(Context context, BroadcastReceiver receiver) {
        registerReceiver(context, receiver, "NEW_AREA_DATA");
    }

    /**
     * 发送更新个人界面广播
     */
    public static void sendUpdateMineData(Context context) {
        sendBroadcastAction(context, "UPDATE_MINE_DATA");
    }

    /**
     * 注册更新个人界面广播
     */
    public static void registerUpdateMineData(Context context, BroadcastReceiver receiver) {
        registerReceiver(context, receiver, "UPDATE_MINE_DATA");
    }

    /**
     * 获取包的信息
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            // Only packageName is used from the result. On any exception the stack trace is
            // printed and null is returned.
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
}
