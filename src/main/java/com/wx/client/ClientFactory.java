/*
 * Builds a Client with a fixed app key, reconnection turned off and a timeout of 10000. Only
 * incoming messages are passed on to the given MessageListener, and the other lifecycle events are
 * ignored.
 */
package com.wx.client;

import android.content.Context;

public class ClientFactory {

    private static String appKey = "YOUR_APP_KEY";

    public static Client create(Context context, final MessageListener listener) {
        Client client = new Client(context);
        client.setAppKey(appKey);
        client.setCallback(new ClientCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStateChanged(boolean isConnected) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onMessage(String destination, String headers, String body) {
                // A null listener is allowed; messages are then dropped.
                if (listener != null) {
                    listener.onMessage(destination, headers, body);
                }
            }

            @Override
            public void onError(String exception) {

            }
        });
        client.setReconnectEnabled(false);
        client.setTimeout(10000);
        return client;
    }
}
