// Stand-in for the Umeng share SDK's ShareAction (not served by any registry). There is no share
// client on this machine and no network is used: a share to a registered platform with something
// to share is handed to the listener as done for that platform; an unregistered platform or an
// empty share goes to onError. The answer comes on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private UMImage media;
    private String targetUrl;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        final Throwable problem;
        if (target == null || !PlatformConfig.isRegistered(target)) {
            problem = new IllegalStateException("platform not registered: " + target);
        } else if (isEmpty(title) && isEmpty(text) && media == null && isEmpty(targetUrl)) {
            problem = new IllegalArgumentException("nothing to share");
        } else {
            problem = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (problem == null) {
                    callback.onResult(target);
                } else {
                    callback.onError(target, problem);
                }
            }
        });
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
