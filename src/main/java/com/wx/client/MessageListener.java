/*
 * Receives each message's destination, headers and body from ClientFactory's client.
 */
package com.wx.client;

public interface MessageListener {
    void onMessage(String destination, String headers, String body);
}
