package com.wx.mine.order;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import server.Db;

/**
 * The orders, cart rows and custom orders that user 13800000001 made before a test starts (as the
 * goods and custom parts' screens make them), put into the stand-in server's data.
 */
final class OrderFixtures {
    private OrderFixtures() {
    }

    static void load() {
        try (InputStreamReader r = new InputStreamReader(
                OrderFixtures.class.getResourceAsStream("/com/wx/mine/order/fixtures.json"), StandardCharsets.UTF_8)) {
            JsonObject fixtures = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : fixtures.entrySet()) {
                Db.get().list(e.getKey()).addAll(e.getValue().getAsJsonArray().deepCopy());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject order(String orderId) {
        return Db.get().find("orders", "orderId", orderId);
    }
}
