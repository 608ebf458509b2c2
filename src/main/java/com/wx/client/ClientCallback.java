/*
 * Events a Client reports: start, state changes, errors, messages and close.
 */
package com.wx.client;

public interface ClientCallback {

    void onStart();

    void onStateChanged(boolean isOpen);

    void onError(String exception);

    void onMessage(String destination, String headers, String body);

    void onClose();

}
