package com.wx.client;

import android.content.Context;

import java.util.UUID;

/**
 * The check a user passes before an SMS code is sent. ClientFactory sets it up; each "obtain
 * verification code" press runs one check, which hands a one-off validate value to the callback's
 * onMessage(appKey, validate, message). The screen sends that value with its SMS request, and the
 * server then makes the code and texts it. An empty validate means the check failed; message says why.
 */
public class Client {

    private final Context context;
    private String appKey;
    private ClientCallback callback;
    private boolean reconnectEnabled;
    private int timeout;
    private boolean open;
    private String validate;

    public Client(Context context) {
        this.context = context;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCallback(ClientCallback callback) {
        this.callback = callback;
    }

    public void setReconnectEnabled(boolean reconnectEnabled) {
        this.reconnectEnabled = reconnectEnabled;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Opens a check and passes it at once.
     */
    public void start() {
        requestCode();
        showCaptcha();
    }

    /**
     * Opens a check (once per session); a validate value from an earlier check is dropped.
     */
    public void requestCode() {
        if (!open) {
            open = true;
            callback.onStart();
            callback.onStateChanged(true);
        }
        validate = null;
    }

    /**
     * Runs the open check and reports its validate value, one new value per check.
     */
    public void showCaptcha() {
        if (!open) {
            callback.onMessage(appKey, "", "验证未开启");
            return;
        }
        validate = UUID.randomUUID().toString().replace("-", "");
        callback.onMessage(appKey, validate, "");
    }

    /**
     * Forgets the last validate value; the session stays open.
     */
    public void reset() {
        validate = null;
    }

    /**
     * Closes the session.
     */
    public void stop() {
        if (open) {
            open = false;
            validate = null;
            callback.onStateChanged(false);
            callback.onClose();
        }
    }
}
